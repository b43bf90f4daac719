/*
 * Handles the governorate reply to a pull-to-refresh. It parses the same sretable/govlist format
 * as the first-run handler, then replaces every stored Governorate in one transaction on the Realm
 * instance held by RefreshListener. That instance is not opened or closed here.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.android.volley.Response;
import com.devlomi.syrianrestaurantsinegypt.model.Governorate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshGovListResponseListener implements Response.Listener {
    final RefreshListener parent;

    RefreshGovListResponseListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void onResponse(Object response) {
        parseRefreshedGovList((String) response);
    }

    public void parseRefreshedGovList(String response) {
        try {
            JSONObject json = new JSONObject(response);

            // Any parse failure jumps to the outer catch before the transaction begins, so the
            // stored list is left untouched.
            JSONArray jsonArray = json.getJSONArray("sretable");
            List<Governorate> refreshedGovList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String govName = jsonObject.getString("govlist");

                Governorate gov = new Governorate();
                gov.setGovName(govName);
                refreshedGovList.add(gov);
            }

            //DELETE THE STORED GOVS AND INSERT THE FETCHED ONES

            try {
                // The delete and the copy share one transaction, so readers never see the table
                // empty between them.
                parent.realm.beginTransaction();
                parent.realm.delete(Governorate.class);
                parent.realm.copyToRealm(refreshedGovList);
                parent.realm.commitTransaction();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
