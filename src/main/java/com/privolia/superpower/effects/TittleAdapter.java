/*
 * Supplies a grid with square image cells, one for each of the 28 drawables in item_thumb. The
 * cell at a position shows the drawable at the same index.
 */
package com.privolia.superpower.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Same layout as TittleAdapter2 but over the 28 aura drawables, in mThumbIds order.
 */
public class TittleAdapter extends BaseAdapter {
	Context mContext;

	public TittleAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return item_thumb.length;
	}

	public Object getItem(int position) {
		// Returns the drawable resource id as an Integer, so a caller can read which drawable a
		// position holds.
		return item_thumb[position];
	}

	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		// A fresh cell is built only when the grid has none to recycle. A recycled cell keeps its
		// size, scaling and padding and only gets a new image.
		if (convertView == null) {
			imgView = new ImageView(mContext);
			imgView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
			imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgView.setPadding(8, 8, 8, 8);

		} else {
			imgView = (ImageView) convertView;
		}

		imgView.setImageResource(item_thumb[position]);
		return imgView;
	}

	private Integer[] item_thumb = { R.drawable.aura_1, R.drawable.aura_2, R.drawable.aura_3,
			R.drawable.aura_4, R.drawable.aura_5, R.drawable.aura_6,
			R.drawable.aura_7, R.drawable.aura_8, R.drawable.aura_9,
			R.drawable.aura_10, R.drawable.aura_11, R.drawable.aura_12,
			R.drawable.aura_13, R.drawable.aura_14, R.drawable.aura_15,
			R.drawable.aura_16, R.drawable.aura_17, R.drawable.aura_18,
			R.drawable.aura_19, R.drawable.aura_20, R.drawable.aura_21,
			R.drawable.aura_22, R.drawable.aura_23, R.drawable.aura_24,
			R.drawable.aura_25, R.drawable.aura_26, R.drawable.aura_27,
			R.drawable.aura_28, };

}
