/*
 * Supplies header items by picking entries from three arrays held by HeaderContentProvider. Each
 * index is taken modulo each array's own length, so indexes wrap and the arrays may differ in
 * length: index 4 with 3 titles uses title 1.
 */
package melrirex.asiri.com.scienceanimpro;

public final class ArrayItemProvider implements ItemProvider {
   final HeaderContentProvider arrays;

   @Override
   public ItemProvider.ItemData getItem(int index) {
      return new ItemProvider.ItemData(HeaderContentProvider.access$getGradients(arrays)[index % HeaderContentProvider.access$getGradients(arrays).length], HeaderContentProvider.access$getBackgrounds(arrays)[index % HeaderContentProvider.access$getBackgrounds(arrays).length], HeaderContentProvider.access$getTitles(arrays)[index % HeaderContentProvider.access$getTitles(arrays).length]);
   }

   ArrayItemProvider(HeaderContentProvider arrays) {
      this.arrays = arrays;
   }
}
