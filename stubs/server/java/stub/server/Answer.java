// Stand-in for the app's server: the answer envelope. It fits both the app's BaseBean
// ({result, code, message, data, otherMap}) and the Retrofit ApiResult ({code, message, data}).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;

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

    /**
     * The app's BaseListBean of page pageNumber (from 1) of pageSize rows (defaultSize when absent):
     * {count, pageNumber, pageSize, list}, each row as view gives it.
     */
    public static <T> JsonObject listPage(List<T> all, JsonObject req, int defaultSize, Function<T, JsonElement> view) {
        int page = Math.max(1, Req.integer(req, "pageNumber", 1));
        int size = Req.integer(req, "pageSize", defaultSize);
        if (size <= 0) {
            size = defaultSize;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (T row : all.subList(from, to)) {
            list.add(view.apply(row));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("pageNumber", page);
        o.addProperty("pageSize", size);
        o.add("list", list);
        return o;
    }
}
