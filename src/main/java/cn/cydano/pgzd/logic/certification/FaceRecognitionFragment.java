/*
 * Runs the face check on page 2 of the certification flow as a chain of three asynchronous steps.
 * refreshFaceSign asks the main API for a sign with a fresh nonce, then asks the second API for a
 * face id using that sign and the name and ID number from the activity's shared model, then
 * openCloudFaceService logs into the face SDK and starts capture. The nonce, order number and sign
 * reach later steps through captured locals. The SDK result sets mFacePassed and the button text,
 * and the next handler either opens page 3 or restarts the chain.
 */
package cn.cydano.pgzd.logic.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.api.FaceApi;
import cn.cydano.pgzd.logic.model.FaceIdRequestModel;
import cn.cydano.pgzd.logic.model.FaceIdResultModel;
import cn.cydano.pgzd.logic.model.FaceSignRequestModel;
import cn.cydano.pgzd.logic.model.FaceSignResponseModel;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.retrofit.WebankCallback;

import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.util.UUID;

import module.learn.common.base.BaseFragment;
import module.learn.common.utils.ToastUtils;

//人脸识别
public class FaceRecognitionFragment extends BaseFragment {
    private static final String TAG = "FaceRecognitionFragment";
    @BindView(R.id.id_tv_face_result_msg)
    TextView id_tv_face_result_msg;
    /**
     * Set in initView by casting mActivity, so the fragment must be hosted by
     * DriverCertificatyActivity.
     */
    private DriverCertificatyActivity driverActivity;
    private CertificatyApi mCertificatyApi;
    private FaceApi mFaceApi;
    /**
     * False until an SDK result reports success; a later failed run sets it back to false.
     */
    private boolean mFacePassed;

    public static FaceRecognitionFragment newInstance() {
        FaceRecognitionFragment fragment = new FaceRecognitionFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_recognition;
    }

    @Override
    protected void initView() {
        driverActivity = (DriverCertificatyActivity) mActivity;
        // Enabled at once, so a click can restart the check even before any result arrives.
        driverActivity.setNextBtnEnable(true);

        // Replaces the activity's next handler for this page: next opens page 3 once the face check
        // passed, and runs the check again before that.
        driverActivity.setmOnNextBtnClickLinstener(new DriverCertificatyActivity.OnNextBtnClickLinstener() {
            @Override
            public void onClick() {
                if (mFacePassed) {
                    driverActivity.setCurPageIndicatior(3);
                } else {
                    refreshFaceSign();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Starts the chain as soon as the host activity exists. Both API clients are created here
        // before refreshFaceSign needs them.
        super.onActivityCreated(savedInstanceState);
        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);
        mFaceApi = RetrofitManager.getInstance().getRetrofitWebank().create(FaceApi.class);
        refreshFaceSign();

    }


    private void refreshFaceSign() {
        // A random UUID without dashes is 32 hex characters. The same value goes out as nonceStr
        // in the sign request, as nonce in the face-id request and as nonceStr to the SDK, so all
        // three steps share one nonce.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        FaceSignRequestModel faceSignModel = new FaceSignRequestModel();
        faceSignModel.setUserId(String.valueOf(AccountHelper.getUserId()));
        faceSignModel.setNonceStr(uuid);
        Log.d(TAG, "AA=====Thread=" + Thread.currentThread());
        mCertificatyApi.faceSign(faceSignModel)
                .enqueue(new BaseCallback<FaceSignResponseModel>() {
                    @Override
                    public void onSuccess(FaceSignResponseModel faceSignResponseModel) {
                        FaceIdRequestModel model = new FaceIdRequestModel();
                        // Millisecond time as order number, passed both to the face-id request and
                        // to the SDK so both name the same order.
                        String orderNo = String.valueOf(System.currentTimeMillis());
                        model.setOrderNo(orderNo);
                        model.setWebankAppId("YOUR_WEBANK_APP_ID");
                        model.setVersion("1.0.0");
                        model.setUserId(String.valueOf(AccountHelper.getUserId()));
                        model.setSign(faceSignResponseModel.getSign());
                        model.setNonce(uuid);
                        // Name and ID number come from the shared model, filled on the earlier
                        // page or from the cache; the getter gives an empty model rather than
                        // null.
                        model.setName(driverActivity.getmDriverVerifyModel().getEnterpriseName());
                        model.setIdNo(driverActivity.getmDriverVerifyModel().getIdCard());
                        mFaceApi.getfaceid(model)
                                .enqueue(new WebankCallback<FaceIdResultModel>() {
                                    @Override
                                    public void onSuccess(FaceIdResultModel faceIdResultModel) {
                                        if (faceIdResultModel != null) {
                                            String faceId = faceIdResultModel.getFaceId();
                                            // Only a non-empty face id starts the SDK. Every
                                            // failure in this step ends with a toast only; while
                                            // mFacePassed is false the next button restarts the
                                            // whole chain.
                                            if (!TextUtils.isEmpty(faceId)) {
                                                // The SDK gets the response's nonce sign, not the
                                                // sign used for the face-id request.
                                                openCloudFaceService(FaceVerifyStatus.Mode.GRADE, "YOUR_WEBANK_APP_ID", orderNo, faceSignResponseModel.getNonceSign(), uuid, faceId);
                                            } else {
                                                ToastUtils.showToast(mContext, "登录异常(faceId为空)");
                                            }

                                        } else {
                                            ToastUtils.showToast(mContext, "登录异常(faceId请求失败:getFaceIdResponse result is null)");
                                        }

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        ToastUtils.showToast(mContext, "登录异常 " + errorCode + ":" + errorMsg);
                                    }
                                });

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed sign request shows its message and stops the chain.
                        ToastUtils.showToast(mContext, msg);

                    }
                });
    }

    /**
     * Takes the mode, app id, order number, sign, nonce and face id from the face-id step and
     * packs them into the SDK input bundle before login.
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode mode, String openSDKAppId, String orderNo, String openSDKAppSign, String nonceStr, String faceId) {
        /*
          WbCloudFaceVerifySdk 初始化传入参数
          1、上下文context，必填
          2、登录刷脸sdk需要的参数bundle，必填
          3、登录刷脸sdk初始化监听器，必填
         */
        Bundle bundle = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, openSDKAppId, "1.0.0",nonceStr, String.valueOf(AccountHelper.getUserId()), openSDKAppSign, mode, "YOUR_WEBANK_LICENCE");
        bundle.putSerializable("inputData", inputData);

        // Bundle options under the keys passed to the SDK: its success and failure pages on, voice
        // off, comparison type idCard, logging on.
        boolean showSuccessPage = true;
        bundle.putBoolean("showSuccessPage", showSuccessPage);

        boolean showFailPage = true;
        bundle.putBoolean("showFailPage", showFailPage);

        boolean playVoice = false;
        bundle.putBoolean("playVoice", playVoice);

        String compareType = "idCard";
        bundle.putString("compareType", compareType);

        boolean isEnableLog = true;
        bundle.putBoolean("isEnableLog", isEnableLog);

        Log.d(TAG, "AA=====Thread=" + Thread.currentThread());
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                /*
                  login success后调用startWbFaceVeirifySdk方法开始采集流程
                  1、上下文context，必填
                  2、刷脸sdk监听回调listener，必填
                 */
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mContext, new WbCloudFaceVerifyResultListener() {
                    // The outcome sets the next button's text and what the handler set in initView
                    // does on a click.
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        /*
                          刷脸结果处理
                         */
                        driverActivity.setNextBtnEnable(true);
                        // A null result counts as a failure, so the handler set in initView
                        // restarts the chain on the next click.
                        mFacePassed = result != null && result.isSuccess();

                        // With a null result only the log line runs; the button text and message
                        // keep their previous values.
                        if (result != null) {
                            if (result.isSuccess()) {
                                driverActivity.setNextBtnText("下一步");
                                id_tv_face_result_msg.setText("人脸认证成功，请点击下一步");
                            } else {
                                driverActivity.setNextBtnText("重新核验");
                                WbFaceError error = result.getError();
                                // Shows the SDK's error description when there is one, else a
                                // generic retry message.
                                if (error != null) {
                                    id_tv_face_result_msg.setText(error.getDesc());
                                } else {
                                    id_tv_face_result_msg.setText("人脸认证失败，请重新核验");
                                }
                            }
                        } else {
                            Log.d(TAG, "AA=====onFinish: 4");
                        }
                    }
                });
            }

            // A login failure is logged and shown as a toast. error must be non-null for toString.
            @Override
            public void onLoginFailed(WbFaceError error) {
                /*
                  登录SDK失败，此时可以获取到具体的错误原因
                 */
                Log.d(TAG, "AA=====onLoginFailed: " + error.toString());
                // Login failure leaves mFacePassed and the button text unchanged.
                ToastUtils.showToast(mContext, "登录异常 " + error.getDesc());

            }
        });
    }
}
