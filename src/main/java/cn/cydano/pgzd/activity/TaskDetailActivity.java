/*
 * Shows one freight source still open to drivers, fetched by the id passed from the previous
 * screen, and lets the driver either grab it or quote a price within a range. initView reads the
 * intent extras, starts the detail request and sets up map listeners and truck route search. The
 * detail callback fills the views, stores both endpoint coordinates, drops start and end markers
 * and requests a truck route, whose reply redraws the map. The coordinate fields and the two phone
 * fields are shared state, read later by the navigation dialog and the call-permission handler.
 * sendOrderType decides both how the bottom button is rendered and whether a tap opens the quote
 * sheet or grabs directly.
 */
package cn.cydano.pgzd.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import cn.cydano.pgzd.logic.certification.DriverCertificatyActivity;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.TaskDetailBean;
import cn.cydano.pgzd.service.AMapUtil;
import cn.cydano.pgzd.service.MapUtil;
import cn.cydano.pgzd.service.TruckRouteOverlay;
import cn.cydano.pgzd.utils.Constants;
import cn.cydano.pgzd.utils.ToastShow;
import cn.cydano.pgzd.utils.UtilsCallPhone;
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
import com.ralnenor.superhttp.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;

/**
 * 功能:待抢订单详情页
 */
public class TaskDetailActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter,
        RouteSearch.OnTruckRouteSearchListener {


    @BindView(R.id.detail_state)
    TextView detail_state;//状态
    @BindView(R.id.detail_orderNum)
    TextView detail_orderNum;//订单号
    @BindView(R.id.detail_date)
    TextView detail_date;//出发时间
    @BindView(R.id.detail_money)
    TextView detail_money;//预计收入
    @BindView(R.id.detail_carType)
    TextView detail_carType;//车型
    @BindView(R.id.detail_carLong)
    TextView detail_carLong;//车长
    @BindView(R.id.detail_goodInfo1)
    TextView detail_goodInfo1;//货物分类
    @BindView(R.id.detail_goodInfo2)
    TextView detail_goodInfo2;//货物的吨数
    @BindView(R.id.detail_goodName)
    TextView detail_goodName;//货物名称
    @BindView(R.id.detail_tips)
    TextView detail_tips;//备注
    /**
     * Holds one inflated row per consignor (loading point), rebuilt from each successful detail
     * response with a non-empty list.
     */
    @BindView(R.id.lly_load_root)
    LinearLayout llyLoadRoot;//发货地

    /**
     * Holds one inflated row per consignee (unloading point), rebuilt the same way as the loading
     * rows but with its own row layout.
     */
    @BindView(R.id.lly_un_load_root)
    LinearLayout llyUnLoadRoot;//收货地


    /**
     * Panel over the map; onBackPressed collapses it before the screen is allowed to close.
     */
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingUpPaneLayout;
    /**
     * Bottom action button; its text, background and clickability come from sendOrderType and the
     * quote count in the response, and taps go to onViewClicked.
     */
    @BindView(R.id.tv_confirm_btn)
    TextView tv_confirm_btn;

    /**
     * Map controller taken once from mapView in initView; markers, listeners, clearing and the
     * route overlay all go through it.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView mapView;

    //上一个页面传递过来的货源ID
    private String missionLid;
    //货源类型  1：报价，其他：抢单
    private String sendOrderType;
    private String orderStateAmount;
    /**
     * Quote bounds copied from the detail response; until it arrives both are 0.0, so the quote
     * sheet shows 0.0~0.0元 and an entry such as 5 fails the upper bound check.
     */
    private double minAmount, maxAmount;

    /**
     * Last truck route reply that had at least one path; assigned only in onTruckRouteSearched.
     */
    private TruckRouteRestult mTruckRouteResult;

    /**
     * Numbers from the last call tap, kept so onRequestPermissionsResult can dial again once the
     * call permission is granted.
     */
    private String sendAddressTel;
    private String receiveAddressTel;

    //发货地址维度
    BigDecimal sendWei;
    //发货地址经度
    BigDecimal sendJing;
    //收货地址维度
    BigDecimal endWei;
    //收货地址经度
    BigDecimal endJing;

    /**
     * Order number as text for the exception screen; null until the detail loads, and the string
     * "null" if getOrderNum returns null, since it is built by concatenation with "".
     */
    private String waybillCode;

    /**
     * Route start, replaced by the consignor coordinates once the detail loads, or by 0,0 when any
     * of the four coordinates is missing.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(30.272295, 120.135891);

    /**
     * Route end, replaced by the consignee coordinates under the same rule as the start.
     */
    private LatLonPoint mEndPoint = new LatLonPoint(30.272295, 120.481288);

    /**
     * Created in initView with this activity as its truck-route listener; searchRouteResult relies
     * on it being set.
     */
    private RouteSearch mRouteSearch;

    /**
     * Route type code checked in searchRouteResult; only this value sends a query.
     */
    private final int ROUTE_TYPE_TRUCK = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is used right after super.onCreate, so the view binding must already have run by
        // then or this method throws.
        super.onCreate(savedInstanceState);
        this.mContext = this.getApplicationContext();
        // The MapView must receive onCreate with the saved state before it can draw; the other
        // lifecycle overrides below forward the remaining calls.
        this.mapView.onCreate(savedInstanceState);

    }

    /**
     * This overload is only called for activities that persist across reboots; it forwards the
     * plain bundle to the map as the one-argument override does.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        this.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {

        // A missing extra leaves missionLid null, and it is then sent as the id in both the detail
        // request and the grab or quote request.
        missionLid = getIntent().getStringExtra("missionLid");
        sendOrderType = getIntent().getStringExtra("sendOrderType");
        setMyTitle("货源详情");
        initIntentString();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Listeners are attached after aMap is set, because registerListener dereferences it.
        registerListener();
        // The route search is created after the detail request has been sent; searchRouteResult,
        // called from that response, needs it.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setOnTruckRouteSearchListener(this);
    }

    /**
     * Lists from the last successful response; each entry becomes one row with its own map and
     * call buttons.
     */
    private List<TaskDetailBean.SourceConsignorInfoListBean> mLoadGoodInfo;
    private List<TaskDetailBean.SourceConsigneeInfoListBean> mUnLoadGoodInfo;

    /**
     * Posts the member id and source id as JSON to the detail endpoint and renders the reply. A
     * reply whose result flag is false only hides the loading view, so the layout keeps its
     * default text.
     */
    private void initIntentString() {
        showLoadingView();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", AccountHelper.getUserId() + "");
        maps.put("id", missionLid);

        HttpRequestProcess.getInstance().post(this, Constants.taskDetailUrl, GsonUtil.gson().toJson(maps),
                new CustomCallback<BaseBean<TaskDetailBean>>() {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<TaskDetailBean> bean) {
                        dismissLoadingView();
                        if (bean.isResult()) {
                            // A null sendOrderType counts as grab mode, because equals is called
                            // on the literal. In quote mode a quoteNum of 0 keeps the button
                            // active; any other count greys it out and turns clicks off.
                            if ("1".equals(sendOrderType)) {
                                //判断是否已报价
                                if (bean.getData().getQuoteNum() == 0) {
                                    tv_confirm_btn.setText("未报价");
                                    detail_state.setText("未报价");

                                    tv_confirm_btn.setClickable(true);
                                    tv_confirm_btn.setBackgroundResource(R.drawable.selector_blue_confirm);
                                } else {
                                    tv_confirm_btn.setText("已报价");
                                    detail_state.setText("已报价");

                                    tv_confirm_btn.setClickable(false);
                                    tv_confirm_btn.setBackgroundResource(R.drawable.login_btn_gray);
                                }
                            } else {
                                // Grab mode sets the text and blue background but does not change
                                // clickability.
                                tv_confirm_btn.setText("抢单");
                                detail_state.setText("未抢单");
                                tv_confirm_btn.setBackgroundResource(R.drawable.selector_blue_confirm);
                            }

                            minAmount = bean.getData().getMinAmount();//最小金额
                            maxAmount = bean.getData().getMaxAmount();//最大金额

                            detail_tips.setText(bean.getData().getRemark() == null ? "" : bean.getData().getRemark());

                            waybillCode = bean.getData().getOrderNum() + "";


                            detail_orderNum.setText(bean.getData().getOrderNum());
                            // The freight is wrapped in a font tag so Html.fromHtml colours only
                            // the amount; for example a freight of 1200 renders 预计收入1200元 with
                            // 1200 highlighted.
                            detail_money.setText(Html.fromHtml("预计收入" + "<font color = '#4a97ff'>" + bean.getData().getFreight() + "</font>元"));
                            detail_carType.setText(bean.getData().getTypeStr());
                            // A non-empty length gets the 米 suffix, for example "4.2" becomes
                            // "4.2米"; an empty one clears the view. The call expects getLengthStr
                            // to be non-null.
                            if (!bean.getData().getLengthStr().equals("")) {
                                detail_carLong.setText(bean.getData().getLengthStr() + "米");
                            } else {
                                detail_carLong.setText("");
                            }
                            if (bean.getData().getSendCarEndDate() != null) {
                                detail_date.setText("请" + bean.getData().getSendCarEndDate() + "提货");
                                detail_date.setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE rather than GONE, so the date row keeps its space in
                                // the layout.
                                detail_date.setVisibility(View.INVISIBLE);
                            }
                            // A zero weight shows only the volume, with two leading spaces; a zero
                            // volume shows only the weight; otherwise both are shown. When both
                            // are zero, the first branch shows the zero volume.
                            if (bean.getData().getTotalWeight() == 0) {
                                detail_goodInfo2.setText("  " + bean.getData().getTotalVolume() + "m³");
                            } else {
                                if (bean.getData().getTotalVolume() == 0) {
                                    detail_goodInfo2.setText(bean.getData().getTotalWeight() + "吨");
                                } else {
                                    detail_goodInfo2.setText(bean.getData().getTotalWeight() + "吨 " + bean.getData().getTotalVolume() + "m³");
                                }
                            }
                            detail_goodName.setText(bean.getData().getTotalGoodsName());
                            detail_goodName.setVisibility(View.VISIBLE);
                            sendWei = bean.getData().getConsignorLatitude();
                            sendJing = bean.getData().getConsignorLongitude();
                            endWei = bean.getData().getConsigneeLatitude();
                            endJing = bean.getData().getConsigneeLongitude();


                            // All four coordinates are needed to form real points. If any is
                            // missing, both ends fall back to 0,0, while the stored BigDecimals
                            // keep whatever values arrived, and the row map buttons check those
                            // separately.
                            if (sendWei != null && sendJing != null && endWei != null && endJing != null) {
                                mStartPoint = new LatLonPoint(sendWei.doubleValue(), sendJing.doubleValue());
                                mEndPoint = new LatLonPoint(endWei.doubleValue(), endJing.doubleValue());
                            } else {
                                mStartPoint = new LatLonPoint(0, 0);
                                mEndPoint = new LatLonPoint(0, 0);
                            }
                            // Markers are added first, but onTruckRouteSearched clears the whole
                            // map before drawing. After a route reply, only what the overlay adds
                            // remains visible.
                            setfromandtoMarker();
                            // The second argument is passed unchanged to TruckRouteQuery as its
                            // mode.
                            searchRouteResult(ROUTE_TYPE_TRUCK, 3);


                            // Rows are rebuilt only for a non-empty list; a null or empty list
                            // leaves whatever the container already held.
                            if (bean.getData().getSourceConsignorInfoList() != null && bean.getData().getSourceConsignorInfoList().size() > 0) {
                                mLoadGoodInfo = bean.getData().getSourceConsignorInfoList();
                                llyLoadRoot.removeAllViews();

                                for (TaskDetailBean.SourceConsignorInfoListBean consignorInfoListBean : mLoadGoodInfo) {
                                    // Inflated with a null parent, so the layout_ attributes on
                                    // the row's root are ignored and addView later gives it
                                    // default layout params.
                                    LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_recycler_places, null);
                                    TextView place1 = item.findViewById(R.id.detail_sender_place1);
                                    TextView place2 = item.findViewById(R.id.detail_sender_place2);
                                    ImageView order_iv_map1 = item.findViewById(R.id.order_iv_map1);
                                    ImageView order_iv_call1 = item.findViewById(R.id.order_iv_call1);

                                    place1.setText(consignorInfoListBean.getSendRegionName());
                                    place2.setText(consignorInfoListBean.getSendAddress());

                                    // Every loading row navigates to the same consignor coordinate
                                    // pair from the detail, labelled with that row's own address.
                                    order_iv_map1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (sendWei != null && sendJing != null) {
                                                clickDialog(sendWei, sendJing, consignorInfoListBean.getSendAddress());
                                            } else {
                                                showToast("未获取到发货地址");
                                            }
                                        }
                                    });

                                    order_iv_call1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Stored before dialling so the permission callback
                                            // can retry this number; clearing receiveAddressTel
                                            // makes the consignor number the one that gets
                                            // retried.
                                            sendAddressTel = consignorInfoListBean.getDeliverTelPhone();
                                            receiveAddressTel = null;
                                            UtilsCallPhone.startCallPhone(consignorInfoListBean.getDeliverTelPhone(), TaskDetailActivity.this);
                                        }
                                    });

                                    llyLoadRoot.addView(item);
                                }
                            }

                            if (bean.getData().getSourceConsigneeInfoList() != null && bean.getData().getSourceConsigneeInfoList().size() > 0) {
                                mUnLoadGoodInfo = bean.getData().getSourceConsigneeInfoList();
                                llyUnLoadRoot.removeAllViews();

                                for (TaskDetailBean.SourceConsigneeInfoListBean consigneeInfoListBean : mUnLoadGoodInfo) {
                                    // Unloading rows use a separate row layout but the same child
                                    // ids as loading rows.
                                    LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_recycler_place2, null);
                                    TextView place1 = item.findViewById(R.id.detail_sender_place1);
                                    TextView place2 = item.findViewById(R.id.detail_sender_place2);
                                    ImageView order_iv_map1 = item.findViewById(R.id.order_iv_map1);
                                    ImageView order_iv_call1 = item.findViewById(R.id.order_iv_call1);

                                    place1.setText(consigneeInfoListBean.getReceiverRegionName());
                                    place2.setText(consigneeInfoListBean.getReceiverAddress());

                                    order_iv_map1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Every unloading row navigates to the single
                                            // consignee coordinate pair, labelled with its own
                                            // receiver address.
                                            if (endWei != null && endJing != null) {
                                                clickDialog(endWei, endJing, consigneeInfoListBean.getReceiverAddress());
                                            } else {
                                                showToast("未获取到发货地址");
                                            }
                                        }
                                    });

                                    order_iv_call1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // sendAddressTel is left unchanged here. If this
                                            // receiver number is null, a retry after the
                                            // permission grant dials the last consignor number
                                            // instead.
                                            receiveAddressTel = consigneeInfoListBean.getReceiverTelPhone();
                                            UtilsCallPhone.startCallPhone(consigneeInfoListBean.getReceiverTelPhone(), TaskDetailActivity.this);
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
        // Back collapses an expanded or anchored panel first; in any other panel state, or when
        // the panel is null, the activity handles back normally.
        if (slidingUpPaneLayout != null &&
                (slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        || slidingUpPaneLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingUpPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }


    /**
     * Places the start and end icons at the current points; it runs after the points are set from
     * the response, and any route reply clears them again.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_order_shi)));
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_order_zhong)));
    }


    /**
     * Handles the right-hand title menu and the bottom button. In quote mode the button opens the
     * amount sheet; in any other mode it grabs at once.
     */
    @OnClick({R.id.menu_right, R.id.tv_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_right://异常
                // The exception screen receives the source id under the key orderId, plus the
                // waybill code, which is null if the detail has not loaded yet.
                Intent intent = new Intent(TaskDetailActivity.this, ExceptionActivity.class);
                intent.putExtra("orderId", missionLid);
                intent.putExtra("waybillCode", waybillCode);
                startActivity(intent);
                break;
            case R.id.tv_confirm_btn:
                if ("1".equals(sendOrderType)) {
                    clickBottomDialog();
                } else {
                    goGrab();
                }
                break;
            default:
                break;
        }

    }


    /**
     * 功能: 抢单
     */

    private void goGrab() {
        // Posts a grab with an empty quoteAmount and sendOrderType 0. On success it sends a
        // quoteSuccess event carrying the returned string, opens MissionDetailActivity with that
        // string as missionLid and finishes this screen.
        showLoadingView();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", AccountHelper.getUserId() + "");
        maps.put("sourceId", missionLid);
        maps.put("quoteAmount", "");
        maps.put("sendOrderType", "0");

        HttpRequestProcess.getInstance().post(this, Constants.grabUrl, GsonUtil.gson().toJson(maps),
                new CustomCallback<BaseBean<String>>() {

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        dismissLoadingView();
                    }

                    @Override
                    public void success(BaseBean<String> bean) {
                        dismissLoadingView();
                        if (bean.isResult()) {
                            EventBusUtils.sendEvent(
                                    new Event<String>("quoteSuccess", bean.getData()));
                            showToast("抢单" + bean.getMessage());
                            Intent intent = new Intent(TaskDetailActivity.this, MissionDetailActivity.class);
                            intent.putExtra("missionLid", bean.getData());
                            startActivity(intent);
                            finish();
                        } else {
                            // Only this exact server message leads to driver certification; any
                            // other failure leaves the screen unchanged, apart from whatever the
                            // callback class itself does.
                            if ("用户还未认证".equals(bean.getMessage())) {
                                Intent intent = new Intent(TaskDetailActivity.this, DriverCertificatyActivity.class);
                                startActivity(intent);

                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the call request is handled. On grant it dials the number of the last call tap: the
        // receiver's after an unloading tap, else the consignor's. An empty grantResults means the
        // request was interrupted and is treated as a refusal.
        if (requestCode == UtilsCallPhone.REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                UtilsCallPhone.startCallPhone(receiveAddressTel != null ? receiveAddressTel : sendAddressTel, this);
            } else {
                ToastShow.showShort(this, "授权失败");

            }
        }
    }

    private void clickDialog(BigDecimal dlat, BigDecimal dlon, String dname) {

        // Bottom sheet that reuses the camera/album layout with its two buttons relabelled as map
        // apps. Each button checks that its app is installed and starts navigation to (dlat, dlon)
        // named dname, passing 0, 0 and null for the remaining arguments.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();

        // The content view is set after show(), because AlertDialog installs its own content when
        // first shown and would replace one set earlier.
        window.setContentView(R.layout.dialog_bottom_camera);

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setBackgroundColor(Color.WHITE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Makes the sheet full width and as tall as its content, anchored at the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView openFromCamera = window.findViewById(R.id.open_from_camera);
        TextView openAlbum = window.findViewById(R.id.open_album);
        TextView openCancel = window.findViewById(R.id.open_cancel);
        openFromCamera.setText("百度地图");
        openAlbum.setText("高德地图");
        openCancel.setText("取消");

        openFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the install check, so when the app is missing only the
                // toast is left.
                dialog.cancel();
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(TaskDetailActivity.this, 0, 0, null, dlat.doubleValue(), dlon.doubleValue(), dname);
                } else {
                    Toast.makeText(TaskDetailActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        openAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(TaskDetailActivity.this, 0, 0, null, dlat.doubleValue(), dlon.doubleValue(), dname);
                } else {
                    Toast.makeText(TaskDetailActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        openCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * 功能: 报价
     */
    private void clickBottomDialog() {

        // Opens the quote sheet with the allowed range and, once the amount passes checks, posts
        // it with sendOrderType 1. Success broadcasts the reply and closes the screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_bottom_edit);
        window.setGravity(Gravity.BOTTOM);// 设置Dialog从Window底部弹出
        // 设置window背景
        window.getDecorView().setBackgroundColor(
                getResources().getColor(android.R.color.transparent)); // 设置透明背景
        // 清除FLAG,使输入框可以弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 设置窗口以下属性
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView tvPriceRange = window.findViewById(R.id.tv_price_range);
        final EditText et_price_put = window.findViewById(R.id.et_price_put);
        TextView tvBottomQuote = window.findViewById(R.id.tv_bottom_quote);

        // Doubles print with a decimal point, so a range of 100 to 200 shows as 100.0~200.0元.
        tvPriceRange.setText(minAmount + "~" + maxAmount + "元");
        tvBottomQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure: empty input, then the pattern, then the two
                // bounds. The pattern admits "12", "12.", "12.5" and ".5", so the later
                // parseDouble calls get parsable text. Both bounds are inclusive: with
                // 100.0~200.0, both 100 and 200 pass, 99.9 gets 价格不在区间内 and 200.5 gets 价格已超出最大报价.
                if (et_price_put.getText().length() == 0) {
                    showToast("请输入报价金额");
                } else if (!et_price_put.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    // A lone "." is no amount (the field takes digits and one point).
                    showToast("请输入报价金额");
                } else if (Double.parseDouble(et_price_put.getText().toString()) < minAmount) {
                    showToast("价格不在区间内");
                } else if (Double.parseDouble(et_price_put.getText().toString()) > maxAmount) {
                    showToast("价格已超出最大报价");
                } else {

                    // The sheet closes before the request is sent, so after a failure the driver
                    // must tap the bottom button again to reopen it.
                    dialog.cancel();
                    System.out.println("----------------竞价请求url--");
                    showLoadingView();
                    HashMap<String, String> maps = new HashMap<>();
                    // Same body keys as the grab request, but with the typed text as quoteAmount
                    // and sendOrderType 1, posted to the quote endpoint.
                    maps.put("memberId", AccountHelper.getUserId() + "");
                    maps.put("sourceId", missionLid);
                    maps.put("quoteAmount", et_price_put.getText().toString());
                    maps.put("sendOrderType", "1");

                    HttpRequestProcess.getInstance().post(TaskDetailActivity.this, Constants.priceDoUrl, GsonUtil.gson().toJson(maps),
                            new CustomCallback<BaseBean<HashMap<String, String>>>() {

                                @Override
                                public void onFail(int code, String message) {
                                    super.onFail(code, message);
                                    dismissLoadingView();
                                }

                                @Override
                                public void success(BaseBean<HashMap<String, String>> bean) {
                                    dismissLoadingView();
                                    // On success the returned map is broadcast as quoteSuccess and
                                    // the amount the server echoes under quoteAmount is shown; for
                                    // example quoteAmount 150 gives 报价150元成功. The screen then
                                    // closes.
                                    if (bean.isResult()) {
                                        EventBusUtils.sendEvent(
                                                new Event<HashMap<String, String>>("quoteSuccess", bean.getData()));
                                        showToast("报价" + bean.getData().get("quoteAmount") + "元成功");
                                        finish();
                                    } else {
                                        // As with grabbing, only this exact message opens driver
                                        // certification.
                                        if ("用户还未认证".equals(bean.getMessage())) {
                                            Intent intent = new Intent(TaskDetailActivity.this, DriverCertificatyActivity.class);
                                            startActivity(intent);

                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Routes map clicks, marker clicks, info-window clicks and info-window views to this activity;
     * the handlers below either do nothing or defer to the map's defaults.
     */
    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * Returning null from both adapter methods makes the map draw its default info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false lets the map carry out its default marker-click behaviour after this call.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // Builds a from/to pair from the current points and starts an asynchronous truck query
        // whose reply arrives in onTruckRouteSearched. A null start only shows a toast and
        // returns, and any routeType other than ROUTE_TYPE_TRUCK sends nothing.
        if (mStartPoint == null) {
            showToast("起点未设置");
            return;
        }
        if (mEndPoint == null) {
            showToast("终点未设置");
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_TRUCK) {
            RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, mode, null, 2);
            mRouteSearch.calculateTruckRouteAsyn(query);// 异步路径规划货车模式查询
        }
    }

    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        // Clearing first removes the markers and any earlier overlay. On a success code with a
        // null result or null paths the toast 暂无结果！ is shown, and a failure code is shown as its
        // bare number. A success with an empty path list leaves the map blank with no message.
        aMap.clear();
        // 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Kept only when at least one path exists; only the first path is drawn.
                    mTruckRouteResult = result;
                    final TruckPath truckPath = mTruckRouteResult.getPaths()
                            .get(0);
                    TruckRouteOverlay drivingRouteOverlay = new TruckRouteOverlay(
                            this, aMap, truckPath,
                            mTruckRouteResult.getStartPos(),
                            mTruckRouteResult.getTargetPos());
                    drivingRouteOverlay.getTruckColor();
                    drivingRouteOverlay.removeFromMap();
                    // The overlay is drawn and the camera is zoomed to fit it, then the per-step
                    // node icons are hidden.
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    int dis = (int) truckPath.getDistance();
                    int dur = (int) truckPath.getDuration();
                    AMapUtil.getFriendlyTime(dur);
                    AMapUtil.getFriendlyLength(dis);
                } else if (result != null && result.getPaths() == null) {
                    Toast.makeText(TaskDetailActivity.this, "暂无结果", Toast.LENGTH_LONG)
                            .show();
                }

            } else {
                Toast.makeText(TaskDetailActivity.this, "暂无结果！", Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(TaskDetailActivity.this, String.valueOf(errorCode), Toast.LENGTH_LONG)
                    .show();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs resume and pause forwarded from the activity to start and stop its
        // rendering.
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
        // Saves the map state in the regular bundle; onCreate hands the same bundle back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

}
