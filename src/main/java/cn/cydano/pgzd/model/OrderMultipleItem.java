/*
 * Wraps one of three bean kinds in a single list entry whose type code, returned by getItemType,
 * tells a multi-type adapter which layout to use; each constructor sets only its own bean, leaving
 * the others null.
 */
package cn.cydano.pgzd.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

@Data
public class OrderMultipleItem implements MultiItemEntity {
    public static final int PLAT_DATA = 1;
    public static final int TH_DATA = 2;
    public static final int PH_GONG_DATA = 3;
    public static final int PH_OTHER_DATA = 4;


    private int itemType;
    private OrderBean orderBean;
    private THWayBillIngBean THWaybillIngBean;
    private PhMissionBean phMissionBean;

    public OrderMultipleItem(OrderBean orderBean) {
        this.itemType = PLAT_DATA;
        this.orderBean = orderBean;
    }

    public OrderMultipleItem(THWayBillIngBean thWayBillIngBean) {
        this.itemType = TH_DATA;
        this.THWaybillIngBean = thWayBillIngBean;
    }

    /**
     * The caller passes the type code, so this one bean class can appear as either PH_GONG_DATA or
     * PH_OTHER_DATA.
     */
    public OrderMultipleItem(PhMissionBean phMissionBean, int itemType) {
        this.itemType = itemType;
        this.phMissionBean = phMissionBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
