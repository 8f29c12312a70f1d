package melrirex.asiri.com.scienceanimpro;

import androidx.viewpager.widget.ViewPager;

import com.ramotion.navigationtoolbar.HeaderLayout;
import com.ramotion.navigationtoolbar.HeaderLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderSelectionListener implements HeaderLayoutManager.h_2 {
   final ViewPager viewPager;

   @Override
   public void a(HeaderLayout.h_2 viewHolder) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // viewHolder.a() is used directly as the page index, with no range check.
      this.viewPager.setCurrentItem(viewHolder.a());
   }

   HeaderSelectionListener(ViewPager viewPager) {
      super();
      this.viewPager = viewPager;
   }
}
