/*
 * Opens the library's multi-image picker when the pick-image area is tapped, with the limit extra
 * set to 14, and shows a short toast about which images to choose.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

class PickImageClickListener implements View.OnClickListener {

    final SubmitRestaurantFragment submitRestaurantFragment;

    PickImageClickListener(SubmitRestaurantFragment submitRestaurantFragment) {
        this.submitRestaurantFragment = submitRestaurantFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(submitRestaurantFragment.getActivity(), AlbumSelectActivity.class);
//set limit on number of images that can be selected
        intent.putExtra("limit", 14);
        // Started on the fragment, not its activity, so the result goes to the fragment's
        // onActivityResult, whose case 2000 must match this code.
        submitRestaurantFragment.startActivityForResult(intent, 2000);
        Toast.makeText(submitRestaurantFragment.getActivity(), "اختر صورة واحدة للشعار+  صور المينيو", Toast.LENGTH_SHORT).show();

    }
}
