// Stand-in for the header navigation library com.ramotion.navigationtoolbar: follows the app bar's offset
// and tells the listeners, the decorations and the item transformer.
package com.ramotion.navigationtoolbar;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class HeaderLayoutManager implements AppBarLayout.OnOffsetChangedListener {
    /** Header offset listener. */
    public interface c_2 {
        void a(HeaderLayoutManager layoutManager, HeaderLayout header, int offset);
    }

    /** Header state listener. */
    public abstract static class d_2 {
        /** The header has collapsed onto a card. */
        public void b() {
        }

        /** The header has expanded. */
        public void c() {
        }
    }

    /** Item change listener. */
    public interface g_2 {
        void a(int position);
    }

    /** Item click listener. */
    public interface h_2 {
        void a(HeaderLayout.h_2 viewHolder);
    }

    /** Card decoration. */
    public interface i_2 {
        void a(Rect outRect, HeaderLayout.h_2 viewHolder);
    }

    final List<c_2> offsetListeners = new ArrayList<>();
    final List<d_2> stateListeners = new ArrayList<>();
    final List<g_2> changeListeners = new ArrayList<>();
    final List<h_2> clickListeners = new ArrayList<>();
    final List<i_2> decorations = new ArrayList<>();
    final HeaderLayout header;
    final AppBarLayout appBar;
    private final View toolBar;
    a_2 transformer;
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

    void onCardClick(HeaderLayout.h_2 holder) {
        moveTo(holder.a());
        appBar.setExpanded(false);
        for (h_2 listener : clickListeners) listener.a(holder);
    }

    void moveTo(int position) {
        anchorPos = position;
        header.requestLayout();
        for (g_2 listener : changeListeners) listener.a(position);
    }

    void transform() {
        if (transformer != null) transformer.c(this, header, header.getCurrentPosition());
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
        for (c_2 listener : offsetListeners) listener.a(this, header, header.getHeight() + verticalOffset);
        if (ratio == 0f && !collapsed) {
            collapsed = true;
            for (d_2 listener : stateListeners) listener.b();
        } else if (ratio == 1f && collapsed) {
            collapsed = false;
            for (d_2 listener : stateListeners) listener.c();
        }
        header.requestLayout();
    }
}
