/*
 * Robolectric tests for the navigation drawer: swapping screens, the back-key history, the share
 * and exit items, the About links, and how the banner containers behave offline. Drawer items are
 * tapped through Host.drawer. Host.frames draws real frames so the drawer's slide animation can
 * finish. Screens are checked by the fragment in fragment_container and by which drawer item is
 * checked.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;
import com.devlomi.syrianrestaurantsinegypt.fragments.AboutFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.FavoritesFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.RestaurantsFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.SubmitRestaurantFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends Host {
    MainActivity main;
    DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        main = RestaurantsListTest.launchAndWait(5);
        drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
    }

    /**
     * The fragment currently placed in fragment_container.
     */
    Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Clicks every ImageButton in the toolbar, which covers the drawer toggle. An until-condition
     * that is never true makes frames draw all 60 frames, about a second, so the drawer's slide
     * completes.
     */
    void toggle() {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        Host.frames(main, () -> {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
        }, () -> false);
    }

    /**
     * After back, both the fragment and the checked drawer item at the given index must match. The
     * drawer's highlight has to follow the back steps.
     */
    void back(Class<? extends Fragment> expected, int checked) {
        main.onBackPressed();
        Host.waitFor(() -> true);
        assertTrue(expected.isInstance(shown()));
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(checked).isChecked());
    }

    @Test
    public void drawerSwapsScreensAndBackStepsHomeThenLeaves() {
        Host.drawer(main, R.id.home);
        RecyclerView rv = shown().getView().findViewById(R.id.rv);
        Host.waitFor(() -> rv.getChildCount() > 0);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("مطعم الشام", ((TextView) rv.getChildAt(0).findViewById(R.id.rest_name)).getText().toString());
        toggle();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        toggle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        toggle();
        // The About item is tapped inside frames so the drawer's closing slide runs to the end
        // before the assertions.
        Host.frames(main, () -> Host.drawer(main, R.id.about), () -> false);
        assertTrue(shown() instanceof AboutFragment);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        toggle();
        // With the drawer open, back only closes the drawer and leaves About on screen.
        Host.frames(main, main::onBackPressed, () -> false);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(shown() instanceof AboutFragment);
        // Only home and About were opened, yet back steps through Submit, Favorites and
        // Restaurants (drawer indices 2, 1, 0). The steps follow the drawer's order, not the
        // screens actually visited.
        back(SubmitRestaurantFragment.class, 2);
        back(FavoritesFragment.class, 1);
        back(RestaurantsFragment.class, 0);
        // Back on the home screen finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareSendsTheAppTextAndExitCloses() {
        // The share item starts a chooser carrying share_text and leaves main running. Only the
        // exit item finishes it.
        Host.drawer(main, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.share_text),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(main.isFinishing());
        Host.drawer(main, R.id.exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        Host.drawer(main, R.id.about);
        // The sections pair with the pages by index. The developer and more-apps addresses end in
        // the developer name from the stub data, and the rate address ends in the app's package
        // name.
        int[] sections = {R.id.developer_lo, R.id.website_lo, R.id.more_apps_lo, R.id.rate_app_lo, R.id.prayfs_lo};
        String[] pages = {
                main.getString(R.string.developer_url) + "SampleStudio", main.getString(R.string.website_url),
                main.getString(R.string.more_apps_url) + "SampleStudio",
                main.getString(R.string.rate_app_url) + main.getPackageName(), main.getString(R.string.prayfs_url)};
        for (int i = 0; i < sections.length; i++) {
            main.findViewById(sections[i]).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getData().toString());
        }
    }

    @Test
    public void bannersLoadAndTheirContainersHideOffline() {
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView_all_restaurants)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_all_restaurants).getVisibility());
        // Clears the active network so ConnectionUtils.isConnected returns false. The banner still
        // shows its text, but the container of each screen opened afterwards is GONE.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.drawer(main, R.id.favorite_restaurants);
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adview_favorite_rests)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.linear_favorite_rests_ads).getVisibility());
        // Reopening home while offline also hides its banner container, although it was visible on
        // first launch.
        Host.drawer(main, R.id.home);
        assertEquals(View.GONE, main.findViewById(R.id.linear_all_restaurants).getVisibility());
    }
}
