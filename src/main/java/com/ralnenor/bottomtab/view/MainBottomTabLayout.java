/*
 * Lays out a horizontal row of equal-width tabs, each an icon above a title, and keeps the row in
 * step with a ViewPager. bind builds the tabs and fills three parallel lists whose index i matches
 * child i, and setSelected relies on that match. A tab click goes through its OnTabClickListener,
 * which moves the pager and selects the tab. A swipe reaches setSelected through pagerListener,
 * which also forwards every page event to the listener set with setOnPageChangeListener. Clicks
 * and selection do nothing until bind has run.
 */
package com.ralnenor.bottomtab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralnenor.bottomtab.model.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs (icon over title) tied to a ViewPager: clicking a tab moves the pager,
 * moving the pager selects the tab. The selected tab shows its selected icon and title colour.
 */
public class MainBottomTabLayout extends LinearLayout {

    /** Title colour of the tabs that are not selected. */
    private static final int NORMAL_TEXT_COLOR = 0xFF999999;

    /**
     * Parallel lists: after bind they have the same size and order as the child tabs.
     */
    private final List<TabItem> items = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * -1 means no tab is selected.
     */
    private int selectedPosition = -1;

    public MainBottomTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MainBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Receives the pager's page changes once bind has run.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only takes effect through pagerListener, which is attached to the pager in bind.
        this.pageChangeListener = listener;
    }

    /**
     * Builds one tab per item and selects the pager's current page.
     */
    public void bind(ArrayList<TabItem> tabItems, ViewPager pager, OnTabClickListener.OnItemClickListener itemClickListener,
                     OnTabItemSelectedClickListener selectedClickListener) {
        // Everything is cleared before the rebuild, so a second bind does not append tabs and the
        // lists stay aligned with the children.
        removeAllViews();
        items.clear();
        icons.clear();
        titles.clear();
        items.addAll(tabItems);
        for (int i = 0; i < items.size(); i++) {
            addView(createTab(items.get(i), i, itemClickListener, selectedClickListener));
        }
        // Detaching from the previous pager stops it from driving this row, and stops the listener
        // being added twice when the same pager is bound again.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pagerListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pagerListener);
        // Reset so that, if the pager's page has no tab, no stale index survives the early return
        // in setSelected.
        selectedPosition = -1;
        // E.g. a pager on page 2 with 4 tabs selects tab 2; a pager on page 5 with 4 tabs leaves
        // the position at -1.
        setSelected(viewPager.getCurrentItem());
    }

    /**
     * Moves the pager to position without animation.
     */
    public void setViewPageCurrent(int position) {
        if (viewPager != null) {
            // Without animation; if the page changes, the pager still reports onPageSelected to
            // pagerListener.
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Shows the tab at position as selected and the others as normal.
     */
    public void setSelected(int position) {
        // Out-of-range positions are ignored and keep the current selection.
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            boolean selected = i == position;
            // When hasNoSelectImage is set, the tab keeps its unselected icon even while selected.
            icons.get(i).setImageDrawable(selected && !item.isHasNoSelectImage()
                    ? item.getSelectedIcon() : item.getUnselectedIcon());
            titles.get(i).setTextColor(selected ? item.getSelectedTextColor() : NORMAL_TEXT_COLOR);
            // Marks the tab selected; ViewGroup passes the selected state on to its icon and
            // title.
            getChildAt(i).setSelected(selected);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private View createTab(TabItem item, int position, OnTabClickListener.OnItemClickListener itemClickListener,
                           OnTabItemSelectedClickListener selectedClickListener) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setBackgroundColor(item.getBgColor());
        // An id of 0 means none, so the tab keeps its default id.
        if (item.getId() != 0) {
            tab.setId(item.getId());
        }
        int padding = dp(4);
        tab.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icon.setImageDrawable(item.getUnselectedIcon());
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));

        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(NORMAL_TEXT_COLOR);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        tab.addView(title, titleParams);

        // Each listener holds the position the tab had when it was built.
        tab.setOnClickListener(new OnTabClickListener(this, position, itemClickListener, selectedClickListener));
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        icons.add(icon);
        titles.add(title);
        return tab;
    }

    private int dp(float value) {
        // Truncated to whole pixels, e.g. dp(24) at density 3 gives 72.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Drives the row from the pager and forwards each event to pageChangeListener when one is set.
     */
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The tab is selected before the outside listener hears of the new page.
            setSelected(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };
}
