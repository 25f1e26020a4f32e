/*
 * Wraps one history record as a list entry whose type code picks its layout in a multi-type list
 * adapter; each constructor stores one record and sets the type, leaving the other two record
 * fields null.
 */
package cn.cydano.pgzd.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

@Data
public class OrderHistoryMultipleItem implements MultiItemEntity {
    private int itemType;//类型
    /**
     * 平台派单Id
     */
    public static final int PLAT_DATA = 1;
    /**
     * 运单派单Id
     */
    public static final int TH_DATA = 2;
    public static final int PH_GONG_DATA = 3;
    public static final int PH_OTHER_DATA = 4;
    /**
     * 订单数据
     */
    private HistoryOrderListBean orderBean;
    /**
     * 运单数据
     */
    private THWayBillFinishBean thWayBillFinishBean;
    private PhMissionBean phMissionBean;

    public OrderHistoryMultipleItem(HistoryOrderListBean orderBean) {
        itemType = PLAT_DATA;
        this.orderBean = orderBean;
    }

    public OrderHistoryMultipleItem(THWayBillFinishBean dataBean) {
        itemType = TH_DATA;
        this.thWayBillFinishBean = dataBean;
    }

    /**
     * The type is stored as given, with no check; PH_GONG_DATA and PH_OTHER_DATA are the codes
     * that no other constructor sets.
     */
    public OrderHistoryMultipleItem(PhMissionBean dataBean, int itemType) {
        this.itemType = itemType;
        this.phMissionBean = dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
