/*
 * Binds vehicle rows that show the licence number and an action label marking the work vehicle.
 * Clicks on the bind and action labels go to the adapter's child-click listener.
 */
package cn.cydano.pgzd.adapter;

import androidx.core.content.ContextCompat;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.CarDriveBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CarListAdapter extends BaseQuickAdapter<CarDriveBean, BaseViewHolder> {

    public CarListAdapter() {
        super(R.layout.item_recycler_car_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDriveBean item) {
        // Only the string "1" marks the work vehicle, shown in orange. Any other value, null
        // included, shows the set-as-work-vehicle prompt in the action-bar color.
        if ("1".equals(item.getIsJobVehicle())) {
            helper.setText(R.id.tv_car_do, "作业车辆");
            helper.setTextColor(R.id.tv_car_do, ContextCompat.getColor(mContext, R.color.colorOrange));
        } else {
            helper.setText(R.id.tv_car_do, "设为作业车辆");
            helper.setTextColor(R.id.tv_car_do, ContextCompat.getColor(mContext, R.color.colorActionBar));
        }
        helper.setText(R.id.tv_car_code, item.getVehicleLicenceNo());
        helper.addOnClickListener(R.id.tv_car_bind, R.id.tv_car_do);
    }
}
