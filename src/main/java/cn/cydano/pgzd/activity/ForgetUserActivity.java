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
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsString;

import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * Forgotten login password: phone, SMS code and the new password twice. On success it closes and
 * the login screen shows again.
 */
public class ForgetUserActivity extends BaseActivity {

    private static final String forgetPwdUrl = "otms-user-webapp/rest/sys/login/forgetPassword";

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_again_password)
    EditText et_again_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_user;
    }

    @Override
    protected void initView() {
        setMyTitle("忘记密码");
    }

    @OnClick({R.id.tvGetCode, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                netCodeOwn();
                break;
            case R.id.tv_confirm_btn:
                String phone = userName.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastShow.showShort(this, "手机号不能为空");
                } else if (!UtilsString.checkMobileLength(phone) || !UtilsString.checkMobile(phone)) {
                    ToastShow.showShort(this, "请填写正确的手机号");
                } else if (TextUtils.isEmpty(passWord.getText().toString())) {
                    ToastShow.showShort(this, "验证码不能为空");
                } else if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (TextUtils.isEmpty(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (!et_new_password.getText().toString().equals(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "两次密码输入不一致");
                } else if (!UtilsNetwork.isFastClick()) {
                    netForget();
                }
                break;
            default:
                break;
        }
    }

    //重置登录密码
    private void netForget() {
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName.getText().toString());
        map.put("vcode", passWord.getText().toString());
        map.put("newPassword", et_new_password.getText().toString());
        HttpRequestProcess.getInstance().post(this, forgetPwdUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> response) {
                dismissLoadingView();
                showToast("密码已重置，请登录");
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
            if ("获取验证码".equals(tvGetCode.getText().toString())) {
                timerCount.start();
                if (!UtilsNetwork.isFastClick()) {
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

    private final CountDownTimer timerCount = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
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
