/*
 * Shows CodeListDataBean items as numbered detail rows and sums the weights of all items currently
 * held.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.CodeListDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OutDoorDetailListAdapter extends BaseQuickAdapter<CodeListDataBean, BaseViewHolder> {
    public OutDoorDetailListAdapter() {
        super(R.layout.item_out_door_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CodeListDataBean bean) {
        // Layout position counts from 0 and includes any header rows, so with no header the first
        // row shows 0.
        holder.setText(R.id.tv_number, String.valueOf(holder.getLayoutPosition()));
        holder.setText(R.id.tv_grade, bean.getShopSign());
        holder.setText(R.id.tv_material_number, bean.getStuffCode());
        holder.setText(R.id.tv_thickness, String.valueOf(bean.getPachy()));//厚度
        holder.setText(R.id.tv_length, String.valueOf(bean.getLength()));//长度
        holder.setText(R.id.tv_weight, String.valueOf(bean.getWeight()));
    }

    /**
     * Adds getWeight over every item in the adapter; an empty list gives 0.
     */
    public double getTotal(){
        double total = 0;
        for (CodeListDataBean bean : getData()){
            total+=bean.getWeight();
        }
        return total;
    }
}
