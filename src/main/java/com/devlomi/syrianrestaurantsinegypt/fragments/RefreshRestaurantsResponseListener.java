/*
 * Handles the restaurant reply to a pull-to-refresh. It parses every record into a new list and
 * stores it in the fragment's restaurants field, which search reads. It then replaces the whole
 * Restaurant table in one transaction on the shared Realm and puts the original adapter back on
 * the list view. A JSON error returns before Realm is touched.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

class RefreshRestaurantsResponseListener implements Response.Listener {
    final RefreshListener parent;

    RefreshRestaurantsResponseListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onResponse(Object response) {

        // StringRequest delivers a String body, hence the cast.
        parseRefreshedRestaurants((String) response);
    }

    public void parseRefreshedRestaurants(String response) {


        try {
            // json and jsonArray are fragment fields that the first-run listener also writes;
            // whichever reply is parsed last leaves its data there.
            parent.fragment.json = new JSONObject(response);

            parent.fragment.jsonArray = parent.fragment.json.getJSONArray("sretable");

            // The records are gathered apart and replace the field that search filters only once
            // all are read; the existing adapter keeps its own list.
            ArrayList<Restaurant> restaurants = new ArrayList<>();
            // Each record must carry all 21 keys: id, name, gov, icon, address, phone1 to phone3
            // and image1 to image13. For example, if the fifth of ten records lacks image7,
            // getString throws and the whole refresh is abandoned.
            for (int i = 0; i < parent.fragment.jsonArray.length(); i++) {
                JSONObject jsonObject = parent.fragment.jsonArray.getJSONObject(i);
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


                restaurants.add(restaurant);


            }
            // Assigned only after every record parsed, so a failed parse keeps the previous list
            // for search.
            parent.fragment.restaurants = restaurants;


        } catch (JSONException e) {
            // A malformed reply leaves the stored table and the lists as they were.
            e.printStackTrace();
            return;
        }
        try {

            // Deleting and copying inside one transaction means the stored table is either fully
            // replaced or left as it was.
            parent.realm.beginTransaction();
            parent.realm.delete(Restaurant.class);
            parent.realm.copyToRealm(parent.fragment.restaurants);
            parent.realm.commitTransaction();
            // The original adapter was built on the Realm query results, which now show the new
            // rows. It is set again because a search may have put a different adapter on the view,
            // then told to redraw.
            parent.recyclerView.setAdapter(parent.adapter);
            parent.adapter.notifyDataSetChanged();


        } catch (IllegalArgumentException e) {
            // A copy that fails inside the transaction cancels it, so later transactions can begin.
            parent.realm.cancelTransaction();
            e.printStackTrace();
        }

    }
}
