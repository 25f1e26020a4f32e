/*
 * Shows invoices, each with a checkbox and its code, receiver, amounts and tax, and keeps the
 * selection as a flag in the beans. setSelect marks one invoice and redraws the list, and
 * getSelect reads the selection back.
 */
package cn.cydano.pgzd.adapter;

import android.widget.CheckBox;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.InvoiceRoot;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InvoiceAdapter extends BaseQuickAdapter<InvoiceRoot, BaseViewHolder> {
    public InvoiceAdapter() {
        super(R.layout.item_recycler_invoice, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRoot item) {
        // The checkbox is set from the bean on every bind, so a recycled row shows this invoice's
        // state rather than the last one's. Taps on it go to the child-click listener.
        CheckBox checkBox = helper.getView(R.id.cb_left);
        helper.addOnClickListener(R.id.cb_left);
        checkBox.setChecked(item.isCheck());
        helper.setText(R.id.tv_invoice_code, "发票编号：" + item.getDriverInvoiceCode());
        helper.setText(R.id.tv_receive_name, "受票方：" + item.getInvoiceReceiverName());
        helper.setText(R.id.tv_tix_money, "含税金额：" + item.getTotalAmountIncludeTax());
        helper.setText(R.id.tv_tix_rate, "税率：" + item.getTaxRate());
        helper.setText(R.id.tv_without_tix_money, "不含税金额：" + item.getTotalAmount());
        helper.setText(R.id.tv_tix, "税额：" + item.getTaxAmount());
    }

    /**
     * Single choice: clears every item, then checks position. position must be a valid index or
     * get throws. The whole list is redrawn.
     */
    public void setSelect(int position) {
        for (InvoiceRoot invoiceRoot : getData()) {
            invoiceRoot.setCheck(false);
        }
        getData().get(position).setCheck(true);
        notifyDataSetChanged();
    }

    public InvoiceRoot getSelect() {
        // After setSelect, at most one invoice is checked. If beans arrive already checked, the
        // first in list order wins, and null means none is checked.
        for (InvoiceRoot invoiceRoot : getData()) {
            if (invoiceRoot.isCheck()) {
                return invoiceRoot;
            }
        }
        return null;
    }
}
