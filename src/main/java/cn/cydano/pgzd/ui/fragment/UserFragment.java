/*
 * Drives the driver's profile tab: it shows name, avatar, exam score, completed-order count and
 * income, and routes each menu tap to an activity, a dialog or an EventBus event. Profile data is
 * not fetched here; a swipe posts "refreshUserInfo" and the view fills in when a
 * "userInfoRefreshSuccess" event arrives, which also sets the shared stateVerify that gates the
 * certify and feedback entries. Income and order count come from one request made when the view is
 * set up. Changing the avatar chains a picker result, a file upload whose response gives an image
 * reference, and a second request that saves that reference on the user and updates the cached
 * account.
 */
package cn.cydano.pgzd.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.AboutActivity;
import cn.cydano.pgzd.activity.BankCardActivity;
import cn.cydano.pgzd.activity.CarListActivity;
import cn.cydano.pgzd.activity.CertifyInfoActivity;
import cn.cydano.pgzd.activity.HistoryOrderActivity;
import cn.cydano.pgzd.activity.InvoiceActivity;
import cn.cydano.pgzd.activity.PreRegistrationActivity;
import cn.cydano.pgzd.activity.SettingActivity;
import cn.cydano.pgzd.activity.UsualRouteActivity;
import cn.cydano.pgzd.activity.feedback.FeedBackActivity;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.logic.event.UpdateUploadLocationEvent;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.UserShowInfo;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.GlideEngine;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsCallPhone;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.widget.BottomSheetDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.superhttp.utils.GsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.ImmersionFragment;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;
import module.learn.common.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends ImmersionFragment {

    @BindView(R.id.id_tv_agreement)
    TextView id_tv_agreement;
    @BindView(R.id.iv_circle)
    CircleImageView ivCircle;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.mineScoreRB)
    RatingBar mineScoreRB;
    @BindView(R.id.mineScoreTv)
    TextView mineScoreTv;
    @BindView(R.id.mineOrderTv)
    TextView mineOrderTv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.v_pro)
    View vPro;
    @BindView(R.id.id_cb_location_status)
    CheckBox id_cb_location_status;
    /**
     * Dialed through UtilsCallPhone when the call-phone entry is tapped.
     */
    private final String callNumber = "400-0000000";
    /**
     * Replaced by each picker result in onActivityResult; only the first entry is used.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Holds the UtilsCompressBitmap.bitmapToString output of the picked image; it is null until a
     * pick succeeds and is read by upPictureData as the "content" field, so it must be set before
     * that call.
     */
    private String allChoicePicUse1 = null;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.sv_root)
    ScrollView svRoot;

    public UserFragment() {
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void initImmersionBar() {
        // Sizes the vPro spacer to the status bar height. It uses RelativeLayout params, so vPro
        // is expected to sit in a RelativeLayout.
        ImmersionBar.with(this).init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        vPro.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initView() {
        // A pull only posts the refresh event and stops the spinner at once. The spinner does not
        // wait for the reply, and income and order count are not fetched again here;
        // getUserIncomeData runs once, from initView.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        getUserIncomeData();
    }
    /**
     * Stays "0" until the first userInfoRefreshSuccess event overwrites it, so until then the
     * certify entry opens the certification form and feedback is refused. A null from the bean
     * takes the same default branches.
     */
    String stateVerify="0";//认证状态：0未认证，3认证未通过
    @OnClick({R.id.iv_circle, R.id.mine_orders, R.id.mineScoreRB, R.id.id_cb_location_status, R.id.mineScoreTv, R.id
            .list_item, R.id.mine_call_phone, R.id.mine_carList, R.id.mine_carRoute, R.id.mine_setting, R.id
            .mine_about_us, R.id.mine_bankcard, R.id.rly_pre_registration, R.id.mine_version_update, R.id
            .id_ll_feedback,R.id.id_tv_agreement,R.id.iv_certify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // States "1" and "2" open the certificate details with the state passed along. "3"
            // shows a toast first, then opens the certification form. Any other value, including
            // "0" and null, goes straight to the form.
            case R.id.iv_certify:
                if ("2".equals(stateVerify)){
                    Intent intent = new Intent(getActivity(), CertifyInfoActivity.class);
                    intent.putExtra("stateVerify",stateVerify);
                    startActivity(intent);
                }else if("1".equals(stateVerify)){
                    Intent intent = new Intent(getActivity(), CertifyInfoActivity.class);
                    intent.putExtra("stateVerify",stateVerify);
                    startActivity(intent);
                }else if("3".equals(stateVerify)){
                    ToastShow.showShort(getActivity(), "认证未通过，请再次认证");
                    startActivity(new Intent(getActivity(), DriverCertificatyActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), DriverCertificatyActivity.class));
                }
                break;
            case R.id.iv_circle:
                //头像修改
                cameraOut();
                break;
            case R.id.mine_orders:
                //历史订单
                startActivity(new Intent(getActivity(), HistoryOrderActivity.class));
                break;
            case R.id.id_tv_agreement:
                loadDeal();
                break;
            case R.id.list_item:
                //发票列表
                startActivity(new Intent(getActivity(), InvoiceActivity.class));
                break;
            case R.id.mine_carList:
                //车辆信息
                startActivity(new Intent(getActivity(), CarListActivity.class));
                break;
            case R.id.mine_carRoute:
                //常用路线
                startActivity(new Intent(getActivity(), UsualRouteActivity.class));
                break;
            case R.id.mine_setting:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_about_us:
                //关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.mine_bankcard:
                //绑定银行卡
                startActivity(new Intent(getActivity(), BankCardActivity.class));
                break;
            case R.id.rly_pre_registration:
                //预约时间
                startActivity(new Intent(getContext(), PreRegistrationActivity.class));
                break;
            case R.id.mine_version_update:
                //版本升级
                EventBusUtils.sendEvent(new Event<>("checkUpdate", true));
                break;
            case R.id.mine_call_phone:
                UtilsCallPhone.startCallPhone(callNumber, getActivity());
                break;
            // Feedback is blocked only for null or "0", so a rejected driver ("3") can still open
            // it.
            case R.id.id_ll_feedback:
                //意见反馈
                if (stateVerify == null || stateVerify.equals("0")) {
                    ToastUtils.showToast(getContext(), "您还未进行认证");
                }else {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                }
                break;
        }
    }

    //注册协议
    private void loadDeal() {
        // Cancelable is false, so back and outside taps do nothing; the dialog closes only through
        // one of its two buttons, and both just dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_register_load, null);
        ScrollView dialogScroll = dialog_layout.findViewById(R.id.dialogScroll);
        dialogScroll.setBackgroundColor(getResources().getColor(R.color.white));
        WebView dialogWeb = dialog_layout.findViewById(R.id.dialogWeb);
        // JavaScript and DOM storage are enabled for the bundled asset page the dialog shows.
        dialogWeb.getSettings().setJavaScriptEnabled(true);
        dialogWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        dialogWeb.getSettings().setDomStorageEnabled(true);
        dialogWeb.loadUrl("file:///android_asset/dealText.html");
        dialogWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
                // Loads any tapped link in the same WebView, so navigation stays inside the dialog
                // rather than leaving for a browser.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false from the older String overload also lets the WebView load the
                // URL itself.
                return false;
            }
        });
        builder.setView(dialog_layout);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setPositiveButton("我已阅读该协议", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pick results are ignored, leaving selectList1 and the avatar
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The gallery case has no break and falls through to the camera case, so both
                // request codes share one handler.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                case PictureConfig.REQUEST_CAMERA:
                    //相机
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    if (selectList1 != null && selectList1.size() != 0) {
                        // The compressed path is used because both pickers set compress(true). If
                        // that file is missing, no upload starts.
                        String realPath = selectList1.get(0).getCompressPath();
                        File file = new File(realPath);
                        if (file.exists()) {
                            allChoicePicUse1 = UtilsCompressBitmap.bitmapToString(getActivity(), realPath);
                            upPictureData(realPath);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 在底部弹出拍照或相册选取菜单
     */
    private void cameraOut() {
        // Neither back nor an outside tap closes the sheet; one of its items must be chosen.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity()).init()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialog.addSheetItem("拍照", new BottomSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Opens the camera directly, without cropping, and compresses the shot. The result
                // returns with REQUEST_CAMERA.
                PictureSelector.create(UserFragment.this)
                        .openCamera(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        });
        dialog.addSheetItem("相册", new BottomSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                startCamera();
            }
        });
        dialog.show();
    }

    private void startCamera() {
        // Opens the gallery for exactly one image (min and max 1, SINGLE mode), with a camera
        // tile, no GIFs and no cropping. The result returns with CHOOSE_REQUEST and goes through
        // the same handler as the camera.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .hideBottomControls(false)
                .isGif(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void upPictureData(String fileName) {
        // The loading view opened here spans both requests. It is dismissed in this callback only
        // on failure or a false result; otherwise uploadAvatar dismisses it.
        showLoadingView();
        Map<String, Object> params = new HashMap<>();
        // memberId is sent as a string by appending "" to the id.
        params.put("memberId", AccountHelper.getUserId() + "");
        params.put("content", allChoicePicUse1);
        params.put("fileName", fileName);
        // The type is always sent as ".png", whatever format the picked file has.
        params.put("fileType", ".png");
        params.put("token", AccountHelper.getToken());
        HttpRequestProcess.getInstance().post(this, Constants.upPicUrl, GsonUtil.gson().toJson(params),
                new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        if (bean.isResult()) {
                            String imageContent = bean.getData();
                            // The response data is the image reference that the second request
                            // stores as the user's head image.
                            uploadAvatar(imageContent);
                        } else {
                            dismissLoadingView();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UpdateUploadLocationEvent event) {
        // Only ever checks the location box; nothing here clears it.
        id_cb_location_status.setChecked(true);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Other actions are ignored. The data is cast to UserShowInfo, so a sender using this
        // action must attach that type.
        if ("userInfoRefreshSuccess".equals(event.getAction())) {
            UserShowInfo bean = (UserShowInfo) event.getData();
            tv_driver.setText(bean.getRealName());
            // Updating this field changes where the certify and feedback taps lead from now on.
            stateVerify=bean.getUserAuthState();
            mineScoreTv.setText(String.valueOf(bean.getExaminationScore()));
            // The bar shows the score in half stars beside its number.
            mineScoreRB.setMax(10);
            mineScoreRB.setNumStars(5);
            mineScoreRB.setRating((float) bean.getExaminationScore());
            // If the head path fails to load, the default driver image is shown.
            Glide.with(getActivity()).load(((UserShowInfo) event.getData()).getHeadPath()).apply(new
                    RequestOptions().error(R.mipmap
                    .ic_driver)).into(ivCircle);
        }
    }

    private void getUserIncomeData() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", AccountHelper.getUserId() + "");
        HttpRequestProcess.getInstance().post(this,
                "otms-tms-order-webapp/rest/tms/tmsLoadingManage/findQuantityCompletedByDriverId",
                GsonUtil.gson().toJson(params),
                new CustomCallback<BaseBean<HashMap<String, String>>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void success(BaseBean<HashMap<String, String>> bean) {
                        if (bean.isResult()) {
                            // A missing orderNum shows "0".
                            mineOrderTv.setText(bean.getData().get("orderNum") == null ?
                                    "0" : bean.getData().get("orderNum"));
                            // driverAmount is parsed with Double.valueOf, so it must be a numeric
                            // string. It is shown with two decimals, for example "1234.5" becomes
                            // "1234.50", and a missing value shows "0".
                            tvTotalIncome.setText(bean.getData().get("driverAmount") != null ?
                                    String.format("%.2f", Double.valueOf(bean.getData().get(
                                            "driverAmount"))) : "0");
                        }
                    }
                });
    }

    private void uploadAvatar(String imageUrl) {
        Map<String, Object> params = new HashMap<>();
        params.put("image", imageUrl);
        params.put("memberId", AccountHelper.getUserId() + "");
        HttpRequestProcess.getInstance().post(this, "otms-user-webapp/rest/sys/user/updateUserHeadImage",
                GsonUtil.gson().toJson(params),
                new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        // Ends the loading view started in upPictureData, whether or not the
                        // server accepted the change.
                        dismissLoadingView();
                        if (bean.isResult()) {
                            ToastUtils.showToast(getContext(), "更新成功");
                            // The returned path is written onto the user info and saved to the
                            // cache, then shown directly in the avatar view, so the next profile
                            // refresh already carries the new image.
                            AccountHelper.getUserInfo().setHeadPath(bean.getData());
                            AccountHelper.updateUserCache(AccountHelper.getUserInfo());
                            Glide.with(getActivity()).load(bean.getData()).into(ivCircle);
                        }
                    }
                });
    }
}
