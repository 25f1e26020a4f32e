/*
 * Lets the user create a consultation, complaint or suggestion entry. The three type tabs act as
 * one single-choice group whose label text is kept in mFeedBackType, and only the complaint tab
 * reveals the order-number row. Tapping that row opens HistoryOrderActivity with request code
 * 2332, and the chosen order number is written back in onActivityResult. Tapping the image opens
 * the picker dialog, and the chosen picture is uploaded as base64 through CertificatyApi; the
 * returned URL is kept for submission. Confirm posts all fields as JSON to addFeedback, and on
 * success it posts RefreshFeedBackEvent and closes the screen.
 */
package cn.cydano.pgzd.activity.feedback;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.helper.CameraHelper;
import cn.cydano.pgzd.logic.model.CameraChoosePicModel;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.FeedBackBean;
import cn.cydano.pgzd.model.OrcPicUploadModel;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.utils.Constants;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

import org.greenrobot.eventbus.EventBus;

public class FeedBackAddkActivity extends BaseActivity {


    @BindView(R.id.id_tv_zixun)
    TextView id_tv_zixun;
    @BindView(R.id.id_tv_tousu)
    TextView id_tv_tousu;
    @BindView(R.id.id_tv_jianyi)
    TextView id_tv_jianyi;
    @BindView(R.id.id_et_feedback_content)
    EditText id_et_feedback_content;
    @BindView(R.id.id_iv_feedback)
    ImageView id_iv_feedback;
    @BindView(R.id.id_tv_confirm)
    TextView id_tv_confirm;

    @BindView(R.id.id_ll_order_no)
    LinearLayout id_ll_order_no;
    @BindView(R.id.id_tv_order_no)
    EditText id_tv_order_no;

    /**
     * Holds the label text of the selected tab, which is sent as feedType.
     */
    private String mFeedBackType;
    //反馈的图片
    private String mFeedBackUrl;
    /**
     * Created in initView from the main Retrofit instance and used only by upPictureData.
     */
    private CertificatyApi mCertificatyApi;

    @Override
    protected void initView() {
        setMyTitle("新增咨询投诉");
        // The consult tab starts selected and mFeedBackType is set to its label to match, so
        // submitting without touching a tab sends the consult type.
        id_tv_zixun.setSelected(true);
        mFeedBackType = id_tv_zixun.getText().toString();
        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);

    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_add;
    }
    /**
     * A single handler serves every bound view, and the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.id_tv_zixun, R.id.id_tv_tousu, R.id.id_tv_jianyi, R.id.id_iv_feedback, R.id.id_tv_confirm,R.id.id_ll_order_no,R.id.id_tv_order_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_feedback:
                CameraHelper.showDialogForActivity(FeedBackAddkActivity.this);
                break;
            // Each tab case selects itself, deselects the other two and copies its own label into
            // mFeedBackType. INVISIBLE hides the order row but keeps its space, and any order
            // number already entered stays in the field and is still sent.
            case R.id.id_tv_zixun:
                id_tv_zixun.setSelected(true);
                id_tv_tousu.setSelected(false);
                id_tv_jianyi.setSelected(false);
                id_ll_order_no.setVisibility(View.INVISIBLE);
                mFeedBackType = id_tv_zixun.getText().toString();
                break;
            case R.id.id_tv_tousu:
                id_tv_tousu.setSelected(true);
                id_tv_zixun.setSelected(false);
                id_tv_jianyi.setSelected(false);
                id_ll_order_no.setVisibility(View.VISIBLE);
                mFeedBackType = id_tv_tousu.getText().toString();
                break;
            case R.id.id_tv_jianyi:
                id_tv_jianyi.setSelected(true);
                id_tv_tousu.setSelected(false);
                id_tv_zixun.setSelected(false);
                mFeedBackType = id_tv_jianyi.getText().toString();
                id_ll_order_no.setVisibility(View.INVISIBLE);
                break;
            case R.id.id_tv_confirm:
                saveFeedBackData();
                break;
            // Both the order row and its text field open the history picker, and 2332 is the
            // request code matched in onActivityResult.
            case R.id.id_ll_order_no:
            case R.id.id_tv_order_no:
                //供选择的历史订单  跳转到历史订单页面
                Intent intent = new Intent(FeedBackAddkActivity.this, HistoryOrderActivity.class);
                intent.putExtra("source","feedBack");
                startActivityForResult(intent,2332);
                break;
            default:
                break;
        }
    }

    /**
     * The user id fills both feedId and memberId. solve "0" marks the new entry as unhandled, the
     * same code the list adapter shows as "未处理", while uploadFileName and userType are fixed
     * values.
     */
    private void saveFeedBackData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("feedId", AccountHelper.getUserId() + "");
        params.put("memberId", AccountHelper.getUserId() + "");
        params.put("feedName", AccountHelper.getUserInfo().getRealName());
        params.put("content", id_et_feedback_content.getText().toString());
        params.put("feedType", mFeedBackType);
        params.put("orderNo", id_tv_order_no.getText().toString());
        params.put("uploadFile", mFeedBackUrl);
        params.put("uploadFileName", "11");
        params.put("solve", "0");
        params.put("userType", "2");

        // The map is serialized to JSON with Gson and posted in one request.
        HttpRequestProcess.getInstance().post(FeedBackAddkActivity.this, Constants.addFeedback, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<FeedBackBean>>() {
            @Override
            public void onFail(int code, String msg) {
                // Failure falls back to CustomCallback's default handling, and the screen stays
                // open so the user can submit again.
                super.onFail(code, msg);
            }

            @Override
            public void success(BaseBean<FeedBackBean> model) {
                // Tells subscribers to reload their feedback list before this screen closes.
                EventBus.getDefault().post(new RefreshFeedBackEvent());
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK == resultCode) {
            // Gallery and camera results both go through CameraHelper, which yields the local path
            // and base64 content, or null if none.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                CameraChoosePicModel picModel = CameraHelper.getChoosePicPath(mContext, data);
                if (picModel != null) {
                    //上传选择的图片
                    upPictureData(picModel);
                }
            }else if(requestCode==2332){
                // Copies the order number returned by the history screen into the order field.
                String orderNo = data.getStringExtra("orderNo");
                id_tv_order_no.setText(orderNo);
            }
        }
    }
    private void upPictureData(final CameraChoosePicModel picModel) {
        // Builds an upload model with the base64 content, the local path as file name, a fixed
        // ".png" type and the user's token. The loading view is dismissed in both callbacks.
        showLoadingView();
        OrcPicUploadModel saveCertificatyPic = new OrcPicUploadModel();
        saveCertificatyPic.setMemberId(AccountHelper.getUserId() + "");
        saveCertificatyPic.setContent(picModel.getBase64Pic());
        saveCertificatyPic.setFileName(picModel.getImgPath());
        saveCertificatyPic.setFileType(".png");
        saveCertificatyPic.setToken(AccountHelper.getToken());
        mCertificatyApi.saveFile(saveCertificatyPic).enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String picUrl) {
                dismissLoadingView();
                Log.d("TAG", "AA====onSuccess: url=" + picUrl);
                mFeedBackUrl = picUrl;

                // The preview loads the local file path rather than the returned URL, and it
                // updates only after the server accepts the upload.
                Glide.with(mContext).load(picModel.getImgPath()).into(FeedBackAddkActivity.this.id_iv_feedback);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the previous mFeedBackUrl is kept, so any earlier uploaded image is
                // still the one submitted.
                dismissLoadingView();
                showToast(errorMsg);

            }
        });

    }
}
