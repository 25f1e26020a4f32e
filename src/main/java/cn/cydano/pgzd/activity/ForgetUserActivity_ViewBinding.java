/*
 * Fills the view fields ForgetUserActivity inherits from RegisterActivity and sends clicks on the
 * code and confirm buttons to the inherited onViewClicked, which validates the form and then calls
 * the overriding submit. The constructor looks each view up once under one root; unbind() undoes
 * this and throws on a second call. et_real_name is not bound here, and the overriding submit
 * reads only the phone, code and two password fields.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class ForgetUserActivity_ViewBinding implements Unbinder {
    private ForgetUserActivity target;

    private View tvGetCodeView;
    private View tvConfirmBtnView;

    public ForgetUserActivity_ViewBinding(ForgetUserActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetUserActivity_ViewBinding(final ForgetUserActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the root lacks the id or the view
        // has another type; the quoted text only appears in that message.
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // DebouncingOnClickListener ignores a click that follows straight after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
        target.et_again_password = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'et_again_password'", EditText.class);
        // The confirm button has no field, so only tvConfirmBtnView keeps it for unbind().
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
        ForgetUserActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.passWord = null;
        target.tvGetCode = null;
        target.et_new_password = null;
        target.et_again_password = null;

        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvConfirmBtnView.setOnClickListener(null);
        tvConfirmBtnView = null;
    }
}
