package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

/**
 * Opens the menu slider with the restaurant's thirteen image slots and its first phone.
 */
class MenuButtonListener implements View.OnClickListener {
    /**
     * The slots are fixed at construction; only the phone is read at click time.
     */
    final RestInfo restInfo;
    final String[] images;
    final TextView restPhone;

    MenuButtonListener(RestInfo restInfo, String image1, String image2, String image3, String image4, String image5, String image6, String image7, String image8, String image9, String image10, String image11, String image12, String image13, TextView restPhone) {
        this.restInfo = restInfo;
        this.images = new String[]{image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12, image13};
        this.restPhone = restPhone;
    }

    @Override
    public void onClick(View v) {
        Intent menuIntent = new Intent(restInfo, RestMenu.class);
        // RestMenu reads the slots as "image1" to "image13" and skips those equal to "0".
        for (int i = 0; i < images.length; i++) {
            // Keys are one-based: images[0] goes out as "image1" and images[12] as "image13".
            menuIntent.putExtra("image" + (i + 1), images[i]);
        }
        // Read from the view on each click, so the extra carries whatever the view shows then.
        menuIntent.putExtra("phone1", restPhone.getText().toString());
        restInfo.startActivity(menuIntent);
    }
}
