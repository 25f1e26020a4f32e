/*
 * Collects identity details for a driver verification flow hosted by DriverCertificatyActivity,
 * whose shared verify model this fragment both reads and fills. When the view is built, saved
 * model values are copied back into the form. ID photos are picked through CameraHelper, uploaded
 * as base64, and the returned URL is sent to front or back OCR to fill the fields. The shared
 * curPicType field tells the upload and OCR steps which side is in progress. The activity's Next
 * button runs the checks in initView, copies the form into the model, and moves to page 2.
 */
package cn.cydano.pgzd.logic.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.logic.helper.CameraHelper;
import cn.cydano.pgzd.logic.model.CameraChoosePicModel;
import cn.cydano.pgzd.model.IdentifyModel;
import cn.cydano.pgzd.model.OrcPicUploadModel;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.utils.NativePlace;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsString;

import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.config.PictureConfig;

import module.learn.common.base.BaseFragment;

/**
 * 身份认证
 */
public class IdendifyAuthFragment extends BaseFragment {

    private static final String TAG = "IdendifyAuthFragment";

    @BindView(R.id.cert_up_iv1)
    ImageView cert_up_iv1;
    @BindView(R.id.cert_up_iv2)
    ImageView cert_up_iv2;
    @BindView(R.id.cert_name)
    EditText id_cert_name;
    @BindView(R.id.cert_card)
    EditText id_cert_card;
    @BindView(R.id.id_et_date_start)
    TextView id_et_date_start;
    @BindView(R.id.id_et_date_end)
    TextView id_et_date_end;
    @BindView(R.id.id_et_tel)
    EditText id_et_tel;
    @BindView(R.id.id_cb_party)
    CheckBox id_cb_party;
    @BindView(R.id.id_tv_home_address)
    TextView id_tv_home_address;
    @BindView(R.id.id_tv_home_detail)
    EditText id_tv_home_detail;
    @BindView(R.id.id_tv_region_code_address)
    TextView id_tv_region_code_address;
    @BindView(R.id.id_tv_address_detail)
    EditText  id_tv_address_detail;

    /**
     * Built in onActivityCreated; upPictureData and idCardOCRData call through it, so they depend
     * on that step having run first.
     */
    private CertificatyApi mCertificatyApi;

    private DriverCertificatyActivity   driverActivity;

    public IdendifyAuthFragment() {
        // Required empty public constructor
    }

    public static IdendifyAuthFragment newInstance() {
        return new IdendifyAuthFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idendify_auth;
    }

    @Override
    protected void initView() {
        // The phone field starts with the account's user name; the Next check later requires it to
        // pass both mobile checks.
        id_et_tel.setText( AccountHelper.getUserInfo().getUserName());
        // The cast means this fragment only works inside DriverCertificatyActivity; any other host
        // throws ClassCastException here.
        driverActivity = (DriverCertificatyActivity) mActivity;
        driverActivity.setmOnNextBtnClickLinstener(new DriverCertificatyActivity.OnNextBtnClickLinstener() {
            @Override
            public void onClick() {
                // Checks run in a fixed order and the first failure shows a toast and returns, so
                // at most one message appears and the model is not touched until every check
                // passes.
                if(TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardJustPhoto())){
                    ToastShow.showShort(mContext,"身份证正面照片未上传");
                    return;
                }
                if(TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardBackPhoto())){
                    ToastShow.showShort(mContext,"身份证反面照片未上传");
                    return;
                }
                if (TextUtils.isEmpty(id_cert_name.getText().toString())) {
                    ToastShow.showShort(mContext,"请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_cert_card.getText().toString())) {
                    ToastShow.showShort(mContext,"请输入身份证号");
                    return;
                }
                // Runs only after the empty check above, so an empty number gets the "enter ID"
                // message rather than the format message.
                if(!UtilsString.isIDCard(id_cert_card.getText().toString())){
                    ToastShow.showShort(mContext,"身份证号错误");
                    return;
                }
                if(TextUtils.isEmpty(id_et_date_start.getText().toString())){
                    ToastShow.showShort(mContext,"身份证开始日期不能为空");
                    return;
                }
                if(TextUtils.isEmpty(id_et_date_end.getText().toString())){
                    ToastShow.showShort(mContext,"身份证结束日期不能为空");
                    return;
                }
                if(TextUtils.isEmpty(id_et_tel.getText().toString())){
                    ToastShow.showShort(mContext,"手机号码不能为空");
                    return;
                }
                // Both mobile checks must pass; failing either one shows the same message.
                if (!UtilsString.checkMobile(id_et_tel.getText().toString()) || !UtilsString.checkMobileLength(id_et_tel.getText().toString())) {
                    ToastShow.showShort(mContext,"手机号错误");
                    return;
                }
                if(TextUtils.isEmpty(id_tv_home_address.getText().toString())){
                    ToastShow.showShort(mContext,"现居区域地址不能为空");
                    return;
                }
                if(TextUtils.isEmpty(id_tv_home_detail.getText().toString())){
                    ToastShow.showShort(mContext,"现居详细地址不能为空");
                    return;
                }
                if(TextUtils.isEmpty(id_tv_region_code_address.getText().toString())){
                    ToastShow.showShort(mContext,"籍贯区域地址不能为空");
                    return;
                }
                if(TextUtils.isEmpty(id_tv_address_detail.getText().toString())){
                    ToastShow.showShort(mContext,"籍贯详细地址不能为空");
                    return;
                }
                //添加承运人数据
                driverActivity.getmDriverVerifyModel().setTel(id_et_tel.getText().toString());
                // Each field is copied as typed; the checkbox becomes 1 or 0, matching how
                // initView reads it back.
                driverActivity.getmDriverVerifyModel().setEnterpriseName(id_cert_name.getText().toString());
                driverActivity.getmDriverVerifyModel().setIdCard(id_cert_card.getText().toString());
                driverActivity.getmDriverVerifyModel().setIdCardValidFrom(id_et_date_start.getText().toString());
                driverActivity.getmDriverVerifyModel().setIdCardValidUntil(id_et_date_end.getText().toString());
                driverActivity.getmDriverVerifyModel().setIsPartyMember(id_cb_party.isChecked() ? 1 : 0);
                driverActivity.getmDriverVerifyModel().setHomeAddress(id_tv_home_detail.getText().toString());
                driverActivity.getmDriverVerifyModel().setHomeRegion(id_tv_home_address.getText().toString());
                // The home and native-place region codes are not written here; the city picker
                // callback stores them when a district is chosen.
                driverActivity.getmDriverVerifyModel().setAddress(id_tv_address_detail.getText().toString());
                //跳到下一个界面
                driverActivity.setCurPageIndicatior(2);
            }
        });
        // Each prefill runs only for a non-empty model value, so an empty value leaves the
        // layout's default text in place.
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getEnterpriseName())){
            id_cert_name.setText(driverActivity.getmDriverVerifyModel().getEnterpriseName());
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCard())){
            id_cert_card.setText(driverActivity.getmDriverVerifyModel().getIdCard());
            // The first six digits of the stored ID become an int for NativePlace; for a card
            // starting "110101" cardNum is 110101.
            Integer cardNum = Integer.parseInt(driverActivity.getmDriverVerifyModel().getIdCard().substring(0,6));
            id_tv_region_code_address.setText(NativePlace.getNativePlace(cardNum));
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardValidFrom())){
            id_et_date_start.setText(driverActivity.getmDriverVerifyModel().getIdCardValidFrom());
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardValidUntil())){
            id_et_date_end.setText(driverActivity.getmDriverVerifyModel().getIdCardValidUntil());
        }
        // Any non-zero value checks the box; only 0 leaves it unchecked.
        id_cb_party.setChecked(!(driverActivity.getmDriverVerifyModel().getIsPartyMember()==0));
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getHomeAddress())){
            id_tv_home_detail.setText(driverActivity.getmDriverVerifyModel().getHomeAddress());
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getHomeRegion())){
            id_tv_home_address.setText(driverActivity.getmDriverVerifyModel().getHomeRegion());
        }
        // Runs after the ID-based lookup, so a region code chosen in the picker replaces the
        // native place derived from the ID number.
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getRegionCode())){
            Integer regionCode = Integer.parseInt(driverActivity.getmDriverVerifyModel().getRegionCode());
            id_tv_region_code_address.setText(NativePlace.getNativePlace(regionCode));
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getAddress())){
            id_tv_address_detail.setText(driverActivity.getmDriverVerifyModel().getAddress());
        }
        // The stored photo values are the URLs returned by the upload, so the previews reload from
        // the server when the view is rebuilt.
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardJustPhoto())){
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getIdCardJustPhoto()).into(cert_up_iv1);
        }
        if(!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getIdCardBackPhoto())){
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getIdCardBackPhoto()).into(cert_up_iv2);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);
    }

    /**
     * 0 until a photo slot is tapped, then 1 for the front image and 2 for the back; read later
     * when the upload and OCR results arrive.
     */
    private int curPicType = 0;//正反面标识

    @OnClick({R.id.cert_up_iv1, R.id.cert_up_iv2,R.id.id_et_date_start,R.id.id_et_date_end,
            R.id.id_tv_home_address,R.id.id_tv_region_code_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cert_up_iv1:

                // The slot is recorded after the chooser opens; its result returns through
                // onActivityResult, which leads to upPictureData reading curPicType.
                CameraHelper.showDialogForFragment(IdendifyAuthFragment.this);

                curPicType = 1;//代表第一个证件
                break;
            case R.id.cert_up_iv2:

                CameraHelper.showDialogForFragment(IdendifyAuthFragment.this);

                curPicType = 2;//代表第二个证件
                break;
            case R.id.id_et_date_start://选择开始日期
                // The date text views act as buttons; the picker helper writes the chosen date
                // into the view it is given.
                UtilsString.onYearMonthDayTimePicker(id_et_date_start,mActivity);
                break;
            case R.id.id_et_date_end://选择结束时间
                UtilsString.onYearMonthDayTimePicker(id_et_date_end,mActivity);
                break;
            case R.id.id_tv_home_address://现居区域地址
                // The second argument chooses which model field gets the district id: 1 for the
                // current address, 2 for the native place.
                chooseHomeAdress(id_tv_home_address,1);
                break;
            case R.id.id_tv_region_code_address://籍贯区域地址
                chooseHomeAdress(id_tv_region_code_address,2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, so curPicType keeps its value and nothing is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            // 相册选择或拍照返回
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // A null result from CameraHelper means there is nothing to upload, so the step is
                // skipped.
                CameraChoosePicModel choosePicModel = CameraHelper.getChoosePicPath(mContext,data);
                if(choosePicModel!=null){
                    upPictureData(choosePicModel);//选择照片后，将其自动上传至服务器
                }
            }
        }
    }
    /**
     * @param textView
     * 省市县三级显示
     */
    private void chooseHomeAdress(final TextView textView, final int type ){
        // A new picker is built on every tap, set to a three-level province, city and district
        // view.
        JDCityPicker	cityPicker;
        JDCityConfig 	cityConfig;
        cityPicker = new JDCityPicker();
        cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(mContext);
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder sb = new StringBuilder();
                sb.append("城市选择结果：").append("\n")
                        .append(province.getName()).append("(").append(province.getId()).append(")").append("\n")
                        .append(city.getName()).append("(").append(city.getId()).append(")").append("\n")
                        .append(district.getName()).append("(").append(district.getId()).append(")");
                Log.d(TAG, sb.toString());
                // Names are joined with no separator; province "A", city "B" and district "C" show
                // as "ABC". Only the district id is stored.
                textView.setText(province.getName() + city.getName() + district.getName());
                // The district id stored as the native-place code is later parsed as an int in
                // initView.
                if(type==1){
                    //现居地址
                    driverActivity.getmDriverVerifyModel().setHomeRegionCode(district.getId());
                }else{
                    //籍贯地址
                    driverActivity.getmDriverVerifyModel().setRegionCode(district.getId());
                }
            }

            @Override
            public void onCancel() {
            }
        });
        cityPicker.showCityPicker();

    }
    /**
     * 选择照片后，将其自动上传至服务器
     *
     * @param choosePicModel 相关照片数据，主要包含base64数据，生成的图片文件名，图片路径，用今后传服务器
     */
    private void upPictureData(final CameraChoosePicModel choosePicModel) {
        // The loading view is dismissed in both the success and error callbacks, so every upload
        // ends with it hidden.
        showLoadingView();

        OrcPicUploadModel uploadModel = new OrcPicUploadModel();
        uploadModel.setMemberId(AccountHelper.getUserId()+"");
        uploadModel.setContent(choosePicModel.getBase64Pic());
        // The local image path is sent as the file name and the type is always ".png", whatever
        // the picked file was.
        uploadModel.setFileName(choosePicModel.getImgPath());
        uploadModel.setFileType(".png");
        uploadModel.setToken(AccountHelper.getToken());
        mCertificatyApi.saveFile(uploadModel).enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String url) {
                dismissLoadingView();

                Log.d(TAG, "AA====onSuccess: url=" + url);
                //上传完成后，显示更换后的图片
                if (curPicType == 1) {
                    driverActivity.getmDriverVerifyModel().setIdCardJustPhoto(url);
                    // The preview loads the local file rather than the returned URL, so it shows
                    // without downloading it again.
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(cert_up_iv1);
                } else {
                    driverActivity.getmDriverVerifyModel().setIdCardBackPhoto(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(cert_up_iv2);
                }
                // OCR starts only after a successful upload, because it needs the server URL.
                idCardOCRData(url);
            }

            @Override
            public void onError(int code, String message) {
                dismissLoadingView();
            }
        });
    }
    /**
     * @param url
     * 身份证识别
     */
    private void idCardOCRData(String url){
        // Only 1 and 2 start a request; any other value makes this method do nothing.
        if(curPicType==1){
            mCertificatyApi.idcardFront(url).enqueue(new BaseCallback<IdentifyModel>() {
                @Override
                public void onSuccess(IdentifyModel model) {
                    id_cert_name.setText(model.getName());
                    id_cert_card.setText(model.getIdNum());
                    // The recognised address goes only into the model, not into the detail field;
                    // initView shows it from the model when the view is built again.
                    driverActivity.getmDriverVerifyModel().setAddress(model.getAddress());
                }
                @Override
                public void onError(int code, String message) {
                    // OCR failures show the server's message, but the uploaded photo URL stays in
                    // the model, so the user can fill the fields by hand.
                    ToastShow.showMsg(mContext,message);
                }
            });
        }else if(curPicType==2){
            mCertificatyApi.idcardBack(url).enqueue(new BaseCallback<IdentifyModel>() {
                @Override
                public void onSuccess(IdentifyModel model) {
                    // The back side only fills the validity dates; name and number come from the
                    // front side.
                    id_et_date_start.setText(model.getStartDate());
                    id_et_date_end.setText(model.getEndDate());
                }
                @Override
                public void onError(int code, String message) {
                    ToastShow.showMsg(mContext,message);
                }
            });
        }
    }
}
