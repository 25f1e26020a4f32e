/*
 * Login screen that takes a phone number plus either a password or an SMS code, checks them
 * locally, and posts them as JSON to the matching endpoint. On success it caches the account and
 * token and opens the main screen. The toggle label also serves as the mode: onViewClicked
 * rewrites it together with FLAGS, and loginSingle reads the label to choose netLogin or
 * netLoginVer. Requesting a code starts a 60-second countdown, and its label text also decides
 * whether a new request may be sent. A long press on the logo opens a dialog that edits the
 * request base address.
 */
package cn.cydano.pgzd.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.UserBean;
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

public class LoginDeadActivity extends BaseActivity {

    /**
     * Fields marked with BindView must stay non-private because LoginDeadActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.yanZLogin)
    TextView tvLoginCode;
    @BindView(R.id.getYanZ)
    TextView tvGetCode;
    @BindView(R.id.registerBtn)
    TextView registerBtn;
    @BindView(R.id.right_delete)
    ImageView right_delete;
    @BindView(R.id.right_delete1)
    ImageView right_delete1;
    @BindView(R.id.id_iv_login)
    ImageView id_iv_login;

    /**
     * Copies of the entered phone and secret, refreshed by loginSingle and netCodeOwn before any
     * request; the success callbacks read username after the reply arrives, so it holds whatever
     * the last validation stored.
     */
    private String username;
    private String password;

    /**
     * 1 means password entry is active and the toggle offers code login; 0 is the reverse. Each
     * new screen starts in password entry, as its layout shows.
     */
    private int FLAGS = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dead;
    }

    /**
     * Runs on every return to the screen, so a stored phone number replaces whatever was typed in
     * the phone field; with no stored number the field is left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String string = UtilsSharedPreferences.getString(this, "PhoneNumber");
        if (!TextUtils.isEmpty(string)) {
            userName.setText(string);
        }
    }

    @Override
    protected void initView() {
        // Sets the clear icon for text already present before the watcher is attached, since the
        // watcher only reacts to later edits.
        if (userName.getText().length() > 0) {
            right_delete.setVisibility(View.VISIBLE);
        } else {
            right_delete.setVisibility(View.GONE);
        }
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both conditions read the same field, so the icon shows whenever the phone field
                // is non-empty and hides once it is emptied.
                if ((s.length() > 0) || (userName.getText().length() > 0)) {
                    right_delete.setVisibility(View.VISIBLE);
                } else {
                    right_delete.setVisibility(View.GONE);
                }
            }
        });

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
                if ((s.length() > 0) || (passWord.getText().length() > 0)) {
                    right_delete1.setVisibility(View.VISIBLE);
                } else {
                    right_delete1.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.login_tv, R.id.forgetWord, R.id.registerBtn,
            R.id.yanZLogin, R.id.getYanZ,
            R.id.right_delete, R.id.right_delete1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                loginSingle();
                break;
            case R.id.forgetWord:
                startActivity(new Intent(this, ForgetUserActivity.class));
                break;
            case R.id.yanZLogin:
                // Switching modes keeps the typed text and changes only the hint, the code
                // button's visibility and the label. Leaving password mode (FLAGS 1) sets the
                // label to the offer of password login, which is the text loginSingle checks to
                // detect code mode.
                if (FLAGS == 1) {
                    tvLoginCode.setText("密码登录");
                    tvGetCode.setVisibility(View.VISIBLE);
                    passWord.setHint("输入验证码");
                    FLAGS = 0;
                } else {
                    tvLoginCode.setText("验证码登录");
                    tvGetCode.setVisibility(View.GONE);
                    passWord.setHint("输入密码");
                    FLAGS = 1;
                }
                break;
            case R.id.getYanZ:
                netCodeOwn();
                break;
            case R.id.registerBtn:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                startActivity(intent1);
                break;
            case R.id.right_delete:
                // Setting empty text also fires the watcher, which hides this clear icon again.
                userName.setText("");
                userName.setSelection(0);
                break;
            case R.id.right_delete1:
                passWord.setText("");
                passWord.setSelection(0);
                break;
            default:
                break;
        }
    }

    @OnLongClick(R.id.id_iv_login)
    public void onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_login:
                showEditUrlDialog();
                break;
        }
    }

    /**
     * Shows a centred dialog prefilled with the current base address; confirming stores the edited
     * text as typed through Constants.setNowurlDefault, cancelling leaves the address unchanged.
     */
    private void showEditUrlDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The content is replaced after show(), once the dialog window has its default content, so
        // the custom layout is what appears.
        window.setContentView(R.layout.dialog_edit_url_adress);
        window.setGravity(Gravity.CENTER);
        // Without clearing this flag the dialog window keeps the input method from attaching, so
        // the address field could not raise the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final EditText id_et_url_adress = window.findViewById(R.id.id_et_url_adress);
        TextView tv_confirm = window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        id_et_url_adress.setText(Constants.getNowurlDefault());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.setNowurlDefault(id_et_url_adress.getText().toString());
                dialog.cancel();
            }
        });
    }

    /**
     * Validates the phone the same way loginSingle does, then sends a code request only while the
     * button shows its idle label; while the countdown shows seconds, a tap does nothing.
     */
    private void netCodeOwn() {
        username = userName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("手机号不能为空");
            return;
        }
        if (UtilsString.checkMobileLength(username) && UtilsString.checkMobile(username)) {
            if ("获取验证码".equals(tvGetCode.getText().toString())) {
                // The countdown starts with the request; a tap the fast-click check suppresses
                // starts neither.
                if (!UtilsNetwork.isFastClick()) {
                    timerCount.start();
                    netVerify();
                }
            }
        } else {
            showToast("请填写正确的手机号");
        }
    }

    /**
     * Checks run in the order empty phone, length, format, empty secret, and stop at the first
     * failure with a toast; the second field holds a password or a code depending on the mode.
     */
    private void loginSingle() {
        username = userName.getText().toString();
        password = passWord.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("手机号不能为空！");
            return;
        }
        if (!UtilsString.checkMobileLength(username)) {
            showToast("请填写正确的手机号！");
            return;
        }
        if (!UtilsString.checkMobile(username)) {
            showToast("请填写正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空！");
            return;
        }
        // The label offers password login only while code mode is active, so this branch sends the
        // field as an SMS code and the other sends it as a password. A tap rejected by isFastClick
        // is dropped without a message.
        if ("密码登录".equals(tvLoginCode.getText().toString())) {
            if (!UtilsNetwork.isFastClick()) {
                netLoginVer();
            }
        } else {
            if (!UtilsNetwork.isFastClick()) {
                netLogin();
            }
        }
    }

    /**
     * 密码登录
     */
    private void netLogin() {
        // The loading view is removed in both the failure and the success callback, so a reply of
        // either kind clears it.
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("password", password);
        HttpRequestProcess.getInstance().post(this, Constants.loginUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<UserBean>>() {
            @Override
            public void onFail(int err, String msg) {
                super.onFail(err, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<UserBean> response) {
                dismissLoadingView();
                if (response.isResult()) {
                    // The user bean and the token from the reply's extra map are cached before
                    // MainActivity starts; finish() then removes the login screen from the back
                    // stack.
                    AccountHelper.updateUserCache(response.getData());
                    AccountHelper.updateToken(response.getOtherMap());
                    UtilsSharedPreferences.putBoolean(LoginDeadActivity.this, "Fir", true);
                    // The withdrawal-password and rating screens read the phone under "userName".
                    UtilsSharedPreferences.putString(LoginDeadActivity.this, "userName", username);
                    Intent intent = new Intent(LoginDeadActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastShow.showShort(LoginDeadActivity.this, "登陆失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 验证码登录
     */
    private void netLoginVer() {
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        // In code mode the password field holds the code, sent as vcode together with a fixed APP
        // source marker.
        map.put("vcode", password);
        map.put("sourceLogin", "APP");
        HttpRequestProcess.getInstance().post(this, Constants.loginVerUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<UserBean>>() {
            @Override
            public void onFail(int err, String msg) {
                super.onFail(err, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<UserBean> response) {
                dismissLoadingView();
                if (response.isResult()) {
                    AccountHelper.updateUserCache(response.getData());
                    AccountHelper.updateToken(response.getOtherMap());
                    UtilsSharedPreferences.putBoolean(LoginDeadActivity.this, "Fir", true);
                    // The withdrawal-password and rating screens read the phone under "userName".
                    UtilsSharedPreferences.putString(LoginDeadActivity.this, "userName", username);
                    Intent intent = new Intent(LoginDeadActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast("登陆失败，请稍后重试");
                }
            }
        });
    }

    private void netVerify() {
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        // Only the phone is sent. The countdown is already running when the reply arrives, so a
        // failure toast does not reset the button, and another code can be requested only once the
        // countdown ends.
        HttpRequestProcess.getInstance().post(this, Constants.verifyUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<HashMap<String, String>>>() {
            @Override
            public void onFail(int err, String msg) {
                super.onFail(err, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<HashMap<String, String>> response) {
                dismissLoadingView();
                if (response.isResult()) {
                    showToast("验证码已发送");
                } else {
                    showToast("获取验证码失败");
                }
            }
        });
    }

    /**
     * Counts 60 s in 1 s steps and writes the remaining whole seconds into the code button; for
     * example, 59 400 ms left shows 59s. onFinish restores the idle label that netCodeOwn compares
     * against. The null checks cover ticks that arrive after the binding has cleared tvGetCode.
     */
    private final CountDownTimer timerCount = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished > 0) {
                long seconds = millisUntilFinished / 1000;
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

    /**
     * Time of the last back press that showed the exit hint; the start value 0 makes the first
     * press always show it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms falls through to the default handling. For example,
        // presses at t and t+1500 ms close the screen, while presses at t and t+2500 ms show the
        // hint again and restart the window from t+2500.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //检查所需权限，缺少时一并申请
    private boolean checkPermission(AppCompatActivity activity) {
        boolean fristStart = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上需要运行时权限
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                fristStart = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != (PackageManager.PERMISSION_GRANTED)) {
                fristStart = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != (PackageManager.PERMISSION_GRANTED)) {
                fristStart = false;
            }
            if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != (PackageManager.PERMISSION_GRANTED)) {
                fristStart = false;
            }
            if (!fristStart) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                                Manifest.permission.VIBRATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,Manifest.permission.REQUEST_INSTALL_PACKAGES}, 102);
            }
        }

        return fristStart;
    }
}
