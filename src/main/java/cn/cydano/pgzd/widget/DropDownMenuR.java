package cn.cydano.pgzd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down filter menu: a row of tabs, each opening its own view below the row. Tab i opens popup
 * view i in a window under the tab row; the rest of the screen below is a dim mask. A tap outside
 * the popup view (on the mask or the tab row) or back closes the menu as a cancel, which asks the
 * Update callback to refresh the data. closeMenu() closes it without that call.
 */
public class DropDownMenuR extends LinearLayout {
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SELECTED_COLOR = Color.parseColor("#4076FF");

    private final LinearLayout mTabMenuView;
    private final FrameLayout mPopupContainer;
    private final PopupWindow mPopupWindow;
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Index of the open tab, -1 when the menu is closed.
     */
    private int mCurrentTab = -1;
    /**
     * Set by closeMenu() so the dismiss listener does not treat the close as a cancel.
     */
    private boolean mClosingByCode;
    private Update mUpdate;

    public interface Update {
        void updateData();
    }

    public DropDownMenuR(Context context) {
        this(context, null);
    }

    public DropDownMenuR(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(underline, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // Popup content: the tab's view on top, the mask below it.
        LinearLayout popupRoot = new LinearLayout(context);
        popupRoot.setOrientation(VERTICAL);
        mPopupContainer = new FrameLayout(context);
        mPopupContainer.setBackgroundColor(Color.WHITE);
        popupRoot.addView(mPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View mask = new View(context);
        mask.setBackgroundColor(Color.parseColor("#88888888"));
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        popupRoot.addView(mask, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mPopupWindow = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTabSelected(mCurrentTab, false);
                mCurrentTab = -1;
                boolean cancelled = !mClosingByCode;
                mClosingByCode = false;
                if (cancelled && mUpdate != null) {
                    mUpdate.updateData();
                }
            }
        });
    }

    /**
     * Builds one tab per entry of tabTexts; popupViews.get(i) is shown for tab i.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        mTabMenuView.removeAllViews();
        mTabs.clear();
        mPopupContainer.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TEXT_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            mTabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);

            View popupView = popupViews.get(i);
            popupView.setVisibility(GONE);
            mPopupContainer.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setUpdate(Update update) {
        this.mUpdate = update;
    }

    /**
     * Sets the text of the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String text) {
        if (mCurrentTab != -1) {
            mTabs.get(mCurrentTab).setText(text);
        }
    }

    /**
     * Puts texts[i] on tab i, for as many tabs as there are texts.
     */
    public void refrashTabText(String[] texts) {
        for (int i = 0; i < texts.length && i < mTabs.size(); i++) {
            mTabs.get(i).setText(texts[i]);
        }
    }

    public void closeMenu() {
        if (mPopupWindow.isShowing()) {
            mClosingByCode = true;
            mPopupWindow.dismiss();
        }
    }

    private void switchMenu(int index) {
        if (mCurrentTab == index) {
            // Tapping the open tab closes the menu as a cancel.
            mPopupWindow.dismiss();
            return;
        }
        setTabSelected(mCurrentTab, false);
        mCurrentTab = index;
        setTabSelected(index, true);
        for (int i = 0; i < mPopupContainer.getChildCount(); i++) {
            mPopupContainer.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        if (!mPopupWindow.isShowing()) {
            // The window reaches from under the tab row to the bottom of the screen.
            int[] location = new int[2];
            mTabMenuView.getLocationInWindow(location);
            View root = getRootView();
            mPopupWindow.setHeight(root.getHeight() - location[1] - mTabMenuView.getHeight());
            mPopupWindow.showAsDropDown(mTabMenuView);
        }
    }

    private void setTabSelected(int index, boolean selected) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setTextColor(selected ? SELECTED_COLOR : TEXT_COLOR);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
