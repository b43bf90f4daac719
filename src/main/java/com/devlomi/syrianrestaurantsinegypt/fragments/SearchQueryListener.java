/*
 * Filters the restaurant list as the search text changes. Non-empty text is passed to the
 * fragment's governorate filter, and empty text restores the fragment's full restaurants list.
 * Each change builds a new adapter and sets it on the RecyclerView found through the activity.
 * Submitting the query is left to SearchView's default handling.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

import java.util.List;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final RestaurantsFragment fragment;

    SearchQueryListener(RestaurantsFragment restaurantsFragment) {
        this.fragment = restaurantsFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<Restaurant> filteredRestaurants;
        if (!newText.isEmpty()) {
            // Filters whatever fragment.restaurants holds at the time, either the Realm results or
            // the last parsed list.
            filteredRestaurants = fragment.filterRestaurants(fragment.restaurants, newText);
            RestaurantAdapter adapter = new RestaurantAdapter(filteredRestaurants, fragment.getActivity());
            adapter.notifyDataSetChanged();
            RecyclerView rv = (RecyclerView) fragment.getActivity().findViewById(R.id.rv);
            rv.setAdapter(adapter);
        } else {

            try {
                List<Restaurant> allRestaurants = fragment.restaurants;
                RestaurantAdapter adapter = new RestaurantAdapter(allRestaurants, fragment.getActivity());
                adapter.notifyDataSetChanged();
                RecyclerView rv = (RecyclerView) fragment.getActivity().findViewById(R.id.rv);
                rv.setAdapter(adapter);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // Returning true marks the text change as handled.
        return true;
    }
}
