/*
 * Decorates a RecyclerView in two passes that use the same last-row test. getItemOffsets reserves
 * a gap of height pixels after each row, below it when vertical and to its right otherwise. onDraw
 * fills that gap with the paint's colour, trimmed by the two insets along the cross axis. A
 * divider is made only through DividerBuilder, whose values are copied into final fields, so a
 * built divider does not change.
 */
package com.tortafen.uninstallsystemapps.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of one colour and height between the rows of a list, inset from its start and
 * end. The last row gets none.
 */
public class ListDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int height;
    private final int insetStart;
    private final int insetEnd;
    private final Paint paint = new Paint();

    private ListDivider(DividerBuilder builder) {
        orientation = builder.orientation;
        height = builder.height;
        insetStart = builder.insetStart;
        insetEnd = builder.insetEnd;
        paint.setColor(builder.color);
    }

    /**
     * Also true when the list has no adapter, so then no row gets an offset or a divider. A row
     * counts as last when its adapter position equals itemCount - 1; with 5 items that is position
     * 4.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row gets an empty rect so no gap trails the list; other rows are offset only on
        // the bottom or right edge, which is where onDraw paints.
        if (isLast(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Worked example, vertical: a child whose bottom is 200, with height 2, left padding
            // 16 and insetStart 8, gives a rect from x 24 to width - right padding - insetEnd, and
            // from y 200 to 202.
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom();
                canvas.drawRect(parent.getPaddingLeft() + insetStart, top,
                        parent.getWidth() - parent.getPaddingRight() - insetEnd, top + height, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop() + insetStart, left + height,
                        parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }

    public static class DividerBuilder {
        /**
         * Until set, height, colour and insets stay 0, and a height of 0 gives no gap and an empty
         * rect.
         */
        private int orientation = RecyclerView.VERTICAL;
        private int height;
        private int color;
        private int insetStart;
        private int insetEnd;

        public DividerBuilder(Context context) {
        }

        public DividerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public DividerBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public DividerBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerBuilder setInsets(int start, int end) {
            this.insetStart = start;
            this.insetEnd = end;
            return this;
        }

        public ListDivider build() {
            return new ListDivider(this);
        }
    }
}
