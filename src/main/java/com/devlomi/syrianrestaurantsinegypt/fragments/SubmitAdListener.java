/*
 * Shows the submit fragment's interstitial ad as soon as it has loaded, without waiting for user
 * action.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.google.android.gms.ads.AdListener;

class SubmitAdListener extends AdListener {
    final SubmitRestaurantFragment fragment;

    SubmitAdListener(SubmitRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.interstitialAd.show();

    }
}
