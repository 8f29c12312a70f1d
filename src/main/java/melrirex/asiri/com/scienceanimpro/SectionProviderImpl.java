/*
 * Creates a new SectionItemList for each requested section, all sharing the HeaderContentProvider
 * arrays.
 */
package melrirex.asiri.com.scienceanimpro;

public final class SectionProviderImpl implements DataSetProvider {
   private final int itemsPerSection;
   final HeaderContentProvider arrays;

   public final int getItemsPerSection() {
      return this.itemsPerSection;
   }

   @Override
   public SectionItemList getDataSet(int sectionIndex) {
      return new SectionItemList(this, sectionIndex);
   }

   SectionProviderImpl(HeaderContentProvider arrays) {
      this.arrays = arrays;
      // The stride between the sections' starting positions in SectionItemList.getItem.
      this.itemsPerSection = 5;
   }
}
