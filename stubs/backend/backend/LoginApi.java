// Stand-in backend: sign-in routes — SMS codes, phone login, the account reply the app stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static backend.Json.i;
import static backend.Json.s;
import static backend.Reply.fail;
import static backend.Reply.ok;

public class LoginApi {

    private static final Random random = new Random();

    static void register(Backend b) {
        b.route("getWXBindMsgCode", req -> sendCode(b, req.p("phoneNumber")));
        b.route("logins", req -> phoneLogin(b, req.p("phone"), req.p("messageCode")));
        b.route("managerLogin", req -> phoneLogin(b, req.p("phone"), req.p("messageCode")));
    }

    /** Issues a 6-digit code for the phone (what an SMS would carry) and remembers it. */
    static JsonObject sendCode(Backend b, String phone) {
        if (!phone.matches("1\\d{10}")) return fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        b.codes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        JsonObject r = ok("验证码已发送");
        r.addProperty("msg", "验证码已发送");
        return r;
    }

    /** True when code is the last one issued to phone; a code is good for one use. */
    static boolean checkCode(Backend b, String phone, String code) {
        if (code.isEmpty() || !code.equals(b.codes.get(phone))) return false;
        b.codes.remove(phone);
        return true;
    }

    static JsonObject phoneLogin(Backend b, String phone, String code) {
        if (!checkCode(b, phone, code)) return fail(400, "验证码错误");
        JsonObject user = b.store.find("users", "phone", phone);
        if (user == null) return fail(404, "该手机号未注册");
        return ok(account(b, user, startSession(b, user)));
    }

    public static String startSession(Backend b, JsonObject user) {
        String token = UUID.randomUUID().toString();
        b.sessions.put(token, s(user, "userId"));
        return token;
    }

    /** The login reply: {bindPhone, userDetailMessage: the account with its identities}. */
    public static JsonObject account(Backend b, JsonObject user, String token) {
        JsonObject d = new JsonObject();
        int userId = i(user, "userId");
        d.addProperty("id", String.valueOf(userId));
        d.addProperty("name", s(user, "name"));
        d.addProperty("nickName", s(user, "nickName"));
        d.addProperty("login_name", s(user, "phone"));
        d.addProperty("phone", s(user, "phone"));
        d.addProperty("headimg", s(user, "headimg"));
        d.addProperty("openId", s(user, "openId"));
        d.addProperty("ssltoken", token);
        d.addProperty("token", token);
        d.addProperty("netEasyName", "nim" + userId);
        d.addProperty("netEasyToken", token);
        JsonArray roles = user.getAsJsonArray("roles");
        boolean teacher = roles.contains(new com.google.gson.JsonPrimitive("teacher"));
        boolean manager = roles.contains(new com.google.gson.JsonPrimitive("manager"));
        d.addProperty("multipleFlag", teacher || manager);
        JsonArray managed = new JsonArray(), teaching = new JsonArray();
        for (JsonObject m : b.store.where("mechanisms", "managerUserId", userId)) managed.add(mechanismInfo(m, user));
        int firstMechanism = 0;
        if (teacher) {
            int teacherId = i(user, "teacherId");
            d.addProperty("teacherUserId", teacherId);
            d.addProperty("selectTeacherId", teacherId);
            for (JsonObject t : b.store.where("teachers", "teacherId", teacherId)) {
                JsonObject m = b.store.find("mechanisms", "mechanismId", i(t, "mechanismId"));
                if (m != null) teaching.add(mechanismInfo(m, user));
            }
        }
        if (manager) {
            d.addProperty("managerId", String.valueOf(userId));
            d.addProperty("managerName", s(user, "name"));
        }
        JsonArray own = managed.size() > 0 ? managed : teaching;
        if (own.size() > 0) {
            firstMechanism = i(own.get(0).getAsJsonObject(), "mechanismId");
        } else {
            JsonObject student = b.store.find("students", "userId", userId);
            if (student != null) firstMechanism = i(student, "mechanismId");
        }
        d.add("managerMechanismInfoList", managed);
        d.add("teacherMechanismInfoList", teaching);
        d.addProperty("selectMechanismId", firstMechanism);
        JsonObject mech = b.store.find("mechanisms", "mechanismId", firstMechanism);
        d.addProperty("mid", String.valueOf(firstMechanism));
        d.addProperty("mname", mech == null ? "" : s(mech, "mechanismName"));
        d.addProperty("havePeiLianPermission", manager || teacher ? "0" : "1");   // the app reads "0" as allowed
        JsonObject r = new JsonObject();
        r.addProperty("bindPhone", !s(user, "phone").isEmpty());
        r.add("userDetailMessage", d);
        return r;
    }

    private static JsonElement mechanismInfo(JsonObject m, JsonObject user) {
        return Json.obj("mechanismId", i(m, "mechanismId"), "mechanismName", s(m, "mechanismName"),
                "mechanismAddress", s(m, "mechanismAddress"), "userName", s(user, "name"),
                "sysUserId", s(user, "userId"));
    }
}
