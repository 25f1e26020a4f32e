/*
 * Shows a bottom sheet listing a vehicle number, a point name and one row per waybill detail, then
 * reports the stored waybill id when the user commits. The constructor saves its arguments and
 * calls createView straight away. createView shows the dialog before setting its content, so
 * constructing an instance puts it on screen. Either cancel control just closes the sheet. The
 * commit control closes it and then calls the DealListener directly, so setDealListener must be
 * called before the user can commit.
 */
package cn.cydano.pgzd.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.THWayBillIngBean;

import java.util.List;

public class ApplyQueueDialog extends AlertDialog {

    String mId, mCarNum, pointName;
    List<THWayBillIngBean.WaybillDetailList> waybillDetailList;
    DealListener mDealListener;

    /**
     * waybillDetailList is iterated while the view is built, so it must be non-null when the
     * dialog is constructed.
     */
    public ApplyQueueDialog(@NonNull Context context,String pointName, String mId, List<THWayBillIngBean.WaybillDetailList> waybillDetailList,String mCarNum) {
        super(context);
        this.mId = mId;
        this.mCarNum = mCarNum;
        this.pointName = pointName;
        this.waybillDetailList = waybillDetailList;
        createView();
    }

    private void createView() {
        Window window = getWindow();
        // show() runs first so that AlertDialog installs its own layout before setContentView
        // below replaces it. The view lookups that follow rely on this custom layout.
        show();
        window.setContentView(R.layout.dialog_way_line);
        //设置窗口从底部显示
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no text field. Clearing the flag lets
        // the soft keyboard work with this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width with content height makes the sheet span the bottom edge of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        TextView tvCarNum = window.findViewById(R.id.tv_car_num);
        TextView tvPointName = window.findViewById(R.id.tv_point_name);
        TextView tvBottomCancel = window.findViewById(R.id.tv_bottom_cancle);
        TextView tvBottomCommit = window.findViewById(R.id.tv_bottom_commit);
        LinearLayout llyProduct = window.findViewById(R.id.lly_product);
        tvCarNum.setText(mCarNum);
        // The container is cleared first so that it holds only the rows added in this loop.
        llyProduct.removeAllViews();
        for (THWayBillIngBean.WaybillDetailList waybillDetail : waybillDetailList) {
            LinearLayout layoutProduct = (LinearLayout) getLayoutInflater().inflate(R.layout.item_lly_product_info, null);
            TextView tv_info = layoutProduct.findViewById(R.id.tv_info);
            // Each row joins product name, thickness and weight with "*". For example, a detail of
            // "Steel", 2 and 30 reads "Steel*2*30".
            tv_info.setText(waybillDetail.getProuctName() + "*" + waybillDetail.getThick() + "*" + waybillDetail.getWeight());
            llyProduct.addView(layoutProduct);
        }
        tvPointName.setText(pointName);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tvBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tvBottomCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the listener receives the id kept from construction.
                cancel();
                mDealListener.applyQueuingListener(mId);
            }
        });
    }


    public void setDealListener(DealListener dealListener) {
        this.mDealListener = dealListener;
    }


    public interface DealListener {
        void applyQueuingListener(String id);
    }

}
