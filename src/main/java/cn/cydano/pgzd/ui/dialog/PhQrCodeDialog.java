/*
 * Shows a centred dialog with a QR code built from a string, and forces the host activity's screen
 * to full brightness while it is open. The constructor that takes the code sets the activity
 * window's brightness to 1. dismiss later sets it to -1, which hands brightness back to the system
 * setting. onCreate sizes the window and re-encodes the text. It then builds the bitmap with
 * QrCodeUtils and loads it into the image view with Glide.
 */
package cn.cydano.pgzd.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.utils.ScreenUtils;
import cn.cydano.pgzd.zxing.utils.QrCodeUtils;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;

public class PhQrCodeDialog extends Dialog {
    private CircleImageView ivAvatar;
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
     * onCreate reads mGetGoodCode, so the dialog needs this constructor. The other constructors
     * leave the code null.
     */
    public PhQrCodeDialog(Activity context, String mGetGoodCode) {
        this(context, R.style.CommonDialogStyle);
        this.mGetGoodCode = mGetGoodCode;
        this.mContext = context;
        setWindowBrightness(context, 1f);
    }

    public PhQrCodeDialog(Activity context) {
        this(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    public PhQrCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ph_qr_code);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams wl = window.getAttributes();
            // Width is 80% of the screen width. For example, a 1080 px screen gives 864 px.
            float sWidth = Float.valueOf(ScreenUtils.getScreenWidth() + "");
            wl.width = (int) (sWidth * 0.8);
        }

        ivAvatar = findViewById(R.id.iv_avatar);
        ivCode = findViewById(R.id.iv_code);
        try {
            // Turns each UTF-8 byte into one ISO-8859-1 character. An encoder that reads the text
            // as ISO-8859-1 therefore writes the original UTF-8 bytes. For example, "中" becomes a
            // three-character string.
            mGetGoodCode = new String(mGetGoodCode.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
            qrCode = QrCodeUtils.Create2DCode(mGetGoodCode);
            Glide.with(mContext).load(qrCode).into(ivCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }




    @Override
    public void dismiss() {
        super.dismiss();
        // A negative screenBrightness means no override, so the activity goes back to the system
        // brightness.
        setWindowBrightness(mContext, -1f);
    }

    private void setWindowBrightness(Activity activity, float brightness) {
        // 获取 Activity 的当前窗体
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }


}
