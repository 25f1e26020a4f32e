/*
 * Collects and submits the final step of driver certification: qualification, driver licence, road
 * transport, vehicle licence, trailer and bank details, all held in the DriverVerifyModel that the
 * host activity owns. initView fills the views from that model and installs the activity's
 * next-button handler, which checks required fields in a fixed order, copies every view back into
 * the model and calls upVerify. Picture taps store a numeric curPicType and open the picker;
 * onActivityResult uploads the chosen image, and the upload callback uses curPicType to pick the
 * model path and image view for the returned URL, sometimes starting an OCR request that fills
 * form fields. Plate, energy and vehicle type dialogs read lists loaded by dictionary requests in
 * onActivityCreated, and the bank dialog reads a list fetched when it is opened.
 */
package cn.cydano.pgzd.logic.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.util.ConvertUtils;
import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.activity.ChoiceCarActivity;
import cn.cydano.pgzd.api.Ccdcapi;
import cn.cydano.pgzd.api.CertificatyApi;
import cn.cydano.pgzd.logic.helper.CameraHelper;
import cn.cydano.pgzd.logic.model.CameraChoosePicModel;
import cn.cydano.pgzd.logic.model.DriverLicenseModel;
import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.logic.model.MemberIdModel;
import cn.cydano.pgzd.logic.model.OpenBankModel;
import cn.cydano.pgzd.logic.model.VehicleLicenseModel;
import cn.cydano.pgzd.logic.model.VehicleTypeListModel;
import cn.cydano.pgzd.logic.model.VehicleTypeModel;
import cn.cydano.pgzd.model.BankAllBean;
import cn.cydano.pgzd.model.OrcPicUploadModel;
import cn.cydano.pgzd.retrofit.BaseCallback;
import cn.cydano.pgzd.retrofit.RetrofitManager;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsString;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureConfig;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import module.learn.common.base.BaseFragment;

/**
 * 资格证认证
 */
public class QualificationCertificationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Log tag constant; the logging calls shown here pass the literal "TAG" instead.
     */
    private static final String TAG = "QualificationCertificationFragment";
    /**
     * Request code for the vehicle-length chooser; onActivityResult matches it to read the
     * "carLongName" and "carLongId" extras.
     */
    private static final int REQUEST_CHOICE_CAR = 1002;

    //职业(从业)资格
    @BindView(R.id.cert_up_iv5)//从业资格证照片
            ImageView cert_up_iv5;

    /**
     * Editable text; the submit handler copies it into employmentQualificationNumber.
     */
    @BindView(R.id.id_tv_professoional_num)//从业资格证编号
            EditText id_tv_professoional_num;
    /**
     * Filled through the year-month-day picker that opens when it is tapped, not by typing.
     */
    @BindView(R.id.id_tv_professoional_time_end)//从业资格证有效期至
            TextView id_tv_professoional_time_end;

    //驾驶证(驾驶图)
    @BindView(R.id.cert_up_iv3)//驾照正面图
            ImageView cert_up_iv3;
    /**
     * Set only by the energy-type dialog (type 3) or from the stored model; the submit handler
     * rejects an empty value.
     */
    @BindView(R.id.id_tv_engery_type)//能源种类
            TextView id_tv_engery_type;
    /**
     * Filled either by the date picker or by driver licence OCR (issue date) after a type-1
     * upload.
     */
    @BindView(R.id.id_tv_drive_time_first)//初领日期
            TextView id_tv_drive_time_first;
    /**
     * Overwritten by the OCR start date when a driver licence front is uploaded.
     */
    @BindView(R.id.id_tv_drive_time_start)//有效期限开始
            TextView id_tv_drive_time_start;
    /**
     * Overwritten by the OCR end date when a driver licence front is uploaded.
     */
    @BindView(R.id.id_tv_drive_time_end)//有效期限结束
            TextView id_tv_drive_time_end;
    /**
     * Filled from the OCR vehicle class of the driver licence, and still editable by hand.
     */
    @BindView(R.id.id_quasi_driving_vehicle)//准予行驶车型
            EditText id_quasi_driving_vehicle;
    /**
     * The submit handler rejects an empty card number but applies no other format check.
     */
    @BindView(R.id.card_et_code)//银行账号
            EditText card_et_code;


    //道路运输证
    @BindView(R.id.cert_up_iv6)//道路运输证正面图
            ImageView cert_up_iv6;

    /**
     * Copied into the model's transportPermit field on submit.
     */
    @BindView(R.id.id_tv_load_num)//许可证号
            EditText id_tv_load_num;
    /**
     * Filled by the date picker; no OCR request writes to it.
     */
    @BindView(R.id.id_tv_load_time_end)//有效至
            TextView id_tv_load_time_end;
    /**
     * Copied into roadLicenseWord on submit and restored from it in updateUI.
     */
    @BindView(R.id.id_tv_load_allow_zi)
            EditText id_tv_load_allow_zi;
    /**
     * Copied into roadLicenseNumber on submit and restored from it in updateUI.
     */
    @BindView(R.id.id_tv_load_allow)
            EditText id_tv_load_allow;


    //行驶证
    @BindView(R.id.id_tractor_pic)//行驶证正页
            ImageView id_tractor_pic;
    /**
     * Tapping it selects picture type 41, whose upload also starts back-page OCR.
     */
    @BindView(R.id.id_tractor_pic_2)//行驶证副页正面
            ImageView id_tractor_pic_2;
    /**
     * Picture type 10; its uploaded URL is a required field for submit.
     */
    @BindView(R.id.id_tractor_pic_back)//行驶证副页背面
            ImageView id_tractor_pic_back;
    /**
     * Copied into drivingValidUntil on submit.
     */
    @BindView(R.id.id_tv_tractor_time_end)//行驶证有效期
            TextView id_tv_tractor_time_end;
    /**
     * Copied into closingDate on submit, not into the same field as the view above.
     */
    @BindView(R.id.id_tv_tractor_time_end_new1)//行驶证有效期
            TextView id_tv_tractor_time_end_new1;

    /**
     * Text switched by refreshCarTypeUI between the plain and tractor wording.
     */
    @BindView(R.id.id_tv_vehicle_title)//行驶证主页标题
            TextView id_tv_vehicle_title;
    /**
     * Text switched by refreshCarTypeUI together with the main-page title.
     */
    @BindView(R.id.id_tv_vehicle2_title)//行驶证副页标题
            TextView id_tv_vehicle2_title;
    /**
     * Shown only when the chosen vehicle type name contains "牵" or "挂", hidden otherwise.
     */
    @BindView(R.id.id_cl_guache)//挂车布局
            ConstraintLayout id_cl_guache;


    /**
     * Its text drives several rules: it decides trailer validation on submit, the typeId lookup
     * and which OCR mass goes into the permitted-weight field.
     */
    @BindView(R.id.id_tv_vehicle_type)//车辆类型
            TextView id_tv_vehicle_type;
    /**
     * Filled by back-page OCR with either the total quasi mass or the load quality, depending on
     * the vehicle type text.
     */
    @BindView(R.id.id_tv_allow_weight)//准牵引总质量
            EditText id_tv_allow_weight;
    /**
     * Filled from OCR total mass after a type-41 upload.
     */
    @BindView(R.id.id_tv_car_weight)//总质量
            EditText id_tv_car_weight;
    /**
     * Filled from OCR curb weight after a type-41 upload.
     */
    @BindView(R.id.id_tv_car_weight_1)//整备质量
            EditText id_tv_car_weight_1;
    /**
     * Filled from OCR total quasi mass after a type-41 upload.
     */
    @BindView(R.id.id_tv_car_weight_2)//牵引质量
            EditText id_tv_car_weight_2;
    /**
     * Filled from the OCR file number after a type-41 upload.
     */
    @BindView(R.id.id_tv_car_archives_id)//档案编号
            EditText id_tv_car_archives_id;
    /**
     * Filled from the OCR external size after a type-41 upload.
     */
    @BindView(R.id.id_tv_car_specification)//外廓尺寸
            EditText id_tv_car_specification;
    /**
     * Tapping it opens ChoiceCarActivity; the returned name is shown here and the returned id goes
     * to the model's lenId.
     */
    @BindView(R.id.id_tv_cert_carLong)//车辆长度
            TextView id_tv_cert_carLong;
    /**
     * Must pass UtilsString.isCarNumberNO before submit; back-page OCR may overwrite it with the
     * recognised plate.
     */
    @BindView(R.id.cert_carCode)//车牌号
            EditText cert_carCode;
    /**
     * Filled from the recognised plate after a trailer back-page (type 51) upload.
     */
    @BindView(R.id.id_et_Trailer_car_num)//挂车车牌号
            EditText id_et_Trailer_car_num;
    /**
     * Filled from OCR load quality after a type-51 upload.
     */
    @BindView(R.id.id_tv_trailer_allow_weight)//挂车准牵引总质量
            EditText id_tv_trailer_allow_weight;
    /**
     * Filled from OCR total mass after a type-51 upload.
     */
    @BindView(R.id.id_tv_trailer_car_weight)//挂车总质量
            EditText id_tv_trailer_car_weight;

    /**
     * Picture type 5; its upload also starts main-page OCR, whose result is not written for this
     * type.
     */
    @BindView(R.id.id_trailer_pic)//挂车行驶证主页
            ImageView id_trailer_pic;
    /**
     * Picture type 51; its upload starts back-page OCR that fills the trailer fields.
     */
    @BindView(R.id.id_trailer_pic_2)//挂车行驶证副页正面
            ImageView id_trailer_pic_2;
    /**
     * Picture type 11; required on submit when the vehicle type text contains "挂".
     */
    @BindView(R.id.id_trailer_pic_2_back)//挂车行驶证副页背面
            ImageView id_trailer_pic_2_back;
    /**
     * Picture type 12; required on submit when the vehicle type text contains "挂".
     */
    @BindView(R.id.id_trailer_pic_2_new)//挂车道路运输证
            ImageView id_trailer_pic_2_new;

    /**
     * Picture type 6; its uploaded URL is required for submit.
     */
    @BindView(R.id.id_car_pic)//车辆照片
            ImageView id_car_pic;

    /**
     * Picture type 7 in onViewClicked; its URL goes to attachmentAgreementPath and is not checked
     * on submit.
     */
    @BindView(R.id.id_owner_statement)//车主声明
            ImageView id_owner_statement;

    /**
     * Copied into ownerUnifyCreditCode on submit; optional, since no check reads it.
     */
    @BindView(R.id.id_tv_owner_credit_code)
    EditText id_tv_owner_credit_code;//    企业统一代码

    //银行卡
    @BindView(R.id.id_card_tv_bank)
    TextView id_card_tv_bank;

    //车牌类型
    @BindView(R.id.cert_carType)
    TextView cert_carType;

    //车牌类型集合
    private List<VehicleTypeListModel> vehicleTypeListModels = new ArrayList<>();
    /**
     * Host activity cast once in initView; every read and write of form data goes through its
     * shared DriverVerifyModel.
     */
    private DriverCertificatyActivity driverActivity;

    /**
     * Plain factory with no arguments; every input comes from the host activity's model instead.
     */
    public static QualificationCertificationFragment newInstance() {
        return new QualificationCertificationFragment();
    }

    /**
     * Layout inflated for this fragment; the bound views above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qualification_certification;

    }

    /**
     * Runs when the view is set up: it fills the form from the model, then installs the submit
     * handler on the activity's shared next button.
     */
    @Override
    protected void initView() {
        // The cast requires the fragment to be hosted by DriverCertificatyActivity; any other host
        // throws ClassCastException here.
        driverActivity = (DriverCertificatyActivity) mActivity;
        driverActivity.setNextBtnText("确认提交");

        // Runs before the submit handler is installed, so fields restored from the model are in
        // place before any submit can read them.
        updateUI();

        // Each check below shows one toast and returns on the first failure, so the model is
        // changed only when every check passes.
        driverActivity.setmOnNextBtnClickLinstener(new DriverCertificatyActivity.OnNextBtnClickLinstener() {
            @Override
            public void onClick() {
                //车牌
                if (!UtilsString.isCarNumberNO(cert_carCode.getText().toString())) {
                    // The plate check runs first; for example, an empty plate field stops here
                    // before any photo check.
                    ToastShow.showShort(mContext, "请输入正确的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(cert_carType.getText().toString())) {//车牌类型
                    ToastShow.showShort(mContext, "请选择车牌类型");
                    return;
                }
                if (TextUtils.isEmpty(id_tv_engery_type.getText().toString())) {//能源种类
                    ToastShow.showShort(mContext, "请选择能源类型");
                    return;
                }
                // Photo checks read the uploaded URLs stored in the model, not the image views, so
                // a picture whose upload failed still counts as missing.
                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDriverPath())) {
                    ToastShow.showShort(mContext, "未选择驾驶证照");
                    return;
                }

                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDrivingPath())) {
                    ToastShow.showShort(mContext, "未选择行驶证照");
                    return;
                }

                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDrivingDeputyBackPath())) {
                    ToastShow.showShort(mContext, "未选择行驶证副页背面");
                    return;
                }

                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getEmploymentQualificationPhoto())) {
                    ToastShow.showShort(mContext, "未选择从业资格证");
                    return;
                }

                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getVehiclePath())) {
                    ToastShow.showShort(mContext, "未选择道路运输证");
                    return;
                }
                if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getVehiclePhotoPath())) {
                    ToastShow.showShort(mContext, "未选择车辆照片");
                    return;
                }
                // Only emptiness is tested; the card number is sent exactly as typed.
                if (TextUtils.isEmpty(card_et_code.getText().toString())) {
                    ToastShow.showShort(mContext, "请填写银行卡号");
                    return;
                }

                if (TextUtils.isEmpty(id_card_tv_bank.getText().toString())) {
                    ToastShow.showShort(mContext, "请选择开户行");
                    return;
                }
                // 是否是挂车
                String s = id_tv_vehicle_type.getText().toString();
                // Trailer photos are required only when the type text contains "挂"; a type
                // containing only "牵" shows the trailer section but is not held to these checks.
                if (s.contains("挂")) {
                    if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerDrivingDeputyBackPath())) {
                        ToastShow.showShort(mContext, "未选择挂车行驶证副页背面");
                        return;
                    }

                    if (TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerTransportPermitPhoto())) {
                        ToastShow.showShort(mContext, "未选择挂车道路运输证");
                        return;
                    }
                }
                //车牌类型
                if (cert_carType.getTag() != null) {
                    // The tag holds the dictionary entry only after a choice in the type-1 dialog;
                    // text restored by updateUI has no tag, so the model keeps its earlier plate
                    // name and id.
                    VehicleTypeListModel vehicleTypeModel = (VehicleTypeListModel) cert_carType.getTag();

                    // An entry with a null name leaves both plate name and plate id unchanged.
                    if (vehicleTypeModel != null) {
                        if (vehicleTypeModel.getName() != null) {
                            driverActivity.getmDriverVerifyModel().setVehicleLicensePlate(vehicleTypeModel.getName());
                            driverActivity.getmDriverVerifyModel().setLicensePlateId(vehicleTypeModel.getId());
                        }
                    }
                }
                // From here every field is copied back unchanged, even when empty, overwriting
                // what the model held.
                driverActivity.getmDriverVerifyModel().setVehicleEnergyType(id_tv_engery_type.getText().toString());//能源类型
                driverActivity.getmDriverVerifyModel().setDriverLicenseFirstTime(id_tv_drive_time_first.getText().toString());// 首次领证日期
                driverActivity.getmDriverVerifyModel().setDriverLicenseStartTime(id_tv_drive_time_start.getText().toString());//有效期开始
                driverActivity.getmDriverVerifyModel().setDriverLicenseEndTime(id_tv_drive_time_end.getText().toString());//有效期到期
                driverActivity.getmDriverVerifyModel().setQuasiDrivingVehicle(id_quasi_driving_vehicle.getText().toString());//准许行驶车辆


                //从业资格证
                driverActivity.getmDriverVerifyModel().setEmploymentQualificationNumber(id_tv_professoional_num.getText().toString());
                driverActivity.getmDriverVerifyModel().setEmploymentQualificationValidUntil(id_tv_professoional_time_end.getText().toString());

                //道路营运证
                driverActivity.getmDriverVerifyModel().setTransportPermit(id_tv_load_num.getText().toString());
                driverActivity.getmDriverVerifyModel().setRoadLicenseValidUntil(id_tv_load_time_end.getText().toString());
                driverActivity.getmDriverVerifyModel().setRoadLicenseWord(id_tv_load_allow_zi.getText().toString());
                driverActivity.getmDriverVerifyModel().setRoadLicenseNumber(id_tv_load_allow.getText().toString());


                // The two vehicle licence dates are stored separately, as drivingValidUntil and
                // closingDate.
                driverActivity.getmDriverVerifyModel().setDrivingValidUntil(id_tv_tractor_time_end.getText().toString());
                driverActivity.getmDriverVerifyModel().setClosingDate(id_tv_tractor_time_end_new1.getText().toString());
                driverActivity.getmDriverVerifyModel().setVehicleType(id_tv_vehicle_type.getText().toString());
                //车辆类型 typeId
                driverActivity.getmDriverVerifyModel().setTypeId(getVehicleTypeId(id_tv_vehicle_type.getText().toString()));

                // Masses and sizes are copied as raw strings, with no number parsing or unit
                // check.
                driverActivity.getmDriverVerifyModel().setPermittedLoad(id_tv_allow_weight.getText().toString());
                driverActivity.getmDriverVerifyModel().setTonnage(id_tv_car_weight.getText().toString());
                driverActivity.getmDriverVerifyModel().setCurbWeight(id_tv_car_weight_1.getText().toString());
                driverActivity.getmDriverVerifyModel().setTractionMass(id_tv_car_weight_2.getText().toString());
                driverActivity.getmDriverVerifyModel().setVehicleFileNo(id_tv_car_archives_id.getText().toString());
                driverActivity.getmDriverVerifyModel().setVehicleExternalSize(id_tv_car_specification.getText().toString());
                driverActivity.getmDriverVerifyModel().setVehicleLen(id_tv_cert_carLong.getText().toString());
                // The plate number is stored as typed; it passed the format check above.
                driverActivity.getmDriverVerifyModel().setVehicleLicenceNo(cert_carCode.getText().toString());
                driverActivity.getmDriverVerifyModel().setTrailerVehicleLicenceNo(id_et_Trailer_car_num.getText().toString());
                driverActivity.getmDriverVerifyModel().setTrailerPermittedLoad(id_tv_trailer_allow_weight.getText().toString());
                driverActivity.getmDriverVerifyModel().setTrailerTonnage(id_tv_trailer_car_weight.getText().toString());

                //  企业统一代码
                driverActivity.getmDriverVerifyModel().setOwnerUnifyCreditCode(id_tv_owner_credit_code.getText().toString());

                //   银行卡 //开户行    //联行号
                driverActivity.getmDriverVerifyModel().setBankCardNumber(card_et_code.getText().toString());
                driverActivity.getmDriverVerifyModel().setBankName(id_card_tv_bank.getText().toString());

                // The bank tag is set only when a bank is chosen from a list, so a bank name
                // restored from the model leaves the existing contact line as it was.
                if (id_card_tv_bank.getTag() != null) {
                    OpenBankModel openBank = (OpenBankModel) id_card_tv_bank.getTag();
                    driverActivity.getmDriverVerifyModel().setContactLine(openBank.getUnionLineNumber());
                }
                // Submission happens in the activity; this handler only validates and fills the
                // model first.
                driverActivity.upVerify();
            }
        });
    }

    /**
     * Finds the dictionary id for a vehicle type name by exact, case-sensitive match; the first
     * matching entry wins. For example, with entries {A, "3"} and {B, "8"}, "B" gives "8" and any
     * other text, including an empty one, gives "0".
     */
    private String getVehicleTypeId(String typeName) {
        // carTypeListModels is filled asynchronously by
        // findDictionaryByCode("webStandardVehicleType"). Until that response arrives it is empty
        // and every name gets the fallback.
        for (VehicleTypeListModel carTypeListModel : carTypeListModels) {

            // The match compares the whole name, so a name with extra spaces or typed differently
            // falls through to "0".
            if (carTypeListModel.getName().equals(typeName)) {
                return carTypeListModel.getId();
            }
        }
        // "0" is sent as the typeId whenever no entry matched.
        return "0";
    }

    /**
     * 根据银行编码查找银行名称
     */
    private String getBankById(String bankId) {
        // Reloads and parses bank.json on each call; nothing is cached between calls.
        ArrayList<BankAllBean> bankList = showAllBank();
        int size = bankList.size();
        String bankName = null;
        for (int i = 0; i < size; i++) {
            // The loop does not stop at a match, so if two entries share a value the last one's
            // text is returned; no match leaves the result null.
            if (bankList.get(i).getValue().equals(bankId)) {
                bankName = bankList.get(i).getText();
            }
        }
        return bankName;
    }

    /**
     * 读取本地 bank.json 中的全部银行
     */
    private ArrayList<BankAllBean> showAllBank() {
        // Parses the bundled bank list from the app's assets into BankAllBean entries.
        ArrayList<BankAllBean> bankList;
        try {
            // Reads the whole asset file into one string before parsing it.
            String json = ConvertUtils.toString(mActivity.getAssets().open("bank.json"));
            // TypeToken keeps the generic List element type so Gson builds BankAllBean objects
            // rather than maps.
            bankList = GsonUtil.gson().fromJson(json, new TypeToken<List<BankAllBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            bankList = null;
        }
        // Logs every entry's value and text for debugging; nothing else depends on this loop.
        for (BankAllBean datum : bankList) {
            Log.d("TAG", "showAllBank: datum.value=" + datum.getValue() + ",text=" + datum.getText());
        }
        return bankList;
    }

    /**
     * Energy-type entries from the "VehicleEnergyType" dictionary; empty until that response
     * arrives.
     */
    private List<VehicleTypeListModel> engeryTypeListModels = new ArrayList<>();
    /**
     * Vehicle-type entries from the "webStandardVehicleType" dictionary; read by the type-4 dialog
     * and by getVehicleTypeId.
     */
    private List<VehicleTypeListModel> carTypeListModels = new ArrayList<>();

    /**
     * Copies the model into the views so that returning to this step shows what was entered or
     * recognised earlier.
     */
    private void updateUI() {
        /**
         *
         * 填充页面时，将用户录入的信息填充上去
         */
        DriverVerifyModel mDriverVerifyModel = driverActivity.getmDriverVerifyModel();

        //资格证信息
        id_tv_professoional_num.setText(mDriverVerifyModel.getIdCard());//从业资格证编号
        // setText on the bound views stores whatever the model returns; the vehicle-type text set
        // here also decides the trailer checks on submit.
        id_tv_engery_type.setText(mDriverVerifyModel.getVehicleEnergyType());//能源类型
        id_tv_drive_time_first.setText(mDriverVerifyModel.getDriverLicenseFirstTime());//驾驶证初次领证
        id_tv_drive_time_start.setText(mDriverVerifyModel.getDriverLicenseStartTime());//驾驶证有限期开始
        id_tv_drive_time_end.setText(mDriverVerifyModel.getDriverLicenseEndTime());//结束
        id_quasi_driving_vehicle.setText(mDriverVerifyModel.getQuasiDrivingVehicle());//准许行驶车辆

        // This call replaces the text set from getIdCard just above, so the field ends up showing
        // the stored qualification number.
        id_tv_professoional_num.setText(mDriverVerifyModel.getEmploymentQualificationNumber());//从业资格证编号
        id_tv_professoional_time_end.setText(mDriverVerifyModel.getEmploymentQualificationValidUntil());

        id_tv_load_num.setText(mDriverVerifyModel.getTransportPermit());//「道路运输许可证」
        id_tv_load_time_end.setText(mDriverVerifyModel.getRoadLicenseValidUntil());//有效期至
        id_tv_load_allow_zi.setText(mDriverVerifyModel.getRoadLicenseWord());
        id_tv_load_allow.setText(mDriverVerifyModel.getRoadLicenseNumber());

        id_tv_tractor_time_end.setText(mDriverVerifyModel.getDrivingValidUntil());//行驶证有效期
        id_tv_tractor_time_end_new1.setText(mDriverVerifyModel.getClosingDate());//行驶证有效期


        // Only the text is restored; the trailer section is shown or hidden only by the type
        // dialog, not here.
        id_tv_vehicle_type.setText(mDriverVerifyModel.getVehicleType());//车辆类型

        id_tv_allow_weight.setText(mDriverVerifyModel.getPermittedLoad());//准载质量
        id_tv_car_weight.setText(mDriverVerifyModel.getTonnage());//总质量
        id_tv_car_weight_1.setText(mDriverVerifyModel.getCurbWeight());//整备质量
        id_tv_car_weight_2.setText(mDriverVerifyModel.getTractionMass());//牵引质量

        id_tv_car_archives_id.setText(mDriverVerifyModel.getVehicleFileNo());//档案编号
        id_tv_car_specification.setText(mDriverVerifyModel.getVehicleExternalSize());//外廓尺寸
        id_tv_cert_carLong.setText(mDriverVerifyModel.getVehicleLen());//车辆长度
        cert_carCode.setText(mDriverVerifyModel.getVehicleLicenceNo());//车辆号码

        id_et_Trailer_car_num.setText(mDriverVerifyModel.getTrailerVehicleLicenceNo());//挂车车牌号
        id_tv_trailer_allow_weight.setText(mDriverVerifyModel.getTrailerPermittedLoad());//准牵引总质量
        id_tv_trailer_car_weight.setText(mDriverVerifyModel.getTrailerTonnage());//总质量


        //企业统一代码
        id_tv_owner_credit_code.setText(mDriverVerifyModel.getOwnerUnifyCreditCode());

        //开户行
        id_card_tv_bank.setText(mDriverVerifyModel.getBankName());
        //银行卡号
        card_et_code.setText(mDriverVerifyModel.getBankCardNumber());

        //车牌类型
        cert_carType.setText(mDriverVerifyModel.getVehicleLicensePlate());

        /*照片*/
        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDriverPath())) {
            // Each picture is reloaded from its stored upload URL, and only when that URL is
            // non-empty, so an empty path keeps the layout's default image.
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getDriverPath()).into(cert_up_iv3);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getEmploymentQualificationPhoto())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getEmploymentQualificationPhoto()).into(cert_up_iv5);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getVehiclePath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getVehiclePath()).into(cert_up_iv6);
        }
        //行驶证
        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDrivingPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getDrivingPath()).into(id_tractor_pic);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDrivingDeputyPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getDrivingDeputyPath()).into(id_tractor_pic_2);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getDrivingDeputyBackPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getDrivingDeputyBackPath()).into(id_tractor_pic_back);
        }
        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerDrivingPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getTrailerDrivingPath()).into(id_trailer_pic);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerDrivingDeputyPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getTrailerDrivingDeputyPath()).into(id_trailer_pic_2);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getVehiclePhotoPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getVehiclePhotoPath()).into(id_car_pic);
        }
        // 车主声明
        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getAttachmentAgreementPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getAttachmentAgreementPath()).into(id_owner_statement);
        }


        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerTransportPermitPhoto())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getTrailerTransportPermitPhoto()).into(id_trailer_pic_2_new);
        }

        if (!TextUtils.isEmpty(driverActivity.getmDriverVerifyModel().getTrailerDrivingDeputyBackPath())) {
            Glide.with(mContext).load(driverActivity.getmDriverVerifyModel().getTrailerDrivingDeputyBackPath()).into(id_trailer_pic_2_back);
        }
    }

    /**
     * ButterKnife binds every listed id to this method; each branch either opens a picker, a
     * selection dialog, a date picker or the vehicle-length screen.
     */
    @OnClick({R.id.cert_carType,//车牌类型
            R.id.id_tv_vehicle_type, // 车辆类型
            R.id.id_tv_engery_type, // 车辆种类//能源
            R.id.cert_up_iv6,// 道路运输证正面
            R.id.cert_up_iv3,// 驾驶证正面
            R.id.cert_up_iv5, //从业资格证

            R.id.id_tractor_pic,//行驶证主页正面
            R.id.id_tractor_pic_2, //行驶证副页正面
            R.id.id_tractor_pic_back, //行驶证副页背面
            R.id.id_tv_cert_carLong,//车辆长度

            R.id.id_trailer_pic_2,//挂车行驶证副页
            R.id.id_trailer_pic_2_back,//挂车行驶证副页背面
            R.id.id_trailer_pic,//挂车行驶证主页
            R.id.id_trailer_pic_2_new,//挂车道路运输证

            R.id.id_car_pic,//车辆照片
            R.id.id_card_tv_bank,//开户行
            R.id.id_owner_statement,//车主声明

            R.id.id_tv_drive_time_end,
            R.id.id_tv_drive_time_first,
            R.id.id_tv_drive_time_start,
            R.id.id_tv_load_time_end,
            R.id.id_tv_professoional_time_end,
            R.id.id_tv_tractor_time_end,
            R.id.id_tv_tractor_time_end_new1,
    })
    public void onViewClicked(View view) {
        // Picture branches set curPicType: 1 driver licence front, 2 qualification, 3 road
        // transport, 4 vehicle licence main, 41 its front page, 10 its back, 5, 51 and 11 the
        // trailer equivalents, 12 trailer transport permit, 6 vehicle photo, 7 owner statement.
        switch (view.getId()) {
            case R.id.id_trailer_pic_2_new:// 挂车道路运输证
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                // curPicType is read only later, when the upload returns, so setting it after
                // opening the picker dialog still takes effect.
                curPicType = 12;
                break;
            case R.id.id_trailer_pic_2_back:// 挂车行驶证副页背面
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 11;
                break;
            case R.id.id_tractor_pic_back:// 行驶证副页背面
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 10;
                break;

            case R.id.id_card_tv_bank:  //开户行
                // searchType 1 opens a new bank dialog once the unfiltered list arrives; nothing
                // opens if the request fails.
                getOpenBankList(1, null, null, null);
                break;

            case R.id.id_trailer_pic_2:// 挂车行驶证副页
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 51;
                break;

            case R.id.id_trailer_pic://挂车行驶证
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 5;
                break;

            case R.id.cert_carType:
                // Type 1 writes the chosen entry to the plate-type view and stores the entry as
                // its tag for the submit handler.
                clickDialog("请选择车辆颜色", 1, vehicleTypeListModels);//车牌类型,车牌类型集合
                break;
            case R.id.id_tv_drive_time_end://到期日
                // Each date view gets its own picker, which writes the chosen date back into that
                // same view.
                UtilsString.onYearMonthDayTimePicker(id_tv_drive_time_end, mActivity);
                break;
            case R.id.id_tv_drive_time_first: //初领驾驶证日期
                UtilsString.onYearMonthDayTimePicker(id_tv_drive_time_first, mActivity);
                break;
            case R.id.id_tv_drive_time_start://有效期起始
                UtilsString.onYearMonthDayTimePicker(id_tv_drive_time_start, mActivity);
                break;

            case R.id.id_car_pic:// 车辆照片
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 6;
                break;


            case R.id.id_tv_engery_type:

                // Type 3 shows the energy dictionary; if it has not loaded yet the dialog has no
                // rows.
                clickDialog("请选择车辆能源类型", 3, engeryTypeListModels);
                break;

            case R.id.id_tv_vehicle_type:

                // Type 4 shows the vehicle-type dictionary; a choice there also toggles the
                // trailer section.
                clickDialog("请选择车辆类型", 4, carTypeListModels);
                break;

            case R.id.cert_up_iv3:// 驾驶证正面
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 1;
                break;

            case R.id.id_tractor_pic:// 行驶证主页正面
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 4;
                break;

            case R.id.id_tractor_pic_2:// 行驶证 副页
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 41;
                break;
            case R.id.cert_up_iv5:// 从业资格证
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 2;
                break;


            case R.id.cert_up_iv6:// 道路运输证正面
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 3;
                break;

            case R.id.id_owner_statement:// 车主声明
                CameraHelper.showDialogForFragment(QualificationCertificationFragment.this);
                curPicType = 7;
                break;

            //有效期限
            case R.id.id_tv_professoional_time_end:
                UtilsString.onYearMonthDayTimePicker(id_tv_professoional_time_end, mActivity);
                break;

            case R.id.id_tv_load_time_end:
                UtilsString.onYearMonthDayTimePicker(id_tv_load_time_end, mActivity);
                break;

            case R.id.id_tv_tractor_time_end:
                UtilsString.onYearMonthDayTimePicker(id_tv_tractor_time_end, mActivity);
                break;
            case R.id.id_tv_tractor_time_end_new1:
                UtilsString.onYearMonthDayTimePicker(id_tv_tractor_time_end_new1, mActivity);
                break;
            case R.id.id_tv_cert_carLong:
                // The choice comes back through onActivityResult with REQUEST_CHOICE_CAR.
                Intent intent = new Intent(mActivity, ChoiceCarActivity.class);
                startActivityForResult(intent, REQUEST_CHOICE_CAR);
                break;
            default:
                break;

        }


    }

    /**
     * Last non-empty bank list returned by the server; an empty response does not replace it.
     */
    private List<OpenBankModel> openBankModelList;


    /**
     * 查询开户行列表
     */

    private void getOpenBankList(int searchType, String bankName, LinearLayout addView, AlertDialog searchDialog) {
        // The request always carries the current user id as a string; a bank name filter is added
        // only for a search.
        MemberIdModel userIdModel = new MemberIdModel(AccountHelper.getUserId() + "", "2");
        // A null or empty name sends the request without a filter, as the first open does.
        if (bankName != null&&!bankName.equals("")) {
            userIdModel.setBankName(bankName);
        }
        // Runs asynchronously; the dialogs below are built only in the callback, after the list
        // arrives.
        mCertificatyApi.findWsdlBankInfoByParams(userIdModel).enqueue(new BaseCallback<List<OpenBankModel>>() {
            @Override
            public void onSuccess(List<OpenBankModel> openBankModels) {
                // An empty result shows a toast and keeps the previous list and any dialog
                // unchanged.
                if (openBankModels == null || openBankModels.size() == 0) {
                    ToastShow.showShort(mContext, "没有查询到开户行信息");
                    return;
                }
                openBankModelList = openBankModels;

                // searchType 1 builds a new dialog and searchType 2 refills the rows of the dialog
                // that started the search; other values only store the list.
                if (searchType == 1) {
                    SelectAnOpeningBank("请选择开户行", 2, null);
                } else if (searchType == 2) {
                    searchRefresh(addView, searchDialog);
                }
            }

            // Errors are ignored, so a failed request shows no dialog and no message.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }


    /**
     * 类型 1为车牌类型,2 为选择开户行 3 选择能源类型  4 车辆类型
     *
     * @param type
     */
    private void clickDialog(String title, int type, List<VehicleTypeListModel> vehicleTypeListModels) {
        // Builds a bottom sheet style dialog listing dictionary names; tapping a row writes its
        // name and entry to the matching field and closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView so the custom layout replaces the content AlertDialog
        // installs when it is first shown.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom_car_type);
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.AnimBottom);

        //设置对话框背景为白色
        window.getDecorView().setBackgroundColor(Color.WHITE);
        // Zero padding and MATCH_PARENT width make the dialog fill the screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        LinearLayout addViewLayout = window.findViewById(R.id.addViewLayout);
        // Clears any rows already in the layout before the list is added.
        addViewLayout.removeAllViews();


        TextView id_dialog_title = window.findViewById(R.id.id_dialog_title);
        TextView distance_5 = window.findViewById(R.id.distance_5);

        id_dialog_title.setText(title);


        // Types 1, 3 and 4 build rows from the given list, which is empty until it is loaded.
        // Type 2 (bank) is handled by SelectAnOpeningBank instead, and any other type shows an
        // empty dialog.
        if (type == 1 || type == 3 || type == 4) {

            // One row per entry in list order; duplicates in the list appear as duplicate rows.
            for (VehicleTypeListModel datum : vehicleTypeListModels) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixel values, so their size on screen depends on screen density.
                tlp.setMargins(40, 25, 40, 25);
                textView.setText(datum.getName());
                // The row's tag carries the whole entry, so the target view gets both name and id,
                // not just the text.
                textView.setTag(datum);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is captured by the listener, so each row writes to the field chosen
                        // when the dialog was opened.
                        if (type == 1) {//车牌类型赋值
                            cert_carType.setText(((TextView) v).getText().toString());
                            cert_carType.setTag(v.getTag());
                        } else if (type == 3) {//能源类型
                            id_tv_engery_type.setText(((TextView) v).getText().toString());
                            id_tv_engery_type.setTag(v.getTag());
                        } else if (type == 4) {//车辆类型
                            id_tv_vehicle_type.setText(((TextView) v).getText().toString());
                            id_tv_vehicle_type.setTag(v.getTag());
                            // A type name containing "牵" or "挂" shows the trailer section and the
                            // tractor titles; any other name hides it.
                            if (id_tv_vehicle_type.getText().toString().contains("牵") || id_tv_vehicle_type.getText().toString().contains("挂")) {
                                //挂车
                                refreshCarTypeUI(1);
                            } else {
                                refreshCarTypeUI(0);
                            }

                        }
                        // cancel closes the dialog after any row is picked.
                        dialog.cancel();
                    }
                });
                addViewLayout.addView(textView, tlp);
            }
        }
        // The distance_5 view closes the dialog without changing any field.
        distance_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     */
    private void hideSoftInputFromWindow(Context context) {
        // Gets the input method service from the given context to hide the keyboard after a bank
        // search.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);// 强制隐藏键盘
        // toggleSoftInput flips the keyboard state; with HIDE_NOT_ALWAYS it hides a keyboard shown
        // implicitly.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 搜索刷新已开户的银行列表
     *
     * @param addViewLayout
     * @param searchDialog
     */

    private void searchRefresh(LinearLayout addViewLayout, AlertDialog searchDialog) {
        // Rebuilds the rows of an open bank dialog from the newest search result.
        addViewLayout.removeAllViews();

        // Reads openBankModelList, which the caller has just replaced with the search result.
        for (OpenBankModel datum : openBankModelList) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tlp.setMargins(40, 25, 40, 25);
            textView.setText(datum.getBankName());
            // The tag holds the whole bank entry so the submit handler can read its union line
            // number.
            textView.setTag(datum);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    id_card_tv_bank.setText(((TextView) v).getText().toString());
                    id_card_tv_bank.setTag(v.getTag());
                    // Closes the dialog that started the search, passed in from
                    // SelectAnOpeningBank.
                    searchDialog.cancel();
                }
            });

            addViewLayout.addView(textView, tlp);
        }
    }

    /**
     * 搜索已开户的银行列表
     *
     * @param title 弹窗标题
     * @param type
     */
    private void SelectAnOpeningBank(String title, int type, List<VehicleTypeListModel> vehicleTypeListModels) {
        // Opens a searchable bank list dialog using openBankModelList, which getOpenBankList fills
        // before calling this.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();

        Window window = dialog.getWindow();

        // Clearing these flags lets the search field take focus and show the soft keyboard inside
        // the dialog.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.activity_search);
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.AnimBottom);

        //设置对话框背景为白色
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);


        TextView id_dialog_title = window.findViewById(R.id.id_dialog_title);
        TextView distance_5 = window.findViewById(R.id.distance_5);


        id_dialog_title.setText(title);

        // Rows go into this layout, and a later search refills the same layout.
        LinearLayout addViewLayout = window.findViewById(R.id.addViewLayout);
        addViewLayout.removeAllViews();

        // Pressing the keyboard's search action starts a filtered bank request.
        EditText input1 = window.findViewById(R.id.input1);
        input1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for others leaves them to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = input1.getText().toString().trim();
                    // A blank query only shows a toast and returns true, so no request is sent and
                    // the dialog stays open.
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(driverActivity, "", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // searchType 2 makes the callback refill this dialog rather than opening a new
                    // one.
                    getOpenBankList(2, s, addViewLayout, dialog);
                    //隐藏软键盘
                    hideSoftInputFromWindow(mContext);
                    return true;
                }
                return false;
            }
        });
        // Initial rows come from the unfiltered list that opened the dialog.
        for (OpenBankModel datum : openBankModelList) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tlp.setMargins(40, 25, 40, 25);
            textView.setText(datum.getBankName());
            textView.setTag(datum);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Picking a bank writes its name and stores the entry as the tag for the
                    // contact line on submit.
                    id_card_tv_bank.setText(((TextView) v).getText().toString());
                    id_card_tv_bank.setTag(v.getTag());
                    dialog.cancel();

                }
            });

            addViewLayout.addView(textView, tlp);
        }
        // Closes the bank dialog without changing the chosen bank.
        distance_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
    }

    /**
     * 根据车型刷新UI
     */

    private void refreshCarTypeUI(int carType) {
        // 0 hides the trailer layout and uses the plain licence titles; any other value shows the
        // trailer layout.
        if (carType == 0) {//非挂车

            id_cl_guache.setVisibility(View.GONE);
            id_tv_vehicle_title.setText("行驶证主页");
            id_tv_vehicle2_title.setText("行驶证副页");

        } else {//挂车
            // Only visibility and titles change; trailer values already entered stay in their
            // views.
            id_cl_guache.setVisibility(View.VISIBLE);
            id_tv_vehicle_title.setText("牵引车行驶证主页");
            id_tv_vehicle2_title.setText("牵引车行驶证副页");
        }

    }

    /**
     * Handles results for the image picker and the vehicle-length chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {

            // Cancelled or failed results are ignored for every request code.
            switch (requestCode) {
                // Gallery and camera results go through the same path and differ only in their
                // request code.
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA://相册 或拍照
                    // Reads the chosen image's path and Base64 content; a null model means nothing
                    // usable came back and no upload is started.
                    CameraChoosePicModel choosePicModel = CameraHelper.getChoosePicPath(mContext, data);
                    if (choosePicModel != null) {
                        upPictureData(choosePicModel);
                    }
                    break;
                // There is no break after this case, so control falls into default, which does
                // nothing more.
                case REQUEST_CHOICE_CAR:
                    // The name is only shown in the view; it reaches the model as vehicleLen when
                    // the form is submitted.
                    String carLongName = data.getStringExtra("carLongName");
                    String carLongId = data.getStringExtra("carLongId");
                    id_tv_cert_carLong.setText(carLongName);
                    // The id is stored right away, unlike the other fields that are copied on
                    // submit.
                    driverActivity.getmDriverVerifyModel().setLenId(carLongId);
                default:
                    break;

            }
        }
    }

    /**
     * API clients are created in onActivityCreated; calls made before that would find them null.
     */
    private CertificatyApi mCertificatyApi;
    /**
     * Client for the second Retrofit instance; none of the methods shown here call it.
     */
    private Ccdcapi mCcdcapi;
    /**
     * 当前需要上传的图片类型
     */
    private int curPicType = 0;

    /**
     * Creates the API clients and starts the three dictionary requests each time the activity is
     * created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built from the main Retrofit instance; every upload, OCR, bank and dictionary call here
        // uses it.
        mCertificatyApi = RetrofitManager.getInstance().getRetrofitMain().create(CertificatyApi.class);
        mCcdcapi = RetrofitManager.getInstance().getRetrofitCcdc().create(Ccdcapi.class);


        // These three codes must match the branches in findDictionaryByCode. Until each response
        // arrives, its list stays empty and its selection dialog shows no rows.
        findDictionaryByCode("webLicensePlate");//车牌类型
        // The three requests run in parallel and may return in any order; each fills only its own
        // list.
        findDictionaryByCode("VehicleEnergyType");//能源类型
        findDictionaryByCode("webStandardVehicleType");//车辆类型

    }

    /*上传选中的图片，并按当前图片类型保存返回的地址*/
    private void upPictureData(CameraChoosePicModel choosePicModel) {

        // The loading view covers the upload and is dismissed in both success and error callbacks.
        showLoadingView();
        // The upload body carries user id, token, Base64 image content and local path as the file
        // name.
        OrcPicUploadModel uploadModel = new OrcPicUploadModel();
        uploadModel.setMemberId(AccountHelper.getUserId() + "");
        uploadModel.setContent(choosePicModel.getBase64Pic());
        uploadModel.setFileName(choosePicModel.getImgPath());
        // The file type is always sent as ".png", whatever format the image has.
        uploadModel.setFileType(".png");
        uploadModel.setToken(AccountHelper.getToken());


        // Runs asynchronously; curPicType is read when the response arrives, so a picture type
        // chosen meanwhile decides where the URL goes.
        mCertificatyApi.saveFile(uploadModel).enqueue(new BaseCallback<String>() {
            @Override
            public void onSuccess(String url) {

                // Hidden first so that every branch below, including an unmatched type, clears the
                // loading view.
                dismissLoadingView();
                Log.d("TAG", "AA====onSuccess: url=" + url);
                // Each branch stores the URL in the model, shows the local image in its view and
                // for some types starts OCR; unmatched values such as 8 or 9 store nothing.
                if (curPicType == 1) {

                    driverActivity.getmDriverVerifyModel().setDriverPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(cert_up_iv3);
                    // Driver licence front (type 1) starts OCR that fills dates and licence class.
                    driverLicenseOCRData(url);

                } else if (curPicType == 2) {

                    driverActivity.getmDriverVerifyModel().setEmploymentQualificationPhoto(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(cert_up_iv5);

                } else if (curPicType == 3) {

                    driverActivity.getmDriverVerifyModel().setVehiclePath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(cert_up_iv6);

                } else if (curPicType == 4) {

                    driverActivity.getmDriverVerifyModel().setDrivingPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_tractor_pic);
                    // Vehicle licence main page (type 4) starts OCR that fills owner and vehicle
                    // details.
                    drivingLicenseOCRData(url);

                } else if (curPicType == 41) {

                    driverActivity.getmDriverVerifyModel().setDrivingDeputyPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_tractor_pic_2);
                    // Vehicle licence front page (type 41) starts back-page OCR that fills masses,
                    // size and plate.
                    drivingLicense2OCRData(url);


                } else if (curPicType == 5) {
                    driverActivity.getmDriverVerifyModel().setTrailerDrivingPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_trailer_pic);
                    // Trailer main page (type 5) also starts main-page OCR, but its result branch
                    // writes nothing.
                    drivingLicenseOCRData(url);

                } else if (curPicType == 51) {
                    driverActivity.getmDriverVerifyModel().setTrailerDrivingDeputyPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_trailer_pic_2);
                    drivingLicense2OCRData(url);

                } else if (curPicType == 6) {
                    driverActivity.getmDriverVerifyModel().setVehiclePhotoPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_car_pic);

                } else if (curPicType == 7) {// 车主声明
                    driverActivity.getmDriverVerifyModel().setAttachmentAgreementPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_owner_statement);

                } else if (curPicType == 10) {// 牵引副页背面
                    driverActivity.getmDriverVerifyModel().setDrivingDeputyBackPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_tractor_pic_back);
                } else if (curPicType == 11) {// 挂车副页背面
                    driverActivity.getmDriverVerifyModel().setTrailerDrivingDeputyBackPath(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_trailer_pic_2_back);
                } else if (curPicType == 12) {// 挂车道路运输证
                    driverActivity.getmDriverVerifyModel().setTrailerTransportPermitPhoto(url);
                    Glide.with(mContext).load(choosePicModel.getImgPath()).into(id_trailer_pic_2_new);
                }


            }

            // On failure the picture is not stored, so the submit checks still report it as
            // missing.
            @Override
            public void onError(int code, String msg) {
                // No message is shown; only the loading view is removed.
                dismissLoadingView();
            }
        });
    }

    /**
     * 识别驾驶证照片，根据返回数据填充表单中的数据
     */


    private void driverLicenseOCRData(String url) {
        // Sends the uploaded URL for driver licence OCR; the response writes two model fields and
        // four views.
        mCertificatyApi.driverLicenseFront(url).enqueue(new BaseCallback<DriverLicenseModel>() {


            @Override
            public void onSuccess(DriverLicenseModel driverLicenseModel) {
                // A null result leaves the form unchanged.
                if (driverLicenseModel == null) {
                    return;
                }
                // Licence number and issuing authority go straight to the model, since the form
                // has no views for them.
                driverActivity.getmDriverVerifyModel().setDriverNum(driverLicenseModel.getCardCode());//驾驶证号

                driverActivity.getmDriverVerifyModel().setDriverLicenseIssuingAuthority(driverLicenseModel.getIssueOrganization());//发证机关

                // These views are overwritten even when the user already typed dates; the submit
                // handler then copies them into the model.
                id_tv_drive_time_end.setText(driverLicenseModel.getEndDate());//有效期到
                id_tv_drive_time_start.setText(driverLicenseModel.getStartDate());//有效期自

                id_tv_drive_time_first.setText(driverLicenseModel.getIssueDate());//初次领证日期
                id_quasi_driving_vehicle.setText(driverLicenseModel.getVehClass());//准许行驶车辆


            }

            // OCR errors are ignored and the fields keep their values.
            @Override
            public void onError(int code, String msg) {


            }
        });

    }

    /**
     * 识别行驶证主页照片，根据返回数据填充表单中的数据
     */
    private void drivingLicenseOCRData(String url) {
        // Sends the uploaded URL for vehicle licence main-page OCR and writes the result according
        // to curPicType.
        mCertificatyApi.vehicleLicenseFront(url).enqueue(new BaseCallback<VehicleLicenseModel>() {
            @Override
            public void onSuccess(VehicleLicenseModel vehicleLicenseModel) {

                // A null result leaves the form and model unchanged.
                if (vehicleLicenseModel == null) {
                    return;
                }

                //车辆所有人 ,//使用性质,//品牌及型号,/车辆识别代号,//发证机关用章,/发动机号,//注册日期,/发证日期,/车辆类型
                switch (curPicType) {

                    // For type 4, registration details go into the model and the recognised
                    // vehicle type replaces the type text; that text then affects the trailer
                    // checks and typeId, though the trailer section is not toggled here.
                    case 4://牵引车(牵引车)

                        driverActivity.getmDriverVerifyModel().setOwner(vehicleLicenseModel.getOwner());//车辆属主

                        driverActivity.getmDriverVerifyModel().setUseCharacter(vehicleLicenseModel.getUseCharacter());//使用性质
                        driverActivity.getmDriverVerifyModel().setBrandModel(vehicleLicenseModel.getModel());//品牌就行车型
                        driverActivity.getmDriverVerifyModel().setVehicleShibie(vehicleLicenseModel.getVin());//车辆识别代号
                        driverActivity.getmDriverVerifyModel().setLicenceIssuingAuthority(vehicleLicenseModel.getSeal());//公章,发证机关
                        driverActivity.getmDriverVerifyModel().setEngineNumber(vehicleLicenseModel.getEngineNo());//发动机号
                        driverActivity.getmDriverVerifyModel().setCreationDate(vehicleLicenseModel.getRegisterDate());//注册日期
                        driverActivity.getmDriverVerifyModel().setIssueDate(vehicleLicenseModel.getIssueDate());//发证日期

                        id_tv_vehicle_type.setText(vehicleLicenseModel.getVehicleType());//车辆类型
                        break;

                    // For type 5 the OCR result is discarded.
                    case 5://挂车
                        break;

                }


            }

            @Override
            public void onError(int code, String msg) {


            }
        });
    }

    /**
     * 上传行驶证副页照片   首次上传后根据返回数据填充表单中的数据
     */
    private void drivingLicense2OCRData(String url) {
        // Sends the uploaded URL for back-page OCR; the result goes to tractor fields for type 41
        // or trailer fields for type 51.
        mCertificatyApi.vehicleLicenseBack(url).enqueue(new BaseCallback<VehicleLicenseModel>() {
            @Override
            public void onSuccess(VehicleLicenseModel vehicleLicenseModel) {

                if (vehicleLicenseModel == null) {
                    return;
                }

                //行驶证副页：准载质量/准牵引总质量，总质量，整备质量，档案编号，外廓尺寸，车牌号

                switch (curPicType) {
                    // Type 41 overwrites the tractor mass, file number, size and plate fields with
                    // the recognised values.
                    case 41://牵引车(牵引车)
                        // The vehicle type text picks the source: for example, a type containing
                        // "挂" puts the total quasi mass here, any other type puts the load
                        // quality.
                        if (id_tv_vehicle_type.getText().toString() != null &&
                                id_tv_vehicle_type.getText().toString().contains("挂")) {
                            id_tv_allow_weight.setText(vehicleLicenseModel.getTotalQuasiMass());//准牵引总质量
                        } else {
                            id_tv_allow_weight.setText(vehicleLicenseModel.getLoadQuality());//准载质量
                        }

                        id_tv_car_weight.setText(vehicleLicenseModel.getTotalMass());//总质量
                        id_tv_car_weight_1.setText(vehicleLicenseModel.getCurbWeight());//整备质量
                        // The traction mass field always gets the total quasi mass, whatever the
                        // vehicle type.
                        id_tv_car_weight_2.setText(vehicleLicenseModel.getTotalQuasiMass());//牵引质量
                        id_tv_car_archives_id.setText(vehicleLicenseModel.getFileNo());//档案编号
                        id_tv_car_specification.setText(vehicleLicenseModel.getExternalSize());//外廓尺寸

                        cert_carCode.setText(vehicleLicenseModel.getPlateNo());//车牌号


                        break;

                    // Type 51 fills only the trailer weight, total mass and plate fields.
                    case 51://挂车

                        // The trailer's permitted field takes the load quality value from OCR.
                        id_tv_trailer_allow_weight.setText(vehicleLicenseModel.getLoadQuality());//挂车准牵引总质量
                        id_tv_trailer_car_weight.setText(vehicleLicenseModel.getTotalMass());//总质量
                        id_et_Trailer_car_num.setText(vehicleLicenseModel.getPlateNo());//挂车车牌号

                        break;

                }


            }

            @Override
            public void onError(int code, String msg) {


            }
        });
    }


    /**
     * Called when this fragment is set as a view's click listener; the ButterKnife method above
     * handles the bound ids.
     */
    @Override
    public void onClick(View view) {
        // Each branch opens the picture dialog and sets curPicType, which upPictureData reads when
        // the upload returns.
        switch (view.getId()) {
            case R.id.id_tractor_pic:  //行驶证主页
                CameraHelper.showDialogForFragment(this);
                // Sets type 7, the same value onViewClicked uses for the owner statement.
                curPicType = 7;
                break;
            case R.id.id_trailer_pic://挂车行驶证图片
                CameraHelper.showDialogForFragment(this);
                curPicType = 8;
                break;
            case R.id.id_vehicle_pic:
                CameraHelper.showDialogForFragment(this);
                curPicType = 5;
                break;
            case R.id.id_car_pic:// 车辆照片
                CameraHelper.showDialogForFragment(this);
                curPicType = 9;
                break;
            default:
                break;

        }
    }

    /******************dictionaryByCode 访问接口 **********************************/


    /***
     * 字典表查询
     * @param code
     */
    private void findDictionaryByCode(String code) {
        // Builds a dictionary request for one code; the callback uses the same code to choose
        // which list to replace.
        VehicleTypeModel vehicleTypeModel = new VehicleTypeModel();
        vehicleTypeModel.setCode(code);

        // Asynchronous; the list is replaced only on success, so until then the matching dialog
        // stays empty.
        mCertificatyApi.findDictionaryByCode(vehicleTypeModel).enqueue(new BaseCallback<List<VehicleTypeListModel>>() {
            @Override
            public void onSuccess(List<VehicleTypeListModel> vehicleTypeListModels) {
                // The request code decides which list a response fills. A failed request leaves
                // that list empty.
                if (code.equals("webLicensePlate")) {
                    // Replaces the field rather than adding to it, so a repeated request keeps
                    // only the newest list; a code not listed here changes nothing.
                    QualificationCertificationFragment.this.vehicleTypeListModels = vehicleTypeListModels;
                } else if (code.equals("VehicleEnergyType")) {
                    QualificationCertificationFragment.this.engeryTypeListModels = vehicleTypeListModels;
                } else if (code.equals("webStandardVehicleType")) {
                    QualificationCertificationFragment.this.carTypeListModels = vehicleTypeListModels;
                }
            }

            // Errors are ignored, so a failed dictionary request leaves its list empty and its
            // dialog has no rows.
            @Override
            public void onError(int code, String msg) {


            }
        });
    }


}
