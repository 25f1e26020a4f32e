/*
 * Turns ICallback responses carrying a BaseBean into two outcomes: success(t) runs only for a
 * non-null bean whose isResult() is true, and every other case goes to onFail, which shows a toast
 * by default. A JsonSyntaxException thrown while handling shows a server-error toast and then
 * onFail's toast.
 */
package cn.cydano.pgzd.http;

import cn.cydano.pgzd.MyApplication;
import cn.cydano.pgzd.model.BaseBean;

import com.google.gson.JsonSyntaxException;

import module.learn.common.httpproxy.ICallback;
import module.learn.common.utils.ToastUtils;

public abstract class CustomCallback<T extends BaseBean> extends ICallback<T> {
    @Override
    public void onSuccess(T t) {
        try {
            if (t == null) {
                onFail(500, "请求失败");
            } else if (t.isResult()) {
                success(t);
            } else {
                onFail(t.getCode(), t.getMessage());
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToast(MyApplication.getApplication(), "服务器异常");
            onFail(500, "服务器异常");
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if ("".equals(msg) || msg == null) {
            ToastUtils.showToast(MyApplication.getContext(), "请求失败");

        } else {
            ToastUtils.showToast(MyApplication.getContext(), msg);
        }
    }

    public abstract void success(T t);
}
