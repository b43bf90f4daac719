package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.os.Handler;

/**
 * Moves the slider on every few seconds: each run hands the slide step to the main thread and
 * schedules the next run.
 */
class PagerStateListener implements Runnable {
    static final int SLIDE_DELAY = 3000;
    final RestMenu menu;
    final Handler handler = new Handler();
    Runnable update;

    PagerStateListener(RestMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        handler.post(update);
        handler.postDelayed(this, SLIDE_DELAY);
    }
}
