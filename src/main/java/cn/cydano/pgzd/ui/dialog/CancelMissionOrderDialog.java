/*
 * Shows a bottom sheet that asks for a cancellation reason and passes it, together with the order
 * id, to a DealListener. As in the other bottom sheets, the constructor calls createView, which
 * shows the dialog immediately and then swaps in the custom layout. setDealListener must be called
 * before the confirm control is pressed, because its handler calls the listener directly.
 */
package cn.cydano.pgzd.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.cydano.pgzd.R;

public class CancelMissionOrderDialog extends AlertDialog {

    String mId;
    DealListener mDealListener;

    public CancelMissionOrderDialog(@NonNull Context context, String mId) {
        super(context);
        this.mId = mId;
        createView();
    }

    private void createView() {
        Window window = getWindow();
        // The dialog is shown before setContentView so that the custom layout replaces
        // AlertDialog's own layout.
        show();
        window.setContentView(R.layout.dialog_cancle_orders);
        //设置窗口从底部显示
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the reason field in this
        // layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tvBottomCancel = window.findViewById(R.id.tv_bottom_cancle);
        EditText goodLoadtips = window.findViewById(R.id.goodLoadtips);
        TextView tvBottomCommit = window.findViewById(R.id.tv_bottom_quote);

        tvBottomCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                // The reason is read when the user clicks, so it is whatever is typed at that
                // moment. An empty field gives "".
                mDealListener.cancelOrderListener(mId, goodLoadtips.getText().toString());
            }
        });

        tvBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }


    public void setDealListener(DealListener dealListener) {
        this.mDealListener = dealListener;
    }

    public interface DealListener {

        /**
         * Receives the id given at construction and the typed reason text.
         */
        void cancelOrderListener(String id, String reason);
    }
}
