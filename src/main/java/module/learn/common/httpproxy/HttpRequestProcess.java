package module.learn.common.httpproxy;

/**
 * Front door of the app's requests: hands every call to the processor given to init.
 */
public class HttpRequestProcess implements IHttpProcessor {

    private static IHttpProcessor sProcessor;
    private static HttpRequestProcess sInstance;

    private HttpRequestProcess() {
    }

    /**
     * Call once before the first request.
     */
    public static void init(IHttpProcessor processor) {
        sProcessor = processor;
    }

    public static synchronized HttpRequestProcess getInstance() {
        if (sInstance == null) {
            sInstance = new HttpRequestProcess();
        }
        return sInstance;
    }

    @Override
    public void post(Object tag, String url, String json, ICallback<?> callback) {
        sProcessor.post(tag, url, json, callback);
    }
}
