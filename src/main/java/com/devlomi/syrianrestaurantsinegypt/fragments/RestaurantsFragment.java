/*
 * Main restaurant list screen. onCreateView sends the governorate and restaurant requests only
 * while the "my_first_time" preference is true, and asks for an options menu. onActivityCreated
 * opens the default Realm, binds the RecyclerView to every stored Restaurant and hands the Realm,
 * view and adapter to the swipe-refresh listener. onCreateOptionsMenu connects the search box and
 * the filter item. The package-private fields are shared state that the response, refresh and
 * search listeners read and overwrite.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.Utils.ConnectionUtils;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;
import com.google.android.gms.ads.AdView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestaurantsFragment extends Fragment {


    /**
     * Read by the refresh listener as well as by onCreateView.
     */
    String restaurantsUrl = "http://restaurants-api.example/getdata.php";
    String govListUrl = "http://restaurants-api.example/getgovlist.php";

    /**
     * Written by the restaurant response listeners as they parse.
     */
    JSONObject json;
    JSONArray jsonArray;
    /**
     * Starts as the Realm query results and becomes a plain ArrayList once a restaurant reply is
     * parsed; search filters whatever it holds at that moment.
     */
    List restaurants;
    SwipeRefreshLayout swipeRefresh;
    SearchView searchView;
    MenuItem searchMenuItem;

    public RestaurantsFragment() {
    }

    /**
     * Matches on the governorate field only, with a case-sensitive substring test. For example,
     * "Cai" keeps gov "Cairo" but "cai" keeps nothing; an empty query would keep every entry, and
     * a null gov throws.
     */
    final List filterRestaurants(List<Restaurant> restList, String query) {
        final List filteredList = new ArrayList<>();

        for (int i = 0; i < restList.size(); i++) {

            final String text = restList.get(i).getGov();
            if (text.contains(query)) {
                filteredList.add(restList.get(i));
            }
        }
        return filteredList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
//RECYCLERVIEW STARTS
        Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder(getActivity())
                .deleteRealmIfMigrationNeeded()
                .build());
        // This instance is not closed in this class; it is handed to RefreshListener, whose
        // refresh responses write through it.
        Realm realm = Realm.getDefaultInstance();


        // allObjects gives auto-updating Realm results, so rows committed later through this Realm
        // appear in the list; on a first run the table may still be empty here.
        restaurants = realm.allObjects(Restaurant.class);
        RecyclerView rv = (RecyclerView) getView().findViewById(R.id.rv);
        RestaurantAdapter adapter = new RestaurantAdapter(restaurants, getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
//RECYCLERVIEW ENDED




        //SWIPE REFRESH STARTS
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.refresh);

        int[] colorRes = new int[]{R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorBlueMaterial, R.color.colorCyanMaterial};
        swipeRefresh.setColorSchemeResources(colorRes);
        // The listener shares this Realm, view and adapter so a refresh can rewrite the table and
        // put this adapter back.
        swipeRefresh.setOnRefreshListener(new RefreshListener(this, realm, rv, adapter));

        //SWIPE REFRESH ENDED


        final LinearLayout adViewLo = (LinearLayout) getView().findViewById(R.id.linear_all_restaurants);
        // Only the ad container is hidden when offline; the ad request below is still made.
        if (!ConnectionUtils.isConnected(getActivity())) {
            adViewLo.setVisibility(View.GONE);
        }
        AdView mAdView = (AdView) getView().findViewById(R.id.adView_all_restaurants);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        // The action view cast below needs the menu item to use the support SearchView class;
        // another class would throw ClassCastException.
        searchMenuItem = menu.findItem(R.id.search_view);
        MenuItem filterMenuItem = menu.findItem(R.id.filter);
        filterMenuItem.setOnMenuItemClickListener(new FilterMenuClickListener(this));

        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_restaurants, container, false);




        // "my_first_time" defaults to true, so a fresh install fetches.
        // RestaurantsResponseListener sets it to false after a reply and RestaurantsErrorListener
        // sets it back to true.
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "FirstTime", Context.MODE_PRIVATE);
        if (prefs.getBoolean("my_first_time", true)) {

            // Each request goes on a queue of its own, so their responses may come back
            // in either order.
            StringRequest govListRequest = new StringRequest(Request.Method.GET, govListUrl, new GovListResponseListener(this), new GovListErrorListener(this));

            Volley.newRequestQueue(getActivity()).add(govListRequest);


            StringRequest restaurantsRequest = new StringRequest(Request.Method.GET, restaurantsUrl, new RestaurantsResponseListener(this, prefs), new RestaurantsErrorListener(this, prefs));

            Volley.newRequestQueue(getActivity()).add(restaurantsRequest);

        }


        // Without this call the framework never calls onCreateOptionsMenu for this fragment, and
        // search and filter are not set up.
        setHasOptionsMenu(true);

        return view;
    }


}
