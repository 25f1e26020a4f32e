package cn.cydano.pgzd.widget.uppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Layout with a panel pulled up from the bottom. The first child is the main content and fills the
 * layout; the second is the panel, drawn over the bottom of the main content. How much of the panel
 * shows depends on the state: COLLAPSED shows its first child only (its header; the whole panel if
 * it has no children), ANCHORED up to half the layout's height, EXPANDED all of it, HIDDEN none. A
 * swipe up on the panel expands it and a swipe down collapses it; while such a swipe is under way
 * the state is DRAGGING.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    private static final float ANCHOR_POINT = 0.5f;

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    private PanelState mPanelState = PanelState.COLLAPSED;
    /**
     * The state the panel is drawn in; differs from mPanelState only while DRAGGING.
     */
    private PanelState mShownState = PanelState.COLLAPSED;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDownOnPanel;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PanelState getPanelState() {
        return mPanelState;
    }

    /**
     * DRAGGING only comes from a swipe and cannot be set.
     */
    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        mPanelState = state;
        mShownState = state;
        View panel = getPanel();
        if (panel != null) {
            panel.setVisibility(state == PanelState.HIDDEN ? GONE : VISIBLE);
        }
        requestLayout();
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int heightSpec;
            if (i == 0 || child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            } else if (child.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(child.getLayoutParams().height, contentHeight),
                        MeasureSpec.EXACTLY);
            }
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            // The panel keeps its full height; the part below the bottom edge is clipped.
            int panelTop = bottom - getVisiblePanelHeight(panel, bottom - top);
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
    }

    private int getVisiblePanelHeight(View panel, int layoutHeight) {
        int panelHeight = panel.getMeasuredHeight();
        switch (mShownState) {
            case EXPANDED:
                return panelHeight;
            case ANCHORED:
                return Math.min(panelHeight, (int) (layoutHeight * ANCHOR_POINT));
            case HIDDEN:
                return 0;
            default:
                if (panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0) {
                    View header = ((ViewGroup) panel).getChildAt(0);
                    int headerBottom = panel.getPaddingTop() + header.getMeasuredHeight();
                    if (header.getLayoutParams() instanceof MarginLayoutParams) {
                        headerBottom += ((MarginLayoutParams) header.getLayoutParams()).topMargin;
                    }
                    return Math.min(panelHeight, headerBottom);
                }
                return panelHeight;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOnPanel = isOnPanel(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownOnPanel && isSwipe(ev.getY() - mDownY)) {
                    mPanelState = PanelState.DRAGGING;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch.
                mDownY = ev.getY();
                mDownOnPanel = isOnPanel(ev);
                return mDownOnPanel;
            case MotionEvent.ACTION_MOVE:
                if (mPanelState != PanelState.DRAGGING && mDownOnPanel && isSwipe(ev.getY() - mDownY)) {
                    mPanelState = PanelState.DRAGGING;
                }
                return mDownOnPanel;
            case MotionEvent.ACTION_UP:
                if (mPanelState == PanelState.DRAGGING) {
                    setPanelState(ev.getY() < mDownY ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mPanelState == PanelState.DRAGGING) {
                    mPanelState = mShownState;
                }
                return true;
            default:
                return mDownOnPanel;
        }
    }

    private boolean isOnPanel(MotionEvent ev) {
        View panel = getPanel();
        return panel != null && panel.getVisibility() == VISIBLE
                && ev.getY() >= panel.getTop() && ev.getY() <= getHeight() - getPaddingBottom();
    }

    /**
     * True for a vertical move past the touch slop that would change the state: up while not
     * expanded, down while not collapsed and the panel cannot scroll up itself.
     */
    private boolean isSwipe(float dy) {
        if (Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy < 0) {
            return mShownState != PanelState.EXPANDED;
        }
        return mShownState != PanelState.COLLAPSED && !getPanel().canScrollVertically(-1);
    }
}
