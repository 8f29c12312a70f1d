/*
 * Declares the lookup that maps an item index to its display data, and ItemData, the immutable
 * value returned: two ints and a non-null title, with value-based equality.
 */
package melrirex.asiri.com.scienceanimpro;

import kotlin.jvm.internal.Intrinsics;

public interface ItemProvider {
   ItemProvider.ItemData getItem(int index);

   public static final class ItemData {
      private final int gradient;
      private final int background;
      private final String title;

      public final int getBackground() {
         return this.background;
      }

      public final int getGradient() {
         return this.gradient;
      }

      public final String getTitle() {
         return this.title;
      }

      /**
       * title is checked non-null and throws on null; the ints are stored as given.
       */
      public ItemData(int gradient, int background, String title) {
         Intrinsics.checkNotNullParameter(title, "title");
         this.gradient = gradient;
         this.background = background;
         this.title = title;
      }

      @Override
      public boolean equals(Object that) {
         if (this != that) {
            if (that instanceof ItemProvider.ItemData) {
               ItemProvider.ItemData other = (ItemProvider.ItemData)that;
               // Equal only when all three fields match, with title compared by content.
               if (this.gradient == other.gradient && this.background == other.background && Intrinsics.areEqual(this.title, other.title)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int hashCode = this.gradient;
         // Combines the fields with multiplier 31: gradient 1, background 2 and a title hash h
         // give (1 * 31 + 2) * 31 + h = 1023 + h, so equal items hash alike.
         hashCode = hashCode * 31 + this.background;
         String title = this.title;
         int result = hashCode * 31 + (title != null ? title.hashCode() : 0);
         return result;
      }

      @Override
      public String toString() {
         return "ItemData(gradient=" + this.gradient + ", background=" + this.background + ", title=" + this.title + ")";
      }
   }
}
