/*
 * Shows password settings on the shared activity_setting layout. It relabels its two rows, hides
 * the confirm button and the message row, and sends row clicks to password screens. Each click
 * starts the next screen with a "jumpType" extra that tells that screen which password is being
 * changed.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;

import module.learn.common.base.BaseActivity;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_confirm_btn)
    TextView tv_confirm_btn;
    @BindView(R.id.changePwdLinear)
    LinearLayout changePwdLinear;
    @BindView(R.id.setting_msg)
    LinearLayout settingMsg;
    @BindView(R.id.changePwdView)
    View changePwdView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        setMyTitle("密码设置");

        tv_one.setText("修改登录密码");
        tv_two.setText("修改提现密码");

        tv_confirm_btn.setVisibility(View.GONE);
        settingMsg.setVisibility(View.GONE);
    }

    /**
     * Maps each clicked id to a target screen and jumpType. setting_pwd opens SetPwdLoginActivity
     * with "Login". changePwdLinear opens SetPwdDepositActivity with "PayeeDeposit". setting_msg
     * opens SetPwdDepositActivity with "Payee". Other ids do nothing.
     */
    @OnClick({R.id.setting_pwd,R.id.setting_msg,R.id.changePwdLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_pwd:
                Intent intent = new Intent(this, SetPwdLoginActivity.class);
                intent.putExtra("jumpType", "Login");
                startActivity(intent);
                break;

            case R.id.setting_msg:
                Intent intent1 = new Intent(this, SetPwdDepositActivity.class);
                intent1.putExtra("jumpType", "Payee");
                startActivity(intent1);
                break;
            case R.id.changePwdLinear:
                Intent intent2 = new Intent(this, SetPwdDepositActivity.class);
                intent2.putExtra("jumpType", "PayeeDeposit");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
