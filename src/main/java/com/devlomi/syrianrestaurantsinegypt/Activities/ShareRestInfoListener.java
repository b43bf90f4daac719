/*
 * Builds a plain-text description of the restaurant, in Arabic, and offers it through a share
 * chooser. Numbers 2 and 3 are added only when their view text parses to a nonzero int, and the
 * optional lines are kept in RestInfo's phone2Text and phone3Text fields.
 */
package com.devlomi.syrianrestaurantsinegypt.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.R;

class ShareRestInfoListener implements View.OnClickListener {
    final RestInfo restInfo;
    final TextView restPhone2;
    final String phone2;
    final TextView restPhone3;
    final String phone3;
    final String name;
    final String phone1;

    ShareRestInfoListener(RestInfo restInfo, TextView restPhone2, String phone2, TextView restPhone3, String phone3, String name, String phone1) {
        this.restInfo = restInfo;
        this.restPhone2 = restPhone2;
        this.phone2 = phone2;
        this.restPhone3 = restPhone3;
        this.phone3 = phone3;
        this.name = name;
        this.phone1 = phone1;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);


        // A "0" number yields an empty string, so its label and value drop out; each kept fragment
        // ends with a newline so the lines stay separate.
        if (Integer.parseInt(restPhone2.getText().toString()) != 0) {
            restInfo.phone2Text = "الرقم الثاني" + "\n" + phone2 + "\n";
        } else {
            restInfo.phone2Text = "";
        }

        if (Integer.parseInt(restPhone3.getText().toString()) != 0) {
            restInfo.phone3Text = "الرقم الثالث" + "\n" + phone3 + "\n";

        } else {
            restInfo.phone3Text = "";

        }
        // The message order is the name line, the first-number label, phone1, the optional numbers
        // 2 and 3, then a fixed closing line.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "مطعم " + name + "\n" + "الرقم الأول" + "\n" + phone1 + "\n" + restInfo.phone2Text + restInfo.phone3Text
                        + "تمت مشاركة المطعم عبر تطبيق مطاعم سورية في مصر");

        shareIntent.setType("text/plain");
        restInfo.startActivity(Intent.createChooser(shareIntent, restInfo.getResources().getString(R.string.share_rest_info)));
    }
}
