/*
 * Binds each feedback record to an item_feed_back row by copying its text fields into the row's
 * text views. The solve code picks the status label and whether the judge button shows, and the
 * feed type decides whether the order-number row appears. The record's single upload string is
 * wrapped in a one-element array and given to the row's AutoFlowLayout through an anonymous
 * FlowAdapter, which inflates an image view for it and loads it with Glide. Taps on the judge view
 * are registered as child clicks, so the screen that owns the adapter handles them.
 */
package cn.cydano.pgzd.activity.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.FeedBackBean;
import cn.cydano.pgzd.widget.flow.AutoFlowLayout;
import cn.cydano.pgzd.widget.flow.FlowAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    private final Context mContext;

    public FeedBackAdapter(Context context) {
        // No initial data is passed, so rows only appear once records are supplied to the adapter
        // later.
        super(R.layout.item_feed_back, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean item) {
        helper.setText(R.id.id_tv_type, item.getFeedType());
        helper.setText(R.id.id_tv_rely_content, item.getReplyContent());
        helper.setText(R.id.id_tv_question, item.getContent());
        helper.setText(R.id.id_tv_order_no, item.getOrderNo());
        helper.setText(R.id.id_tv_time, item.getCreateTime());
        // Codes "0" and "1" hide the judge view, and any other value is treated as closed. For
        // example, solve "2" with satisfied "0" gives "已办结" with the judge view visible, while
        // satisfied "1" hides it.
        String solve = item.getSolve();
        if (solve.equals("0")) {
            //未处理
            helper.getView(R.id.id_tv_judge).setVisibility(View.GONE);
            helper.setText(R.id.id_tv_state, "未处理");
        } else if (solve.equals("1")) {
            //已受理
            helper.getView(R.id.id_tv_judge).setVisibility(View.GONE);
            helper.setText(R.id.id_tv_state, "已受理");
        } else {
            //已办结
            helper.setText(R.id.id_tv_state, "已办结");
            if (item.getSatisfied().equals("0")) {
                helper.getView(R.id.id_tv_judge).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.id_tv_judge).setVisibility(View.GONE);
            }

        }
        // Only the exact type string "问题投诉" shows the order-number row, and every other type hides
        // it.
        if (item.getFeedType().equals("问题投诉")) {
            helper.getView(R.id.id_ll_order_no).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.id_ll_order_no).setVisibility(View.GONE);
        }

        // Registers the judge view as a child click target, so taps reach the item-child click
        // listener set on this adapter.
        helper.addOnClickListener(R.id.id_tv_judge);

        // Each record carries one upload string, so the flow layout is given exactly one image
        // entry.
        final String[] urls = new String[]{item.getUploadFile()};
        ((AutoFlowLayout) helper.getView(R.id.id_flowlayout)).removeAllViews();
        ((AutoFlowLayout) helper.getView(R.id.id_flowlayout)).setAdapter(new FlowAdapter(urls) {

            @Override
            public View getView(int position) {

                // Inflated without a parent, and the flow layout adds the returned view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_img, null);
                ImageView iv = view.findViewById(R.id.id_iv_feedback);
                Glide.with(mContext).load(urls[position]).into(iv);

                return view;
            }
        });

    }
}
