package com.darsh.multipleimageselect.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base grid adapter shared by the album adapter (a) and the image adapter (e): holds the items,
 * the context, an inflater and the side of the square cell that subclasses apply in getView.
 */
public abstract class d extends BaseAdapter {
	/**
	 * The list is the caller's own, not a copy: the activity clears and refills it, so getCount
	 * follows those changes.
	 */
	ArrayList arrayList;
	Context context;
	LayoutInflater layoutInflater;
	int size;

	public d(final Context context, final ArrayList items) {
		this.arrayList = items;
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable once the list is rebuilt.
		return position;
	}

	/**
	 * Sets the side, in pixels, of the square cell; getView applies it to every bound view.
	 */
	public void setLayoutParams(int size) {
		// This only stores the size, so it must be set before the adapter reaches the grid.
		this.size = size;
	}
}
