/*
 * Binds four kinds of in-progress order rows in a RecyclerView, each with its own layout: platform
 * orders (OrderBean), waybills (THWayBillIngBean), and two layouts that both show a PhMissionBean.
 * convert switches on the row's view type and either fills the row inline or hands the bean to one
 * of three helpers. The helpers set texts, colors and view visibility from the bean's numeric or
 * string states. They also register child-click ids so the hosting screen's child-click handler
 * receives taps on buttons. Most visibility choices have an explicit else branch, so a recycled
 * row does not keep the previous item's state. getQueueInfo fetches queue data over HTTP and
 * writes its last entry into a row that is already bound.
 */
package cn.cydano.pgzd.adapter;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.model.OrderMultipleItem;
import cn.cydano.pgzd.model.PhMissionBean;
import cn.cydano.pgzd.model.QueueInfo;
import cn.cydano.pgzd.model.THWayBillIngBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.DateFormat;
import cn.cydano.pgzd.utils.DistanceUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderIngMultipleItemAdapter extends BaseMultiItemQuickAdapter<OrderMultipleItem, BaseViewHolder> {

    ApplyQueueListener applyQueueListener;

    /**
     * Passes null as the initial data, so the adapter starts without items. Each addItemType call
     * ties a view type constant from OrderMultipleItem to the layout inflated for it, and
     * convert's switch must cover the same constants.
     */
    public OrderIngMultipleItemAdapter() {
        super(null);
        addItemType(OrderMultipleItem.PLAT_DATA, R.layout.item_recycler_mission);
        addItemType(OrderMultipleItem.TH_DATA, R.layout.item_recycler_bill_ing_th);
        addItemType(OrderMultipleItem.PH_OTHER_DATA, R.layout.item_recycler_bill_ing_ph_other);
        addItemType(OrderMultipleItem.PH_GONG_DATA, R.layout.item_recycler_bill_ing_ph_gong);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMultipleItem item) {


        // The view type is the one registered in the constructor for this item, so each case reads
        // the bean that matches that type. A type with no case leaves the row unbound.
        switch (helper.getItemViewType()) {
            case OrderMultipleItem.PLAT_DATA:
                OrderBean orderBean = item.getOrderBean();
                // Distance is computed between the consignee's coordinates and the consignor's,
                // each passed as longitude then latitude.
                helper.setText(R.id.tv_home_distance, DistanceUtils.getDistance(orderBean.getConsigneeLongitude(), orderBean.getConsigneeLatitude(), orderBean.getConsignorLongitude(), orderBean.getConsignorLatitude()));

                helper.setText(R.id.tv_home_start, orderBean.getSendRegionName());
                helper.setText(R.id.tv_home_end, orderBean.getEndRegionName());
                helper.setText(R.id.tv_home_time, "调度时间" + orderBean.getDeliveryTime());
                // A zero weight gets a fixed label; otherwise the number is concatenated as-is,
                // e.g. a weight of 30 shows as 30 followed by the ton unit.
                if (orderBean.getTotalWeight() == 0) {
                    helper.setText(R.id.tv_total_weidgt,  "0吨");
                } else {
                    helper.setText(R.id.tv_total_weidgt,    orderBean.getTotalWeight() + "吨");
                }

                // A null volume falls back to zero tons; plain string concatenation would
                // otherwise print "null".
                if (orderBean.getLoadingVolume() != null) {
                    helper.setText(R.id.tv_loading_value,orderBean.getLoadingVolume() + "吨");
                } else {
                    helper.setText(R.id.tv_loading_value,"0吨");
                }

                if (orderBean.getUnloadingVolume() != null) {
                    helper.setText(R.id.tv_unloading_value, orderBean.getUnloadingVolume() + "吨");
                } else {
                    helper.setText(R.id.tv_unloading_value, "0吨");
                }
                // A null shipper name becomes an empty string so the location line does not start
                // with "null".
                String shipperName = "";
                if (orderBean.getShipperName() == null) {
                    shipperName = "";
                } else {
                    shipperName = orderBean.getShipperName();
                }
                // The volume suffix is appended only when the total volume is non-zero. A
                // full-width space separates the parts.
                if (orderBean.getTotalVolume() == 0) {
                    helper.setText(R.id.tv_home_location, shipperName + "　" + orderBean.getGoodsName());
                } else {
                    helper.setText(R.id.tv_home_location, shipperName + "　" + orderBean.getGoodsName() + "　" + orderBean.getTotalVolume() + "m³");
                }

                // Html.fromHtml lets only the amount be colored blue, between the currency sign
                // and the unit.
                helper.setText(R.id.tv_home_location_money, Html.fromHtml("¥<font color = '#4a97ff'>" + orderBean.getDriverAmount() + "</font>元"));
                String state = orderBean.getState();
                // States "0" and "1" both show the pending-loading label; any other value,
                // including null, shows pending-unloading.
                if ("0".equals(state)||"1".equals(state)) {
                    helper.setText(R.id.tv_home_action, "待装货");
                } else {
                    helper.setText(R.id.tv_home_action, "待卸货");
                }

                // tv_home_type is shown only in state "0", yet its click id is registered for
                // every row. While the view is GONE it cannot be tapped.
                if("0".equals(state)){
                    helper.getView(R.id.tv_home_type).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(R.id.tv_home_type).setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.tv_home_type);

                break;
            case OrderMultipleItem.TH_DATA:
                dealTHData(helper, item.getTHWaybillIngBean());
                break;
            case OrderMultipleItem.PH_GONG_DATA:
                dealPHGongData(helper, item.getPhMissionBean());
                break;
            case OrderMultipleItem.PH_OTHER_DATA:
                dealPHOtherData(helper, item.getPhMissionBean());
                break;
        }

    }

    /**
     * Binds a waybill row. The numeric waybill state drives separate passes in turn: the state
     * label, the top tip, the info area (lly_point or lly_net_weight) and the bottom action menu.
     */
    private void dealTHData(BaseViewHolder helper, THWayBillIngBean bean) {
        helper.setText(R.id.itemWayCode, bean.getWaybillCode());
        // iv_tips carries tag 1, and its click id is registered below together with the scan and
        // menu ids.
        helper.getView(R.id.iv_tips).setTag(1);
        helper.setText(R.id.itemWayName, bean.getCreateName());
        helper.setText(R.id.itemWayNum, "提单号：" + bean.getBillCode());
        helper.setText(R.id.itemWayCar, bean.getCarNum());
        helper.setText(R.id.itemWayWei, bean.getEstimatedNum() + "吨");
        helper.addOnClickListener(R.id.itemScan, R.id.iv_tips, R.id.lly_navigation, R.id.lly_apply_queue, R.id.lly_confirm_finish);
        // The assemble marker is shown only when isAssemble is true; setVisible hides with
        // INVISIBLE, so the marker keeps its space.
        helper.setVisible(R.id.itemWayPin, bean.isAssemble());

        // State 5 gets a fixed label in place of the server-provided state text.
        if (bean.getWaybillState() == 5) {
            helper.setText(R.id.itemWayState, "已出库");
        } else {
            helper.setText(R.id.itemWayState, bean.getWaybillStateVal());
        }
        // Top tip per state: 0 clears and hides it, and 1 shows the assignment-pending message
        // only once an apply time exists. 2 shows queue number, people ahead and loading point
        // when queue info is present, e.g. numberStr "8" and queueNumber 3 give number 8 with 3
        // ahead. 3 shows the entrance, and anything else hides it.
        if (bean.getWaybillState() == 0) {
            helper.setText(R.id.tv_top_tips, "");
            helper.getView(R.id.tv_top_tips).setVisibility(View.GONE);
        } else if (bean.getWaybillState() == 1) {
            if (bean.getApplyTime() != null) {
                helper.getView(R.id.tv_top_tips).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_top_tips, "业务室正在为您指派装车点，请稍候...");
            } else {
                helper.getView(R.id.tv_top_tips).setVisibility(View.GONE);
            }


        } else if (bean.getWaybillState() == 2) {
            if (bean.getQueueInfo() != null) {
                helper.setText(R.id.tv_top_tips, "排队成功，我是" + bean.getQueueInfo().getNumberStr() + "号，前方还有" + bean.getQueueInfo().getQueueNumber() + "人！" + "允许装车时可从" + bean.getLoadingPointString() + "驶入");
                helper.getView(R.id.tv_top_tips).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top_tips).setVisibility(View.GONE);
            }


        } else if (bean.getWaybillState() == 3) {
            helper.setText(R.id.tv_top_tips, "请从" + bean.getEntrance() + "驶入库区准备装车！");
            helper.getView(R.id.tv_top_tips).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top_tips).setVisibility(View.GONE);


        }
        // The tips icon appears only when closeLoadingPoint is neither null nor empty.
        if (bean.getCloseLoadingPoint() == null || "".equals(bean.getCloseLoadingPoint())) {
            helper.getView(R.id.iv_tips).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_tips).setVisibility(View.VISIBLE);
        }

        // This sets lly_bottom_menu from shippingType, but the state block further down sets it
        // again for every state, so that later block decides what is shown.
        if (bean.getShippingType() == 1) {
            helper.getView(R.id.lly_bottom_menu).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lly_bottom_menu).setVisibility(View.GONE);
        }
        // States 0 and 1 show a warehouse name in tv_data1. States 2 to 4 show the loading-point
        // label and value. State 5 switches to the net weight, and other states hide both areas.
        if (bean.getWaybillState() == 0 || bean.getWaybillState() == 1) {
            helper.getView(R.id.lly_point).setVisibility(View.VISIBLE);
            helper.getView(R.id.lly_net_weight).setVisibility(View.GONE);
            helper.getView(R.id.tv_data1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_data2).setVisibility(View.GONE);
            if (bean.getWareHouse() == 10)//10是厂区库
                helper.setText(R.id.tv_data1, "示例企业-厂区库");
            else
                helper.setText(R.id.tv_data1, "示例企业-生铁库");
        } else if (bean.getWaybillState() == 2 || bean.getWaybillState() == 3 || bean.getWaybillState() == 4) {
            helper.getView(R.id.lly_net_weight).setVisibility(View.GONE);
            helper.getView(R.id.lly_point).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_data1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_data2).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_data1, "装车点：");
            helper.setText(R.id.tv_data2, bean.getLoadingPointString());


        } else if (bean.getWaybillState() == 5) {
            helper.getView(R.id.lly_point).setVisibility(View.GONE);
            helper.getView(R.id.lly_net_weight).setVisibility(View.VISIBLE);

            // The net weight shown here comes from totalWeight.
            helper.setText(R.id.tv_net_weight, bean.getTotalWeight() + "吨");
        } else {
            helper.getView(R.id.lly_point).setVisibility(View.GONE);
            helper.getView(R.id.lly_net_weight).setVisibility(View.GONE);
        }

        // In states 0 and 1 the menu with navigation and queue-apply buttons shows only while no
        // apply time is set, so a submitted request hides it. In state 5 the menu shows only
        // confirm-finish, and only when shippingType is not 1; e.g. state 5 with shippingType 2
        // shows it. Every other state hides the menu and leaves its child buttons as they were.
        if (bean.getWaybillState() == 0) {
            if (bean.getApplyTime() == null) {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_navigation).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.GONE);
                helper.getView(R.id.lly_navigation).setVisibility(View.GONE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.GONE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.GONE);
            }
        } else if (bean.getWaybillState() == 1) {
            if (bean.getApplyTime() == null) {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_navigation).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.GONE);
                helper.getView(R.id.lly_navigation).setVisibility(View.GONE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.GONE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.GONE);
            }
        } else if (bean.getWaybillState() == 5) {
            if (bean.getShippingType() == 1) {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.GONE);
                helper.getView(R.id.lly_navigation).setVisibility(View.GONE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.GONE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.lly_bottom_menu).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_confirm_finish).setVisibility(View.VISIBLE);
                helper.getView(R.id.lly_navigation).setVisibility(View.GONE);
                helper.getView(R.id.lly_apply_queue).setVisibility(View.GONE);
            }

        } else {
            helper.getView(R.id.lly_bottom_menu).setVisibility(View.GONE);
        }
    }

    /**
     * Binds a PH_OTHER_DATA row; every rule below depends only on this bean's fields.
     */
    private void dealPHOtherData(BaseViewHolder helper, PhMissionBean bean) {
        helper.setText(R.id.tv_bill_code, bean.getForBillCode());
        helper.setText(R.id.tv_bill_status, bean.getBillStateName());
        helper.setText(R.id.tv_send_company, bean.getForwardingUnit());
        helper.setText(R.id.tv_receive_company, bean.getReceivingUnit());
        helper.setText(R.id.tv_car_num, bean.getCarNum());
        helper.setText(R.id.tv_three, bean.getMaterialName());
        // Weight is shown only when positive; a zero or negative net weight hides the view.
        if (bean.getNetWeight() > 0) {
            helper.setText(R.id.tv_weight, bean.getNetWeight() + "吨");
            helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weight).setVisibility(View.GONE);
        }

        if (bean.isRevoke()) {
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
        }
        // Metering states 1 and 2 show both pound buttons together; any other value hides both.
        if (bean.getMeteringState() == 1 || bean.getMeteringState() == 2) {
            helper.getView(R.id.tv_empty_pound).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_heavey_pound).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_empty_pound).setVisibility(View.GONE);
            helper.getView(R.id.tv_heavey_pound).setVisibility(View.GONE);
        }

        // The QR button depends on bill state and measurement type together: state 1 shows it
        // unless the type is 3, and state 4 shows it only for type 3. For example, state 4 with
        // type 2 hides it.
        if (bean.getBillState() == 1 && bean.getMeasurementType() != 3) {
            helper.getView(R.id.tv_qr_code).setVisibility(View.VISIBLE);
        } else if (bean.getBillState() == 4 && bean.getMeasurementType() == 3) {
            helper.getView(R.id.tv_qr_code).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
        }

        // Exit-ticket states 1 and 2 show opposite messages in the same tip; other values hide it.
        if (bean.getExitTicketsState() == 1) {
            helper.getView(R.id.tv_top_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_top_tips, "暂未收到电子出门证，无法出厂！");
        } else if (bean.getExitTicketsState() == 2) {
            helper.getView(R.id.tv_top_tips).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_top_tips, "已收到电子出门证，允许出厂！");
        } else {
            helper.getView(R.id.tv_top_tips).setVisibility(View.GONE);
        }

        // The second-metering warning shows whenever isSingle is false.
        if(!bean.isSingle()){
            helper.getView(R.id.tv_top_tips_two).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_top_tips_two, "请注意：该运单需要二次计量！");
        }else{
            helper.getView(R.id.tv_top_tips_two).setVisibility(View.GONE);

        }

        // These ids are registered even when their views are hidden; a GONE view receives no taps.
        helper.addOnClickListener(R.id.tv_cancel, R.id.tv_qr_code, R.id.tv_empty_pound, R.id.tv_heavey_pound);
    }

    /**
     * Binds a PH_GONG_DATA row. Bill state and the receiving-unit name are compared against fixed
     * strings in three passes: the top tip, the status text and color, and the QR and apply-queue
     * buttons. The unit names must match exactly.
     */
    private void dealPHGongData(BaseViewHolder helper, PhMissionBean bean) {
        helper.setText(R.id.tv_way_bill_code, bean.getForBillCode());
        // The sender line uses the supplier name, while dealPHOtherData uses the forwarding unit.
        helper.setText(R.id.tv_send_company, bean.getSupplierName());
        helper.setText(R.id.tv_receive_company, bean.getReceivingUnit());
        helper.setText(R.id.tv_car_num, bean.getCarNum());
        helper.setText(R.id.tv_three, bean.getMaterialName());
        if (bean.getNetWeight() > 0) {
            helper.setText(R.id.tv_weight, bean.getNetWeight() + "吨");
            helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_weight).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_apply_queue, R.id.tv_qr_code, R.id.tv_empty_pound, R.id.tv_heavey_pound);


        if (bean.getMeteringState() == 1 || bean.getMeteringState() == 2) {
            helper.getView(R.id.tv_empty_pound).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_heavey_pound).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_empty_pound).setVisibility(View.GONE);
            helper.getView(R.id.tv_heavey_pound).setVisibility(View.GONE);
        }

        // In state 1 the tip appears only for the two plant units. With isMK true it shows the
        // parking-lot instruction with the expiry date; otherwise it shows the queue-applying text
        // while isRowNumber is true.
        if (bean.getBillState() == 1) {
            if ("格里坪煤场".equals(bean.getReceivingUnit())) {
                helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
            } else if ("炼铁厂".equals(bean.getReceivingUnit()) || "钢企球团厂".equals(bean.getReceivingUnit())) {
                if (bean.isMK()) {
                    helper.getView(R.id.tv_top_tip).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_top_tip, "请于" + DateFormat.formatDateYMD(bean.getExpiryTime()) + "前往马坎停车场(入场后会自动排号)");
                } else {
                    // The GONE set here is immediately decided again by the isRowNumber check
                    // below.
                    helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
                    if (!bean.isRowNumber()) {
                        helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_top_tip).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_top_tip, "正在申请排号...");
                    }
                }

            } else {
                helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
            }
        } else if (bean.getBillState() == 2) {
            // State 2 shows the wait count ahead and hides the tip if the count is null.
            helper.getView(R.id.tv_top_tip).setVisibility(View.VISIBLE);
            if (bean.getWaitCount() != null) {
                helper.setText(R.id.tv_top_tip, "前方等待人数" + bean.getWaitCount());
                helper.getView(R.id.tv_top_tip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
            }
        } else {//其它情况都隐藏提示
            helper.getView(R.id.tv_top_tip).setVisibility(View.GONE);
            helper.setText(R.id.tv_top_tip, "");
        }
        //装卸车状态
        if (bean.getBillState() == 1) {
            // In state 1 the coal-yard unit and unlisted units show the server state name in
            // orange. The two plant units show the supply date in bg_text4 while isRowNumber is
            // false, and the apply text in orange once it is true.
            if ("格里坪煤场".equals(bean.getReceivingUnit())) {
                helper.setText(R.id.tv_bill_status, bean.getBillStateName());
                helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.colorOrange));
            } else if ("炼铁厂".equals(bean.getReceivingUnit()) || "钢企球团厂".equals(bean.getReceivingUnit())) {
                if (!bean.isRowNumber()) {
                    helper.setText(R.id.tv_bill_status, "供应时间：" + DateFormat.formatDateYMD(bean.getExpiryTime()));
                    helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.bg_text4));
                } else {
                    helper.setText(R.id.tv_bill_status, "申请排号");
                    helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.colorOrange));
                }
            } else {
                helper.setText(R.id.tv_bill_status, bean.getBillStateName());
                helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.colorOrange));
            }
        } else if (bean.getBillState() == 2) {
            // State 2 shows the sequence id instead of a state name. Every branch also sets the
            // color, so a recycled row never keeps bg_text4 from a previous item.
            helper.setText(R.id.tv_bill_status, bean.getSeqId());
            helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.colorOrange));
        } else {
            helper.setText(R.id.tv_bill_status, bean.getBillStateName());
            helper.setTextColor(R.id.tv_bill_status, ContextCompat.getColor(mContext, R.color.colorOrange));
        }

        if (bean.getBillState() == 1) {
            //if-装车地按钮显示
            // 1> 格里坪煤场   展示二维码  不显示申请排号
            // 2> 炼铁厂 / 钢企球团厂
            //      2.1> MK=true，不显示二维码、申请排号
            //      2.2> MK=false，RowNumber=false(未排号)，不显示二维码，显示申请排号；
            //                     RowNumber=true(已排号)，不显示二维码、申请排号
            if ("格里坪煤场".equals(bean.getReceivingUnit())) {
                helper.getView(R.id.tv_qr_code).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
            } else if ("炼铁厂".equals(bean.getReceivingUnit()) || "钢企球团厂".equals(bean.getReceivingUnit())) {
                if (bean.isMK()) {
                    helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
                    helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
                    if (!bean.isRowNumber()) {
                        helper.getView(R.id.tv_apply_queue).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
                    }
                }
            } else {
                helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
                helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
            }

        } else if (bean.getBillState() == 3) {
            // State 3 hides both buttons, states 4 and 5 show only the QR button, and any other
            // state hides both.
            helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
            helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
        } else if (bean.getBillState() == 4) {
            helper.getView(R.id.tv_qr_code).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
        } else if (bean.getBillState() == 5) {
            helper.getView(R.id.tv_qr_code).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_qr_code).setVisibility(View.GONE);
            helper.getView(R.id.tv_apply_queue).setVisibility(View.GONE);
        }
    }

    public void setApplyQueueListener(ApplyQueueListener applyQueueListener) {
        this.applyQueueListener = applyQueueListener;
    }

    /**
     * Posts the current user's user name as field "id" in a JSON body to the queue endpoint on
     * Constants.phSystemUrl. When the response arrives it writes into the holder captured here.
     */
    private void getQueueInfo(final BaseViewHolder helper) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", AccountHelper.getUserInfo().getUserName());
        SuperHttp.post("api/services/app/queuingSystems/GetLineUpData")
                .baseUrl(Constants.phSystemUrl)
                .setJson(GsonUtil.gson().toJson(stringMap))
                .request(new SimpleCallBack<BaseKcbBean<List<QueueInfo>>>() {

                    @Override
                    public void onSuccess(BaseKcbBean<List<QueueInfo>> baseKcbBean) {
                        // An unsuccessful response, a null result or an empty list leaves the row
                        // unchanged. The size check also keeps get(size - 1) from throwing on an
                        // empty list.
                        if (!baseKcbBean.isSuccess() || baseKcbBean.getResult() == null || baseKcbBean.getResult().size() == 0) {
                            return;
                        }


                        // The last list entry supplies both the sequence id for the status text
                        // and the wait count; e.g. with three entries, index 2 is used.
                        helper.setText(R.id.tv_bill_status, baseKcbBean.getResult().get(baseKcbBean.getResult().size() - 1).getSeQ_ID());
                        helper.getView(R.id.tv_top_tip).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_top_tip, "前方等待人数" + baseKcbBean.getResult().get(baseKcbBean.getResult().size() - 1).getWaitCount());

                    }

                    // Failures are ignored, so the row keeps whatever convert last set.
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * Callback type for queue application; its one method receives a code string.
     */
    public interface ApplyQueueListener {
        void listener(String code);
    }
}
