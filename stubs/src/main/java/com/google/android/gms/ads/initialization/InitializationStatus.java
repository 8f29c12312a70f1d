// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no ad service, so no fill.
package com.google.android.gms.ads.initialization;

/** Initialization status: here, always no ad service. */
public enum InitializationStatus { NO_AD_SERVICE }
