package com.ralnenor.bottomtab.view;

import android.view.View;

/**
 * Told when the tab that is already selected is clicked again.
 */
public interface OnTabItemSelectedClickListener {
    void onItemClick(View view, int position);
}
