/*
 * Feeds a grid with 17 image cells, one for each drawable in item_thumb5, in array order. Both the
 * count and the item at each position come from that array.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Same layout as TittleAdapter2 but over the 17 wig drawables, in mThumbIds5 order.
 */
public class TittleAdapter5 extends BaseAdapter {
	Context mContext;

	public TittleAdapter5(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb5.length;
	}

	public Object getItem(int position) {
		// Positions run from 0 to 16, and position p gives wig_(p+1).
		return item_thumb5[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		if (convertView == null) {
			// Reused cells skip this setup, so a change to cell size, scaling or padding here
			// reaches only newly built cells.
			imgView = new ImageView(mContext);
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			imgView = (ImageView) convertView;
		}

		imgView.setImageResource(item_thumb5[position]);
		return imgView;
	}

	private Integer[] item_thumb5 = { R.drawable.wig_1, R.drawable.wig_2, R.drawable.wig_3,
			R.drawable.wig_4, R.drawable.wig_5, R.drawable.wig_6,
			R.drawable.wig_7, R.drawable.wig_8, R.drawable.wig_9,
			R.drawable.wig_10, R.drawable.wig_11, R.drawable.wig_12,
			R.drawable.wig_13, R.drawable.wig_14, R.drawable.wig_15,
			R.drawable.wig_16, R.drawable.wig_17, };

}
