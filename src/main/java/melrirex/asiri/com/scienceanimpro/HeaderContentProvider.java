/*
 * Holds the fixed content of the header cards (titles, gradients, backgrounds) and of the lessons
 * (HTML file names, avatars, a subject per lesson), and hands it out through a new provider built
 * over this instance on every call. The arrays differ in length: four titles, ten lessons, five
 * avatars. The lessons are also cut into sections of five.
 */
package melrirex.asiri.com.scienceanimpro;

/**
 * Content of the header cards and of the lesson pages. The providers index each array modulo its
 * own length.
 */
public final class HeaderContentProvider {
   private final String[] titles = {"Chemistry", "Physics", "Biology", "Earth Science"};
   private final int[] gradients = {R.drawable.gradient_dark, R.drawable.gradient_light};
   private final int[] backgrounds = {R.drawable.bg_chemistry, R.drawable.bg_physics, R.drawable.bg_biology, R.drawable.bg_earth};
   /**
    * sectionList takes its count from this array at construction; that works only because field
    * initialisers run in order and this one comes first.
    */
   private final String[] userNames = {"acid-base_en.html", "atomic-structure_en.html", "chemical-reactions_en.html", "states-of-matter_en.html", "periodic-table_en.html",
           "electric-circuits_en.html", "magnetism_en.html", "newtons-laws_en.html", "light-refraction_en.html", "sound-waves_en.html"};
   private final int[] avatars = {R.drawable.avatar_red, R.drawable.avatar_blue, R.drawable.avatar_green, R.drawable.avatar_orange, R.drawable.avatar_purple};
   private final String[] statuses = {"Chemistry", "Chemistry", "Chemistry", "Chemistry", "Chemistry", "Physics", "Physics", "Physics", "Physics", "Physics"};
   // Lessons are grouped five to a section, the stride SectionProviderImpl walks them by.
   private final SectionList sectionList = new SectionList(userNames.length, 5);

   public ItemProvider headerData() {
      return new ArrayItemProvider(this);
   }

   public DataSetProvider pagerData() {
      return new SectionProviderImpl(this);
   }

   public SectionList getSectionList() {
      return sectionList;
   }

   /**
    * These accessors return the provider's own arrays, not copies, so a write through one is seen
    * by every provider built over this instance.
    */
   public static String[] access$getTitles(HeaderContentProvider provider) {
      return provider.titles;
   }

   public static int[] access$getGradients(HeaderContentProvider provider) {
      return provider.gradients;
   }

   public static int[] access$getBackgrounds(HeaderContentProvider provider) {
      return provider.backgrounds;
   }

   public static String[] access$getUserNames(HeaderContentProvider provider) {
      return provider.userNames;
   }

   public static int[] access$getAvatars(HeaderContentProvider provider) {
      return provider.avatars;
   }

   public static String[] access$getStatuses(HeaderContentProvider provider) {
      return provider.statuses;
   }

   /**
    * The lessons cut into sections of sectionSize; a page index past the last section wraps around,
    * as the lesson positions do.
    */
   public static final class SectionList {
      private final Section[] sections;

      SectionList(int lessonCount, int sectionSize) {
         // Rounds up: 10 lessons in fives give 2 full sections; 11 would give 3, the last holding
         // min(5, 11 - 10) = 1. sectionSize must be positive.
         sections = new Section[(lessonCount + sectionSize - 1) / sectionSize];
         for (int i = 0; i < sections.length; i++) {
            sections[i] = new Section(Math.min(sectionSize, lessonCount - i * sectionSize));
         }
      }

      public Section getSection(int index) {
         // Index 7 with 2 sections gives section 1; a negative index leaves a negative remainder
         // and throws ArrayIndexOutOfBoundsException.
         return sections[index % sections.length];
      }
   }

   public static final class Section {
      private final int size;

      Section(int size) {
         this.size = size;
      }

      public int getSize() {
         return size;
      }
   }
}
