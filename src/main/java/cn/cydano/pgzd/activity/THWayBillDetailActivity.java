/*
 * Shows one waybill, fetched with the id passed in the launching intent, and fills fixed labels
 * and three inflated lists from the reply. initView stores the id and starts the request. The
 * success callback sets the status line and tip from the waybill state, then the delivery fields,
 * the optional out-stock list, the scheduling rows and the logistics timeline, and appends the
 * prompt lines to a shared builder. The right-menu click opens a bottom dialog showing that
 * builder's text, so it holds prompts only after a request has succeeded. The loading view is
 * shown before the request and dismissed in both callbacks.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.KcbWayBillDetail;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.DateFormat;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;

public class THWayBillDetailActivity extends BaseActivity {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lly_queue_info)
    LinearLayout llyQueueInfo;
    @BindView(R.id.lly_out_door_info)
    LinearLayout llyOutDoorInfo;
    /**
     * Receives one inflated row per out-stock record; it is emptied before each refill.
     */
    @BindView(R.id.lly_out_door_info_list)
    LinearLayout llyOutDoorInfoList;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_ware_house)
    TextView tvWareHouse;
    @BindView(R.id.tv_queue_num)
    TextView tvQueueNum;
    /**
     * Receives one inflated row per scheduling detail of the waybill.
     */
    @BindView(R.id.lly_scheduling_record)
    LinearLayout llySchedulingRecord;
    @BindView(R.id.tv_lading_num)
    TextView tvLadingNum;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_pickup_period)
    TextView tvPickupPeriod;
    @BindView(R.id.tv_queue_ware_house)
    TextView tvQueueWareHouse;
    @BindView(R.id.tv_loading_point)
    TextView tvLoadingPoint;
    /**
     * Receives one inflated timeline row per logistics entry, in the order the reply lists them.
     */
    @BindView(R.id.lly_logistics_information)
    LinearLayout llyLogisticsInformation;

    /**
     * Waybill id from the "billId" intent extra, sent as the "id" request parameter; null when the
     * extra is absent.
     */
    private String mId;
    /**
     * Reused for every list row; it is set in initView before the request starts, so it is ready
     * when the callback inflates rows.
     */
    LayoutInflater inflater;

    @Override
    protected void initView() {
        mId = getIntent().getStringExtra("billId");
        // Placeholder title; a successful reply replaces it with the waybill code.
        setMyTitle("运单详情");
        inflater = getLayoutInflater();
        getWayBillDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_bill_detail;
    }

    @OnClick(R.id.tv_right_menu)
    public void onViewClicked(View view) {
        // Only tv_right_menu is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_right_menu:
                clickDialogShowAccent();
                break;
        }
    }

    /**
     * Prompt lines from the reply, each followed by a newline, read when the bottom dialog opens;
     * each successful request appends to it.
     */
    private final StringBuilder stringBuilder = new StringBuilder();

    private void clickDialogShowAccent() {
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_way_attent);
        window.setGravity(Gravity.BOTTOM);
        // A transparent decor background, zero padding and the MATCH_PARENT width below, with
        // bottom gravity, make the custom layout a full-width sheet at the screen's bottom edge.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are changed and then written back with setAttributes, so the new size
        // takes effect.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        TextView tvContext = window.findViewById(R.id.tv_content);
        // Empty when no request has succeeded yet.
        tvContext.setText(stringBuilder.toString());
        TextView tvBottomCancle = window.findViewById(R.id.tv_bottom_cancle);
        tvBottomCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes the screen, and the item is still passed to super, whose result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getWayBillDetail() {
        showLoadingView();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        // Path relative to Constants.thSystemUrl; the reply is parsed as
        // BaseKcbBean<KcbWayBillDetail>.
        SuperHttp.post("api/KCBWaybillInfo/GetWaybillDetailByCode")
                .baseUrl(Constants.thSystemUrl)
                .addParams(params)
                .request(new SimpleCallBack<BaseKcbBean<KcbWayBillDetail>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<KcbWayBillDetail> result) {
                        // Dismissed first, so the loading view hides even when the result is null.
                        dismissLoadingView();
                        KcbWayBillDetail data = result.getResult();
                        // A null result leaves every view as laid out and the title as the
                        // placeholder.
                        if (data != null) {
                            setMyTitle("运单编号" + data.getWaybillCode());
                            // States -1 and 0 to 6 each set a status label, and only states 1 to 5
                            // can set a non-empty tip; any other value leaves status and tip
                            // untouched.
                            if (data.getWaybillState() == 0) {
                                tvStatus.setText("未进厂");
                            } else if (data.getWaybillState() == 1) {
                                tvStatus.setText("待排队");
                                tvTips.setText("进入厂区后请到库区业务室扫码排队！");
                            } else if (data.getWaybillState() == 2) {
                                tvStatus.setText("排队中");
                                if (data.getQueueInfo() != null) {
                                    // For example, a queue number of 3 puts "3" in the tip,
                                    // followed by the queue info's loading point string; without
                                    // queue info the tip is blanked.
                                    tvTips.setText("前方还有" + data.getQueueNum() + "人！允许装车时可从" + data.getQueueInfo().getLoadingPointString() + "驶入！");
                                } else {
                                    tvTips.setText("");
                                }

                            } else if (data.getWaybillState() == 3) {
                                tvStatus.setText("允许装车");
                                if (data.getQueueInfo() != null) {
                                    tvTips.setText("请从" + data.getQueueInfo().getLoadingPointString() + "驶入区库准备装车");
                                    if (data.getWaybillState() >= 3) {
                                        // The queue panel is made visible only in state 3 with
                                        // queue info; other states leave its visibility as the
                                        // layout sets it.
                                        llyQueueInfo.setVisibility(View.VISIBLE);
                                        // Warehouse code 10 gives one label, and any other value,
                                        // 0 included, gives the other; the same rule is used for
                                        // the delivery warehouse below.
                                        if (data.getQueueInfo().getWareHouse() == 10) {
                                            tvQueueWareHouse.setText("厂区库");
                                        } else {
                                            tvQueueWareHouse.setText("生铁库");
                                        }
                                        tvQueueNum.setText(data.getQueueInfo().getNumberStr());
                                        tvLoadingPoint.setText(data.getQueueInfo().getLoadingPointString());
                                    } else {
                                        llyQueueInfo.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvTips.setText("");
                                }
                            } else if (data.getWaybillState() == 4) {
                                tvStatus.setText("正在装车");
                                tvTips.setText("请听从库区指挥有序装车");
                            } else if (data.getWaybillState() == 5) {
                                tvStatus.setText("已出门");
                                // Only shipping type 2 gets the confirm-arrival tip.
                                if (data.getDeliveryInfo().getShippingType() == 2) {
                                    tvTips.setText("到达目的地后请操作确认送达");
                                } else {
                                    tvTips.setText("");
                                }
                            } else if (data.getWaybillState() == 6) {
                                tvStatus.setText("已送达");
                                tvTips.setText("");
                            } else if (data.getWaybillState() == -1) {
                                tvStatus.setText("已删除");
                                tvTips.setText("");
                            }

                            // The delivery fields are filled the same way for every state.
                            tvCompanyName.setText(data.getDeliveryInfo().getCreateName());
                            if (data.getDeliveryInfo().getWareHouse() == 10) {
                                tvWareHouse.setText("厂区库");
                            } else {
                                tvWareHouse.setText("生铁库");
                            }
                            tvLadingNum.setText(data.getDeliveryInfo().getBillCode());
                            tvCarNum.setText(data.getDeliveryInfo().getCarNum());
                            // For example, an estimated amount of 30 shows as "30" followed by the
                            // ton unit.
                            tvWeight.setText(data.getDeliveryInfo().getEstimatedNum() + "吨");
                            // Both dates go through DateFormat.formatDate and are joined by a "to"
                            // separator.
                            tvPickupPeriod.setText(DateFormat.formatDate(data.getDeliveryInfo().getStartDate()) + "至" +
                                    DateFormat.formatDate(data.getDeliveryInfo().getEndDate()));
                            // The out-stock panel shows only for a non-null, non-empty list;
                            // otherwise it is hidden.
                            if (data.getOutStackInfo() != null && data.getOutStackInfo().size() > 0) {
                                llyOutDoorInfo.setVisibility(View.VISIBLE);
                                // Cleared before refilling, so a repeated success does not
                                // duplicate rows.
                                llyOutDoorInfoList.removeAllViews();
                                for (KcbWayBillDetail.OutStackInfo outStackInfo : data.getOutStackInfo()) {
                                    // With a null parent, the row root's layout_ attributes are
                                    // not applied, and addView gives the row the container's
                                    // default layout params.
                                    LinearLayout outDoor = (LinearLayout) inflater.inflate(R.layout.item_recycler_way_door,
                                            null);
                                    TextView tvCodeNum = outDoor.findViewById(R.id.tv_code_num);
                                    TextView tvContractNo = outDoor.findViewById(R.id.tv_contract_no);
                                    TextView tvNumber = outDoor.findViewById(R.id.tv_number);
                                    // This local shadows the tvWeight field, so the setText below
                                    // writes the row's weight, not the header weight.
                                    TextView tvWeight = outDoor.findViewById(R.id.tv_weight);
                                    tvCodeNum.setText(outStackInfo.getWaybillProductCode());
                                    tvContractNo.setText(outStackInfo.getContractItemCode());
                                    tvNumber.setText(outStackInfo.getNumberTotal() + "件");
                                    tvWeight.setText(outStackInfo.getWeightTotal() + "吨");
                                    TextView tvLookDetail = outDoor.findViewById(R.id.tv_look_detail);
                                    tvLookDetail.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The detail screen receives the record id as a string
                                            // extra named "id"; each listener captures its own
                                            // loop record.
                                            startActivity(new Intent(THWayBillDetailActivity.this,
                                                    OutDoorDetailActivity.class).putExtra("id", outStackInfo.getId() + ""));
                                        }
                                    });
                                    llyOutDoorInfoList.addView(outDoor);
                                }
                            } else {
                                llyOutDoorInfo.setVisibility(View.GONE);
                            }
                            // Scheduling rows are rebuilt from scratch on each success.
                            llySchedulingRecord.removeAllViews();
                            for (KcbWayBillDetail.WaybillDetails waybillDetails : data.getWaybillDetails()) {
                                LinearLayout itemSchedulingRecord = (LinearLayout) inflater.inflate(R.layout.item_scheduling_record,
                                        null);
                                TextView tvOrderNum = itemSchedulingRecord.findViewById(R.id.tv_order_num);
                                TextView tvProductInfo = itemSchedulingRecord.findViewById(R.id.tv_product_info);
                                TextView tvProductWeight = itemSchedulingRecord.findViewById(R.id.tv_product_weight);
                                tvOrderNum.setText(waybillDetails.getContractItemCode());
                                // Joined with asterisks, so name A, sign B and spec C show as
                                // "A*B*C".
                                tvProductInfo.setText(waybillDetails.getProductName() + "*" + waybillDetails.getShopSign() + "*" + waybillDetails.getSpec());
                                // The weight is shown as the bare number, with no unit appended,
                                // unlike the header weight.
                                tvProductWeight.setText(String.valueOf(waybillDetails.getWeight()));
                                llySchedulingRecord.addView(itemSchedulingRecord);
                            }
                            llyLogisticsInformation.removeAllViews();
                            // index counts from 1 and is incremented before the check, so only the
                            // first timeline entry matches index == 1.
                            int index = 0;
                            for (KcbWayBillDetail.Logisticsinfo logisticsinfo : data.getLogisticsinfo()) {
                                index++;
                                LinearLayout logisticsInfo = (LinearLayout) inflater.inflate(R.layout.item_recycler_way_stream,
                                        null);
                                TextView itemStreamTime = logisticsInfo.findViewById(R.id.itemStreamTime);
                                TextView itemStreamInfo = logisticsInfo.findViewById(R.id.itemStreamInfo);
                                ImageView streamIv = logisticsInfo.findViewById(R.id.itemStreamIv);
                                itemStreamTime.setText(logisticsinfo.getTimeVal());
                                itemStreamInfo.setText(logisticsinfo.getMsg());
                                // the first entry is highlighted
                                if (index == 1) {
                                    streamIv.setImageResource(R.mipmap.ic_way_time);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(THWayBillDetailActivity.this, R.color.color_Primary));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(THWayBillDetailActivity.this, R.color.color_Primary));
                                } else {
                                    // Later entries get the plain icon and the bg_text3 color.
                                    streamIv.setImageResource(R.mipmap.bg_wuliu_tip);
                                    itemStreamTime.setTextColor(ContextCompat.getColor(THWayBillDetailActivity.this, R.color.bg_text3));
                                    itemStreamInfo.setTextColor(ContextCompat.getColor(THWayBillDetailActivity.this, R.color.bg_text3));
                                }
                                llyLogisticsInformation.addView(logisticsInfo);
                            }
                            // For example, prompts "a" and "b" add "a\nb\n" to the builder.
                            for (String msg : data.getPrompt()) {
                                stringBuilder.append(msg + "\n");
                            }

                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // On failure only the loading view hides, and the views stay as they were
                        // laid out.
                        dismissLoadingView();
                    }
                });
    }
}
