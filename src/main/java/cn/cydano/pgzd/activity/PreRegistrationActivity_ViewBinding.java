/*
 * Binds the pre-registration screen's grids, containers and text fields into a
 * PreRegistrationActivity and wires eight clickable views to its single onClickView method. The
 * view fields are split into a group ending in _g and a group ending in _o, each with its own
 * confirm button and pickers. Each clickable view is kept in a field of this class so unbind() can
 * remove its listener. unbind() must run at most once; it nulls the activity's fields first, then
 * detaches and drops the listener views.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.widget.MyGridView;

public class PreRegistrationActivity_ViewBinding implements Unbinder {
    private PreRegistrationActivity target;

    /**
     * These references exist only so unbind() can reach the clicked views again; the activity
     * itself gets no field for them.
     */
    private View rlySelectContractNoOView;
    private View btnConfirmOView;
    private View rlyCarNumOView;
    private View btnConfirmGView;
    private View rlyCarNumGView;
    private View rlySendGView;
    private View rlyReceiveGView;
    private View rlyGoodNameGView;

    public PreRegistrationActivity_ViewBinding(PreRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because each anonymous click listener below captures it.
     */
    public PreRegistrationActivity_ViewBinding(final PreRegistrationActivity target, View source) {
        this.target = target;

        // The grid views are bound as MyGridView, so the layout must use that class for these ids.
        target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvType'", MyGridView.class);
        target.gvAxesCount = Utils.findRequiredViewAsType(source, R.id.gv_axes_count, "field 'gvAxesCount'", MyGridView.class);
        target.gvMeasureWayG = Utils.findRequiredViewAsType(source, R.id.gv_measure_way_g, "field 'gvMeasureWayG'", MyGridView.class);
        target.gvMeasureWayO = Utils.findRequiredViewAsType(source, R.id.gv_measure_way_o, "field 'gvMeasureWayO'", MyGridView.class);
        target.rootOther = Utils.findRequiredViewAsType(source, R.id.root_other, "field 'rootOther'", LinearLayout.class);
        target.rootGong = Utils.findRequiredViewAsType(source, R.id.root_gong, "field 'rootGong'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);

        //公车预检录
        target.et_good_name_g = Utils.findRequiredViewAsType(source, R.id.et_good_name_g, "field 'et_good_name_g'", TextView.class);
        // Although named like edit fields, these are bound and typed as TextView, while the remark
        // fields below are bound as EditText.
        target.et_send_unit_g = Utils.findRequiredViewAsType(source, R.id.et_send_unit_g, "field 'et_send_unit_g'", TextView.class);
        target.et_receive_unit_g = Utils.findRequiredViewAsType(source, R.id.et_receive_unit_g, "field 'et_receive_unit_g'", TextView.class);

        //其他预检录
        target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
        target.tv_send_company_o = Utils.findRequiredViewAsType(source, R.id.tv_send_company_o, "field 'tv_send_company_o'", TextView.class);
        target.tv_receive_company_o = Utils.findRequiredViewAsType(source, R.id.tv_receive_company_o, "field 'tv_receive_company_o'", TextView.class);
        target.tv_car_num_o = Utils.findRequiredViewAsType(source, R.id.tv_car_num_o, "field 'tv_car_num_o'", TextView.class);
        target.tv_good_name_o = Utils.findRequiredViewAsType(source, R.id.tv_good_name_o, "field 'tv_good_name_o'", TextView.class);

        // The car-number view of the _g group and both remark fields are bound apart from the two
        // groups above.
        target.tv_car_num_g = Utils.findRequiredViewAsType(source, R.id.tv_car_num_g, "field 'tv_car_num_g'", TextView.class);
        target.et_remark_g = Utils.findRequiredViewAsType(source, R.id.et_remark_g, "field 'et_remark_g'", EditText.class);
        target.et_remark_o = Utils.findRequiredViewAsType(source, R.id.et_remark_o, "field 'et_remark_o'", EditText.class);

        // One local is reused for every clickable view; the value that matters is the copy stored
        // in each field.
        View view;
        view = Utils.findRequiredView(source, R.id.rly_select_contract_no_o, "method 'onClickView'");
        rlySelectContractNoOView = view;
        // A DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // double tap does not reach onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All eight listeners call the same method, so onClickView has to tell them apart
                // by the clicked view's id.
                target.onClickView(clickedView);
            }
        });
        // Both confirm buttons use this same pattern of lookup, stored reference and debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm_o, "method 'onClickView'");
        btnConfirmOView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_car_num_o, "method 'onClickView'");
        rlyCarNumOView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_g, "method 'onClickView'");
        btnConfirmGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_car_num_g, "method 'onClickView'");
        rlyCarNumGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_send_g, "method 'onClickView'");
        rlySendGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_receive_g, "method 'onClickView'");
        rlyReceiveGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_good_name_g, "method 'onClickView'");
        rlyGoodNameGView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PreRegistrationActivity target = this.target;
        // A repeated unbind() throws here before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first; any later read of them in the activity sees null.
        target.gvType = null;
        target.gvAxesCount = null;
        target.gvMeasureWayG = null;
        target.gvMeasureWayO = null;
        target.rootOther = null;
        target.rootGong = null;
        target.tvBottom = null;

        //公车预检录
        target.et_good_name_g = null;
        target.et_send_unit_g = null;
        target.et_receive_unit_g = null;

        //其他预检录
        target.tv_contract_no = null;
        target.tv_send_company_o = null;
        target.tv_receive_company_o = null;
        target.tv_car_num_o = null;
        target.tv_good_name_o = null;

        target.tv_car_num_g = null;
        target.et_remark_g = null;
        target.et_remark_o = null;

        // Each listener is removed before the reference is dropped, so the views no longer hold
        // the anonymous listener and, through it, the activity.
        rlySelectContractNoOView.setOnClickListener(null);
        rlySelectContractNoOView = null;
        btnConfirmOView.setOnClickListener(null);
        btnConfirmOView = null;
        rlyCarNumOView.setOnClickListener(null);
        rlyCarNumOView = null;
        btnConfirmGView.setOnClickListener(null);
        btnConfirmGView = null;
        rlyCarNumGView.setOnClickListener(null);
        rlyCarNumGView = null;
        rlySendGView.setOnClickListener(null);
        rlySendGView = null;
        rlyReceiveGView.setOnClickListener(null);
        rlyReceiveGView = null;
        rlyGoodNameGView.setOnClickListener(null);
        rlyGoodNameGView = null;
    }
}
