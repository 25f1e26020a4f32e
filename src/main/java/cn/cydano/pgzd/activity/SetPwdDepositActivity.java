/*
 * Screen for changing a password with a code sent to the account saved under "userName". The title
 * follows the "jumpType" extra, a 60-second countdown limits how often a code can be requested,
 * and the confirm button checks the fields before posting the change. initView sets up the screen,
 * and the click handler routes taps to netCodeOwn or urlDataB. The tvGetCode label also serves as
 * the countdown state, because netCodeOwn acts only while the label reads its idle text. After a
 * successful change the new password is stored, the session is logged out and the task is replaced
 * by LoginDeadActivity.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SetPwdDepositActivity extends BaseActivity {

    /**
     * Read from the intent in initView. Only "Login" and "Payee" pick their own titles; any other
     * value, null included, falls to the third title.
     */
    private String jumpType;
    /**
     * Value saved under "userName". It is shown in depositNum and sent as the only field of the
     * code request.
     */
    private String telUserName;

    /**
     * Its text is sent as the "password" field of the change request, and the confirm check treats
     * an empty value as a missing verification code.
     */
    @BindView(R.id.passWord)
    EditText passWord;
    /**
     * Clear icon for passWord, visible only while that field has text.
     */
    @BindView(R.id.right_delete1)
    ImageView right_delete1;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.depositNum)
    TextView depositNum;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_again_password)
    EditText et_again_password;
    @BindView(R.id.cbDisplayPasswordNew)
    CheckBox cbDisplayPasswordNew;
    @BindView(R.id.cbDisplayPasswordRe)
    CheckBox cbDisplayPasswordRe;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_deposit;
    }

    /**
     * The toolbar home arrow closes the screen, and the item still goes to super so the base
     * handling runs too.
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
        telUserName = UtilsSharedPreferences.getString(this, "userName");
        // equals is called on the literal, so a missing extra (null) just falls through to the
        // last branch.
        if ("Login".equals(jumpType)) {
            setMyTitle("修改登录密码");
        } else if ("Payee".equals(jumpType)) {
            setMyTitle("修改提现密码");
        } else {
            setMyTitle("忘记提现密码");
        }
        depositNum.setText(telUserName);
        // Sets the icon's starting state, because the watcher below fires only on later edits.
        if (passWord.getText().length() > 0) {
            right_delete1.setVisibility(View.VISIBLE);
        } else {
            right_delete1.setVisibility(View.GONE);
        }
        passWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit; for example, deleting the last character gives
                // length 0 and hides the icon.
                if (s.length() > 0) {
                    right_delete1.setVisibility(View.VISIBLE);
                } else {
                    right_delete1.setVisibility(View.GONE);
                }
            }
        });
        checkBoxChange();
    }

    /**
     * Each box changes only its own field: checking it shows the typed text and unchecking it
     * masks the text again.
     */
    private void checkBoxChange() {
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
        // Posts memberId, newPassword and passWord's text as "password" in one JSON body to
        // changePwdUrl. The loading view shown here is dismissed in both callbacks.
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("memberId", AccountHelper.getUserId() + "");
        map.put("newPassword", et_new_password.getText().toString());
        map.put("password", passWord.getText().toString());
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
                    // Stored under the same "passWord" key that isSecret reads on confirm, so a
                    // later change can be compared against this value.
                    UtilsSharedPreferences.putSecret(SetPwdDepositActivity.this, "passWord", et_new_password.getText().toString());
                    showToast("修改成功");
                    // Logout gets a throwaway TextView and an empty callback, so the next screen
                    // opens without waiting for logout to finish.
                    AccountHelper.logout(new TextView(SetPwdDepositActivity.this), new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                    // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the
                    // back stack, leaving LoginDeadActivity as the only screen.
                    Intent intent = new Intent(SetPwdDepositActivity.this, LoginDeadActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // A rejected change shows the server's message and keeps the inputs for
                    // another try.
                    showToast(userInfoBaseBean.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.right_delete1, R.id.tvGetCode, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_delete1:
                // Emptying the field also hides the clear icon through the watcher.
                passWord.setText("");
                passWord.setSelection(0);
                break;
            case R.id.tvGetCode:
                netCodeOwn();
                break;
            case R.id.tv_confirm_btn:
                // The checks run in order and stop at the first failure: empty code, empty new
                // password, empty repeat, new password equal to the value stored under "passWord",
                // then repeat mismatch. Only when all pass does the fast-click guard decide
                // whether to post.
                if (TextUtils.isEmpty(passWord.getText().toString())) {
                    ToastShow.showShort(this, "验证码不能为空");
                } else if (TextUtils.isEmpty(et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (TextUtils.isEmpty(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "密码不能为空");
                } else if (UtilsSharedPreferences.isSecret(this, "passWord", et_new_password.getText().toString())) {
                    ToastShow.showShort(this, "新密码与原密码相同");
                } else if (!et_new_password.getText().toString().equals(et_again_password.getText().toString())) {
                    ToastShow.showShort(this, "两次密码输入不一致");
                } else {
                    // This break only leaves the switch, so a repeat click that comes too fast
                    // sends nothing.
                    if (UtilsNetwork.isFastClick()) {
                        break;
                    } else {
                        urlDataB();
                    }
                }
                break;
        }
    }

    /**
     * Counts down 60 s in 1 s ticks. netCodeOwn checks the label this timer writes, so a new code
     * can be requested only after onFinish restores the idle text.
     */
    private final CountDownTimer timerCount = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished > 0) {
                // Integer division drops the fraction; for example, 45,300 ms left becomes 45 and
                // shows "45s后重发".
                long seconds = millisUntilFinished / 1000;
                // The null check covers ticks that arrive after unbind has cleared the bound
                // views.
                if (tvGetCode != null) {
                    tvGetCode.setText(seconds + "s后重发");
                }
            }

        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
            }
        }
    };

    //    获取验证码
    private void netCodeOwn() {
        // Compares the label with the idle text, so taps do nothing while the countdown is showing
        // seconds.
        if ("获取验证码".equals(tvGetCode.getText().toString())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (UtilsNetwork.isFastClick()) return;
                    // The countdown starts before the request is sent, so it runs the full minute
                    // even if sending fails.
                    timerCount.start();
                    netVerify();
                }
            });
        }
    }

    //获取验证码
    private void netVerify() {
        // Sends only the saved userName. The toast reports only whether the server accepted the
        // request.
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", telUserName);
        HttpRequestProcess.getInstance().post(this, Constants.verifyUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> userInfoBaseBean) {
                dismissLoadingView();
                if (userInfoBaseBean.isResult()) {
                    showToast("验证码已发送！");
                } else {
                    showToast("获取验证码失败！");
                }
            }
        });
    }

}
