package melrirex.asiri.com.scienceanimpro;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import h.c.b.g_2;

/**
 * Hides or shows the button by where the app bar's bottom edge sits. It calls d() at or above the
 * screen midpoint, otherwise b().
 */
public final class FABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
   private final int halfScreenHeight;

   private final void updateButtonVisibility(View dependency, FloatingActionButton child) {
      // The test uses <=, so a bottom edge exactly on the midpoint counts as the upper half.
      boolean dependencyInUpperHalf = dependency.getBottom() <= this.halfScreenHeight;
      if (dependencyInUpperHalf) {
         child.d();
      } else {
         child.b();
      }

   }

   @Override
   public boolean a(CoordinatorLayout parent, FloatingActionButton child, int layoutDirection) {
      g_2.b(parent, "parent");
      g_2.b(child, "child");
      List<View> dependencies = parent.b(child);
      g_2.a(dependencies, "parent.getDependencies(child)");
      int i = 0;

      int count;
      // Only the first AppBarLayout among the dependencies is used.
      for(count = dependencies.size(); i < count; ++i) {
         View dependency = dependencies.get(i);
         if (dependency instanceof AppBarLayout) {
            this.updateButtonVisibility(dependency, child);
            break;
         }
      }

      return super.a(parent, child, layoutDirection);
   }

   @Override
   public boolean a(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      g_2.b(parent, "parent");
      g_2.b(child, "child");
      g_2.b(dependency, "dependency");
      // Only AppBarLayout views are treated as dependencies.
      return dependency instanceof AppBarLayout;
   }

   @Override
   public boolean b(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      g_2.b(parent, "parent");
      g_2.b(child, "child");
      g_2.b(dependency, "dependency");
      this.updateButtonVisibility(dependency, child);
      // This only toggles visibility and always returns false.
      return false;
   }

   public FABBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
      g_2.b(context, "context");
      g_2.b(attrs, "attrs");
      Resources resources = context.getResources();
      g_2.a(resources, "context.resources");
      // Integer division rounds down, so a height of 1921 gives 960. The value is read once at
      // construction.
      this.halfScreenHeight = resources.getDisplayMetrics().heightPixels / 2;
   }
}
