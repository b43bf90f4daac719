package com.darsh.multipleimageselect.a;

import android.view.View;
import android.widget.ImageView;

/**
 * Holder for one image cell's views, kept in the view tag so a recycled view skips findViewById.
 */
class g {
    /**
     * Plain public fields; the holder itself never sets them.
     */
    public ImageView imageView;
    public View view;
}
