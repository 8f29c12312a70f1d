// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, c_2 listener) {
        if (listener != null) listener.a(b_2.NO_AD_SERVICE);
    }
}
