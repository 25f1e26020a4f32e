package cn.cydano.pgzd.utils;

import com.ralnenor.superhttp.SuperHttp;

/**
 * App-wide settings: the server base address and the relative paths of its endpoints.
 * The base address defaults to a stand-in server on this machine (system property "pgzd.server");
 * the PH and TH systems are reached under the same address.
 */
public class Constants {

    private static String nowurlDefault = System.getProperty("pgzd.server", "http://127.0.0.1:8089/");

    // Read at each call by the SuperHttp requests; moved along by setNowurlDefault.
    public static String phSystemUrl = nowurlDefault + "ph/";
    public static String thSystemUrl = nowurlDefault + "th/";

    public static String getNowurlDefault() {
        return nowurlDefault;
    }

    public static void setNowurlDefault(String url) {
        nowurlDefault = url;
        phSystemUrl = url + "ph/";
        thSystemUrl = url + "th/";
        // The splash gave SuperHttp the address once; the main API's requests follow the new one.
        SuperHttp.config().setBaseUrl(url);
    }

    public static final int pageSize = 10;

    // Set once the location upload has been started.
    public static boolean isUploadLocation = false;

    // Placeholders: no real keys in this build.
    public static final String gaoDeKey = "GAODE_WEB_KEY";
    public static final String alct560 = "ALCT_APP_KEY";

    // Login and account.
    public static final String loginUrl = "otms-user-webapp/rest/sys/login/driverLogin";
    public static final String loginVerUrl = "otms-user-webapp/rest/sys/login/driverCodeLogin";
    public static final String verifyUrl = "otms-user-webapp/rest/sys/login/sendVerifyCode";
    public static final String changePwdUrl = "otms-user-webapp/rest/sys/user/updatePassword";
    public static final String showMyInfo = "otms-user-webapp/rest/sys/user/getUserShowInfo";
    public static final String upPicUrl = "otms-message-webapp/message/rest/oss/saveBase64File";

    // Missions (loading lists).
    public static final String missionListUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/findLoadingList";
    public static final String missionDetailUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/getLoadingDetail";
    public static final String cancelUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/cancelLoading";
    public static final String executeUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/executeLoading";
    public static final String loadGoodUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/loadGoods";
    public static final String unLoadGoodUrl = "otms-tms-order-webapp/rest/tms/tmsLoadingManage/unloadGoods";
    public static final String exceptSubmitUrl = "otms-tms-order-webapp/rest/tms/tmsAbnormal/saveAbnormal";

    // Tasks (goods sources).
    public static final String taskListUrl = "otms-tms-order-webapp/rest/tms/tmsGoodsSource/findGoodsSourceList";
    public static final String taskDetailUrl = "otms-tms-order-webapp/rest/tms/tmsGoodsSource/getGoodsSourceDetail";
    public static final String grabUrl = "otms-tms-order-webapp/rest/tms/tmsGoodsSource/grabOrder";
    public static final String priceDoUrl = "otms-tms-order-webapp/rest/tms/tmsGoodsSource/quotePrice";

    // Orders and evaluation.
    public static final String orderList = "otms-tms-order-webapp/rest/tms/tmsOrder/findDriverOrderList";
    public static final String orderDetail = "otms-tms-order-webapp/rest/tms/tmsOrder/getDriverOrderDetail";
    public static final String commentDetailUrl = "otms-tms-order-webapp/rest/tms/tmsEvaluate/getEvaluateDetail";
    public static final String addEvaluateUrl = "otms-tms-order-webapp/rest/tms/tmsEvaluate/saveEvaluate";

    // Bank cards.
    public static final String bankCardList = "otms-user-webapp/rest/sys/bankCard/findBankCardList";
    public static final String bankCardUnbind = "otms-user-webapp/rest/sys/bankCard/unbindBankCard";
    public static final String bankCardAdd = "otms-user-webapp/rest/sys/bankCard/saveBankCard";

    // Vehicles.
    public static final String carDriveList = "otms-basic-webapp/rest/basic/vehicle/findDriverVehicleList";
    public static final String carUnbind = "otms-basic-webapp/rest/basic/vehicle/unbindVehicle";
    public static final String carSetMain = "otms-basic-webapp/rest/basic/vehicle/setMainVehicle";
    public static final String bindCar = "otms-basic-webapp/rest/basic/vehicle/bindVehicle";

    // Driver certification and dictionaries.
    public static final String findDictionaryUrl = "otms-user-webapp/sys/dictionary/findDictionaryByCode";
    public static final String driverVerify = "otms-user-webapp/rest/sys/userAuth/saveDriverAuth";
    public static final String driverState = "otms-user-webapp/rest/sys/userAuth/getDriverAuthState";

    // Usual routes.
    public static final String findDriverLineUrl = "otms-basic-webapp/rest/basic/driverLine/findDriverLineList";
    public static final String deleteDriverLineUrl = "otms-basic-webapp/rest/basic/driverLine/deleteDriverLine";
    public static final String addDriverLineUrl = "otms-basic-webapp/rest/basic/driverLine/saveDriverLine";

    // Feedback.
    public static final String findFeedBackListUrl = "otms-message-webapp/message/rest/feedback/findFeedbackList";
    public static final String addFeedback = "otms-message-webapp/message/rest/feedback/saveFeedback";
    public static final String evaluteUrl = "otms-message-webapp/message/rest/feedback/evaluateReply";
}
