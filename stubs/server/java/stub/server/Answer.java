// Stand-in for the app's server: the answer envelope. It fits both the app's BaseBean
// ({result, code, message, data, otherMap}) and the Retrofit ApiResult ({code, message, data}).
package stub.server;

public class Answer {
    public boolean result;
    public int code;
    public String message;
    public Object data;
    public String otherMap;

    public static Answer ok(Object data) {
        return ok(data, "成功");
    }

    public static Answer ok(Object data, String message) {
        Answer a = new Answer();
        a.result = true;
        a.code = 200;
        a.message = message;
        a.data = data;
        return a;
    }

    public static Answer fail(int code, String message) {
        Answer a = new Answer();
        a.result = false;
        a.code = code;
        a.message = message;
        return a;
    }
}
