/*
 * Handles the upload button. It reads the seven form fields and checks, in this order, the
 * required fields, that images were picked and that there is a connection. The first check that
 * fails shows a toast and stops there. When all pass, it builds the insert URL from the encoded
 * fields and starts one upload thread per selected image through the fragment's uploadImage. It
 * then shows the progress dialog. State moves through the fragment's package-private fields:
 * uploadCount is reset here, while requestUrl and selectedImages are read by the upload threads.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.view.View;
import android.widget.Toast;

import com.darsh.multipleimageselect.models.Image;
import com.devlomi.syrianrestaurantsinegypt.Utils.ConnectionUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SubmitClickListener implements View.OnClickListener {
    final SubmitRestaurantFragment fragment;

    SubmitClickListener(SubmitRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Reset on each submission so the upload counter starts from zero again.
        fragment.uploadCount = 0;

        String name = fragment.restNameField.getText().toString();
        String gov = fragment.cityField.getText().toString();
        String address = fragment.addressField.getText().toString();
        String phone1 = fragment.phone1Field.getText().toString();
        String phone2 = fragment.phone2Field.getText().toString();
        String phone3 = fragment.phone3Field.getText().toString();
        String mail = fragment.mailField.getText().toString();


        // Only name, governorate, address and the first phone are required; empty optional fields
        // still go into the URL as empty parameters.
        if (name.isEmpty() || gov.isEmpty() || address.isEmpty() || phone1.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "يرجى إدخال المعلومات المطلوبة", Toast.LENGTH_SHORT).show();
        } else if (fragment.selectedImages == null) {
            Toast.makeText(fragment.getActivity(), "يرجى رفع الصور", Toast.LENGTH_SHORT).show();

        } else if (!ConnectionUtils.isConnected(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), "مشكلة في الإتصال..", Toast.LENGTH_SHORT).show();
        } else {

            try {
                // Each value is URL-encoded as UTF-8 so spaces, '&' and Arabic text keep the query
                // intact; for example "a b&c" becomes "a+b%26c". insertUrl already ends with '?',
                // so "name=" follows it directly.
                fragment.requestUrl = fragment.insertUrl + "name=" + URLEncoder.encode(name, "UTF-8") + "&gov=" + URLEncoder.encode(gov, "UTF-8") + "&address=" + URLEncoder.encode(address, "UTF-8")
                        + "&phone1=" + URLEncoder.encode(phone1, "UTF-8") + "&phone2=" + URLEncoder.encode(phone2, "UTF-8") + "&phone3=" + URLEncoder.encode(phone3, "UTF-8")
                        + "&mail=" + URLEncoder.encode(mail, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                // Java guarantees UTF-8 support, so this handler is not expected to run.
                e1.printStackTrace();
            }


            // requestUrl is assigned before this loop because the first image's UploadTask reads it
            // when it runs.
            if (fragment.selectedImages != null) {
                // currentImage and imagePath are overwritten on each pass; each thread receives
                // its own path as an argument, so later writes do not change earlier tasks.
                for (int i = 0; i < fragment.selectedImages.size(); i++) {

                    fragment.currentImage = (Image) fragment.selectedImages.get(i);
                    fragment.imagePath = fragment.currentImage.path;
                    fragment.uploadImage(fragment.imagePath);
                }

                // Shown after all threads have started; it cannot be cancelled by the user, and
                // UploadTask dismisses it when an upload fails.
                fragment.progressDialog.show();


            }


        }

    }
}
