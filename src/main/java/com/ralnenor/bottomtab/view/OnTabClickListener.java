package com.ralnenor.bottomtab.view;

import android.view.View;

/**
 * Click handler of one tab. A click on another tab asks OnItemClickListener first and switches
 * only when it returns true (or when there is none); a click on the selected tab goes to the
 * OnTabItemSelectedClickListener.
 */
public class OnTabClickListener implements View.OnClickListener {

    public interface OnItemClickListener {
        /**
         * @return true to let the tab switch to this position
         */
        boolean onItemClick(View view, int position);
    }

    private final MainBottomTabLayout tabLayout;
    private final int position;
    private final OnItemClickListener itemClickListener;
    private final OnTabItemSelectedClickListener selectedClickListener;

    OnTabClickListener(MainBottomTabLayout tabLayout, int position, OnItemClickListener itemClickListener,
                       OnTabItemSelectedClickListener selectedClickListener) {
        this.tabLayout = tabLayout;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.selectedClickListener = selectedClickListener;
    }

    @Override
    public void onClick(View view) {
        if (position == tabLayout.getSelectedPosition()) {
            if (selectedClickListener != null) {
                selectedClickListener.onItemClick(view, position);
            }
            return;
        }
        if (itemClickListener == null || itemClickListener.onItemClick(view, position)) {
            tabLayout.setViewPageCurrent(position);
            tabLayout.setSelected(position);
        }
    }
}
