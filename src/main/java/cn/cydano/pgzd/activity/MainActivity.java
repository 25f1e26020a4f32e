/*
 * Main screen of the driver app: it hosts a placeholder fragment and starts two location clients,
 * Baidu and AMap, at startup. Each AMap fix is stored in Hawk and announced over EventBus as
 * "locationResult". When Hawk holds a "goingOrderId", a five-minute timer fetches that order's
 * detail and passes a shipping note to LocationHelper. While the activity is resumed it loads the
 * ids of on-the-way loading lists into finalBillIds, and a 35-second timer posts the stored AMap
 * position together with those ids. It also refreshes the user profile and checks for a new
 * version, which it downloads and installs only when the signature matches the installed app.
 */
package cn.cydano.pgzd.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.cydano.pgzd.R;
import cn.cydano.pgzd.account.AccountHelper;
import cn.cydano.pgzd.http.CustomCallback;
import cn.cydano.pgzd.logic.event.UpdateUploadLocationEvent;
import io.dcloud.uniplugin.helper.LocationHelper;
import cn.cydano.pgzd.model.BaseBean;
import cn.cydano.pgzd.model.DoingBillBean;
import cn.cydano.pgzd.model.MissionDetailBean;
import cn.cydano.pgzd.model.UpdateBean;
import cn.cydano.pgzd.model.UserShowInfo;
import cn.cydano.pgzd.ui.PlaceholderMainFragment;
import cn.cydano.pgzd.ui.dialog.UpdateVersionDialog;
import cn.cydano.pgzd.ui.fragment.BuyerLiveGoodsDialog;
import cn.cydano.pgzd.utils.ApkUtil;
import cn.cydano.pgzd.utils.Constants;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.orhanobut.hawk.Hawk;
import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;
import com.ralnenor.superhttp.mode.DownProgress;
import com.ralnenor.superhttp.utils.GsonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import module.learn.common.base.BaseActivity;
import module.learn.common.bean.Event;
import module.learn.common.httpproxy.HttpRequestProcess;
import module.learn.common.utils.EventBusUtils;
import module.learn.common.utils.RxTimerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Receives EventBus events through onEventBus, which dispatches on the event's action string.
 */
public class MainActivity extends BaseActivity {

    /**
     * Created with index 1 in onCreate; "changePosition" events switch the page it shows.
     */
    private PlaceholderMainFragment placeholderFragment;

    /**
     * Kept as a field so the button listeners and the download callbacks can update or dismiss it;
     * each update check that reports a new version replaces it.
     */
    UpdateVersionDialog updateVersionDialog;

    /**
     * Request code used when asking for storage permission before the APK download.
     */
    private final int STORAGE_PERMISSION = 1;

    /**
     * True from onResume until onStop; "changePosition" handling and getIngOrder return early
     * while it is false.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    /**
     * Stays null until initLocationAM constructs it, so startLocation and onDestroy check it
     * before use.
     */
    public AMapLocationClient mLocationClientAM = null;
    /**
     * Created and started in initLocationOption; stopped in onDestroy.
     */
    private LocationClient locationClient;
    /**
     * One listener instance is shared by every AMap client this activity creates.
     */
    private final MyAMapLocationListener myListenerAM = new MyAMapLocationListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on the first creation, so recreating the activity does not
        // stack a second copy on top of the one the fragment manager restores.
        placeholderFragment = PlaceholderMainFragment.getInstance(1);

        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.main_container, placeholderFragment)
                    .commit();
        }


    }

    @Override
    protected void initView() {
        // Baidu setup runs outside the try, so only AMap setup and the order timer are covered by
        // it.
        initLocationOption();
        // initLocationAM declares Exception, so the try keeps a failure in AMap setup from
        // skipping getUserInfo and checkUpdate below.
        try {
            initLocationAM();

            sendLocationToLocationOpenApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getUserInfo();
        checkUpdate(false);
    }


    /**
     * 存在进行中的运单时，每5分钟检查一次运单状态并上报定位
     */
    private void sendLocationToLocationOpenApi() {
        // Returns early when the id is null or empty, which includes after
        // checkIsNeedtoUpdateLocation has cleared it.
        String orderId = Hawk.get("goingOrderId");
        Log.d("TAG", "AA=====sendLocationToLocationOpenApi: 发送send 定位 " + orderId);
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        // Period 5 * 60 * 1000 = 300000 ms. The id is captured at call time, and this runs from
        // initView as well as on "sendlocation" and "loadGoodSuccess" events.
        RxTimerUtil.interval(5 * 60 * 1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                Log.d("TAG", "AA===doNext: 111");
                checkIsNeedtoUpdateLocation(orderId);
            }
        });
    }


    private void checkIsNeedtoUpdateLocation(String orderId) {
        // The body holds the user id and the loading-list id sent to the mission detail endpoint.
        HashMap hashMap = new HashMap();
        hashMap.put("memberId", "" + AccountHelper.getUserId());
        hashMap.put("loadingListId",  orderId);
        HttpRequestProcess.getInstance().post(this, Constants.missionDetailUrl, GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<MissionDetailBean>>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void success(BaseBean<MissionDetailBean> detailBeanBaseBean) {
                // Nothing happens when the result flag is false. For state "2" or "3" one shipping
                // note is built and handed on; any other state clears goingOrderId, so later calls
                // to sendLocationToLocationOpenApi return before starting a timer.
                if (detailBeanBaseBean.isResult()) {
                    String loadingListState = detailBeanBaseBean.getData().getState();
                    if ("2".equals(loadingListState) || "3".equals(loadingListState)) {
                        //需要上报地址
                        MissionDetailBean beanBean = detailBeanBaseBean.getData();
                        // A single-element array, because LocationHelper takes an array of notes.
                        ShippingNoteInfo[] shippingNoteInfos =
                                new ShippingNoteInfo[1];
                        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                        //订单号
                        shippingNoteInfo.setShippingNoteNumber(beanBean.getOrderNum());
                        //流水号
                        shippingNoteInfo.setSerialNumber("0000");
                        //起始省份代码
                        shippingNoteInfo.setStartCountrySubdivisionCode(beanBean.getSendRegionCode());
                        //目标省份代码
                        shippingNoteInfo.setEndCountrySubdivisionCode(beanBean.getEndRegionCode());
                        //起始经纬度
                        shippingNoteInfo.setStartLatitude(beanBean.getConsignorInfoList().get(0).getLatitude());
                        shippingNoteInfo.setStartLongitude(beanBean.getConsignorInfoList().get(0).getLongitude());
                        //终点经纬度
                        shippingNoteInfo.setEndLatitude(beanBean.getConsigneeInfoList().get(0).getLatitude());
                        shippingNoteInfo.setEndLongitude(beanBean.getConsigneeInfoList().get(0).getLongitude());
                        //起始位置描述
                        shippingNoteInfo.setStartLocationText(beanBean.getConsignorInfoList().get(0).getSendAddress());
                        //终点位置描述
                        shippingNoteInfo.setEndLocationText(beanBean.getConsigneeInfoList().get(0).getReceiverAddress());
                        //运单的车牌号
                        shippingNoteInfo.setVehicleNumber(beanBean.getVehicleLicenceNo());
                        //运单的司机姓名
                        shippingNoteInfo.setDriverName(AccountHelper.getUserInfo().getRealName());
                        //上报周期
                        shippingNoteInfo.setInterval(5 * 60 * 1000);
                        shippingNoteInfos[0] = shippingNoteInfo;
                        // Uses the "send" operation with the vehicle plate and the cached driver
                        // name.
                        LocationHelper.authAndOperate(MainActivity.this, shippingNoteInfos, beanBean.getVehicleLicenceNo(), "send", AccountHelper.getUserInfo().getRealName());
                    } else {
                        Hawk.put("goingOrderId", "");
                    }
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Each branch compares the action string exactly; actions not listed are ignored.
        if ("changePosition".equals(event.getAction())) {
            // Ignored while the activity is not showing. Otherwise the bill ids are refreshed
            // first and the fragment then moves to the Integer carried in the event; any other
            // data type throws ClassCastException.
            if (!isShow) {
                return;
            }
            getIngOrder();
            placeholderFragment.setCurrentPosition((Integer) event.getData());
        } else if ("refreshUserInfo".equals(event.getAction())) {
            getUserInfo();
        } else if ("locationResult".equals(event.getAction())) {
            // Posted by MyAMapLocationListener. A false value retries startLocation, which checks
            // permission again. A null payload would throw when unboxed.
            Boolean locationResult = (Boolean) event.getData();

            if (!locationResult) {
                startLocation();
            }
        } else if ("checkUpdate".equals(event.getAction())) {
            // Passing true shows the up-to-date toast, unlike the silent check made at startup.
            checkUpdate(true);
        } else if ("sendlocation".equals(event.getAction()) || "loadGoodSuccess".equals(event.getAction())) {
            sendLocationToLocationOpenApi();
        }
    }


    /**
     * On a successful response it updates the cached profile and broadcasts
     * "userInfoRefreshSuccess". Any auth state other than "1" or "2", null included, shows
     * BuyerLiveGoodsDialog, and this can happen again on every refresh.
     */
    private void getUserInfo() {
        HashMap hashMap = new HashMap();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        HttpRequestProcess.getInstance().post(MainActivity.this, Constants.showMyInfo, GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<UserShowInfo>>() {
            @Override
            public void success(BaseBean<UserShowInfo> listBaseBean) {
                if (listBaseBean.isResult() && listBaseBean.getData() != null) {
                    AccountHelper.updateUserShowInfoCache(listBaseBean.getData());
                    EventBusUtils.sendEvent(new Event<UserShowInfo>("userInfoRefreshSuccess", listBaseBean.getData()));

                    String state = listBaseBean.getData().getUserAuthState();
                    if (!"1".equals(state) && !"2".equals(state)) {
                        BuyerLiveGoodsDialog.showDialog(getSupportFragmentManager());
                    }

                }
            }

            // Failures are ignored, so the cached profile keeps its previous value.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * The AMap SDK requires the privacy show and agree calls before a client is constructed; the
     * constructor throws otherwise, which is why this method declares Exception.
     */
    private void initLocationAM() throws Exception {
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        mLocationClientAM = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClientAM.setLocationListener(myListenerAM);
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//手机签到
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a fix every 2000 ms, allows 20000 ms for network lookups, and disables the
        // cache so each fix is freshly computed.
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setHttpTimeOut(20000);
        mOption.setLocationCacheEnable(false);
        if (null != mLocationClientAM) {
            mLocationClientAM.setLocationOption(mOption);
            // Starts only after startLocation's permission check passes; if that check fails,
            // startLocation requests permission instead.
            startLocation();
        }

    }


    /**
     * * 定位监听,回调定位结果AmapLocation
     */
    public class MyAMapLocationListener implements AMapLocationListener {

        /**
         * Only an error code of 0 stores the fix. A nonzero code or a null result posts
         * "locationResult" false, and onEventBus then calls startLocation again. Most getters
         * below are read and their values dropped.
         */
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    String address = amapLocation.getAddress();
                    amapLocation.getCountry();
                    amapLocation.getProvince();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    amapLocation.getStreetNum();
                    amapLocation.getCityCode();
                    amapLocation.getAdCode();
                    amapLocation.getAoiName();
                    amapLocation.getBuildingId();
                    amapLocation.getFloor();
                    amapLocation.getGpsAccuracyStatus();
                    // These three keys are the ones updateBillInfo reads before uploading the
                    // position.
                    Hawk.put("currentAddress", address);
                    Hawk.put("latitude", latitude);
                    Hawk.put("longitude", longitude);
                    EventBusUtils.sendEvent(new Event<Boolean>("locationResult", true));
                } else {
                    EventBusUtils.sendEvent(new Event<Boolean>("locationResult", false));
                    //定位失败,可以在amapLocation中会有错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            } else {
                EventBusUtils.sendEvent(new Event<Boolean>("locationResult", false));
            }
        }
    }

    /**
     * Starts AMap only when both coarse and fine permission are granted and the client exists. The
     * else branch also runs when permission is granted but the client is still null. When no
     * rationale is due, which Android reports both before the first request and after a permanent
     * denial, it requests both permissions with code 112; otherwise it shows a toast pointing the
     * user to settings.
     */
    private void startLocation() {
        //校验权限
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
        if (hasPermission && mLocationClientAM != null) {
            mLocationClientAM.startLocation();
        } else {
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, ACCESS_COARSE_LOCATION);
            if (!showRationale) {
                //动态申请定位权限
                String[] per = new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
                ActivityCompat.requestPermissions(((Activity) mContext), per, 112);
            } else {
                Toast.makeText(mContext, "获取定位权限已被拒绝，请去设置中开启", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts once the request of startLocation is granted.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    /**
     * Joins the ids of the returned lists into finalBillIds: ids 7 and 9 build "7,9," and the
     * substring trims that to "7,9". An empty list or a failed request leaves the previous value
     * in place.
     */
    private void getIngOrder() {
        if (!isShow) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        HttpRequestProcess.getInstance().post(this, "otms-tms-order-webapp/rest/tms/tmsLoadingManage/getOnTheWayLoadingList", GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<List<DoingBillBean>>>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void success(BaseBean<List<DoingBillBean>> listBaseBean) {
                if (listBaseBean.isResult() && listBaseBean.getData() != null) {
                    if (listBaseBean.getData().size() > 0) {
                        String tempIds = "";
                        for (DoingBillBean doingBillBean : listBaseBean.getData()) {
                            tempIds += doingBillBean.getId() + ",";
                        }
                        finalBillIds = tempIds.substring(0, tempIds.length() - 1);
                    }
                }
            }
        });
    }

    /**
     * Empty until the first non-empty list arrives; the 35-second timer uploads whatever value is
     * current.
     */
    private String finalBillIds = "";

    /**
     * Period 35 * 1000 = 35000 ms, started on each onResume. finalBillIds is read at each tick, so
     * later updates from getIngOrder are picked up.
     */
    private void updateBillInfoTimer() {
        RxTimerUtil.interval(35 * 1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                updateBillInfo(finalBillIds);
            }
        });
    }

    private void updateBillInfo(String billIds) {

        // The upload waits until MyAMapLocationListener has stored at least one fix.
        if (Hawk.get("currentAddress") == null) {
            return;
        }
        if (Hawk.get("latitude") == null) {
            return;
        }
        if (Hawk.get("longitude") == null) {
            return;
        }

        String address = Hawk.get("currentAddress");
        // Unboxes the stored Double; the AMap listener stores autoboxed doubles under these keys.
        double latitude = Hawk.get("latitude");
        double longitude = Hawk.get("longitude");
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(latitude + "") || TextUtils.isEmpty(longitude + "")) {
            return;
        }

        HashMap hashMap = new HashMap();
        hashMap.put("memberId", AccountHelper.getUserId() + "");
        hashMap.put("latitude", latitude + "");
        hashMap.put("longitude", longitude + "");
        hashMap.put("address", address);
        hashMap.put("billIds", billIds);

        // The flag is set and the event posted before the request is sent, whether or not the
        // upload later succeeds.
        Constants.isUploadLocation = true;
        EventBus.getDefault().post(new UpdateUploadLocationEvent());

        HttpRequestProcess.getInstance().post(this, "otms-basic-webapp/rest/basic/vehicleTrack/saveVehicleTrack", GsonUtil.gson().toJson(hashMap), new CustomCallback<BaseBean<String>>() {
            @Override
            public void success(BaseBean<String> listBaseBean) {
                // A successful upload calls startLocation again, which rechecks permission before
                // restarting AMap.
                startLocation();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }


    //百度定位
    private void initLocationOption() {
        // Baidu results go to separate keys ("bd_latitude" and "bd_longitude"); updateBillInfo
        // reads only the AMap keys.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        //高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //coorType - 取值有3个：返回国测局经纬度坐标系：gcj02 返回百度墨卡托坐标系 ：bd09 返回百度经纬度坐标系 ：bd09ll
        option.setCoorType("gcj02");
        //只有当请求时间间隔 > 1000ms才有效 1分钟请求一次定位
        option.setScanSpan(1000 * 60);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，默认false，设置是否当手机处于开启状态时在后台持续定位
        option.setIgnoreKillProcess(true);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        //可选，设置是否需要最新版本的地址信息。默认不需要，即参数为false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要周边POI信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);
        //可选，默认false，设置是否使用gps
        option.setOpenGps(true);
        //可选，默认false
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Stores the coordinates from every callback; the loc type is read into a local but does not
     * decide whether the values are stored.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取纬度信息
            double latitude = bdLocation.getLatitude();
            //获取经度信息
            double longitude = bdLocation.getLongitude();
            Hawk.put("bd_latitude", latitude);
            Hawk.put("bd_longitude", longitude);
            //获取定位精度，默认值为0.0f
            float radius = bdLocation.getRadius();
            bdLocation.getCoorType();
            int errorCode = bdLocation.getLocType();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the RxTimerUtil timers and both location clients so they do not keep running
        // after the activity is gone.
        RxTimerUtil.cancel1();
        RxTimerUtil.cancel2();
        // Stopped unconditionally, since initLocationOption runs in initView outside the try.
        locationClient.stop();
        if (mLocationClientAM != null) {
            // The AMap client is destroyed, not only stopped; the null check covers AMap setup
            // failing before the client was constructed.
            mLocationClientAM.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before getIngOrder, which returns early while the flag is false.
        isShow = true;
        getIngOrder();
        // Runs on every resume, after getIngOrder has requested fresh ids.
        updateBillInfoTimer();
        Log.d("TAG", "AA====onResume: mainactivit");

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so the flag stays true while the activity is
        // paused but still visible.
        isShow = false;
        Log.d("TAG", "AA====onStop: mainactivit");

    }


    /**
     * Sends the OS type and the current version code. appIsUpdate == 1 opens the dialog with the
     * force flag, new version and description; otherwise the up-to-date toast appears only when
     * the caller asks for it. A null data object throws inside onSuccess, and failures are
     * ignored.
     */
    private void checkUpdate(boolean isShowNoUpdateToast) {
        HashMap hashMap = new HashMap();
        hashMap.put("deviceOsType", "android");
        hashMap.put("appCurrentVersion", ApkUtil.getAppVersionCode(this) + "");
        SuperHttp.post("otms-user-webapp/rest/sys/user/updateVersion")
                .setJson(GsonUtil.gson().toJson(hashMap))
                .request(new SimpleCallBack<BaseBean<UpdateBean>>() {

                    @Override
                    public void onSuccess(BaseBean<UpdateBean> data) {

                        if (data.getData().getAppIsUpdate() == 1) {
                            updateVersionDialog = new UpdateVersionDialog(MainActivity.this, data.getData().getAppForceUpdate(), data.getData().getAppNewVersion(), data.getData().getAppUpdateDescription());
                            // Cancelling also cancels requests tagged 123, the tag mDownload gives
                            // the download, so a download in progress stops with the dialog.
                            updateVersionDialog.setOnBtnCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateVersionDialog.dismiss();
                                    SuperHttp.cancelTag(123);
                                }
                            });

                            updateVersionDialog.setOnBtnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With permission, the progress button is disabled so a second
                                    // tap cannot start another download. Without it, only the
                                    // permission request is made.
                                    if (PermissionChecker.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        //有权限，开始下载
                                        updateVersionDialog.getProgressButton().setEnabled(false);
                                        mDownload(data.getData().getAppUrl());
                                    } else {
                                        PermissionChecker.requestPermissions(
                                                MainActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                STORAGE_PERMISSION);
                                    }
                                }
                            });


                            updateVersionDialog.show();
                        } else {
                            if (isShowNoUpdateToast) {
                                showToast("已是最新版本");
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {//请求失败

                    }
                });

    }

    /**
     * The URL must contain "app-release.apk". For example, "<host>/files/app-release.apk" becomes
     * base URL "<host>/files/" with relative path "app-release.apk". replace removes every
     * occurrence of the name, not only the final one.
     */
    private void mDownload(String appUrl) {
        String baseUrl = "";
        if (!appUrl.contains("app-release.apk")) {
            showToast("文件路径有误");
            updateVersionDialog.dismiss();
            return;
        }
        baseUrl = appUrl.replace("app-release.apk", "");


        SuperHttp.download("app-release.apk")
                .baseUrl(baseUrl)
                .tag(123)
                .setFileName("app.apk")
                .request(new SimpleCallBack<DownProgress>() {


                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                updateVersionDialog.dismiss();
                                String apkPath = ApkUtil.getDiskCachePath(MainActivity.this) + "/download/app.apk";
                                File dir = null;
                                if (apkPath != null) {
                                    dir = new File(apkPath);
                                }
                                if (dir != null) {
                                    // Only an archive signed like the installed app is handed to
                                    // the installer, through this package's ".provider" authority.
                                    if (isSignedLikeThisApp(dir)) {
                                        ApkUtil.installApk(MainActivity.this, getPackageName() + ".provider", dir);
                                    } else {
                                        showToast("安装包校验失败");
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(DownProgress downProgress) {
                                if (updateVersionDialog == null) {
                                    return;
                                }
                                if (downProgress == null) {
                                    return;
                                }
                                updateVersionDialog.setMaxProgress((int) downProgress.getTotalSize());
                                updateVersionDialog.setProgress((int) downProgress.getDownloadSize());
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {//请求失败
                                // Shows the library's error message; the dialog is not dismissed
                                // here.
                                showToast(errMsg);
                            }
                        }
                );
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, or the installed
     * package's signatures are missing or not found. It returns true only when the package names
     * match and both signature arrays are equal element by element, in the same order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
