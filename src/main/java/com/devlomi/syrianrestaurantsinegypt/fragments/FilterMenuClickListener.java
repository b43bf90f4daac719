/*
 * Opens the governorate dialog when the filter menu item is tapped, using the restaurants
 * fragment's FragmentManager and the tag "AS".
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.FragmentManager;
import android.view.MenuItem;

class FilterMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final RestaurantsFragment fragment;

    FilterMenuClickListener(RestaurantsFragment restaurantsFragment) {
        this.fragment = restaurantsFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        final FragmentManager fm = fragment.getFragmentManager();
        final GovernorateDialogFragment dialogFragment = new GovernorateDialogFragment();
        dialogFragment.show(fm, "AS");

        // Returning false leaves the event unconsumed, so the menu's normal item handling still
        // runs after the dialog is shown.
        return false;
    }
}
