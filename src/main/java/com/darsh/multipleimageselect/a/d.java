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
	ArrayList a;
	Context b;
	LayoutInflater c_3;
	int d_3;

	public d(final Context context, final ArrayList items) {
		this.a = items;
		this.b = context;
		this.c_3 = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return a.size();
	}

	@Override
	public Object getItem(int position) {
		return a.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Sets the side, in pixels, of the square cell; getView applies it to every bound view.
	 */
	public void a(int size) {
		d_3 = size;
	}
}
