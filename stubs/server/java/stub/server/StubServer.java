// Stand-in for the app's server: an HTTP server on 127.0.0.1 that answers the app's requests from
// an in-memory State read from its seed (seed.json on the class path, or
// stubs/server/resources/seed.json). The endpoints are registered by one class per area.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String SEED_FILE = "stubs/server/resources/seed.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Router router = new Router();

    private StubServer(int port) throws IOException {
        state = loadSeed();
        AccountApi.register(router);
        MissionApi.register(router);
        VehicleApi.register(router);
        FileApi.register(router);
        PhApi.register(router);
        AccountScreensApi.register(router);
        TaskApi.register(router);
        CertifyApi.register(router);
        LoadingApi.register(router);
        OrderApi.register(router);
        PhHistoryApi.register(router);
        ThApi.register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        state.baseUrl = "http://127.0.0.1:" + port() + "/";
    }

    /** Starts a server with a fresh state from the seed; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("Stub server at " + s.baseUrl());
    }

    private static State loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = new FileInputStream(new File(SEED_FILE));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, State.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.startsWith(FileApi.PREFIX) && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring(FileApi.PREFIX.length()));
                return;
            }
            Router.Route route = router.find(path);
            if (route == null) {
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " -> no such path");
                send(ex, 404, GSON.toJson(Answer.fail(404, "接口不存在: " + path)));
                return;
            }
            JsonObject req;
            try {
                req = readRequest(ex);
            } catch (JsonSyntaxException | IllegalStateException e) {
                send(ex, 400, GSON.toJson(Answer.fail(400, "请求格式错误")));
                return;
            }
            Object reply;
            synchronized (state) {
                User user = state.userByToken(ex.getRequestHeaders().getFirst("TOKEN"));
                if (!route.open && user == null) {
                    reply = Answer.fail(401, "登录已失效，请重新登录");
                } else {
                    reply = route.endpoint.call(state, req, user);
                }
            }
            if (reply instanceof Answer) {
                Answer a = (Answer) reply;
                System.out.println("[server] " + path + " -> " + a.code + " " + a.message);
            }
            send(ex, 200, GSON.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(Answer.fail(500, "服务器异常")));
        } finally {
            ex.close();
        }
    }

    /** The JSON body (or form body) with the query parameters added. */
    private static JsonObject readRequest(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject req = new JsonObject();
        if (type != null && type.toLowerCase().contains("x-www-form-urlencoded")) {
            addForm(req, body);
        } else if (!body.trim().isEmpty()) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                req = e.getAsJsonObject();
            }
        }
        addForm(req, ex.getRequestURI().getRawQuery());
        return req;
    }

    private static void addForm(JsonObject req, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!req.has(key)) {
                req.addProperty(key, value);
            }
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (state) {
            bytes = state.files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, GSON.toJson(Answer.fail(404, "文件不存在")));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", FileApi.contentType(name));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
