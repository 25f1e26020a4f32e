/*
 * Fills the twelve TextView fields of a PoundActivity from its layout and clears them again. The
 * constructor searches the given source view, by default the window's decor view, for each
 * required id. unbind() may run only once and leaves every bound field null.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class PoundActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value means the bindings are already gone.
     */
    private PoundActivity target;

    /**
     * The layout must already be set on the activity, since the decor view is searched for every
     * id.
     */
    public PoundActivity_ViewBinding(PoundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PoundActivity_ViewBinding(PoundActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws IllegalStateException here, naming
        // the field in the message.
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPoundNo = Utils.findRequiredViewAsType(source, R.id.tv_pound_no, "field 'tvPoundNo'", TextView.class);
        target.tvSendCompany = Utils.findRequiredViewAsType(source, R.id.tv_send_company, "field 'tvSendCompany'", TextView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvReceiveCompany = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tvReceiveCompany'", TextView.class);
        target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
        target.tvSelfWeight = Utils.findRequiredViewAsType(source, R.id.tv_self_weight, "field 'tvSelfWeight'", TextView.class);
        target.tvCleanWeight = Utils.findRequiredViewAsType(source, R.id.tv_clean_weight, "field 'tvCleanWeight'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after the field is
        // cleared.
        PoundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // PoundActivity's network callback writes to these fields, so a reply arriving after
        // unbind() would find them null.
        target.tvCompany = null;
        target.tvPoundNo = null;
        target.tvSendCompany = null;
        target.tvGoodName = null;
        target.tvReceiveCompany = null;
        target.tvCodeNum = null;
        target.tvCarNum = null;
        target.tvTotalWeight = null;
        target.tvSelfWeight = null;
        target.tvCleanWeight = null;
        target.tvRemark = null;
        target.tvCreateTime = null;
    }
}
