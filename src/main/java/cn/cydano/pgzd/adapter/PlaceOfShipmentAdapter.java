/*
 * Binds each consignor entry of a mission detail to a row that shows its region name and address.
 * Taps on the row's map and call icons go to the adapter's child-click listener.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.MissionDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PlaceOfShipmentAdapter extends BaseQuickAdapter<MissionDetailBean.ConsignorInfoListBean, BaseViewHolder> {

    public PlaceOfShipmentAdapter() {
        super(R.layout.item_recycler_places, null);
    }


    @Override
    protected void convert(BaseViewHolder holder, MissionDetailBean.ConsignorInfoListBean bean) {
        holder.setText(R.id.detail_sender_place1,bean.getSendRegionName());
        holder.setText(R.id.detail_sender_place2,bean.getSendAddress());
        holder.addOnClickListener(R.id.order_iv_map1,R.id.order_iv_call1);
    }
}
