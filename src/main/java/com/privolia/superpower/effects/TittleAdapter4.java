/*
 * Backs a list or grid with twenty-seven drawable images in array order, showing each in a square
 * ImageView. getView builds a view only when no recycled one is passed in, then sets the image for
 * the position, so a reused view keeps its earlier size, crop and padding.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class TittleAdapter4 extends BaseAdapter {
	Context mContext;

	public TittleAdapter4(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb4.length;
	}

	public Object getItem(int position) {
		return item_thumb4[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		if (convertView == null) {
			imgView = new ImageView(mContext);
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			// The cast assumes recycled views come only from this adapter.
			imgView = (ImageView) convertView;
		}

		// Position must lie in 0 to 26, the range getCount reports; the Integer element is unboxed
		// to the int resource id.
		imgView.setImageResource(item_thumb4[position]);
		return imgView;
	}

	// references to our images
	private Integer[] item_thumb4 = { R.drawable.weapon_1, R.drawable.weapon_2,
			R.drawable.weapon_3, R.drawable.weapon_4, R.drawable.weapon_5,
			R.drawable.weapon_6, R.drawable.weapon_7, R.drawable.weapon_8,
			R.drawable.weapon_9, R.drawable.weapon_10, R.drawable.weapon_11,
			R.drawable.weapon_12, R.drawable.weapon_13, R.drawable.weapon_14,
			R.drawable.weapon_15, R.drawable.weapon_16, R.drawable.weapon_17,
			R.drawable.weapon_18, R.drawable.weapon_19, R.drawable.weapon_20,
			R.drawable.weapon_21, R.drawable.weapon_22, R.drawable.weapon_23,
			R.drawable.weapon_24, R.drawable.weapon_25, R.drawable.weapon_26,
			R.drawable.weapon_27, };

}
