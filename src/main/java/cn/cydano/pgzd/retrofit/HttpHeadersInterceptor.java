package cn.cydano.pgzd.retrofit;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeadersInterceptor implements Interceptor {
    private static final String TAG = "HttpHeadersInterceptor";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        //下面的方法就是添加请求headers
        Request.Builder builder = original.newBuilder();
        builder.addHeader("Content-Type", "Application/JSON");
        // The token is read from Hawk on every request, so a newly stored token applies without
        // rebuilding the client. Before one is stored the header is sent empty.
        builder.addHeader("TOKEN", Hawk.get("token", ""));
        Request request  = builder.build();
        // A failed request's IOException goes on to the caller's onFailure.
        return chain.proceed(request);
    }
}
