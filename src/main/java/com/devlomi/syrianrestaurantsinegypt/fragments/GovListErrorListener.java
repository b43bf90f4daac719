package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.a.a.ac;
import com.a.a.w;

/**
 * Failures of the first-launch governorate request are ignored; only the restaurants error resets
 * the retry flag.
 */
class GovListErrorListener implements w {
    final RestaurantsFragment parent;

    GovListErrorListener(RestaurantsFragment restaurantsFragment) {
        this.parent = restaurantsFragment;
    }

    @Override
    public void a(ac error) {
    }
}
