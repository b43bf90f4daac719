/*
 * Binds restaurants to row_restaurants RecyclerView rows. onCreateViewHolder inflates a row and
 * wraps it in a RestaurantViewHolder. onBindViewHolder fills the name and gov text, loads the icon
 * with Picasso and attaches new FavoriteListener, CallClickListener and RestInfoClickListener
 * objects for that position's restaurant. Those listeners read the context field for permission
 * requests, Realm and starting activities.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantViewHolder> {
    /**
     * Raw list: each element is cast to Restaurant on bind, and its size is the item count.
     */
    List items;

    Context context;

    public RestaurantAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restaurants, parent, false);
        return new RestaurantViewHolder(this, v);
    }


    @Override
    public void onBindViewHolder(RestaurantViewHolder holder, int position) {
        final Restaurant currentRestaurnat = (Restaurant) items.get(position);

        holder.name.setText(currentRestaurnat.getName());
        holder.gov.setText(currentRestaurnat.getGov());

        Picasso.with(context)
                .load(currentRestaurnat.getIcon())
                .placeholder(R.drawable.ic_rest_placeholder)
                .into(holder.icon);
        // A recycled holder still carries the previous row's listener. It is detached before the
        // liked state is set, and a new one for this restaurant is attached afterwards.
        holder.favButton.setOnLikeListener(null);
        holder.favButton.setLiked(false);

        //ensure that fav button is colored correctly with the value of "isFav" property
        holder.favButton.setLiked(((Restaurant) items.get(position)).isFav());

        holder.favButton.setOnLikeListener(new FavoriteListener(this, currentRestaurnat));

        holder.callSwipe.setOnClickListener(new CallClickListener(this, currentRestaurnat));
        // For  listen to restaurant click
        holder.rowLayout.setOnClickListener(new RestInfoClickListener(this, currentRestaurnat));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
