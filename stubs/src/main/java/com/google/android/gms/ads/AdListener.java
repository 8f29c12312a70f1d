// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdFailedToLoad(int errorCode) {}
}
