/*
 * Attached to a FloatingActionButton inside a CoordinatorLayout, this behavior registers every
 * AppBarLayout as a dependency and re-evaluates the button's visibility in two places. On each
 * layout pass it uses the first AppBarLayout dependency found, and it re-evaluates again whenever
 * a dependency moves. Both paths go through updateButtonVisibility, which compares the
 * dependency's bottom with the halfScreenHeight fixed at construction.
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides or shows the button by where the app bar's bottom edge sits. It calls show() at or above the
 * screen midpoint, otherwise hide().
 */
public final class FABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
   /**
    * Half the display height in pixels at construction, by integer division, so 1921 gives 960; it
    * stays fixed for this object's lifetime.
    */
   private final int halfScreenHeight;

   private final void updateButtonVisibility(View dependency, FloatingActionButton child) {
      // A bottom exactly at the midpoint counts as the upper half and shows the button.
      boolean dependencyInUpperHalf = dependency.getBottom() <= this.halfScreenHeight;
      if (dependencyInUpperHalf) {
         child.show();
      } else {
         child.hide();
      }

   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, FloatingActionButton child, int layoutDirection) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(child, "child");
      List<View> dependencies = parent.getDependencies(child);
      Intrinsics.checkNotNullExpressionValue(dependencies, "parent.getDependencies(child)");
      int i = 0;

      int count;
      for(count = dependencies.size(); i < count; ++i) {
         View dependency = dependencies.get(i);
         if (dependency instanceof AppBarLayout) {
            this.updateButtonVisibility(dependency, child);
            // Stops at the first AppBarLayout, so only one is checked per layout pass.
            break;
         }
      }

      // The default layout still runs, so visibility changes never replace normal placement.
      return super.onLayoutChild(parent, child, layoutDirection);
   }

   @Override
   public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(child, "child");
      Intrinsics.checkNotNullParameter(dependency, "dependency");
      return dependency instanceof AppBarLayout;
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(child, "child");
      Intrinsics.checkNotNullParameter(dependency, "dependency");
      this.updateButtonVisibility(dependency, child);
      // Returns false because only visibility changes here, not the child's size or position.
      return false;
   }

   /**
    * This two-argument constructor lets the behavior be created from a layout's XML attributes;
    * attrs must be non-null or the check throws.
    */
   public FABBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      this.halfScreenHeight = resources.getDisplayMetrics().heightPixels / 2;
   }
}
