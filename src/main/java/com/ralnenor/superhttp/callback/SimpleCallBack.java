package com.ralnenor.superhttp.callback;

import com.ralnenor.superhttp.utils.TypeUtil;

import java.lang.reflect.Type;

/**
 * Answer of a request, delivered on the main thread. The body is parsed with Gson into the type
 * argument of the subclass (String gets the raw body). onCompleted follows the last onSuccess and
 * is not called after onFail.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(int errCode, String errMsg);

    public void onCompleted() {
    }

    /**
     * The type the body is parsed into, taken from the subclass declaration.
     */
    public Type getType() {
        return TypeUtil.findTypeArgument(getClass(), SimpleCallBack.class);
    }
}
