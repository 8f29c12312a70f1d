package melrirex.asiri.com.scienceanimpro;

import android.view.View;

import com.ramotion.navigationtoolbar.NavigationToolBarLayout;

final class ToolbarClickListener implements View.OnClickListener {
   final MainActivity activity;
   final NavigationToolBarLayout toolbarLayout;

   @Override
   public final void onClick(View it) {
      // Does nothing unless ads are enabled and a real anchor exists, meaning not -1.
      if (!MainActivity.getAdsEnabled(this.activity)) {
         return;
      } else {
         int pos = this.toolbarLayout.getAnchorPos();
         if (pos == -1) {
            return;
         } else {
            // At the pending position it calls expand(); anywhere else it calls scrollToPosition() with the pending
            // position.
            if (pos == MainActivity.getPendingPoints(this.activity)) {
               this.toolbarLayout.expand();
            } else {
               this.toolbarLayout.scrollToPosition(MainActivity.getPendingPoints(this.activity));
            }

         }
      }
   }

   ToolbarClickListener(MainActivity activity, NavigationToolBarLayout toolbarLayout) {
      this.activity = activity;
      this.toolbarLayout = toolbarLayout;
   }
}
