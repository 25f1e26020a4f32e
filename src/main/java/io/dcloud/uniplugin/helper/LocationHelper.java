/*
 * Wraps the location SDK for waybill tracking. authAndOperate always authenticates first and, only
 * inside the auth success callback, dispatches to start, stop or send with the waybills, plate
 * number and user name. Every call is asynchronous, and outcomes surface only as log lines and
 * short toasts; nothing is returned to callers. The SDK itself is initialised in the app hook's
 * onCreate.
 */
package io.dcloud.uniplugin.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.List;

public class LocationHelper {

    /**
     * 停止方法
     */
    private static void stop(Context context,ShippingNoteInfo[] shippingNoteInfos, String vehicleLicenseNo, String authUserName) {

        // stop passes an empty remark, whereas start and send pass fixed remark text; the same
        // waybill array is sent in every case.
        LocationOpenApi.stop(context, vehicleLicenseNo, authUserName, "", shippingNoteInfos, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("TAG", "AA=====onSuccess: stop");
                Toast.makeText(context, "部网定位stop成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String code, String message) {
                Log.d("TAG", "AA=====onFailure: stop code="+code+",message="+message);
                Toast.makeText(context, "部网定位send失败,失败异常"+code+","+message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 开始方法
     */
    private static void start(Context context,ShippingNoteInfo[] shippingNoteInfos, String vehicleLicenseNo, String authUserName) {
        // On success the SDK's returned waybill list is ignored; only a toast is shown.
        LocationOpenApi.start(context, vehicleLicenseNo, authUserName, "start location", shippingNoteInfos, new OnResultListener() {
            @Override
            public void onFailure(String code, String message) {
                Log.d("TAG", "AA====onFailure: start "+message+",code="+code);
                Toast.makeText(context, "部网定位send失败,失败异常"+code+","+message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("TAG", "AA====onSuccess:start ");
                Toast.makeText(context, "部网定位start成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 正常上报位置方法
     */
    private static void send(Context context,ShippingNoteInfo[] shippingNoteInfos, String vehicleLicenseNo, String authUserName) {
        // send uses OnSendResultListener, whose failure callback also carries a waybill list; that
        // list is not used here.
        LocationOpenApi.send(context, vehicleLicenseNo, authUserName,"send location", shippingNoteInfos, new OnSendResultListener() {
            @Override
            public void onFailure(String code, String message, List<ShippingNoteInfo> list) {
                Log.d("TAG", "AA====onFailure: send code="+code+",message="+message);
                Toast.makeText(context, "部网定位send失败,失败异常"+code+","+message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("TAG", "AA====onSuccess:send ");
                Toast.makeText(context, "部网定位send成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 授权绑定部网并启动部网接口调用
     * @param context
     * @param shippingNoteInfos 运单信息
     * @param vehicleLicenseNo 车牌
     * @param operate start开启 stop关闭 send上传
     * @param realName 联系人
     */
    public static void authAndOperate(Context context, ShippingNoteInfo[] shippingNoteInfos, String vehicleLicenseNo, String operate, String realName) {
        // Fixed app credentials, sender code and the "release" environment are sent on every call,
        // so each operation re-authenticates first. When auth fails, the requested operation is
        // never run.
        LocationOpenApi.auth(context, "YOUR_LOCATION_APP_ID", "YOUR_LOCATION_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onFailure(String code, String message) {
                Log.d("TAG", "AA====onFailure:auth  code="+code+",message="+message);
                Toast.makeText(context, "部网定位授权授权失败."+code+","+message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                Log.d("TAG", "AA====onSuccess:auth ");

                Toast.makeText(context, "部网定位授权成功.", Toast.LENGTH_SHORT).show();
                // Any operate value other than start, stop or send does nothing beyond the auth
                // success toast. A null value throws a NullPointerException inside this callback,
                // because Java switches on String call hashCode.
                switch(operate) {
                    case "start":
                        // realName is passed as the SDK's authorised user name for all three
                        // operations.
                        LocationHelper.start(context,shippingNoteInfos,vehicleLicenseNo,realName);
                        break;
                    case "stop":
                        LocationHelper.stop(context, shippingNoteInfos, vehicleLicenseNo, realName);
                        break;
                    case "send":
                        LocationHelper.send(context, shippingNoteInfos, vehicleLicenseNo, realName);
                        break;
                }
            }
        });
    }
}
