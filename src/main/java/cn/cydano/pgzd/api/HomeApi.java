/*
 * One Retrofit POST that sends a vno query and returns the last warning as a string.
 */
package cn.cydano.pgzd.api;

import cn.cydano.pgzd.retrofit.ApiResult;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    @POST("/api/otms-tms-order-webapp/rest/tms/tmsLoadingManage/ckhr/lastWarn")
    Call<ApiResult<String>> lastWarn(@Query("vno") String vno);

}
