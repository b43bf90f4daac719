/*
 * Robolectric tests showing that the like button on a list row adds a restaurant to the favourites
 * screen, and that the mark persists across launches until it is undone. Each launch reuses the
 * server data that Host prepares for the test. The favourites screen is opened through the drawer.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest extends Host {
    /**
     * row is the index among laid-out children of rv, which equals the position only in an
     * unscrolled list.
     */
    static View likeButton(Activity main, int row) {
        return ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(row).findViewById(R.id.fav_button);
    }

    static RecyclerView favorites(MainActivity main) {
        Host.drawer(main, R.id.favorite_restaurants);
        return (RecyclerView) main.findViewById(R.id.rv_favorite);
    }

    @Test
    public void markedRestaurantShowsOnTheFavouritesScreen() {
        MainActivity main = RestaurantsListTest.launchAndWait(5);
        // Likes row 1's restaurant, which must then be the only favourite listed.
        likeButton(main, 1).performClick();
        RecyclerView favorites = favorites(main);
        // Waits until the favourites list has laid out its one row, so getChildAt(0) below exists.
        Host.waitFor(() -> favorites.getChildCount() == 1);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("بيت حلب", ((TextView) favorites.getChildAt(0).findViewById(R.id.rest_name)).getText().toString());
        // The empty-favourites message is hidden once at least one favourite is shown.
        assertEquals(View.GONE, main.findViewById(R.id.if_no_favorites).getVisibility());
    }

    @Test
    public void unmarkingOnALaterLaunchEmptiesTheFavouritesScreen() {
        likeButton(RestaurantsListTest.launchAndWait(5), 0).performClick();
        MainActivity later = RestaurantsListTest.launchAndWait(5);
        // A second launch shows row 0 already liked, so the mark from the first launch was stored.
        assertTrue(likeButton(later, 0).isActivated());
        likeButton(later, 0).performClick();
        // The condition is already true, so this only idles the main looper once, running whatever
        // the click queued.
        Host.waitFor(() -> true);
        assertEquals(0, favorites(later).getAdapter().getItemCount());
        // With no favourites left, the empty message becomes visible.
        assertEquals(View.VISIBLE, later.findViewById(R.id.if_no_favorites).getVisibility());
    }
}
