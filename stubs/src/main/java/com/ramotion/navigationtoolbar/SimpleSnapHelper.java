// Stand-in for the header navigation library com.ramotion.navigationtoolbar: the snap helper.
package com.ramotion.navigationtoolbar;

import com.google.android.material.appbar.AppBarLayout;

public class SimpleSnapHelper {
    /** Makes the header settle either expanded or collapsed. */
    public void attach(NavigationToolBarLayout layout) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layout.headerFrame.getLayoutParams();
        params.setScrollFlags(params.getScrollFlags() | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
    }
}
