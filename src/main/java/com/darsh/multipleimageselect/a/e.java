/*
 * Binds each Image in arrayList to a square grid cell. A new cell is inflated once, and its image
 * view and alpha overlay are kept in the view's tag. Every bind then resizes both views to size,
 * shows or clears the selection mark, and starts a Glide load of the image path.
 */
package com.darsh.multipleimageselect.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;

public class e extends d {
		
	public e(final Context context, final ArrayList  items) {
		super(context, items);
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final g holder;
		
		// A null view means there is no cell to recycle; otherwise the tag set at inflation
		// already holds the child views.
		if (view == null) {
			view = layoutInflater.inflate(R.layout.grid_view_item_image_select, null);
			
			holder = new g();
			holder.imageView = (ImageView)view.findViewById(R.id.image_view_image_select);
			holder.view = view.findViewById(R.id.view_alpha);
			
			view.setTag(holder);
		} else {
			holder = (g)view.getTag();
		}
		
		// The image and the alpha overlay both get the same square cell size, so the overlay covers
		// the image exactly.
		holder.imageView.getLayoutParams().width = size;
		holder.imageView.getLayoutParams().height = size;
		holder.view.getLayoutParams().width = size;
		holder.view.getLayoutParams().height = size;
		
		// Both branches set the alpha and the foreground, because a recycled cell may still show
		// the previous image's selection state; the cast requires the inflated root to be a
		// FrameLayout.
		if (((Image)arrayList.get(position)).isSelected) {
			holder.view.setAlpha(0.5f);
			((FrameLayout)view).setForeground(context.getResources().getDrawable(R.drawable.ic_done_white));
		} else {
			holder.view.setAlpha(0);
			((FrameLayout)view).setForeground(null);
		}
		
		Glide.with(context).load(((Image)arrayList.get(position)).path).placeholder(R.drawable.image_placeholder)
			.into(holder.imageView);
		
		return view;
	}
}
