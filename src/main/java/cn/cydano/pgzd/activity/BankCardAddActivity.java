/*
 * Collects the details needed to bind a bank card and submits them to the server. Each change to
 * the card number sends an external lookup for the issuing bank code. That code is mapped through
 * the bundled bank.json list to a name, which is written into the bank field. The confirm button
 * checks the fields in a fixed order and, when all pass, addBankCard posts them. A successful bind
 * returns RESULT_OK so the card list reloads.
 */
package cn.cydano.pgzd.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.util.ConvertUtils;
import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BankAllBean;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.UtilsString;

import com.google.gson.reflect.TypeToken;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.ToastUtils;

public class BankCardAddActivity extends BaseActivity {
    @BindView(R.id.card_et_name)
    EditText cardEtName;
    @BindView(R.id.card_et_code)
    EditText cardEtCode;
    @BindView(R.id.cardBankBranch)       EditText cardBankBranch;
    @BindView(R.id.card_et_bank)
    EditText cardEtBank;
    @BindView(R.id.card_et_card)
    EditText cardEtCard;
    @BindView(R.id.cardPhone)
    EditText cardPhone;
    /**
     * Bank code from the most recent lookup reply to arrive.
     */
    private String bankVerify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_add;
    }

    @Override
    protected void initView() {
        setMyTitle("绑定银行卡");

        cardEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires on every edit, so each keystroke sends its own lookup with the current text,
            // partial numbers included. Replies can arrive in any order, and whichever lands last
            // sets the bank field.
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (content != null) {
                    getCardDetail(content);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only R.id.tv_confirm_btn is handled below; a click on any other
     * bound view does nothing.
     */
    @OnClick({R.id.tv_confirm_btn, R.id.searchBank})
    public void onViewClicked(View view) {
        // Checks run in this order: name, card number, bank name, ID number, empty phone, phone
        // length, phone pattern. The first failure shows its toast and stops, and the request is
        // sent only when all pass. The branch field is not checked, so it can be submitted empty.
        switch (view.getId()) {
            case R.id.tv_confirm_btn:
                if (TextUtils.isEmpty(cardEtName.getText().toString())) {
                    ToastUtils.showToast(this, "持卡人不能为空");
                } else if (TextUtils.isEmpty(cardEtCode.getText().toString())) {
                    ToastUtils.showToast(this, "银行卡号不能为空");
                } else if (TextUtils.isEmpty(cardEtBank.getText().toString())) {
                    ToastUtils.showToast(this, "银行名称不能为空");
                } else if (TextUtils.isEmpty(cardEtCard.getText().toString())) {
                    ToastUtils.showToast(this, "身份证号不能为空");
                } else if (TextUtils.isEmpty(cardPhone.getText().toString())) {
                    ToastUtils.showToast(this, "手机号不能为空");
                } else if (!UtilsString.checkMobileLength(cardPhone.getText().toString())) {    //验证手机号长度
                    ToastUtils.showToast(this, "请填写正确的手机号");

                } else if (!UtilsString.checkMobile(cardPhone.getText().toString())) {    //验证手机号是否符合规则
                    ToastUtils.showToast(this, "请填写正确的手机号");

                } else {
                    addBankCard();
                }
                break;
        }

    }

    /**
     * The loading view stays up until one of the two callbacks dismisses it.
     */
    private void addBankCard() {
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + AccountHelper.getUserId());
        map.put("bankName", cardEtBank.getText().toString().trim());
        map.put("cardNum", cardEtCode.getText().toString().trim());
        map.put("idCard", cardEtCard.getText().toString().trim());
        map.put("name", cardEtName.getText().toString().trim());
        map.put("bankAddress", cardBankBranch.getText().toString().trim());
        map.put("tel", cardPhone.getText().toString().trim());

        HttpRequestProcess.getInstance().post(this, Constants.bankCardAdd, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> baseBean) {
                dismissLoadingView();
                // On success the activity closes with RESULT_OK, which
                // BankCardActivity.onActivityResult takes as the cue to reload from page 1.
                // Otherwise the server's message is shown and the form stays open.
                if (baseBean.isResult()) {
                    showToast("绑定成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(baseBean.getMessage());
                }

            }

        });
    }

    /**
     * 校验银行卡卡号，并填入所属银行名称
     */
    private void getCardDetail(String cardId) {

        HashMap<String, String> hashMap = new HashMap<>();
        // Query parameters for the lookup: the typed card number plus the fixed charset and
        // cardBinCheck values.
        hashMap.put("_input_charset", "utf-8");
        hashMap.put("cardNo", cardId);
        hashMap.put("cardBinCheck", "true");

        SuperHttp.get("validateAndCacheCardInfo.json")
                .baseUrl("https://ccdcapi.alipay.com/")
                .addParams(hashMap)
                .request(new SimpleCallBack<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(HashMap<String, String> stringStringHashMap) {

                        // The reply is parsed as a flat string map, and only its bank entry is
                        // used. That code is then resolved to a display name.
                        bankVerify = stringStringHashMap.get("bank");

                        cardEtBank.setText(getBankById(bankVerify));
                    }

                    // Lookup failures are ignored, and the bank field keeps whatever it held.
                    @Override
                    public void onFail(int errCode, String errMsg) {

                    }

                });
    }

    /**
     * 解析本地的银行卡json文件
     */
    private ArrayList<BankAllBean> showAllBank() {
        // Reads and parses assets/bank.json on every call, so each lookup reply parses the whole
        // file again. A read or parse exception is printed, and null is returned.
        InputStream inputStream;
        String json = null;
        ArrayList<BankAllBean> data = null;
        try {
            inputStream = getAssets().open("bank.json");
            json = ConvertUtils.toString(inputStream);

            data = GsonUtil.gson().fromJson(json, new TypeToken<List<BankAllBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Scans every entry and keeps the text of the last one whose value equals bankId, so with
     * duplicate values the later entry wins. With no match it returns null, and setText then
     * leaves the field empty.
     */
    private String getBankById(String bankId) {

        String bankName = null;

        ArrayList<BankAllBean> bankAllBeans = showAllBank();
        int size = bankAllBeans.size();
        for (int i = 0; i < size; i++) {
            BankAllBean bankAllBean = bankAllBeans.get(i);
            if (bankAllBean.getValue().equals(bankId)) {
                bankName = bankAllBean.getText();
            }
        }
        return bankName;

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



}
