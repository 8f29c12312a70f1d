/*
 * Serves one section's items. The count is read once from the section list at construction, and
 * getItem picks an avatar, user name and status from HeaderContentProvider's arrays.
 */
package melrirex.asiri.com.scienceanimpro;

public final class SectionItemList implements DataSet {
   private final int size;
   final int sectionIndex;
   final SectionProviderImpl provider;

   @Override
   public int getCount() {
      return this.size;
   }

   @Override
   public DataSet.ItemData getItem(int index) {
      // Section starts lie itemsPerSection apart: section 2 and index 3 with 5 per section give
      // position 13, and with 4 avatars the avatar is 13 % 4 = 1.
      int position = this.sectionIndex * this.provider.getItemsPerSection() + index;
      return new DataSet.ItemData(HeaderContentProvider.access$getAvatars(this.provider.arrays)[position % HeaderContentProvider.access$getAvatars(this.provider.arrays).length], HeaderContentProvider.access$getUserNames(this.provider.arrays)[position % HeaderContentProvider.access$getUserNames(this.provider.arrays).length], HeaderContentProvider.access$getStatuses(this.provider.arrays)[position % HeaderContentProvider.access$getStatuses(this.provider.arrays).length]);
   }

   SectionItemList(SectionProviderImpl provider, int sectionIndex) {
      this.provider = provider;
      this.sectionIndex = sectionIndex;
      this.size = this.provider.arrays.getSectionList().getSection(this.sectionIndex).getSize();
   }
}
