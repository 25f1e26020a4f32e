/*
 * One Retrofit POST that sends a face-id request and receives its result inside the WeBank SDK's
 * BaseResponse instead of ApiResult.
 */
package cn.cydano.pgzd.api;

import cn.cydano.pgzd.logic.model.FaceIdRequestModel;
import cn.cydano.pgzd.logic.model.FaceIdResultModel;

import com.webank.normal.net.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceApi {
    @POST("api/server/getfaceid")
    Call<BaseResponse<FaceIdResultModel>> getfaceid(@Body FaceIdRequestModel requestModel);

}
