// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads.e;

/** Initialization status: here, always no ad service. */
public enum b_2 { NO_AD_SERVICE }
