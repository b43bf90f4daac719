/*
 * Drives the launch path under Robolectric. The splash activity is built and its title font
 * checked, then the main looper is advanced one second. The activity the splash started is taken
 * over as MainActivity through Host.start and checked for four things: an action bar, a checked
 * first drawer item, a CustomTypefaceSpan on every drawer title, and a list of five restaurants.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.Menu;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;
import com.devlomi.syrianrestaurantsinegypt.Utils.CustomTypefaceSpan;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Host {
    @Test
    public void splashHandsOverToTheRestaurantsList() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView title = splash.findViewById(R.id.tv_splash);
        assertTrue(shadowOf(title.getTypeface()).getFontDescription().getFamilyName().endsWith("droidbold.ttf"));
        // The splash is expected to be finishing once the main looper has run one second of posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) Host.start(splash);
        assertTrue(main.getSupportActionBar() != null);
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.getItem(0).isChecked());
        for (int i = 0; i < drawer.size(); i++) {
            Spanned item = (Spanned) drawer.getItem(i).getTitle();
            // Exactly one span per title, so a title left plain or styled twice both fail.
            assertEquals(1, item.getSpans(0, item.length(), CustomTypefaceSpan.class).length);
        }
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(5, rv.getAdapter().getItemCount());
    }
}
