// Stand-in for the app's server: base64 picture upload. The bytes are kept in State.files and
// served back at <base>files/<name> (StubServer answers those GETs).
package stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

public final class FileApi {

    public static final String UPLOAD = "otms-message-webapp/message/rest/oss/saveBase64File";
    public static final String PREFIX = "files/";

    private FileApi() {
    }

    public static void register(Router r) {
        r.add(UPLOAD, FileApi::upload);
    }

    // {memberId, content (base64), fileName, fileType ".png", token} → URL of the stored file
    static Object upload(State s, JsonObject req, User u) {
        String content = Req.str(req, "content");
        if (Req.empty(content)) {
            return Answer.fail(400, "文件内容不能为空");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            return Answer.fail(400, "文件内容不是base64");
        }
        String type = Req.str(req, "fileType");
        if (Req.empty(type) || !type.matches("\\.?[A-Za-z0-9]{1,5}")) {
            type = ".png";
        }
        String name = UUID.randomUUID().toString().replace("-", "") + (type.startsWith(".") ? type : "." + type);
        s.files.put(name, bytes);
        return Answer.ok(s.baseUrl + PREFIX + name, "上传成功");
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
