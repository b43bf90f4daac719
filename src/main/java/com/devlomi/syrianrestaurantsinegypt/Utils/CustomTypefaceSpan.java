/*
 * Span that draws its text range in a given Typeface object rather than a font family name. Both
 * the draw pass and the measure pass run applyTypeface, so measured widths match the drawn glyphs.
 */
package com.devlomi.syrianrestaurantsinegypt.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class  CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String name, Typeface typeface) {
        super(name);
        this.typeface = typeface;
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface old = paint.getTypeface();

        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // Styles that the paint's old typeface had but the new one lacks are faked. For example,
        // old BOLD_ITALIC (3) over new BOLD (1) gives 3 & ~1 = 2, so only italic is simulated with
        // a -0.25 skew. A null old typeface counts as style 0, so nothing is faked.
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

            paint.setTypeface(typeface);

    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
