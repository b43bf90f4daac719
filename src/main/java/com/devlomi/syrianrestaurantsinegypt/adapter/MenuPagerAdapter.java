/*
 * Pages a list of menu image URLs for a ViewPager. Each page is inflated from slidingimages_layout
 * and its PhotoView is filled by Picasso. The page view itself is returned as the key object, so
 * isViewFromObject is a plain equality check and destroyItem removes that same view.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.devlomi.syrianrestaurantsinegypt.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class MenuPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Raw list: each element is cast to String in instantiateItem, so any other element type
     * throws ClassCastException there.
     */
    private ArrayList images;
    private LayoutInflater inflater;

    public MenuPagerAdapter(Context context,ArrayList images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        assert imageLayout != null;
        PhotoView imageView = (PhotoView) imageLayout
                .findViewById(R.id.image_slide);


        // Picasso shows rest_menuimage while the image loads and error_download if the URL fails.
        String url=(String) images.get(position);

        //Get restaurant's menu image by its url
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.rest_menuimage)
                .error(R.drawable.error_download)
                .into(imageView);



        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returning null here and ignoring restoreState means the adapter keeps no saved state; pages
     * are rebuilt from images whenever they are instantiated.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
