/*
 * Exposes three methods callable from uni-app JavaScript: one converts waybill JSON into
 * ShippingNoteInfo objects and hands them to LocationHelper for authorisation and a location
 * operation, one starts an asynchronous truck route search between two coordinates, and one runs
 * cloud face verification and reports the outcome through a JavaScript callback. The route search
 * result comes back through onTruckRouteSearched on this same module, which is registered as the
 * listener. Every entry point does its work only when the instance context is an Activity;
 * otherwise it returns silently.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.uniplugin.helper.LocationHelper;
import cn.cydano.pgzd.service.AMapUtil;
import io.dcloud.uniplugin.service.TruckRouteOverlay;
import io.dcloud.uniplugin.util.UniSDKInstance;

public class FaceRecognitionFragment extends UniModule implements RouteSearch.OnTruckRouteSearchListener {
    private static final String TAG ="FaceRecognitionFragment" ;
    private RouteSearch mRouteSearch;
    /**
     * Holds the most recent successful truck route result, set only in onTruckRouteSearched when
     * at least one path exists.
     */
    private TruckRouteRestult mTruckRouteResult;
    /**
     * These defaults are replaced by the coordinates read in initialMap before any route query is
     * built, so a search never runs with them.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(30.272295,120.135891);
    private LatLonPoint mEndPoint = new LatLonPoint(30.272295,120.481288);

    /**
     * No result goes back to JavaScript; the outcome of authorisation and of the chosen operation
     * is shown only through log lines and toasts in LocationHelper.
     */
    @UniJSMethod(uiThread = false)
    public void authAndOperate(JSONObject param){
        if (mWXSDKInstance.getContext() instanceof Activity){
            Context context = mWXSDKInstance.getContext();
            // The shippingNoteInfos array must be present, since its size is read unguarded on the
            // next lines; an empty array yields an empty ShippingNoteInfo array that is still
            // passed on.
            JSONArray shippingNoteInfosJson = param.getJSONArray("shippingNoteInfos");
            String vehicleLicenceNo = param.getString("vehicleLicenceNo");
            String realName = param.getString("realName");
            String authType = param.getString("authType");

            ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[shippingNoteInfosJson.size()];
            //将每个运单 JSON 转化为ShippingNoteInfo
            for (int i = 0; i < shippingNoteInfosJson.size(); i++) {
                JSONObject shippingNoteInfoJson = shippingNoteInfosJson.getJSONObject(i);
                // fastjson maps each waybill object's keys onto ShippingNoteInfo properties, and
                // element i lands at index i, so order is kept.
                ShippingNoteInfo shippingNoteInfo = JSONObject.toJavaObject(shippingNoteInfoJson, ShippingNoteInfo.class);
                shippingNoteInfos[i] = shippingNoteInfo;
            }
            // 部网授权，成功后按 authType 执行 start / stop / send
            LocationHelper.authAndOperate(context,shippingNoteInfos,vehicleLicenceNo,authType,realName);

        }

    }

    /**
     * Returns immediately after queuing the search; the route arrives later in
     * onTruckRouteSearched.
     */
    @UniJSMethod(uiThread = false)
    public void initialMap(JSONObject options){
        if (mWXSDKInstance.getContext() instanceof Activity){
            Context context = mWXSDKInstance.getContext();
            UniSDKInstance uniSDKInstance = UniSDKInstance.getInstance();
            // Stores this module's SDK instance in the shared singleton before the search starts,
            // so other code can reach it.
            uniSDKInstance.setmWXSDKInstance(mWXSDKInstance);

            // 获取数据
            double sendLatitude = options.getDouble("sendLatitude");
            // Each coordinate key must be present, because the boxed value is unboxed into a
            // primitive double.
            double sendLongitude = options.getDouble("sendLongitude");
            double endLatitude = options.getDouble("endLatitude");
            double endLongitude = options.getDouble("endLongitude");
            try {
                mStartPoint = new LatLonPoint(sendLatitude, sendLongitude);
                mEndPoint = new LatLonPoint(endLatitude, endLongitude);
                // A new RouteSearch is created on every call, with this module as its truck-route
                // listener, so each call issues its own query.
                mRouteSearch = new RouteSearch(context);
                mRouteSearch.setOnTruckRouteSearchListener(this);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        mStartPoint, mEndPoint);
                RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo,
                        3, null, 2);
                mRouteSearch.calculateTruckRouteAsyn(query);// 异步路径规划货车模式查询
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onTruckRouteSearched(TruckRouteRestult result, int errorCode) {
        // Success with no paths, or a null result, does nothing at all.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                System.out.println(result.getPaths());
                mTruckRouteResult = result;
                // Only the first returned path is drawn and measured; any others are ignored.
                TruckPath truckPath = mTruckRouteResult.getPaths()
                        .get(0);
                if (mWXSDKInstance.getContext() instanceof Activity){
                    // The overlay uses the start and target positions from the result, not the
                    // mStartPoint and mEndPoint fields.
                    TruckRouteOverlay truckRouteOverlay = new TruckRouteOverlay(mWXSDKInstance.getContext(),
                            null, truckPath,
                            mTruckRouteResult.getStartPos(),
                            mTruckRouteResult.getTargetPos());
                    truckRouteOverlay.addToMap();

                    // The casts drop fractions, so a distance of 1234.7 becomes 1234 before
                    // AMapUtil formats it; duration and distance are joined as "time(length)" and
                    // only printed.
                    int dis = (int) truckPath.getDistance();
                    int dur = (int) truckPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur)+"("+AMapUtil.getFriendlyLength(dis)+")";
                    System.out.println("轨迹路线"+des);
                }
            }
        } else {
            try {
                // For this one code no toast appears: an exception is built, thrown and caught at
                // once, leaving only a printed stack trace. Every other error code is shown as a
                // long toast with the bare number.
                if(errorCode == 1800){
                    throw new AMapException("没有对应的错误");
                }else {
                    Toast.makeText(mWXSDKInstance.getContext(), String.valueOf(errorCode), Toast.LENGTH_LONG).show();
                }
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * options must supply order, nonceSign, nonce, faceId and userId. These go with the fixed app
     * id and licence into InputData in GRADE mode, and the SDK is first initialised (its login
     * step); verification starts only after login succeeds. JavaScript receives code 200 with a
     * success message, or code 500 with a failure message.
     */
    @UniJSMethod(uiThread = false)
    public void openCloudFaceService(JSONObject options,UniJSCallback uniJSCallback){
        // All callbacks write into this one object; each path puts both code and message before
        // invoking the callback, so a callback never sees a mix of two outcomes.
        JSONObject dataResult = new JSONObject();
        Bundle data = new Bundle();
        String licence = "YOUR_FACE_SDK_KEY_LICENCE";
        String appId = "YOUR_FACE_SDK_APP_ID";
        String order = options.getString("order");
        String nonceSign = options.getString("nonceSign");
        String nonce = options.getString("nonce");
        String faceId = options.getString("faceId");
        String userId = options.getString("userId");
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,
                order,
                appId,
                "1.0.0",
                nonce,
                userId,
                nonceSign,
                FaceVerifyStatus.Mode.GRADE,
                licence
        );
        // Settings handed to initSdk: result pages on, voice prompts off, identity-card
        // comparison, SDK logging on.
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", true);
        data.putBoolean("showFailPage", true);
        data.putBoolean("playVoice", false);
        data.putString("compareType", "idCard");

        data.putBoolean("isEnableLog", true);

        Log.d(TAG, "AA=====Thread="+Thread.currentThread());
        // When the context is not an Activity, uniJSCallback is never invoked, so the JavaScript
        // caller receives nothing.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            WbCloudFaceVerifySdk.getInstance().initSdk(mWXSDKInstance.getContext(), data, new WbCloudFaceVerifyLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // 在登录成功后执行人脸识别的代码
                    WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(mWXSDKInstance.getContext(), new WbCloudFaceVerifyResultListener() {
                        @Override
                        public void onFinish(WbFaceVerifyResult result) {
                            // A null result is only logged; the JavaScript callback is not invoked
                            // in that case.
                            if (result != null) {
                                if (result.isSuccess()){
                                    dataResult.put("code", 200);
                                    dataResult.put("message", "验证成功");
                                    uniJSCallback.invoke(dataResult); // 结果回传给 uniapp
                                }else {
                                    dataResult.put("code", 500);
                                    dataResult.put("message", "验证失败");
                                    uniJSCallback.invoke(dataResult); // 结果回传给 uniapp
                                }


                            }else Log.d(TAG, "AA=====onFinish: 4");
                        }
                    });

                }

                @Override
                public void onLoginFailed(WbFaceError error) {
                    // A login failure sends the same code 500 payload as a failed verification, so
                    // JavaScript cannot tell the two apart.
                    Log.d(TAG, "AA=====onLoginFailed: "+error.toString());
                    dataResult.put("code", 500);
                    dataResult.put("message", "验证失败");
                    uniJSCallback.invoke(dataResult); // 结果回传给 uniapp
                }
            });
        }

    }
}
