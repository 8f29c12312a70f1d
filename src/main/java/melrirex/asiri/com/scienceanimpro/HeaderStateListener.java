package melrirex.asiri.com.scienceanimpro;

import android.animation.ObjectAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.ramotion.navigationtoolbar.HeaderLayoutManager;
import com.ramotion.navigationtoolbar.NavigationToolBarLayout;

public final class HeaderStateListener extends HeaderLayoutManager.HeaderChangeStateListener {
   final DrawerArrowDrawable arrowDrawable;
   final NavigationToolBarLayout toolbarLayout;
   final MainActivity activity;

   private final void onProgressChanged(float progress) {
      ObjectAnimator.ofFloat(arrowDrawable, "progress", new float[]{progress}).start();
      boolean arrowShown = progress == 1.0F;
      // The arrow shows only when the progress is exactly 1.0, that is, on onCollapsed().
      MainActivity.setArrowShown(activity, arrowShown);
      if (MainActivity.getArrowShown(activity)) {
         // The collapsed position is updated only while the arrow shows; otherwise the old value
         // stays.
         MainActivity.setCollapsedPosition(activity, toolbarLayout.getAnchorPos());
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

   HeaderStateListener(MainActivity activity, DrawerArrowDrawable arrowDrawable, NavigationToolBarLayout toolbarLayout) {
      super();
      this.activity = activity;
      this.arrowDrawable = arrowDrawable;
      this.toolbarLayout = toolbarLayout;
   }
}
