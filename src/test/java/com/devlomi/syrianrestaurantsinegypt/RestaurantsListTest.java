/*
 * Tests the main restaurant list against the JSON in Host.data, whose edits show up in later
 * fetches, and stops or starts the server to make fetches fail. A good first fetch fills the store
 * and clears the first-time flag, and later launches read the store. A failed fetch or a refresh
 * whose reply lacks a field leaves what was stored. The static helpers are shared by the tests,
 * and SubmitTest reuses launchAndWait.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;
import com.devlomi.syrianrestaurantsinegypt.model.Governorate;
import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;

import io.realm.Realm;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestaurantsListTest extends Host {
    static final String FAILED = "مشكلة في الإتصال";

    /**
     * Returns once the adapter holds exactly count items and at least one row view is attached, so
     * name() has a child to read; callers pass 5 for the full data and 2 when the third record is
     * broken.
     */
    static MainActivity launchAndWait(int count) {
        MainActivity main = Host.launch();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return main;
    }

    /**
     * row indexes the RecyclerView's attached children, not adapter positions, so it only reaches
     * rows that are laid out.
     */
    static String name(MainActivity main, int row) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        return ((TextView) rv.getChildAt(row).findViewById(R.id.rest_name)).getText().toString();
    }

    /**
     * The flag reads true while the key was never written, so a fresh install and a first fetch
     * that never succeeded look alike.
     */
    static boolean firstTime(Context context) {
        return context.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getBoolean("my_first_time", true);
    }

    /**
     * A swipe down 380 px, from y 20 to y 400 at x 50, over 100 ms; all three events share the
     * down time t so they form one gesture.
     */
    static void pull(MainActivity main) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        Host.frames(main, () -> {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
        }, () -> !refresh.isRefreshing()); // the app stops the spinner as its refresh begins
    }

    @Test
    public void firstLaunchFetchesStoresAndListsThenLaterLaunchReadsTheStore() {
        MainActivity main = launchAndWait(5);
        assertEquals("مطعم الشام", name(main, 0));
        assertEquals("القاهرة", ((TextView) ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(0)
                .findViewById(R.id.rest_gov)).getText().toString());
        // The flag is cleared only after a good first fetch, and the governorate table then starts
        // with the entry الكل.
        assertFalse(firstTime(main));
        assertEquals(5, Realm.getDefaultInstance().allObjects(Restaurant.class).size());
        assertEquals("الكل", Realm.getDefaultInstance().allObjects(Governorate.class).get(0).getName());

        // With the server down and toasts cleared, the second launch can only fill its five rows
        // from the store, and the null toast shows no failure was reported.
        Host.stopServer();
        ShadowToast.reset();
        MainActivity later = launchAndWait(5);
        assertEquals("بيت حلب", name(later, 1));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedFirstFetchShowsToastAndKeepsTheFlag() {
        Host.stopServer();
        MainActivity main = Host.launch();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(firstTime(main));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void responseMissingAFieldKeepsTheRecordsBeforeIt() throws Exception {
        String json = new String(Files.readAllBytes(Host.data.toPath()), "UTF-8");
        // Removes the first id entry whose value is 3, spaces after the colon allowed, so that
        // record lacks its id; the first launch keeps the two records ahead of it and still clears
        // the flag.
        Files.write(Host.data.toPath(), json.replaceFirst("\"id\": *\"3\",", "").getBytes("UTF-8"));
        MainActivity main = launchAndWait(2);
        assertEquals(2, Realm.getDefaultInstance().allObjects(Restaurant.class).size());
        assertFalse(firstTime(main));
    }

    @Test
    public void pullToRefreshReplacesTheStoredListsAndAFailureKeepsThem() throws Exception {
        MainActivity main = launchAndWait(5);
        String json = new String(Files.readAllBytes(Host.data.toPath()), "UTF-8");
        // Renames the first restaurant and swaps the quoted governorate value, so only whole
        // strings change; the refresh must replace the stored name and add the new governorate.
        Files.write(Host.data.toPath(), json.replace("مطعم الشام", "مطعم الشام الجديد")
                .replace("\"الإسكندرية\"", "\"أسوان\"").getBytes("UTF-8"));
        pull(main);
        Host.waitFor(() -> name(main, 0).equals("مطعم الشام الجديد"));
        assertEquals("مطعم الشام الجديد", name(main, 0));
        assertEquals("أسوان", Realm.getDefaultInstance().where(Governorate.class).equalTo("name", "أسوان").findAll().get(0).getName());
        assertEquals(1, Realm.getDefaultInstance().where(Restaurant.class).equalTo("gov", "أسوان").findAll().size());

        // A refresh whose reply lacks the third id keeps all five stored restaurants and rows, and
        // searching a governorate still finds two.
        Files.write(Host.data.toPath(), json.replaceFirst("\"id\": *\"3\",", "").getBytes("UTF-8"));
        pull(main);
        Host.settle();
        assertEquals(5, Realm.getDefaultInstance().allObjects(Restaurant.class).size());
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        search(main, "القاهرة");
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        search(main, "");

        // The failed refresh toasts but keeps the name written by the first refresh.
        Host.stopServer();
        pull(main);
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(5, Realm.getDefaultInstance().allObjects(Restaurant.class).size());
        assertEquals("مطعم الشام الجديد", Realm.getDefaultInstance().allObjects(Restaurant.class).get(0).getName());

        ShadowToast.reset();
        pull(main);
        // The activity is destroyed while this refresh is outstanding; no toast may appear
        // afterwards.
        Host.started.pause().stop().destroy();
        Host.settle();
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * setQuery with submit false only changes the query text, so any filtering callers check must
     * follow from the text change alone.
     */
    static void search(MainActivity main, String query) {
        ((SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search_view).getActionView()).setQuery(query, false);
        Host.waitFor(() -> true);
    }

    @Test
    public void searchFiltersByGovernorateAndEmptyShowsAll() {
        MainActivity main = launchAndWait(5);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        search(main, "الجيزة");
        assertEquals(2, rv.getAdapter().getItemCount());
        // حلب occurs in the restaurant name بيت حلب yet gives no rows, so the search does not
        // match restaurant names.
        search(main, "حلب");
        assertEquals(0, rv.getAdapter().getItemCount());
        search(main, "");
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void repliesAfterTheListIsLeftOrClosedChangeNothingAndTheNextLaunchFetches() throws Exception {
        // First launch with the server down: after the failure toast the list is left by the home
        // item and the activity destroyed, and nothing toasts afterwards.
        Host.stopServer();
        MainActivity first = Host.launch();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        Host.tap(first, R.id.home);
        ShadowToast.reset();
        Host.started.pause().stop().destroy();
        Host.settle();
        assertNull(ShadowToast.getLatestToast());

        // Second launch: the server returns only after the failure, the list is left and closed,
        // and the flag is still set, so nothing was stored.
        MainActivity second = Host.launch();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        Host.startServer();
        Host.tap(second, R.id.home);
        Host.started.pause().stop().destroy();
        Host.settle();
        assertTrue(firstTime(second));

        // Third launch: after home and then about, a fetch completes and clears the flag; with the
        // server down again, the list opened from the drawer shows the stored first restaurant.
        Host.stopServer();
        ShadowToast.reset();
        MainActivity third = Host.launch();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        Host.startServer();
        Host.tap(third, R.id.home);
        Host.tap(third, R.id.about);
        Host.waitFor(() -> !firstTime(third));
        assertFalse(firstTime(third));
        Host.stopServer();
        Host.drawer(third, R.id.home);
        Host.waitFor(() -> ((RecyclerView) third.findViewById(R.id.rv)).getChildCount() > 0);
        assertEquals("مطعم الشام", name(third, 0));
    }

    @Test
    public void filterDialogListsAGovernorateOrAll() {
        MainActivity main = launchAndWait(5);
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        // Each round opens the filter dialog from the toolbar, finds gov in its list and clicks
        // it: القاهرة leaves 2 rows, الكل restores all 5.
        for (String gov : new String[]{"القاهرة", "الكل"}) {
            ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter, 0);
            Host.waitFor(() -> true);
            DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("AS");
            ListView list = dialog.getDialog().findViewById(R.id.listview_gov);
            int position = 0;
            // The scan has no upper bound, so the dialog must list gov.
            while (!list.getItemAtPosition(position).equals(gov)) {
                position++;
            }
            list.performItemClick(null, position, position);
            Host.waitFor(() -> true);
            assertEquals(gov.equals("الكل") ? 5 : 2, rv.getAdapter().getItemCount());
        }
    }
}
