/*
 * Lists organizations by name and "/"-prefixed code and keeps a single checked entry in the beans
 * themselves. setChecked marks one position and clears the rest, and isHaveChecked returns the
 * first checked bean or null.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.SRUnitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodNameAdapter extends BaseQuickAdapter<SRUnitBean, BaseViewHolder> {
    public GoodNameAdapter() {
        super(R.layout.item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SRUnitBean item) {
        helper.setText(R.id.tv_name, item.getOrgName());
        helper.setText(R.id.tv_code, "/" + item.getOrG_CODE());
    }

    /**
     * Views are not refreshed here, so callers must notify the adapter. A position outside the
     * list clears every item.
     */
    public void setChecked(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).setChecked(pos == i);
        }
    }

    public SRUnitBean isHaveChecked() {
        for (SRUnitBean b : getData()) {
            if (b.isChecked()) {
                return b;
            }
        }
        return null;
    }
}
