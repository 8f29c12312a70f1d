// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {} // closed
    public void d() {} // opened
    public void n() {} // clicked
    public void onAdFailedToLoad(int errorCode) {}
}
