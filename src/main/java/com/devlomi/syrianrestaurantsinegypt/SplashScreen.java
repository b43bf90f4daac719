package com.devlomi.syrianrestaurantsinegypt;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the title for one second, then hands off to the main screen.
 */
public class SplashScreen extends Activity {

    /**
     * Duration of wait **
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);

        // The font file must exist in assets or createFromAsset throws.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "droidbold.ttf");

        TextView myTV = (TextView) findViewById(R.id.tv_splash);
        myTV.setTypeface(myTypeface);


        /* New Handler to start the Menu-Activity
                 * and close this Splash-Screen after a second.*/
        new Handler().postDelayed(new SplashNavigator(this), SPLASH_DISPLAY_LENGTH);

    }
}
