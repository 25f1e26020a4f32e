/*
 * Retrofit endpoints for driver certification. They cover OCR of identity card, driving licence
 * and vehicle licence images referenced by URL, and picture uploads, both plain and watermarked.
 * They also save and load the user's authentication record, look up and bind a carrier, fetch a
 * dictionary of vehicle types, and handle bank account queries, account opening and face identity
 * signing. Each method returns a Call that the caller must execute or enqueue, and every result
 * comes wrapped in ApiResult.
 */
package cn.cydano.pgzd.api;

import cn.cydano.pgzd.logic.model.CarrierModel;
import cn.cydano.pgzd.logic.model.DriverLicenseModel;
import cn.cydano.pgzd.logic.model.DriverVerifyModel;
import cn.cydano.pgzd.logic.model.FaceSignRequestModel;
import cn.cydano.pgzd.logic.model.FaceSignResponseModel;
import cn.cydano.pgzd.logic.model.MemberIdModel;
import cn.cydano.pgzd.logic.model.OpenBankModel;
import cn.cydano.pgzd.logic.model.OpenBankReqModel;
import cn.cydano.pgzd.logic.model.VehicleLicenseModel;
import cn.cydano.pgzd.logic.model.VehicleTypeListModel;
import cn.cydano.pgzd.logic.model.VehicleTypeModel;
import cn.cydano.pgzd.logic.model.WaterMarkModel;
import cn.cydano.pgzd.model.IdentifyModel;
import cn.cydano.pgzd.model.OrcPicUploadModel;
import cn.cydano.pgzd.retrofit.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CertificatyApi {

    /**
     * OCR识别司机信息
     */
    @GET("otms-user-webapp/rest/sys/ocr/idcard/front")
    Call<ApiResult<IdentifyModel>> idcardFront(@Query("url") String identifyUrl);

    /**
     * Back side of the identity card, taking the same url query as the front call.
     */
    @GET("otms-user-webapp/rest/sys/ocr/idcard/back")
    Call<ApiResult<IdentifyModel>> idcardBack(@Query("url") String identifyUrl);

    /**
     * Both upload endpoints answer with a plain string, whereas the OCR calls return parsed
     * models.
     */
    @POST("otms-message-webapp/message/rest/oss/saveFile")
    Call<ApiResult<String>> saveFile(@Body OrcPicUploadModel picUploadModel);

    //驾驶证获取
    @GET("otms-user-webapp/rest/sys/ocr/driverLicense/front")
    Call<ApiResult<DriverLicenseModel>> driverLicenseFront(@Query("url") String dUrl);

    //行驶证获取
    @GET("otms-user-webapp/rest/sys/ocr/vehicleLicense/front")
    Call<ApiResult<VehicleLicenseModel>> vehicleLicenseFront(@Query("url") String dUrl);

    @POST("otms-message-webapp/message/rest/oss/saveWaterMarkFile")
    Call<ApiResult<String>> saveWaterMarkFile(@Body WaterMarkModel waterMarkModel);


    //行驶证副本
    @GET("otms-user-webapp/rest/sys/ocr/vehicleLicense/back")
    Call<ApiResult<VehicleLicenseModel>> vehicleLicenseBack(@Query("url") String dUrl);

    /**
     * Saving and loading share DriverVerifyModel, so a saved record and a loaded record have the
     * same shape.
     */
    @POST("otms-user-webapp/rest/sys/userAuth/saveUserAuth")
    Call<ApiResult<String>> saveUserAuth(@Body DriverVerifyModel verifyModel);

    @POST("otms-user-webapp/rest/sys/userAuth/getUserAuthInfoById")
    Call<ApiResult<DriverVerifyModel>> getUserAuthInfoById(@Body MemberIdModel memberIdModel);

    /**
     * Both carrier calls post only the member id and return a CarrierModel.
     */
    @POST("otms-user-webapp/rest/sys/userAuth/getCarrierUserAuthByDriverId")
    Call<ApiResult<CarrierModel>> getCarrierUserAuthByDriverId(@Body MemberIdModel memberIdModel);

    @POST("otms-user-webapp/rest/sys/userAuth/saveCarrierByDriverId")
    Call<ApiResult<CarrierModel>> saveCarrierByDriverId(@Body MemberIdModel memberIdModel);

    /**
     * Posts the requested code and returns a list of vehicle type entries.
     */
    @POST("otms-user-webapp/sys/dictionary/findDictionaryByCode")
    Call<ApiResult<List<VehicleTypeListModel>>> findDictionaryByCode(@Body VehicleTypeModel vehicleTypeModel);

    /**
     * The account information comes back as a raw string rather than a model.
     */
    @POST("otms-user-webapp/rest/sys/bank/findCarrierBankAcctInfoByDriverId")
    Call<ApiResult<String>> findCarrierBankAcctInfoByDriverId(@Body MemberIdModel memberIdModel);

    @POST("otms-user-webapp/rest/sys/bankCard/findWsdlBankInfoByParams")
    Call<ApiResult<List<OpenBankModel>>> findWsdlBankInfoByParams(@Body MemberIdModel memberIdModel);

    /**
     * 提交开户
     */
    @POST("otms-user-webapp/rest/sys/bank/settledApply")
    Call<ApiResult<String>> settledApply(@Body OpenBankReqModel requestModel);

    /**
     * 身份核验
     */
    @POST("otms-user-webapp/rest/sys/face/sign")
    Call<ApiResult<FaceSignResponseModel>> faceSign(@Body FaceSignRequestModel requestModel);
}
