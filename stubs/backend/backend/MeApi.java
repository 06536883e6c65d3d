// Stand-in backend: the Me tab's routes — profile, phone and WeChat binding, version, feedback,
// coupons, collections, orders and payment, VIP card, lesson records, teaching and training plans,
// showcase photos and videos (with the OSS upload), teacher photos, QR login on the web back office.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;
import static backend.Reply.*;

public class MeApi {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Backend b) {
        Store st = b.store;
        b.route("getServerVersionName", req -> ok(st.list("versions").get(0)));
        b.route("feedback", req -> {
            if (req.p("content").trim().isEmpty()) return fail(400, "请填写反馈内容");
            st.add("feedbacks", "feedbackId", obj("userId", req.p("userId"), "content", req.p("content"), "files", req.all("file")));
            return said(ok(), "感谢您的反馈");
        });
        // profile, phone and WeChat: the signed-in account
        b.route("changeNickName", req -> {
            JsonObject u = me(b, req);
            String name = req.p("nickName");
            if (u == null) return fail(401, "登录已过期");
            if (name.trim().isEmpty()) return fail(400, "昵称不能为空");
            u.addProperty(s(u, "phone").isEmpty() ? "nickName" : "name", name);
            return said(ok(), "修改成功");
        });
        b.route("changePhoneNum", req -> changePhone(b, me(b, req), req.p("phone"), req.p("verCode")));
        b.route("managerChangePhone", req -> {
            JsonObject u = st.find("users", "phone", req.p("oldPhone"));
            return u == null || u != me(b, req) ? fail(400, "原手机号不正确") : changePhone(b, u, req.p("newPhone"), req.p("verCode"));
        });
        b.route("postBindWeChat", req -> bindWeChat(b, me(b, req), req.p("openid"), req.p("unionid")));
        b.route("managerBindWeChat", req -> bindWeChat(b, st.find("users", "phone", req.p("phone")), req.p("openid"), ""));
        b.route("qrLogin", req -> {
            JsonObject qr = st.find("qrLogins", "qrMessage", req.p("qrMessage"));
            if (qr == null || i(qr, "status") != 0) return fail(400, "二维码已失效，请刷新网页后重新扫描");
            qr.addProperty("status", 1);
            qr.addProperty("sysUserId", req.p("sysUserId"));
            return said(ok(), "登录成功");
        });
        // coupons, collections
        b.route("getMyTicket", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : st.where("tickets", "userId", req.userId()))
                list.add(obj("mechanismId", s(t, "mechanismId"), "ticketUrl", s(t, "ticketUrl")));
            return ok(obj("ticketUrlList", list));
        });
        b.route("getCollectionList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("collections", "userId", req.userId())) {
                JsonObject m = st.find("mechanisms", "mechanismId", i(c, "mechanismId"));
                list.add(obj("mechanismId", s(m, "mechanismId"), "mechanismName", s(m, "mechanismName"), "mechanismAvatar", s(m, "logo"),
                        "mechanismAddress", s(m, "mechanismAddress"), "mechanismTel", s(m, "mechanismPhone"), "mechanismCertified", 1,
                        "cusKeyid", s(c, "favoritesId")));
            }
            return ok(list.size() == 0 ? null : obj("mechanismList", list));
        });
        b.route("collectionDelete", req -> {
            List<String> ids = Arrays.asList(req.p("favoritesIds").split(","));
            st.list("collections").removeIf(c -> Store.eq(c.get("userId"), req.userId())
                    && ("true".equals(req.p("type")) || ids.contains(s(c, "favoritesId"))));
            return said(ok(), "删除成功");
        });
        b.route("toGetCollectionContent", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : st.where("contentCollections", "userId", req.userId())) {
                JsonObject k = st.find("contents", "contentId", s(c, "contentId"));
                if (k != null) list.add(obj("contentId", s(k, "contentId"), "contentTitle", s(k, "contentTitle"), "contentLabel", s(k, "contentLabel"),
                        "contentVideoUrl", s(k, "contentVideoUrl"), "contentVideoCoverUrl", s(k, "contentVideoCoverUrl"), "homePageShowUrl", s(k, "homePageShowUrl")));
            }
            return list.size() == 0 ? fail(205, "暂无收藏内容") : flat(obj("data", list));
        });
        b.route("toDeleteCollectionContent", req -> {
            List<String> ids = Arrays.asList(req.p("courseId").split(","));
            st.list("contentCollections").removeIf(c -> Store.eq(c.get("userId"), req.userId())
                    && ("true".equals(req.p("type")) || ids.contains(s(c, "contentId"))));
            return said(ok(), "删除成功");
        });
        // orders and payment
        b.route("toGetOrder", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : st.where("orders", "userId", req.userId()))
                if (req.i("type") == 0 || i(o, "promotionMainPayFlag") == req.i("type") - 1) list.add(o);
            return ok(obj("data", list));
        });
        b.route("toDeleteOrder", req -> {
            JsonObject o = order(b, req);
            if (o == null) return fail(404, "订单不存在");
            st.list("orders").remove(o);
            return said(ok(), "删除成功");
        });
        b.route("toGetOrderDetailMes", req -> {
            JsonObject o = order(b, req);
            if (o == null) return fail(404, "订单不存在");
            JsonObject m = st.find("mechanisms", "mechanismId", i(o, "mechanismId"));
            JsonArray courses = new JsonArray(), members = new JsonArray();
            for (JsonElement c : o.getAsJsonArray("courseIds"))
                courses.add(obj("courseName", s(st.find("courses", "courseId", c.getAsInt()), "courseName")));
            for (JsonElement u : o.getAsJsonArray("memberIds"))
                members.add(obj("userName", s(st.find("users", "userId", u.getAsInt()), "name")));
            JsonArray byMechanism = new JsonArray();
            if (courses.size() > 0) byMechanism.add(obj("mechanismName", s(m, "mechanismName"), "mechanismPhone", s(m, "mechanismPhone"), "orderCourseDetailList", courses));
            return flat(obj("orderDetails", obj("orderNumber", s(o, "orderNumber"), "userPhone", s(me(b, req), "phone"),
                    "orderTime", s(o, "orderTime"), "promotionPrice", s(o, "promotionPrice"), "promotionName", s(o, "promotionName"),
                    "mechanismName", s(m, "mechanismName"), "promotionMainPayFlag", i(o, "promotionMainPayFlag"),
                    "orderMechanismCourseList", byMechanism, "orderUsersIconsList", members)));
        });
        b.route("getOrderDetails", req -> {
            JsonObject biz = req.body().getAsJsonObject("biz_content");
            if (biz == null || biz.get("total_amount") == null || biz.get("total_amount").getAsDouble() <= 0) return fail(400, "订单金额错误");
            String no = "T" + System.currentTimeMillis() + st.nextId("payments", "paymentId");
            st.add("payments", "paymentId", obj("out_trade_no", no, "userId", req.userId(), "total_amount", biz.get("total_amount"),
                    "subject", s(biz, "subject"), "paid", false));
            return ok(obj("orderStr", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + no + "\"}", "biz_content", obj("out_trade_no", no)));
        });
        b.route("sendOrder", req -> {
            Matcher m = Pattern.compile("out_trade_no\\\\*\"\\s*:\\s*\\\\*\"(\\w+)").matcher(req.body().toString());
            JsonObject p = m.find() ? st.find("payments", "out_trade_no", m.group(1)) : null;
            if (p == null) return fail(404, "订单不存在");
            p.addProperty("paid", true);
            return said(ok(), "提交订单成功");
        });
        // VIP card
        b.route("getVipCardList", req -> {
            JsonArray cards = new JsonArray();
            for (JsonObject c : st.where("vipCards", "userId", req.userId())) cards.add(c);
            return ok(obj("accountBalance", balance(st, req.userId()), "cardList", cards));
        });
        b.route("getVipCostDetail", req -> ok(obj("accountBalance", balance(st, req.userId()),
                "memberCardMoneyUpdateRecordList", Store.copy(st.where("vipRecords", "userId", req.userId())))));
        // lesson records by month ("yyyy-MM")
        b.route("getStudentCommentList", req -> {
            JsonObject student = st.find("students", "userId", req.p("userId"));
            Map<String, JsonArray> byClass = new LinkedHashMap<>();
            for (JsonObject sc : student == null ? new ArrayList<JsonObject>() : st.where("studentCourses", "studentId", i(student, "studentId"))) {
                JsonObject c = st.find("classes", "classId", i(sc, "classId"));
                for (JsonObject l : lessons(st, "classId", i(c, "classId"), req.p("month"))) {
                    JsonObject k = null;
                    for (JsonObject x : st.where("lessonComments", "scheduleId", i(l, "scheduleId")))
                        if (i(x, "studentId") == i(student, "studentId")) k = x;
                    byClass.computeIfAbsent(s(c, "className"), x -> new JsonArray()).add(obj("class_name", s(c, "className"),
                            "mechanism_name", s(st.find("mechanisms", "mechanismId", i(c, "mechanismId")), "mechanismName"),
                            "curriculum_date", s(l, "date"), "curriculum_start_time", s(l, "startTime"), "curriculum_end_time", s(l, "endTime"),
                            "weekday", String.valueOf(weekday(s(l, "date"))), "remaining_residual", s(sc, "leaveCourseNum"),
                            "student_name", s(student, "studentName"), "comment", k == null ? "" : s(k, "comment"), "star", k == null ? 0 : i(k, "star")));
                }
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byClass.entrySet()) groups.add(obj(e.getKey(), e.getValue()));
            return ok(obj("conmentList", groups));
        });
        b.route("getTeacherCourseList", req -> {
            Map<String, JsonArray> byMechanism = new LinkedHashMap<>();
            List<JsonObject> lessons = lessons(st, "teacherId", req.p("teacherId"), req.p("month"));
            for (JsonObject l : lessons) {
                JsonObject c = st.find("classes", "classId", i(l, "classId"));
                String mechanism = s(st.find("mechanisms", "mechanismId", i(l, "mechanismId")), "mechanismName");
                int done = 0;
                for (JsonObject x : lessons) if (i(x, "mechanismId") == i(l, "mechanismId") && i(x, "status") == 2) done++;
                byMechanism.computeIfAbsent(mechanism, x -> new JsonArray()).add(obj("class_name", s(c, "className"),
                        "curriculum_date", s(l, "date"), "curriculum_start_time", s(l, "startTime"), "curriculum_end_time", s(l, "endTime"),
                        "complete_flag", done, "weekday", weekday(s(l, "date")), "student_name", studentNames(st, c)));
            }
            JsonObject map = new JsonObject();
            for (Map.Entry<String, JsonArray> e : byMechanism.entrySet()) map.add(e.getKey(), e.getValue());
            return ok(obj("classList", map));
        });
        // the institutions and classes of a teacher or student, for the plans below
        b.route("getStudentClassList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : st.where("students", "userId", req.p("sId")))
                for (JsonObject sc : st.where("studentCourses", "studentId", i(s, "studentId")))
                    list.add(classInfo(st.find("classes", "classId", i(sc, "classId"))));
            return ok(obj("classList", list));
        });
        // weekly plans: a teacher's per institution, a student's training
        b.route("getMonthArrangeClassList", req -> plans(st, "teacherId", req.p("teacherId"), req.i("mechanismId")));
        b.route("postArrangeClassList", req -> savePlans(st, "teacherId", req.p("postBody")));
        b.route("getMonthStudentArrangeClassList", req -> plans(st, "userId", req.p("userId"), 0));
        b.route("postStudentArrangeClassList", req -> savePlans(st, "userId", req.p("postBody")));
        // the coming lessons of a teacher's plan (today to next Sunday) and the students put into them
        b.route("getPracticeInfo", req -> {
            JsonArray list = new JsonArray();
            LocalDate day = LocalDate.now(), end = day.with(DayOfWeek.SUNDAY).plusWeeks(1);
            for (; !day.isAfter(end); day = day.plusDays(1)) {
                for (JsonObject p : st.where("arrangePlans", "teacherId", req.p("teacherId"))) {
                    if (i(p, "mechanism_id") != req.i("mechanismId") || !WEEK[day.getDayOfWeek().getValue() - 1].equals(s(p, "week"))) continue;
                    JsonObject l = p.deepCopy();
                    l.addProperty("curriculum_date", day.toString());
                    l.addProperty("teacher_id", req.i("teacherId"));
                    for (JsonObject a : st.where("practiceArrangements", "curriculumDate", day.toString()))
                        if (s(a, "classId").equals(s(p, "class_id")) && s(a, "curriculumStartTime").equals(s(p, "curriculum_start_time")))
                            l.addProperty("student_name", s(a, "studentName"));
                    list.add(l);
                }
            }
            return ok(obj("ClassList", list));
        });
        b.route("postMyClassList", req -> {
            for (JsonElement day : new JsonParser().parse(req.p("postBody")).getAsJsonObject().getAsJsonArray("week")) {
                for (JsonElement e : day.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    st.list("practiceArrangements").removeIf(x -> s(x, "curriculumDate").equals(s(a, "curriculumDate"))
                            && s(x, "classId").equals(s(a, "classId")) && s(x, "curriculumStartTime").equals(s(a, "curriculumStartTime")));
                    st.add("practiceArrangements", null, a);
                }
            }
            return said(ok(), "保存成功");
        });
        b.route("getSelectStudentByTime", req -> {
            JsonObject c = st.find("classes", "classId", req.p("class_id"));
            JsonArray list = new JsonArray();
            for (JsonElement id : c == null ? new JsonArray() : c.getAsJsonArray("studentIds")) {
                JsonObject s = st.find("students", "studentId", id.getAsInt());
                boolean same = false;
                for (JsonObject p : st.where("studentPlans", "userId", i(s, "userId")))
                    same |= s(p, "week").equals(req.p("week")) && s(p, "curriculum_start_time").equals(req.p("curriculum_start_time"));
                list.add(obj("student_id", i(s, "studentId"), "student_name", s(s, "studentName"), "student_phone", s(s, "studentPhone"),
                        "curriculum_start_time", req.p("curriculum_start_time"), "curriculum_end_time", req.p("curriculum_end_time"),
                        "similarRate", same ? "100%" : "0%"));
            }
            return ok(list);
        });
        // the institution's showcase and the OSS account its videos go up with
        b.route("organizStyleShoweList", req -> {
            JsonArray pics = new JsonArray(), videos = new JsonArray();
            List<JsonObject> files = st.where("showFiles", "mechanismId", req.p("mechainId"));
            files.sort((x, y) -> i(y, "top") - i(x, "top"));
            for (JsonObject f : files) ("video".equals(s(f, "type")) ? videos : pics).add(f);
            return ok(obj("pictureList", pics, "videoList", videos));
        });
        b.route("submitMechanismPic", req -> {
            for (String key : req.params.keySet())
                if (key.startsWith("file")) st.add("showFiles", "fileId", obj("mechanismId", req.i("mechainId"), "type", "pic",
                        "fileUrl", b.base() + "img/show-" + st.nextId("showFiles", "fileId") + ".png", "top", 0));
            return said(ok(), "上传成功");
        });
        b.route("submitMechanismVideo", req -> {
            for (String url : req.all("list")) st.add("showFiles", "fileId", obj("mechanismId", req.i("mechainId"), "type", "video",
                    "fileUrl", url, "videoCover", b.base() + "img/video-cover.png", "top", 0));
            return said(ok(), "上传成功");
        });
        // the OSS stand-in is this server; the SDK wants a host name there (an IP needs a Host header the app does not set)
        String oss = b.base().replace("127.0.0.1", "localhost").replaceAll("/$", "");
        b.route("ALIData", req -> ok(obj("accessKeyId", "stand-in", "accessKeySecret", "stand-in", "bucket", "show",
                "endpoint", oss, "allEndPoint", oss)));
        b.route("toDeletePic", req -> st.remove("showFiles", "fileId", req.p("id")) == 0 ? fail(404, "文件不存在") : said(ok(), "删除成功"));
        b.route("toTopPic", req -> {
            JsonObject f = st.find("showFiles", "fileId", req.p("id"));
            if (f == null) return fail(404, "文件不存在");
            f.addProperty("top", st.nextId("showFiles", "top"));
            return said(ok(), "置顶成功");
        });
        // a teacher's own profile photo at an institution
        b.route("teacherHeaderPic", req -> {
            for (JsonObject t : st.where("teachers", "teacherId", req.p("teacherId")))
                if (i(t, "mechanismId") == req.i("mechanismId")) return ok(obj("teacherInfoDetailsId", i(t, "teacherId"),
                        "userId", i(t, "userId"), "mechanismId", i(t, "mechanismId"), "teacherHeadUrl", s(t, "headUrl")));
            return fail(404, "不是该机构的老师");
        });
        b.route("teacherAddHeaderPic", req -> {
            JsonObject t = st.find("teachers", "teacherId", req.p("teacherInfoDetailsId"));
            if (t == null || req.params.keySet().stream().noneMatch(k -> k.startsWith("file"))) return fail(400, "请选择图片");
            t.addProperty("headUrl", b.base() + "img/teacher-" + i(t, "teacherId") + "-" + System.currentTimeMillis() + ".png");
            return said(ok(), "上传成功");
        });
        b.route("toDeleteTeacherHeaderPic", req -> {
            JsonObject t = st.find("teachers", "teacherId", req.p("teacherInfoDetailsId"));
            if (t == null) return fail(404, "图片不存在");
            t.addProperty("headUrl", "");
            return said(ok(), "删除成功");
        });
    }

    /** The OSS stand-in (a PUT of an object is kept by its key) and the app's download of a new version. */
    static byte[] file(Backend b, HttpExchange ex, String path) throws IOException {
        if ("PUT".equals(ex.getRequestMethod())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Only the object's key and byte count are recorded and the uploaded bytes are
            // dropped. OSS, by contrast, stores the object so it can be read back.
            b.store.add("ossObjects", null, obj("key", path, "size", out.size()));
            // The ETag here is the hex of Arrays.hashCode over the bytes. OSS gives a simple PUT
            // an ETag that is the MD5 of the content, so this value will not equal that digest.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(out.toByteArray())) + "\"");
            return new byte[0];
        }
        // Any other request to a path gets this fixed text, whatever was uploaded under that key.
        // OSS would return the stored object's bytes.
        return ("stand-in package " + path).getBytes("UTF-8");
    }

    private static JsonObject said(JsonObject r, String msg) {
        r.addProperty("msg", msg);
        return r;
    }

    private static JsonObject me(Backend b, Backend.Req req) {
        return b.store.find("users", "userId", req.userId());
    }

    private static JsonObject changePhone(Backend b, JsonObject u, String phone, String code) {
        if (u == null) return fail(401, "登录已过期");
        if (!LoginApi.checkCode(b, phone, code)) return fail(400, "验证码错误");
        if (b.store.find("users", "phone", phone) != null) return fail(400, "该手机号已被使用");
        u.addProperty("phone", phone);
        return said(ok(), "修改成功");
    }

    private static JsonObject bindWeChat(Backend b, JsonObject u, String openId, String unionId) {
        if (u == null) return fail(400, "账号不存在");
        JsonObject other = b.store.find("users", "openId", openId);
        if (openId.isEmpty() || other != null && other != u) return fail(400, "该微信已绑定其他账号");
        u.addProperty("openId", openId);
        u.addProperty("unionid", unionId);
        return said(ok(), "绑定成功");
    }

    /** The signed-in user's order of the promotion (and team) named by the request. */
    private static JsonObject order(Backend b, Backend.Req req) {
        for (JsonObject o : b.store.where("orders", "userId", req.userId()))
            if (s(o, "promotionId").equals(req.p("promotionId")) && i(o, "promotionOrderType") == req.i("promotionOrderType")) return o;
        return null;
    }

    private static float balance(Store st, String userId) {
        float sum = 0;
        for (JsonObject r : st.where("vipRecords", "userId", userId))
            sum += (i(r, "operationType") == 0 ? 1 : -1) * r.get("amount").getAsFloat();
        return sum;
    }

    /** Lessons (schedules) whose field matches, in the month "yyyy-MM", by date. */
    private static List<JsonObject> lessons(Store st, String field, Object value, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.where("schedules", field, value)) if (s(l, "date").startsWith(month)) out.add(l);
        out.sort((x, y) -> (s(x, "date") + s(x, "startTime")).compareTo(s(y, "date") + s(y, "startTime")));
        return out;
    }

    /** Day of the week counted from Sunday = 1, as the app's lists read it. */
    private static int weekday(String date) {
        return LocalDate.parse(date).getDayOfWeek().getValue() % 7 + 1;
    }

    private static String studentNames(Store st, JsonObject c) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("studentIds")) names.add(s(st.find("students", "studentId", id.getAsInt()), "studentName"));
        return String.join(",", names);
    }

    private static JsonObject classInfo(JsonObject c) {
        return obj("class_id", i(c, "classId"), "class_name", s(c, "className"), "duration", i(c, "classTime"),
                "student_amount", c.getAsJsonArray("studentIds").size());
    }

    private static JsonObject plans(Store st, String field, String id, int mechanismId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.where("teacherId".equals(field) ? "arrangePlans" : "studentPlans", field, id))
            if (mechanismId == 0 || i(p, "mechanism_id") == mechanismId) rows.add(p);
        return ok(obj("ClassList", Store.copy(rows)));
    }

    /** Replaces the owner's plan (at the institutions posted) with the posted week. */
    private static JsonObject savePlans(Store st, String field, String postBody) {
        String table = "teacherId".equals(field) ? "arrangePlans" : "studentPlans";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement day : new JsonParser().parse(postBody).getAsJsonObject().getAsJsonArray("week"))
            for (JsonElement e : day.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "user_id").isEmpty() || s(p, "class_id").isEmpty()) return fail(400, "课程信息不完整");
                p.addProperty(field, s(p, "user_id"));
                rows.add(p);
            }
        for (JsonObject p : rows) st.list(table).removeIf(x -> s(x, field).equals(s(p, field)) && i(x, "mechanism_id") == i(p, "mechanism_id"));
        for (JsonObject p : rows) st.add(table, null, p);
        return said(ok(), "保存成功");
    }
}
