/*
 * Hosts a navigation drawer and swaps fragments into fragment_container as drawer items are
 * picked. currentFragment records which screen is showing (1 restaurants, 2 favorites, 3 submit, 4
 * about). onBackPressed uses it, instead of the fragment back stack, to step back one item in the
 * fixed order 4, 3, 2, 1, and finishes the activity from 1. onCreate installs the restaurants
 * fragment, the drawer toggle, the item listener, the initial check mark and the menu font before
 * any of this can run.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.Utils.CustomTypefaceSpan;
import com.devlomi.syrianrestaurantsinegypt.fragments.AboutFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.FavoritesFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.RestaurantsFragment;
import com.devlomi.syrianrestaurantsinegypt.fragments.SubmitRestaurantFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    /**
     * Static, so it holds the toolbar of the most recently created instance; it is assigned in
     * onCreate and is null before that.
     */
    public static Toolbar toolbar = null;
    NavigationView navigationView = null;

    /**
     * Stays 0 until onCreate sets it to 1, and share and exit leave it unchanged. Any value
     * outside 1 to 4 makes the back key do nothing once the drawer is closed.
     */
    int currentFragment = 0;


    /**
     * Loads droidreg.ttf from assets on every call and wraps the whole title, from 0 to its
     * length, in one CustomTypefaceSpan before setting it back.
     */
    private void applyMenuFont(MenuItem mi) {
        Typeface mNewTypeface = Typeface.createFromAsset(getAssets(), "droidreg.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", mNewTypeface), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        //the clicked item id is stored in the intent
        //to know which item is clicked (to know what to do next)
        int id = item.getItemId();
        // Overwritten on every selection, so the extra holds only the latest id, including the ids
        // of share and exit.
        getIntent().putExtra("key", id);


        if (id == R.id.home) {


            RestaurantsFragment frag = new RestaurantsFragment();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Entries are pushed here, but onBackPressed never calls super, so the back key does
            // not pop them; it rebuilds the previous screen itself.
            ft.addToBackStack(null);
            ft.replace(R.id.fragment_container, frag, "AS");
            ft.commit();

            currentFragment = 1;

        } else if (id == R.id.favorite_restaurants) {

            FavoritesFragment frag = new FavoritesFragment();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.fragment_container, frag);
            ft.commit();
            currentFragment = 2;

        } else if (id == R.id.submit_rest) {

            SubmitRestaurantFragment frag = new SubmitRestaurantFragment();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.fragment_container, frag);
            ft.commit();
            currentFragment = 3;

        } else if (id == R.id.about) {

            AboutFragment frag = new AboutFragment();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.fragment_container, frag);
            ft.commit();
            currentFragment = 4;


        } else if (id == R.id.share) {
            // Share opens a plain-text chooser over the current screen and does not change
            // currentFragment.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));

        } else if (id == R.id.exit) {

            finish();

        }





        // Every branch reaches this point, so the drawer closes even after share or exit;
        // returning true marks the item as the selected one.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                drawer.closeDrawer(Gravity.START);
                return true;

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A first back press only closes an open drawer; the switch below navigates only when the
        // drawer is already closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
                /*
                on the home fragment the activity is finished,
                otherwise go back to the previous drawer item
                 */
            switch (currentFragment) {
                //if (home)
                case 1:
                    finish();
                    break;
                //if (favorites)
                case 2:
                    // Menu item indexes 0, 1 and 2 are taken to be restaurants, favorites and
                    // submit, so the check mark follows the screen being restored.
                    RestaurantsFragment frag2 = new RestaurantsFragment();
                    FragmentTransaction ft2 = getFragmentManager().beginTransaction();
                    ft2.addToBackStack(null);
                    ft2.replace(R.id.fragment_container, frag2);
                    ft2.commit();
                    navigationView.getMenu().getItem(0).setChecked(true);
                    currentFragment = 1;
                    break;
                //if (suggestion)
                case 3:
                    // Unlike the other cases, this replacement is not added to the back stack, and
                    // it reuses the "AS" tag.
                    FavoritesFragment frag = new FavoritesFragment();
                    FragmentTransaction ft = getFragmentManager().beginTransaction();

                    ft.replace(R.id.fragment_container, frag, "AS");
                    navigationView.getMenu().getItem(1).setChecked(true);
                    ft.commit();
                    currentFragment = 2;
                    break;
                //if (about)
                case 4:
                    SubmitRestaurantFragment frag3 = new SubmitRestaurantFragment();
                    FragmentTransaction ft3 = getFragmentManager().beginTransaction();
                    ft3.addToBackStack(null);
                    ft3.replace(R.id.fragment_container, frag3);
                    ft3.commit();
                    navigationView.getMenu().getItem(2).setChecked(true);
                    currentFragment = 3;
                    break;

            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

            // The starting restaurants fragment is committed without a back-stack entry, and the
            // same replacement runs again if the activity is recreated.
            RestaurantsFragment frag = new RestaurantsFragment();
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, frag, "AS");
            ft.commit();

            currentFragment = 1;
            toolbar = (Toolbar) findViewById(R.id.toolbar);


            setSupportActionBar(toolbar);
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            // The toggle ties the drawer to the toolbar's home button; syncState makes its icon
            // match whether the drawer is open.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(

                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            assert drawer != null;
            drawer.setDrawerListener(toggle);
            toggle.syncState();
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);


            //find the drawer menu view and listen for item clicks
            navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            //by default the first item is checked
            navigationView.getMenu().getItem(0).setChecked(true);


            // Fonts go to each top-level item and to the items of its submenu, one level deep; a
            // submenu's items are styled before their parent item.
            Menu m = navigationView.getMenu();
            for (int i = 0; i < m.size(); i++) {
                MenuItem mi = m.getItem(i);

                //for aapplying a font to subMenu ...
                SubMenu subMenu = mi.getSubMenu();
                if (subMenu != null && subMenu.size() > 0) {
                    for (int j = 0; j < subMenu.size(); j++) {
                        MenuItem subMenuItem = subMenu.getItem(j);
                        applyMenuFont(subMenuItem);
                    }
                }

                //the method we have create in activity
                applyMenuFont(mi);
            }


        }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here; every options selection is passed to the superclass.
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
