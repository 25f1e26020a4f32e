/*
 * Shows the driver's certification result and handles the two steps after it: becoming a direct
 * carrier of the platform and opening a bank account. initView sets the header from the
 * "stateVerify" extra, builds the Retrofit API, then starts two requests: loadInfo fills the
 * detail text views, and getCarrierUserAuthByDriverId looks up an existing carrier record. A
 * carrier record, whether found or just created by the carrier button, is kept in mCarrierModel.
 * It also disables the carrier button, reveals the open-account button and triggers
 * findCarrierBankAcctInfoByDriverId, which labels that button. Opening an account needs
 * mCarrierModel, so that button refuses until a carrier record exists.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.logic.model.CarrierModel;
import cn.cydano.pgzd.logic.model.MemberIdModel;
import cn.cydano.pgzd.logic.model.OpenBankReqModel;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.CertifySuccessInfo;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;

import com.bumptech.glide.Glide;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class CertifyInfoActivity extends BaseActivity {

    @BindView(R.id.certImage)
    ImageView certImage;
    @BindView(R.id.certState)
    TextView certState;
    @BindView(R.id.certUserName)
    TextView certUserName;
    @BindView(R.id.certUserIdCard)
    TextView certUserIdCard;
    @BindView(R.id.certUserTel)
    TextView certUserTel;
    @BindView(R.id.certUserCarCode)
    TextView certUserCarCode;
    @BindView(R.id.certUserCarType)
    TextView certUserCarType;
    @BindView(R.id.certUserCarLong)
    TextView certUserCarLong;
    @BindView(R.id.certUserCarWei)
    TextView certUserCarWei;
    @BindView(R.id.id_btn_edit)
    Button id_btn_edit;
    @BindView(R.id.id_btn_tobe_carrier)
    Button id_btn_tobe_carrier;
    @BindView(R.id.id_btn_open_account)
    Button id_btn_open_account;

    /**
     * Built in initView; every request method and the carrier and open-account clicks use it, so
     * none of them may run before initView.
     */
    private CertificatyApi mCertificatyApi;
    /**
     * Carrier record from the lookup or from the carrier application; null means the user is not
     * yet a carrier, which blocks the open-account click.
     */
    private CarrierModel mCarrierModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certfy_info;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the event still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.id_btn_edit, R.id.id_btn_open_account, R.id.id_btn_tobe_carrier})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.id_btn_tobe_carrier:  // 申请成为平台直接承运人
                // The user id becomes a string by concatenation with an empty string; "2" is the
                // same value the other requests send as userType.
                MemberIdModel memberIdModel = new MemberIdModel(""+AccountHelper.getUserId(),"2");
                mCertificatyApi.saveCarrierByDriverId(memberIdModel).enqueue(new BaseCallback<CarrierModel>() {
                    @Override
                    public void onSuccess(CarrierModel carrierModel) {
                        mCarrierModel = carrierModel;
                        // Same done state that getCarrierUserAuthByDriverId sets for an existing
                        // carrier, so the screen looks alike on either path.
                        id_btn_tobe_carrier.setEnabled(false);
                        id_btn_tobe_carrier.setText("已成为平台直接承运人");
                        id_btn_open_account.setVisibility(View.VISIBLE);
                        // 根据承运人ID(司机id)查询承运人账户信息
                        findCarrierBankAcctInfoByDriverId();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastShow.showShort(mContext,msg);
                    }
                });
                break;
            case R.id.id_btn_open_account: // 申请开户
                // mCarrierModel is only set after a carrier lookup or application succeeds, so a
                // tap before either gets a hint instead of a request.
                if (mCarrierModel==null){
                    ToastShow.showShort(mContext,"请先申请成为承运人");
                    return;
                }
                OpenBankReqModel bankReqModel = new OpenBankReqModel();
                // Unlike the lookups, which send the logged-in user's id, this takes the id from
                // the carrier record.
                bankReqModel.setMemberId(""+mCarrierModel.getUserId());//(承运人ID(司机id))
                bankReqModel.setOriginEnum("FROM_USER");
                // The reply body is not read; on success the account lookup runs again so the
                // button shows the new state.
                mCertificatyApi.settledApply(bankReqModel).enqueue(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // 根据承运人ID(司机id)查询承运人账户信息
                        findCarrierBankAcctInfoByDriverId();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastShow.showShort(mContext,msg);
                    }
                });

                break;
            case R.id.id_btn_edit: // 修改认证
                // finish() removes this screen, so going back from the edit screen does not return
                // here.
                startActivity(new Intent(CertifyInfoActivity.this, DriverCertificatyActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setMyTitle("认证结果");
        String stateVerify = getIntent().getStringExtra("stateVerify");
        // "1" hides both follow-up buttons, "2" shows the carrier button; any other value, or a
        // missing extra, matches neither branch and leaves the views as the layout defines them.
        if ("1".equals(stateVerify)) {
            certState.setText("认证审核中");
            Glide.with(this).load(R.mipmap.ic_certfy_center).into(certImage);
            id_btn_tobe_carrier.setVisibility(View.GONE);
            id_btn_open_account.setVisibility(View.GONE);
        } else if ("2".equals(stateVerify)) {
            certState.setText("认证通过");
            Glide.with(this).load(R.mipmap.ic_certfy_over).into(certImage);
            id_btn_tobe_carrier.setVisibility(View.VISIBLE);
        }
        // Must exist before getCarrierUserAuthByDriverId, which uses it right away.
        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);
        // The two requests do not wait on each other and may answer in either order. The carrier
        // lookup runs whatever stateVerify is, so its success can show the open-account button
        // after the "1" branch hid it.
        loadInfo();
        // 根据司机ID查询用户认证信息
        getCarrierUserAuthByDriverId();
    }

    /**
     * 根据司机ID查询用户认证信息
     */
    private void getCarrierUserAuthByDriverId(){
        MemberIdModel memberIdModel = new MemberIdModel(""+AccountHelper.getUserId(),"2");
        mCertificatyApi.getCarrierUserAuthByDriverId(memberIdModel).enqueue(new BaseCallback<CarrierModel>() {
            @Override
            public void onSuccess(CarrierModel carrierModel) {
                // A success with an empty body means no carrier record: the carrier button goes
                // back to its apply state and the open-account button is hidden.
                if (carrierModel!=null) {
                    mCarrierModel = carrierModel;
                    id_btn_tobe_carrier.setEnabled(false);
                    id_btn_tobe_carrier.setText("已成为平台直接承运人");
                    id_btn_open_account.setVisibility(View.VISIBLE);
                    // 根据承运人ID(司机id)查询承运人账户信息
                    findCarrierBankAcctInfoByDriverId();
                }else {
                    id_btn_tobe_carrier.setEnabled(true);
                    id_btn_tobe_carrier.setText("申请成为平台直接承运人");
                    id_btn_open_account.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed lookup is handled like a missing record, so the user can still apply;
                // the message is also shown.
                id_btn_tobe_carrier.setEnabled(true);
                id_btn_tobe_carrier.setText("申请成为平台直接承运人");
                id_btn_open_account.setVisibility(View.GONE);
                ToastShow.showShort(mContext,msg);
            }
        });
    }

    /**
     * 根据承运人ID(司机id)查询承运人账户信息
     */
    private void findCarrierBankAcctInfoByDriverId(){
        // A success with the account in its body marks the account as opened. A failure (a false
        // result flag included) or a body without data puts the button back to "申请开户" so the
        // user can apply.
        HashMap<String, String> params = new HashMap<>();
        // The logged-in user's id, the same one used to look up and create the carrier record.
        params.put("memberId", ""+AccountHelper.getUserId());
        params.put("userType", "2");
        // The map goes as a JSON body, for example {"memberId":"123","userType":"2"}; HashMap key
        // order may vary.
        HttpRequestProcess.getInstance().post(this, "otms-user-webapp/rest/sys/bank/findCarrierBankAcctInfoByDriverId",
                GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // Re-enabled here because an earlier success may have disabled it.
                        id_btn_open_account.setEnabled(true);
                        id_btn_open_account.setText("申请开户");
                        ToastShow.showShort(mContext,msg);
                    }

                    @Override
                    public void success(BaseBean<String> baseBean) {
                        id_btn_open_account.setEnabled(baseBean.getData() == null);
                        id_btn_open_account.setText(baseBean.getData() == null ? "申请开户" : "已开户");
                    }
                });
    }

    private void loadInfo() {
        // Dismissed in both onFail and success.
        showLoadingView();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", ""+AccountHelper.getUserId());
        params.put("userType", "2");
        HttpRequestProcess.getInstance().post(this, Constants.driverState, GsonUtil.gson().toJson(params),
                new CustomCallback<BaseBean<CertifySuccessInfo>>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The base callback handles the failure before the loading view is hidden.
                        super.onFail(errorCode, msg);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<CertifySuccessInfo> certifySuccessInfoBaseBean) {
                        dismissLoadingView();
                        // The views are filled only when the result flag is true and data is
                        // present; otherwise they keep their layout text.
                        if (certifySuccessInfoBaseBean.isResult() && certifySuccessInfoBaseBean.getData() != null) {
                            certUserName.setText(certifySuccessInfoBaseBean.getData().getEnterpriseName());
                            certUserIdCard.setText(certifySuccessInfoBaseBean.getData().getIdCard());
                            certUserTel.setText(certifySuccessInfoBaseBean.getData().getTel());
                            certUserCarCode.setText(certifySuccessInfoBaseBean.getData().getVehicleLicenceNo());
                            certUserCarType.setText(certifySuccessInfoBaseBean.getData().getVehicleLicensePlate());
                            String vehicleType = certifySuccessInfoBaseBean.getData().getVehicleType();
                            // Java concatenation would print a null type as "null". With type "T"
                            // and length 9.6 the text is "T 9.6米"; with a null type it is " 9.6米".
                            if (vehicleType == null) vehicleType = "";
                            certUserCarLong.setText(vehicleType + " " + certifySuccessInfoBaseBean.getData().getVehicleLen() + "米");
                            certUserCarWei.setText(certifySuccessInfoBaseBean.getData().getPermittedLoad() + "吨");
                        }
                    }
                });
    }
}
