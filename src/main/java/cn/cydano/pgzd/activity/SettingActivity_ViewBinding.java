/*
 * Attaches debounced click listeners from three views in SettingActivity's layout to its
 * onViewClicked, and keeps each view so unbind can remove its listener. No activity fields are
 * bound, so unbind only clears the target and the three listeners.
 */
package cn.cydano.pgzd.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cydano.pgzd.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View tvConfirmBtnView;
    private View settingMsgView;
    private View settingPwdView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches the window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws here, at bind time, instead of on a later click.
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
        tvConfirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_msg, "method 'onViewClicked'");
        settingMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_pwd, "method 'onViewClicked'");
        settingPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvConfirmBtnView.setOnClickListener(null);
        tvConfirmBtnView = null;
        settingMsgView.setOnClickListener(null);
        settingMsgView = null;
        settingPwdView.setOnClickListener(null);
        settingPwdView = null;
    }
}
