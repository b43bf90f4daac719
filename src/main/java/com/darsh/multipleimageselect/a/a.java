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
			view = c_3.inflate(R.layout.grid_view_item_album_select, null);
			
			holder = new c();
			holder.a = (ImageView)view.findViewById(R.id.image_view_album_image);
			holder.b = (TextView)view.findViewById(R.id.text_view_album_name);
			
			view.setTag(holder);
		} else {
			holder = (c)view.getTag();
		}
		
		// Forces the image into a square of side d_3, reapplied on every bind so a recycled view
		// also takes the current size.
		holder.a.getLayoutParams().width = d_3;
		holder.a.getLayoutParams().height = d_3;
		holder.b.setText(((com.darsh.multipleimageselect.models.a)a.get(position)).a);

		// Loads the album's b field into the image view, showing the placeholder until it arrives.
		Glide.with(b).load(((com.darsh.multipleimageselect.models.a)a.get(position)).b).placeholder(R.drawable.image_placeholder).centerCrop().into(holder.a);

		return view;
	}
}
