package melrirex.asiri.com.scienceanimpro;

import android.animation.ObjectAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.ramotion.navigationtoolbar.HeaderLayoutManager;
import com.ramotion.navigationtoolbar.NavigationToolBarLayout;

public final class HeaderStateListener extends HeaderLayoutManager.HeaderChangeStateListener {
   final DrawerArrowDrawable progressView;
   final NavigationToolBarLayout toolbarLayout;
   final MainActivity activity;

   private final void onProgressChanged(float progress) {
      ObjectAnimator.ofFloat(progressView, "progress", new float[]{progress}).start();
      boolean fullProgress = progress == 1.0F;
      // Ads are enabled only when the progress is exactly 1.0, that is, on onCollapsed().
      MainActivity.setAdsEnabled(activity, fullProgress);
      if (MainActivity.getAdsEnabled(activity)) {
         // The pending points are updated only while ads are enabled; otherwise the old value
         // stays.
         MainActivity.setPendingPoints(activity, toolbarLayout.getAnchorPos());
      }

   }

   @Override
   public void onCollapsed() {
      this.onProgressChanged(1.0F);
   }

   @Override
   public void onExpanded() {
      this.onProgressChanged(0.0F);
   }

   HeaderStateListener(MainActivity activity, DrawerArrowDrawable progressView, NavigationToolBarLayout toolbarLayout) {
      super();
      this.activity = activity;
      this.progressView = progressView;
      this.toolbarLayout = toolbarLayout;
   }
}
