/*
 * Lists a mission's consignee entries, one row per receiver, with its region name above its
 * address.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.MissionDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DischargePlaceAdapter extends BaseQuickAdapter<MissionDetailBean.ConsigneeInfoListBean, BaseViewHolder> {
    public DischargePlaceAdapter() {
        super(R.layout.item_recycler_place2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionDetailBean.ConsigneeInfoListBean item) {
        helper.setText(R.id.detail_sender_place1, item.getReceiverRegionName());
        helper.setText(R.id.detail_sender_place2, item.getReceiverAddress());
        // The map and call icons report through the adapter's child-click listener, which receives
        // the row position.
        helper.addOnClickListener(R.id.order_iv_map1, R.id.order_iv_call1);
    }
}
