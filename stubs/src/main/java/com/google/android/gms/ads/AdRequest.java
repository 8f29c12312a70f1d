// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads;

public final class AdRequest {
    static final int NO_FILL = 3; // error code that answers every load here

    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
