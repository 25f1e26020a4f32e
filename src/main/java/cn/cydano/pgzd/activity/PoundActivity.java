/*
 * Shows an electronic weigh ticket for one bill in landscape. initView reads billId, type and
 * frequency from the launching intent, titles the screen from type and immediately posts those
 * values as JSON to the queuing service. On a successful reply the ticket fields are filled from
 * PoundDataBean; on failure only a toast is shown. type decides both the title and whether gross
 * and net weights appear.
 */
package cn.cydano.pgzd.activity;

import android.content.pm.ActivityInfo;
import android.widget.TextView;

import butterknife.BindView;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.model.BaseKcbBean;
import cn.cydano.pgzd.model.PoundDataBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.DateFormat;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import module.learn.common.base.BaseActivity;

/**
 * 电子磅单
 */
public class PoundActivity extends BaseActivity {
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_pound_no)
    TextView tvPoundNo;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_receive_company)
    TextView tvReceiveCompany;
    @BindView(R.id.tv_code_num)
    TextView tvCodeNum;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;
    @BindView(R.id.tv_self_weight)
    TextView tvSelfWeight;
    @BindView(R.id.tv_clean_weight)
    TextView tvCleanWeight;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * These three intent extras are read once in initView and sent unchanged as the request body.
     */
    private String billId;
    private String type;
    private String frequency;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pound;
    }

    @Override
    protected void initView() {
        billId = getIntent().getStringExtra("billId");
        type = getIntent().getStringExtra("type");
        frequency = getIntent().getStringExtra("frequency");
        // type must be present in the intent, since equals is called on it; "1" gives the
        // heavy-car title and any other value gives the empty-car title.
        if (type.equals("1")) {
            setMyTitle("重车磅单");
        } else {
            setMyTitle("空车磅单");
        }
        // Runs after the three fields are set, because getPoundData puts them into the request
        // map.
        getPoundData();
    }

    @Override
    protected void onResume() {
        // Only asks for landscape when the screen is not already landscape, so repeated resumes do
        // not request it again.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    public void getPoundData() {
        // Body example: billId "B1", type "1", frequency "2" becomes JSON with those keys plus
        // isAdmin "false", which is always sent as false here.
        Map<String, String> map = new HashMap<>();
        map.put("billId", billId);
        map.put("type", type);
        map.put("isAdmin", "false");
        map.put("frequency", frequency);
        SuperHttp.post("api/services/app/queuingSystems/GetElectronicByDriver")
                .baseUrl(Constants.phSystemUrl)
                .setJson(GsonUtil.gson().toJson(map))
                .request(new SimpleCallBack<BaseKcbBean<PoundDataBean>>() {
                    @Override
                    public void onSuccess(BaseKcbBean<PoundDataBean> response) {
                        // When the reply is not a success nothing on screen changes and no message
                        // is shown.
                        if (response.isSuccess()) {
                            PoundDataBean pound = response.getResult();
                            tvPoundNo.setText("磅单号:" + pound.getWeightNo());
                            tvSendCompany.setText(pound.getForwardingUnit());
                            tvGoodName.setText(pound.getMaterialName());
                            tvCodeNum.setText(pound.getEmptY_CAR_SERIAL_NUMBER());
                            tvReceiveCompany.setText(pound.getReceivingUnit());
                            // Gross and net weight only appear on a heavy-car ticket; for other
                            // types they are cleared, while tare weight below is shown for every
                            // type.
                            if (type.equals("1")) {
                                tvTotalWeight.setText(pound.getGrossWt() + "吨");
                                tvCleanWeight.setText(pound.getNetWt() + "吨");
                            } else {
                                tvTotalWeight.setText("");
                                tvCleanWeight.setText("");
                            }
                            tvCarNum.setText(pound.getCarNum());
                            tvSelfWeight.setText(pound.getTareWt() + "吨");
                            tvRemark.setText("备注：" + pound.getEmptY_CAR_REMARK());
                            // Weighing place and formatted weighing time share one line, separated
                            // by a single space.
                            tvCreateTime.setText(pound.getCarMeasurePlaceDescr() + " " + DateFormat.formatDate(pound.getCarMeasureTime()));
                        }

                    }

                    // A failure is shown; the screen stays as laid out.
                    @Override
                    public void onFail(int errCode, String errMsg) {
                        showToast(errMsg);
                    }
                });
    }
}
