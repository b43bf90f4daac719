package com.darsh.multipleimageselect.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.b.a.f_2;
import com.darsh.multipleimageselect.b_2;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

/**
 * Grid adapter for image cells; items are cast to Image, so every item must be one.
 */
public class e extends d {
		
	public e(final Context context, final ArrayList  items) {
		super(context, items);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final g holder;
		
		if (view == null) {
			view = c_3.inflate(com.darsh.multipleimageselect.d.grid_view_item_image_select, null);
			
			holder = new g();
			holder.a = (ImageView)view.findViewById(com.darsh.multipleimageselect.c.image_view_image_select);
			holder.b = view.findViewById(com.darsh.multipleimageselect.c.view_alpha);
			
			view.setTag(holder);
		} else {
			holder = (g)view.getTag();
		}
		
		// The image and the alpha overlay both get the same square side d_3, so the overlay covers
		// the image exactly.
		holder.a.getLayoutParams().width = d_3;
		holder.a.getLayoutParams().height = d_3;
		holder.b.getLayoutParams().width = d_3;
		holder.b.getLayoutParams().height = d_3;
		
		// A selected image gets a half-transparent overlay and a check mark in the foreground; the
		// else branch clears both, or a recycled view would keep an old selection.
		if (((Image)a.get(position)).d) {
			holder.b.setAlpha(0.5f);
			((FrameLayout)view).setForeground(b.getResources().getDrawable(b_2.ic_done_white));
		} else {
			holder.b.setAlpha(0);
			((FrameLayout)view).setForeground(null);
		}
		
		f_2.b(b).a(((Image)a.get(position)).c).a(b_2.image_placeholder)
			.a(holder.a);
		
		return view;
	}
}
