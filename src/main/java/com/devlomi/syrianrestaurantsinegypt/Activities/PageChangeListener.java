package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.support.v4.view.ea;

class PageChangeListener implements ea {
    final RestMenu menu;

    PageChangeListener(RestMenu menu) {
        this.menu = menu;
    }

    @Override
    public void a(int position) {
        // Keeps the shared currentPage in step with manual swipes, so the auto slide carries on
        // from the page the user picked.
        RestMenu.currentPage = position;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }
}
