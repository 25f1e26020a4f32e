package cn.cydano.pgzd.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that can also be shown above its anchor. It is not focusable and ignores outside
 * touches, so only dismiss() closes it.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the window with its bottom edge on the anchor's top edge, left edges aligned, then
     * moved by xoff/yoff.
     */
    public void showAsPullUp(View anchor, int xoff, int yoff) {
        View contentView = getContentView();
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = getHeight() > 0 ? getHeight() : contentView.getMeasuredHeight();
        // showAsDropDown places the window under the anchor; move it up by both heights.
        showAsDropDown(anchor, xoff, yoff - anchor.getHeight() - popupHeight);
    }
}
