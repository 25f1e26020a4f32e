/*
 * Adapts Retrofit callbacks for BaseResponse bodies into onSuccess or onError with string codes:
 * an unsuccessful HTTP status passes its number as text, a body code other than "0" passes the
 * body's code and msg, and a transport failure passes "-1" with the exception message.
 */
package cn.cydano.pgzd.retrofit;

import com.webank.normal.net.BaseResponse;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class WebankCallback<D extends Serializable> implements Callback<BaseResponse<D>> {

    @Override
    public void onResponse(Call<BaseResponse<D>> call, Response<BaseResponse<D>> response) {
        if (!response.isSuccessful()) {
            onError(String.valueOf(response.code()), response.message());
            return;
        }
        BaseResponse<D> result = response.body();
        if (!result.code.equals("0")) {
            onError(result.code, result.msg);
            return;
        }
        onSuccess(result.result);
    }

    @Override
    public void onFailure(Call<BaseResponse<D>> call, Throwable t) {
        onError("-1", t.getMessage());
    }

    public abstract void onSuccess(D data);

    public abstract void onError(String code, String msg);
}
