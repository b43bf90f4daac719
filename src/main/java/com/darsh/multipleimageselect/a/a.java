package com.darsh.multipleimageselect.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.R;

import java.util.ArrayList;

/**
 * Grid adapter for album cells; list items are cast to the album model, so every item must be one.
 */
public class a extends d {

	public a(final Context context, final ArrayList  items) {
		super(context, items);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final c holder;
		
		if (view == null) {
			view = layoutInflater.inflate(R.layout.grid_view_item_album_select, null);
			
			holder = new c();
			holder.imageView = (ImageView)view.findViewById(R.id.image_view_album_image);
			holder.textView = (TextView)view.findViewById(R.id.text_view_album_name);
			
			view.setTag(holder);
		} else {
			holder = (c)view.getTag();
		}
		
		// Forces the image into a square of the cell size, reapplied on every bind so a recycled view
		// also takes the current size.
		holder.imageView.getLayoutParams().width = size;
		holder.imageView.getLayoutParams().height = size;
		holder.textView.setText(((com.darsh.multipleimageselect.models.Album)arrayList.get(position)).name);

		// Loads the album's cover into the image view, showing the placeholder until it arrives.
		Glide.with(context).load(((com.darsh.multipleimageselect.models.Album)arrayList.get(position)).cover).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.imageView);

		return view;
	}
}
