/*
 * Shows one restaurant from the extras of its launching intent: name, address, an icon loaded by
 * Picasso, up to three phone numbers and a banner ad. The sentinel "0" hides parts of the screen:
 * an image1 of "0" swaps the menu button for a no-menu message, and a phone view whose text parses
 * to 0 is removed. Click listeners then get the views and strings they need, and the share
 * listener writes back into phone2Text and phone3Text.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.devlomi.syrianrestaurantsinegypt.R;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RestInfo extends Activity {
    FloatingActionButton shareButton;
    /**
     * Scratch text for the share message, rebuilt by ShareRestInfoListener on each click; each is
     * empty when its number is 0.
     */
    String phone2Text,phone3Text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rest_info);

        //load ads
        AdView adView = (AdView) findViewById(R.id.ads_restInfo);
        // The ad request is built with no options set.
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());


        //init views
        CircleImageView restIcon = (CircleImageView) findViewById(R.id.res_icon_circle);
        TextView restName = (TextView) findViewById(R.id.rest_name);
        TextView addressTitle = (TextView) findViewById(R.id.address_title);
        TextView restAddress = (TextView) findViewById(R.id.rest_address);
        TextView phone_title = (TextView) findViewById(R.id.contact_title);
        TextView restPhone = (TextView) findViewById(R.id.rest_phone1);
        TextView restPhone2 = (TextView) findViewById(R.id.rest_phone2);
        TextView restPhone3 = (TextView) findViewById(R.id.rest_phone3);
        CardView menuButton = (CardView) findViewById(R.id.button_menu);
        TextView menuTitle = (TextView) findViewById(R.id.menu_title);
        TextView noMenuText = (TextView) findViewById(R.id.if_no_menu_text);


        //Load Fonts
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "droidbold.ttf");
        // The phone views get neither typeface; only the name, the titles, the address and the
        // no-menu text do.
        Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "droidreg.ttf");

        //apply fonts
        restName.setTypeface(boldTypeface);
        addressTitle.setTypeface(regularTypeface);
        phone_title.setTypeface(regularTypeface);
        restAddress.setTypeface(regularTypeface);
        menuTitle.setTypeface(regularTypeface);
        noMenuText.setTypeface(regularTypeface);

        //get Extras from intent
        Intent intent = getIntent();
        // getExtras() must be non-null, and image1, phone2 and phone3 must be present, since they
        // are dereferenced or parsed below.
        String name = intent.getExtras().getString("name");
        String icon = intent.getExtras().getString("icon");
        String address = intent.getExtras().getString("address");
        String phone1 = intent.getExtras().getString("phone1");
        String phone2 = intent.getExtras().getString("phone2");
        String phone3 = intent.getExtras().getString("phone3");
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


        //if image1 is "0" then the restaurant has no menu,
        //so hide the menu button and show a message saying No Menu
        if (image1.equals("0")) {
            // Only image1 is tested, so a menu whose first image is "0" stays hidden even when
            // later images are set.
            menuButton.setVisibility(View.GONE);
            noMenuText.setVisibility(View.VISIBLE);
            noMenuText.setText(getResources().getString(R.string.if_no_menu));
        }

        //set our views with data
        restName.setText(name);
        restAddress.setText(address);
        // Picasso loads the icon asynchronously into the circular view.
        Picasso.with(this).load(icon).into(restIcon);
        restPhone.setText(phone1);
        restPhone2.setText(phone2);
        restPhone3.setText(phone3);

        //if user is not supplied a second phone number , remove it from the view
        //because it will be 0

        if (Integer.parseInt(restPhone2.getText().toString()) == 0) {
            // parseInt needs plain digits that fit an int. "0" hides the view, and "01001234567"
            // parses to 1001234567 and stays visible. A number with spaces or dashes throws
            // NumberFormatException, and so does a 12-digit one such as "201001234567", which
            // exceeds the int range.
            restPhone2.setVisibility(View.GONE);
        }

        //same for the above code
        if (Integer.parseInt(restPhone3.getText().toString()) == 0) {
            // The same rule applies to the third number, so numbers 2 and 3 may both vanish while
            // phone 1 always stays.
            restPhone3.setVisibility(View.GONE);
        }

        //send the images we got above to the next activity
        //to show them in slider
        menuButton.setOnClickListener(new MenuButtonListener(this,image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12, image13, restPhone));



        //OnClick of restPhone1,2,3 start a call intent
        restPhone.setOnClickListener(new PhoneOneClickListener(this, restPhone));

        // Each phone view gets its own listener pair, which dials whatever text that view holds
        // once permission is granted.
        restPhone2.setOnClickListener(new PhoneTwoClickListener(this, restPhone2));


        restPhone3.setOnClickListener(new PhoneThreeClickListener(this, restPhone3));

        /*
        Share Rest Info to anyone
         */
        shareButton = (FloatingActionButton) findViewById(R.id.float_share_btn);
        // Both the views and the raw strings are passed: the views decide whether numbers 2 and 3
        // are included, and the strings supply the text.
        shareButton.setOnClickListener(new ShareRestInfoListener(this, restPhone2, phone2, restPhone3, phone3, name, phone1));

        // Long-press is handled by a separate listener that receives only the activity.
        shareButton.setOnLongClickListener(new ShareLongClickListener(this));



    }





}
