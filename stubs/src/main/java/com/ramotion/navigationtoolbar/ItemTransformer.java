// Stand-in for the header navigation library com.ramotion.navigationtoolbar: base of the item transformer.
package com.ramotion.navigationtoolbar;

public abstract class ItemTransformer {
    private float ratio = 1f;

    /** Called on each change of the header. */
    public void onHeaderChanged(HeaderLayoutManager layoutManager, HeaderLayout header, int position) {
        ratio = layoutManager.ratio;
    }

    /** The header's ratio from collapsed (0) to expanded (1). */
    public final float getCurrentRatio() {
        return ratio;
    }

    /** The header's ratio from expanded (0) to collapsed (1). */
    public final float getCollapsedRatio() {
        return 1f - ratio;
    }
}
