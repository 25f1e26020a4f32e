/*
 * Lets the driver pick a start area, an end area and a switch value, then posts them as a new
 * route. Each address field opens a picker through onAddressPicker, which writes the readable name
 * into the visible TextView and the area id into its paired code TextView. The confirm button
 * checks that both names are set before addRouteLine sends the request. On success the screen
 * returns RESULT_OK, and the route list uses that to reload.
 */
package cn.cydano.pgzd.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.UsualRouteBean;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.widget.AddressPickTask;

import com.ralnenor.superhttp.utils.GsonUtil;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;

public class UsualRouteAddActivity extends BaseActivity {

    /**
     * The start and end TextViews show names to the user; the two Code TextViews hold the matching
     * area ids, which are sent as the Split params.
     */
    @BindView(R.id.routeAddEnd)
    TextView routeAddEnd;
    @BindView(R.id.routeAddStart)
    TextView routeAddStart;
    @BindView(R.id.routeAddEndCode)
    TextView routeAddEndCode;
    @BindView(R.id.routeAddStartCode)
    TextView routeAddStartCode;
    @BindView(R.id.routeAddFlag)
    SwitchButton routeAddFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_add;
    }

    @Override
    protected void initView() {
        setMyTitle("常跑路线");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_confirm_btn, R.id.routeAddStart, R.id.routeAddEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.routeAddEnd:
                onAddressPicker(routeAddEnd, this, routeAddEndCode);
                break;
            case R.id.routeAddStart:
                onAddressPicker(routeAddStart, this, routeAddStartCode);
                break;
            case R.id.tv_confirm_btn:
                // Only the visible names are checked; the same picker callback fills each code
                // field, so a name that is set comes with its id.
                if (TextUtils.isEmpty(routeAddStart.getText().toString())) {
                    showToast("请选择始发地");
                    return;
                }
                if (TextUtils.isEmpty(routeAddEnd.getText().toString())) {
                    showToast("请选择目的地");
                    return;
                }
                addRouteLine();
                break;
        }
    }

    /**
     * Runs an AddressPickTask with the province and county columns shown; the picked result is
     * written into textView and textCode.
     */
    private void onAddressPicker(TextView textView, Activity activity, TextView textCode) {
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.PinkerCallback() {
            // If the picker data fails to load, nothing is shown and both fields keep their old
            // values.
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Without a county the city is the most specific level: picking only a province
                // and a city gives "Province-City" as text and the city's area id. With a county
                // the text has three parts and the id is the county's.
                if (county == null) {
                    textView.setText(province.getAreaName() + "-" + city.getAreaName());
                    textCode.setText(city.getAreaId());
                } else {
                    textView.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                    textCode.setText(county.getAreaId());
                }
            }
        });
        task.execute("浙江", "杭州", "西湖区");
    }

    /**
     * Sends the driver id, the trimmed start and end names with their area ids, and the switch
     * value as "true" or "false", all as one JSON body.
     */
    private void addRouteLine() {
        showLoadingView();

        HashMap<String, String> params = new HashMap();
        params.put("driverId", AccountHelper.getUserId() + "");
        params.put("startingPoint", routeAddStart.getText().toString().trim());
        params.put("startingPointSplit", routeAddStartCode.getText().toString().trim());
        params.put("endPoint", routeAddEnd.getText().toString().trim());
        params.put("endPointSplit", routeAddEndCode.getText().toString().trim());
        params.put("back", routeAddFlag.isChecked() + "");

        HttpRequestProcess.getInstance().post(this, Constants.addDriverLineUrl, GsonUtil.gson().toJson(params), new CustomCallback<BaseBean<UsualRouteBean>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<UsualRouteBean> bean) {
                dismissLoadingView();
                // Success sets RESULT_OK before finish so that UsualRouteActivity reloads; a
                // refusal keeps the screen open and shows the server's message, so the driver can
                // retry.
                if (bean.isResult()) {
                    showToast("添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

}
