// Stand-in for the app's server: relative path → endpoint. Paths are written as the app writes
// them, without the leading slash (HomeApi's "/api/..." path is registered as "api/...").
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Router {

    static class Route {
        final Endpoint endpoint;
        final boolean open;

        Route(Endpoint endpoint, boolean open) {
            this.endpoint = endpoint;
            this.open = open;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** An endpoint that needs a valid TOKEN header. */
    public void add(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, false));
    }

    /** An endpoint that answers without a token (login, SMS code, register...). */
    public void open(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, true));
    }

    Route find(String path) {
        return routes.get(path);
    }

    public Iterable<String> paths() {
        return routes.keySet();
    }
}
