/*
 * Posted by SplashScreen after its display delay, it starts MainActivity and then finishes the
 * splash activity, so pressing back in MainActivity does not return to the splash.
 */
package com.devlomi.syrianrestaurantsinegypt;

import android.content.Intent;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

class SplashNavigator implements Runnable {

    final SplashScreen splashScreen;

    SplashNavigator(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        /* Create an Intent that will start the Menu-Activity. */
        Intent intent = new Intent(splashScreen, MainActivity.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
