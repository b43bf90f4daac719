package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.os.Handler;

/**
 * Moves the slider on every few seconds: each run, already on the main thread through the handler,
 * takes the slide step and schedules the next run.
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
        // update must be assigned before the first run, because it is null until then.
        update.run();
        // Reschedules itself every 3000 ms. Nothing in this class removes it from the handler.
        handler.postDelayed(this, SLIDE_DELAY);
    }
}
