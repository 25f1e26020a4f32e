// Stand-in for the app's server: reading request fields. The app sends every value as a string.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Req {

    private Req() {
    }

    /** The field as text, or null when absent. */
    public static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The field as a whole number, or def when absent or not a number. */
    public static int integer(JsonObject req, String key, int def) {
        String s = str(req, key);
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The field as a number, or null when absent or not a number. */
    public static Double number(JsonObject req, String key) {
        String s = str(req, key);
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
