/*
 * Bridges the navigation toolbar's header to a ViewPager. When a header item is clicked, the pager
 * switches to the page at the same position, so header items and pages must share one ordering.
 */
package melrirex.asiri.com.scienceanimpro;

import androidx.viewpager.widget.ViewPager;

import com.ramotion.navigationtoolbar.HeaderLayout;
import com.ramotion.navigationtoolbar.HeaderLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderSelectionListener implements HeaderLayoutManager.ItemClickListener {
   final ViewPager viewPager;

   @Override
   public void onItemClicked(HeaderLayout.ViewHolder viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // viewHolder.getPosition() is used directly as the page index, with no range check.
      this.viewPager.setCurrentItem(viewHolder.getPosition());
   }

   HeaderSelectionListener(ViewPager viewPager) {
      super();
      this.viewPager = viewPager;
   }
}
