// Stand-in backend: the routes of one area of the app (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;
import static backend.Reply.*;

/** Institution home: banners, to-do messages, staff applications, chain, statistics, promotions. */
public class InstitutionApi {

    static void register(Backend b) {
        Store st = b.store;
        b.route("managerBannerList", req -> {
            List<String> urls = new ArrayList<>();
            for (JsonObject r : st.list("managerBanners")) urls.add(s(r, "url"));
            return ok(obj("bannerList", urls));
        });
        b.route("managerToDoMessageList", req -> ok(obj("userMsgList", toDo(st, req.p("userId"), req.p("userIdentity"), req.i("mechanismId")))));
        // the to-do item the screen sends back (a cash flow seen, a notice handled) leaves the list
        b.route("hideMsg", req -> {
            JsonObject item = req.body(), data = item.getAsJsonObject("msgData");
            for (JsonObject m : st.where("toDoMessages", "msgType", i(item, "msgType"))) {
                JsonObject d = m.getAsJsonObject("msgData");
                if (data != null && s(data, "id").equals(d.has("id") ? s(d, "id") : s(d, "classScheduleId"))) {
                    m.addProperty("hidden", true);
                    return ok(null);
                }
            }
            return fail(404, "消息不存在");
        });
        b.route("applyOrganizaOperation", req -> flat(obj("otherList", applications(st, req.i("mechismId")))));
        b.route("organizClassList", req -> ok(obj("courseClassList", pick(st.where("classes", "mechanismId", req.i("mechanismId")), "classId", "className", "courseId"))));
        b.route("organizTeacherCourseList", req -> ok(obj("courseList", pick(st.where("courses", "mechanismId", req.i("mechanismId")), "courseId", "courseName"))));
        b.route("applyOrganiza", req -> assign(st, req));
        // the applicant confirms the identity given to them
        b.route("confirmIndenty", req -> {
            JsonObject a = st.find("applications", "studentInfoId", i(req.body(), "studentInfoId"));
            if (a == null || i(a, "status") != 1) return fail(400, "申请未处理");
            a.addProperty("confirmTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return ok();
        });
        b.route("applayRecordList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : st.where("applications", "mechanismId", req.i("mechismId"))) {
                if (i(a, "status") == 1) out.add(obj("otherName", s(a, "studentName"), "otherPhone", s(a, "userPhone"),
                        "identity", s(a, "identity"), "confirmTime", s(a, "confirmTime")));
            }
            return flat(obj("data", out));
        });
        b.route("chainList", req -> {
            JsonObject m = st.find("mechanisms", "mechanismId", req.i("mechismId"));
            if (m == null) return fail(404, "机构不存在");
            JsonArray out = new JsonArray(), ids = new JsonArray();
            ids.add(m.get("mechanismId"));
            ids.addAll(m.getAsJsonArray("chainIds"));
            for (JsonElement id : ids) {
                JsonObject c = st.find("mechanisms", "mechanismId", id.getAsInt());
                JsonObject leader = st.find("users", "userId", i(c, "managerUserId"));
                out.add(obj("mechanismId", s(c, "mechanismId"), "mechanismName", s(c, "mechanismName"),
                        "mechanismAddress", s(c, "mechanismAddress"), "mechanismLeaderName", leader == null ? "" : s(leader, "name")));
            }
            return flat(obj("mechanismCount", out.size(), "ChainMechanismEntity", out));
        });
        b.route("webPage/weekStatistics", req -> weekStatistics(st, req.i("mechanismId")));
        b.route("toGetManagerMessageData", req -> {
            JsonObject m = st.find("mechanisms", "mechanismId", req.i("mechanismId"));
            if (m == null) return fail(404, "机构不存在");
            List<String> labels = new ArrayList<>();
            for (JsonElement l : m.getAsJsonArray("labels")) labels.add(l.getAsString());
            return flat(obj("promotionMechanismInfo", obj("cusKeyId", "cus" + s(m, "mechanismId"), "mechanismImage", s(m, "logo"),
                    "mechanismId", i(m, "mechanismId"), "mechanismName", s(m, "mechanismName"), "cusMainBusiness", s(m, "intro"),
                    "mechanismLabel", String.join(",", labels), "longiTude", m.get("longitude"), "latiTude", m.get("latitude"))));
        });
        b.route("toGetManagerAllActivityData", req -> flat(obj("allPromotionInfoList", promotions(st, req.i("mechanismId")))));
        // publishing puts it on sale; a joint activity goes ahead with the institutions that agreed
        b.route("toPublishActivity", req -> {
            JsonObject p = own(st, req);
            if (p == null) return fail(404, "活动不存在");
            if (i(p, "isSale") != 0) return fail(400, "活动已发布");
            p.addProperty("isSale", 1);
            p.add("unionMechanismIds", p.get("agreedIds").deepCopy());
            return ok();
        });
        b.route("toRefuseActivity", req -> refuse(st, req));
        b.route("toDeleteManagerActivity", req -> delete(st, req));
        b.route("toDeleteLianHeActivity", req -> delete(st, req));
        b.route("toGetManagerOrderDetailData", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : st.where("promotionOrders", "promotionId", req.p("promotionId"))) {
                if (i(o, "mechanismId") == req.i("mechanismId")) out.add(obj("promotionId", o.get("promotionId"),
                        "promotionStudentName", s(o, "studentName"), "promotionUserPhone", s(o, "phone"), "promotionPrice", o.get("price"),
                        "createTime", millis(s(o, "createTime")), "promotionPayFlag", i(o, "payFlag")));
            }
            return flat(obj("promotionOrderInfoList", out));
        });
    }

    /** The user's to-do list at one institution: open staff applications (managers), then the stored messages not yet handled. */
    static JsonArray toDo(Store st, String userId, String identity, int mechanismId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.where("applications", "mechanismId", mechanismId)) {
            if ("2".equals(identity) && i(a, "status") == 0) out.add(obj("msgMechanismId", mechanismId, "msgType", 1,
                    "msgHead", "人员申请", "msgDes", s(a, "studentName") + "申请加入机构", "msgHandle", "去处理",
                    "msgTime", s(a, "updateTime"), "msgData", a.deepCopy()));
        }
        for (JsonObject m : st.where("toDoMessages", "msgMechanismId", mechanismId)) {
            if (!identity.equals(s(m, "userIdentity")) || !userId.equals(s(m, "userId")) || m.has("hidden")) continue;
            JsonObject item = m.deepCopy(), d = item.getAsJsonObject("msgData");
            // a lesson's message carries the lesson's time range, state and class size as the course list gives them
            JsonObject l = CourseApi.lesson(st, i(d, "classId"), s(d, "courseDateTime"));
            if (l != null) {
                d.addProperty("courseDateTime", CourseApi.schooltime(l));
                d.addProperty("courseStatus", CourseApi.status(l));
                d.addProperty("classStudentCount", CourseApi.members(st, l).size());
            }
            out.add(item);
        }
        return out;
    }

    /** Open applications to join an institution (status 0; 1 once handled). */
    static JsonArray applications(Store st, int mechanismId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.where("applications", "mechanismId", mechanismId)) {
            if (i(a, "status") != 0) continue;
            JsonObject o = a.deepCopy();
            o.addProperty("updateTime", millis(s(a, "updateTime")));
            out.add(o);
        }
        return out;
    }

    /**
     * The manager gives an applicant an identity: 0 student (joins the course and, if picked, the
     * class), 1 teacher (teaches the course at the price), 2 operator. The record shows it as "1"
     * student, "2" teacher, "0" operator.
     */
    static JsonObject assign(Store st, Backend.Req req) {
        JsonObject a = st.find("applications", "studentInfoId", req.i("studentInfoId"));
        if (a == null || i(a, "status") != 0) return fail(400, "该申请已处理");
        int mechanismId = req.i("mechanismId"), courseId = req.i("courseId"), identity = req.i("userIdentity");
        JsonObject user = st.find("users", "userId", i(a, "userId"));
        if (identity == 0) {
            JsonObject s = st.add("students", "studentId", obj("userId", i(a, "userId"), "mechanismId", mechanismId,
                    "studentName", s(a, "studentName"), "studentPhone", s(a, "userPhone")));
            JsonObject c = st.find("classes", "classId", req.p("classId"));
            if (c != null) c.getAsJsonArray("studentIds").add(i(s, "studentId"));
            st.add("studentCourses", "id", obj("studentId", i(s, "studentId"), "courseId", courseId,
                    "classId", c == null ? null : i(c, "classId"), "leaveCourseNum", 0));
        } else if (identity == 1) {
            JsonArray courses = new JsonArray();
            courses.add(obj("courseId", courseId, "teacherPrice", Double.parseDouble(req.p("teacherPrice"))));
            JsonObject t = st.add("teachers", "teacherId", obj("userId", i(a, "userId"), "mechanismId", mechanismId,
                    "teacherName", s(a, "studentName"), "teacherPhone", s(a, "userPhone"), "headUrl", user == null ? "" : s(user, "headimg"),
                    "courses", courses, "onlineFlag", 0, "appShowFlag", 1));
            if (user != null) {
                user.getAsJsonArray("roles").add("teacher");
                user.addProperty("teacherId", i(t, "teacherId"));
            }
        }
        a.addProperty("status", 1);
        a.addProperty("identity", String.valueOf((identity + 1) % 3));
        JsonObject r = ok();
        r.addProperty("msg", "操作成功");
        return r;
    }

    /**
     * An institution's promotions: its own, and joint ones it is invited to (flagged, agreed or
     * not). Each row carries the asking institution's id, which refusing and deleting send back.
     */
    static JsonArray promotions(Store st, int mechanismId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.list("promotions")) {
            boolean invited = p.getAsJsonArray("unionMechanismIds").contains(new JsonPrimitive(mechanismId));
            if (i(p, "mechanismId") != mechanismId && !invited) continue;
            JsonObject o = p.deepCopy();
            o.addProperty("mechanismId", mechanismId);
            o.addProperty("promotionStartTime", millis(s(p, "promotionStartTime")));
            o.addProperty("promotionEndTime", millis(s(p, "promotionEndTime")));
            o.addProperty("unionMechansinFlag", invited ? 1 : 0);
            o.addProperty("agreeFlag", !invited || p.getAsJsonArray("agreedIds").contains(new JsonPrimitive(mechanismId)) ? 1 : 0);
            o.addProperty("orderCount", st.where("promotionOrders", "promotionId", i(p, "promotionId")).size());
            out.add(o);
        }
        return out;
    }

    /** The institution's own promotion named by the request. */
    static JsonObject own(Store st, Backend.Req req) {
        JsonObject p = st.find("promotions", "promotionId", req.p("promotionId"));
        return p != null && i(p, "mechanismId") == req.i("mechanismId") ? p : null;
    }

    /** An invited institution leaves a joint activity. */
    static JsonObject refuse(Store st, Backend.Req req) {
        JsonObject p = st.find("promotions", "promotionId", req.p("promotionId"));
        if (p == null || !p.getAsJsonArray("unionMechanismIds").remove(new JsonPrimitive(req.i("mechanismId")))) return fail(404, "活动不存在");
        return ok();
    }

    /** The creator deletes its activity; an invited institution just leaves it. */
    static JsonObject delete(Store st, Backend.Req req) {
        if (own(st, req) == null) return refuse(st, req);
        st.remove("promotions", "promotionId", req.p("promotionId"));
        return ok();
    }

    /** This week's figures for one institution, as the plain page the statistics screen shows. */
    static String weekStatistics(Store st, int mechanismId) {
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        int lessons = 0, done = 0;
        for (JsonObject s : st.where("schedules", "mechanismId", mechanismId)) {
            LocalDate day = LocalDate.parse(s(s, "date"));
            if (!day.isBefore(monday) && day.isBefore(monday.plusDays(7))) {
                lessons++;
                if (i(s, "status") == 2) done++;
            }
        }
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>本周统计 (" + monday + " 起)</h3>"
                + "<p>课程 " + lessons + " 节, 已上 " + done + " 节</p>"
                + "<p>学生 " + st.where("students", "mechanismId", mechanismId).size() + " 人, 老师 "
                + st.where("teachers", "mechanismId", mechanismId).size() + " 人</p></body></html>";
    }

    static JsonArray pick(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            for (String f : fields) o.add(f, r.get(f));
            out.add(o);
        }
        return out;
    }

    static long millis(String date) {
        return LocalDate.parse(date.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
