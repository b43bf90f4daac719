package com.devlomi.syrianrestaurantsinegypt.Activities;

class AutoSlideRunnable implements Runnable {

    final RestMenu menu;

    AutoSlideRunnable(RestMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        // The index wraps to 0 once it reaches pageCount, so the auto slide loops back to the
        // first page.
        if (++RestMenu.currentPage == RestMenu.pageCount) {
            RestMenu.currentPage = 0;
        }
        // currentPage is the page shown, which PageChangeListener also sets, so each run moves one
        // page on.
        RestMenu.pager.setCurrentItem(RestMenu.currentPage, true);
    }
}
