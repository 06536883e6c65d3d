// Stand-in backend: sign-in routes — SMS codes, phone or password login, the account reply the app stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import static backend.Json.i;
import static backend.Json.s;
import static backend.Reply.fail;
import static backend.Reply.ok;

public class LoginApi {

    private static final Random random = new Random();
    /** The private half of the key whose public half the app encrypts passwords with (CryptUtil). */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALV06zSNMcYahe20wrEh1PAZPcybao3n5aI9cOf//OtytXxDwdzqUhRdlbj+FXEfPx16YeBmncTFC/xAF6QP77XjTDF5e/Q6EH03j+tzwTWjFuxWgyjy/eh3xoFmw0657Yx1q3AOWkAxC6jUk65C54+rvREmfVMeqjMe6gKT1zHVAgMBAAECgYBHCGD2rnsYmNNqzUMVwi+wWcE2cnSQ3oGnNDQZrb0dkkb3QTMHvvaooEX3KAfOw7OaX4knJiSGnbhmY9SdVdu5CFhvIEnOqr3hBjuHfKm0THqBGo0rdUjTQmu81s0K1tKAx4tWARkhSYc6yxTtXw9JUkl5KjfSGKfWt6l1mY5KoQJBAN0DqPj1bKiUpyThnU5wexFW+f/yTwWwFXUlt/J2rYnrIaAMXLgh6UqhzaH6oZNDb3seUQufT1vL2TZvK0s6GckCQQDSLjwoqjkr1i84Z4AL8B3iVq/cRA5hNk8w5hDEBO1im3j0InpNHkgV1iFiPQC2QqQwyrOTMFrKGonFMaK3aB2tAkB/T1drKTxRE2gAd7G8eFB72YUiqPpaBWcm1vZRxYkLVBVHczeJnYcbxX6FGrEt+f9ihUEcF8WH1DGoCHuA1tP5AkBXuciOSI5YR6up5TlCwlQW1ovMafN+i8Z96GjzCAN09uODMqjNa2g3BQsmD8QuTp5tZw2Qz8v1MyJx1gfOeXx5AkEAjguVJK4zg3fBYiKXomFworGP3H36IGWMjnFoq9sCA+WllMXo4dB5zd3hDIiMkz9VmuwydR2uK3VSqFl7RZpKcw==";

    static void register(Backend b) {
        b.route("getWXBindMsgCode", req -> sendCode(b, req.p("phoneNumber")));
        b.route("logins", req -> !req.p("password").isEmpty() ? passwordLogin(b, req.p("phone"), req.p("password"))
                : req.p("openid").isEmpty() ? phoneLogin(b, req.p("phone"), req.p("messageCode"))
                : bindPhone(b, req.p("phone"), req.p("messageCode"), req.p("openid"), ""));
        b.route("managerLogin", req -> phoneLogin(b, req.p("phone"), req.p("messageCode")));
        b.route("studentRegister", req -> register(b, req, "student"));
        b.route("teacherRegister", req -> register(b, req, "teacher"));
        b.route("weChatLogin", req -> weChatLogin(b, req));
        b.route("getWXAuth", req -> {
            JsonObject user = wxUser(b, req.p("openId"));
            return user == null ? fail(205, "该微信未绑定手机号") : ok(account(b, user, startSession(b, user)));
        });
        b.route("managerWeChatBindPhone", req -> bindPhone(b, req.p("phone"), req.p("messageCode"), req.p("openId"), req.p("unionid")));
        b.route("alterPassword", req -> {
            JsonObject user = b.store.find("users", "userId", req.userId());
            if (user == null || !s(user, "phone").equals(req.p("mobile"))) return fail(403, "只能修改自己的密码");
            return setPassword(user, req.p("password"));
        });
        b.route("forgetPassword", req -> {
            if (!checkCode(b, req.p("mobile"), req.p("messageCode"))) return fail(400, "验证码错误");
            return setPassword(b.store.find("users", "phone", req.p("mobile")), req.p("password"));
        });
    }

    /** A new account with the phone the code was sent to; the password is kept as sent (RSA-encrypted). */
    static JsonObject register(Backend b, Backend.Req req, String role) {
        String phone = req.p("phone");
        if (b.store.find("users", "phone", phone) != null) return fail(400, "该手机号已注册");
        if (!checkCode(b, phone, req.p("messageCode"))) return fail(400, "验证码错误");
        JsonObject user = Json.obj("phone", phone, "name", phone, "nickName", phone, "headimg", "", "openId", "",
                "unionid", "", "roles", new String[]{role}, "password", req.p("password"));
        b.store.add("users", "userId", user);
        if ("teacher".equals(role)) {
            JsonObject t = b.store.add("teachers", "teacherId", Json.obj("userId", i(user, "userId"), "mechanismId", 0,
                    "teacherName", phone, "teacherPhone", phone, "headUrl", ""));
            user.addProperty("teacherId", i(t, "teacherId"));
        }
        return msg(ok(new JsonObject()), "注册成功");
    }

    static JsonObject setPassword(JsonObject user, String password) {
        if (user == null) return fail(404, "该手机号未注册");
        if (password.isEmpty()) return fail(400, "密码不能为空");
        user.addProperty("password", password);
        return msg(ok(), "密码修改成功");
    }

    static JsonObject wxUser(Backend b, String openId) {
        return openId.isEmpty() ? null : b.store.find("users", "openId", openId);
    }

    /** Signs in a WeChat user; a WeChat account seen for the first time becomes a student with no phone. */
    static JsonObject weChatLogin(Backend b, Backend.Req req) {
        String openId = req.p("openid");
        if (openId.isEmpty()) return fail(400, "微信授权失败");
        JsonObject user = wxUser(b, openId);
        if (user == null) {
            user = b.store.add("users", "userId", Json.obj("phone", "", "name", req.p("nickName"), "nickName", req.p("nickName"),
                    "headimg", req.p("headimg"), "openId", openId, "unionid", req.p("unionid"), "roles", new String[]{"student"}));
        }
        return ok(account(b, user, startSession(b, user)));
    }

    /**
     * Binds a phone (checked by its code) and a WeChat account: a WeChat account without a phone
     * takes the phone; a phone that has an account takes the WeChat ids over.
     */
    static JsonObject bindPhone(Backend b, String phone, String code, String openId, String unionid) {
        if (!checkCode(b, phone, code)) return fail(400, "验证码错误");
        JsonObject user = b.store.find("users", "phone", phone), wx = wxUser(b, openId);
        if (user == null && wx == null) return fail(404, "该手机号未注册");
        if (user == null) {
            wx.addProperty("phone", phone);
            user = wx;
        } else if (wx != null && wx != user) {
            wx.addProperty("openId", "");
        }
        if (!openId.isEmpty()) {
            user.addProperty("openId", openId);
            if (!unionid.isEmpty()) user.addProperty("unionid", unionid);
        }
        return msg(ok(account(b, user, startSession(b, user))), "绑定成功");
    }

    static JsonObject msg(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Issues a 6-digit code for the phone (what an SMS would carry) and remembers it. */
    static JsonObject sendCode(Backend b, String phone) {
        if (!phone.matches("1\\d{10}")) return fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        b.codes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
        return msg(ok("验证码已发送"), "验证码已发送");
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

    /** Signs in with the account's password: the one sent and the one kept are compared as the app typed them. */
    static JsonObject passwordLogin(Backend b, String phone, String password) {
        JsonObject user = b.store.find("users", "phone", phone);
        if (user == null) return fail(404, "该手机号未注册");
        String typed = plain(password);
        if (typed == null || !typed.equals(plain(s(user, "password")))) return fail(400, "密码错误");
        return ok(account(b, user, startSession(b, user)));
    }

    /** The app's RSA-encrypted password (CryptUtil, this server's public key) as typed; null if it isn't one. */
    static String plain(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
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
        d.add("bindPhone", r.get("bindPhone"));
        r.addProperty("identity", teacher || manager ? "1" : "0");
        r.add("userDetailMessage", d);
        return r;
    }

    private static JsonElement mechanismInfo(JsonObject m, JsonObject user) {
        return Json.obj("mechanismId", i(m, "mechanismId"), "mechanismName", s(m, "mechanismName"),
                "mechanismAddress", s(m, "mechanismAddress"), "userName", s(user, "name"),
                "sysUserId", s(user, "userId"));
    }
}
