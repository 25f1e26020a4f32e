/*
 * Connects SetPwdDepositActivity to its layout. Each constructor looks up the required views,
 * assigns them to the activity's fields and attaches debounced click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once per binding.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class SetPwdDepositActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a second unbind finds null and throws.
     */
    private SetPwdDepositActivity target;

    private View rightDelete1View;
    private View tvGetCodeView;
    /**
     * Kept so unbind can detach the click listener. The confirm button has no activity field, so
     * this is the only reference to it here.
     */
    private View tvConfirmBtnView;

    public SetPwdDepositActivity_ViewBinding(SetPwdDepositActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdDepositActivity_ViewBinding(final SetPwdDepositActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view has another type. A layout
        // change that drops one of these views therefore fails at bind time instead of later.
        target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
        view = Utils.findRequiredView(source, R.id.right_delete1, "field 'right_delete1' and method 'onViewClicked'");
        target.right_delete1 = Utils.castView(view, R.id.right_delete1, "field 'right_delete1'", ImageView.class);
        rightDelete1View = view;
        // The debounced listener drops a repeat click that comes before the previous one is
        // handled. It then passes the view to onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.depositNum = Utils.findRequiredViewAsType(source, R.id.depositNum, "field 'depositNum'", TextView.class);
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
        target.et_again_password = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'et_again_password'", EditText.class);
        target.cbDisplayPasswordNew = Utils.findRequiredViewAsType(source, R.id.cbDisplayPasswordNew, "field 'cbDisplayPasswordNew'", CheckBox.class);
        target.cbDisplayPasswordRe = Utils.findRequiredViewAsType(source, R.id.cbDisplayPasswordRe, "field 'cbDisplayPasswordRe'", CheckBox.class);
        // Bound only for its click; the activity keeps no field for the confirm button.
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
        tvConfirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdDepositActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind call trips the check above.
        this.target = null;

        // After these fields are cleared, the timer's null checks in the activity skip the views
        // that are gone.
        target.passWord = null;
        target.right_delete1 = null;
        target.tvGetCode = null;
        target.depositNum = null;
        target.et_new_password = null;
        target.et_again_password = null;
        target.cbDisplayPasswordNew = null;
        target.cbDisplayPasswordRe = null;

        rightDelete1View.setOnClickListener(null);
        rightDelete1View = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvConfirmBtnView.setOnClickListener(null);
        tvConfirmBtnView = null;
    }
}
