/*
 * onViewClicked routes the code button to netCodeOwn and the confirm button through a chain of
 * checks to submit. netCodeOwn starts the 60-second timerCount and calls netVerify. The timer's
 * text on tvGetCode also serves as the gate against asking for a code again. submit is protected,
 * so ForgetUserActivity can reuse this form and its checks with its own request. On success, this
 * version stores the phone before finishing.
 */
package cn.cydano.pgzd.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.RegisterBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsSharedPreferences;
import cn.cydano.pgzd.utils.UtilsString;

import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * Driver registration: phone, SMS code, password twice and an optional real name. On success it
 * returns to the login screen with the new number filled in.
 */
public class RegisterActivity extends BaseActivity {

    private static final String registerUrl = "otms-user-webapp/rest/sys/login/driverRegister";

    @BindView(R.id.userName)
    EditText userName;
    /**
     * Holds the SMS code: its text is sent as vcode.
     */
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    /**
     * Optional: no check reads it, and an empty name is sent as "".
     */
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_again_password)
    EditText et_again_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setMyTitle("注册");
    }

    @OnClick({R.id.tvGetCode, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                netCodeOwn();
                break;
            case R.id.tv_confirm_btn:
                String phone = userName.getText().toString();
                // Checks run in order and only the first failure is shown. For example, a valid
                // phone with an empty code field gets 验证码不能为空 even if both passwords are empty
                // too.
                if (TextUtils.isEmpty(phone)) {
                    ToastShow.showShort(this, "手机号不能为空");
                } else if (!UtilsString.checkMobileLength(phone) || !UtilsString.checkMobile(phone)) {
                    ToastShow.showShort(this, "请填写正确的手机号");
                } else if (TextUtils.isEmpty(passWord.getText().toString())) {
                    ToastShow.showShort(this, "验证码不能为空");
                } else if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (TextUtils.isEmpty(et_again_password.getText().toString())) {
                    // Uses the same message as the new-password check, so an empty repeat field
                    // reads as a missing password.
                    ToastShow.showShort(this, "密码不能为空");
                } else if (!et_new_password.getText().toString().equals(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "两次密码输入不一致");
                } else if (!UtilsNetwork.isFastClick()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    //注册
    protected void submit() {
        showLoadingView();
        // Read into a final local before the request, so the stored number is the one that was
        // sent even if the field changes while the request is in flight.
        final String phone = userName.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        map.put("password", et_new_password.getText().toString());
        map.put("vcode", passWord.getText().toString());
        map.put("realName", et_real_name.getText().toString());
        // Every registration from this form carries origin APP.
        map.put("origin", "APP");
        HttpRequestProcess.getInstance().post(this, registerUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<RegisterBean>>() {
            @Override
            public void onFail(int code, String message) {
                // super.onFail runs first and then the loading view is hidden; the form stays open
                // for another try.
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<RegisterBean> response) {
                dismissLoadingView();
                showToast("注册成功，请登录");
                // The login screen fills its phone field from this on resume.
                UtilsSharedPreferences.putString(RegisterActivity.this, "PhoneNumber", phone);
                finish();
            }
        });
    }

    //获取验证码
    private void netCodeOwn() {
        String phone = userName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (UtilsString.checkMobileLength(phone) && UtilsString.checkMobile(phone)) {
            // Sending is allowed only while tvGetCode shows exactly 获取验证码. onTick replaces that
            // text and onFinish restores it, so a press during the countdown is ignored.
            if ("获取验证码".equals(tvGetCode.getText().toString())) {
                if (!UtilsNetwork.isFastClick()) {
                    // The countdown starts before the request and runs its full minute whatever
                    // the request's outcome.
                    timerCount.start();
                    netVerify(phone);
                }
            }
        } else {
            showToast("请填写正确的手机号");
        }
    }

    private void netVerify(String phone) {
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", phone);
        HttpRequestProcess.getInstance().post(this, Constants.verifyUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> response) {
                dismissLoadingView();
                showToast("验证码已发送");
            }
        });
    }

    /**
     * Counts down 60 s with a tick each second. The text shows the remaining whole seconds; for
     * example, 42500 ms left shows 42s后重发 because of integer division.
     */
    private final CountDownTimer timerCount = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // unbind() sets tvGetCode to null and a tick can still arrive after that, so both
            // callbacks check for null before writing.
            if (tvGetCode != null) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s后重发");
            }
        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
            }
        }
    };
}
