// Stand-in backend's reply shapes: HttpResult {code, msg, success, data} and the flat
// ManagerHttpResult form {code, msg, success, ...fields}.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {

    public static JsonObject ok(Object data) {
        JsonObject r = head(200, "成功");
        r.add("data", Json.tree(data));
        return r;
    }

    public static JsonObject ok() {
        return head(200, "成功");
    }

    /** ManagerHttpResult form: the fields sit beside code/msg/success. */
    public static JsonObject flat(JsonObject fields) {
        JsonObject r = head(200, "成功");
        for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    public static JsonObject fail(int code, String msg) {
        return head(code, msg);
    }

    private static JsonObject head(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.addProperty("success", code == 200);
        return r;
    }
}
