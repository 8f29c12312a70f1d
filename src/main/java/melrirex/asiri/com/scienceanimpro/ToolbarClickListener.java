package melrirex.asiri.com.scienceanimpro;

import android.view.View;

import com.ramotion.navigationtoolbar.NavigationToolBarLayout;

final class ToolbarClickListener implements View.OnClickListener {
   final MainActivity activity;
   final NavigationToolBarLayout toolbarLayout;

   @Override
   public final void onClick(View it) {
      // Does nothing unless the arrow shows and a real anchor exists, meaning not -1.
      if (!MainActivity.getArrowShown(this.activity)) {
         return;
      } else {
         int pos = this.toolbarLayout.getAnchorPos();
         if (pos == -1) {
            return;
         } else {
            // At the collapsed position it calls expand(); anywhere else it scrolls to the collapsed
            // position.
            if (pos == MainActivity.getCollapsedPosition(this.activity)) {
               this.toolbarLayout.expand();
            } else {
               this.toolbarLayout.scrollToPosition(MainActivity.getCollapsedPosition(this.activity));
            }

         }
      }
   }

   ToolbarClickListener(MainActivity activity, NavigationToolBarLayout toolbarLayout) {
      this.activity = activity;
      this.toolbarLayout = toolbarLayout;
   }
}
