package cn.cydano.pgzd.retrofit;

/**
 * Envelope of the app server's answers to Retrofit calls: code 200 means success, data the payload.
 */
public class ApiResult<D> {
    private int code;
    private String message;
    private D data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public D getData() {
        return data;
    }
}
