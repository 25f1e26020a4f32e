/*
 * Shows one waybill's details on a single screen, fetched from the server. initView reads the
 * "billId" intent extra into a field and starts getPHOrderDetailData. That method posts {"id":
 * billId} as JSON to the waybill endpoint under Constants.phSystemUrl. On success the callback
 * fills the header rows and rebuilds the logistics log list, then passes each optional sub-record
 * to one of dealData2 through dealData8. Each of those hides its section when the record is null
 * and otherwise shows and fills it; on failure the server message is toasted.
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
import cn.cydano.pgzd.utils.DateFormat;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;

public class PhGongBillDetailActivity extends BaseActivity {
    /**
     * Set only in initView from the "billId" intent extra and read by getPHOrderDetailData as the
     * request's "id" value. If the extra is missing it stays null, and the body then holds
     * whatever GsonUtil's Gson writes for a null map value.
     */
    private String billId;
    /**
     * Header views that are filled directly in onSuccess, with no per-section null check on the
     * result's sub-objects.
     */
    @BindView(R.id.tv_detail_sampling_point)
    TextView tvDetailSamplingPoint;
    @BindView(R.id.rly_supplier)
    RelativeLayout rlySupplier;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_supplier_time)
    TextView tvSupplierTime;
    @BindView(R.id.lly_logistics_information)
    LinearLayout llyLogisticsInformation;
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

    /**
     * Views of section 2; llyRoot2 is the container dealData2 shows or hides, and the TextViews
     * below it are written only when it is shown.
     */
    @BindView(R.id.lly_root_2)
    LinearLayout llyRoot2;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_out_type)
    TextView tvOutType;
    @BindView(R.id.tv_out_address)
    TextView tvOutAddress;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lly_root_3)
    LinearLayout llyRoot3;
    /**
     * Views of section 3, written by dealData3; sections 4 to 8 below follow the same pattern,
     * each led by its llyRoot container.
     */
    @BindView(R.id.grosS_WT)
    TextView grosS_WT;
    @BindView(R.id.heavY_CAR_MEASURE_TIME)
    TextView heavY_CAR_MEASURE_TIME;
    @BindView(R.id.weighT_NO)
    TextView weighT_NO;
    @BindView(R.id.heavY_CAR_MEASURE_PLACE_DESCR)
    TextView heavY_CAR_MEASURE_PLACE_DESCR;
    @BindView(R.id.lly_root_4)
    LinearLayout llyRoot4;
    @BindView(R.id.samplinG_REGISTRATION_DATE)
    TextView samplinG_REGISTRATION_DATE;
    @BindView(R.id.samplinG_PLACE)
    TextView samplinG_PLACE;
    @BindView(R.id.lly_root_5)
    LinearLayout llyRoot5;
    @BindView(R.id.unloaD_CAR_PLACE_DESCR)
    TextView unloaD_CAR_PLACE_DESCR;
    @BindView(R.id.facT_UNLOAD_CAR_TIME)
    TextView facT_UNLOAD_CAR_TIME;
    @BindView(R.id.lly_root_6)
    LinearLayout llyRoot6;
    @BindView(R.id.neT_WT)
    TextView neT_WT;
    @BindView(R.id.tarE_WT)
    TextView tarE_WT;
    @BindView(R.id.emptY_CAR_MEASURE_TIME)
    TextView emptY_CAR_MEASURE_TIME;
    @BindView(R.id.empty_weighT_NO)
    TextView empty_weighT_NO;
    @BindView(R.id.emptY_CAR_MEASURE_PLACE_DESCR)
    TextView emptY_CAR_MEASURE_PLACE_DESCR;
    @BindView(R.id.lly_root_7)
    LinearLayout llyRoot7;
    /**
     * The "_2" views repeat the section 3 and section 6 layouts for the second weighing pass, so
     * dealData7 and dealData8 can reuse the same field shapes without overwriting the first pass.
     */
    @BindView(R.id.grosS_WT_2)
    TextView grosS_WT_2;
    @BindView(R.id.heavY_CAR_MEASURE_TIME_2)
    TextView heavY_CAR_MEASURE_TIME_2;
    @BindView(R.id.weighT_NO_2)
    TextView weighT_NO_2;
    @BindView(R.id.heavY_CAR_MEASURE_PLACE_DESCR_2)
    TextView heavY_CAR_MEASURE_PLACE_DESCR_2;
    @BindView(R.id.lly_root_8)
    LinearLayout llyRoot8;
    @BindView(R.id.neT_WT_2)
    TextView neT_WT_2;
    @BindView(R.id.tarE_WT_2)
    TextView tarE_WT_2;
    @BindView(R.id.emptY_CAR_MEASURE_TIME_2)
    TextView emptY_CAR_MEASURE_TIME_2;
    @BindView(R.id.empty_weighT_NO_2)
    TextView empty_weighT_NO_2;
    @BindView(R.id.emptY_CAR_MEASURE_PLACE_DESCR_2)
    TextView emptY_CAR_MEASURE_PLACE_DESCR_2;

    /**
     * billId must be read before getPHOrderDetailData runs, because the request map is built from
     * it. The placeholder title set here stays only until a successful response replaces it with
     * the bill code.
     */
    @Override
    protected void initView() {
        billId = getIntent().getStringExtra("billId");
        setMyTitle("运单详情");
        getPHOrderDetailData();
    }

    /**
     * 获取运单详情数据
     */
    public void getPHOrderDetailData() {
        // Shown before the request and dismissed at the start of both onSuccess and onFail, so the
        // spinner clears whichever way the call ends.
        showLoadingView();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", billId);
        // The path is relative and resolved against Constants.phSystemUrl; the id map is sent as a
        // JSON body, not as form fields.
        SuperHttp.post("api/services/app/queuingSystems/GetForExportWaybillById")
                .baseUrl(Constants.phSystemUrl)
                .setJson(GsonUtil.gson().toJson(map))
                .request(new SimpleCallBack<BaseKcbBean<PhBillDetailBean>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<PhBillDetailBean> billDetailDto) {
                        dismissLoadingView();
                        // When the response has no result, only the loading view is dismissed: the
                        // title keeps its placeholder and every view keeps its layout defaults.
                        PhBillDetailBean result = billDetailDto.getResult();
                        if (result != null) {
                            // String concatenation turns a null bill code into the text "null"
                            // after the prefix.
                            setMyTitle("运单编号" + result.getForBillCode());
                            //运单状态名称
                            tvDetailSamplingPoint.setText(result.getBillStateName());
                            //入厂日期(供应时间)
                            if (result.getMeasurementType() == 3 && result.getPlanDate() != null) {
                                rlySupplier.setVisibility(View.VISIBLE);
                                tvSupplierName.setText(result.getSupplierName());
                                tvSupplierTime.setText("供应时间" + DateFormat.formatDate(result.getPlanDate()));
                            } else {
                                rlySupplier.setVisibility(View.GONE);
                            }
                            //发货单位
                            tvSendCompany.setText(result.getForwardingUnit());
                            //接收单位
                            tvReceiveCompany.setText(result.getReceivingUnit());
                            //采购合同
                            tvContractNo.setText(result.getMtrlOrderNo());
                            //计量类型
                            tvMeasurementCategory.setText(result.getMeasurementTypeName());
                            //物料名称
                            tvMaterialName.setText(result.getMaterialName());
                            //车牌号
                            tvCarNum.setText(result.getCarNum());
                            //车辆车轴 （1=一轴，2=二轴，3=三轴，4=四轴，5=五轴，6=六轴）
                            if (result.getMotorcycleType() == 1) {
                                tvMotorcycleType.setText("一轴");
                            } else if (result.getMotorcycleType() == 2) {
                                tvMotorcycleType.setText("二轴");
                            } else if (result.getMotorcycleType() == 3) {
                                tvMotorcycleType.setText("三轴");
                            } else if (result.getMotorcycleType() == 4) {
                                tvMotorcycleType.setText("四轴");
                            } else if (result.getMotorcycleType() == 5) {
                                tvMotorcycleType.setText("五轴");
                            } else if (result.getMotorcycleType() == 6) {
                                tvMotorcycleType.setText("六轴");
                            } else {
                                tvMotorcycleType.setText("");
                            }
                            //备注
                            tvMark.setText(result.getRemark());

                            //物流消息列表
                            llyLogisticsInformation.removeAllViews();
                            // index starts at 0 and is incremented before use, so the first log
                            // entry in server order gets index 1. That entry is drawn with the
                            // time icon and the primary color, and every later entry uses the tip
                            // icon and the grey text color. An empty log list leaves the container
                            // empty.
                            int index = 0;
                            for (PhBillDetailBean.WaybillLog waylog : result.getWaybillLog()) {
                                index++;
                                // Inflated with a null parent, so the item root's XML layout_
                                // attributes are not applied. addView then gives the item the
                                // container's default LayoutParams.
                                LinearLayout itemView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_recycler_way_stream, null);
                                TextView itemStreamTime = itemView.findViewById(R.id.itemStreamTime);
                                TextView itemStreamInfo = itemView.findViewById(R.id.itemStreamInfo);
                                ImageView itemStreamIv = itemView.findViewById(R.id.itemStreamIv);
                                itemStreamTime.setText(DateFormat.formatDate(waylog.getCreateDate()));
                                itemStreamInfo.setText(waylog.getContent());
                                if (index == 1) {
                                    itemStreamIv.setImageResource(R.mipmap.ic_way_time);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(PhGongBillDetailActivity.this, R.color.color_Primary));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(PhGongBillDetailActivity.this, R.color.color_Primary));
                                } else {
                                    itemStreamIv.setImageResource(R.mipmap.bg_wuliu_tip);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(PhGongBillDetailActivity.this, R.color.bg_text3));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(PhGongBillDetailActivity.this, R.color.bg_text3));
                                }
                                llyLogisticsInformation.addView(itemView);
                            }

                            //出门证
                            dealData2(result.getExitTickets());
                            //重车计量
                            dealData3(result.getHeavyMetering());
                            //采样
                            dealData4(result.getSamling());
                            //卸车
                            dealData5(result.getUnloading());
                            //空车计量
                            dealData6(result.getEmptyCarMeasurement());
                            //2次重车计量
                            dealData7(result.getTwoHeavyMetering());
                            //二次空车计量
                            dealData8(result.getTwoEmptyCarMeasurement());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the message is shown. The views keep whatever they displayed
                        // before, which on a first load is the layout defaults.
                        dismissLoadingView();
                        showToast(msg);
                    }
                });
    }

    /**
     * 处理2-出门证数据
     */
    private void dealData2(PhBillDetailBean.ExitTickets exitTickets) {
        // A null ticket hides the whole exit-ticket block rather than showing empty rows.
        if (exitTickets == null) {
            llyRoot2.setVisibility(View.GONE);
        } else {
            llyRoot2.setVisibility(View.VISIBLE);
            // Formats both ends of the validity window and joins them with "~", giving "from~to"
            // in DateFormat's output form.
            tvExpireTime.setText(DateFormat.formatDate(exitTickets.getEffectTimeFrom()) + "~" + DateFormat.formatDate(exitTickets.getEffectTimeTo()));
            // The piece count gets the "件" unit suffix; for example 3 becomes "3件".
            tvCount.setText(exitTickets.getPieces() + "件");
            tvRemark.setText(exitTickets.getRemark());
            tvOutType.setText(exitTickets.getExitPermitType());
            tvOutAddress.setText(exitTickets.getName());
            tvOutTime.setText(DateFormat.formatDate(exitTickets.getOutTime()));
        }
    }

    /**
     * 处理3-重车计量数据
     */
    private void dealData3(PhBillDetailBean.HeavyMetering heavyMetering) {
        // Null means no loaded-vehicle weighing record, and the block is hidden.
        if (heavyMetering == null) {
            llyRoot3.setVisibility(View.GONE);
        } else {
            llyRoot3.setVisibility(View.VISIBLE);
            // The gross weight gets a "吨" suffix; for example 25.5 becomes "25.5吨". The following
            // + "" concatenations turn the weighbridge number and place into strings, and a null
            // value becomes the text "null".
            grosS_WT.setText(heavyMetering.getGrosS_WT() + "吨");
            heavY_CAR_MEASURE_TIME.setText(DateFormat.formatDate(heavyMetering.getHeavY_CAR_MEASURE_TIME()));
            weighT_NO.setText(heavyMetering.getWeighT_NO() + "");
            heavY_CAR_MEASURE_PLACE_DESCR.setText(heavyMetering.getHeavY_CAR_MEASURE_PLACE_DESCR() + "");
        }
    }

    /**
     * 处理4- 采样数据
     */
    private void dealData4(PhBillDetailBean.SamplingDto samlingDto) {
        // Sampling block: shown only when a sampling record exists.
        if (samlingDto == null) {
            llyRoot4.setVisibility(View.GONE);
        } else {
            llyRoot4.setVisibility(View.VISIBLE);
            samplinG_PLACE.setText(samlingDto.getSamplinG_PLACE());
            samplinG_REGISTRATION_DATE.setText(DateFormat.formatDate(samlingDto.getSamplinG_REGISTRATION_DATE()));
        }
    }

    /**
     * 处理5-卸车数据
     */
    private void dealData5(PhBillDetailBean.UnloadingDto unloadingDto) {
        // Unloading block: shown only when an unloading record exists.
        if (unloadingDto == null) {
            llyRoot5.setVisibility(View.GONE);
        } else {
            llyRoot5.setVisibility(View.VISIBLE);
            unloaD_CAR_PLACE_DESCR.setText(unloadingDto.getUnloaD_CAR_PLACE_DESCR());
            // The unload time goes through the same DateFormat.formatDate used for every other
            // time on this screen, so all dates read alike.
            facT_UNLOAD_CAR_TIME.setText(DateFormat.formatDate(unloadingDto.getFacT_UNLOAD_CAR_TIME()));

        }
    }

    /**
     * 处理6-空车计量数据
     */
    private void dealData6(PhBillDetailBean.EmptyCarMeasurement emptyCarMeasurement) {
        // Empty-vehicle weighing block. Its weighbridge views are prefixed "empty_" so they stay
        // separate from the loaded-vehicle ones in section 3.
        if (emptyCarMeasurement == null) {
            llyRoot6.setVisibility(View.GONE);
        } else {
            llyRoot6.setVisibility(View.VISIBLE);
            // Net and tare weights both get the "吨" suffix, in the same way as the gross weight in
            // dealData3.
            neT_WT.setText(emptyCarMeasurement.getNeT_WT() + "吨");
            tarE_WT.setText(emptyCarMeasurement.getTarE_WT() + "吨");
            emptY_CAR_MEASURE_TIME.setText(DateFormat.formatDate(emptyCarMeasurement.getEmptY_CAR_MEASURE_TIME()));
            empty_weighT_NO.setText(emptyCarMeasurement.getWeighT_NO() + "");
            emptY_CAR_MEASURE_PLACE_DESCR.setText(emptyCarMeasurement.getEmptY_CAR_MEASURE_PLACE_DESCR() + "");
        }
    }

    /**
     * 处理7-二次重车计量数据
     */
    private void dealData7(PhBillDetailBean.TwoHeavyMetering twoHeavyMetering) {
        // Same steps as dealData3, applied to the second weighing record and its "_2" views.
        if (twoHeavyMetering == null) {
            llyRoot7.setVisibility(View.GONE);
        } else {
            llyRoot7.setVisibility(View.VISIBLE);
            grosS_WT_2.setText(twoHeavyMetering.getGrosS_WT() + "吨");
            heavY_CAR_MEASURE_TIME_2.setText(DateFormat.formatDate(twoHeavyMetering.getHeavY_CAR_MEASURE_TIME()));
            weighT_NO_2.setText(twoHeavyMetering.getWeighT_NO() + "");
            heavY_CAR_MEASURE_PLACE_DESCR_2.setText(twoHeavyMetering.getHeavY_CAR_MEASURE_PLACE_DESCR() + "");
        }
    }

    /**
     * 处理8-二次空车计量数据
     */
    private void dealData8(PhBillDetailBean.TwoEmptyCarMeasurement twoEmptyCarMeasurement) {
        // Same steps as dealData6, applied to the second empty-vehicle record and its "_2" views.
        if (twoEmptyCarMeasurement == null) {
            llyRoot8.setVisibility(View.GONE);
        } else {
            llyRoot8.setVisibility(View.VISIBLE);
            neT_WT_2.setText(twoEmptyCarMeasurement.getNeT_WT() + "吨");
            tarE_WT_2.setText(twoEmptyCarMeasurement.getTarE_WT() + "吨");
            emptY_CAR_MEASURE_TIME_2.setText(DateFormat.formatDate(twoEmptyCarMeasurement.getEmptY_CAR_MEASURE_TIME()));
            empty_weighT_NO_2.setText(twoEmptyCarMeasurement.getWeighT_NO() + "");
            emptY_CAR_MEASURE_PLACE_DESCR_2.setText(twoEmptyCarMeasurement.getEmptY_CAR_MEASURE_PLACE_DESCR() + "");
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout returned here must contain every id named in the @BindView fields above,
        // because they all refer to views in this resource.
        return R.layout.activity_ph_gong_bill_detail;
    }
}
