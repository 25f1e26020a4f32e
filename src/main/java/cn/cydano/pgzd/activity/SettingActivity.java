package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;

import module.learn.common.base.BaseActivity;

/**
 * Settings, opened from the user tab: password settings, message settings and logout. It shares
 * the activity_setting layout with SetPwdActivity and SetNewsActivity.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setMyTitle("设置");
        // SettingActivity_ViewBinding binds only the clicks, so the rows are looked up here.
        ((TextView) findViewById(R.id.tv_one)).setText("密码设置");
        ((TextView) findViewById(R.id.tv_confirm_btn)).setText("退出登录");
        findViewById(R.id.changePwdLinear).setVisibility(View.GONE);
        findViewById(R.id.changePwdView).setVisibility(View.GONE);
    }

    @OnClick({R.id.setting_pwd, R.id.setting_msg, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_pwd:
                startActivity(new Intent(this, SetPwdActivity.class));
                break;
            case R.id.setting_msg:
                startActivity(new Intent(this, SetNewsActivity.class));
                break;
            case R.id.tv_confirm_btn:
                // Clears the stored user and token, then returns to login with no screen behind it.
                AccountHelper.logout(view, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SettingActivity.this, LoginDeadActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
