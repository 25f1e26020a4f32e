/*
 * Builds a loading dialog entirely in code: a vertical, centered box with a translucent, rounded
 * dark background holding a spinner and one line of text. The dialog uses a title-less window
 * whose own background is made transparent, so only the rounded box shows. setTitleText changes or
 * hides the line after construction and returns the dialog so calls can be chained.
 */
package module.learn.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinning progress bar and a line of text, on a transparent window.
 * Touching outside does not close it; the back key does while it is cancelable.
 */
public class LoadingDialog extends Dialog {

    private static final String DEFAULT_TEXT = "加载中...";

    private final TextView tvTitle;

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, which comes later in this
        // constructor, because the window refuses feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        // The 0xCC alpha byte makes the black about 80% opaque (204 of 255).
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(DEFAULT_TEXT);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(10);
        content.addView(tvTitle, textParams);

        setContentView(content);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Without the transparent drawable, the default window background would frame the
            // rounded box. The call is guarded against a null window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Sets the text under the progress bar; an empty text hides the line.
     */
    public LoadingDialog setTitleText(String text) {
        tvTitle.setText(text);
        // TextUtils.isEmpty treats null as empty, so both setTitleText(null) and setTitleText("")
        // hide the line and leave only the spinner.
        tvTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    private int dp(float value) {
        // Converts density-independent pixels to device pixels and truncates the result; on a
        // screen with density 2.0, dp(16) gives 32 and dp(40) gives 80.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
