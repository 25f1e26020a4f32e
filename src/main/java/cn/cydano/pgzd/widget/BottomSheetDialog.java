/*
 * Builds a bottom-anchored, full-width Dialog in code whose content is a vertical list of tappable
 * text rows over a grey background, followed by a separated cancel row. init() creates both the
 * dialog and the list container, so setCancelable, setCanceledOnTouchOutside, addSheetItem and
 * show all need it to have run first. Each row's click dismisses the dialog before calling its
 * listener with the row's index, and the setters return this for chaining.
 */
package cn.cydano.pgzd.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cydano.pgzd.R;

/**
 * Menu sliding up from the bottom: the list of items, and a separate "取消" (cancel) item below.
 * Call init() first; items are added in display order.
 */
public class BottomSheetDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mSheetLayout;

    public BottomSheetDialog(Context context) {
        this.mContext = context;
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which position of the clicked item, starting at 0
         */
        void onClick(int which);
    }

    public BottomSheetDialog init() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        mSheetLayout = new LinearLayout(mContext);
        mSheetLayout.setOrientation(LinearLayout.VERTICAL);
        // Items and dividers go into this inner layout only, so its child count stays tied to item
        // positions.
        root.addView(mSheetLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel item sits apart from the list and only closes the sheet.
        TextView cancel = createItemView("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(50));
        // The gap shows the root's grey background between the list and the cancel row.
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        mDialog = new Dialog(mContext);
        // Has to come before setContentView, which is when the framework accepts window feature
        // requests.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        // A transparent window background and zero decor padding let the content reach the screen
        // edges; with width MATCH_PARENT below, the sheet spans the full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        // Slide animation from the app's styles, used when the window shows and hides.
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return this;
    }

    public BottomSheetDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public BottomSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds one item below the previous ones. A click closes the sheet, then calls the listener.
     */
    public BottomSheetDialog addSheetItem(String name, final OnSheetItemClickListener listener) {
        // Items and dividers alternate, so the child count gives the new item's position.
        final int which = (mSheetLayout.getChildCount() + 1) / 2;
        // which was computed before anything is added: no children gives 0, one item gives (1+1)/2
        // = 1, and item, divider, item gives 2. A divider goes only before the second and later
        // items.
        if (mSheetLayout.getChildCount() > 0) {
            // Thin divider between two items.
            View divider = new View(mContext);
            divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
            mSheetLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = createItemView(name);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs; with a null listener the click only closes
                // the sheet.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        // Each row is 50dp high, the same as the cancel row.
        mSheetLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return this;
    }

    public void show() {
        mDialog.show();
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    private int dp(float value) {
        // Converts dp to pixels for this display and truncates the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
