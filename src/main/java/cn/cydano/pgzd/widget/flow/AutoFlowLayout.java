/*
 * Arranges children in rows that wrap at the available width, with configurable gaps between
 * columns and rows. onMeasure and onLayout walk the non-GONE children in the same order with the
 * same wrap test, so the rows measured are the rows laid out. Both read margins through
 * MarginLayoutParams, which the generate and check overrides ensure each child has. setAdapter
 * rebuilds the children and gives each a click handler that marks only the clicked view selected
 * before reporting its position.
 */
package cn.cydano.pgzd.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wrapping flow layout. Children are laid out left to right and wrap to a new row when the width is
 * used up, with the given spacings (in pixels) between them. With an adapter set, a click on a child
 * selects it (only one at a time) and is reported with its position.
 */
public class AutoFlowLayout extends ViewGroup {
    private OnItemClickListener mOnItemClickListener;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setHorizontalSpacing(int spacing) {
        this.mHorizontalSpacing = spacing;
        // Spacing changes where rows break, so a new measure and layout pass is requested.
        requestLayout();
    }

    public void setVerticalSpacing(int spacing) {
        this.mVerticalSpacing = spacing;
        requestLayout();
    }

    /**
     * Replaces all children with the adapter's views.
     */
    public void setAdapter(FlowAdapter adapter) {
        // Old children and their handlers go first, so a second call replaces the children rather
        // than appending.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is by identity, so every other child becomes unselected.
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == v);
                    }
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get margin params, which keeps the casts in onMeasure and
        // onLayout valid.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert other param types through
        // generateLayoutParams(p) when a child is added.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured against the full parent spec with no width used yet, so a child may take
            // the whole width minus padding and margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that would pass the edge starts a new row, but never while the row is empty,
            // so a child wider than the line gets a row of its own. Example: width 300, spacing
            // 10, children 120 wide: the first two make 250, the third would reach 380 and wraps.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // Spacing is added only between children, never before the first one of a row.
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both stay 0 and only padding remains.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY takes the given width; AT_MOST uses the widest row plus padding, capped at the
        // limit; UNSPECIFIED uses the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates, matching the maxLineWidth used by onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break as onMeasure, since x already includes the spacing after the previous
            // child. Example: after two 120 px children x = padding + 260, and 260 + 120 > 300
            // wraps the third.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Margins shift the child inside its slot, whose width includes them.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
