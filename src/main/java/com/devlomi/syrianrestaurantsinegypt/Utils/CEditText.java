/*
 * EditText whose text is always drawn in the droidreg.ttf asset font. Every constructor calls
 * initTypeface, and both setTypeface overrides discard the typeface argument and load the asset
 * again, so XML attributes or later calls cannot swap the font. Only the style int of the
 * two-argument form is passed on.
 */
package com.devlomi.syrianrestaurantsinegypt.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class CEditText extends EditText
{
	private int	defStyle;
	private Context	context;
	private AttributeSet	attrs;

	public CEditText(Context context)
	{
		super(context);
		this.context = context;

		initTypeface();
	}

	public CEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;

		initTypeface();
	}

	public CEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		this.defStyle = defStyle;

		initTypeface();
	}


	private void initTypeface()
	{
		// getContext() works even if this runs during the super constructor, before the context
		// field is assigned.
		AssetManager am = getContext().getAssets();
		Typeface typeface = Typeface.createFromAsset(am, "droidreg.ttf");
		setTypeface(typeface);
	}

	@Override
	public void setTypeface(Typeface tf)
	{
		AssetManager am = getContext().getAssets();
		Typeface typeface = Typeface.createFromAsset(am, "droidreg.ttf");
		super.setTypeface(typeface);
	}

	@Override
	public void setTypeface(Typeface typeface, int style)
	{
		AssetManager am = getContext().getAssets();
		// The style still goes to super, so bold or italic requests are applied to the asset font.
		Typeface typeface_2 = Typeface.createFromAsset(am, "droidreg.ttf");
		super.setTypeface(typeface_2, style);
	}

}
