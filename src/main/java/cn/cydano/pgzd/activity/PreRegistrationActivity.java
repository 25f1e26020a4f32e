/*
 * Runs a pre-registration screen with two forms: a general form for the first five measurement
 * types, and a contract form shown when the last type is picked. initView fills the selection
 * grids and wires listeners that swap the forms, reset the unit fields and rebuild the shared
 * measurement-method list. onClickView opens the plate picker or the unit, goods and contract
 * screens, whose results come back through onActivityResult, told apart by the request-code
 * fields. Each confirm handler checks its form, shows a bottom confirmation dialog and, on
 * confirm, builds a string map that preRegister posts as JSON. A successful reply sends a
 * preRegisterSuccess event and finishes the activity.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.adapter.MeasureTypeAdapter;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.ContractNoBean;
import cn.cydano.pgzd.model.SRUnitBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.widget.LicensePlateUtils;
import cn.cydano.pgzd.widget.MyGridView;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.utils.EventBusUtils;

/**
 * 预登记
 */
public class PreRegistrationActivity extends BaseActivity {

    /**
     * Containers of the general and contract forms; on every click in the type grid, one is made
     * visible and the other gone.
     */
    @BindView(R.id.root_gong)
    LinearLayout rootGong;
    @BindView(R.id.root_other)
    LinearLayout rootOther;
    /**
     * Anchor view passed to the license plate picker for both car-number rows.
     */
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    /**
     * Grid of measurement types; the clicked position is stored in currentItem, which picks the
     * visible form and later gives the measurementType code.
     */
    @BindView(R.id.gv_type)
    MyGridView gvType;

    /**
     * General-form fields read as plain text by gongConfirmRegisterDialog; an empty text fails its
     * checks.
     */
    @BindView(R.id.et_send_unit_g)
    TextView et_send_unit_g;
    @BindView(R.id.et_receive_unit_g)
    TextView et_receive_unit_g;
    @BindView(R.id.et_good_name_g)
    TextView et_good_name_g;
    @BindView(R.id.tv_car_num_g)
    TextView tv_car_num_g;
    @BindView(R.id.gv_measure_way_g)
    MyGridView gvMeasureWayG;
    @BindView(R.id.et_remark_g)
    EditText et_remark_g;

    /**
     * Contract-form fields, filled from the contract picked in the contract selection screen.
     */
    @BindView(R.id.tv_contract_no)
    TextView tv_contract_no;
    @BindView(R.id.tv_send_company_o)
    TextView tv_send_company_o;
    @BindView(R.id.tv_receive_company_o)
    TextView tv_receive_company_o;
    @BindView(R.id.tv_good_name_o)
    TextView tv_good_name_o;
    @BindView(R.id.tv_car_num_o)
    TextView tv_car_num_o;
    @BindView(R.id.gv_axes_count)
    MyGridView gvAxesCount;
    @BindView(R.id.gv_measure_way_o)
    MyGridView gvMeasureWayO;
    @BindView(R.id.et_remark_o)
    EditText et_remark_o;

    private LinearLayout addViewLayout;//添加layout布局

    /**
     * List order matters: the measurementType code is derived from the index of the type, and the
     * last index opens the contract form.
     */
    List<String> measureTypeList;//计量类型
    List<String> axesCountList;//车辆轴数

    MeasureTypeAdapter measureTypeAdapter;
    MeasureTypeAdapter axesCountAdapter;
    MeasureTypeAdapter measureWayGAdapter;
    MeasureTypeAdapter measureWayOAdapter;

    /**
     * Contract-form values copied from the views when its confirm dialog opens; the dialog's
     * confirm button reads these copies, not the views.
     */
    private String mGoodname, mCarNum, mRemark, mContractNo;
    private String mSender, mReceiver, mAxesCount, mMeasureType;
    /**
     * Index of the chosen measurement type, 0 at start; value 3 lets a goods pick add 标证除皮, and
     * value 5 shows the contract form.
     */
    private int currentItem = 0;

    /**
     * Measurement-method labels handed to both method-grid adapters; the type and contract
     * handlers clear and refill this one list, and confirm maps the chosen label to a code from 1
     * to 5.
     */
    List<String> measureTypeDialogData = new ArrayList<>();
    /**
     * General-form copies taken when its dialog opens; mGoodCode1 is set only by a goods pick and
     * is sent as an empty string while still null.
     */
    private String mReceiver1, mSender1, mGoodname1, mCarNum1, mRemark1;
    private String mMeasureType1, mGoodCode1;

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private final int sendCode = 1000;
    private final int receiveCode = 1001;
    private final int goodCode = 1003;
    private final int contractNoCode = 1004;
    private final boolean isSupportCheck = false;
    /**
     * Passed as the isInput extra to the unit screen; each type branch sets them to match whether
     * its hint offers direct input.
     */
    private boolean isSendInput = false;
    private boolean isReceiveInput = false;

    /**
     * Builds the option lists and adapters, sets the first type as selected, and wires the grid
     * listeners and remark length filters.
     */
    @Override
    protected void initView() {
        setMyTitle("预登记");

        measureTypeList = new ArrayList<>();
        measureTypeList.add("外购-辅料");
        measureTypeList.add("外购-其他");
        measureTypeList.add("外销");
        measureTypeList.add("厂际");
        measureTypeList.add("其他");
        measureTypeList.add("废旧资源");

        axesCountList = new ArrayList<>();
        axesCountList.add("两轴");
        axesCountList.add("三轴");
        axesCountList.add("四轴");
        axesCountList.add("五轴");
        axesCountList.add("六轴");

        // Holds the method list for type 0, the type selected at start.
        measureTypeDialogData.add("先重后空");//公共添加部分-计量方式先选默认值

        measureTypeAdapter = new MeasureTypeAdapter(this, measureTypeList);
        axesCountAdapter = new MeasureTypeAdapter(this, axesCountList);
        // Both method grids get the same list instance, so a refill from either form's handler
        // touches the data given to both.
        measureWayGAdapter = new MeasureTypeAdapter(this, measureTypeDialogData);
        measureWayOAdapter = new MeasureTypeAdapter(this, measureTypeDialogData);

        gvType.setAdapter(measureTypeAdapter);
        gvAxesCount.setAdapter(axesCountAdapter);
        gvMeasureWayG.setAdapter(measureWayGAdapter);
        gvMeasureWayO.setAdapter(measureWayOAdapter);

        measureTypeAdapter.setSelect(0);//计量类型
        axesCountAdapter.setSelect(0);//车辆轴数
        measureWayGAdapter.setSelect(0);//计量方式

        //计量类型的逻辑刷新
        et_send_unit_g.setHint("按单位名称/编码搜索或直接输入");
        // Start state equals the position 0 branch: sender open to direct input, receiver search
        // only.
        et_send_unit_g.setEnabled(true);
        et_receive_unit_g.setHint("按单位名称/编码搜索");
        et_receive_unit_g.setEnabled(false);
        isSendInput = true;
        isReceiveInput = false;

        /*
         * 公共部分
         */
        //备注
        et_remark_g.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole insertion is rejected if the text it leaves would exceed 15
                // characters. It is not cut down to fit. For example, with 14 characters present,
                // pasting 2 adds nothing. The text being replaced (dstart to dend) is not counted.
                if (dest.length() - (dend - dstart) + (end - start) > 15) {
                    return "";
                }
                return null;
            }
        }});

        //备注
        et_remark_o.setFilters(new InputFilter[]{new InputFilter() {
            // The contract remark uses the same whole-insertion cap of 15 characters as the
            // general remark; returning null keeps the input as typed.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() - (dend - dstart) + (end - start) > 15) {
                    return "";
                }
                return null;
            }
        }});

        //计量类型选择：0 外购-辅料 1 外购-其他 2 外销 3 厂际 4其他 5废旧资源
        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored first, since later branches, goods results and the confirm dialog all
                // read currentItem.
                currentItem = position;
                measureTypeAdapter.setSelect(position);
                //公共部分的显示隐藏
                if (measureTypeAdapter.getSelect() == measureTypeList.size() - 1)//是否是最后一个来做条件
                {
                    rootOther.setVisibility(View.VISIBLE);
                    rootGong.setVisibility(View.GONE);
                } else {
                    rootOther.setVisibility(View.GONE);
                    rootGong.setVisibility(View.VISIBLE);
                }

                //外购-辅料 外购-其他 计量方式只传先重后空
                if (position == 0 || position == 1) {
                    et_send_unit_g.setHint("按单位名称/编码搜索或直接输入");
                    et_send_unit_g.setText("");
                    et_receive_unit_g.setHint("按单位名称/编码搜索");
                    et_receive_unit_g.setText("");

                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先重后空");
                    measureWayGAdapter.notifyDataSetChanged();
                    measureWayGAdapter.setSelect(0);
                    isSendInput = true;
                    isReceiveInput = false;
                }

                //外销 计量方式只传先空后重
                if (position == 2) {
                    et_send_unit_g.setHint("按单位名称/编码搜索");
                    et_send_unit_g.setText("");
                    et_receive_unit_g.setHint("按单位名称/编码搜索或直接输入");
                    et_receive_unit_g.setText("");
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先空后重");
                    measureWayGAdapter.notifyDataSetChanged();
                    measureWayGAdapter.setSelect(0);
                    isSendInput = false;
                    isReceiveInput = true;
                }

                //厂际 计量方式可选先重后空、先空后重
                if (position == 3) {
                    et_send_unit_g.setHint("按单位名称/编码搜索");
                    et_send_unit_g.setText("");
                    et_receive_unit_g.setHint("按单位名称/编码搜索");
                    et_receive_unit_g.setText("");
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先重后空");
                    measureTypeDialogData.add("先空后重");
                    measureWayGAdapter.notifyDataSetChanged();
                    measureWayGAdapter.setSelect(0);
                    isSendInput = false;
                    isReceiveInput = false;
                }

                //其他 计量方式可选先重后空、先空后重
                if (position == 4) {
                    et_send_unit_g.setHint("按单位名称/编码搜索或直接输入");
                    et_send_unit_g.setText("");
                    et_receive_unit_g.setHint("按单位名称/编码搜索或直接输入");
                    et_receive_unit_g.setText("");
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先重后空");
                    measureTypeDialogData.add("先空后重");
                    measureWayGAdapter.notifyDataSetChanged();
                    measureWayGAdapter.setSelect(0);
                    isSendInput = true;
                    isReceiveInput = true;
                }

                //废旧资源
                if (position == 5) {
                    measureTypeDialogData.clear();
                }
            }
        });

        //其他类型 车辆轴数，默认为二轴
        gvAxesCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Axes choice only changes the selection; its label is mapped to a code at confirm
                // time.
                axesCountAdapter.setSelect(position);
            }
        });

        //公共类型 计量方式
        gvMeasureWayG.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                measureWayGAdapter.setSelect(position);
            }
        });

        //其他类型 计量方式
        gvMeasureWayO.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                measureWayOAdapter.setSelect(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_registration;
    }

    /**
     * ButterKnife routes clicks of these eight views here: plate pickers, unit, goods and contract
     * screens, and the two confirm buttons.
     */
    @OnClick({R.id.rly_send_g, R.id.btn_confirm_g, R.id.rly_car_num_g, R.id.rly_receive_g, R.id.btn_confirm_o, R.id.rly_car_num_o, R.id.rly_select_contract_no_o, R.id.rly_good_name_g})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rly_car_num_g:
                // A new plate picker is built on each click, and its chosen plate is written
                // straight into the general car-number field.
                LicensePlateUtils licensePlateUtils = new LicensePlateUtils(this, null);
                licensePlateUtils.showInParentUp(tvBottom);
                licensePlateUtils.setLicenseSelectedListener(new LicensePlateUtils.LicenseSelectedListener() {
                    @Override
                    public void onLicenseSelected(String s) {
                        tv_car_num_g.setText(s);
                    }
                });
                break;
            case R.id.rly_send_g:
                // Type 1 opens the unit screen for the sender and type 2 for the receiver; isInput
                // carries the direct-input flag of the current type.
                Intent intentSend = new Intent(this, ReceiveUnitActivity.class);
                intentSend.putExtra("type", 1);
                intentSend.putExtra("isInput", isSendInput);
                startActivityForResult(intentSend, sendCode);
                break;
            case R.id.rly_receive_g:
                Intent intentReceive = new Intent(this, ReceiveUnitActivity.class);
                intentReceive.putExtra("type", 2);
                intentReceive.putExtra("isInput", isReceiveInput);
                startActivityForResult(intentReceive, receiveCode);
                break;
            case R.id.rly_good_name_g:
                // The goods list also returns an SRUnitBean under the unit extra, read below for
                // its name and code.
                Intent intent2 = new Intent(this, GoodListActivity.class);
                startActivityForResult(intent2, goodCode);
                break;
            case R.id.btn_confirm_g://公共部分的确定
                gongConfirmRegisterDialog();
                break;
            case R.id.rly_select_contract_no_o://合同号选择
                Intent intent = new Intent(this, SelectContracNoActivity.class);
                startActivityForResult(intent, contractNoCode);
                break;
            case R.id.rly_car_num_o:
                LicensePlateUtils licensePlateUtils2 = new LicensePlateUtils(this, null);
                licensePlateUtils2.showInParentUp(tvBottom);
                licensePlateUtils2.setLicenseSelectedListener(new LicensePlateUtils.LicenseSelectedListener() {
                    @Override
                    public void onLicenseSelected(String s) {
                        tv_car_num_o.setText(s);
                    }
                });
                break;
            case R.id.btn_confirm_o://其他部分的确定
                otherConfirmRegisterDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; an OK result is expected to carry its bean
        // extra, because data and the bean are dereferenced without checks.
        if (resultCode == RESULT_OK) {
            if (requestCode == sendCode) {
                // Sender, receiver and goods screens all return an SRUnitBean serialized under the
                // unit key; only its name is shown.
                SRUnitBean unitBean = (SRUnitBean) data.getSerializableExtra("unit");
                et_send_unit_g.setText(unitBean.getOrgName());
            } else if (requestCode == receiveCode) {
                SRUnitBean unitBean = (SRUnitBean) data.getSerializableExtra("unit");
                et_receive_unit_g.setText(unitBean.getOrgName());
            } else if (requestCode == goodCode) {
                SRUnitBean unitBean = (SRUnitBean) data.getSerializableExtra("unit");
                et_good_name_g.setText(unitBean.getOrgName());
                mGoodCode1 = unitBean.getOrG_CODE();//保存物资编码

                // For inter-plant the list holds two methods, or three with 标证除皮; the size checks
                // make repeat picks idempotent. Example: size 2 and out-of-skin gives an add, a
                // second such pick sees size 3 and adds nothing, and a non-out-of-skin pick then
                // removes index 2.
                if (currentItem == 3) {//厂际 是否可选标证除皮取决于所选物资
                    if (unitBean.isOutOfSkin()) {
                        if (measureTypeDialogData.size() == 2) {
                            measureTypeDialogData.add("标证除皮");
                        }
                    } else {
                        if (measureTypeDialogData.size() == 3) {
                            measureTypeDialogData.remove(2);
                        }
                    }

                    // Selection goes back to the first method because the third entry may have
                    // just been removed.
                    measureWayGAdapter.setSelect(0);
                }
            } else if (requestCode == contractNoCode) {
                // A contract fills contract number, goods, sender and receiver in one step and
                // sets which methods the contract form offers.
                ContractNoBean mContractNoBean = (ContractNoBean) data.getSerializableExtra("contractNo");

                tv_contract_no.setText(mContractNoBean.getNumber());
                tv_good_name_o.setText(mContractNoBean.getProName());
                tv_send_company_o.setText(mContractNoBean.getSender());
                tv_receive_company_o.setText(mContractNoBean.getReceiver());

                // loadType 1 allows only 先重后空 and 2 only 先空后重, each preselected; any other value
                // offers both and passes -1 as the selection.
                if (mContractNoBean.getLoadType() == 1) {//重车
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先重后空");
                    measureWayOAdapter.setSelect(0);
                } else if (mContractNoBean.getLoadType() == 2) {//空车
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先空后重");
                    measureWayOAdapter.setSelect(0);
                } else {
                    measureTypeDialogData.clear();
                    measureTypeDialogData.add("先重后空");
                    measureTypeDialogData.add("先空后重");
                    measureWayOAdapter.setSelect(-1);
                }
            }
        }
    }

    /*
     * 确定预登记 公共部分
     */
    private void gongConfirmRegisterDialog() {
        // Values are copied into fields first, so the dialog and its confirm handler use what was
        // on screen when the dialog opened.
        mSender1 = et_send_unit_g.getText().toString();
        mReceiver1 = et_receive_unit_g.getText().toString();
        mGoodname1 = et_good_name_g.getText().toString();
        mCarNum1 = tv_car_num_g.getText().toString();
        mMeasureType1 = measureWayGAdapter.getSelectItem();
        mRemark1 = et_remark_g.getText().toString();

        // Checks run in form order and stop at the first empty value with a toast; the remark may
        // be empty.
        if (mSender1.length() == 0) {
            showToast("发货单位不能为空");
            return;
        }
        if (mReceiver1.length() == 0) {
            showToast("收货单位不能为空");
            return;
        }
        if (mGoodname1.length() == 0) {
            showToast("物资名称不能为空");
            return;
        }
        if (mCarNum1.length() == 0) {
            showToast("请输入车牌号");
            return;
        }
        if (mMeasureType1.length() == 0) {
            showToast("请选择计量方式");
            return;
        }

        // Bottom-anchored, full-width dialog with a white background and no padding, showing the
        // values to confirm.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        //setContentView必须在show方法后面
        window.setContentView(R.layout.dialog_pre_register_confirm_g);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tv_send_company_dialog = window.findViewById(R.id.tv_send_company);
        TextView tv_receive_company_dialog = window.findViewById(R.id.tv_receive_company);
        TextView tv_good_name_dialog = window.findViewById(R.id.tv_good_name);
        TextView tv_car_num_dialog = window.findViewById(R.id.tv_car_num);
        TextView tv_select_measure_type_dialog = window.findViewById(R.id.tv_select_measure_type);
        TextView tv_remark_dialog = window.findViewById(R.id.tv_remark);

        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        Button btn_confirm = window.findViewById(R.id.btn_confirm);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });

        tv_send_company_dialog.setText(mSender1);
        tv_receive_company_dialog.setText(mReceiver1);
        tv_good_name_dialog.setText(mGoodname1);
        tv_car_num_dialog.setText(mCarNum1);
        tv_select_measure_type_dialog.setText(mMeasureType1);
        tv_remark_dialog.setText(mRemark1);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label to method code: 先重后空 1, 先空后重 2, 标证除皮 3, 只称重车 4, 只称空车 5; a label not in
                // this set falls back to 1.
                String mMeasureTypeCode = "1";
                if (mMeasureType1.equals("先重后空")) {
                    mMeasureTypeCode = "1";
                } else if (mMeasureType1.equals("先空后重")) {
                    mMeasureTypeCode = "2";
                } else if (mMeasureType1.equals("标证除皮")) {
                    mMeasureTypeCode = "3";
                } else if (mMeasureType1.equals("只称重车")) {
                    mMeasureTypeCode = "4";
                } else if (mMeasureType1.equals("只称空车")) {
                    mMeasureTypeCode = "5";
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("materialName", mGoodname1);
                // The material code exists only after a goods pick; a typed-in name alone sends an
                // empty code.
                params.put("materialCode", mGoodCode1 == null ? "" : mGoodCode1);
                params.put("forwardingUnit", mSender1);
                params.put("receivingUnit", mReceiver1);
                params.put("carNum", mCarNum1);
                // Driver phone, id and name come from the logged-in account; the id is turned into
                // a string by concatenation.
                params.put("driverPhone", AccountHelper.getUserInfo().getUserName());
                params.put("driverId", AccountHelper.getUserId() + "");
                params.put("driverName", AccountHelper.getUserInfo().getRealName());
                params.put("measurementMethod", mMeasureTypeCode);

                // Index 2 skips code 3: positions 0 and 1 send 1 and 2, while 2, 3 and 4 send 4, 5
                // and 6. For example, inter-plant (3) sends 5; the contract form sends 7.
                if (currentItem >= 2) {//外销 计量类型开始为+2
                    params.put("measurementType", (currentItem + 2) + "");
                } else {
                    params.put("measurementType", (currentItem + 1) + "");
                }

                params.put("remark", mRemark1);
                preRegister(params);
                // The dialog closes as soon as the request starts; the outcome is handled by
                // preRegister's callback.
                builder.cancel();
            }
        });
    }

    /*
     * 确定预登记 其他部分
     */
    private void otherConfirmRegisterDialog() {
        // Contract-form values are copied into fields for the dialog and its confirm handler, as
        // in the general form.
        mContractNo = tv_contract_no.getText().toString();
        mSender = tv_send_company_o.getText().toString();
        mReceiver = tv_receive_company_o.getText().toString();
        mGoodname = tv_good_name_o.getText().toString();
        mCarNum = tv_car_num_o.getText().toString();
        mAxesCount = axesCountAdapter.getSelectItem();
        mMeasureType = measureWayOAdapter.getSelectItem();
        mRemark = et_remark_o.getText().toString();

        if (mContractNo.length() == 0) {
            showToast("请选择合同号");
            return;
        }
        if (mSender.length() == 0) {
            showToast("发货单位不能为空");
            return;
        }
        if (mReceiver.length() == 0) {
            showToast("收货单位不能为空");
            return;
        }
        if (mGoodname.length() == 0) {
            showToast("物资名称不能为空");
            return;
        }

        if (mCarNum.length() == 0) {
            showToast("请输入车牌号");
            return;
        }
        // An axes label and a method label must both be selected; an empty string counts as
        // missing.
        if (mAxesCount.length() == 0) {
            showToast("请选择车轴数");
            return;
        }
        if (mMeasureType.length() == 0) {
            showToast("请选择计量方式");
            return;
        }

        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        //setContentView必须在show方法后面
        window.setContentView(R.layout.dialog_pre_register_confirm_o);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tv_contract_no_dialog = window.findViewById(R.id.tv_contract_no);
        TextView tv_send_company_dialog = window.findViewById(R.id.tv_send_company);
        TextView tv_receive_company_dialog = window.findViewById(R.id.tv_receive_company);
        TextView tv_good_name_dialog = window.findViewById(R.id.tv_good_name);
        TextView tv_car_num_dialog = window.findViewById(R.id.tv_car_num);
        TextView tv_axes_count_dialog = window.findViewById(R.id.tv_axes_count);
        TextView tv_select_measure_type_dialog = window.findViewById(R.id.tv_select_measure_type);
        TextView tv_remark_o_dialog = window.findViewById(R.id.tv_remark_o);

        Button btn_cancel = window.findViewById(R.id.btn_cancel);
        Button btn_confirm = window.findViewById(R.id.btn_confirm);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });

        // The contract number gets a label prefix in the dialog only; the raw number is what is
        // sent.
        tv_contract_no_dialog.setText("合同号 " + mContractNo);
        tv_send_company_dialog.setText(mSender);
        tv_receive_company_dialog.setText(mReceiver);
        tv_good_name_dialog.setText(mGoodname);
        tv_car_num_dialog.setText(mCarNum);
        tv_axes_count_dialog.setText(mAxesCount);
        tv_select_measure_type_dialog.setText(mMeasureType);
        tv_remark_o_dialog.setText(mRemark);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //2 两轴  3 三轴 4 四轴 5 五轴 6 六轴
                String axesCountCode = "2";
                if (mAxesCount.equals("两轴")) {
                    axesCountCode = "2";
                } else if (mAxesCount.equals("三轴")) {
                    axesCountCode = "3";
                } else if (mAxesCount.equals("四轴")) {
                    axesCountCode = "4";
                } else if (mAxesCount.equals("五轴")) {
                    axesCountCode = "5";
                } else if (mAxesCount.equals("六轴")) {
                    axesCountCode = "6";
                }

                //1 先重后空 2 先空后重 3 标证除皮 4 只称重车 5 只称空车
                String measureMethodCode = "1";
                if (mMeasureType.equals("先重后空")) {
                    measureMethodCode = "1";
                } else if (mMeasureType.equals("先空后重")) {
                    measureMethodCode = "2";
                } else if (mMeasureType.equals("标证除皮")) {
                    measureMethodCode = "3";
                } else if (mMeasureType.equals("只称重车")) {
                    measureMethodCode = "4";
                } else if (mMeasureType.equals("只称空车")) {
                    measureMethodCode = "5";
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("orderNo", mContractNo);
                params.put("forwardingUnit", mSender);
                params.put("receivingUnit", mReceiver);
                params.put("materialName", mGoodname);
                params.put("carNum", mCarNum);
                params.put("driverPhone", AccountHelper.getUserInfo().getUserName());
                params.put("driverId", AccountHelper.getUserId() + "");
                params.put("driverName", AccountHelper.getUserInfo().getRealName());
                params.put("motorcycleType", axesCountCode);
                params.put("measurementMethod", measureMethodCode);
                // The contract form always sends measurement type 7, along with orderNo and
                // motorcycleType, which the general form never sends.
                params.put("measurementType", "7");
                params.put("remark", mRemark);

                preRegister(params);
                builder.cancel();
            }
        });
    }

    /**
     * 预登记
     */
    private void preRegister(HashMap<String, String> params) {
        // Shows the loading view, posts the map serialized to JSON against Constants.phSystemUrl,
        // and hides the loading view in both callbacks.
        showLoadingView();
        SuperHttp.post("api/services/app/queuingSystems/AppCreateForExportWaybill")
                .baseUrl(Constants.phSystemUrl)
                .setJson(GsonUtil.gson().toJson(params))
                .request(new SimpleCallBack<BaseKcbBean<String>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<String> result) {
                        dismissLoadingView();
                        // Only a reply marked success counts; otherwise the server's error message
                        // is shown and the screen stays open with its input.
                        if (result.isSuccess()) {
                            showToast("预登记成功");
                            // Other screens listening on the event bus for preRegisterSuccess are
                            // told before this activity finishes.
                            EventBusUtils.sendEvent(new Event<String>("preRegisterSuccess"));
                            finish();
                        } else {
                            showToast(result.getError().getMessage());
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        dismissLoadingView();
                    }
                });
    }
}
