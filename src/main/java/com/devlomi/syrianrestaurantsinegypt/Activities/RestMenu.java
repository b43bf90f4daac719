/*
 * Shows a restaurant's menu images in an auto-sliding pager. onCreate reads image1 to image13 from
 * the intent and keeps those not equal to "0" in their original order. It then calls setupPager,
 * which attaches the adapter and the circle indicator, stores the page count and schedules the
 * first auto-slide step. pager, currentPage and pageCount are static, so they belong to the class
 * rather than to one activity instance.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;

import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.Utils.ViewPagerFixed;
import com.devlomi.syrianrestaurantsinegypt.adapter.MenuPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class RestMenu extends Activity {
    static ViewPagerFixed pager;
    static int currentPage = 0;
    static int pageCount = 0;


    /**
     * Filled in onCreate before setupPager runs, so the adapter and pageCount see the complete
     * list.
     */
    ArrayList images = new ArrayList<>();

    private void setupPager() {
        pager = (ViewPagerFixed) findViewById(R.id.pager);
        pager.setAdapter(new MenuPagerAdapter(this, images));

        final CirclePageIndicator pageIndicator = (CirclePageIndicator)
                findViewById(R.id.indicator);
        pageIndicator.setViewPager(pager);
        // A radius of 5 dp in pixels: at a density of 2.0 it becomes 10 px.
        pageIndicator.setRadius(5 * getResources().getDisplayMetrics().density);

        pageCount = images.size();
        PagerStateListener listener = new PagerStateListener(this);

        AutoSlideRunnable update = new AutoSlideRunnable(this);
        listener.update = update;
        // The first auto-slide step runs SLIDE_DELAY after setup, with update attached to the
        // listener before it is posted.
        listener.handler.postDelayed(listener, PagerStateListener.SLIDE_DELAY);


        // Page changes are observed on the indicator, which is bound to the pager above.
        pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rest_menu);

        Intent intent = getIntent();
        // getExtras() must be non-null and each of the 13 keys present, as every value is compared
        // with equals below.
        String image1 = intent.getExtras().getString("image1");
        String image2 = intent.getExtras().getString("image2");
        String image3 = intent.getExtras().getString("image3");
        String image4 = intent.getExtras().getString("image4");
        String image5 = intent.getExtras().getString("image5");
        String image6 = intent.getExtras().getString("image6");
        String image7 = intent.getExtras().getString("image7");
        String image8 = intent.getExtras().getString("image8");
        String image9 = intent.getExtras().getString("image9");
        String image10 = intent.getExtras().getString("image10");
        String image11 = intent.getExtras().getString("image11");
        String image12 = intent.getExtras().getString("image12");
        String image13 = intent.getExtras().getString("image13");


        // "0" marks an empty slot: extras a.jpg, 0, b.jpg followed by all 0 give images [a.jpg,
        // b.jpg] and two pages.
        if (!image1.equals("0")) {
            images.add(image1);
        }

        if (!image2.equals("0")) {
            images.add(image2);
        }

        if (!image3.equals("0")) {
            images.add(image3);
        }

        if (!image4.equals("0")) {
            images.add(image4);
        }

        if (!image5.equals("0")) {
            images.add(image5);
        }

        if (!image6.equals("0")) {
            images.add(image6);
        }

        if (!image7.equals("0")) {
            images.add(image7);
        }

        if (!image8.equals("0")) {
            images.add(image8);
        }

        if (!image9.equals("0")) {
            images.add(image9);
        }

        if (!image10.equals("0")) {
            images.add(image10);
        }

        if (!image11.equals("0")) {
            images.add(image11);
        }

        if (!image12.equals("0")) {
            images.add(image12);
        }

        if (!image13.equals("0")) {
            images.add(image13);
        }
        //we add our images to an array which will be
        //used by our adapter

        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        //setting the pager AKA initiating it
        setupPager();


        //once the FAB button is clicked our restaurant number will be called

        FloatingActionButton callNumber = (FloatingActionButton) findViewById(R.id.fab1);
        // The call button gets this activity, its launching intent and the ACTION_CALL intent
        // built above.
        callNumber.setOnClickListener(new RestMenuCallListener(this,intent,phoneIntent));



    }
}
