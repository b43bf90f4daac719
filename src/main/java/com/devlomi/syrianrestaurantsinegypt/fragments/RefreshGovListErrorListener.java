package com.devlomi.syrianrestaurantsinegypt.fragments;

import com.a.a.ac;
import com.a.a.w;

/**
 * Refresh failures for governorates are silent; the restaurants error listener shows the toast.
 */
class RefreshGovListErrorListener implements w {
    final RefreshListener parent;

    RefreshGovListErrorListener(RefreshListener refreshListener) {
        this.parent = refreshListener;
    }

    @Override
    public void a(ac error) {
    }
}
