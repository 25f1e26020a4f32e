package module.learn.common.httpproxy;

import com.ralnenor.superhttp.SuperHttp;
import com.ralnenor.superhttp.callback.SimpleCallBack;

/**
 * The processor built on SuperHttp: a JSON POST against SuperHttp's base address, tagged with the
 * caller so SuperHttp.cancelTag(caller) stops it.
 */
public class SuperHttpRequest implements IHttpProcessor {

    public SuperHttpRequest() {
    }

    @Override
    public void post(Object tag, String url, String json, final ICallback<?> callback) {
        SuperHttp.post(url)
                .tag(tag)
                .setJson(json)
                .request(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.onResult(s);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        callback.onFail(errCode, errMsg);
                    }
                });
    }
}
