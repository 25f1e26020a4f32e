/*
 * Shows the details of one loading task and lets the driver move it to the next step. initView
 * reads the task id from the launching intent and calls initIntentString, which posts it to
 * missionDetailUrl. The response callback fills the labels and picks the action buttons from the
 * state code. It caches the values that the click handlers later pass to GoodsLoadActivity, and it
 * places the start and end markers before starting an asynchronous truck route search.
 * onTruckRouteSearched clears the map and draws the first path returned. Buttons tapped before a
 * successful response find mFoodListDatas still null and only show a toast.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.BorrowFormBean;
import cn.cydano.pgzd.model.GoodsDetailListBean;
import cn.cydano.pgzd.model.MissionDetailBean;
import cn.cydano.pgzd.service.AMapUtil;
import cn.cydano.pgzd.service.MapUtil;
import cn.cydano.pgzd.service.TruckRouteOverlay;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.UtilsCallPhone;
import cn.cydano.pgzd.widget.ButtonProgressBar;
import cn.cydano.pgzd.widget.uppanel.SlidingUpPanelLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.google.gson.Gson;
import com.king.zxing.util.CodeUtils;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

/**
 * Of the map listeners implemented here, only the truck route callback does real work; the click
 * and info-window callbacks are empty or return defaults.
 */
public class MissionDetailActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnTruckRouteSearchListener {

    /**
     * Route endpoints start from these fixed coordinates. Each successful detail response replaces
     * them with the task's consignor and consignee points, or with (0,0) when any coordinate is
     * missing.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(30.272295, 120.135891);
    private LatLonPoint mEndPoint = new LatLonPoint(30.272295, 120.481288);
    /**
     * searchRouteResult sends a query only when it is given this route type.
     */
    private final int ROUTE_TYPE_TRUCK = 3;
    /**
     * Created in initView with this activity as its truck listener, so its results arrive in
     * onTruckRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * Holds the last route result that had at least one path. It is kept only while drawing.
     */
    private TruckRouteRestult mTruckRouteResult;
    private AMap aMap;

    /**
     * Payment-code button. It is visible only for state codes 3, 4 and 5 and opens the QR dialog.
     */
    @BindView(R.id.id_tv_money_code)
    TextView id_tv_money_code;
    //底部按钮
    @BindView(R.id.tv_confirm_dao)
    TextView tv_confirm_dao;
    /**
     * Load-confirmation button, shown for state codes 0, 1 and 8. After a short loader delay it
     * opens GoodsLoadActivity without an unloading value.
     */
    @BindView(R.id.tv_confirm_btn1)
    ButtonProgressBar tv_confirm_btn1;
    /**
     * Second confirmation button, shown for state codes 2 and 3. It passes mLoadingValue on to
     * GoodsLoadActivity.
     */
    @BindView(R.id.tv_confirm_btn2)
    ButtonProgressBar tv_confirm_btn2;
    /**
     * Shown instead of tv_confirm_btn2 once the state code is 4 or 5.
     */
    @BindView(R.id.tv_confirm_btn22)
    TextView tv_confirm_btn22;

    //上滑菜单
    @BindView(R.id.detail_state)
    TextView detail_state;
    @BindView(R.id.detail_money)
    TextView detail_money;
    @BindView(R.id.detail_date)
    TextView detail_date;
    @BindView(R.id.detail_goodInfo1)
    TextView detail_goodInfo1;
    @BindView(R.id.detail_orderNum)
    TextView detail_orderNum;
    @BindView(R.id.tv_total_weidgt)
    TextView tvTotalWeidgt;//调度吨位
    @BindView(R.id.tv_loading_value)
    TextView tvLoadingValue;//预装车吨位
    @BindView(R.id.tv_unloading_value)
    TextView tvUnloadingValue;//卸车吨位
    //货物
    @BindView(R.id.detail_goodName)
    TextView detail_goodName;
    @BindView(R.id.detail_carType)
    TextView detail_carType;
    @BindView(R.id.detail_carLong)
    TextView detail_carLong;
    @BindView(R.id.tv_loading_remark)
    TextView tvLoadingRemark;
    @BindView(R.id.tv_unloading_remark)
    TextView tvUnloadingRemark;

    /**
     * The SDK map view; it receives onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * from this activity's matching callbacks.
     */
    @BindView(R.id.map)
    MapView mapView;

    /**
     * onBackPressed collapses this panel before letting the activity close.
     */
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPaneLayout;
    /**
     * Rows for loading places, one per consignor entry; they are rebuilt on each response that has
     * consignors.
     */
    @BindView(R.id.lly_load_root)
    LinearLayout llyLoadRoot;
    @BindView(R.id.lly_un_load_root)
    LinearLayout llyUnLoadRoot;
    /**
     * Raw state code from the server, such as "0" or "8". It selects the button set and is
     * forwarded unchanged to GoodsLoadActivity.
     */
    private String orderStateAmount;
    private String driveId;
    private String mOrderNo;
    /**
     * Total weight as text, built by string concatenation so a null weight would become "null".
     */
    private String mScheduling;
    /**
     * Loading volume as text; a null value becomes the literal string "null", which the detail
     * callback checks for.
     */
    private String mLoadingValue;
    /**
     * Task id from the intent. It is sent as "loadingListId" when fetching, as "id" when executing
     * and as "orderId" to ExceptionActivity.
     */
    private String missionLid;
    /**
     * Consignor phone number. A consignor row tap overwrites it and clears receiveAddressTel, so a
     * later permission grant redials that consignor.
     */
    private String sendAddressTel;
    /**
     * Consignee phone number. When non-null, onRequestPermissionsResult dials it in preference to
     * sendAddressTel.
     */
    private String receiveAddressTel;
    private String vehicleLicenseNo;
    /**
     * Stays null until a detail response succeeds. Both confirmation buttons use that null as the
     * sign that details never loaded.
     */
    private ArrayList<BorrowFormBean> mFoodListDatas;
    /**
     * Region codes start empty so GoodsLoadActivity receives "" rather than null if a button is
     * used before any data arrives.
     */
    private String mSendRegionCode = "";
    private String mEndRegionCode = "";
    private List<MissionDetailBean.ConsignorInfoListBean> mLoadGoodInfo;
    private List<MissionDetailBean.ConsigneeInfoListBean> mUnLoadGoodInfo;
    private String waybillCode;
    /**
     * The whole detail payload as JSON. It is refreshed on every success callback, even when the
     * result flag is false, and forwarded to GoodsLoadActivity.
     */
    private String missionDetailBeanJson;
    /**
     * Path or URL of the uploaded code sheet. A null or empty value makes the picture button show
     * a toast instead of opening LookPicActivity.
     */
    private String mLoadingPic;
    /**
     * An ArrayList copy of the goods details, never null after a successful response, so it can be
     * handed to GoodsLoadActivity.
     */
    private ArrayList<GoodsDetailListBean> goodsDetailList;

    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout, which supplies every @BindView target above.
        return R.layout.activity_mission_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is a BaseActivity field; it is set to the application context, not to this
        // activity.
        mContext = getApplicationContext();
        // The map SDK needs the saved state forwarded to MapView.onCreate so the map can rebuild
        // itself.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Both onSaveInstanceState overloads forward the bundle to mapView so the map state is
        // saved whichever one the system calls.
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        // Must run before initIntentString because the detail request sends missionLid.
        missionLid = getIntent().getStringExtra("missionLid");
        setMyTitle("任务详情");
        // Starts the detail request. Everything the screen shows arrives later in its success
        // callback.
        initIntentString();
        // The map is fetched only once and reused by registerListener, the marker code and the
        // route callback.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        registerListener();
        // The detail callback calls searchRouteResult, which uses this RouteSearch, so it has to
        // exist before any response is handled.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * Asks the server to execute the task for the current member. On a positive result it reloads
     * the details so the state label and buttons follow the new state. It also broadcasts a
     * "signInSuccess" event carrying the returned data.
     */
    private void urlDataExecute() {
        showLoadingView();
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("memberId", "" + AccountHelper.getUserId());
        infoMap.put("id", missionLid);

        // The body is the id map turned into JSON; CustomCallback routes the reply to onFail or
        // success.
        HttpRequestProcess.getInstance().post(this, Constants.executeUrl, GsonUtil.gson().toJson(infoMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                dismissLoadingView();
            }

            @Override
            public void success(BaseBean<String> bean) {
                dismissLoadingView();
                // The server message is shown whether or not the result flag is set.
                showToast(bean.getMessage());
                if (bean.isResult()) {
                    // Re-fetching rebuilds the whole screen, including the place rows and map
                    // markers, from the updated state.
                    initIntentString();
                    EventBusUtils.sendEvent(new Event<>("signInSuccess", bean.getData()));
                }
            }
        });
    }

    /**
     * 获取任务详情数据
     */
    private void initIntentString() {
        // The loading view is dismissed in both callbacks, so a failed request does not leave the
        // spinner up.
        showLoadingView();
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("memberId", "" + AccountHelper.getUserId());
        infoMap.put("loadingListId", missionLid);
        HttpRequestProcess.getInstance().post(this, Constants.missionDetailUrl,
                GsonUtil.gson().toJson(infoMap), new CustomCallback<BaseBean<MissionDetailBean>>() {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<MissionDetailBean> bean) {
                        dismissLoadingView();
                        Gson gson = new Gson();
                        // Serialized before the result flag is checked, so the stored JSON
                        // reflects even an unsuccessful payload.
                        missionDetailBeanJson = gson.toJson(bean.getData());
                        if (bean.isResult()) {
                            // Codes 0 to 5 and 8 each set the label and buttons below. Any other
                            // code changes neither, leaving whatever the layout or a previous
                            // response set.
                            orderStateAmount = bean.getData().getState();
                            vehicleLicenseNo = bean.getData().getVehicleLicenceNo();
                            //状态判断
                            if ("0".equals(orderStateAmount)) {//已调度
                                detail_state.setText("已调度");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setVisibility(View.GONE);
                                tv_confirm_btn1.setClickable(true);
                                id_tv_money_code.setVisibility(View.GONE);
                                tv_confirm_btn22.setVisibility(View.GONE);
                            } else if ("1".equals(orderStateAmount) || "8".equals(orderStateAmount)) {//待装车
                                detail_state.setText("待装车");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setVisibility(View.GONE);
                                tv_confirm_btn1.setClickable(true);
                                id_tv_money_code.setVisibility(View.GONE);
                                tv_confirm_btn22.setVisibility(View.GONE);
                            } else if ("2".equals(orderStateAmount)) {//已装车
                                detail_state.setText("运输中");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.GONE);
                                tv_confirm_btn2.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setClickable(true);
                                id_tv_money_code.setVisibility(View.GONE);
                                tv_confirm_btn22.setVisibility(View.GONE);
                            } else if ("3".equals(orderStateAmount)) {//已到达
                                detail_state.setText("已到达");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.GONE);
                                tv_confirm_btn2.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setClickable(true);
                                tv_confirm_btn22.setVisibility(View.GONE);
                                id_tv_money_code.setVisibility(View.VISIBLE);
                            } else if ("4".equals(orderStateAmount)) {//已签收
                                detail_state.setText("已签收");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.GONE);
                                tv_confirm_btn2.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setClickable(false);
                                tv_confirm_dao.setClickable(false);
                                tv_confirm_dao.setBackgroundResource(R.drawable.shape_black_press);
                                tv_confirm_btn22.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setVisibility(View.GONE);
                                id_tv_money_code.setVisibility(View.VISIBLE);
                            } else if ("5".equals(orderStateAmount)) {//确认
                                detail_state.setText("已确认");
                                tv_confirm_dao.setVisibility(View.VISIBLE);
                                tv_confirm_btn1.setVisibility(View.GONE);
                                tv_confirm_btn2.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setClickable(false);
                                tv_confirm_dao.setClickable(false);
                                tv_confirm_dao.setBackgroundResource(R.drawable.shape_black_press);
                                tv_confirm_btn22.setVisibility(View.VISIBLE);
                                tv_confirm_btn2.setVisibility(View.GONE);
                                id_tv_money_code.setVisibility(View.VISIBLE);
                            }
                            //上滑菜单
                            detail_money.setText(Html.fromHtml("预计收入" + "<font color = '#4a97ff'>" + bean.getData().getDriverAmount() + "</font>" + "元"));
                            if (bean.getData().getDeliveryDate() != null) {
                                detail_date.setText("请" + bean.getData().getDeliveryDate() + "提货");
                                detail_date.setVisibility(View.VISIBLE);
                            } else {
                                detail_date.setVisibility(View.INVISIBLE);
                            }
                            // A weight of zero shows only the volume in m³, and a volume of zero
                            // shows only the weight in 吨; otherwise both are shown. When both are
                            // zero the first branch wins and shows a zero volume.
                            if (bean.getData().getTotalWeight() == 0) {
                                detail_goodInfo1.setText(bean.getData().getTotalVolume() + "m³");
                            } else if (bean.getData().getTotalVolume() == 0) {
                                detail_goodInfo1.setText(bean.getData().getTotalWeight() + "吨");
                            } else {
                                detail_goodInfo1.setText(bean.getData().getTotalWeight() + "吨 " + bean.getData().getTotalVolume() + "m³");
                            }

                            mEndRegionCode = bean.getData().getEndRegionCode();
                            mSendRegionCode = bean.getData().getSendRegionCode();
                            driveId = bean.getData().getDriverId();
                            mOrderNo = bean.getData().getOrderNum();
                            mLoadingPic = bean.getData().getCodeFileUpload();
                            mScheduling = bean.getData().getTotalWeight() + "";
                            // Concatenating a null loading volume yields the string "null", which
                            // is why the check below compares against that text as well as null.
                            mLoadingValue = bean.getData().getLoadingVolume() + "";
                            tvTotalWeidgt.setText(mScheduling + "吨");
                            if (mLoadingValue != null && !mLoadingValue.equals("null")) {
                                tvLoadingValue.setText(mLoadingValue + "吨");
                            }else {
                                tvLoadingValue.setText("0吨");
                            }
                            // A missing unloading volume is displayed as zero tons rather than the
                            // text "null".
                            if (bean.getData().getUnloadingVolume() != null) {
                                tvUnloadingValue.setText(bean.getData().getUnloadingVolume() + "吨");
                            }else {
                                tvUnloadingValue.setText("0吨");
                            }
                            detail_goodName.setText(bean.getData().getGoodsName());
                            detail_carType.setText(bean.getData().getVehicleType());
                            // A missing vehicle length shows an empty label instead of "null米".
                            detail_carLong.setText(bean.getData().getVehicleLen() == null ? "" : bean.getData().getVehicleLen() + "米");
                            // 处理装车/卸车备注
                            if (bean.getData().getLoadingRemark() == null) {
                                tvLoadingRemark.setVisibility(View.GONE);
                            } else {
                                tvLoadingRemark.setVisibility(View.VISIBLE);
                                tvLoadingRemark.setText("备注:" + bean.getData().getLoadingRemark());
                            }
                            if (bean.getData().getUnloadingRemark() == null) {
                                tvUnloadingRemark.setVisibility(View.GONE);
                            } else {
                                tvUnloadingRemark.setVisibility(View.VISIBLE);
                                tvUnloadingRemark.setText("备注:" + bean.getData().getUnloadingRemark());
                            }

                            // Prefixing "" turns a null order number into the text "null" rather
                            // than a null reference; that text is what ExceptionActivity receives
                            // as waybillCode.
                            waybillCode = "" + bean.getData().getOrderNum();
                            detail_orderNum.setText(bean.getData().getOrderNum() + "");
                            sendAddressTel = bean.getData().getSendAddressTel();
                            receiveAddressTel = bean.getData().getReceiveAddressTel();
                            //goods
                            mFoodListDatas = new ArrayList<>();
                            for (int i = 0; i < 1; i++) {
                                BorrowFormBean borrowForm = new BorrowFormBean();
                                borrowForm.setTotalWeight(bean.getData().getTotalWeight() + "");
                                borrowForm.setVolume(bean.getData().getVolume() + "");
                                borrowForm.setGoodsName(bean.getData().getGoodsName());
                                mFoodListDatas.add(borrowForm);
                            }
                            /*发送地址项*/
                            BigDecimal consignorLatitude = bean.getData().getConsignorLatitude();
                            BigDecimal consignorLongitude = bean.getData().getConsignorLongitude();
                            BigDecimal consigneeLatitude = bean.getData().getConsigneeLatitude();
                            BigDecimal consigneeLongitude = bean.getData().getConsigneeLongitude();
                            // All four coordinates must be present. Otherwise both points become
                            // (0,0), and markers and the route search still run with those points.
                            if (consignorLatitude != null && consignorLongitude != null && consigneeLatitude != null && consigneeLongitude != null) {
                                mStartPoint = new LatLonPoint(consignorLatitude.doubleValue(), consignorLongitude.doubleValue());
                                mEndPoint = new LatLonPoint(consigneeLatitude.doubleValue(), consigneeLongitude.doubleValue());
                            } else {
                                mStartPoint = new LatLonPoint(0d, 0d);
                                mEndPoint = new LatLonPoint(0d, 0d);
                            }
                            // These markers are placed before the search starts.
                            // onTruckRouteSearched calls aMap.clear when the answer arrives, which
                            // removes them again.
                            setfromandtoMarker();
                            // The value 3 is passed through unchanged as the truck query mode.
                            searchRouteResult(ROUTE_TYPE_TRUCK, 3);
                            /*货物相关信息*/
                            List<GoodsDetailListBean> goodsDetailList = bean.getData().getGoodsDetailList();
                            MissionDetailActivity.this.goodsDetailList = new ArrayList<>();// 传递到下一个界面，不能传List
                            // A null list from the server leaves the copy empty rather than null.
                            if (goodsDetailList != null){
                                for (GoodsDetailListBean goodsDetail : goodsDetailList) {
                                    MissionDetailActivity.this.goodsDetailList.add(goodsDetail);
                                }
                            }
                            /*发货信息*/
                            if (bean.getData().getConsignorInfoList() != null && bean.getData().getConsignorInfoList().size()>0){
                                mLoadGoodInfo = bean.getData().getConsignorInfoList();
                                llyLoadRoot.removeAllViews();
                                for (final MissionDetailBean.ConsignorInfoListBean consignorInfoListBean:mLoadGoodInfo){
                                    // One row view is inflated per consignor. Each row's listeners
                                    // capture its own entry through the final loop variable.
                                    LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_recycler_places, null);
                                    TextView tvPlace1= item.findViewById(R.id.detail_sender_place1);
                                    TextView tvPlace2= item.findViewById(R.id.detail_sender_place2);
                                    ImageView imgPlaceMap= item.findViewById(R.id.order_iv_map1);
                                    ImageView imgPlacePhone= item.findViewById(R.id.order_iv_call1);

                                    tvPlace1.setText(consignorInfoListBean.getSendRegionName());
                                    tvPlace2.setText(consignorInfoListBean.getSendAddress());

                                    imgPlaceMap.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The navigation dialog receives this row's own
                                            // coordinates and region name, not the task-level
                                            // start point.
                                            clickDialog(consignorInfoListBean.getLatitude(),consignorInfoListBean.getLongitude(),consignorInfoListBean.getSendRegionName());
                                        }
                                    });

                                    imgPlacePhone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Remembers this number for a later permission grant.
                                            // Clearing receiveAddressTel makes
                                            // onRequestPermissionsResult pick this consignor
                                            // instead of an earlier consignee.
                                            sendAddressTel = consignorInfoListBean.getDeliverTelPhone();
                                            receiveAddressTel = null;
                                            UtilsCallPhone.startCallPhone(consignorInfoListBean.getDeliverTelPhone(),MissionDetailActivity.this);
                                        }
                                    });
                                    llyLoadRoot.addView(item);
                                }
                            }
                            /*收货信息*/
                            if (bean.getData().getConsigneeInfoList() != null && bean.getData().getConsigneeInfoList().size()>0){
                                // Same rebuild rule as the loading rows, using the consignee
                                // layout.
                                mUnLoadGoodInfo = bean.getData().getConsigneeInfoList();
                                llyUnLoadRoot.removeAllViews();

                                for (final MissionDetailBean.ConsigneeInfoListBean consigneeInfoListBean:mUnLoadGoodInfo){
                                    LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_recycler_place2, null);
                                    TextView tvPlace1= item.findViewById(R.id.detail_sender_place1);
                                    TextView tvPlace2= item.findViewById(R.id.detail_sender_place2);
                                    ImageView imgPlaceMap= item.findViewById(R.id.order_iv_map1);
                                    ImageView imgPlacePhone= item.findViewById(R.id.order_iv_call1);

                                    tvPlace1.setText(consigneeInfoListBean.getReceiverRegionName());
                                    tvPlace2.setText(consigneeInfoListBean.getReceiverAddress());

                                    imgPlaceMap.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            clickDialog(consigneeInfoListBean.getLatitude(),consigneeInfoListBean.getLongitude(),consigneeInfoListBean.getReceiverRegionName());
                                        }
                                    });

                                    imgPlacePhone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Only receiveAddressTel is set here, and
                                            // onRequestPermissionsResult prefers it over
                                            // sendAddressTel.
                                            receiveAddressTel = consigneeInfoListBean.getReceiverTelPhone();
                                            UtilsCallPhone.startCallPhone(consigneeInfoListBean.getReceiverTelPhone(),MissionDetailActivity.this);
                                        }
                                    });

                                    llyUnLoadRoot.addView(item);
                                }

                            }

                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With the panel expanded or anchored, Back only collapses it; a second press with the
        // panel collapsed closes the activity.
        if (slidingUpPaneLayout != null && (slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingUpPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 在地图上添加marker
     */
    private void setfromandtoMarker() {
        // Start and end markers use separate mipmap icons and are positioned from the current
        // mStartPoint and mEndPoint.
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_order_shi)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_order_zhong)));
    }

    /**
     * Butterknife routes clicks on all six listed view ids to this one handler.
     */
    @OnClick({R.id.tv_confirm_dao, R.id.tv_confirm_btn1, R.id.tv_confirm_btn2, R.id.menu_right,
            R.id.id_tv_money_code, R.id.rly_look_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Execute sends the request immediately; its result reloads the details.
            case R.id.tv_confirm_dao://执行
                urlDataExecute();
                break;
            case R.id.tv_confirm_btn1://确认装车
                // The loader animation runs for 500 ms before the handler checks the data and
                // navigates.
                tv_confirm_btn1.startLoader();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_confirm_btn1.stopLoader();
                        // A null list means no detail response has succeeded yet, so there is
                        // nothing to pass on.
                        if (mFoodListDatas == null) {
                            showToast("信息获取失败");
                            return;
                        }
                        String orderName = "";
                        if (mLoadGoodInfo != null && mLoadGoodInfo.size() > 0) {
                            orderName = mLoadGoodInfo.get(0).getSendRegionName();
                        }
                        // For loading, null takes the place of the loading value and the first
                        // consignor region is used as the place name. The detail screen finishes
                        // after launching.
                        GoodsLoadActivity.jumpGoodsLoadActivity(MissionDetailActivity.this, mSendRegionCode,
                                mEndRegionCode, driveId, mOrderNo, orderStateAmount, missionLid, mScheduling, null,
                                mFoodListDatas, orderName, missionDetailBeanJson,goodsDetailList);
                        finish();
                    }
                }, 500);
                break;
            case R.id.tv_confirm_btn2:
                tv_confirm_btn2.startLoader();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_confirm_btn2.stopLoader();
                        if (mFoodListDatas == null) {
                            showToast("信息获取失败");
                            return;
                        }
                        String orderName = "";
                        // For unloading, the first consignee region names the place, and the
                        // cached loading value is forwarded.
                        if (mUnLoadGoodInfo != null && mUnLoadGoodInfo.size() > 0) {
                            orderName = mUnLoadGoodInfo.get(0).getReceiverRegionName();
                        }
                        GoodsLoadActivity.jumpGoodsLoadActivity(MissionDetailActivity.this, mSendRegionCode,
                                mEndRegionCode, driveId, mOrderNo, orderStateAmount, missionLid,
                                mScheduling, mLoadingValue, mFoodListDatas, orderName, missionDetailBeanJson,goodsDetailList);
                        finish();
                    }
                }, 500);
                break;
            case R.id.menu_right:
                // Opens the exception screen for this task, identified by missionLid and the
                // waybill code text.
                Intent intent = new Intent(this, ExceptionActivity.class);
                intent.putExtra("orderId", missionLid);
                intent.putExtra("waybillCode", waybillCode);
                startActivity(intent);
                break;
            case R.id.id_tv_money_code://付款
                // The dialog always receives the fixed amount string "3000".
                refreshMoneyCodeDialog("3000");
                break;
            case R.id.rly_look_pic:// 查看图片
                // Both null and empty picture paths count as no code sheet.
                if (mLoadingPic == null || mLoadingPic.equals("")) {
                    showToast("暂无码单");
                    return;
                }
                startActivity(new Intent(this, LookPicActivity.class).putExtra("loadingPic", mLoadingPic));
                break;
        }
    }

    /**
     * 申请付款码
     */
    private void refreshMoneyCodeDialog(String money) {
        // show() runs first so the dialog has already installed its own content; setContentView
        // afterwards replaces it with the custom layout.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_money_code);
        window.setGravity(Gravity.CENTER);

        TextView tvName = window.findViewById(R.id.id_tv_name);
        ImageView imageViewCode = window.findViewById(R.id.id_iv_code);
        ImageView imgClose = window.findViewById(R.id.id_iv_close);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });

        // The payload text is the amount wrapped as shown, so "3000" encodes as  {money:"3000"}
        // with a leading space. It is drawn as a 400-pixel black code with the login logo in the
        // centre.
        imageViewCode.setImageBitmap(CodeUtils.createQRCode(" {money:\"" + money + "\"}", 400,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_login_logo), Color.BLACK));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On grant it dials the number of the last call tap: the receiver's after an unloading tap,
        // else the consignor's. An empty grantResults array means the request was interrupted.
        // That case is treated as a refusal.
        if (requestCode == UtilsCallPhone.REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意拨打电话授权
                UtilsCallPhone.startCallPhone(receiveAddressTel != null ? receiveAddressTel : sendAddressTel, this);
            } else {
                showToast("授权失败");
            }
        }
    }

    /**
     * Reuses the camera-picker dialog layout and relabels its three buttons as map-app choices.
     * dlat and dlon give the destination as latitude then longitude; a place without them gets a
     * toast instead.
     */
    private void clickDialog(final BigDecimal dlat, final BigDecimal dlon, final String dname) {
        if (dlat == null || dlon == null) {
            showToast("未获取到地址");
            return;
        }
        // The dialog is shown before its window is customised, for the same reason as in
        // refreshMoneyCodeDialog.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_bottom_camera);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);

        // A white decor with zero padding, plus the match-parent width set below, lets the sheet
        // span the full screen width at the bottom.
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.WHITE);
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView cameraTakePhoto, openAlbum, cancel;
        cameraTakePhoto = window.findViewById(R.id.open_from_camera);
        openAlbum = window.findViewById(R.id.open_album);
        cancel = window.findViewById(R.id.open_cancel);

        // The first two buttons launch the navigation apps checked through MapUtil; the third only
        // closes the dialog.
        cameraTakePhoto.setText("百度地图");
        openAlbum.setText("高德地图");
        cancel.setText("取消");

        cameraTakePhoto.setOnClickListener(new View.OnClickListener() {//使用百度导航
            @Override
            public void onClick(View v) {
                // The dialog closes before the app check, so a missing app leaves only the toast.
                builder.cancel();
                if (MapUtil.isBaiduMapInstalled()) {
                    // Only the destination is supplied; the start is passed as zero coordinates
                    // with a null name.
                    MapUtil.openBaiDuNavi(MissionDetailActivity.this, 0.0, 0.0, null, dlat.doubleValue(), dlon.doubleValue(), dname);
                } else {
                    showToast("尚未安装百度地图");
                }
            }
        });
        openAlbum.setOnClickListener(new View.OnClickListener() {//使用高德导航
            @Override
            public void onClick(View v) {
                builder.cancel();
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(MissionDetailActivity.this, 0.0, 0.0, null, dlat.doubleValue (), dlon.doubleValue(), dname);
                } else {
                    showToast("尚未安装高德地图");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView is checked for null before its own onDestroy is forwarded.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Requires aMap to be set already, which initView does just before calling this.
     */
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 开始搜索货车路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // A null start point stops the search with a toast.
        if (mStartPoint == null) {
            showToast("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            showToast("终点未设置");
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        // Only the truck route type builds a query; any other value makes this method do nothing
        // further.
        if (routeType == ROUTE_TYPE_TRUCK) {// 货车路径规划
            RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, mode,
                    null,2);
            // The result arrives asynchronously in onTruckRouteSearched.
            mRouteSearch.calculateTruckRouteAsyn(query);// 异步路径规划货车模式查询
        }
    }

    /**
     * 货车路径规划结果回调
     */
    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        // The map is cleared before the error code is checked, so even a failed search removes the
        // earlier markers.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only CODE_AMAP_SUCCESS is treated as success. Any other code is shown raw in a toast.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // A result with a non-empty path list is drawn. A null result or a null path list
            // shows "暂无结果！", and an empty path list shows nothing.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mTruckRouteResult = result;
                    // Only the first returned path is drawn.
                    final TruckPath drivePath = mTruckRouteResult.getPaths().get(0);
                    TruckRouteOverlay truckRouteOverlay = new TruckRouteOverlay(this, aMap, drivePath,
                            mTruckRouteResult.getStartPos(), mTruckRouteResult.getTargetPos());
                    truckRouteOverlay.getTruckColor();
                    // The overlay is removed and added again so its lines are drawn fresh.
                    // zoomToSpan then fits the camera to the route, and node icons are hidden.
                    truckRouteOverlay.removeFromMap();
                    truckRouteOverlay.addToMap();
                    truckRouteOverlay.zoomToSpan();
                    truckRouteOverlay.setNodeIconVisibility(false);
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    AMapUtil.getFriendlyTime(dur);
                    AMapUtil.getFriendlyLength(dis);
                } else if (result != null && result.getPaths() == null) {
                    Toast.makeText(this, "暂无结果", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "暂无结果！", Toast.LENGTH_LONG).show();
            }
        } else {
            // Any code other than success is shown as a raw number in a long toast.
            Toast.makeText(this, String.valueOf(errorCode), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The map click, info-window click, and info-window view callbacks do nothing or return null.
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker-click handling.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
