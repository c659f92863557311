/*
 * Lays out every shown card centred at full size, then scales it down and lowers it by its
 * distance from the top card. Every layout pass detaches all views first and rebuilds the stack
 * from the list.
 */
package com.example.wx100_13.tools;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stacks the last few items as cards: the list's last item on top, each card below a little smaller
 * and lower.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {

    public SwipeCardLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // Only the last MAX_SHOW_COUNT positions are shown: 10 items give positions 6 to 9, 2
        // items give 0 and 1, and no items give no views. Adding them in ascending order puts the
        // last item on top.
        for (int position = Math.max(0, itemCount - CardConfig.MAX_SHOW_COUNT); position < itemCount; position++) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int left = (getWidth() - getDecoratedMeasuredWidth(card)) / 2;
            int top = (getHeight() - getDecoratedMeasuredHeight(card)) / 2;
            layoutDecorated(card, left, top, left + getDecoratedMeasuredWidth(card), top + getDecoratedMeasuredHeight(card));
            // A card thrown off earlier comes back in place.
            card.setTranslationX(0);
            // Rotation is cleared for the same reason as the sideways offset.
            card.setRotation(0);
            // Level 0 is the top card at full size; level 3 is drawn at 0.85 scale and 3 *
            // TRANS_Y_GAP lower.
            int level = itemCount - 1 - position;
            card.setScaleX(1 - CardConfig.SCALE_GAP * level);
            card.setScaleY(1 - CardConfig.SCALE_GAP * level);
            card.setTranslationY(CardConfig.TRANS_Y_GAP * level);
        }
    }
}
