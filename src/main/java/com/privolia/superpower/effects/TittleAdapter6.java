/*
 * Feeds a grid with 14 image cells from item_thumb6. The left and right halves of each wing
 * alternate in the array.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Same layout as TittleAdapter2 but over the 14 wing halves, left then right, in mThumbIds6 order.
 */
public class TittleAdapter6 extends BaseAdapter {
	Context mContext;

	public TittleAdapter6(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb6.length;
	}

	public Object getItem(int position) {
		// An even position 2k gives the left half of wing k+1, and the odd position after it gives
		// the right half. For example, position 5 gives wing_3_r.
		return item_thumb6[position];
	}

	public long getItemId(int position) {
		// The id is 0 for all 14 items.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		// New cells get the same 300 by 300 size, centre crop and 8 pixel padding as the other
		// category adapters here.
		if (convertView == null) {
			imgView = new ImageView(mContext);
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			imgView = (ImageView) convertView;
		}

		imgView.setImageResource(item_thumb6[position]);
		return imgView;
	}

	private Integer[] item_thumb6 = { R.drawable.wing_1_l, R.drawable.wing_1_r, R.drawable.wing_2_l,
			R.drawable.wing_2_r, R.drawable.wing_3_l, R.drawable.wing_3_r,
			R.drawable.wing_4_l, R.drawable.wing_4_r, R.drawable.wing_5_l,
			R.drawable.wing_5_r, R.drawable.wing_6_l, R.drawable.wing_6_r,
			R.drawable.wing_7_l, R.drawable.wing_7_r, };

}
