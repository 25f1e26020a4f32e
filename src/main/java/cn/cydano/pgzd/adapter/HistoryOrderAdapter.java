/*
 * Binds finished order rows with order number, start and end region and address, and the driver
 * amount. The evaluate button appears only for orders whose driver comment id is 0.
 */
package cn.cydano.pgzd.adapter;

import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.HistoryOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryOrderAdapter extends BaseQuickAdapter<HistoryOrderListBean, BaseViewHolder> {

    public HistoryOrderAdapter() {
        super(R.layout.item_recycler_history_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrderListBean item) {
        helper.setText(R.id.tv_order_code, item.getOrderNum());
        helper.setText(R.id.tv_order_start1, item.getSendRegionName());
        helper.setText(R.id.tv_order_start2, item.getSendAddress());
        helper.setText(R.id.tv_order_end1, item.getEndRegionName());
        helper.setText(R.id.tv_order_end2, item.getEndAddress());
        helper.setText(R.id.tv_order_money, "￥" + item.getDriverAmount());
        // Any nonzero comment id hides the button, and GONE also frees its space. The click target
        // is registered either way, but a gone view cannot be tapped.
        if (item.getDriverCommentId() != 0) {
            helper.getView(R.id.orderEvaluate).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.orderEvaluate).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.orderEvaluate);
    }
}
