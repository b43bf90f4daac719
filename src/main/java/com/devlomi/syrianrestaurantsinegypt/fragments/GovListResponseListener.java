/*
 * Handles the first-run governorate reply: parses the JSON into Governorate objects, then opens
 * the default Realm, copies them in within one transaction and closes it. Any JSON problem skips
 * the Realm step entirely, because the whole parse sits in one try block.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.android.volley.Response;
import com.devlomi.syrianrestaurantsinegypt.model.Governorate;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GovListResponseListener implements Response.Listener {
    final RestaurantsFragment parent;

    GovListResponseListener(RestaurantsFragment f) {
        this.parent = f;
    }

    @Override
    public void onResponse(Object response) {

        // A StringRequest delivers the body as a String; the raw Listener type makes this cast
        // necessary.
        parseGovList((String) response);
    }

    public void parseGovList(String response) {
        try {
            JSONObject json = new JSONObject(response);

            // Expects an object such as {"sretable":[{"govlist":"..."}]}; a missing key or a
            // non-string entry throws JSONException, and then nothing is stored.
            JSONArray jsonArray = json.getJSONArray("sretable");
            List<Governorate> govList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String govName = jsonObject.getString("govlist");

                Governorate gov = new Governorate();
                gov.setGovName(govName);
                govList.add(gov);
            }

            try {
                // copyToRealm adds to whatever governorates are already stored; the refresh path
                // deletes them first.
                Realm.setDefaultConfiguration(new io.realm.RealmConfiguration.Builder(parent.getActivity())
                        .deleteRealmIfMigrationNeeded()
                        .build());
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.copyToRealm(govList);
                realm.commitTransaction();
                realm.close();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
