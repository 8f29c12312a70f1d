// Stand-in for the header navigation library com.ramotion.navigationtoolbar, which no registry serves:
// a CoordinatorLayout holding an AppBarLayout with the header of cards and a Toolbar, under the names the app calls.
package com.ramotion.navigationtoolbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NavigationToolBarLayout extends CoordinatorLayout {
    final FrameLayout headerFrame;
    private final Toolbar toolBar;
    private final HeaderLayoutManager layoutManager;

    public NavigationToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        AppBarLayout appBar = new AppBarLayout(context);
        headerFrame = new FrameLayout(context);
        headerFrame.setBackgroundColor(Color.DKGRAY);
        headerFrame.setMinimumHeight((int) (56 * dp));
        toolBar = new Toolbar(context);
        HeaderLayout header = new HeaderLayout(context);
        layoutManager = new HeaderLayoutManager(header, appBar, toolBar);
        header.manager = layoutManager;
        headerFrame.addView(header);
        headerFrame.addView(toolBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * dp)));
        AppBarLayout.LayoutParams frameParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (360 * dp));
        frameParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBar.addView(headerFrame, frameParams);
        appBar.addOnOffsetChangedListener(layoutManager);
        addView(appBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    public void setAdapter(HeaderLayout.Adapter<?> adapter) {
        layoutManager.header.setAdapter(adapter);
    }

    public void setItemTransformer(a_2 transformer) {
        layoutManager.transformer = transformer;
    }

    /** Header state listener: b() when the header has collapsed onto a card, c() when it has expanded. */
    public void a(HeaderLayoutManager.d_2 listener) {
        layoutManager.stateListeners.add(listener);
    }

    /** Item change listener. */
    public void a(HeaderLayoutManager.g_2 listener) {
        layoutManager.changeListeners.add(listener);
    }

    /** Item click listener. */
    public void a(HeaderLayoutManager.h_2 listener) {
        layoutManager.clickListeners.add(listener);
    }

    /** Card decoration. */
    public void a(HeaderLayoutManager.i_2 decoration) {
        layoutManager.decorations.add(decoration);
    }

    /** Header offset listener. */
    public void a(HeaderLayoutManager.c_2 listener) {
        layoutManager.offsetListeners.add(listener);
    }

    /** Moves the header to the card at position. */
    public void b(int position) {
        layoutManager.moveTo(position);
    }

    /** Expands the header. */
    public void e() {
        layoutManager.appBar.setExpanded(true);
    }

    /** The card the header stands on, -1 while none was chosen. */
    public int getAnchorPos() {
        return layoutManager.anchorPos;
    }
}
