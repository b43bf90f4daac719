/*
 * Pull-to-refresh handler for the restaurant list. Each swipe queues two GET requests, one for
 * governorates and one for restaurants, each on a new Volley queue. Their response listeners get
 * this object, which holds the fragment, its Realm instance, its RecyclerView and its original
 * adapter. The replies arrive later, in either order.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;

import io.realm.Realm;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RestaurantsFragment fragment;
    final Realm realm;
    final RecyclerView recyclerView;
    final RestaurantAdapter adapter;

    RefreshListener(RestaurantsFragment fragment, Realm realm, RecyclerView rv, RestaurantAdapter adapter) {
        this.fragment = fragment;
        this.realm = realm;
        this.recyclerView = rv;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {

        //SEND REQUEST TO GET NEW LIST OF GOVS AND PUT THEM IN REALM
        StringRequest govListRequest = new StringRequest(Request.Method.GET, fragment.govListUrl, new RefreshGovListResponseListener(this),
                new RefreshGovListErrorListener(this));


        // newRequestQueue builds a fresh queue on every refresh, and a second one for the
        // restaurants request.
        Volley.newRequestQueue(fragment.getActivity()).add(govListRequest);


        //SEND REQUEST TO GET NEW LIST OF RESTAURANTS AND PUT THEM IN REALM
        StringRequest restaurantsRequest = new StringRequest(Request.Method.GET, fragment.restaurantsUrl, new RefreshRestaurantsResponseListener(this),
                new RefreshRestaurantsErrorListener(this));


        Volley.newRequestQueue(fragment.getActivity()).add(restaurantsRequest);


        // The spinner is stopped as soon as the requests are queued, not when their replies
        // arrive.
        fragment.swipeRefresh.setRefreshing(false);

    }
}
