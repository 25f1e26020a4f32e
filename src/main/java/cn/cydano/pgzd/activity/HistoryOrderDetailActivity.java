/*
 * Shows one order: it loads the order detail and the comment identified by driverCommentId over
 * HTTP, and fills the bound views from both. From the order's send and end region names it
 * geocodes the start, then the end, through the AMap web API, and only then drops two markers and
 * starts a truck route search whose callback draws the route. The geocoded coordinates also back
 * the two map buttons, which open a navigation chooser, while the call buttons and the waybill
 * button use other fields. The activity forwards its create, resume, pause, save and destroy calls
 * to the MapView.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.model.AppraiseBean;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.GaoDeData;
import cn.cydano.pgzd.model.HistoryOrderDetailBean;
import cn.cydano.pgzd.service.AMapUtil;
import cn.cydano.pgzd.service.MapUtil;
import cn.cydano.pgzd.service.TruckRouteOverlay;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsCallPhone;
import cn.cydano.pgzd.widget.ninegridview.ImageInfo;
import cn.cydano.pgzd.widget.ninegridview.NineGridView;
import cn.cydano.pgzd.widget.ninegridview.preview.NineGridViewClickAdapter;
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
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.learn.common.base.BaseActivity;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.ToastUtils;

/**
 * The map click, marker and info-window callbacks are left as defaults or no-ops;
 * onTruckRouteSearched is the only listener that does work.
 */
public class HistoryOrderDetailActivity extends BaseActivity  implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnTruckRouteSearchListener {

    /**
     * These views are injected by ButterKnife from getLayoutId's layout. The four place fields
     * hold send region, send address, end region and end address, in that order.
     */
    @BindView(R.id.detail_state)
    TextView detail_state;
    @BindView(R.id.detail_money1)
    TextView detail_money1;
    @BindView(R.id.detail_money2)
    TextView detail_money2;
    @BindView(R.id.detail_amount1)
    TextView detail_amount1;
    @BindView(R.id.detail_amount2)
    TextView detail_amount2;
    @BindView(R.id.detail_sender_place1)
    TextView detail_sender_place1;
    @BindView(R.id.detail_sender_place2)
    TextView detail_sender_place2;
    @BindView(R.id.detail_sender_place3)
    TextView detail_sender_place3;
    @BindView(R.id.detail_sender_place4)
    TextView detail_sender_place4;
    @BindView(R.id.detail_goodName)
    TextView detail_goodName;
    @BindView(R.id.detail_carType)
    TextView detail_carType;
    @BindView(R.id.detail_carLong)
    TextView detail_carLong;
    @BindView(R.id.detail_orderNum)
    TextView detail_orderNum;
    /**
     * Hidden when the comment request returns no data.
     */
    @BindView(R.id.lly_evaluation)
    LinearLayout llyEvaluation;


    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPaneLayout;
    @BindView(R.id.nineGridView)
    NineGridView nineGridView;
    @BindView(R.id.mineScoreRB)
    RatingBar mineScoreRB;
    @BindView(R.id.tv_loading_remark)
    TextView tvLoadingRemark;
    @BindView(R.id.tv_unloading_remark)
    TextView tvUnloadingRemark;
    @BindView(R.id.tv_loading_value)
    TextView tvLoadingValue;
    @BindView(R.id.tv_unloading_value)
    TextView tvUnloadingValue;
    @BindView(R.id.mineScoreContent)
    TextView mineScoreContent;

    /**
     * Waybill image paths from the order detail (codeFileUpload and photoPath), handed to
     * LookPicActivity.
     */
    private String mLoadingPic;
    private String mUnLoadingPic;
    private AMap aMap;
    private String missionLid;
    /**
     * Fixed points used until geocoding replaces them; mEndPoint is only replaced when the second
     * lookup succeeds.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(32.1244533638, 114.1149902344);
    private LatLonPoint mEndPoint = new LatLonPoint(26.2737140244, 107.0068359375);
    /**
     * latx holds latitude and laty holds longitude. They stay null until geocoding sets them, and
     * the navigation buttons then say 未获取到地址.
     */
    private Double latx1, laty1, latx2, laty2;
    /**
     * The only routeType that searchRouteResult acts on.
     */
    private final int ROUTE_TYPE_TRUCK = 3;
    private RouteSearch mRouteSearch;
    /**
     * Holds the last search result that had at least one path.
     */
    private TruckRouteRestult mTruckRouteResult;
    /**
     * Raw state code from the server; codes "0" to "5" map to labels in initIntentString.
     */
    private String orderStateAmount;
    /**
     * Region names with hyphens removed. aPlace is geocoded first, and bPlace is looked up from
     * inside that callback; both also label the navigation targets.
     */
    private String bPlace = "";
    private String aPlace = "";

    private final String  sendAddressTel= "1";
    private final String receiveAddressTel= "1";
    private String driverCommentId;
    /**
     * Comma-separated image URLs from the comment, split into arrChoiceLid.
     */
    private String printChoiceLid = "";
    private String[] arrChoiceLid;
    /**
     * Appended to each time comment data loads, then handed to the nine-grid adapter.
     */
    private final List<ImageInfo> imageInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state; mapView is already bound here,
        // after super.onCreate.
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Both HTTP requests start before the map and RouteSearch are set up. searchRouteResult is
     * only reached through the order callback and then two geocode callbacks, so mRouteSearch is
     * set by then as long as those run after initView returns.
     */
    @Override
    protected void initView() {
        setMyTitle("订单详情");
        missionLid = getIntent().getStringExtra("missionLid");
        driverCommentId = getIntent().getStringExtra("driverCommentId");
        initIntentString();
        initContent();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * Geocodes a region name through the AMap web API and chains the two lookups. type 0 sets the
     * start and then geocodes bPlace as type 1. type 1 sets the end, draws both markers and starts
     * the truck route search. A failed call shows its message; a status other than 1 or an empty
     * result ends the chain silently. Either way no route is drawn.
     */
    private void urlLatLongByAddress(String address, int type) {
        // An empty name ends the chain: no marker, no route, and the matching navigation
        // coordinates stay null.
        if (TextUtils.isEmpty(address)) return;
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("key", Constants.gaoDeKey);
        // The web geocoder takes the address text and the API key as query parameters.
        SuperHttp.get("geocode/geo")
                .baseUrl("https://restapi.amap.com/v3/")
                .addParams(map)
                .request(new SimpleCallBack<GaoDeData>() {
                    @Override
                    public void onSuccess(GaoDeData data) {
                        if (data.getStatus() == 1) {
                            if (data.getGeocodes().size() > 0) {
                                // The location comes back as "longitude,latitude". For
                                // "120.5,30.2", d[0]=120.5 is the longitude and d[1]=30.2 the
                                // latitude, which is why index 1 goes into latx and the
                                // LatLonPoint's first argument.
                                String string = data.getGeocodes().get(0).getLocation();
                                String[] str = string.split(",");
                                // Expects exactly two numeric parts; a non-numeric part makes
                                // Double.valueOf throw NumberFormatException.
                                Double[] d = new Double[str.length];
                                for (int i = 0; i < d.length; i++) {
                                    d[i] = Double.valueOf(str[i]);
                                    System.out.println("---------经纬度" + str[i]);
                                }
                                if (type == 0) {
                                    latx1=d[1];
                                    laty1=d[0];
                                    mStartPoint = new LatLonPoint(d[1], d[0]);
                                    // Only the start lookup triggers the end lookup, so the end is
                                    // never geocoded unless the start succeeded.
                                    urlLatLongByAddress(bPlace, 1);
                                } else {
                                    latx2=d[1];
                                    laty2=d[0];
                                    mEndPoint = new LatLonPoint(d[1], d[0]);
                                    if (mStartPoint != null) {
                                        // Markers and the route are drawn only after both points
                                        // are known; the route callback later clears these
                                        // markers.
                                        setfromandtoMarker();
                                        searchRouteResult(ROUTE_TYPE_TRUCK, 3);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        // A failed request only shows the message, so the chain stops at this
                        // step.
                        ToastShow.showShort(HistoryOrderDetailActivity.this, errorMsg);
                    }
                });
    }


    private void initIntentString() {
        // The loading view stays until either success or onFail dismisses it.
        showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("id", missionLid);
        // Appending "" turns the user id into the string the request map needs.
        map.put("memberId", AccountHelper.getUserId() + "");
        HttpRequestProcess.getInstance().post(this, Constants.orderDetail, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<HistoryOrderDetailBean>>() {
            @Override
            public void success(BaseBean<HistoryOrderDetailBean> bean) {
                dismissLoadingView();
                // bean.getData() is used without a null check throughout this callback.
                orderStateAmount = bean.getData().getState();
                // An unknown state code leaves the label text as it was in the layout.
                if ("0".equals(orderStateAmount)) {
                    detail_state.setText("已调度");
                } else if ("1".equals(orderStateAmount)) {
                    detail_state.setText("待装车");
                } else if ("2".equals(orderStateAmount)) {
                    detail_state.setText("运输中");
                } else if ("3".equals(orderStateAmount)) {
                    detail_state.setText("到达");
                } else if ("4".equals(orderStateAmount)) {
                    detail_state.setText("已签收");
                } else if ("5".equals(orderStateAmount)) {
                    detail_state.setText("已确认");
                }
                detail_money1.setText(bean.getData().getDriverAmount() + "元");
                // Html.fromHtml renders the total freight in orange between plain "总计" and "元".
                detail_money2.setText(Html.fromHtml("总计" + "<font color = '#FF8C00'>" + bean.getData().getTotalFreight() + "</font>" + "元"));
                detail_amount1.setText(bean.getData().getDispatchWeight() + "吨");
                detail_amount2.setText("结算量" + bean.getData().getSettlementWeight() + "吨");

                // Only null hides a remark; an empty string still shows the bare "备注:" prefix.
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

                bean.getData().getDispatchWeight();
                // Concatenation turns a null volume into the text "null", so the check for "null"
                // is what catches it. A null volume shows "0吨", and 12.5 shows "12.5吨".
                String string = bean.getData().getLoadingVolume()+"";
                if (!(string == null) && !(string.equals("null"))) {
                    tvLoadingValue.setText(string + "吨");
                } else {
                    tvLoadingValue.setText("0吨");
                }


                // The unloading volume is checked for null directly; null shows "0吨".
                if (bean.getData().getUnloadingVolume() != null) {
                    tvUnloadingValue.setText(bean.getData().getUnloadingVolume() + "吨");
                } else {
                    tvUnloadingValue.setText("0吨");
                }

                mLoadingPic = bean.getData().getCodeFileUpload();
                mUnLoadingPic = bean.getData().getPhotoPath();
                detail_sender_place1.setText(bean.getData().getSendRegionName());
                detail_sender_place2.setText(bean.getData().getSendAddress());
                detail_sender_place3.setText(bean.getData().getEndRegionName());
                detail_sender_place4.setText(bean.getData().getEndAddress());
                detail_goodName.setText(bean.getData().getGoodsName());
                detail_carType.setText(bean.getData().getVehicleType());
                // A null length leaves the field empty instead of showing "null米".
                if (bean.getData().getVehicleLenth() != null) {
                    detail_carLong.setText(bean.getData().getVehicleLenth() + "米");
                } else {
                    detail_carLong.setText("");
                }
                // Concatenation shows a null order number as the text "null".
                detail_orderNum.setText(bean.getData().getOrderNum() + "");
                // Geocoding runs only when both region names are present. Otherwise aPlace and
                // bPlace stay "" and the map buttons have no coordinates to navigate to.
                if (!(bean.getData().getSendRegionName() == null) && !(bean.getData().getEndRegionName() == null)) {
                    // Hyphens are stripped before geocoding, so "A-B-C" is sent as "ABC".
                    aPlace = bean.getData().getSendRegionName().replaceAll("-", "");
                    bPlace = bean.getData().getEndRegionName().replaceAll("-", "");
                    urlLatLongByAddress(aPlace, 0);
                }
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                // The parent callback handles the error, and the loading view is still dismissed.
                super.onFail(errCode, errorMsg);
                dismissLoadingView();
            }
        });
    }

    /**
     * Independent of the order request. The evaluation block is shown only when data comes back,
     * and a failure leaves it as the layout defines it.
     */
    private void initContent() {
        Map<String, String> map = new HashMap<>();
        map.put("id", driverCommentId);
        HttpRequestProcess.getInstance().post(this, Constants.commentDetailUrl, GsonUtil.gson().toJson(map), new CustomCallback<BaseBean<AppraiseBean>>() {
            @Override
            public void success(BaseBean<AppraiseBean> bean) {
                if (bean.getData() != null) {
                    llyEvaluation.setVisibility(View.VISIBLE);
                    mineScoreContent.setText(bean.getData().getContent());
                    // The star value goes through its string form into a BigDecimal, so 4.5
                    // becomes "4.5" and then 4.5f. A null star would make the text "null", which
                    // BigDecimal rejects with NumberFormatException.
                    BigDecimal bd = new BigDecimal(String.valueOf(bean.getData().getStar()));
                    float mscore = bd.floatValue();
                    mineScoreRB.setRating(mscore);
                    printChoiceLid = bean.getData().getUploadFile();
                    // arrChoiceLid is only replaced when the upload list is non-empty; on the
                    // first load with no images it stays null and the grid gets an empty list.
                    if (!TextUtils.isEmpty(printChoiceLid)) {
                        arrChoiceLid = printChoiceLid.split(",");
                    }
                    if (arrChoiceLid != null) {
                        // Each URL serves as both the thumbnail and the full image.
                        for (int i = 0; i < arrChoiceLid.length; i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setBigImageUrl(arrChoiceLid[i]);
                            imageInfo.setThumbnailUrl(arrChoiceLid[i]);
                            imageInfos.add(imageInfo);
                        }
                    }
                    nineGridView.setAdapter(new NineGridViewClickAdapter(HistoryOrderDetailActivity.this, imageInfos));
                } else {
                    llyEvaluation.setVisibility(View.GONE);
                }
            }

            // Failures are ignored, so no evaluation content is filled in.
            @Override
            public void onFail(int errCode, String errorMsg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_order_detail;
    }

    @Override
    public void onBackPressed() {
        // An expanded or anchored panel is collapsed first, so back closes the activity only once
        // the panel is collapsed or absent.
        if (slidingUpPaneLayout != null && (slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingUpPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Start and end markers at the geocoded points. onTruckRouteSearched clears the map first, so
     * these only show until the route answer arrives.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_order_shi)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_order_zhong)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the activity; the super call still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rly_look_pic, R.id.order_iv_call2, R.id.order_iv_call1, R.id.order_iv_map1, R.id.order_iv_map2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_look_pic:
                // The viewer opens if either picture path is present, and the missing one is
                // passed as null or "".
                if ((mLoadingPic == null || mLoadingPic.equals("")) && (mUnLoadingPic == null || mUnLoadingPic.equals(""))) {
                    showToast("暂无码单");
                } else {
                    startActivity(new Intent(this, LookPicActivity.class)
                            .putExtra("loadingPic", mLoadingPic)
                            .putExtra("unLoadingPic", mUnLoadingPic));
                }
                break;
            case R.id.order_iv_call1:
                // Both call buttons pass fixed numbers to UtilsCallPhone.
                UtilsCallPhone.startCallPhone(sendAddressTel, this);
                break;
            case R.id.order_iv_call2:
                UtilsCallPhone.startCallPhone(receiveAddressTel, this);
                break;
            case R.id.order_iv_map1:
                // latx1 and laty1 are null until the start lookup succeeds, and clickDialog then
                // only shows a toast.
                clickDialog(latx1, laty1,aPlace);
                break;
            case R.id.order_iv_map2:
                clickDialog(latx2, laty2,bPlace);
                break;
        }
    }

    /**
     * 用户申请权限返回的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A granted call permission dials sendAddressTel, whichever call button started the
        // request.
        if (requestCode == UtilsCallPhone.REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsCallPhone.startCallPhone(sendAddressTel, this);
            } else {
                ToastUtils.showToast(this, "授权失败");
            }
        }
    }

    /**
     * Bottom sheet that offers Baidu or AMap navigation to (dlat, dlon) labelled dname. It reuses
     * the camera/album layout with its labels rewritten. A place without coordinates gets a toast
     * instead.
     */
    private void clickDialog(Double dlat, Double dlon,String dname) {
        // Either coordinate missing means geocoding has not finished or failed for that place.
        if (dlat == null || dlon == null) {
            showToast("未获取到地址");
            return;
        }
        // The dialog is shown before its window content is replaced, so the custom layout goes
        // into the already created window.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom_camera);
        window.setGravity(Gravity.BOTTOM);//底部弹出
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width is set to full screen and the height to fit the content, so the sheet spans
        // the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        TextView mFromCamera = (TextView) window.findViewById(R.id.open_from_camera);
        TextView mAlbum = (TextView) window.findViewById(R.id.open_album);
        TextView mCancel = (TextView) window.findViewById(R.id.open_cancel);//取消
        // The reused layout's camera, album and cancel labels become Baidu, AMap and cancel.
        mFromCamera.setText("百度地图");
        mAlbum.setText("高德地图");
        mCancel.setText("取消");
        mFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice closes the sheet first, then checks that the target app is installed
                // before handing over the destination latitude, longitude and name.
                dialog.cancel();
                if (!MapUtil.isBaiduMapInstalled()) {
                    Toast.makeText(HistoryOrderDetailActivity.this, "尚未安装百度地图",  Toast.LENGTH_SHORT).show();
                } else {
                    MapUtil.openBaiDuNavi(HistoryOrderDetailActivity.this, 0, 0, null, dlat, dlon, dname);
                }

            }
        });
        mAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (!MapUtil.isGdMapInstalled()) {
                    Toast.makeText(HistoryOrderDetailActivity.this, "尚未安装高德地图",  Toast.LENGTH_SHORT).show();
                } else {
                    MapUtil.openGaoDeNavi(HistoryOrderDetailActivity.this, 0, 0, null, dlat, dlon, dname);
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed after the activity, and the null check covers a view that was
        // never bound.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Registers this activity for the AMap callbacks it implements; it needs aMap, so it is called
     * after getMap.
     */
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * Returning null from both methods leaves AMap's default info window in place.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false keeps AMap's default marker click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Builds the route from the current start and end points. Only ROUTE_TYPE_TRUCK starts a
     * search, and drivingMode (3 from the geocode chain) is passed into the truck query.
     */
    public void searchRouteResult(int routeType, int drivingMode) {
        if (mStartPoint == null) {
            ToastShow.showShort(this, "起点未设置");
            return;
        }
        if (mEndPoint == null) {
            ToastShow.showShort(this, "终点未设置");
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        if (routeType == ROUTE_TYPE_TRUCK) {  // truck route search
            final RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo,
                    drivingMode, null, 2);
            // The search runs asynchronously; its answer arrives in onTruckRouteSearched.
            mRouteSearch.calculateTruckRouteAsyn(query);
        }
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int rCode) {
        // Clearing first removes the start and end markers and any earlier route, whatever the
        // outcome.
        aMap.clear();// 清理地图上的所有覆盖物
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                // Only the first path is drawn, and the result is kept in mTruckRouteResult.
                if (result.getPaths().size() > 0) {
                    mTruckRouteResult = result;
                    final TruckPath truckPath = mTruckRouteResult.getPaths()
                            .get(0);
                    TruckRouteOverlay truckRouteOverlay = new TruckRouteOverlay(
                            this, aMap, truckPath,
                            mTruckRouteResult.getStartPos(),
                            mTruckRouteResult.getTargetPos());
                    truckRouteOverlay.getTruckColor();
                    // The overlay is removed and added again, then the camera zooms to fit it, and
                    // node icons are hidden.
                    truckRouteOverlay.removeFromMap();
                    truckRouteOverlay.addToMap();
                    truckRouteOverlay.zoomToSpan();
                    truckRouteOverlay.setNodeIconVisibility(false);
                    int dis = (int) truckPath.getDistance();
                    int dur = (int) truckPath.getDuration();
                    AMapUtil.getFriendlyTime(dur);
                    AMapUtil.getFriendlyLength(dis);
                } else if (result != null && result.getPaths() == null) {
                    Toast.makeText(this, "暂无结果", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "暂无结果！", Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // For code 1800 the exception is thrown and caught at once, so only a stack trace
                // is printed; any other failing code is shown as a number in a toast.
                if (rCode == 1800) {
                    throw new AMapException("没有对应的错误");
                } else {
                    Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_LONG).show();
                }
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The resume, pause and save-state calls are forwarded to the MapView after the activity's own
     * work, so the map keeps its lifecycle and saved state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
