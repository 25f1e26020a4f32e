/*
 * Shows a centered, non-cancelable version-update dialog that prints the version with a leading V,
 * renders the update notes as HTML, and shows a close icon unless the update is forced. Callers
 * set the two click listeners, then show the dialog, because onCreate attaches whichever listeners
 * are set at that moment to the close icon and the progress button. After onCreate, setProgress
 * and setMaxProgress pass download progress on to that ProgressButton.
 */
package cn.cydano.pgzd.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.utils.ScreenUtils;
import cn.cydano.pgzd.widget.ProgressButton;

/**
 * Description:版本更新弹窗
 */

public class UpdateVersionDialog extends Dialog{
    private final Context mContext;
    private final String mVersionCode;
    private String mUpdateContent;
    private ImageView ivClose;
    private ProgressButton progressButton;
    /**
     * A value of 1 means a forced update: the close icon is hidden, and since back and outside
     * touches cannot cancel the dialog, only the update button stays active.
     */
    private final int isForcedUpdate;
    private View.OnClickListener onBtnClickListener;

    public void setOnBtnClickListener(View.OnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public void setOnBtnCancelClickListener(View.OnClickListener onBtnCancelClickListener) {
        this.onBtnCancelClickListener = onBtnCancelClickListener;
    }

    private View.OnClickListener onBtnCancelClickListener;

    public UpdateVersionDialog(Context context, int isForcedUpdate, String mVersionCode, String mUpdateContent) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        this.isForcedUpdate = isForcedUpdate;
        this.mVersionCode = mVersionCode;
        this.mUpdateContent = mUpdateContent;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_version);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
            lp.width = (int) ((Float.valueOf(ScreenUtils.getScreenWidth() + "").floatValue()) * 0.8);
        }
        progressButton=findViewById(R.id.pb_update);
        ivClose=findViewById(R.id.iv_close);
        TextView tvVersionCode = findViewById(R.id.tv_version_code);
        TextView tvUpdateContent = findViewById(R.id.tv_update_content);

        tvVersionCode.setText("V" + (mVersionCode));

        // Null notes become empty text, so Html.fromHtml is always given a string.
        if (mUpdateContent == null) {
            mUpdateContent = "";
        }
        // From Android N on, the overload with flags is used in legacy mode; older versions have
        // only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            tvUpdateContent.setText(Html.fromHtml(mUpdateContent, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvUpdateContent.setText(Html.fromHtml(mUpdateContent));
        }
        if(isForcedUpdate==1){
            ivClose.setVisibility(View.GONE);
        }else {
            ivClose.setVisibility(View.VISIBLE);
        }

        ivClose.setOnClickListener(onBtnCancelClickListener);
        findViewById(R.id.pb_update).setOnClickListener(onBtnClickListener);
    }

    /**
     * Only valid after onCreate has run, since progressButton is looked up there and is null
     * before.
     */
    public void setProgress(int progress) {
        progressButton.setProgress(progress);
    }
    public ProgressButton getProgressButton(){
        return progressButton;
    }

    public void setMaxProgress(int progress) {
        progressButton.setMaxProgress( progress);
    }
}
