package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.bt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.ak;
import com.devlomi.syrianrestaurantsinegypt.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class MenuPagerAdapter extends bt {
    private Context context;
    private ArrayList images;
    private LayoutInflater inflater;

    public MenuPagerAdapter(Context context,ArrayList images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int a() {
        return images.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // Each page inflates a fresh layout, and the layout object itself is used as the page key.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        assert imageLayout != null;
        PhotoView imageView = (PhotoView) imageLayout
                .findViewById(R.id.image_slide);


        String url=(String) images.get(position);

        //Get restaurant's menu image by its url
        ak.a(context)
                .a(url)
                .a(R.drawable.rest_menuimage)
                .b(R.drawable.error_download)
                .a(imageView);



        // The view is added at index 0, and the pager orders children on its own, so the insertion
        // index does not set the page order.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean a(View view, Object object) {
        // This matches the key returned when the page is instantiated, which is the layout view
        // itself.
        return view.equals(object);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The view passed in is the same layout that was returned on instantiation.
        container.removeView((View) object);
    }

    @Override
    public Parcelable b() {
        // No state is saved, so the pages are rebuilt from images after a restore.
        return null;
    }

    @Override
    public void a(Parcelable state, ClassLoader loader) {
    }
}
