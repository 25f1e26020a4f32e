/*
 * Binds SetPwdLoginActivity's three password fields and three show-password boxes by id, and
 * forwards debounced confirm clicks to onViewClicked. unbind nulls those fields, detaches the
 * listener and may be called only once.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class SetPwdLoginActivity_ViewBinding implements Unbinder {
    private SetPwdLoginActivity target;

    private View tvConfirmBtnView;

    public SetPwdLoginActivity_ViewBinding(SetPwdLoginActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdLoginActivity_ViewBinding(final SetPwdLoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at bind time if the layout lacks the id or the view has another type.
        target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
        target.et_again_password = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'et_again_password'", EditText.class);
        target.cbDisplayPasswordNew = Utils.findRequiredViewAsType(source, R.id.cbDisplayPasswordNew, "field 'cbDisplayPasswordNew'", CheckBox.class);
        target.cbDisplayPasswordRe = Utils.findRequiredViewAsType(source, R.id.cbDisplayPasswordRe, "field 'cbDisplayPasswordRe'", CheckBox.class);
        target.cbDisplayPasswordOld = Utils.findRequiredViewAsType(source, R.id.cbDisplayPasswordOld, "field 'cbDisplayPasswordOld'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
        tvConfirmBtnView = view;
        // Debounced, so a second tap that comes before the first is handled is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind throws instead of running twice.
        this.target = null;

        target.et_old_password = null;
        target.et_new_password = null;
        target.et_again_password = null;
        target.cbDisplayPasswordNew = null;
        target.cbDisplayPasswordRe = null;
        target.cbDisplayPasswordOld = null;

        tvConfirmBtnView.setOnClickListener(null);
        tvConfirmBtnView = null;
    }
}
