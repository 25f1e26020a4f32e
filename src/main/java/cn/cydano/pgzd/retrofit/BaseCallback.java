package cn.cydano.pgzd.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes HTTP errors, empty bodies, non-200 body codes and transport failures all to onError, so
 * subclasses handle one error path.
 */
public abstract class BaseCallback<D> implements Callback<ApiResult<D>> {

    @Override
    public void onResponse(Call<ApiResult<D>> call, Response<ApiResult<D>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            onError(response.code(), response.message());
            return;
        }
        ApiResult<D> result = response.body();
        if (result.getCode() != 200) {
            onError(result.getCode(), result.getMessage());
            return;
        }
        onSuccess(result.getData());
    }

    @Override
    public void onFailure(Call<ApiResult<D>> call, Throwable t) {
        // -1 marks a transport failure with no HTTP or body code.
        onError(-1, t.getMessage());
    }

    public abstract void onSuccess(D data);

    public abstract void onError(int code, String error);
}
