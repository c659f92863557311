/*
 * Wraps ItemTouchHelper's swipe handling for the card stack, and adds toLeft and toRight throws
 * that animate the top card off without a touch. Only the list's last item answers touches, and
 * the listener hears drag progress every frame. A card released short of the threshold brings
 * onSwipReject through clearView.
 */
package com.example.wx100_13.tools;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.example.wx100_13.adapter.DeliverVoiceCardAdapter;
import com.example.wx100_13.db.PipeiBean;

import java.util.List;

/**
 * Left and right swipes of the top card. While it is dragged the cards below follow; a swipe is
 * reported to the OnSwipeListener, which reorders the list and refreshes.
 */
public class SwipeCardCallBack extends ItemTouchHelper.SimpleCallback {

    private final List<PipeiBean> list;
    private OnSwipeListener listener;
    /**
     * Holds the holder last passed to onSwiped, so clearView can tell a finished swipe from an
     * early release.
     */
    private RecyclerView.ViewHolder swiped;
    /**
     * Milliseconds for the next throw; at 0 the card moves at once.
     */
    private long throwDuration;

    public SwipeCardCallBack(List<PipeiBean> list, DeliverVoiceCardAdapter adapter, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.list = list;
    }

    public void setSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * The next toLeft or toRight throws the card in a short animation rather than at once.
     */
    public void setSwipeAnim() {
        throwDuration = 300;
    }

    public void toLeft(RecyclerView recyclerView) {
        throwTopCard(recyclerView, ItemTouchHelper.LEFT);
    }

    public void toRight(RecyclerView recyclerView) {
        throwTopCard(recyclerView, ItemTouchHelper.RIGHT);
    }

    private void throwTopCard(RecyclerView recyclerView, final int direction) {
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        // The top card is the last child, because the layout manager adds positions in ascending
        // order and later children draw above earlier ones.
        final RecyclerView.ViewHolder top = recyclerView.getChildViewHolder(
                recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Moving by the full view width takes the card off screen on either side.
        int distance = direction == ItemTouchHelper.LEFT ? -recyclerView.getWidth() : recyclerView.getWidth();
        top.itemView.animate().translationX(distance).setDuration(throwDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The throw bypasses ItemTouchHelper, so swiped stays unset and this call is the
                // listener's only signal.
                listener.onSwiped(top.getAdapterPosition(), direction, top);
            }
        }).start();
        // Reset right after start, so setSwipeAnim lasts for one throw: setSwipeAnim then toLeft
        // takes 300 ms, and a following toRight takes 0.
        throwDuration = 0;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card, the list's last item, can be swiped.
        return viewHolder.getAdapterPosition() == list.size() - 1 ? super.getMovementFlags(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Recorded before the listener runs, so clearView still matches this holder after the
        // listener reorders the list and refreshes.
        swiped = viewHolder;
        listener.onSwiped(viewHolder.getAdapterPosition(), direction, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The fraction of the swipe threshold covered, capped at 1: with a 1000-pixel view and the
        // default 0.5 threshold, a dX of -250 gives 0.5.
        float ratio = Math.min(1f, Math.abs(dX) / (recyclerView.getWidth() * getSwipeThreshold(viewHolder)));
        int count = recyclerView.getChildCount();
        // The cards below move up one step as the top card leaves.
        for (int i = 0; i < count - 1; i++) {
            View card = recyclerView.getChildAt(i);
            // At rest, card i sits count-1-i levels below the top, and at ratio 1 it sits one
            // level less. With four cards, the bottom one goes from 0.85 to 0.90 scale, matching
            // the layout manager's levels.
            float level = count - 1 - i - ratio;
            card.setScaleX(1 - CardConfig.SCALE_GAP * level);
            card.setScaleY(1 - CardConfig.SCALE_GAP * level);
            card.setTranslationY(CardConfig.TRANS_Y_GAP * level);
        }
        listener.onSwipeTo(viewHolder, ratio);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A holder that onSwiped did not record was released early.
        if (viewHolder == swiped) {
            swiped = null;
        } else {
            listener.onSwipReject(viewHolder);
        }
    }

    public interface OnSwipeListener {
        void onSwiped(int position, int direction, RecyclerView.ViewHolder viewHolder);

        void onSwipeTo(RecyclerView.ViewHolder viewHolder, float ratio);

        void onSwipReject(RecyclerView.ViewHolder viewHolder);
    }
}
