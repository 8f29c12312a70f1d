// Stand-in for the header navigation library com.ramotion.navigationtoolbar: the row of cards in the header.
package com.ramotion.navigationtoolbar;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class HeaderLayout extends ViewGroup {
    HeaderLayoutManager manager;

    HeaderLayout(Context context) {
        super(context);
    }

    /** Holder of one card. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The card's adapter position. */
        public final int getPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /** The holder of a card view. */
    public static ViewHolder getChildViewHolder(View card) {
        return (ViewHolder) card.getTag();
    }

    <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(card -> manager.onCardClick(holder));
            addView(holder.itemView);
        }
    }

    /** The card at the left edge: the anchor, or the first while none was chosen. */
    int getCurrentPosition() {
        return Math.max(manager.anchorPos, 0);
    }

    private Rect decoration(View card) {
        Rect outRect = new Rect();
        for (HeaderLayoutManager.ItemDecoration decoration : manager.decorations) decoration.getItemOffsets(outRect, getChildViewHolder(card));
        return outRect;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec) - manager.hiddenTop;
        for (int i = 0; i < getChildCount(); i++) {
            Rect outRect = decoration(getChildAt(i));
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - outRect.left - outRect.right), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - outRect.top - outRect.bottom), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, MeasureSpec.getSize(heightSpec));
    }

    /** One card a header width, the current card at the left edge, each filling what shows of the header. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            Rect outRect = decoration(card);
            int left = (i - getCurrentPosition()) * width + outRect.left;
            int top = manager.hiddenTop + outRect.top;
            card.layout(left, top, left + card.getMeasuredWidth(), top + card.getMeasuredHeight());
        }
        manager.transform();
    }
}
