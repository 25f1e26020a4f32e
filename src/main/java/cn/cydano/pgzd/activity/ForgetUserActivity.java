package cn.cydano.pgzd.activity;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;

import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.httpproxy.HttpRequestProcess;

/**
 * Forgotten login password: the registration form's phone, SMS code and new password twice, without
 * the real name, sent to the reset endpoint. On success it closes and the login screen shows again.
 */
public class ForgetUserActivity extends RegisterActivity {

    private static final String forgetPwdUrl = "otms-user-webapp/rest/sys/login/forgetPassword";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_user;
    }

    @Override
    protected void initView() {
        setMyTitle("忘记密码");
    }

    //重置登录密码
    @Override
    protected void submit() {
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
}
