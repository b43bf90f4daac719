/*
 * Handles the first-run restaurant reply. It parses every record into a new ArrayList stored as
 * the fragment's restaurants and copies that list into Realm within a transaction, on an instance
 * closed in the finally block. It then puts a new adapter on the list view while the view exists
 * and clears the first-run flag. The JSON catch does not return, so the Realm, view and flag steps
 * run even after a parse failure.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Response;
import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.adapter.RestaurantAdapter;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class RestaurantsResponseListener implements Response.Listener {
    final RestaurantsFragment fragment;
    final SharedPreferences prefs;

    RestaurantsResponseListener(RestaurantsFragment f, SharedPreferences prefs) {
        this.fragment = f;
        this.prefs = prefs;
    }

    @Override
    public void onResponse(Object response) {

        // StringRequest delivers a String body, hence the cast.
        parseRestaurants((String) response);
    }

    public void parseRestaurants(String response) {
        // A reply that comes after the fragment has lost its activity is dropped; the flag stays
        // set, so the next launch fetches again.
        if (fragment.getActivity() == null) {
            return;
        }

        try {
            // Overwrites the json and jsonArray fields that the refresh listener also uses.
            fragment.json = new JSONObject(response);

            fragment.jsonArray = fragment.json.getJSONArray("sretable");

            // The list is replaced before parsing. If a record fails, the entries parsed so far
            // remain: with ten records where the fourth lacks phone3, three are stored and shown.
            fragment.restaurants = new ArrayList<>();
            for (int i = 0; i < fragment.jsonArray.length(); i++) {
                JSONObject jsonObject = fragment.jsonArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String gov = jsonObject.getString("gov");
                String icon = jsonObject.getString("icon");
                String address = jsonObject.getString("address");
                String phone1 = jsonObject.getString("phone1");
                String phone2 = jsonObject.getString("phone2");
                String phone3 = jsonObject.getString("phone3");
                String image1 = jsonObject.getString("image1");
                String image2 = jsonObject.getString("image2");
                String image3 = jsonObject.getString("image3");
                String image4 = jsonObject.getString("image4");
                String image5 = jsonObject.getString("image5");
                String image6 = jsonObject.getString("image6");
                String image7 = jsonObject.getString("image7");
                String image8 = jsonObject.getString("image8");
                String image9 = jsonObject.getString("image9");
                String image10 = jsonObject.getString("image10");
                String image11 = jsonObject.getString("image11");
                String image12 = jsonObject.getString("image12");
                String image13 = jsonObject.getString("image13");


                Restaurant restaurant = new Restaurant();
                restaurant.setId(id);
                restaurant.setName(name);
                restaurant.setGov(gov);
                restaurant.setIcon(icon);
                restaurant.setAddress(address);
                restaurant.setPhone1(phone1);
                restaurant.setPhone2(phone2);
                restaurant.setPhone3(phone3);
                restaurant.setImage1(image1);
                restaurant.setImage2(image2);
                restaurant.setImage3(image3);
                restaurant.setImage4(image4);
                restaurant.setImage5(image5);
                restaurant.setImage6(image6);
                restaurant.setImage7(image7);
                restaurant.setImage8(image8);
                restaurant.setImage9(image9);
                restaurant.setImage10(image10);
                restaurant.setImage11(image11);
                restaurant.setImage12(image12);
                restaurant.setImage13(image13);


                fragment.restaurants.add(restaurant);


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Realm realm = null;
        try {
            // Sets the same default configuration as the fragment, so this instance opens the same
            // Realm file.
            Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder(fragment.getActivity())
                    .deleteRealmIfMigrationNeeded()
                    .build());
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Appends without deleting existing rows, unlike the refresh path, which clears the
            // table first.
            realm.copyToRealm(fragment.restaurants);
            realm.commitTransaction();
            Log.e("INSIDE VOLLEY", fragment.restaurants.toString());
        } catch (IllegalArgumentException e) {
            // A copy that fails inside the transaction cancels it, so later transactions can begin.
            if (realm != null) {
                realm.cancelTransaction();
            }
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


        // The adapter built in onActivityCreated still shows the old Realm list, so a new one
        // bound to the fresh list replaces it while the list's view is shown.
        if (fragment.getView() != null) {
            // The RecyclerView is looked up through the activity rather than the fragment's own
            // view.
            RecyclerView rv = (RecyclerView) fragment.getActivity().findViewById(R.id.rv);
            RestaurantAdapter adapter = new RestaurantAdapter(fragment.restaurants, fragment.getActivity());

            rv.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            rv.setAdapter(adapter);
        }


        // Cleared on every path that reaches here, including a failed parse, so only a transport
        // error or a detached fragment leads to another fetch on the next launch.
        prefs.edit().putBoolean("my_first_time", false).apply();


        Log.e("First", fragment.restaurants.toString());

    }




}
