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

/**
 * Builds a CoordinatorLayout holding an AppBarLayout whose only child is a 360dp frame: the card
 * header with a 56dp toolbar drawn over it, scrolling away until the frame's 56dp minimum height
 * is left. One HeaderLayoutManager, set on the header before any layout reads it and registered
 * for the app bar's offsets, holds everything the public methods add or read.
 */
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

    public void setItemTransformer(ItemTransformer transformer) {
        layoutManager.transformer = transformer;
    }

    public void addHeaderChangeStateListener(HeaderLayoutManager.HeaderChangeStateListener listener) {
        layoutManager.stateListeners.add(listener);
    }

    public void addItemChangeListener(HeaderLayoutManager.ItemChangeListener listener) {
        layoutManager.changeListeners.add(listener);
    }

    public void addItemClickListener(HeaderLayoutManager.ItemClickListener listener) {
        layoutManager.clickListeners.add(listener);
    }

    public void addItemDecoration(HeaderLayoutManager.ItemDecoration decoration) {
        layoutManager.decorations.add(decoration);
    }

    public void addHeaderChangeListener(HeaderLayoutManager.HeaderChangeListener listener) {
        layoutManager.offsetListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        layoutManager.moveTo(position);
    }

    public void expand() {
        layoutManager.appBar.setExpanded(true);
    }

    /** The card the header stands on, -1 while none was chosen. */
    public int getAnchorPos() {
        return layoutManager.anchorPos;
    }
}
