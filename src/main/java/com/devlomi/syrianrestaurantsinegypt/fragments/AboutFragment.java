/*
 * Builds the about screen by inflating its layout, attaching a click listener to each of five row
 * layouts and applying two fonts loaded from the app's assets to seventeen text views. Each
 * listener object is constructed with this fragment; what a click does is left to those classes.
 * The eight heading views get the bold font and the nine description views get the regular one, so
 * a new row needs a layout id, a listener and a typeface call for both of its views.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.R;

public class AboutFragment extends Fragment {
    /**
     * Kept as fields although every assignment and use happens inside onCreateView; each view is
     * found again whenever the view is recreated.
     */
    TextView aboutTitle,appInfo,developerText,developerInfo,websiteText,websiteInfo,moreAppsText,moreAppsInfo,rateAppText,rateAppInfo
            ,prayfsText,prayfsInfo,thanksText,thanksInfo,thanksInfo2,appVersionText,appVersionInfo;
    String developerName = "SampleStudio";
LinearLayout developerLayout,websiteLayout,moreAppsLayout,rateAppLayout,prayfsLayout;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay even
     * though it does nothing.
     */
    public AboutFragment() {
               }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself; attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.about_fragment, container, false);
//init
        developerLayout = (LinearLayout) view.findViewById(R.id.developer_lo);
        websiteLayout = (LinearLayout) view.findViewById(R.id.website_lo);
        moreAppsLayout = (LinearLayout) view.findViewById(R.id.more_apps_lo);
        rateAppLayout = (LinearLayout) view.findViewById(R.id.rate_app_lo);
        prayfsLayout = (LinearLayout) view.findViewById(R.id.prayfs_lo);

        //INSTANCE FOR EVERY CLASS THAT IMPLEMENTS ONCLICK LISTENER
        DeveloperClickListener devLitener = new DeveloperClickListener(this);
        WebsiteClickListener webLitener = new WebsiteClickListener(this);
        MoreAppsClickListener moreAppsListener = new MoreAppsClickListener(this);
        RateAppClickListener rateAppListener = new RateAppClickListener(this);
        PrayfsClickListener PrayfsListener = new PrayfsClickListener(this);
//SET CLICK LISTENERS
        developerLayout.setOnClickListener(devLitener);
        websiteLayout.setOnClickListener(webLitener);
        moreAppsLayout.setOnClickListener(moreAppsListener);
        rateAppLayout.setOnClickListener(rateAppListener);
        prayfsLayout.setOnClickListener(PrayfsListener);

        // A view id missing from the layout makes findViewById return null, and the matching
        // setTypeface call below would then throw.
        aboutTitle = (TextView) view.findViewById(R.id.about_app_title);
        appInfo = (TextView) view.findViewById(R.id.app_info);
        developerText = (TextView) view.findViewById(R.id.developer_text);
        developerInfo = (TextView) view.findViewById(R.id.developer_info);
        websiteText = (TextView) view.findViewById(R.id.website_text);
        websiteInfo = (TextView) view.findViewById(R.id.website_info);
        moreAppsText = (TextView) view.findViewById(R.id.more_apps_text);
        moreAppsInfo = (TextView) view.findViewById(R.id.more_apps_info);
        rateAppText = (TextView) view.findViewById(R.id.rate_app_text);
        rateAppInfo = (TextView) view.findViewById(R.id.rate_app_info);
        prayfsText = (TextView) view.findViewById(R.id.prayfs_text);
        prayfsInfo = (TextView) view.findViewById(R.id.prayfs_info);
        thanksText = (TextView) view.findViewById(R.id.thanks_text);
        thanksInfo = (TextView) view.findViewById(R.id.thanks_info);
        thanksInfo2 = (TextView) view.findViewById(R.id.thanks_info2);
        appVersionText = (TextView) view.findViewById(R.id.app_ver_text);
        appVersionInfo = (TextView) view.findViewById(R.id.app_ver_info);




        // createFromAsset needs a non-null activity, which an attached fragment has while
        // onCreateView runs; both fonts are read again from assets every time the view is built.
        Typeface droidBold = Typeface.createFromAsset(getActivity().getAssets()
                , "droidbold.ttf");

        Typeface droidReg = Typeface.createFromAsset(getActivity().getAssets()
                , "droidreg.ttf");
//SET FONTS
        aboutTitle.setTypeface(droidBold);
        developerText.setTypeface(droidBold);
        websiteText.setTypeface(droidBold);
        moreAppsText.setTypeface(droidBold);
        rateAppText.setTypeface(droidBold);
        prayfsText.setTypeface(droidBold);
        thanksText.setTypeface(droidBold);
        appVersionText.setTypeface(droidBold);

        // Description, thanks and version values use the regular face.
        appInfo.setTypeface(droidReg);
        developerInfo.setTypeface(droidReg);
        websiteInfo.setTypeface(droidReg);
        moreAppsInfo.setTypeface(droidReg);
        rateAppInfo.setTypeface(droidReg);
        prayfsInfo.setTypeface(droidReg);
        thanksInfo.setTypeface(droidReg);
        thanksInfo2.setTypeface(droidReg);
        appVersionInfo.setTypeface(droidReg);





        return view;

    }
}
