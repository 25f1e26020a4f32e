/*
 * Renders a mixed history list in which each OrderHistoryMultipleItem carries a type code that
 * selects one of four layouts registered in the constructor. convert switches on the holder's view
 * type and reads the matching bean from the item. Platform orders show route and amount, with an
 * evaluate button that is hidden once a driver comment id exists. TH waybills show codes, car and
 * weights. Both PH kinds fill the same fields from a PhMissionBean, showing the weight only when
 * it is positive and the bottom menu only in bill state 5. Child clicks are registered so the host
 * can react to evaluate, tips and the two pound buttons.
 */
package cn.cydano.pgzd.adapter;

import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.HistoryOrderListBean;
import cn.cydano.pgzd.model.OrderHistoryMultipleItem;
import cn.cydano.pgzd.model.PhMissionBean;
import cn.cydano.pgzd.model.THWayBillFinishBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderHistoryMultipleItemAdapter extends BaseMultiItemQuickAdapter<OrderHistoryMultipleItem, BaseViewHolder> {

    public OrderHistoryMultipleItemAdapter() {
        // Starts with no data.
        super(null);
        // Every item type needs an entry here; an item whose type has no entry has no layout to
        // inflate.
        addItemType(OrderHistoryMultipleItem.PLAT_DATA, R.layout.item_recycler_history_order);
        addItemType(OrderHistoryMultipleItem.TH_DATA, R.layout.item_recycler_bill_history_th);
        addItemType(OrderHistoryMultipleItem.PH_OTHER_DATA, R.layout.item_recycler_bill_history_ph_other);
        addItemType(OrderHistoryMultipleItem.PH_GONG_DATA, R.layout.item_recycler_bill_history_ph_gong);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHistoryMultipleItem item) {
        // The view type is the item's type code from the registrations above, so each case must
        // read the bean that matches its layout; a code outside the four cases leaves the row
        // unbound.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case OrderHistoryMultipleItem.TH_DATA: {
                THWayBillFinishBean bean = item.getThWayBillFinishBean();
                helper.setText(R.id.tv_way_bill_code, bean.getWaybillCode());
                helper.setText(R.id.tv_bill_status, bean.getWaybillStateVal());
                helper.setText(R.id.tv_company_name, bean.getCarrierName());
                helper.setText(R.id.tv_bill_num, "提单号：" + bean.getBillCode());
                helper.setText(R.id.itemWayCar, bean.getCarNum());
                helper.setText(R.id.itemWayWei, bean.getEstimatedNum() + "吨");
                helper.setText(R.id.tv_net_weight, "出门净重：" + bean.getTotalWeight() + "吨");
                // The base holder's setVisible switches between VISIBLE and INVISIBLE, so the
                // badge keeps its space when hidden.
                helper.setVisible(R.id.itemWayPin, bean.isAssemble());
                break;
            }
            case OrderHistoryMultipleItem.PH_GONG_DATA: {
                PhMissionBean bean = item.getPhMissionBean();
                dealPhGongData(helper, bean);
                break;
            }
            case OrderHistoryMultipleItem.PH_OTHER_DATA: {
                PhMissionBean bean = item.getPhMissionBean();
                dealPhOtherData(helper, bean);
                break;
            }
            case OrderHistoryMultipleItem.PLAT_DATA: {
                HistoryOrderListBean bean = item.getOrderBean();
                helper.setText(R.id.tv_order_code, bean.getOrderNum());
                helper.setText(R.id.tv_order_start1, bean.getSendRegionName());
                helper.setText(R.id.tv_order_start2, bean.getSendAddress());
                helper.setText(R.id.tv_order_end1, bean.getEndRegionName());
                helper.setText(R.id.tv_order_end2, bean.getEndAddress());
                helper.setText(R.id.tv_order_money, "¥" + bean.getDriverAmount());
                // Any non-zero comment id means the order was already evaluated, so the button
                // hides; 0 shows it.
                if (bean.getDriverCommentId() != 0) {
                    helper.getView(R.id.orderEvaluate).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.orderEvaluate).setVisibility(View.VISIBLE);
                }
                helper.addOnClickListener(R.id.orderEvaluate);
                break;
            }
        }
    }

    private void dealPhOtherData(BaseViewHolder helper, PhMissionBean bean) {
        helper.setText(R.id.tv_bill_code, bean.getForBillCode());
        helper.setText(R.id.tv_bill_status, bean.getBillStateName());
        helper.setText(R.id.tv_send_company, bean.getForwardingUnit());
        helper.setText(R.id.tv_receive_company, bean.getReceivingUnit());
        helper.setText(R.id.tv_car_num, bean.getCarNum());
        helper.setText(R.id.tv_three, bean.getMaterialName());
        // A weight of 0 or less hides the field; for example 12.5 shows "12.5吨".
        if (bean.getNetWeight() > 0) {
            helper.setText(R.id.tv_weight, bean.getNetWeight() + "吨");
            helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weight).setVisibility(View.GONE);
        }

        // Re-tagged with 1 on every bind, so a recycled row's icon always carries this value.
        helper.getView(R.id.iv_tips).setTag(1);
        helper.addOnClickListener(R.id.iv_tips, R.id.tv_heavey_pound, R.id.tv_empty_pound);
        // The bottom menu, holding the two pound buttons registered above, is shown only when the
        // bill state is 5.
        if (bean.getBillState() == 5) {
            helper.getView(R.id.rly_bottom_menu).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rly_bottom_menu).setVisibility(View.GONE);
        }

    }

    /**
     * Fills the same fields as dealPhOtherData, but the code goes into tv_way_bill_code, the id
     * used by this layout.
     */
    private void dealPhGongData(BaseViewHolder helper, PhMissionBean bean) {
        helper.setText(R.id.tv_way_bill_code, bean.getForBillCode());
        helper.setText(R.id.tv_bill_status, bean.getBillStateName());
        helper.setText(R.id.tv_send_company, bean.getForwardingUnit());
        helper.setText(R.id.tv_receive_company, bean.getReceivingUnit());
        helper.setText(R.id.tv_car_num, bean.getCarNum());
        helper.setText(R.id.tv_three, bean.getMaterialName());
        if (bean.getNetWeight() > 0) {
            helper.setText(R.id.tv_weight, bean.getNetWeight() + "吨");
            helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weight).setVisibility(View.GONE);
        }

        helper.getView(R.id.iv_tips).setTag(1);
        helper.addOnClickListener(R.id.iv_tips, R.id.tv_heavey_pound, R.id.tv_empty_pound);
        if (bean.getBillState() == 5) {
            helper.getView(R.id.rly_bottom_menu).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rly_bottom_menu).setVisibility(View.GONE);
        }
    }
}
