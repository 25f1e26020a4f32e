/*
 * Lists units as rows that show the unit name followed by a slash and its code. The items carry a
 * selection flag: setChecked keeps at most one item marked, and isHaveChecked returns the first
 * item whose flag is set.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.SRUnitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//人车分离  选择单位
public class SRUnitAdapter extends BaseQuickAdapter<SRUnitBean, BaseViewHolder> {

    public SRUnitAdapter() {
        super(R.layout.item_recycler_sr_unit,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SRUnitBean item) {

        holder.setText(R.id.tv_unit_name,item.getOrgName());
        holder.setText(R.id.tv_unit_code,"/"+item.getOrG_CODE());

    }

    /**
     * Clears the flag on every item except the one at position, so a position outside the list
     * clears them all.
     */
    public void setChecked(int position) {
        List<SRUnitBean> datas= getData();
        for (int i=0;i<datas.size();i++){
            getItem(i).setChecked(position==i);

        }
    }

    /**
     * Returns null when no item is checked, including when the list is empty.
     */
    public SRUnitBean isHaveChecked() {
        SRUnitBean bean=null;
        List<SRUnitBean> datas= getData();
        for (int i=0;i<datas.size();i++){
            if (getItem(i).isChecked()){
                bean=getItem(i);
                break;
            }
        }
        return bean;
    }
}
