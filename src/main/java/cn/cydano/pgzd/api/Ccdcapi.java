/*
 * Retrofit declaration of one GET call that validates a card number and returns bank card details
 * wrapped in ApiResult.
 */
package cn.cydano.pgzd.api;

import cn.cydano.pgzd.logic.model.BankModel;
import cn.cydano.pgzd.retrofit.ApiResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Ccdcapi {

    /**
     * 校验银行卡 并得到银行卡信息
     */
    @GET("validateAndCacheCardInfo.json")
    Call<ApiResult<BankModel>> validateAndCacheCardInfo(
            @Query("_input_charset") String _input_charset,
            @Query("cardNo") String cardNo,
            @Query("cardBinCheck") String cardBinCheck);



}
