// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads.e;

public interface c_2 {
    void a(b_2 status);
}
