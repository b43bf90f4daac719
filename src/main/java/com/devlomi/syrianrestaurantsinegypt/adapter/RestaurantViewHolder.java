/*
 * Caches the views of one restaurant row for RestaurantAdapter, which reads these package-private
 * fields on every bind. The holder is built once per inflated row, so the lookups and font setup
 * run only at creation.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.like.LikeButton;

class RestaurantViewHolder extends RecyclerView.ViewHolder {

    final RestaurantAdapter adapter;

    TextView name;
    TextView gov;
    TextView ifNoFavorites;
    ImageView icon;
    LinearLayout rowLayout;
    LikeButton favButton;
    ImageView callSwipe;


    public RestaurantViewHolder(RestaurantAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Loads droidreg.ttf from the assets of the adapter's context for every new holder; only
        // name and gov receive it.
        Typeface face = Typeface.createFromAsset(this.adapter.context.getAssets(), "droidreg.ttf");


        name = (TextView) itemView.findViewById(R.id.rest_name);
        gov = (TextView) itemView.findViewById(R.id.rest_gov);
        ifNoFavorites=(TextView) itemView.findViewById(R.id.if_no_favorites);
        icon = (ImageView) itemView.findViewById(R.id.rest_icon);

//Setting instances typefaces with the custom font
        name.setTypeface(face);
        gov.setTypeface(face);

        // These three views get their listeners in onBindViewHolder rather than here, because the
        // restaurant they act on changes each time the holder is recycled.
        rowLayout = (LinearLayout) itemView.findViewById(R.id.row_layout);
        favButton = (LikeButton) itemView.findViewById(R.id.fav_button);
        callSwipe = (ImageView) itemView.findViewById(R.id.call_swipe);
    }

}
