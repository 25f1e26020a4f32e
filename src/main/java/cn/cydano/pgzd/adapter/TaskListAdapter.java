/*
 * Renders task rows with two distances, the route addresses, times, the owner's name, a goods
 * summary, the freight, a truck label and an action button. The button's text and state depend on
 * the order type and the quote count. The device's coordinates are read from Hawk once, in the
 * constructor, so every row uses the location stored when the adapter was created.
 */
package cn.cydano.pgzd.adapter;

import android.text.Html;
import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.TaskBean;
import cn.cydano.pgzd.utils.DistanceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

public class TaskListAdapter extends BaseQuickAdapter<TaskBean.ListBean, BaseViewHolder> {
    /**
     * Both fields stay 0.0 when Hawk holds no value for the key.
     */
    double myLatitude;
    double myLongitude;
    public TaskListAdapter() {
        super(R.layout.item_recycler_task, null);
        // The null check comes first because assigning a null Hawk value to a double field would
        // fail on unboxing.
        if (Hawk.get("latitude") != null) {
            myLatitude = Hawk.get("latitude");
        }

        if (Hawk.get("longitude") != null) {
            myLongitude = Hawk.get("longitude");
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskBean.ListBean item) {

        String onwerDistance = "0.00";
        // The consignor-to-device distance is computed only when both consignor coordinates are
        // positive; otherwise "0.00" is shown.
        if (item.getConsignorLongitude() > 0 && item.getConsignorLatitude() > 0) {
            onwerDistance = DistanceUtils.getDistance(item.getConsignorLongitude(), item.getConsignorLatitude(), myLongitude, myLatitude);
        }

        // Consignee-to-consignor distance, computed without the positivity check applied to the
        // first distance.
        String serviceDistance = DistanceUtils.getDistance(item.getConsigneeLongitude(), item.getConsigneeLatitude(), item.getConsignorLongitude(), item.getConsignorLatitude());
        holder.setText(R.id.tv_home_distance, onwerDistance);
        holder.setText(R.id.tv_home_distance1, serviceDistance);
        holder.setText(R.id.tv_home_start, item.getTotalSendAddressForApp());
        holder.setText(R.id.tv_home_end, item.getTotalConsigneeAddressForApp());
        holder.setText(R.id.tv_home_time, item.getSendCarDate());
        holder.setText(R.id.tv_task_end,item.getSendEndTime());
        holder.setText(R.id.tv_home_location, item.getOwnerRealName());
        // For example, goods "coal", weight 30 and volume 40 give "coal 30吨 40m³".
        holder.setText(R.id.tv_home_location_num, item.getTotalGoodsName() + " " + item.getTotalWeight() + "吨 " + item.getTotalVolume() + "m³");
        // The font tag colours only the amount, leaving the currency sign and unit in the default
        // style.
        holder.setText(R.id.tv_home_location_money, Html.fromHtml("¥<font color = '#4a97ff' size=16>" + item.getFreight() + "</font>元"));

        // The length always gets "米" appended, so type "X" with length "9.6" shows "X   9.6米". The
        // label is hidden only when both values are null.
        if (item.getTypeStr() != null && item.getLengthStr() != null) {
            holder.getView(R.id.tv_home_truck).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_home_truck, item.getTypeStr() + "   " + item.getLengthStr() + "米");
        } else if (item.getTypeStr() != null && item.getLengthStr() == null) {
            holder.getView(R.id.tv_home_truck).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_home_truck, item.getTypeStr());
        } else if (item.getTypeStr() == null && item.getLengthStr() != null) {
            holder.getView(R.id.tv_home_truck).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_home_truck, item.getLengthStr() + "米");
        } else {
            holder.getView(R.id.tv_home_truck).setVisibility(View.GONE);
        }

        // Taps on the quote or grab button go to the child-click listener for both order types.
        // Registered before a quoted order's button is made unclickable, as registering makes it
        // clickable again.
        holder.addOnClickListener(R.id.tv_go_quote);

        // Only "1" is treated as an owner-issued order; any other value, including null, takes the
        // platform branch.
        String sendOrderType = item.getSendOrderType();
        int quoteNum = item.getQuoteNum();
        if ("1".equals(sendOrderType)) {
            //货主发单
            String unit = item.getValuationType() == null?"":item.getValuationType();
            // A null valuation type adds no suffix, so a minimum amount of 100 shows as "100".
            holder.setText(R.id.tv_home_truck_unit, item.getMinAmount() + unit);
            // Zero quotes keeps the button active; any other count shows a greyed "已报价" that
            // cannot be tapped.
            if (quoteNum == 0) {
                holder.setText(R.id.tv_go_quote,"报价");
                holder.setBackgroundRes(R.id.tv_go_quote, R.drawable.shape_bao_price);
            } else {
                holder.setText(R.id.tv_go_quote,"已报价");
                holder.getView(R.id.tv_go_quote).setClickable(false);
                holder.setBackgroundRes(R.id.tv_go_quote, R.drawable.shape_bao_gray);
            }
        } else {
            //平台发单
            String unit = item.getValuationType() == null?"":item.getValuationType();
            holder.setText(R.id.tv_home_truck_unit, item.getPrixReference() + unit);
            holder.setText(R.id.tv_go_quote,"抢单");
            holder.setBackgroundRes(R.id.tv_go_quote, R.drawable.shape_bao_price);
        }


    }
}
