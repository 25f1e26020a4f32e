package com.ralnenor.bottomtab.model;

import android.graphics.drawable.Drawable;

/**
 * One tab of MainBottomTabLayout: title, icons for both states, background colour, title colour
 * when selected, whether the tab keeps its normal icon when selected, and a view id (0 for none).
 */
public class TabItem {

    private String title;
    private Drawable unselectedIcon;
    private Drawable selectedIcon;
    private int bgColor;
    private int selectedTextColor;
    private boolean hasNoSelectImage;
    private int id;

    public TabItem(String title, Drawable unselectedIcon, Drawable selectedIcon, int bgColor,
                   int selectedTextColor, boolean hasNoSelectImage, int id) {
        this.title = title;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
        this.bgColor = bgColor;
        this.selectedTextColor = selectedTextColor;
        this.hasNoSelectImage = hasNoSelectImage;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getUnselectedIcon() {
        return unselectedIcon;
    }

    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public boolean isHasNoSelectImage() {
        return hasNoSelectImage;
    }

    public int getId() {
        return id;
    }
}
