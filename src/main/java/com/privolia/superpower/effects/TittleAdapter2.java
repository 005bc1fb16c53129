/*
 * Supplies a list or grid widget with a fixed sequence of fifty drawable images, one square
 * ImageView per position. The widget asks getCount for the size, then calls getView for each
 * visible position. getView reuses a recycled view when it is given one and only swaps its image,
 * so sizing and padding are set once per created view.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class TittleAdapter2 extends BaseAdapter {
	/**
	 * Used only to create new ImageViews in getView.
	 */
	Context mContext;

	public TittleAdapter2(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb2.length;
	}

	public Object getItem(int position) {
		return item_thumb2[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		if (convertView == null) {
			imgView = new ImageView(mContext);
			// Fixed 300 by 300 pixel cell with 8 pixels of padding on each side, leaving a 284 by
			// 284 image area; a recycled view keeps these settings.
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			imgView = (ImageView) convertView;
		}

		imgView.setImageResource(item_thumb2[position]);
		return imgView;
	}

	private Integer[] item_thumb2 = { R.drawable.power1, R.drawable.power2,
			R.drawable.power3, R.drawable.power4, R.drawable.power5,
			R.drawable.power6, R.drawable.power7, R.drawable.power8,
			R.drawable.power9, R.drawable.power10, R.drawable.power11,
			R.drawable.power12, R.drawable.power13, R.drawable.power14,
			R.drawable.power15, R.drawable.power16, R.drawable.power17,
			R.drawable.power18, R.drawable.power19, R.drawable.power20,
			R.drawable.power21, R.drawable.power22, R.drawable.power23,
			R.drawable.power24, R.drawable.power25, R.drawable.power26,
			R.drawable.power27, R.drawable.power28, R.drawable.power29,
			R.drawable.power30, R.drawable.power31, R.drawable.power32,
			R.drawable.power33, R.drawable.power34, R.drawable.power35,
			R.drawable.power36, R.drawable.power37, R.drawable.power38,
			R.drawable.power39, R.drawable.power40, R.drawable.power41,
			R.drawable.power42, R.drawable.power43, R.drawable.power44,
			R.drawable.power45, R.drawable.power46, R.drawable.power47,
			R.drawable.power48, R.drawable.power49, R.drawable.power50, };

}
