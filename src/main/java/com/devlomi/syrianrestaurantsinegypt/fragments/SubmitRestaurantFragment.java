/*
 * Holds the screen for submitting a new restaurant: a form, an image picker, an upload button and
 * an interstitial ad. PickImageClickListener starts the picker, and onActivityResult stores the
 * chosen images in selectedImages. SubmitClickListener then validates the form, builds requestUrl
 * and calls uploadImage once per image. Each call starts an UploadTask thread. The thread for the
 * first image also calls the insert URL, and every thread posts its file to uploadUrl. The fields
 * are package-private so these helper classes in the same package can read and write them.
 * onCreateView must run before a submit, because it binds the views and creates the progress
 * dialog the listeners use.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darsh.multipleimageselect.models.Image;
import com.devlomi.syrianrestaurantsinegypt.R;
import com.devlomi.syrianrestaurantsinegypt.Utils.CEditText;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SubmitRestaurantFragment extends Fragment {
    /**
     * Bound in onCreateView and read by SubmitClickListener when the button is tapped.
     */
    CEditText restNameField, cityField, addressField, phone1Field, phone2Field, phone3Field, mailField;
    TextView submitText, addRestTitle, ifAddRestTitle, pickImageText;
    /**
     * Holds the path of the last image the submit loop handled; each upload thread gets its own
     * path separately.
     */
    String imagePath;
    ProgressDialog progressDialog;
    Button uploadButton;
    /**
     * Target of the multipart POST for every image.
     */
    String uploadUrl = "http://server.example/uploadfile.php";
    /**
     * Reset to zero by SubmitClickListener at the start of each submission.
     */
    int uploadCount = 0;
    /**
     * Ends with '?' because SubmitClickListener appends the query string directly.
     */
    String insertUrl = "http://server.example/insertrest.php?";
    /**
     * Built on submit and read by the first image's UploadTask, so it must be set before any
     * upload thread starts.
     */
    String requestUrl;
    Image currentImage;
    /**
     * Raw list of the picker's Image objects; it is null until a picker result arrives, and
     * UploadTask compares each path with element 0 to decide which thread calls the insert URL.
     */
    ArrayList selectedImages;
    LinearLayout pickImageLayout;

    InterstitialAd interstitialAd;

    /**
     * Starts a new thread per call with no pool or join, so several images upload concurrently and
     * may finish in any order.
     */
    void uploadImage(String filePath) {

        Runnable uploadTask = new UploadTask(this, filePath);

        Thread thread = new Thread(uploadTask);
        thread.start();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView because it needs the attached activity and its
        // resources.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_inters_submit_rest));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);
        // The listener shows the ad as soon as it loads.
        interstitialAd.setAdListener(new SubmitAdListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2000:

                // A cancelled picker or an empty result leaves selectedImages unchanged, so the
                // images picked earlier are kept.
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    // "images" is the extra key under which the picker returns the chosen Image
                    // list.
                    selectedImages = data.getParcelableArrayListExtra("images");
                }
        }
    }

    @SuppressWarnings("deprecated")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(
                R.layout.submit_rest, container, false);

        // Cannot be cancelled, so the user cannot dismiss it while uploads run;
        // SubmitClickListener shows it after starting the threads.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("جاري إرسال الصور...");
        progressDialog.setCancelable(false);

        restNameField = (CEditText) rootView.findViewById(R.id.edit_text_rest_name_submit);
        cityField = (CEditText) rootView.findViewById(R.id.edit_text_city_submit);
        addressField = (CEditText) rootView.findViewById(R.id.edit_text_address_submit);
        phone1Field = (CEditText) rootView.findViewById(R.id.edit_text_submit_phone1);
        phone2Field = (CEditText) rootView.findViewById(R.id.edit_text_submit_phone2);
        phone3Field = (CEditText) rootView.findViewById(R.id.edit_text_submit_phone3);
        mailField = (CEditText) rootView.findViewById(R.id.edit_text_submit_mail);
        submitText = (TextView) rootView.findViewById(R.id.submit_text);
        addRestTitle = (TextView) rootView.findViewById(R.id.add_rest_title);

        ifAddRestTitle = (TextView) rootView.findViewById(R.id.if_add_rest_title);

        pickImageText = (TextView) rootView.findViewById(R.id.pick_image_text_view);


        uploadButton = (Button) rootView.findViewById(R.id.upload_menu);


        pickImageLayout = (LinearLayout) rootView.findViewById(R.id.pick_image_layout);

        // Both listeners get this fragment so they can reach its fields and start the picker for a
        // result.
        pickImageLayout.setOnClickListener(new PickImageClickListener(this));


        // Loaded from the app's assets each time the view is created; createFromAsset throws if a
        // font file is missing.
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "droidbold.ttf");
        Typeface textFont = Typeface.createFromAsset(getActivity().getAssets(), "droidreg.ttf");

        submitText.setTypeface(textFont);
        addRestTitle.setTypeface(titleFont);
        ifAddRestTitle.setTypeface(textFont);
        pickImageText.setTypeface(textFont);

        uploadButton.setOnClickListener(new SubmitClickListener(this));

        return rootView;
    }


}
