/*
 * Reads image rows from MediaStore and builds one of two lists from them: albums grouped by bucket
 * name, or the images of one bucket. show() hands either list to a new grid adapter. openAlbum
 * decides which list the shared grid's taps and the back key act on. The selected list outlives
 * album switches, and showImages marks each rebuilt Image by looking up its path there, so an
 * image picked in one album is still marked when that album is opened again.
 */
package com.darsh.multipleimageselect.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.models.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Multiple-image picker. Shows the device's image albums in a grid; tapping an album shows its
 * images in the same grid, where tapping an image selects or unselects it (at most "limit" images
 * in all). Done returns the selected images as the "images" parcelable array list extra with
 * RESULT_OK; back from the albums grid cancels.
 */
public class AlbumSelectActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * The column counts set the cell side. On a 1080-pixel-wide screen, album cells are 540 pixels
     * and image cells are 360.
     */
    private static final int ALBUM_COLUMNS = 2;
    private static final int IMAGE_COLUMNS = 3;
    /**
     * onOptionsItemSelected checks for this id to tell the Done item apart from items it passes to
     * super.
     */
    private static final int MENU_DONE = 1;

    /**
     * Only two columns are read from each row: the bucket name, which groups images into albums,
     * and the file path, which becomes the album cover or the Image path.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    /**
     * The largest number of images that can be selected across all albums. It comes from the
     * "limit" extra and is 10 when that extra is absent.
     */
    private int limit;
    private GridView gridView;
    /**
     * Raw list of Album objects. onItemClick casts entries by tapped position, so this list must
     * be the one the album adapter was built over.
     */
    private final ArrayList albums = new ArrayList();
    /**
     * Raw list of Image objects for the open album. It is indexed by tapped position, like albums.
     */
    private final ArrayList images = new ArrayList();
    /**
     * Selected images in tap order. This same list is put into the result extra.
     */
    private final ArrayList<Image> selected = new ArrayList<>();
    /** Name of the open album, or null while the albums grid is shown. */
    private String openAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra("limit", 10);
        gridView = new GridView(this);
        gridView.setOnItemClickListener(this);
        setContentView(gridView);
        // Asks for READ_MEDIA_IMAGES only when it is not held. The grant arrives later in
        // onRequestPermissionsResult, which loads the albums again.
        if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
        }
        // Runs before the permission request is answered. The grant callback then reloads the
        // album grid.
        showAlbums();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, since only one permission is requested. On a denial
        // the grid stays as onCreate left it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAlbums();
        }
    }

    /** Every image, newest first. */
    private Cursor queryImages() {
        // The DATE_ADDED DESC order is what makes the first row seen for each bucket its newest
        // image.
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    private void showAlbums() {
        openAlbum = null;
        albums.clear();
        // One album per bucket name; its cover is the newest image in it.
        LinkedHashMap<String, String> covers = new LinkedHashMap<>();
        Cursor cursor = queryImages();
        // query may return null. In that case the loop does not run and an empty album grid is
        // shown.
        while (cursor != null && cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // Keeps only the first, and so newest, path for each name. For example, rows
            // (Camera,c3), (Shots,s2), (Camera,c1) give Camera→c3 and Shots→s2. LinkedHashMap
            // keeps insertion order, so the album with the newest image comes first.
            if (!covers.containsKey(name)) {
                covers.put(name, cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        for (String name : covers.keySet()) {
            albums.add(new com.darsh.multipleimageselect.models.Album(name, covers.get(name)));
        }
        show(new com.darsh.multipleimageselect.a.a(this, albums), ALBUM_COLUMNS);
    }

    /**
     * Scans every image again and keeps only rows whose bucket equals the album name. The
     * newest-first order is kept.
     */
    private void showImages(String album) {
        openAlbum = album;
        images.clear();
        Cursor cursor = queryImages();
        while (cursor.moveToNext()) {
            if (album.equals(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)))) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Image objects are created anew on every open, so the selection flag is restored
                // from selected by path.
                images.add(new Image(path, indexOfSelected(path) >= 0));
            }
        }
        cursor.close();
        show(new com.darsh.multipleimageselect.a.e(this, images), IMAGE_COLUMNS);
    }

    /** Puts the adapter in the grid with square cells that fill the screen's width. */
    private void show(com.darsh.multipleimageselect.a.d adapter, int columns) {
        gridView.setNumColumns(columns);
        // Integer division drops leftover pixels: a 1081-pixel width with 2 columns gives
        // 540-pixel cells.
        adapter.setLayoutParams(getResources().getDisplayMetrics().widthPixels / columns);
        gridView.setAdapter(adapter);
    }

    /**
     * Compares paths rather than objects. An album opened again holds new Image objects whose
     * paths match older entries in selected. Returns -1 when the path is absent.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (path.equals(selected.get(i).path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While openAlbum is null the taps are on albums. Opening one replaces the grid's adapter,
        // and the method returns without touching selection.
        if (openAlbum == null) {
            showImages(((com.darsh.multipleimageselect.models.Album) albums.get(position)).name);
            return;
        }
        Image image = (Image) images.get(position);
        if (image.isSelected) {
            image.isSelected = false;
            // The entry is removed by the index found through its path, because the entry in
            // selected may be an older object than the one tapped. For example: pick x, go back,
            // reopen the album, then tap x.
            selected.remove(indexOfSelected(image.path));
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "الحد الأقصى " + limit, Toast.LENGTH_SHORT).show();
            return;
        } else {
            image.isSelected = true;
            selected.add(image);
        }
        ((com.darsh.multipleimageselect.a.d) gridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps Done in the action bar instead of the overflow menu.
        MenuItem done = menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "تم");
        done.setIcon(R.drawable.ic_done_white);
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_DONE) {
            return super.onOptionsItemSelected(item);
        }
        // An empty result would leave the form waiting for uploads that never start.
        if (selected.isEmpty()) {
            Toast.makeText(this, "لم يتم اختيار أي صورة", Toast.LENGTH_SHORT).show();
            return true;
        }
        // Each Image goes into the Intent through its Parcelable methods, and its isSelected flag
        // goes with it.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("images", selected));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back from an album returns to the album grid and keeps the selection. Back from the
        // album grid ends the activity with RESULT_CANCELED.
        if (openAlbum != null) {
            showAlbums();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
