/*
 * Tests the restaurant-submission screen, which each test reaches from a loaded list through the
 * drawer. The image picker is either run for real over the Media provider or bypassed by answering
 * the screen's request directly (pick). fill sets fields in form order, and submit clicks upload
 * and returns the toast it caused. The checks cover the picker's limit, what reaches Host.server
 * and its store folder, an upload outliving the activity, and the form's refusals.
 */
package com.devlomi.syrianrestaurantsinegypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmitTest extends Host {
    /** The device's images: fifteen in one album, one in another. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores uri, selection and order and always returns 16 rows of two values, so the
            // projection must have exactly two columns or MatrixCursor.addRow throws; rows 0 to 14
            // fall in album Camera and row 15 in Download, giving two albums.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 16; i++) {
                cursor.addRow(new Object[]{i < 15 ? "Camera" : "Download", "/sdcard/DCIM/" + i + ".jpg"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    MainActivity main;

    /**
     * After this the latest dialog is the interstitial's Ad alert, which the form test checks
     * first.
     */
    @Before
    public void setUp() throws Exception {
        main = RestaurantsListTest.launchAndWait(5);
        Host.drawer(main, R.id.submit_rest);
    }

    /**
     * Seven fields in form order: name, city, address, three phones, mail; fields past the given
     * values are set empty, so a shorter call clears them.
     */
    void fill(String... values) {
        int[] ids = {R.id.edit_text_rest_name_submit, R.id.edit_text_city_submit, R.id.edit_text_address_submit,
                R.id.edit_text_submit_phone1, R.id.edit_text_submit_phone2, R.id.edit_text_submit_phone3, R.id.edit_text_submit_mail};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) main.findViewById(ids[i])).setText(i < values.length ? values[i] : "");
        }
    }

    /**
     * Skips the picker activity: the intent started for result is answered with RESULT_OK and the
     * images under the images extra.
     */
    void pick(ArrayList<Image> images) {
        main.findViewById(R.id.pick_image_layout).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
    }

    /**
     * Toasts are reset first so the returned text belongs to this click, or is null when it shows
     * none.
     */
    String submit() {
        ShadowToast.reset();
        main.findViewById(R.id.upload_menu).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pickerListsAlbumsSelectsUpToTheLimitAndReturnsThePicked() {
        main.findViewById(R.id.pick_image_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(14, intent.getIntExtra("limit", 0));
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Activity picker = Robolectric.buildActivity(AlbumSelectActivity.class, intent).setup().get();
        GridView grid = (GridView) ((FrameLayout) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(15, grid.getCount());
        // Of the 15 clicks the first 14 select and the 15th is refused with the limit toast;
        // deselecting image 0 then leaves 13, so the result starts at 1.jpg.
        for (int i = 0; i < 15; i++) {
            grid.performItemClick(null, i, i);
        }
        assertEquals("الحد الأقصى 14", ShadowToast.getTextOfLatestToast());
        assertFalse(((Image) grid.getItemAtPosition(14)).isSelected);
        grid.performItemClick(null, 0, 0);
        assertFalse(((Image) grid.getItemAtPosition(0)).isSelected);
        shadowOf(picker).clickMenuItem(1);
        assertTrue(picker.isFinishing());
        ArrayList<Image> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(13, picked.size());
        assertEquals("/sdcard/DCIM/1.jpg", picked.get(0).path);
    }

    @Test
    public void submissionSendsTheDetailsAndUploadsEachImage() throws Exception {
        ArrayList<Image> images = new ArrayList<>();
        // Two files of 30000 and 30001 random bytes, seeded by index so contents are fixed; the
        // stored copies must match byte for byte.
        byte[][] contents = new byte[2][];
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("menu" + i, ".jpg");
            contents[i] = new byte[30000 + i];
            new Random(i).nextBytes(contents[i]);
            Files.write(file.toPath(), contents[i]);
            images.add(new Image(file.getPath(), true));
        }
        pick(images);
        // The ampersand in the address must reach the server unchanged.
        fill("مطعم حمص", "القاهرة", "شارع 9 & ميدان", "0100", "", "", "a@b.c");
        submit();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Host.waitFor(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تم الإرسال"));
        assertEquals(1, Host.server.submissions.size());
        assertEquals("شارع 9 & ميدان", Host.server.submissions.get(0).get("address"));
        for (int i = 0; i < 2; i++) {
            File stored = new File(Host.data.getParentFile(), "store/" + new File(images.get(i).path).getName());
            assertArrayEquals(contents[i], Files.readAllBytes(stored.toPath()));
        }

        // A path that does not exist still ends the progress dialog but gives no toast.
        pick(new ArrayList<>(List.of(new Image(images.get(0).path + ".gone", true))));
        submit();
        Host.waitFor(() -> !progress.isShowing());
        assertFalse(progress.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void closingTheAppDuringAnUploadLeavesTheUploadRunning() throws Exception {
        File file = File.createTempFile("menu", ".jpg");
        Files.write(file.toPath(), new byte[30000]);
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(file.getPath(), true));
        pick(images);
        fill("مطعم", "الجيزة", "عنوان", "0100");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught throwables on any thread are collected instead of crashing; the old handler is
        // restored in finally and the list must stay empty.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Submit and destroy run while this thread holds the lock on the submissions list, so
            // any code locking that list waits until the activity is destroyed.
            synchronized (Host.server.submissions) {
                submit();
                Host.started.pause().stop().destroy();
            }
            File stored = new File(Host.data.getParentFile(), "store/" + file.getName());
            // The stored file appearing shows the upload finished after the activity was gone.
            Host.waitFor(stored::exists);
            Host.settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void formRefusesMissingFieldsMissingImagesAndNoConnection() {
        assertEquals("Ad", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        fill("مطعم", "", "عنوان", "0100");
        assertEquals("يرجى إدخال المعلومات المطلوبة", submit());
        fill("مطعم", "الجيزة", "عنوان", "0100");
        assertEquals("يرجى رفع الصور", submit());
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image("/sdcard/a.jpg", true));
        pick(images);
        // With no active network the refusal ends in two dots, unlike the list's failure toast,
        // and the server receives nothing.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("مشكلة في الإتصال..", submit());
        assertTrue(Host.server.submissions.isEmpty());
    }
}
