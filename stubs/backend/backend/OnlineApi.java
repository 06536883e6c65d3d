// Stand-in backend: the application modules, the course lobby (practice sessions teachers open and
// students take seats in), the practice calendar, sign-in and comments, and the online room's reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Json.*;
import static backend.Reply.*;

public class OnlineApi {

    static void register(Backend b) {
        Store st = b.store;
        b.route("getApplication", req -> {
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject m : st.list("applicationModules")) {
                if (m.getAsJsonArray("identities").contains(tree(req.p("identity")))) modules.add(m);
            }
            return ok(obj("applicationModules", Store.copy(modules)));
        });
        // the institutions of an account: a teacher's, a student's, or those a manager runs
        b.route("getOrganizeList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : st.list("mechanisms")) {
                int mid = i(m, "mechanismId");
                boolean mine = "teacher".equals(req.p("role")) ? has(st.where("teachers", "teacherId", req.p("uid")), mid)
                        : "student".equals(req.p("role")) ? has(st.where("students", "userId", req.p("uid")), mid)
                        : "manager".equals(req.p("role")) && Store.eq(m.get("managerUserId"), req.userId());
                if (mine) out.add(obj("mechanism_id", mid, "mechanism_name", s(m, "mechanismName")));
            }
            return ok(obj("mlist", out));
        });
        // the classes a teacher teaches at an institution
        b.route("getClassList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("classes", "mechanismId", req.p("sId"))) {
                if (Store.eq(c.get("teacherId"), req.p("teachingUid"))) out.add(obj("class_id", i(c, "classId"),
                        "class_name", s(c, "className"), "duration", i(c, "classTime"), "student_amount", c.getAsJsonArray("studentIds").size()));
            }
            return ok(obj("classList", out));
        });
        // the lobby: one page per day from today on, with the sessions still open for seats
        b.route("getTeacherCourse", req -> {
            JsonArray days = new JsonArray();
            for (int d = 0; d <= 7; d++) {
                String date = LocalDate.now().plusDays(d).toString();
                JsonArray courses = new JsonArray();
                for (JsonObject p : sessions(st, "mechanismId", req.p("mechanismId"))) {
                    if (i(p, "status") == 0 && s(p, "date").equals(date)) courses.add(lobbyCourse(st, p));
                }
                days.add(obj("date", date, "perDayCourseList", courses));
            }
            return ok(obj("courseList", days, "mechanismId", req.i("mechanismId")));
        });
        b.route("createCourse", req -> {
            JsonObject c = st.find("classes", "classId", req.p("class_id"));
            if (c == null || !Store.eq(c.get("teacherId"), req.p("user_id")) || !Store.eq(c.get("mechanismId"), req.p("mechanism_id")))
                return fail(400, "课程不存在");
            LocalDate date = LocalDate.parse(req.p("dateStr"));
            if (date.isBefore(LocalDate.now()) || date.isAfter(LocalDate.now().plusDays(7))) return fail(400, "只能预约七天内的课程");
            if (req.i("studentNum") < 1) return fail(400, "请选择学生人数");
            for (JsonObject p : sessions(st, "teacherId", req.p("user_id"))) {
                if (i(p, "status") < 2 && s(p, "date").equals(req.p("dateStr")) && s(p, "startTime").compareTo(req.p("endTime")) < 0
                        && req.p("startTime").compareTo(s(p, "endTime")) < 0) return fail(400, "该时间段已有课程");
            }
            st.add("practices", "practiceId", obj("mechanismId", req.i("mechanism_id"), "classId", i(c, "classId"), "className", s(c, "className"),
                    "teacherId", req.i("user_id"), "date", req.p("dateStr"), "startTime", req.p("startTime"), "endTime", req.p("endTime"),
                    "studentNum", req.i("studentNum"), "studentIds", new JsonArray(), "signedIds", new JsonArray(), "status", 0, "online", true));
            return ok();
        });
        b.route("confirmOpenLesson", req -> {
            JsonObject p = lobbySession(st, req.p("practiceId"), req.p("teacherId"));
            if (p == null) return fail(403, "只能操作自己的课程");
            if (p.getAsJsonArray("studentIds").size() == 0) return fail(400, "还没有学生加入本节课");
            p.addProperty("status", 1);
            return ok();
        });
        b.route("closeCourse", req -> {
            JsonObject p = lobbySession(st, req.p("practiceId"), req.p("teacherId"));
            if (p == null) return fail(403, "只能操作自己的课程");
            p.addProperty("status", 2);
            return ok();
        });
        b.route("takeThePosition", req -> {
            JsonObject p = st.find("practices", "practiceId", req.p("practiceId"));
            if (p == null || i(p, "status") != 0) return fail(400, "本节课已不能预约");
            if (!has(st.where("students", "userId", req.p("id")), i(p, "mechanismId"))) return fail(403, "您不是该机构的学生");
            JsonArray seats = p.getAsJsonArray("studentIds");
            if (seats.contains(tree(req.i("id")))) return fail(400, "您已经加入本节课程");
            if (seats.size() >= i(p, "studentNum")) return fail(400, "本节课人数已满");
            seats.add(req.i("id"));
            return ok();
        });
        b.route("exitCourse", req -> {
            JsonObject p = st.find("practices", "practiceId", req.p("practiceId"));
            if (p == null || i(p, "status") != 0) return fail(400, "本节课已不能退出");
            if (!p.getAsJsonArray("studentIds").remove(tree(req.i("id")))) return fail(400, "您尚未加入本节课程");
            return ok();
        });
        b.route("getServiceTime", req -> ok(LocalDateTime.now().format(TIME)));
        // the practice calendar: a teacher's or a student's opened sessions of one day, online and offline
        b.route("getCourseList", req -> {
            JsonArray online = new JsonArray(), offline = new JsonArray();
            for (JsonObject p : mine(st, req)) {
                if (s(p, "date").equals(req.p("date"))) (p.get("online").getAsBoolean() ? online : offline).add(courseInfo(st, p));
            }
            return ok(obj("practiceInfoList", obj("onlinePracticeInfoList", online, "offlinePracticeInfoList", offline)));
        });
        b.route("getHaveCourseDaysList", req -> {
            TreeSet<Integer> days = new TreeSet<>();
            for (JsonObject p : mine(st, req)) {
                if (s(p, "date").startsWith(req.p("date") + "-")) days.add(LocalDate.parse(s(p, "date")).getDayOfMonth());
            }
            return ok(obj("dateStr", String.join(",", days.stream().map(String::valueOf).toArray(String[]::new))));
        });
        // a student in the room asks the teacher to come
        b.route("classReminder", req -> {
            JsonObject p = room(st, req.p("roomNum"));
            if (p == null) return fail(404, "课程不存在");
            st.add("reminders", null, obj("practiceId", i(p, "practiceId"), "userId", req.userId(), "phone", req.p("phone")));
            return done("已提醒老师上课");
        });
        b.route("recordUserInAndOutRoomTime", req -> {
            JsonObject p = room(st, req.p("roomNum"));
            if (p == null) return fail(404, "课程不存在");
            if ("in".equals(req.p("userTimeType")) && "teacher".equals(req.p("userType"))) p.addProperty("held", true);
            st.add("roomRecords", null, obj("practiceId", i(p, "practiceId"), "userId", req.p("userId"), "userType", req.p("userType"),
                    "userTimeType", req.p("userTimeType"), "time", LocalDateTime.now().format(TIME)));
            return ok();
        });
        b.route("saveChatId", req -> {
            JsonObject p = room(st, req.p("roomNum"));
            if (p == null) return fail(404, "课程不存在");
            p.addProperty("chatId", req.p("chatId"));
            return ok();
        });
        b.route("sendNetworkQuality", req -> {
            st.add("networkReports", null, obj("userId", req.userId(), "netStatus", req.p("netStatus")));
            return ok();
        });
        // comments after an online session: one row per student, with what the teacher gave before
        b.route("getCommentList", req -> {
            JsonObject p = st.find("practices", "practiceId", req.p("commentId"));
            if (p == null) return fail(404, "课程不存在");
            JsonArray out = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("studentIds")) {
                JsonObject c = comment(st, i(p, "practiceId"), id.getAsInt());
                out.add(obj("student_name", name(st, id.getAsInt()), "star", c == null ? 0 : i(c, "star"), "comment", c == null ? null : s(c, "comment"),
                        "class_name", s(p, "className"), "curriculum_date", s(p, "date")));
            }
            return ok(out);
        });
        // The teacher's comments on practice: each list is one student's
        // [student id, stars, comment, practice id]
        b.route("submitCommentList", req -> {
            List<List<String>> rows = new ArrayList<>();
            for (String f : new String[]{"commentId", "commentType", "commentContent", "score"}) if (req.all(f).size() == 4) rows.add(req.all(f));
            for (List<String> r : rows) {
                JsonObject p = st.find("practices", "practiceId", r.get(3));
                if (p == null || !Store.eq(p.get("teacherId"), teacherId(st, req)) || !p.getAsJsonArray("studentIds").contains(tree(Integer.parseInt(r.get(0)))))
                    return fail(403, "只能评价自己课上的学生");
                save(st, i(p, "practiceId"), Integer.parseInt(r.get(0)), "star", Integer.parseInt(r.get(1)), "comment", r.get(2));
            }
            return done("评价成功");
        });
        // an offline session of a class: its students, with their sign-in and the teacher's comment
        b.route("getOfflineCommentList", req -> {
            JsonObject p = offline(st, req.p("mechanism_id"), req.p("class_id"));
            JsonArray out = new JsonArray();
            if (p != null) for (JsonElement id : p.getAsJsonArray("studentIds")) {
                JsonObject u = st.find("users", "userId", id.getAsInt()), c = comment(st, i(p, "practiceId"), id.getAsInt());
                out.add(obj("student_id", id.getAsString(), "student_name", s(u, "name"), "head_img", s(u, "headimg"), "mechanism_id", s(p, "mechanismId"),
                        "attend", p.getAsJsonArray("signedIds").contains(id) ? 1 : 0, "comment", c == null ? null : s(c, "comment"), "schedule_id", i(p, "practiceId")));
            }
            return ok(obj("loginName", out));
        });
        b.route("commitCommentList", req -> {
            JsonObject p = st.find("practices", "practiceId", req.p("schedu_student_id"));
            if (p == null || !Store.eq(p.get("teacherId"), req.p("app_user_id"))) return fail(403, "只能点评自己课上的学生");
            if (!p.getAsJsonArray("studentIds").contains(tree(req.i("student_id")))) return fail(400, "该学生不在本节课中");
            if (req.p("content").trim().isEmpty()) return fail(400, "点评不能为空");
            save(st, i(p, "practiceId"), req.i("student_id"), "comment", req.p("content").trim());
            return ok();
        });
        b.route("studentSigninList", req -> {
            JsonObject p = practice(st, req);
            if (p == null) return fail(404, "课程不存在");
            JsonArray out = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("studentIds")) out.add(signIn(st, p, id.getAsInt()));
            return ok(obj("signInList", out));
        });
        // every student of the institution, those in the session marked as selected
        b.route("allStudentList", req -> {
            JsonObject p = practice(st, req);
            if (p == null) return fail(404, "课程不存在");
            JsonArray out = new JsonArray();
            for (JsonObject s : st.where("students", "mechanismId", i(p, "mechanismId"))) out.add(signIn(st, p, i(s, "userId")));
            return ok(obj("signInList", out));
        });
        // imgs: {"student user id": "0"} of those signing in; a student signs in only himself
        b.route("studentSignin", req -> {
            JsonObject p = practice(st, req);
            if (p == null) return fail(404, "课程不存在");
            boolean teacher = Store.eq(p.get("teacherId"), teacherId(st, req));
            JsonArray signed = p.getAsJsonArray("signedIds");
            for (String id : new JsonParser().parse(req.p("imgs")).getAsJsonObject().keySet()) {
                if (!teacher && !id.equals(req.userId())) return fail(403, "只能为自己签到");
                if (!p.getAsJsonArray("studentIds").contains(tree(Integer.parseInt(id)))) return fail(400, "您不在本节课中");
                if (signed.contains(tree(Integer.parseInt(id)))) return fail(400, "已经签到过了");
            }
            for (String id : new JsonParser().parse(req.p("imgs")).getAsJsonObject().keySet()) signed.add(Integer.parseInt(id));
            return ok();
        });
        // the teacher adds ("1") or removes ("0") students of the session
        b.route("raiseStudentSignin", req -> {
            JsonObject p = practice(st, req);
            if (p == null || !Store.eq(p.get("teacherId"), teacherId(st, req))) return fail(403, "只能修改自己课上的学生");
            JsonArray ids = p.getAsJsonArray("studentIds");
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(req.p("map")).getAsJsonObject().entrySet()) {
                JsonElement id = tree(Integer.parseInt(e.getKey()));
                if (p.getAsJsonArray("signedIds").contains(id)) return fail(400, "已签到的学生不能移除");
                if ("1".equals(e.getValue().getAsString())) {
                    if (!ids.contains(id)) ids.add(id);
                } else {
                    ids.remove(id);
                }
            }
            return ok();
        });
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static JsonObject done(String msg) {
        JsonObject r = ok();
        r.addProperty("msg", msg);
        return r;
    }

    private static boolean has(List<JsonObject> rows, int mechanismId) {
        for (JsonObject r : rows) if (i(r, "mechanismId") == mechanismId) return true;
        return false;
    }

    private static List<JsonObject> sessions(Store st, String field, String value) {
        List<JsonObject> out = st.where("practices", field, value);
        out.sort(Comparator.comparing((JsonObject p) -> s(p, "date")).thenComparing(p -> s(p, "startTime")));
        return out;
    }

    /** A session still open in the lobby, if it is the teacher's own. */
    private static JsonObject lobbySession(Store st, String practiceId, String teacherId) {
        JsonObject p = st.find("practices", "practiceId", practiceId);
        return p != null && i(p, "status") == 0 && Store.eq(p.get("teacherId"), teacherId) ? p : null;
    }

    private static JsonObject room(Store st, String roomNum) {
        return roomNum.startsWith("room") ? st.find("practices", "practiceId", roomNum.substring(4)) : null;
    }

    /** The session named by practiceId, of the institution meshanismId. */
    private static JsonObject practice(Store st, Backend.Req req) {
        JsonObject p = st.find("practices", "practiceId", req.p("practiceId"));
        return p != null && Store.eq(p.get("mechanismId"), req.p("meshanismId")) ? p : null;
    }

    /** The class's offline session of today, or else its latest one. */
    private static JsonObject offline(Store st, String mechanismId, String classId) {
        JsonObject found = null;
        for (JsonObject p : sessions(st, "classId", classId)) {
            if (!p.get("online").getAsBoolean() && i(p, "status") == 1 && Store.eq(p.get("mechanismId"), mechanismId)
                    && (found == null || s(p, "date").compareTo(LocalDate.now().toString()) <= 0)) found = p;
        }
        return found;
    }

    /** The opened sessions a teacher teaches or a student sits in. */
    private static List<JsonObject> mine(Store st, Backend.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sessions(st, "status", "1")) {
            if ("teacher".equals(req.p("identity")) ? Store.eq(p.get("teacherId"), req.p("id")) : p.getAsJsonArray("studentIds").contains(tree(req.i("id"))))
                out.add(p);
        }
        return out;
    }

    private static String teacherId(Store st, Backend.Req req) {
        JsonObject u = st.find("users", "userId", req.userId());
        return u == null ? null : s(u, "teacherId");
    }

    private static String name(Store st, int userId) {
        return s(st.find("users", "userId", userId), "name");
    }

    private static JsonObject comment(Store st, int practiceId, int studentId) {
        for (JsonObject c : st.where("practiceComments", "practiceId", practiceId)) if (i(c, "studentId") == studentId) return c;
        return null;
    }

    private static void save(Store st, int practiceId, int studentId, Object... fields) {
        JsonObject c = comment(st, practiceId, studentId);
        if (c == null) c = st.add("practiceComments", null, obj("practiceId", practiceId, "studentId", studentId));
        for (int k = 0; k < fields.length; k += 2) c.add((String) fields[k], tree(fields[k + 1]));
    }

    private static JsonObject signIn(Store st, JsonObject p, int userId) {
        JsonObject u = st.find("users", "userId", userId);
        return obj("studentId", String.valueOf(userId), "studentName", s(u, "name"), "studentAvatar", s(u, "headimg"),
                "studentSignInSate", p.getAsJsonArray("signedIds").contains(tree(userId)) ? "1" : "0",
                "studentSelectState", p.getAsJsonArray("studentIds").contains(tree(userId)) ? "1" : "0");
    }

    private static JsonObject lobbyCourse(Store st, JsonObject p) {
        JsonObject t = st.find("teachers", "teacherId", i(p, "teacherId"));
        JsonArray students = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("studentIds")) {
            JsonObject u = st.find("users", "userId", id.getAsInt());
            students.add(obj("studentId", id.getAsInt(), "studentName", s(u, "name"), "studentAdvatar", s(u, "headimg")));
        }
        return obj("practiceId", s(p, "practiceId"), "className", s(p, "className"), "classId", i(p, "classId"),
                "startTime", s(p, "startTime") + ":00", "duration", String.valueOf(minutes(p)), "studentAmount", i(p, "studentNum"),
                "teacherId", i(p, "teacherId"), "teacherName", s(t, "teacherName"), "teacherAvatar", s(t, "headUrl"), "studentList", students);
    }

    private static long minutes(JsonObject p) {
        return java.time.Duration.between(LocalTime.parse(s(p, "startTime")), LocalTime.parse(s(p, "endTime"))).toMinutes();
    }

    /** A session as the practice calendar reads it (CourseInfo). */
    private static JsonObject courseInfo(Store st, JsonObject p) {
        JsonObject t = st.find("teachers", "teacherId", i(p, "teacherId")), m = st.find("mechanisms", "mechanismId", i(p, "mechanismId"));
        JsonArray students = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("studentIds")) {
            JsonObject u = st.find("users", "userId", id.getAsInt());
            names.add(s(u, "name"));
            students.add(obj("loginName", s(u, "phone"), "studentName", s(u, "name"), "student_id", id.getAsString(), "student_iconUrl", s(u, "headimg")));
        }
        LocalDateTime end = LocalDateTime.parse(s(p, "date") + "T" + s(p, "endTime"));
        String flag = end.isAfter(LocalDateTime.now()) ? "1" : p.has("held") ? "2" : "3";
        return obj("practice_id", i(p, "practiceId"), "class_id", i(p, "classId"), "class_name", s(p, "className"), "mechanism_id", i(p, "mechanismId"),
                "mechanism_name", s(m, "mechanismName"), "mechanism_phone", s(m, "mechanismPhone"), "teacher_id", i(p, "teacherId"),
                "teacher_name", s(t, "teacherName"), "teacher_iconUrl", s(t, "headUrl"), "phone", s(t, "teacherPhone"),
                "teacher_login_name", "nim" + s(t, "userId"), "student_name", String.join("、", names), "loginName", students,
                "curriculum_date", s(p, "date"), "curriculum_start_time", s(p, "startTime") + ":00", "curriculum_end_time", s(p, "endTime") + ":00",
                "duration", String.valueOf(minutes(p)), "room_num", "room" + s(p, "practiceId"), "complete_flag", flag,
                "nowTime", LocalDateTime.now().format(TIME), "newMessageNum", 0);
    }
}
