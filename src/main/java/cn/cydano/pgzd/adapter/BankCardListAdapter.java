/*
 * Binds bank card rows, one per card. Each row gets a background that cycles through four colors,
 * a default badge on the first row only, the bank name, a grouped and partly masked card number,
 * and an unbind label that depends on the card state.
 */
package cn.cydano.pgzd.adapter;

import android.view.View;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.BankCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    public BankCardListAdapter() {
        super(R.layout.item_recycler_cards, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        // Position modulo 4 picks the color, so rows 0, 4 and 8 are blue and row 5 is black.
        if (helper.getLayoutPosition() % 4 == 0) {
            helper.setBackgroundRes(R.id.recycler_outside,R.mipmap.ic_card_bg_blue);
        } else if (helper.getLayoutPosition() % 4 == 1) {
            helper.setBackgroundRes(R.id.recycler_outside,R.mipmap.ic_card_bg_black);
        } else if (helper.getLayoutPosition() % 4 == 2) {
            helper.setBackgroundRes(R.id.recycler_outside,R.mipmap.ic_card_bg_red);
        } else {
            helper.setBackgroundRes(R.id.recycler_outside,R.mipmap.ic_card_bg_yellow);
        }
        if (helper.getLayoutPosition()==0){
            helper.getView(R.id.cards_moren).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.cards_moren).setVisibility(View.GONE);
        }

        helper.setText(R.id.cards_bank, item.getBankName());
        String text = item.getCardNum();
        StringBuilder stringBuilder = new StringBuilder(text);
        // Spaces go in at indexes 0, 5, 10 and so on as the string grows, and then the leading one
        // is dropped. For 16 digits the bound is 16/4+16=20, giving "1234 5678 9012 3456", and
        // indexes 5 to 13 then become "**** ****", giving "1234 **** **** 3456". The card number
        // must be non-empty for deleteCharAt(0).
        int replacesizeall = stringBuilder.length() / 4 + stringBuilder.length();
        for (int i = 0; i < replacesizeall; i++) {
            if (i % 5 == 0) {
                stringBuilder = stringBuilder.insert(i, " ");
            }
        }
        stringBuilder = stringBuilder.deleteCharAt(0);
        if (stringBuilder.toString().length() > 14) {
            stringBuilder = stringBuilder.replace(5, 14, "**** ****");
        }

        helper.setText(R.id.cards_number, stringBuilder);
        // Only state "0" shows the unbind text, but the click target is registered on every row.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.cards_unbind, "解绑");
        } else {
            helper.setText(R.id.cards_unbind, "");
        }
        helper.addOnClickListener(R.id.cards_unbind);
    }

}
