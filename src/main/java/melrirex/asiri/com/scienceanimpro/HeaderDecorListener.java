/*
 * Header decoration whose bottom inset follows how far the header is expanded. onHeaderChanged
 * recomputes bottomOffset, and getItemOffsets applies it as the bottom inset of each header item.
 * The inset starts at the full decor_bottom dimension until the first change callback arrives. The
 * object must be registered both as the decoration and as the change listener for the inset to
 * move.
 */
package melrirex.asiri.com.scienceanimpro;

import android.graphics.Rect;

import com.ramotion.navigationtoolbar.HeaderLayout;
import com.ramotion.navigationtoolbar.HeaderLayoutManager;

public final class HeaderDecorListener implements HeaderLayoutManager.ItemDecoration,
        HeaderLayoutManager.HeaderChangeListener {

    final MainActivity activity;

    private final int bottomDecorSize;
    private int bottomOffset;

    HeaderDecorListener(MainActivity activity) {
        this.activity = activity;
        bottomDecorSize = this.activity.getResources().getDimensionPixelSize(R.dimen.decor_bottom);
        bottomOffset = bottomDecorSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, HeaderLayout.ViewHolder viewHolder) {
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onHeaderChanged(HeaderLayoutManager layoutManager, HeaderLayout header, int offset) {
        // Grows the bottom decoration from zero at half the header height to full size at full height
        float ratio = (float) offset / header.getHeight();
        // Example: a 400 px header at offset 300 gives ratio 0.75 and alpha (0.75-0.5)/0.5 = 0.5,
        // so a 20 px decor yields ceil(10) = 10 px; any offset up to 200 yields 0.
        float alpha = (Math.max(0f, ratio - 0.5f)) / 0.5f;
        bottomOffset = (int) Math.ceil(bottomDecorSize * alpha);
    }
}
