/*
 * Binds the same vehicle rows as the car list adapter, licence number plus work-vehicle action
 * label, but inflates the way-door item layout. The bind and action labels report clicks to the
 * child-click listener.
 */
package cn.cydano.pgzd.adapter;

import androidx.core.content.ContextCompat;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.CarDriveBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoOutInfoAdapter extends BaseQuickAdapter<CarDriveBean, BaseViewHolder> {

    public GoOutInfoAdapter() {
        super(R.layout.item_recycler_way_door, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDriveBean item) {
        // Only "1" means work vehicle, shown in orange. Any other value, null included, shows the
        // prompt to set it.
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
