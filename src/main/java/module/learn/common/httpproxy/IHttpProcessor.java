package module.learn.common.httpproxy;

/**
 * The engine behind HttpRequestProcess; swap it to change the HTTP library without touching the
 * callers.
 */
public interface IHttpProcessor {

    /**
     * Posts json to url and answers through callback on the main thread.
     *
     * @param tag the screen that asked, usable to cancel its requests
     */
    void post(Object tag, String url, String json, ICallback<?> callback);
}
