/*
 * Counts finished image uploads on the fragment held by UploadTask. When the count equals the
 * number of selected images, it dismisses the progress dialog and shows a toast. For example, with
 * three images the third run brings the count to 3 and closes the dialog. A NullPointerException
 * along the way is printed and the run ends.
 */
package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.util.Log;
import android.widget.Toast;

class UploadCounterRunnable implements Runnable {
    final UploadTask parent;

    UploadCounterRunnable(UploadTask uploadTask) {
        this.parent = uploadTask;
    }

    @Override
    public void run() {
        try {
            parent.fragment.uploadCount++;
            // An equality test, so the dialog closes only on the run that brings the count exactly
            // to the number of selected images.
            if (parent.fragment.selectedImages.size() == parent.fragment.uploadCount) {
                parent.fragment.progressDialog.dismiss();
                Toast.makeText(parent.fragment.getActivity(), "تم الإرسال...\n سيتم مراجعة المعلومات وإضافة المطعم في أقرب وقت", Toast.LENGTH_SHORT).show();
            }


            Log.e("Uploaded", parent.fragment.uploadCount + "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
