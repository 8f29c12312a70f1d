/*
 * Keeps the ViewPager in step with the navigation header: whenever the header's current item
 * changes, the pager moves to the same position.
 */
package melrirex.asiri.com.scienceanimpro;

import androidx.viewpager.widget.ViewPager;

import com.ramotion.navigationtoolbar.HeaderLayoutManager;

public final class PageSelectionListener implements HeaderLayoutManager.ItemChangeListener {
   final ViewPager viewPager;
   final MainActivity activity;

   @Override
   public void onItemChanged(int position) {
      this.viewPager.setCurrentItem(position);
   }

   PageSelectionListener(MainActivity activity, ViewPager viewPager) {
      super();
      this.activity = activity;
      this.viewPager = viewPager;
   }
}
