/*
 * Collects a vehicle owner's details, plate type, vehicle type and length, load, and six document
 * photos, then runs a face check before it submits them. Each photo slot is keyed by a
 * "cert_up_llN" string. A click opens a picker sheet, and the picker result comes back through
 * onActivityResult under a request code for that slot. resultPic then encodes the compressed
 * image, and uploadImg stores the returned server path in that slot's pathData. The confirm button
 * validates every field and all six paths, then chains three steps: a sign from the backend, a
 * faceId from the face verification service, and the SDK face check, whose success calls upVerify.
 * Plate types are loaded in initView into parallel name and id arrays, which clickDialog shows as
 * rows and onClick maps back by index.
 */
package cn.cydano.pgzd.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.GetFaceId;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.GlideEngine;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsCompressBitmap;
import cn.cydano.pgzd.utils.UtilsNetwork;
import cn.cydano.pgzd.utils.UtilsString;
import cn.cydano.pgzd.widget.BottomSheetDialog;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

/**
 * 实名认证
 */
@Deprecated
public class CertifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Preview images, one per photo slot; resultPic loads the picked image's original path into
     * them with Glide, not the compressed path it uploads.
     */
    @BindView(R.id.cert_up_iv1)
    ImageView cert_up_iv1;
    @BindView(R.id.cert_up_iv2)
    ImageView cert_up_iv2;
    @BindView(R.id.cert_up_iv3)
    ImageView cert_up_iv3;
    @BindView(R.id.cert_up_iv4)
    ImageView cert_up_iv4;
    @BindView(R.id.cert_up_iv5)
    ImageView cert_up_iv5;
    @BindView(R.id.cert_up_iv6)
    ImageView cert_up_iv6;
    /**
     * These inputs are checked in the confirm branch of onViewClicked and read again by upVerify
     * when face verification succeeds, so upVerify submits whatever they hold at that later
     * moment.
     */
    @BindView(R.id.cert_name)
    EditText certName;
    @BindView(R.id.cert_card)
    EditText certCard;
    @BindView(R.id.cert_tel)
    EditText certTel;
    @BindView(R.id.cert_carCode)
    EditText certCarCode;
    /**
     * Shows the plate type picked in clickDialog's dialog; the confirm check only requires it to
     * be non-empty.
     */
    @BindView(R.id.cert_carType)
    TextView certCarType;
    /**
     * Shows the vehicle type name followed by the length name returned from ChoiceCarActivity.
     */
    @BindView(R.id.cert_carLong)
    TextView certCarLong;
    @BindView(R.id.cert_carWei)
    EditText certCarWei;

    private String typeOTT = "cert_up_ll1";
    /**
     * Request codes per slot: the three-digit code comes from the sheet's first item and the
     * four-digit code from the second, and onActivityResult sends both to the same slot. All
     * twelve codes and toChoiceCarParmas (1002) differ, so the switch there never confuses them.
     */
    private static final int type1 = 801;
    private static final int type11 = 8011;
    private static final int type2 = 802;
    private static final int type22 = 8022;
    private static final int type3 = 803;
    private static final int type33 = 8033;
    private static final int type4 = 804;
    private static final int type44 = 8044;
    private static final int type5 = 805;
    private static final int type55 = 8055;
    private static final int type6 = 806;
    private static final int type66 = 8066;


    private static final int toChoiceCarParmas = 1002;

    /**
     * Current pick of each slot. It is passed back to the picker as a preselection and replaced by
     * each new result, and the confirm check requires it to be non-empty.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private List<LocalMedia> selectList4 = new ArrayList<>();
    private List<LocalMedia> selectList5 = new ArrayList<>();
    private List<LocalMedia> selectList6 = new ArrayList<>();

    /**
     * String form of each slot's compressed image from UtilsCompressBitmap.bitmapToString, sent as
     * the upload content.
     */
    private String allChoicePicUse1 = null;
    private String allChoicePicUse2 = null;
    private String allChoicePicUse3 = null;
    private String allChoicePicUse4 = null;
    private String allChoicePicUse5 = null;
    private String allChoicePicUse6 = null;

    /**
     * Set only by the ChoiceCarActivity result and sent unchanged by upVerify; they stay null if
     * that screen never returned RESULT_OK.
     */
    private String carTypeName;
    private String carLongName;
    private String carTypeId;
    private String carLongId;
    /**
     * Set by onClick when a plate row is tapped; choiceTypeId stays empty until then and is sent
     * as licensePlateId.
     */
    private String choiceType = "";
    private String choiceTypeId = "";
    /**
     * Parallel arrays from the plate dictionary: index i of the names pairs with index i of the
     * ids and with the i-th dialog row. Both stay null until urlDataPan succeeds.
     */
    private String[] mData3Name;
    private String[] mData3Id;
    /**
     * The most recently built plate dialog. Each clickDialog call replaces it, so onClick and the
     * close row cancel the latest one.
     */
    private AlertDialog builder;
    /**
     * Row container of the latest plate dialog; onClick reads it to turn a clicked view into an
     * array index.
     */
    private LinearLayout addViewLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify;
    }

    @Override
    protected void initView() {
        setMyTitle("车主认证");
        // Plate types are fetched up front; if they have not arrived when the dialog opens, the
        // dialog shows no rows.
        urlDataPan();
    }

    /**
     * Shows a bottom sheet that cannot be dismissed by cancel or by touching outside. Both items
     * call startCamera for slot typeSel and differ only in request code; for example, slot 3 gives
     * 803 from the first item and 8033 from the second. A typeSel outside cert_up_ll1..6 makes
     * either item do nothing.
     */
    private void cameraOut(String typeSel) {
        BottomSheetDialog dialogAnimation = new BottomSheetDialog(this).init().setCancelable(false)
                .setCanceledOnTouchOutside(false);
        dialogAnimation.addSheetItem("拍照", new BottomSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if ("cert_up_ll1".equals(typeSel)) {
                    startCamera(type1, selectList1);
                } else if ("cert_up_ll2".equals(typeSel)) {
                    startCamera(type2, selectList2);
                } else if ("cert_up_ll3".equals(typeSel)) {
                    startCamera(type3, selectList3);
                } else if ("cert_up_ll4".equals(typeSel)) {
                    startCamera(type4, selectList4);
                } else if ("cert_up_ll5".equals(typeSel)) {
                    startCamera(type5, selectList5);
                } else if ("cert_up_ll6".equals(typeSel)) {
                    startCamera(type6, selectList6);
                }

            }
        });
        dialogAnimation.addSheetItem("相册", new BottomSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if ("cert_up_ll1".equals(typeSel)) {
                    startCamera(type11, selectList1);
                } else if ("cert_up_ll2".equals(typeSel)) {
                    startCamera(type22, selectList2);
                } else if ("cert_up_ll3".equals(typeSel)) {
                    startCamera(type33, selectList3);
                } else if ("cert_up_ll4".equals(typeSel)) {
                    startCamera(type44, selectList4);
                } else if ("cert_up_ll5".equals(typeSel)) {
                    startCamera(type55, selectList5);
                } else if ("cert_up_ll6".equals(typeSel)) {
                    startCamera(type66, selectList6);
                }
            }
        });
        dialogAnimation.show();
    }

    /**
     * Both sheet items reach this same gallery picker, which has a camera entry. It allows exactly
     * one image, compresses images of 100 KB and larger, and preselects the slot's current pick;
     * the result returns to onActivityResult under `type`.
     */
    private void startCamera(int type, List<LocalMedia> selectList) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(type);//结果回调onActivityResult code
    }

    /**
     * Handles one slot's picker result: it replaces the pick list, clears the slot's server path,
     * uploads the compressed file, then previews the image. An empty or null result returns early
     * after the list was already replaced, so the slot then fails the confirm check. A missing
     * compressed file skips the upload but not the preview, so the slot looks filled while its
     * path stays null.
     */
    private void resultPic(Intent data, String type) {
        if ("cert_up_ll1".equals(type)) {
            selectList1 = PictureSelector.obtainMultipleResult(data);
            if (selectList1 == null || selectList1.size() == 0) {
                return;
            }
            // The compressed copy is what gets encoded and uploaded; the original path is used
            // only for the preview.
            String filePath1 = selectList1.get(0).getCompressPath();
            // Clearing the path makes the confirm check fail until this new image's upload
            // succeeds, so an older upload can never be sent for a new pick.
            pathData1 = null;
            File file = new File(filePath1);
            if (file.exists()) {
                allChoicePicUse1 = UtilsCompressBitmap.bitmapToString(this, filePath1);
                uploadImg("cert_up_ll1", allChoicePicUse1, filePath1);
            }
        }
        if ("cert_up_ll2".equals(type)) {
            selectList2 = PictureSelector.obtainMultipleResult(data);
            if (selectList2 == null || selectList2.size() == 0) {
                return;
            }
            String filePath2 = selectList2.get(0).getCompressPath();
            pathData2 = null;
            File file = new File(filePath2);
            if (file.exists()) {
                allChoicePicUse2 = UtilsCompressBitmap.bitmapToString(this, filePath2);
                uploadImg("cert_up_ll2", allChoicePicUse2, filePath2);
            }
        }
        if ("cert_up_ll3".equals(type)) {
            selectList3 = PictureSelector.obtainMultipleResult(data);
            if (selectList3 == null || selectList3.size() == 0) {
                return;
            }
            String filePath3 = selectList3.get(0).getCompressPath();
            pathData3 = null;
            File file = new File(filePath3);
            if (file.exists()) {
                allChoicePicUse3 = UtilsCompressBitmap.bitmapToString(this, filePath3);
                uploadImg("cert_up_ll3", allChoicePicUse3, filePath3);
            }
        }
        if ("cert_up_ll4".equals(type)) {
            selectList4 = PictureSelector.obtainMultipleResult(data);
            if (selectList4 == null || selectList4.size() == 0) {
                return;
            }
            String filePath4 = selectList4.get(0).getCompressPath();
            pathData4 = null;
            File file = new File(filePath4);
            if (file.exists()) {
                allChoicePicUse4 = UtilsCompressBitmap.bitmapToString(this, filePath4);
                uploadImg("cert_up_ll4", allChoicePicUse4, filePath4);
            }
        }
        if ("cert_up_ll5".equals(type)) {
            selectList5 = PictureSelector.obtainMultipleResult(data);
            if (selectList5 == null || selectList5.size() == 0) {
                return;
            }
            String filePath5 = selectList5.get(0).getCompressPath();
            pathData5 = null;
            File file = new File(filePath5);
            if (file.exists()) {
                allChoicePicUse5 = UtilsCompressBitmap.bitmapToString(this, filePath5);
                uploadImg("cert_up_ll5", allChoicePicUse5, filePath5);
            }
        }
        if ("cert_up_ll6".equals(type)) {
            selectList6 = PictureSelector.obtainMultipleResult(data);
            if (selectList6 == null || selectList6.size() == 0) {
                return;
            }
            String filePath6 = selectList6.get(0).getCompressPath();
            pathData6 = null;
            File file = new File(filePath6);
            if (file.exists()) {
                allChoicePicUse6 = UtilsCompressBitmap.bitmapToString(this, filePath6);
                uploadImg("cert_up_ll6", allChoicePicUse6, filePath6);
            }
        }

        // Reached only with a non-empty list, since the empty case returned above; the else-if
        // chain updates exactly the one preview that matches the slot key.
        if ("cert_up_ll1".equals(type)) {
            Glide.with(this).load(selectList1.get(0).getPath()).into(cert_up_iv1);
        } else if ("cert_up_ll2".equals(type)) {
            Glide.with(this).load(selectList2.get(0).getPath()).into(cert_up_iv2);
        } else if ("cert_up_ll3".equals(type)) {
            Glide.with(this).load(selectList3.get(0).getPath()).into(cert_up_iv3);
        } else if ("cert_up_ll4".equals(type)) {
            Glide.with(this).load(selectList4.get(0).getPath()).into(cert_up_iv4);
        } else if ("cert_up_ll5".equals(type)) {
            Glide.with(this).load(selectList5.get(0).getPath()).into(cert_up_iv5);
        } else if ("cert_up_ll6".equals(type)) {
            Glide.with(this).load(selectList6.get(0).getPath()).into(cert_up_iv6);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled picker or car screen gives another result code and leaves everything
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Album (four-digit) and camera (three-digit) codes go to the same slot handling.
                case type11:
                    resultPic(data, "cert_up_ll1");
                    break;
                case type22:
                    resultPic(data, "cert_up_ll2");
                    break;
                case type33:
                    resultPic(data, "cert_up_ll3");
                    break;
                case type44:
                    resultPic(data, "cert_up_ll4");
                    break;
                case type55:
                    resultPic(data, "cert_up_ll5");
                    break;
                case type66:
                    resultPic(data, "cert_up_ll6");
                    break;
                case type1:
                    resultPic(data, "cert_up_ll1");
                    break;
                case type2:
                    resultPic(data, "cert_up_ll2");
                    break;
                case type3:
                    resultPic(data, "cert_up_ll3");
                    break;
                case type4:
                    resultPic(data, "cert_up_ll4");
                    break;
                case type5:
                    resultPic(data, "cert_up_ll5");
                    break;
                case type6:
                    resultPic(data, "cert_up_ll6");
                    break;
                // The display text joins the two names with no separator; for example, type "A"
                // and length "B" show "AB". The ids are kept for upVerify.
                case toChoiceCarParmas:
                    carTypeName = data.getStringExtra("carTypeName");
                    carLongName = data.getStringExtra("carLongName");
                    carTypeId = data.getStringExtra("carTypeId");
                    carLongId = data.getStringExtra("carLongId");
                    certCarLong.setText(carTypeName + carLongName);
                    break;
            }
        }
    }

    /**
     * Slot clicks open the photo sheet, the length row opens ChoiceCarActivity for a result, the
     * plate row opens the plate dialog, and confirm validates the form and then starts
     * verification.
     */
    @OnClick({R.id.cert_up_ll1, R.id.cert_up_ll2, R.id.cert_up_ll3, R.id.cert_up_ll4, R.id.cert_up_ll5, R.id.cert_up_ll6,
            R.id.tv_confirm_btn, R.id.cert_carLong, R.id.cert_carType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cert_up_ll1:
                typeOTT = "cert_up_ll1";
                cameraOut("cert_up_ll1");
                break;
            case R.id.cert_up_ll2:
                typeOTT = "cert_up_ll2";
                cameraOut("cert_up_ll2");
                break;
            case R.id.cert_up_ll3:
                typeOTT = "cert_up_ll3";
                cameraOut("cert_up_ll3");
                break;
            case R.id.cert_up_ll4:
                typeOTT = "cert_up_ll4";
                cameraOut("cert_up_ll4");
                break;
            case R.id.cert_up_ll5:
                typeOTT = "cert_up_ll5";
                cameraOut("cert_up_ll5");
                break;
            case R.id.cert_up_ll6:
                typeOTT = "cert_up_ll6";
                cameraOut("cert_up_ll6");
                break;
            case R.id.cert_carLong:
                Intent parmas = new Intent(this, ChoiceCarActivity.class);
                startActivityForResult(parmas, toChoiceCarParmas);
                break;
            case R.id.cert_carType:
                clickDialog();
                break;
            case R.id.tv_confirm_btn:
                // Checks run in this order and stop at the first failure with a single toast: text
                // fields first, then the six slots in order (ID front, ID back, driver's licence,
                // vehicle licence, qualification certificate, owner-with-vehicle photo).
                if (TextUtils.isEmpty(certName.getText().toString())) {
                    ToastShow.showShort(this, "请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(certCard.getText().toString())) {
                    ToastShow.showShort(this, "请输入身份证号");
                    return;
                }

                // The format check comes after the emptiness check, so an empty field gets the
                // "enter" message rather than the "invalid" one.
                if (!UtilsString.isIDCard(certCard.getText().toString())) {
                    ToastShow.showShort(this, "请输入正确的身份证号");
                    return;
                }

                if (TextUtils.isEmpty(certTel.getText().toString())) {
                    ToastShow.showShort(this, "请输入联系方式");
                    return;
                }

                // The phone is checked twice, for length and then for format; the two toasts
                // differ only by the trailing "!", which shows which check failed.
                if (!UtilsString.checkMobileLength(certTel.getText().toString())) {
                    ToastShow.showShort(this, "请填写正确的手机号!");
                    return;
                }

                if (!UtilsString.checkMobile(certTel.getText().toString())) {
                    ToastShow.showShort(this, "请填写正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(certCarCode.getText().toString())) {
                    ToastShow.showShort(this, "请输入车牌号");
                    return;
                }

                // Plate number format is checked by UtilsString.isCarNumberNO after the emptiness
                // check.
                if (!UtilsString.isCarNumberNO(certCarCode.getText().toString())) {
                    ToastShow.showShort(this, "请输入正确的车牌号");
                    return;
                }

                if (TextUtils.isEmpty(certCarType.getText().toString())) {
                    ToastShow.showShort(this, "请选择车牌类型");
                    return;
                }

                if (TextUtils.isEmpty(certCarLong.getText().toString())) {
                    ToastShow.showShort(this, "请选择车型车长");
                    return;
                }

                if (TextUtils.isEmpty(certCarWei.getText().toString())) {
                    ToastShow.showShort(this, "请输入载重");
                    return;
                }

                // A slot passes once it is picked and its upload has returned the server path
                // that upVerify sends.
                if (selectList1 == null || selectList1.size() == 0 || pathData1 == null) {
                    ToastShow.showShort(this, "未选择身份证正面照");
                    return;
                }

                if (selectList2 == null || selectList2.size() == 0 || pathData2 == null) {
                    ToastShow.showShort(this, "未选择身份证反面照");
                    return;
                }

                if (selectList3 == null || selectList3.size() == 0 || pathData3 == null) {
                    ToastShow.showShort(this, "未选择驾驶证照");
                    return;
                }

                if (selectList4 == null || selectList4.size() == 0 || pathData4 == null) {
                    ToastShow.showShort(this, "未选择行驶证照");
                    return;
                }

                if (selectList5 == null || selectList5.size() == 0 || pathData5 == null) {
                    ToastShow.showShort(this, "未选择从业资格证");
                    return;
                }

                if (selectList6 == null || selectList6.size() == 0 || pathData6 == null) {
                    ToastShow.showShort(this, "未选择人车合照");
                    return;
                }
                // A tap that UtilsNetwork.isFastClick judges too quick after the previous one
                // stops here, before any request is made.
                if (UtilsNetwork.isFastClick()) {
                    return;
                }

                // A random UUID without dashes gives 32 hex characters. The same nonce goes to the
                // sign request and later into the SDK input, so both refer to one value.
                String nonceStr = UUID.randomUUID().toString().replace("-", "");
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", String.valueOf(AccountHelper.getUserId()));
                map.put("nonceStr", nonceStr);
                // First step: the backend returns a sign for this user and nonce in
                // data.getData(). That sign is used both in the faceId request and in the SDK
                // input.
                SuperHttp.post("otms-user-webapp/rest/sys/face/sign")
                        .setJson(GsonUtil.gson().toJson(map))
                        .request(new SimpleCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccess(BaseBean<String> data) {
                                // Only code 200 goes on to request a faceId. Other codes end the
                                // flow with no message; onFail shows its message.
                                if (data.getCode() == 200) {
                                    // The current time in milliseconds serves as the order number
                                    // and is passed to both the faceId request and the SDK, tying
                                    // the two together.
                                    String orderNo = String.valueOf(System.currentTimeMillis());

                                    HashMap<String, String> map1 = new HashMap<>();
                                    map1.put("orderNo", orderNo);
                                    // The app id and version here are the same values that
                                    // openCloudFaceService later gives to the SDK.
                                    map1.put("webankAppId", "YOUR_WEBANK_APP_ID");
                                    map1.put("version", "1.0.0");
                                    map1.put("userId", String.valueOf(AccountHelper.getUserId()));
                                    map1.put("sign", data.getData());
                                    // The typed name and ID number go with the faceId request, and
                                    // the SDK is later started with compareType "idCard".
                                    map1.put("name", certName.getText().toString());
                                    map1.put("idNo", certCard.getText().toString());
                                    // Second step: the face verification service gets its own base
                                    // URL instead of the app's default one.
                                    SuperHttp.post("api/server/getfaceid")
                                            .baseUrl("https://idasc.webank.com/")
                                            .setJson(GsonUtil.gson().toJson(map1))
                                            .request(new SimpleCallBack<GetFaceId.GetFaceIdResponse>() {
                                                @Override
                                                public void onSuccess(GetFaceId.GetFaceIdResponse response) {
                                                    // Only code "0" goes on to the face check; any other
                                                    // code ends the flow without a message.
                                                    if (response.code.equals("0")) {
                                                        GetFaceId.Result result = response.result;
                                                        if (result != null) {
                                                            String faceId = result.faceId;
                                                            // A successful response with an empty faceId stops
                                                            // here with a toast instead of starting the SDK.
                                                            if (!TextUtils.isEmpty(faceId)){
                                                                openCloudFaceService(FaceVerifyStatus.Mode.GRADE,"YOUR_WEBANK_APP_ID",orderNo,data.getData(),nonceStr,faceId);
                                                            }else{
                                                                showToast("登录异常(faceId为空)");
                                                            }
                                                        } else {
                                                            showToast("登录异常(faceId请求失败:getFaceIdResponse result is null)");
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFail(int code, String message) {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onFail(int code, String message) {
                                // A failed sign request shows the server's message, and nothing
                                // else starts.
                                showToast(message);
                            }
                        });
                break;
        }
    }

    /**
     * Loads the "webLicensePlate" dictionary into the plate arrays. A response whose isResult is
     * false leaves the arrays as they were, which is null before the first success.
     */
    private void urlDataPan() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("code", "webLicensePlate");
        HttpRequestProcess.getInstance().post(this, Constants.findDictionaryUrl, GsonUtil.gson().toJson(map),
                new CustomCallback<BaseBean<List<HashMap<String, String>>>>() {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }

                    @Override
                    public void success(BaseBean<List<HashMap<String, String>>> bean) {
                        if (bean.isResult()) {
                            // For example, two entries give arrays of length 2, and dialog row 0
                            // then maps to mData3Name[0] and mData3Id[0]; an entry missing "name"
                            // or "id" leaves null in that position.
                            int size = bean.getData().size();
                            mData3Name = new String[size];
                            mData3Id = new String[size];
                            for (int i = 0; i < size; i++) {
                                mData3Name[i] = bean.getData().get(i).get("name");
                                mData3Id[i] = bean.getData().get(i).get("id");
                            }
                        }
                    }
                });
    }


    /**
     * Final submission, called only from the face check's success callback. It sends the form
     * text, the car and plate choices, and the six server paths under fixed keys with userType
     * "2". The loading view is dismissed on both success and failure.
     */
    private void upVerify() {
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        map.put("enterpriseName", certName.getText().toString());
        map.put("idCard", certCard.getText().toString());
        map.put("tel", certTel.getText().toString());
        map.put("vehicleLicenceNo", certCarCode.getText().toString());
        map.put("vehicleType", carTypeName);
        map.put("typeId", carTypeId);
        map.put("vehicleLen", carLongName);
        map.put("lenId", carLongId);
        map.put("vehicleLicensePlate", certCarType.getText().toString());
        map.put("licensePlateId", choiceTypeId);
        map.put("permittedLoad", certCarWei.getText().toString());
        // Slot 2 (ID back) goes under idCardBackPhoto and slot 1 (ID front) under idCardJustPhoto;
        // the remaining slots follow in order 3 to 6.
        map.put("idCardBackPhoto", pathData2);
        map.put("idCardJustPhoto", pathData1);
        map.put("driverPath", pathData3);
        map.put("drivingPath", pathData4);
        map.put("employmentQualificationPhoto", pathData5);
        map.put("vehiclePath", pathData6);
        map.put("memberId", AccountHelper.getUserId() + "");
        map.put("userName", AccountHelper.getUserInfo().getUserName());
        map.put("userType", "2");
        HttpRequestProcess.getInstance().post(this, Constants.driverVerify, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> bean) {
                dismissLoadingView();
                if (bean.isResult()) {
                    showToast("认证成功");
                    // Tells any EventBus subscriber to reload user info before this screen closes.
                    EventBusUtils.sendEvent(new Event<>("refreshUserInfo"));
                    finish();
                } else {
                    showToast("认证失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Builds a full-width white dialog at the bottom of the screen from dialog_bottom_car_type,
     * with one text row per plate name; each row uses this activity as its click listener, and the
     * distance_5 view closes the dialog.
     */
    private void clickDialog() {
        builder = new AlertDialog.Builder(this).create();
        // The dialog is shown first so that AlertDialog has already set up its own window content;
        // the setContentView below then replaces it with the custom layout.
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_bottom_car_type);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        addViewLayout = (LinearLayout) window.findViewById(R.id.addViewLayout);
        TextView distance_5 = (TextView) window.findViewById(R.id.distance_5);

        // the plate type list may not have been loaded yet
        for (int i = 0; mData3Name != null && i < mData3Name.length; i++) {
            TextView text = new TextView(CertifyActivity.this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 40 on the left and right, 25 above and below each row.
            params.setMargins(40, 25, 40, 25);
            text.setText(mData3Name[i]);
            // All rows share the activity's onClick, which finds the tapped row by its position in
            // addViewLayout.
            text.setOnClickListener(this);
            addViewLayout.addView(text, params);
        }

        distance_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }

    /**
     * Maps a tapped plate row to its index by scanning addViewLayout's children, then takes the
     * name and id at that index. This relies on child i being the row built from mData3Name[i],
     * because rows were added in array order.
     */
    @Override
    public void onClick(View v) {

        for (int i = 0; i < addViewLayout.getChildCount(); i++) {
            TextView text = (TextView) addViewLayout.getChildAt(i);
            if (v == text) {
                choiceType = mData3Name[i];
                choiceTypeId = mData3Id[i];
                // The dialog closes before the display text is set; the chosen id is kept in
                // choiceTypeId for upVerify.
                builder.cancel();
                certCarType.setText(choiceType);
            }
        }
    }

    /**
     * Uploads one slot's image and stores the returned server path in that slot's pathData. A
     * failure shows its message and leaves the path null. fileName is the full local
     * compressed path, and fileType is always ".png" whatever the source format.
     */
    private void uploadImg(String type, String data, String filePath) {
        // The loading view is dismissed in both callbacks. Uploads for different slots can
        // overlap, and each callback uses the slot key it was created with.
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        map.put("content", data);
        map.put("fileName", filePath);
        map.put("fileType", ".png");
        map.put("memberId", AccountHelper.getUserId() + "");
        map.put("token", AccountHelper.getToken());
        HttpRequestProcess.getInstance().post(this, Constants.upPicUrl, GsonUtil.gson().toJson(map),
                new CustomCallback<BaseBean<String>>() {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        dismissLoadingView();
                        // When isResult is false the path stays null, because resultPic cleared it
                        // before the upload, so the confirm check keeps rejecting the slot.
                        if (bean.isResult()) {
                            if ("cert_up_ll1".equals(type)) {
                                pathData1 = bean.getData();
                            } else if ("cert_up_ll2".equals(type)) {
                                pathData2 = bean.getData();
                            } else if ("cert_up_ll3".equals(type)) {
                                pathData3 = bean.getData();
                            } else if ("cert_up_ll4".equals(type)) {
                                pathData4 = bean.getData();
                            } else if ("cert_up_ll5".equals(type)) {
                                pathData5 = bean.getData();
                            } else if ("cert_up_ll6".equals(type)) {
                                pathData6 = bean.getData();
                            }
                        }
                    }
                });
    }

    /**
     * Server paths of uploaded photos, one per slot. They are written only by uploadImg on
     * success, and cleared by a new pick of the slot.
     */
    private String pathData1;
    private String pathData2;
    private String pathData3;
    private String pathData4;
    private String pathData5;
    private String pathData6;

    /**
     * Packs the faceId, order number, app id, version, nonce, user id, sign and mode into the SDK
     * input. It then calls initSdk, and on login success starts the face check. Only a non-null
     * successful result reaches upVerify; a login failure or an unsuccessful result ends the flow
     * here.
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode mode, String appId, String orderNo, String sign, String nonceStr, String faceId) {
        Bundle data = new Bundle();
        //初始化数据
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                faceId,//传入获取到的faceId
                orderNo,//传入获取到的orderNo
                appId,//传入您的AppId
                "1.0.0",//版本号
                nonceStr,//传入获取到的nonce
                String.valueOf(AccountHelper.getUserId()),//传入你的userId
                sign,//传入获取到的sign
                mode,
                "YOUR_WEBANK_LICENCE"//传入licence
        ));
        data.putBoolean("showSuccessPage", true); // 是否需要结果页
        data.putBoolean("showFailPage", true); // 是否需要失败页
        data.putBoolean("playVoice", false); // 在核身开始和结束是，是否需要语音提示
        data.putString("compareType", "idCard");
        data.putBoolean("isEnableLog", true);
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(CertifyActivity.this, new WbCloudFaceVerifyResultListener() {

                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result is treated like a failed check, so no submission is made.
                        if (result != null && result.isSuccess()) {
                            upVerify();
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {

            }
        });
    }

}
