/*
 * ViewPager that swallows IllegalArgumentException thrown by its own touch handling. Both the
 * intercept and touch overrides print the stack trace and return false, so the event counts as
 * neither intercepted nor consumed.
 */
package com.devlomi.syrianrestaurantsinegypt.Utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFixed extends ViewPager {

	public ViewPagerFixed(Context context) {
		super(context);
	}

	public ViewPagerFixed(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean res;
		try {
			res = super.onInterceptTouchEvent(ev);
		}
		catch (IllegalArgumentException e) {
			res = false;
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean res;
		try {
			res = super.onTouchEvent(ev);
		}
		catch (IllegalArgumentException e) {
			res = false;
			e.printStackTrace();
		}
		return res;
	}
}
