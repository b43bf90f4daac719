/*
 * Lists the restaurants stored in Realm whose favorite field equals "fav", showing a message when
 * there are none. onCreateView opens the default Realm into a field and binds a RecyclerView to
 * the query results; onDestroyView closes that instance. The results stay valid only while the
 * instance is open, so the two callbacks must stay paired. onActivityCreated runs once the view
 * exists and handles the banner ad, hiding its container when the device is offline.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.Utils.ConnectionUtils;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class FavoritesFragment extends Fragment {
    /**
     * Opened in onCreateView and closed in onDestroyView, so it lives exactly as long as the view
     * that shows its query results.
     */
    Realm realm;

    public FavoritesFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated view.
        final LinearLayout adViewLo = (LinearLayout) getView().findViewById(R.id.linear_favorite_rests_ads);
        if (!ConnectionUtils.isConnected(getActivity())) {
            adViewLo.setVisibility(View.GONE);
        }

        AdView mAdView = (AdView) getView().findViewById(R.id.adview_favorite_rests);
        // The ad request is made whether or not the device is connected; only the container's
        // visibility depends on the connection check.
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.favorite_rests, container, false);

        TextView ifNoFav = (TextView) view.findViewById(R.id.if_no_favorites);
        List<Restaurant> favoriteRestaurants = new ArrayList<>();
        // The same default configuration is set by the other Realm users in this package;
        // deleteRealmIfMigrationNeeded makes Realm drop the stored data instead of failing when
        // the model schema changes.
        Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder(getActivity())
                .deleteRealmIfMigrationNeeded()
                .build());
        realm = Realm.getDefaultInstance();

        // Matches the string value "fav" exactly, so any other value in favorite, including null,
        // leaves a restaurant out.
        List rests = realm.where(Restaurant.class).equalTo("favorite", "fav").findAll();

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets()
                , "droidreg.ttf");
        ifNoFav.setTypeface(tf);


        // An empty result only makes the message visible; the adapter is still attached with the
        // empty list.
        if (rests.isEmpty()) {
            ifNoFav.setVisibility(View.VISIBLE);
        }
        RestaurantAdapter adapter = new RestaurantAdapter(rests, getActivity());
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_favorite);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance opened with this view is closed with it.
        realm.close();
    }

}
