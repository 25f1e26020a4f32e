/*
 * Binds in-progress OrderBean rows into the mission card layout. Each card shows a distance
 * computed by DistanceUtils from consignee and consignor coordinates, the route, the dispatch
 * time, total, loading and unloading weights in tons, shipper and goods with optional volume, and
 * the coloured driver amount. The order state sets the action label and decides whether
 * tv_home_type is visible.
 */
package cn.cydano.pgzd.adapter;

import android.text.Html;
import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.utils.DistanceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OrderIngAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderIngAdapter() {
        super(R.layout.item_recycler_mission, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean bean) {
        // Arguments are consignee longitude, latitude, then consignor longitude, latitude.
        holder.setText(R.id.tv_home_distance, DistanceUtils.getDistance(bean.getConsigneeLongitude(),
                bean.getConsigneeLatitude(), bean.getConsignorLongitude(),
                bean.getConsignorLatitude()));
        holder.setText(R.id.tv_home_start, bean.getSendRegionName());
        holder.setText(R.id.tv_home_end, bean.getEndRegionName());
        holder.setText(R.id.tv_home_time, "调度时间" + bean.getDeliveryTime());

        // A zero weight is written as a plain "0吨" instead of the number's own text.
        if (bean.getTotalWeight() == 0) {
            holder.setText(R.id.tv_total_weidgt, "0吨");
        } else {
            holder.setText(R.id.tv_total_weidgt, bean.getTotalWeight() + "吨");
        }

        // A null loading volume shows "0吨" rather than "null吨"; the unloading volume below follows
        // the same rule.
        if (bean.getLoadingVolume() != null) {
            holder.setText(R.id.tv_loading_value, bean.getLoadingVolume() + "吨");
        } else {
            holder.setText(R.id.tv_loading_value, "0吨");
        }

        if (bean.getUnloadingVolume() != null) {
            holder.setText(R.id.tv_unloading_value, bean.getUnloadingVolume() + "吨");
        } else {
            holder.setText(R.id.tv_unloading_value, "0吨");
        }

        String shipperName = bean.getShipperName() == null ? "" : bean.getShipperName();
        if (bean.getTotalVolume() == 0) {
            holder.setText(R.id.tv_home_location, shipperName + "　" + bean.getGoodsName());
        } else {
            holder.setText(R.id.tv_home_location, shipperName + "　" + bean.getGoodsName() + "　" + bean.getTotalVolume() + "m³");
        }
        holder.setText(R.id.tv_home_location_money, Html.fromHtml("¥<font color = '#4a97ff'>" + bean.getDriverAmount() + "</font>元"));
        String state = bean.getState();
        // States "0" and "1" read "待装货"; any other state, null included, reads "待卸货".
        if ("0".equals(state) || "1".equals(state)) {
            holder.setText(R.id.tv_home_action, "待装货");
        } else {
            holder.setText(R.id.tv_home_action, "待卸货");
        }
        // Only state "0" shows the tv_home_type button, which is registered below as a child click
        // target.
        if ("0".equals(state)) {
            holder.getView(R.id.tv_home_type).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_home_type).setVisibility(View.GONE);
        }
        holder.addOnClickListener(R.id.tv_home_type);
    }
}
