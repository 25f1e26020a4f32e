/*
 * Fills each contract row with four texts from its bean: contract number, product name, sender and
 * receiver. No child views are registered for clicks.
 */
package cn.cydano.pgzd.adapter;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.ContractNoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContractNoAdapter extends BaseQuickAdapter<ContractNoBean, BaseViewHolder> {
    public ContractNoAdapter() {
        super(R.layout.item_recycler_contract_no, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractNoBean item) {
        helper.setText(R.id.tv_contract_no, item.getNumber());
        helper.setText(R.id.tv_good_name, item.getProName());
        helper.setText(R.id.tv_send_company, item.getSender());
        helper.setText(R.id.tv_receive_company, item.getReceiver());
    }
}
