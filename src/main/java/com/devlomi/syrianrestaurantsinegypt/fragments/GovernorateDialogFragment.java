/*
 * Shows a dialog listing the name of every Governorate stored in the default Realm and hands taps
 * to GovernorateClickListener, which filters the restaurant list. onCreateDialog opens the Realm
 * and keeps it in the realm field, because the listener queries through the same instance.
 * onDestroy closes it.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.model.Governorate;

import java.util.List;

import io.realm.Realm;

public class GovernorateDialogFragment extends DialogFragment {

    /**
     * Package-private so GovernorateClickListener can query with it; set in onCreateDialog and
     * closed in onDestroy.
     */
    Realm realm;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LinearLayout row = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.my_dialog, null);
        ListView listView = (ListView) row.findViewById(R.id.listview_gov);

        realm = Realm.getDefaultInstance();
        List<Governorate> governoratesList = realm.where(Governorate.class).findAll();


        // Sized to the query result, so each governorate gets exactly one row; an empty table
        // gives an empty list.
        String[] govs = new String[governoratesList.size()];


        for (int i = 0; i < govs.length; i++) {
            govs[i] = governoratesList.get(i).getName();
        }



        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.list_dialog_fragment_row, govs);
        adapter.notifyDataSetChanged();

        listView.setAdapter(adapter);

        // The listener gets the ListView so it can read the tapped name by position.
        GovernorateClickListener listener = new GovernorateClickListener(this, listView);
        listView.setOnItemClickListener(listener);

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(row)
                .create();

        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreateDialog.
        realm.close();
    }
}
