/*
 * Keeps the navigation toolbar in step with a ViewPager: when a page is selected, the toolbar
 * scrolls to the same index, so page order must match the toolbar's item order.
 */
package melrirex.asiri.com.scienceanimpro;

import androidx.viewpager.widget.ViewPager;

import com.ramotion.navigationtoolbar.NavigationToolBarLayout;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final NavigationToolBarLayout toolbarLayout;

    PageChangeListener(NavigationToolBarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Passes the page index unchanged to the toolbar layout's scrollToPosition.
     */
    @Override
    public void onPageSelected(int i) {
        toolbarLayout.scrollToPosition(i);
    }
}
