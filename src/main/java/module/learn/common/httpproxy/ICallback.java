package module.learn.common.httpproxy;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import com.ralnenor.superhttp.utils.TypeUtil;

import java.lang.reflect.Type;

/**
 * Answer of an HttpRequestProcess call. The JSON is parsed into the type argument the caller's
 * subclass gives (e.g. {@code new CustomCallback<BaseBean<List<X>>>(){}} gives
 * {@code BaseBean<List<X>>}); String gets the raw text.
 */
public abstract class ICallback<T> {

    /** Code passed to onFail when the answer is not the expected JSON. */
    public static final int PARSE_ERROR = -2;

    private static final Gson GSON = new Gson();

    public abstract void onSuccess(T t);

    public abstract void onFail(int code, String msg);

    /**
     * Called by the processor with the raw answer, on the main thread. An empty answer gives
     * onSuccess(null).
     */
    @SuppressWarnings("unchecked")
    public void onResult(String result) {
        Type type = TypeUtil.findTypeArgument(getClass(), ICallback.class);
        T t;
        try {
            t = type == String.class ? (T) result : (T) GSON.fromJson(result, type);
        } catch (JsonParseException e) {
            onFail(PARSE_ERROR, e.getMessage());
            return;
        }
        onSuccess(t);
    }
}
