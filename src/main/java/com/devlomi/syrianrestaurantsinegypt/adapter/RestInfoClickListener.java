/*
 * Opens RestInfo for a tapped restaurant row. It copies the restaurant's fields into intent extras
 * under fixed string keys: name, icon, address, phone1 to phone3, and image1 to image13.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import android.content.Intent;
import android.view.View;

import com.devlomi.syrianrestaurantsinegypt.Activities.RestInfo;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

class RestInfoClickListener implements View.OnClickListener {
    final RestaurantAdapter adapter;
    final Restaurant restaurant;

    RestInfoClickListener(RestaurantAdapter adapter, Restaurant restaurant) {
        this.adapter = adapter;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(View v) {
        // When the user clicks a restaurant row, open its info activity
        Intent restMenuInfo = new Intent(adapter.context, RestInfo.class);
        // These key names are the contract with the receiving screens, which look values up by
        // these exact strings; phone1 is the key RestMenuCallPermissionListener reads from its
        // intent. Renaming a key here without changing the reader would leave that value missing
        // on the other side.
        restMenuInfo.putExtra("name",restaurant.getName());
        restMenuInfo.putExtra("icon",restaurant.getIcon());
        restMenuInfo.putExtra("address",restaurant.getAddress());
        restMenuInfo.putExtra("phone1",restaurant.getPhone1());
        restMenuInfo.putExtra("phone2",restaurant.getPhone2());
        restMenuInfo.putExtra("phone3",restaurant.getPhone3());

        // The images travel as thirteen separate extras rather than as one list, so the receiver
        // must read each numbered key to rebuild the set.
        restMenuInfo.putExtra("image1",restaurant.getImage1());
        restMenuInfo.putExtra("image2",restaurant.getImage2());
        restMenuInfo.putExtra("image3",restaurant.getImage3());
        restMenuInfo.putExtra("image4",restaurant.getImage4());
        restMenuInfo.putExtra("image5",restaurant.getImage5());
        restMenuInfo.putExtra("image6",restaurant.getImage6());
        restMenuInfo.putExtra("image7",restaurant.getImage7());
        restMenuInfo.putExtra("image8",restaurant.getImage8());
        restMenuInfo.putExtra("image9",restaurant.getImage9());
        restMenuInfo.putExtra("image10",restaurant.getImage10());
        restMenuInfo.putExtra("image11",restaurant.getImage11());
        restMenuInfo.putExtra("image12",restaurant.getImage12());
        restMenuInfo.putExtra("image13",restaurant.getImage13());



        // The activity is launched from the adapter's context, the same one that serves Picasso,
        // Realm and the permission requests.
        adapter.context.startActivity(restMenuInfo);
    }
}
