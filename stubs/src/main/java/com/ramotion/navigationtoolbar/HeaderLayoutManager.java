// Stand-in for the header navigation library com.ramotion.navigationtoolbar: follows the app bar's offset
// and tells the listeners, the decorations and the item transformer.
package com.ramotion.navigationtoolbar;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class HeaderLayoutManager implements AppBarLayout.OnOffsetChangedListener {
    public interface HeaderChangeListener {
        void onHeaderChanged(HeaderLayoutManager layoutManager, HeaderLayout header, int offset);
    }

    public abstract static class HeaderChangeStateListener {
        /** The header has collapsed onto a card. */
        public void onCollapsed() {
        }

        public void onExpanded() {
        }
    }

    public interface ItemChangeListener {
        void onItemChanged(int position);
    }

    public interface ItemClickListener {
        void onItemClicked(HeaderLayout.ViewHolder viewHolder);
    }

    public interface ItemDecoration {
        void getItemOffsets(Rect outRect, HeaderLayout.ViewHolder viewHolder);
    }

    final List<HeaderChangeListener> offsetListeners = new ArrayList<>();
    final List<HeaderChangeStateListener> stateListeners = new ArrayList<>();
    final List<ItemChangeListener> changeListeners = new ArrayList<>();
    final List<ItemClickListener> clickListeners = new ArrayList<>();
    final List<ItemDecoration> decorations = new ArrayList<>();
    final HeaderLayout header;
    final AppBarLayout appBar;
    private final View toolBar;
    ItemTransformer transformer;
    int anchorPos = -1;
    /** 1 expanded, 0 collapsed. */
    float ratio = 1f;
    private boolean collapsed;
    private int lastOffset = Integer.MIN_VALUE;
    /** How much of the header's top the collapsing app bar hides. */
    int hiddenTop;

    HeaderLayoutManager(HeaderLayout header, AppBarLayout appBar, View toolBar) {
        this.header = header;
        this.appBar = appBar;
        this.toolBar = toolBar;
    }

    void onCardClick(HeaderLayout.ViewHolder holder) {
        moveTo(holder.getPosition());
        appBar.setExpanded(false);
        for (ItemClickListener listener : clickListeners) listener.onItemClicked(holder);
    }

    void moveTo(int position) {
        anchorPos = position;
        header.requestLayout();
        for (ItemChangeListener listener : changeListeners) listener.onItemChanged(position);
    }

    void transform() {
        if (transformer != null) transformer.onHeaderChanged(this, header, header.getCurrentPosition());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // the app bar reports its offset on every layout: only a change is news
        if (verticalOffset == lastOffset) return;
        lastOffset = verticalOffset;
        // keeps the toolbar and the cards pinned to what shows of the header
        hiddenTop = -verticalOffset;
        toolBar.setTranslationY(hiddenTop);
        int range = appBarLayout.getTotalScrollRange();
        ratio = range == 0 ? 1f : 1f + (float) verticalOffset / range;
        for (HeaderChangeListener listener : offsetListeners) listener.onHeaderChanged(this, header, header.getHeight() + verticalOffset);
        if (ratio == 0f && !collapsed) {
            collapsed = true;
            for (HeaderChangeStateListener listener : stateListeners) listener.onCollapsed();
        } else if (ratio == 1f && collapsed) {
            collapsed = false;
            for (HeaderChangeStateListener listener : stateListeners) listener.onExpanded();
        }
        header.requestLayout();
    }
}
