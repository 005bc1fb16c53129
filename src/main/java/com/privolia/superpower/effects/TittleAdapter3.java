/*
 * Backs a grid of 300 by 300 pixel image cells with the 29 drawables in item_thumb3, position for
 * position. For example, position 11 shows sticker12.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Same layout as TittleAdapter2 but over the 29 sticker drawables, in mThumbIds3 order.
 */
public class TittleAdapter3 extends BaseAdapter {
	Context mContext;

	public TittleAdapter3(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb3.length;
	}

	public Object getItem(int position) {
		// The item is the resource id itself, the same value the cell shows at this position.
		return item_thumb3[position];
	}

	public long getItemId(int position) {
		// A constant 0, the same for every position.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		// Only a missing convertView costs a new ImageView. CENTER_CROP fills the cell and crops
		// whatever overflows, inside 8 pixels of padding on each side.
		if (convertView == null) {
			imgView = new ImageView(mContext);
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			imgView = (ImageView) convertView;
		}

		// The image is set on every call, so a reused cell never keeps the image from its last
		// position.
		imgView.setImageResource(item_thumb3[position]);
		return imgView;
	}

	private Integer[] item_thumb3 = { R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
			R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6,
			R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
			R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12,
			R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15,
			R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18,
			R.drawable.sticker19, R.drawable.sticker20, R.drawable.sticker21,
			R.drawable.sticker22, R.drawable.sticker23, R.drawable.sticker24,
			R.drawable.sticker25, R.drawable.sticker26, R.drawable.sticker27,
			R.drawable.sticker28, R.drawable.sticker29, };

}
