/*
 * Records each newly selected menu page in the static RestMenu.currentPage, which
 * AutoSlideRunnable advances from, so automatic sliding continues from whatever page the user
 * swiped to.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final RestMenu menu;

    PageChangeListener(RestMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onPageSelected(int position) {
        RestMenu.currentPage = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
