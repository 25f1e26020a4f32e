/*
 * Shows a dialog in which the user picks the first or the second weigh ticket, for either a loaded
 * or an empty vehicle. The confirm button passes the type and the choice back through the
 * listener. A type of "1" selects the loaded-vehicle wording. Any other type, including null,
 * selects the empty-vehicle wording. The two radio buttons are kept exclusive by hand.
 * setOnRightBtnClickListener must be called before confirm is pressed.
 */
package cn.cydano.pgzd.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.cydano.pgzd.R;

public class LookPoundDialog extends Dialog {
    private String type;
    private TextView tvTitle, tv_1, tv_2;
    private RadioButton radioButton1, radioButton2;
    ButtonListener buttonListener;
    private Context mContext;
    /**
     * Index of the chosen ticket. It starts at "0", so confirming without touching either button
     * picks the first ticket.
     */
    private String mCount = "0";


    /**
     * This constructor leaves type null, which leads to the empty-vehicle wording.
     */
    public LookPoundDialog(Context mContext) {
        this(mContext, R.style.CommonDialogStyle);
        this.mContext = mContext;
    }

    public LookPoundDialog(Context mContext, String type) {
        this(mContext, R.style.CommonDialogStyle);
        this.type = type;
        this.mContext = mContext;
    }

    public LookPoundDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnRightBtnClickListener(ButtonListener listener) {
        buttonListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_pound);
        radioButton1 = findViewById(R.id.radio0);
        radioButton2 = findViewById(R.id.radio1);
        tvTitle = findViewById(R.id.tv_title);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        Window dialogWindow = getWindow();
        // "1".equals(type) also handles a null type and sends it to the else branch.
        if ("1".equals(type)) {
            tvTitle.setText("请选择重车磅单");
            tv_1.setText("第一次重车磅单");
            tv_2.setText("第二次重车磅单");
        }else {
            tvTitle.setText("请选择空车磅单");
            tv_1.setText("第一次空车磅单");
            tv_2.setText("第二次空车磅单");
        }
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking one button unchecks the other and records its index, so mCount always
                // follows the last button clicked.
                radioButton2.setChecked(false);
                mCount = "0";
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton1.setChecked(false);
                mCount = "1";
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the dialog. It stays open unless the listener closes
                // it.
                buttonListener.onRightListener(type, mCount);
            }
        });
    }

    public interface ButtonListener {
        public void onRightListener(String type, String count);
    }
}
