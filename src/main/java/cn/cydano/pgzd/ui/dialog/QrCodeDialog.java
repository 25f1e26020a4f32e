/*
 * Shows a dialog with a QR code built from a string, with the same string printed as text below
 * it. The constructor that takes the code raises the host activity's brightness to full, and
 * dismiss sets it back to the system level. Unlike the pH variant, this dialog passes the text to
 * QrCodeUtils unchanged. It also leaves the window size to the dialog style.
 */
package cn.cydano.pgzd.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.zxing.utils.QrCodeUtils;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrCodeDialog extends Dialog {
    private CircleImageView ivAvatar;
    private TextView tvGetGoodCode;
    private ImageView ivCode;
    private Activity mContext;

    private View.OnClickListener onRightBtnClickListener, onLeftBtnClickListener;
    private String mGetGoodCode;
    Bitmap qrCode;

    public void setOnRightBtnClickListener(View.OnClickListener onRightBtnClickListener) {
        this.onRightBtnClickListener = onRightBtnClickListener;
    }

    public void setOnLeftBtnClickListener(View.OnClickListener onLeftBtnClickListener) {
        this.onLeftBtnClickListener = onLeftBtnClickListener;
    }


    /**
     * Brightness is raised at construction, not when the dialog is shown, so the screen brightens
     * as soon as an instance is created.
     */
    public QrCodeDialog(Activity context, String mGetGoodCode) {
        this(context, R.style.CommonDialogStyle);
        this.mGetGoodCode = mGetGoodCode;
        this.mContext = context;
        setWindowBrightness(context, 1f);
    }

    public QrCodeDialog(Activity context) {
        this(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    public QrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The override is reset after the dismiss finishes; -1 returns the activity to the system
        // brightness.
        setWindowBrightness(mContext, -1f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        ivAvatar = findViewById(R.id.iv_avatar);
        ivCode = findViewById(R.id.iv_code);
        tvGetGoodCode = findViewById(R.id.tv_get_good_code);
        // The raw code is shown as text, exactly as it is given to the encoder below.
        tvGetGoodCode.setText(mGetGoodCode);
        try {
            qrCode = QrCodeUtils.Create2DCode(mGetGoodCode);
            Glide.with(mContext).load(qrCode).into(ivCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }


    /**
     * screenBrightness ranges from 0 to 1 on the activity window, and a negative value removes the
     * override.
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        // 获取 Activity 的当前窗体
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

}
