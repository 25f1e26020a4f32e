/*
 * Shows one waybill's details from a single network request. initView reads the waybill id from
 * the launching intent, puts it into the title and starts the request. The request posts a JSON
 * body with that id and shows a loading view until either callback runs. On success the header
 * fields are filled, three optional sections are shown or hidden by dealData2, dealData3 and
 * dealData4, and the log list is rebuilt from scratch. On failure only the loading view is
 * removed.
 */
package cn.cydano.pgzd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.PhBillDetailBean;
import cn.cydano.pgzd.utils.Constants;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;

/**
 * The ButterKnife-annotated fields below must be bound to the layout from getLayoutId before any
 * callback writes to them.
 */
public class PhOtherBillDetailActivity extends BaseActivity {

    @BindView(R.id.rly_supplier)
    RelativeLayout rlySupplier;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_time)
    TextView tvSupplierTime;
    @BindView(R.id.tv_detail_sampling_point)
    TextView tvDetailSamplingPoint;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_receive_company)
    TextView tvReceiveCompany;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_measurement_category)
    TextView tvMeasurementCategory;
    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_motorcycle_type)
    TextView tvMotorcycleType;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.lly_logistics_information)
    LinearLayout llyLogisticsInformation;
    @BindView(R.id.lly_root_2)
    LinearLayout llyRoot2;
    @BindView(R.id.lly_root_3)
    LinearLayout llyRoot3;
    @BindView(R.id.lly_root_4)
    LinearLayout llyRoot4;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_out_type)
    TextView tvOutType;
    @BindView(R.id.tv_out_address)
    TextView tvOutAddress;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_grosS_WT)
    TextView tv_grosS_WT;
    @BindView(R.id.tv_heavY_CAR_MEASURE_TIME)
    TextView tv_heavY_CAR_MEASURE_TIME;
    @BindView(R.id.tv_weighT_NO)
    TextView tv_weighT_NO;
    @BindView(R.id.tv_heavY_CAR_MEASURE_PLACE_DESCR)
    TextView tv_heavY_CAR_MEASURE_PLACE_DESCR;
    @BindView(R.id.tv_neT_WT)
    TextView tv_neT_WT;
    @BindView(R.id.tv_tarE_WT)
    TextView tv_tarE_WT;
    @BindView(R.id.tv_emptY_CAR_MEASURE_TIME)
    TextView tv_emptY_CAR_MEASURE_TIME;
    @BindView(R.id.tv_empty_weighT_NO)
    TextView tv_empty_weighT_NO;
    @BindView(R.id.tv_emptY_CAR_MEASURE_PLACE_DESCR)
    TextView tv_emptY_CAR_MEASURE_PLACE_DESCR;

    /**
     * Waybill id taken from the intent extra "billId". It is used both as the request's id value
     * and in the title.
     */
    private String billId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ph_other_bill_detail;
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when the extra is absent. The title would then end with the
        // text "null", and the request would carry a null id.
        billId = getIntent().getStringExtra("billId");
        setMyTitle("运单编号" + billId);
        // The request starts as the last step of view setup, so the bound views exist before the
        // response can fill them.
        getPHOrderDetailData();

    }


    /**
     * Loads the waybill detail and fills the page with it.
     */
    public void getPHOrderDetailData() {
        // The loading view shown here is dismissed in both onSuccess and onFail, so every finished
        // request removes it.
        showLoadingView();

        // The body is a one-key JSON object. For example, billId "123" is sent as {"id":"123"}.
        Map<String, String> param = new HashMap<>();
        param.put("id", billId);
        // The relative endpoint path is resolved against Constants.phSystemUrl, which is set as
        // the base URL on the next line.
        SuperHttp.post("api/services/app/queuingSystems/GetForExportWaybillById")
                .baseUrl(Constants.phSystemUrl)
                .setJson(GsonUtil.gson().toJson(param))
                .request(new SimpleCallBack<BaseKcbBean<PhBillDetailBean>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<PhBillDetailBean> bean) {
                        dismissLoadingView();

                        // When the result is null, nothing on the page is filled and every section
                        // keeps the visibility defined in the layout.
                        PhBillDetailBean data = bean.getResult();

                        if (data != null) {
                            tvDetailSamplingPoint.setText(data.getBillStateName());
                            // The supplier block appears only for measurement type 3, showing the
                            // supplier name and the plan date after a prefix. Any other type hides
                            // it.
                            if (data.getMeasurementType() == 3) {
                                rlySupplier.setVisibility(View.VISIBLE);
                                tvSupplierName.setText(data.getSupplierName());
                                tvSupplierTime.setText("供应时间" + data.getPlanDate());
                            } else {
                                rlySupplier.setVisibility(View.GONE);
                            }

                            tvSendCompany.setText(data.getForwardingUnit());
                            tvReceiveCompany.setText(data.getReceivingUnit());
                            tvContractNo.setText(data.getMtrlOrderNo());
                            tvMeasurementCategory.setText(data.getMeasurementTypeName());
                            tvMaterialName.setText(data.getMaterialName());
                            tvCarNum.setText(data.getCarNum());
                            // Motorcycle types 1 to 6 map to fixed Chinese axle-count labels. Any
                            // other value, such as 0 or 7, is shown as the bare number.
                            if (data.getMotorcycleType() == 1){
                                tvMotorcycleType.setText("一轴");
                            }else if(data.getMotorcycleType() == 2){
                                tvMotorcycleType.setText("二轴");
                            }else if(data.getMotorcycleType() == 3){
                                tvMotorcycleType.setText("三轴");
                            }else if(data.getMotorcycleType() == 4){
                                tvMotorcycleType.setText("四轴");
                            }else if(data.getMotorcycleType() == 5){
                                tvMotorcycleType.setText("五轴");
                            }else if(data.getMotorcycleType() == 6){
                                tvMotorcycleType.setText("六轴");
                            }else {
                                tvMotorcycleType.setText(data.getMotorcycleType() + "");
                            }

                            // Each optional section is hidden when its part of the response is
                            // null and shown and filled otherwise.
                            dealData2(data.getExitTickets());
                            dealData3(data.getHeavyMetering());
                            dealData4(data.getEmptyCarMeasurement());

                            // Clearing first keeps entries from piling up if this method runs
                            // again for the same page.
                            llyLogisticsInformation.removeAllViews();
                            // i counts entries from 1, so only the first entry in the order given
                            // by the server gets the highlighted icon and primary colour.
                            int i = 0;
                            for (PhBillDetailBean.WaybillLog item : data.getWaybillLog()) {
                                i++;
                                // Each row is inflated without a parent and then added to the
                                // container as a new child.
                                View view = getLayoutInflater().inflate(R.layout.item_recycler_way_stream, null);

                                TextView itemStreamTime = view.findViewById(R.id.itemStreamTime);
                                TextView itemStreamInfo = view.findViewById(R.id.itemStreamInfo);
                                ImageView itemStreamIv = view.findViewById(R.id.itemStreamIv);

                                itemStreamTime.setText(item.getCreateDate());
                                itemStreamInfo.setText(item.getContent());

                                // The first log entry is highlighted
                                if (i == 1) {
                                    itemStreamIv.setImageResource(R.mipmap.ic_way_time);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(PhOtherBillDetailActivity.this, R.color.color_Primary));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(PhOtherBillDetailActivity.this, R.color.color_Primary));
                                } else {
                                    itemStreamIv.setImageResource(R.mipmap.bg_wuliu_tip);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(PhOtherBillDetailActivity.this, R.color.bg_text3));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(PhOtherBillDetailActivity.this, R.color.bg_text3));
                                }

                                llyLogisticsInformation.addView(view);
                            }
                            // The remark is written last, after the sections and the log list.
                            tvMark.setText(data.getRemark());
                        }
                    }

                    // On failure the fields keep whatever they showed before. No error is shown on
                    // the page.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        dismissLoadingView();
                    }
                });
    }

    /**
     * A null exit ticket hides the section. Otherwise the validity is shown as from~to, so "08:00"
     * and "18:00" give "08:00~18:00", and a missing end appears as "null".
     */
    private void dealData2(PhBillDetailBean.ExitTickets exitTickets) {
        if (exitTickets == null) {
            llyRoot2.setVisibility(View.GONE);
        } else {
            llyRoot2.setVisibility(View.VISIBLE);
            tvExpireTime.setText(exitTickets.getEffectTimeFrom()+"~"+exitTickets.getEffectTimeTo());
            tvRemark.setText(exitTickets.getRemark());
            tvOutType.setText(exitTickets.getExitPermitType());
            tvOutAddress.setText(exitTickets.getName());
            tvOutTime.setText(exitTickets.getOutTime());
        }
    }

    /**
     * A null heavy-weighing record hides the section. Concatenating with "" turns the gross weight
     * into a String before it is displayed.
     */
    private void dealData3(PhBillDetailBean.HeavyMetering heavyMetering) {
        if (heavyMetering == null) {
            llyRoot3.setVisibility(View.GONE);
        } else {
            llyRoot3.setVisibility(View.VISIBLE);
            tv_grosS_WT.setText(heavyMetering.getGrosS_WT()+"");
            tv_heavY_CAR_MEASURE_TIME.setText(heavyMetering.getHeavY_CAR_MEASURE_TIME());
            tv_weighT_NO.setText(heavyMetering.getWeighT_NO());
            tv_heavY_CAR_MEASURE_PLACE_DESCR.setText(heavyMetering.getHeavY_CAR_MEASURE_PLACE_DESCR());
        }
    }
    /**
     * A null empty-car record hides the section. Net and tare weights are concatenated into text,
     * and this record's weighing number fills tv_empty_weighT_NO.
     */
    private void dealData4(PhBillDetailBean.EmptyCarMeasurement emptyCarMeasurement) {
        if (emptyCarMeasurement == null) {
            llyRoot4.setVisibility(View.GONE);
        } else {
            llyRoot4.setVisibility(View.VISIBLE);
            tv_neT_WT.setText(emptyCarMeasurement.getNeT_WT()+"");
            tv_tarE_WT.setText(emptyCarMeasurement.getTarE_WT()+"");
            tv_emptY_CAR_MEASURE_TIME.setText(emptyCarMeasurement.getEmptY_CAR_MEASURE_TIME());
            tv_empty_weighT_NO.setText(emptyCarMeasurement.getWeighT_NO());
            tv_emptY_CAR_MEASURE_PLACE_DESCR.setText(emptyCarMeasurement.getEmptY_CAR_MEASURE_PLACE_DESCR());
        }
    }

}
