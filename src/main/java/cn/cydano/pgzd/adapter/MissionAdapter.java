/*
 * Binds OrderBean rows into the mission card layout. Each card shows the route, delivery time,
 * shipper and goods, weight and volume, and the driver amount with the number coloured through
 * HTML. The tv_home_type view is shown only in state "0" and is registered as a child click target
 * for the host.
 */
package cn.cydano.pgzd.adapter;

import android.text.Html;
import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.OrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public MissionAdapter() {
        super(R.layout.item_recycler_mission, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean bean) {
        // Not a computed distance: the layout position with "0.1" appended, so position 2 shows
        // "20.1".
        holder.setText(R.id.tv_home_distance1, holder.getLayoutPosition()+"0.1");
        holder.setText(R.id.tv_home_start, bean.getSendRegionName());
        holder.setText(R.id.tv_home_end, bean.getEndRegionName());
        holder.setText(R.id.tv_home_time, bean.getDeliveryTime());
        // A full-width space separates the shipper from the goods name. A null shipper name becomes
        // empty, as in the home list.
        holder.setText(R.id.tv_home_location, (bean.getShipperName() == null ? "" : bean.getShipperName()) + "　" + bean.getGoodsName());
        holder.setText(R.id.tv_home_location_num, bean.getTotalWeight() + "吨 " + bean.getTotalVolume() + "m³");
        // Html.fromHtml renders the amount inside the font tag in blue between the currency sign
        // and "元".
        holder.setText(R.id.tv_home_location_money, Html.fromHtml("￥<font color = '#4a97ff'>" + bean.getDriverAmount() + "</font>元"));

        if ("0".equals(bean.getState())) {
            holder.getView(R.id.tv_home_type).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_home_type).setVisibility(View.GONE);
        }
        // Registered on every bind; while the view is GONE it cannot be tapped.
        holder.addOnClickListener(R.id.tv_home_type);
    }
}
