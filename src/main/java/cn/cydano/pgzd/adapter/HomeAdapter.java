/*
 * Binds dispatched order rows. Each row shows the distance between consignee and consignor, the
 * route regions, dispatch time, shipper and goods, weight and volume, and loaded and unloaded
 * amounts. It also shows the driver amount in blue and a status label taken from the order state.
 */
package cn.cydano.pgzd.adapter;

import android.text.Html;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.OrderBean;
import cn.cydano.pgzd.utils.DistanceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class HomeAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_recycler_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        String distance = DistanceUtils.getDistance(item.getConsigneeLongitude(), item.getConsigneeLatitude(), item.getConsignorLongitude(), item.getConsignorLatitude());
        // A null shipper becomes empty, because string concatenation would otherwise print "null".
        String shipperName = item.getShipperName() == null ? "" : item.getShipperName();
        helper.setText(R.id.tv_home_distance1, distance);
        helper.setText(R.id.tv_home_start, item.getSendRegionName());
        helper.setText(R.id.tv_home_end, item.getEndRegionName());
        helper.setText(R.id.tv_home_time, "调度时间" + item.getDeliveryTime());
        helper.setText(R.id.tv_home_location, shipperName + "　" + item.getGoodsName());
        // A zero volume shows the weight alone; otherwise the rounded volume is appended in m³.
        if (item.getTotalVolume() == 0) {
            helper.setText(R.id.tv_total_weidgt, item.getTotalWeight() + "吨");
        } else {
            helper.setText(R.id.tv_total_weidgt, item.getTotalWeight() + "吨 " + dealDouble(item.getTotalVolume()) + "m³");
        }
        // A null loading or unloading amount is shown as 0 tons.
        if (item.getLoadingVolume() != null) {
            helper.setText(R.id.tv_loading_value, item.getLoadingVolume() + "吨");
        } else {
            helper.setText(R.id.tv_loading_value, "0吨");
        }
        if (item.getUnloadingVolume() != null) {
            helper.setText(R.id.tv_unloading_value, item.getUnloadingVolume() + "吨");
        } else {
            helper.setText(R.id.tv_unloading_value, "0吨");
        }
        helper.setText(R.id.tv_home_location_money, Html.fromHtml("￥<font color = '#4a97ff'>" + item.getDriverAmount() + "</font>元"));
        String state = item.getState();
        // States "0" and "1" read as awaiting loading, and any other state, null included, as
        // awaiting unloading. Only state "0" shows the tv_home_type button.
        if ("0".equals(state) || "1".equals(state)) {
            helper.setText(R.id.tv_home_action, "待装货");
        } else {
            helper.setText(R.id.tv_home_action, "待卸货");
        }
        helper.setVisible(R.id.tv_home_type, "0".equals(state));
        helper.addOnClickListener(R.id.tv_home_type);
    }


    /**
     * Builds a BigDecimal from the exact double value and rounds half up to two decimals, so
     * 12.3456 gives 12.35 and 7.0 stays 7.0.
     */
    private double dealDouble(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
