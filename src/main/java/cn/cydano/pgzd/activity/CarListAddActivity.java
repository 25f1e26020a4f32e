/*
 * Collects a vehicle's registration details and four licence photos, then posts them as one JSON
 * request to Constants.bindCar. Tapping a photo slot opens a camera-or-album sheet, and both
 * choices start PictureSelector with a request code for that slot. onActivityResult maps the code
 * back to a slot name, and resultPic stores the pick, shows a preview and uploads the compressed
 * file as Base64 through uploadImg, whose success fills that slot's server address. The
 * vehicle-type field starts ChoiceCarActivity, whose result supplies the type and length ids. The
 * confirm button runs the field and photo checks in form order and calls addCar, which returns
 * RESULT_OK to the caller and closes on success.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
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
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class CarListAddActivity extends BaseActivity {

    @BindView(R.id.carCode)
    EditText carCode;
    @BindView(R.id.carOwner)
    EditText carOwner;
    @BindView(R.id.carOwnerAge)
    EditText carOwnerAge;
    @BindView(R.id.carType)
    EditText carType;
    @BindView(R.id.carJiaCode)
    EditText carJiaCode;
    @BindView(R.id.carBandType)
    EditText carBandType;
    @BindView(R.id.carHowUse)
    EditText carHowUse;
    @BindView(R.id.carMotor)
    EditText carMotor;
    @BindView(R.id.carStartDate)
    TextView carStartDate;
    @BindView(R.id.carSendDate)
    TextView carSendDate;
    @BindView(R.id.carEndDate)
    TextView carEndDate;
    @BindView(R.id.carAxle)
    EditText carAxle;
    @BindView(R.id.cert_carLong)
    TextView certCarLong;
    @BindView(R.id.cert_carWei)
    EditText certCarWei;

    /**
     * Set only from ChoiceCarActivity's result extras and sent by addCar as typeId and lenId; they
     * stay null until that screen returns RESULT_OK.
     */
    String carTypeId;
    String carLongId;

    /**
     * Request codes for PictureSelector, two per photo slot: the short code comes from the camera
     * sheet item and the repeated-digit code from the album item. onActivityResult sends both
     * codes of a slot to the same handling, so the pair differs only in which sheet item was
     * tapped.
     */
    private static final int type1 = 801;
    private static final int type11 = 8011;
    private static final int type2 = 802;
    private static final int type22 = 8022;
    private static final int type3 = 803;
    private static final int type33 = 8033;
    private static final int type4 = 804;
    private static final int type44 = 8044;

    /**
     * Request code for ChoiceCarActivity; it must not equal any of the photo codes above, because
     * onActivityResult switches on the code alone.
     */
    private static final int toChoiceCarParmas = 1001;

    /**
     * Current picks per slot, at most one item each because startCamera caps selection at one. A
     * list is replaced by each new picker result and is passed back to the picker so the last pick
     * shows as selected.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private List<LocalMedia> selectList4 = new ArrayList<>();

    @BindView(R.id.cert_up_iv1)
    ImageView certUpIv1;
    @BindView(R.id.cert_up_iv2)
    ImageView certUpIv2;
    @BindView(R.id.cert_up_iv3)
    ImageView certUpIv3;
    @BindView(R.id.cert_up_iv4)
    ImageView certUpIv4;

    /**
     * Server addresses of the uploaded photos, set only by a successful upload. A new pick clears
     * its slot's address until its own upload returns one.
     */
    private String pathData1;
    private String pathData2;
    private String pathData3;
    private String pathData4;

    @BindView(R.id.cert_up_ll1)
    LinearLayout certUpLl1;
    @BindView(R.id.cert_up_ll2)
    LinearLayout certUpLl2;
    @BindView(R.id.cert_up_ll3)
    LinearLayout certUpLl3;
    @BindView(R.id.cert_up_ll4)
    LinearLayout certUpLl4;

    @BindView(R.id.tv_confirm_btn)
    TextView tvConfirmBtn;
    /**
     * Base64 text of the latest picked photo per slot, built in resultPic and sent as the upload's
     * content.
     */
    private String allChoicePicUse1 = null;
    private String allChoicePicUse2 = null;
    private String allChoicePicUse3 = null;
    private String allChoicePicUse4 = null;
    private String typeOTT = "cert_up_ll1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add;
    }

    @Override
    protected void initView() {
        setMyTitle("添加车辆");
    }
    /**
     * One handler for every clickable view on the form, dispatched by view id.
     */
    @OnClick({R.id.carStartDate, R.id.carSendDate, R.id.carEndDate,R.id.cert_carLong,
            R.id.cert_up_ll1, R.id.cert_up_ll2, R.id.cert_up_ll3, R.id.cert_up_ll4, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carEndDate:
                // The picker is given the TextView itself; whatever text it leaves there is what
                // the confirm checks and addCar later read.
                UtilsString.onYearMonthDayTimePicker(carEndDate,this);
                break;
            case R.id.carSendDate:
                UtilsString.onYearMonthDayTimePicker(carSendDate,this);
                break;
            case R.id.carStartDate:
                UtilsString.onYearMonthDayTimePicker(carStartDate,this);
                break;
            case R.id.cert_carLong:
                // The answer comes back in onActivityResult under toChoiceCarParmas and fills both
                // the visible text and the two id fields.
                Intent intent=new Intent(this,ChoiceCarActivity.class);
                startActivityForResult(intent,toChoiceCarParmas);
                break;
            case R.id.cert_up_ll1:
                // Every photo slot follows the same pattern: the slot name passed to cameraOut is
                // the key that later selects the request code, the list and the preview view.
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
            case R.id.tv_confirm_btn:
                // Checks run top to bottom and each failure shows its toast and returns, so the
                // user sees only the first problem. Text is read raw, so whitespace-only input
                // passes the empty checks.
                if(TextUtils.isEmpty(carCode.getText().toString())){
                    ToastShow.showShort(this,"车牌号不能为空");
                    return;
                }
                if(!UtilsString.isCarNumberNO(carCode.getText().toString())){
                    ToastShow.showShort(this,"请输入正确的车牌号");
                    return;
                }
                if(TextUtils.isEmpty(carOwner.getText().toString())){
                    ToastShow.showShort(this,"所有人不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carOwnerAge.getText().toString())){
                    ToastShow.showShort(this,"车龄不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carType.getText().toString())){
                    ToastShow.showShort(this,"车辆型号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carJiaCode.getText().toString())){
                    ToastShow.showShort(this,"车架号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carBandType.getText().toString())){
                    ToastShow.showShort(this,"品牌型号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carHowUse.getText().toString())){
                    ToastShow.showShort(this,"使用性质不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carMotor.getText().toString())){
                    ToastShow.showShort(this,"发动机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carStartDate.getText().toString())){
                    ToastShow.showShort(this,"注册日期不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carSendDate.getText().toString())){
                    ToastShow.showShort(this,"发证日期不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carEndDate.getText().toString())){
                    ToastShow.showShort(this,"截止日期不能为空");
                    return;
                }
                if(TextUtils.isEmpty(carAxle.getText().toString())){
                    ToastShow.showShort(this,"轴数不能为空");
                    return;
                }
                if(TextUtils.isEmpty(certCarLong.getText().toString())){
                    ToastShow.showShort(this,"车型车长不能为空");
                    return;
                }
                if(TextUtils.isEmpty(certCarWei.getText().toString())){
                    ToastShow.showShort(this,"载重不能为空");
                    return;
                }
                // A photo counts once it is picked and its upload has returned its address, which
                // addCar sends.
                if(selectList1==null||selectList1.size()==0||pathData1==null){
                    ToastShow.showShort(this,"行驶证车辆照");
                    return;
                }
                if(selectList2==null||selectList2.size()==0||pathData2==null){
                    ToastShow.showShort(this,"行驶证主页照");
                    return;
                }
                if(selectList3==null||selectList3.size()==0||pathData3==null){
                    ToastShow.showShort(this,"行驶证副页正面照");
                    return;
                }
                if(selectList4==null||selectList4.size()==0||pathData4==null){
                    ToastShow.showShort(this,"行驶证副页反面照");
                    return;
                }
                // When UtilsNetwork.isFastClick() returns true the tap is dropped, so a quick
                // double tap on confirm sends one request.
                if(!UtilsNetwork.isFastClick()){
                    addCar();//添加车辆
                }
                break;
        }
    }
    /*
        选取照片
         */
    private void cameraOut(final String typeSel) { //选择拍照或相册
        // With cancel and outside-touch dismissal turned off, the sheet cannot be closed by the
        // back key or by a tap outside it.
        BottomSheetDialog dialog = new BottomSheetDialog(this).init()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        // Camera item: starts the picker with the slot's short request code and its current list.
        // An unknown slot name starts nothing.
        dialog.addSheetItem("拍照", new BottomSheetDialog.OnSheetItemClickListener() {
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
                }
            }
        });
        // Album item: same picker call as the camera item, but with the slot's repeated-digit
        // code.
        dialog.addSheetItem("相册", new BottomSheetDialog.OnSheetItemClickListener() {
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
                }
            }
        });
        dialog.show();
    }
    /**
     * Opens PictureSelector's image gallery, which also offers a camera button, with compression
     * on and exactly one image required. The result arrives in onActivityResult under the given
     * code.
     */
    private void startCamera(int type, List<LocalMedia> selectList) {
        // Passing selectList as the selected media makes the slot's earlier pick appear already
        // chosen when the gallery reopens.
        PictureSelector.create(CarListAddActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(type);//结果回调onActivityResult code
    }
    /**
     * Handles one slot's picker result in three steps: replace the slot's list, encode and upload
     * the compressed file, then show the original image as the preview.
     */
    private void resultPic(Intent data, String typeName) {
        if ("cert_up_ll1".equals(typeName)) {
            // The slot's list is replaced before the empty check, so an empty result leaves the
            // slot with no pick, and the confirm check rejects it until the next pick.
            selectList1 = PictureSelector.obtainMultipleResult(data);
            if(selectList1==null||selectList1.size()==0){
                // Returning here also skips the preview block below, so get(0) there always has an
                // item.
                return;
            }
            // The compressed file is what gets encoded and uploaded; the preview below loads the
            // uncompressed path instead.
            String pathData = selectList1.get(0).getCompressPath();
            // The old address is cleared before any upload starts, so confirm cannot send an
            // address for a replaced photo while the new upload is pending or after it fails.
            pathData1 = null;
            // If the compressed file is missing, no upload is made and the address stays null, yet
            // the preview below is still shown.
            if(new File(pathData).exists()){
                allChoicePicUse1 = UtilsCompressBitmap.bitmapToString(this,pathData);
                // The local compressed path is sent as the upload's fileName.
                uploadImg("cert_up_ll1",allChoicePicUse1,pathData);
            }
        }
        if ("cert_up_ll2".equals(typeName)) {
            selectList2 = PictureSelector.obtainMultipleResult(data);
            if(selectList2==null||selectList2.size()==0){
                return;
            }
            String pathData = selectList2.get(0).getCompressPath();
            pathData2 = null;
            if(new File(pathData).exists()){
                allChoicePicUse2 = UtilsCompressBitmap.bitmapToString(this,pathData);
                uploadImg("cert_up_ll2",allChoicePicUse2,pathData);
            }
        }
        if ("cert_up_ll3".equals(typeName)) {
            selectList3 = PictureSelector.obtainMultipleResult(data);
            if(selectList3==null||selectList3.size()==0){
                return;
            }
            String pathData = selectList3.get(0).getCompressPath();
            pathData3 = null;
            if(new File(pathData).exists()){
                allChoicePicUse3 = UtilsCompressBitmap.bitmapToString(this,pathData);
                uploadImg("cert_up_ll3",allChoicePicUse3,pathData);
            }
        }
        if ("cert_up_ll4".equals(typeName)) {
            selectList4 = PictureSelector.obtainMultipleResult(data);
            if(selectList4==null||selectList4.size()==0){
                return;
            }
            String pathData = selectList4.get(0).getCompressPath();
            pathData4 = null;
            if(new File(pathData).exists()){
                allChoicePicUse4 = UtilsCompressBitmap.bitmapToString(this,pathData);
                uploadImg("cert_up_ll4",allChoicePicUse4,pathData);
            }
        }
        // Preview step, reached only when the matching block above did not return early, so the
        // slot's list holds at least one item.
        if ("cert_up_ll1".equals(typeName)) {
            Glide.with(this).load(selectList1.get(0).getPath()).into(certUpIv1);
        } else if ("cert_up_ll2".equals(typeName)) {

            Glide.with(this).load(selectList2.get(0).getPath()).into(certUpIv2);
        } else if ("cert_up_ll3".equals(typeName)) {
            Glide.with(this).load(selectList3.get(0).getPath()).into(certUpIv3);
        } else if ("cert_up_ll4".equals(typeName)) {
            Glide.with(this).load(selectList4.get(0).getPath()).into(certUpIv4);
        }
    }
    /**
     * Routes picker and ChoiceCarActivity results; any result code other than RESULT_OK is
     * ignored, so a cancelled picker leaves the slot's list, preview and address unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera and album codes of the same slot fall through to the same slot name; for
                // example code 801 and code 8011 both reach resultPic with "cert_up_ll1".
                case type1:
                    resultPic(resultIntent, "cert_up_ll1");
                    break;
                case type11:
                    resultPic(resultIntent, "cert_up_ll1");
                    break;
                case type2:
                    resultPic(resultIntent, "cert_up_ll2");
                    break;
                case type22:
                    resultPic(resultIntent, "cert_up_ll2");
                    break;
                case type3:
                    resultPic(resultIntent, "cert_up_ll3");
                    break;
                case type33:
                    resultPic(resultIntent, "cert_up_ll3");
                    break;
                case type4:
                    resultPic(resultIntent, "cert_up_ll4");
                    break;
                case type44:
                    resultPic(resultIntent, "cert_up_ll4");
                    break;
                case toChoiceCarParmas:
                    // The displayed text joins the two names with nothing between them, for
                    // example type name "A" and length name "B" show as "AB", while the ids are
                    // kept separately for addCar.
                    String carTypeName = resultIntent.getStringExtra("carTypeName");
                    String carLongName = resultIntent.getStringExtra("carLongName");
                    carTypeId = resultIntent.getStringExtra("carTypeId");
                    carLongId = resultIntent.getStringExtra("carLongId");
                    certCarLong.setText(carTypeName+carLongName);
                    break;
            }
        }
    }
    /*
                上传base64格式图片，成功后返回图片地址
                 */
    private void uploadImg(final String type,String content,String fileName){
        // Uploads one Base64 photo and, on a true result, stores the returned address in the slot
        // named by type. A failed call or a false result leaves that address null, which blocks
        // the confirm checks.
        showLoadingView();
        Map<String,String> map=new HashMap<>();
        map.put("content",content);
        map.put("fileName",fileName);
        // The file type is always ".png", whatever format the picked file had.
        map.put("fileType",".png");
        // The empty-string prefix turns the user id into a String for the map.
        map.put("memberId",""+ AccountHelper.getUserId());
        map.put("token",AccountHelper.getToken());
        // The loading view shown above is dismissed on both the failure and the success path.
        HttpRequestProcess.getInstance().post(this, Constants.upPicUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> data) {
                dismissLoadingView();
                // Only a true result stores the address; the slot names match those used in
                // onViewClicked and resultPic.
                if(data.isResult()){
                    if("cert_up_ll1".equals(type)){
                        pathData1=data.getData();
                    }else if("cert_up_ll2".equals(type)){
                        pathData2=data.getData();
                    }else if("cert_up_ll3".equals(type)){
                        pathData3=data.getData();
                    }else if("cert_up_ll4".equals(type)){
                        pathData4=data.getData();
                    }
                }
            }
        });
    }
    /**
     * Posts the whole form as JSON to Constants.bindCar. The ids and photo addresses come from
     * fields set by earlier callbacks; the ids may be null if ChoiceCarActivity returned none.
     */
    private void addCar(){
        // Every value is read at call time, so edits made after a failed attempt are sent on the
        // next confirm.
        showLoadingView();
        Map<String,String> map=new HashMap<>();
        map.put("memberId",""+ AccountHelper.getUserId());//userId
        map.put("axleNumber",carAxle.getText().toString());//轴数
        map.put("brandModel",carBandType.getText().toString());//品牌型号
        map.put("closingDate",carEndDate.getText().toString());//截止日期
        map.put("creationDate",carStartDate.getText().toString());//注册日期
        // The photo addresses are not in slot order here: slot 2 is the homepage photo and slot 1
        // the vehicle photo, matching the toast texts in the confirm checks.
        map.put("drivingHomepagePath",pathData2);//行驶证主页照片(必填)
        map.put("drivingPath",pathData1);//行驶证车辆照片(必填)
        map.put("drivingSidePagePath",pathData3);//行驶证副页（正面）(必填)
        map.put("drivingSubPagePath",pathData4);//行驶证副页（背面）(必填)
        map.put("engineNumber",carMotor.getText().toString());//发动机号
        map.put("issueDate",carSendDate.getText().toString());//发证日期
        // Both ids come from ChoiceCarActivity, and the confirm checks test only the visible text,
        // not these ids.
        map.put("lenId",carLongId);//车型车长id(必填)
        map.put("permittedLoad",certCarWei.getText().toString());//载重
        map.put("typeId",carTypeId);//车型id(必填)
        map.put("useCharacter",carHowUse.getText().toString());//使用性质
        map.put("vehAge",carOwnerAge.getText().toString());//车龄
        map.put("vehicleLicenceNo",carCode.getText().toString());//车牌号(必填)
        map.put("vinNo",carJiaCode.getText().toString());//车架号
        map.put("owner",carOwner.getText().toString());// 所有人
        // Shares the request and callback shape with uploadImg, and the loading view is dismissed
        // on either path.
        HttpRequestProcess.getInstance().post(this, Constants.bindCar, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> data) {
                dismissLoadingView();
                // On a false result the screen stays open with the form and uploaded addresses
                // intact, so the user can retry; on success the caller receives RESULT_OK.
                if(data.isResult()){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

}
