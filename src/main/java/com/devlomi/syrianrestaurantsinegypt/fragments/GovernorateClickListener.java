/*
 * Reacts to a tap in the governorate dialog by rebinding the activity's restaurant list. It
 * queries Restaurant rows in Realm whose "gov" field equals the tapped name, puts them in a new
 * RestaurantAdapter on the RecyclerView R.id.rv, and dismisses the dialog. It queries through the
 * realm field the dialog fragment opened, which is closed in that fragment's onDestroy.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

import io.realm.RealmResults;

class GovernorateClickListener implements AdapterView.OnItemClickListener {
    final GovernorateDialogFragment fragment;
    final ListView listView;

    GovernorateClickListener(GovernorateDialogFragment fragment, ListView listView) {

        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The tapped row's text, one of the governorate names the dialog put in its array.
        String item = (String) listView.getItemAtPosition(position);


        // Exact string match on "gov", so only restaurants stored under that same name are listed.
        RealmResults rests = fragment.realm.where(Restaurant.class).equalTo("gov", item).findAll();

        RecyclerView recyclerView = (RecyclerView) fragment.getActivity().findViewById(R.id.rv);

        RestaurantAdapter adapter = new RestaurantAdapter(rests, fragment.getActivity());

        // A new adapter and layout manager replace whatever the list showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        fragment.dismiss();

        // "All" entry shows every restaurant
        if (item.equals("الكل") && item.equals("الكل")) {
            // An unfiltered query; this adapter replaces the filtered one set above, so the list
            // ends up showing every restaurant.
            RealmResults rests2 = fragment.realm.where(Restaurant.class).findAll();

            RestaurantAdapter adapter2 = new RestaurantAdapter(rests2, fragment.getActivity());

            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            recyclerView.setAdapter(adapter2);

            adapter2.notifyDataSetChanged();
        }
    }
}
