/*
 * Robolectric tests for calling from a list row, the details screen, sharing a restaurant and the
 * menu slider. Each test starts from a MainActivity loaded with five restaurants from the local
 * server that Host starts before each test. Taps make the shadow activity record an intent.
 * Host.start then launches that intent as the next screen, or a helper consumes it and checks its
 * action and data. The expected names, numbers and texts come from the stub data file.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends Host {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // CALL_PHONE is granted up front, so call taps place the call directly instead of stopping
        // at a refusal.
        main = RestaurantsListTest.launchAndWait(5);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * getChildAt counts laid-out rows. It equals the adapter position only while the list is not
     * scrolled.
     */
    View row(int position) {
        return ((RecyclerView) main.findViewById(R.id.rv)).getChildAt(position);
    }

    /**
     * Clicking the row's layout makes main start the details activity. Host.start consumes that
     * intent and returns the launched details screen.
     */
    Activity details(int position) {
        row(position).findViewById(R.id.row_layout).performClick();
        return Host.start(main);
    }

    /**
     * Consumes the next started intent, so each call checks exactly one dial. ACTION_CALL places
     * the call directly, which is why the permission matters.
     */
    static String dialled(Activity activity) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    /**
     * Sharing goes through a chooser. The text sits in EXTRA_TEXT of the intent wrapped inside it.
     */
    static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void callFromARowDialsWhenGrantedAndToastsWhenRefused() {
        row(0).findViewById(R.id.call_swipe).performClick();
        assertEquals("tel:01001234567", dialled(main));

        // Once the permission is denied, the same tap starts nothing and shows the
        // permissions_refused toast instead.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        row(0).findViewById(R.id.call_swipe).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.permissions_refused), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsHideUnsetPhonesAndMissingMenuAndDialEachPhone() {
        // Row 1 has its second and third phones unset but does have a menu. Row 2 has no menu but
        // has all three phones.
        Activity info = details(1);
        assertEquals("Ad", ((TextView) info.findViewById(R.id.ads_restInfo)).getText().toString());
        assertEquals("بيت حلب", ((TextView) info.findViewById(R.id.rest_name)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.rest_phone2).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.rest_phone3).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.button_menu).getVisibility());

        info = details(2);
        assertEquals(View.GONE, info.findViewById(R.id.button_menu).getVisibility());
        assertEquals(info.getString(R.string.if_no_menu), ((TextView) info.findViewById(R.id.if_no_menu_text)).getText().toString());
        int[] phones = {R.id.rest_phone1, R.id.rest_phone2, R.id.rest_phone3};
        String[] numbers = {"tel:01223456789", "tel:354321098", "tel:358765432"};
        for (int i = 0; i < phones.length; i++) {
            // Each phone view dials its own number. dialled consumes one intent per tap, so the
            // numbers pair with the views by index.
            info.findViewById(phones[i]).performClick();
            assertEquals(numbers[i], dialled(info));
        }
    }

    @Test
    public void shareSendsTheDetailsWithOnlyTheSetPhones() {
        Activity info = details(0);
        info.findViewById(R.id.float_share_btn).performClick();
        // Each set phone appears as a label line followed by a number line. Row 1, with only its
        // first phone set, gives a much shorter text.
        assertEquals("مطعم مطعم الشام\nالرقم الأول\n01001234567\nالرقم الثاني\n233456789\nالرقم الثالث\n224567890\n"
                + "تمت مشاركة المطعم عبر تطبيق مطاعم سورية في مصر", shared(info));

        info = details(1);
        info.findViewById(R.id.float_share_btn).performClick();
        assertEquals("مطعم بيت حلب\nالرقم الأول\n01112345678\nتمت مشاركة المطعم عبر تطبيق مطاعم سورية في مصر", shared(info));
        // A long press does not share. It only shows a hint toast.
        info.findViewById(R.id.float_share_btn).performLongClick();
        assertEquals(" شارك المطعم مع أصدقائك", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSliderPagesSlidesOnByItselfWrapsAndCalls() {
        Activity info = details(0);
        info.findViewById(R.id.button_menu).performClick();
        Activity menu = Host.start(info);
        ViewPager pager = menu.findViewById(R.id.pager);
        // Row 0 has three set menu images, so the slider has three pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Starting on the last page, each 3-second idle moves one page forward and wraps:
        // 2→0→1→2→0. The 3 seconds match PagerStateListener.SLIDE_DELAY.
        for (int expected : new int[]{0, 1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(expected, pager.getCurrentItem());
        }

        // The menu screen dials the first phone, which reached it as the "phone1" extra.
        menu.findViewById(R.id.fab1).performClick();
        assertEquals("tel:01001234567", dialled(menu));
    }
}
