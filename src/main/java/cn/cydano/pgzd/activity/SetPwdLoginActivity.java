/*
 * Screen for changing a password by typing the old one and the new one twice, with a show-password
 * box for each field. initView sets the title from the "jumpType" extra and connects the boxes.
 * The confirm click checks the fields in order and then calls urlDataB, which posts the change. On
 * success the new password is stored, the session is logged out and the task is replaced by
 * LoginDeadActivity.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.UserShowInfo;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;

import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class SetPwdLoginActivity extends BaseActivity {

    /**
     * Only "Login" picks the first title; any other value, null included, shows the second.
     */
    private String jumpType;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_again_password)
    EditText et_again_password;
    @BindView(R.id.cbDisplayPasswordNew)
    CheckBox cbDisplayPasswordNew;
    @BindView(R.id.cbDisplayPasswordRe)
    CheckBox cbDisplayPasswordRe;
    @BindView(R.id.cbDisplayPasswordOld)
    CheckBox cbDisplayPasswordOld;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pw;
    }

    /**
     * The home arrow finishes the screen, and the item still reaches super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
        jumpType = getIntent().getStringExtra("jumpType");
        if ("Login".equals(jumpType)) {
            setMyTitle("修改登录密码");
        } else {
            setMyTitle("修改提现密码");
        }
        checkBoxChange();
    }

    /**
     * Checking a box shows its field's text and unchecking it masks the text; each box affects
     * only its own field.
     */
    private void checkBoxChange() {
        cbDisplayPasswordOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    et_old_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 否则，隐藏密码
                    et_old_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cbDisplayPasswordNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    et_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 否则，隐藏密码
                    et_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        cbDisplayPasswordRe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 如果选中，显示密码
                    et_again_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 否则，隐藏密码
                    et_again_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    //修改密码
    private void urlDataB() {
        // Sends memberId, newPassword and the typed old password as "password" in one JSON body.
        // The loading view is dismissed in both callbacks.
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("memberId", AccountHelper.getUserId() + "");
        map.put("newPassword", et_new_password.getText().toString());
        map.put("password", et_old_password.getText().toString());
        HttpRequestProcess.getInstance().post(this, Constants.changePwdUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<UserShowInfo>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<UserShowInfo> userInfoBaseBean) {
                dismissLoadingView();
                if (userInfoBaseBean.isResult()) {
                    // Saved under "passWord", the key the confirm check reads to reject a new
                    // password equal to the stored one.
                    UtilsSharedPreferences.putSecret(SetPwdLoginActivity.this, "passWord", et_new_password.getText().toString());
                    showToast("修改成功");
                    // Logout gets a throwaway TextView and an empty callback, so the next screen
                    // opens without waiting for it.
                    AccountHelper.logout(new TextView(SetPwdLoginActivity.this), new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // The two flags clear the whole back stack, so the user cannot return to this
                    // screen after the change.
                    Intent intent = new Intent(SetPwdLoginActivity.this, LoginDeadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // A rejected change shows the server's message and leaves the inputs in place.
                    showToast(userInfoBaseBean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_btn:
                // Stops at the first failed check: any empty field in order old, new, repeat, then
                // a new password equal to the stored one, then a mismatch between the two new
                // entries.
                if (TextUtils.isEmpty(et_old_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (TextUtils.isEmpty(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (UtilsSharedPreferences.isSecret(this, "passWord", et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "新密码与原密码相同");
                } else if (!et_new_password.getText().toString().equals(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "两次密码输入不一致");
                } else {
                    // A click that comes too soon after the last one leaves the switch without
                    // posting.
                    if (UtilsNetwork.isFastClick()) {
                        break;
                    } else {
                        urlDataB();
                    }
                }
                break;
        }
    }

}
