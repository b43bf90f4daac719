/*
 * Caches one grid cell's image and text views so a recycled cell can reuse them through its view
 * tag.
 */
package com.darsh.multipleimageselect.a;

import android.widget.ImageView;
import android.widget.TextView;

class c {
    public ImageView imageView;
    public TextView textView;
}
