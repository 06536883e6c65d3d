// Stand-in backend: the course tab's routes — lesson home, timetable and practice plans, sparring,
// roll call and lesson deduction (each student's remaining lessons in studentCourses), comments,
// the teacher's reminder. A lesson is a "schedules" row; its attendance is one "signs" row per
// student (signType 1 signed / 3 absent, studentCourseStatus 1 normal / 2 make-up / 3 absent),
// which also carries the teacher's and the student's comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static backend.Json.*;
import static backend.Reply.*;

public class CourseApi {

    static void register(Backend b) {
        Store s = b.store;
        b.route("managerTeacherCourseHomePage", r -> home(b, l -> i(l, "teacherId") == r.i("id") && i(l, "mechanismId") == r.i("selectMechanismId"), "teacher", null));
        // a student's course home (type 2, as a manager's) holds the lessons of their classes and the online practice sessions they sit in
        b.route("managerCourseHomePage", r -> {
            JsonObject student = s.find("students", "userId", r.userId());
            return student == null ? home(b, l -> i(l, "mechanismId") == r.i("selectMechanismId"), "manager", null)
                    : home(b, l -> members(s, l).contains(i(student, "studentId")), "student", student);
        });
        b.route("updateStartTime", r -> started(s, r));
        // timetable and practice plans
        b.route("allCourseList", r -> studentWeek(s, r));
        b.route("teacherAllCourseList", r -> week(s, r, l -> i(l, "teacherId") == r.i("userId") && i(l, "mechanismId") == r.i("mechanismId"), new JsonArray()));
        b.route("managerAllCourseList", r -> week(s, r, l -> i(l, "mechanismId") == r.i("userId"), new JsonArray()));
        b.route("createPlan", r -> plan(s, s.add("plans", "planId", obj("userId", r.i("userId"))), r, "添加成功"));
        b.route("changePlan", r -> plan(s, s.find("plans", "planId", r.i("planId")), r, "修改成功"));
        b.route("toDeletePlan", r -> s.remove("plans", "planId", r.i("planId")) == 0 ? fail(205, "计划不存在") : said(ok(), "删除成功"));
        // classes and their lesson records
        b.route("courseManagerList", r -> classes(s, c -> i(c, "teacherId") == r.i("id")));
        b.route("teacherCourseManagerList", r -> classes(s, c -> i(c, "teacherId") == r.i("teacherId") && i(c, "mechanismId") == r.i("selectMechanismId")));
        b.route("courseManagerTeacherList", r -> teachers(s, r.i("selectMechanismId")));
        b.route("classRecordList", r -> records(s, l -> i(l, "classId") == r.i("classId")));
        b.route("managerClassRecordList", r -> records(s, l -> i(l, "classId") == r.i("classId") && i(l, "teacherId") == r.i("teacherId")));
        // roll call and deduction
        b.route("signInStudentList", r -> signInList(s, r.i("classId"), r.p("courseDataTime")));
        b.route("allOrganizeStudentSignList", r -> ok(obj("addSignInStudentList", enrolled(s, r.i("selectMechanismId"), r.i("courseId")))));
        b.route("deductStatus", r -> deductStatus(s, r.body()));
        b.route("teacherCostCourse", r -> deduct(s, r.json.getAsJsonArray()));
        b.route("managerCostCourse", r -> deduct(s, r.json.getAsJsonArray()));
        b.route("againDecutionCourse", r -> rededuct(s, r.json.getAsJsonArray(), 1));
        b.route("decutionTemporaryCourse", r -> temporary(s, r.json.getAsJsonArray()));
        b.route("reconfirmDeductedStudents", r -> lateSignIn(s, r.body()));
        b.route("toGetDecutionCoursePermission", r -> permission(s, r.i("userId"), r.i("mechanismId")));
        b.route("getTeacherPopupInfo", r -> flat(obj("popupInfoVo", reminder(s, r.i("mechanismId"), r.i("teacherId")))));
        // comments
        b.route("teacherCommentList", r -> comments(s, r.i("classId"), r.p("choseDate")));
        b.route("organizaCommentList", r -> comments(s, r.i("classId"), r.p("choseTime")));
        b.route("teacherComment", r -> teacherComment(b, r));
        // the student's rating: the app sends the class in schedu_student_id and the stars in commentid
        b.route("submitTeacherComment", r -> studentComment(b, r));
        // the student's own comments: the app sends its user id in class_students_id, the class in student_id
        b.route("courseComment", r -> courseComment(s, r.i("class_students_id"), r.i("student_id"), part(r, "schedu_id")));
        // sparring and the shared student / teacher pickers
        b.route("toGetTeacherCourse", r -> flat(obj("teacherCourseInfoList", teacherCourses(s, r.i("teacherId")))));
        b.route("checkCourseTime", r -> checkTime(s, r.p("time"), r.i("teacherId")));
        b.route("addStudentSparring", r -> addSparring(s, r.body()));
        b.route("peiLianRecordBean", r -> sparrings(s, r.i("type") == 1 ? "teacherId" : "mechanismId", r.i("type") == 1 ? r.i("userId") : r.i("mechism")));
        b.route("managerTemporaryAllStudent", r -> flat(obj("studentDTOList", pickStudents(s, r.i("mechismId"), r.i("courseID")))));
        b.route("getWebMechanismTeacherInfo", r -> flat(obj("allTeacherVOList", pickTeachers(s, r.i("mechanismId"), r.i("baseCourse")))));
    }

    // ---- lessons

    static JsonObject said(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }

    static LocalTime t(String hm) {
        String[] p = hm.trim().split(":");
        return LocalTime.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
    }

    static LocalDateTime at(JsonObject l, String field) {
        return LocalDate.parse(s(l, "date")).atTime(t(s(l, field)));
    }

    static String week(LocalDate d) {
        return "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    static String range(JsonObject l) {
        return s(l, "startTime") + "-" + s(l, "endTime");
    }

    /** The lesson's time as the app sends it back: "yyyy-MM-dd HH:mm-HH:mm". */
    static String schooltime(JsonObject l) {
        return s(l, "date") + " " + range(l);
    }

    /** A lesson time sent by the app ("yyyy-MM-dd HH:mm" or with the end time) cut to date and start. */
    static String key(String courseDateTime) {
        return courseDateTime == null || courseDateTime.length() < 16 ? "" : courseDateTime.substring(0, 16);
    }

    static List<JsonObject> lessons(Store s, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.list("schedules")) if (which.test(l)) out.add(l);
        out.sort(Comparator.comparing((JsonObject l) -> at(l, "startTime")));
        return out;
    }

    static JsonObject lesson(Store s, int classId, String courseDateTime) {
        for (JsonObject l : s.where("schedules", "classId", classId)) if (key(schooltime(l)).equals(key(courseDateTime))) return l;
        return null;
    }

    static List<JsonObject> signs(Store s, JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.where("signs", "classId", i(l, "classId"))) if (key(s(g, "courseDateTime")).equals(key(schooltime(l)))) out.add(g);
        return out;
    }

    /** 1 waiting, 2 in class, 3 ended (by the clock, or by the online room's start and end). */
    static int status(JsonObject l) {
        LocalDateTime now = LocalDateTime.now();
        if (l.has("ended") || !now.isBefore(at(l, "endTime"))) return 3;
        return l.has("started") || !now.isBefore(at(l, "startTime")) ? 2 : 1;
    }

    static String name(Store s, String table, int id, String field) {
        JsonObject row = s.find(table, (table.equals("classes") ? "class" : table.substring(0, table.length() - 1)) + "Id", id);
        return row == null ? "" : s(row, field);
    }

    /** The student ids of the lesson's class. */
    static List<Integer> members(Store s, JsonObject l) {
        List<Integer> out = new ArrayList<>();
        JsonObject c = s.find("classes", "classId", i(l, "classId"));
        if (c != null) for (JsonElement id : c.getAsJsonArray("studentIds")) out.add(id.getAsInt());
        return out;
    }

    /** The lesson as the list beans read it; evaluationStatus is the state its viewer (a student: studentId) acts on. */
    static JsonObject view(Store s, JsonObject l, String viewer, int studentId) {
        List<JsonObject> signs = signs(s, l);
        int evaluation;
        if ("student".equals(viewer)) {
            JsonObject g = null;
            for (JsonObject x : signs) if (i(x, "studentId") == studentId) g = x;
            // 1 to rate, 2 rated, 3 the teacher's comment came first (the student answers it), 4 both, 6 absent
            int rated = g == null ? 0 : i(g, "studentJudgementFlag"), commented = g == null ? 0 : i(g, "teacherJudgementFlag");
            evaluation = g != null && i(g, "studentCourseStatus") == 3 ? 6 : rated == 1 ? (commented == 1 ? 4 : 2) : commented == 1 ? 3 : 1;
        } else if ("teacher".equals(viewer)) {
            boolean all = !signs.isEmpty();
            for (JsonObject g : signs) if (i(g, "studentCourseStatus") != 3 && i(g, "teacherJudgementFlag") == 0) all = false;
            evaluation = signs.isEmpty() ? 1 : all ? 3 : 2;   // 1 roll call, 2 comment, 3 see comments
        } else {
            evaluation = signs.isEmpty() ? 3 : 2;             // 3 deduct, 2 deducted
        }
        LocalDate d = LocalDate.parse(s(l, "date"));
        int teacherUser = i(s.find("teachers", "teacherId", i(l, "teacherId")), "userId");
        return obj("practice_id", i(l, "scheduleId"), "classId", i(l, "classId"), "courseId", i(l, "courseId"),
                "teacherId", i(l, "teacherId"), "mechanismId", i(l, "mechanismId"),
                "courseName", name(s, "courses", i(l, "courseId"), "courseName"), "className", name(s, "classes", i(l, "classId"), "className"),
                "mechanismName", name(s, "mechanisms", i(l, "mechanismId"), "mechanismName"),
                "teacherName", name(s, "teachers", i(l, "teacherId"), "teacherName"),
                "schooltime", schooltime(l), "courseDetailsTime", s(l, "date") + " " + week(d) + " " + range(l),
                "startCourseTime", range(l), "courseDate", s(l, "date"), "curriculum_date", s(l, "date"),
                "courseStartTime", s(l, "startTime") + ":00", "courseEndTime", s(l, "endTime") + ":00", "roomNum", s(l, "roomNum"),
                "nowTime", LocalDateTime.now().format(OnlineApi.TIME), "teacherLoginName", "nim" + teacherUser,
                "studentNum", members(s, l).size(), "courseStatus", status(l), "courseType", i(l, "mode"),
                "evaluationStatus", evaluation, "loginName", l.get("loginName"), "studentId", studentId);
    }

    /** An online practice session (OnlineApi's) as a lesson, with the students its room expects. */
    static JsonObject session(Store s, JsonObject p) {
        JsonObject l = p.deepCopy();
        JsonArray students = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("studentIds"))
            students.add(obj("studentName", name(s, "users", id.getAsInt(), "name"), "studentLoginName", name(s, "users", id.getAsInt(), "phone")));
        l.add("loginName", students);
        l.addProperty("scheduleId", i(p, "practiceId"));
        l.addProperty("courseId", name(s, "classes", i(p, "classId"), "courseId"));
        l.addProperty("roomNum", "room" + i(p, "practiceId"));
        l.addProperty("mode", 1);
        return l;
    }

    /** The course home: a banner, the next lesson not yet over, and the lessons of a fortnight around today by day. */
    static JsonObject home(Backend b, Predicate<JsonObject> mine, String viewer, JsonObject student) {
        LocalDate today = LocalDate.now();
        JsonObject next = null;
        Map<String, JsonArray> days = new TreeMap<>();
        List<JsonObject> ls = lessons(b.store, mine);
        for (JsonObject p : b.store.where("practices", "status", 1))
            for (JsonElement id : p.getAsJsonArray("studentIds")) if (p.get("online").getAsBoolean() && student != null && Store.eq(id, s(student, "userId"))) ls.add(session(b.store, p));
        ls.sort(Comparator.comparing((JsonObject l) -> at(l, "startTime")));
        for (JsonObject l : ls) {
            JsonObject v = view(b.store, l, viewer, student == null ? 0 : i(student, "studentId"));
            if (next == null && status(l) != 3) next = v;
            LocalDate d = LocalDate.parse(s(l, "date"));
            if (Math.abs(d.toEpochDay() - today.toEpochDay()) <= 7)
                days.computeIfAbsent(s(l, "date") + " " + week(d), k -> new JsonArray()).add(v);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) list.add(obj("dateTime", e.getKey(), "courseList", e.getValue()));
        JsonArray banners = new JsonArray();
        banners.add(b.base() + "img/course-banner.png");
        return ok(obj("bannerList", banners, "nextCourse", next, "everyDayCourseList", list));
    }

    /** An online lesson's room opens ("start") and closes ("end"). */
    static JsonObject started(Store s, Backend.Req r) {
        JsonObject l = s.find("schedules", "scheduleId", r.i("practiceId"));
        if (l == null) return fail(205, "课程不存在");
        l.addProperty("start".equals(r.p("type")) ? "started" : "ended", true);
        return said(ok(), "start".equals(r.p("type")) ? "开始上课" : "下课");
    }

    // ---- timetable and practice plans

    static JsonObject item(Store s, JsonObject l) {
        return obj("id", i(l, "scheduleId"), "personalPlanFlag", 0, "courseType", i(l, "mode"), "lessonDate", s(l, "date"),
                "lessonStartTime", s(l, "startTime"), "lessonEndTime", s(l, "endTime"),
                "className", name(s, "classes", i(l, "classId"), "className"), "teacherName", name(s, "teachers", i(l, "teacherId"), "teacherName"),
                "mechanismName", name(s, "mechanisms", i(l, "mechanismId"), "mechanismName"));
    }

    static boolean within(String date, Backend.Req r) {
        return date.compareTo(r.p("startTime")) >= 0 && date.compareTo(r.p("endTime")) <= 0;
    }

    static JsonObject week(Store s, Backend.Req r, Predicate<JsonObject> mine, JsonArray plans) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lessons(s, mine)) if (within(s(l, "date"), r)) out.add(item(s, l));
        out.addAll(plans);
        return ok(obj("schedule", out));
    }

    /** A student's week: the lessons of the classes they are in, and their own practice plans. */
    static JsonObject studentWeek(Store s, Backend.Req r) {
        JsonObject student = s.find("students", "userId", r.i("userId"));
        if (student == null) return fail(205, "学生不存在");
        List<Integer> classIds = new ArrayList<>();
        for (JsonObject sc : s.where("studentCourses", "studentId", i(student, "studentId"))) classIds.add(i(sc, "classId"));
        JsonArray plans = new JsonArray();
        for (JsonObject p : s.where("plans", "userId", r.i("userId")))
            if (within(s(p, "date"), r)) plans.add(obj("planId", i(p, "planId"), "planName", s(p, "planName"), "personalPlanFlag", 1,
                    "lessonDate", s(p, "date"), "lessonStartTime", s(p, "start"), "lessonEndTime", s(p, "end")));
        return week(s, r, l -> classIds.contains(i(l, "classId")), plans);
    }

    /** Creates or changes a practice plan from "yyyy-MM-dd H:mm" times; refused when empty or not later at the end. */
    static JsonObject plan(Store s, JsonObject p, Backend.Req r, String msg) {
        if (p == null) return fail(205, "计划不存在");
        String start = r.p("planStartTime"), end = r.p("planEndTime");
        String error = r.p("planName").trim().isEmpty() ? "计划不能为空" : start.length() < 15 || end.length() < 15 ? "时间不能为空"
                : !t(end.substring(11)).isAfter(t(start.substring(11))) || !end.startsWith(start.substring(0, 10)) ? "结束时间要大于开始时间" : null;
        if (error != null) {
            if (!p.has("date")) s.list("plans").remove(p);
            return fail(205, error);
        }
        p.addProperty("planName", r.p("planName"));
        p.addProperty("date", start.substring(0, 10));
        p.addProperty("start", start.substring(11));
        p.addProperty("end", end.substring(11));
        return said(ok(), msg);
    }

    // ---- classes and records

    static JsonObject classes(Store s, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("classes")) {
            if (!which.test(c)) continue;
            List<JsonObject> ls = lessons(s, l -> i(l, "classId") == i(c, "classId"));
            int left = 0;
            for (JsonObject l : ls) if (status(l) != 3) left++;
            JsonArray students = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("studentIds")) students.add(obj("studentName", name(s, "students", id.getAsInt(), "studentName")));
            out.add(obj("classId", i(c, "classId"), "className", s(c, "className"), "courseName", name(s, "courses", i(c, "courseId"), "courseName"),
                    "courseType", !ls.isEmpty() && i(ls.get(0), "mode") == 1 ? "线上" : "线下", "teacherId", i(c, "teacherId"),
                    "teacherName", name(s, "teachers", i(c, "teacherId"), "teacherName"), "mechanismName", name(s, "mechanisms", i(c, "mechanismId"), "mechanismName"),
                    "totalClassHours", String.valueOf(ls.size()), "leaveClassHours", String.valueOf(left), "students", students));
        }
        return ok(obj("classList", out));
    }

    static JsonObject teachers(Store s, int mechanismId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.where("teachers", "mechanismId", mechanismId))
            out.add(obj("teacherId", i(t, "teacherId"), "teacherName", s(t, "teacherName"), "courseType", i(t, "onlineFlag") == 1 ? "线上" : "线下"));
        return ok(obj("teacherList", out));
    }

    /** A class's lessons: who came (or who is in the class, before roll call) and whether each is over. */
    static JsonObject records(Store s, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lessons(s, which)) {
            JsonArray names = new JsonArray();
            List<JsonObject> signs = signs(s, l);
            for (JsonObject g : signs) if (i(g, "studentCourseStatus") != 3) names.add(s(g, "studentName"));
            if (signs.isEmpty()) for (int id : members(s, l)) names.add(name(s, "students", id, "studentName"));
            out.add(obj("date", s(l, "date"), "week", week(LocalDate.parse(s(l, "date"))), "classTime", range(l),
                    "studentSum", names.size(), "studentNames", names, "classStatus", status(l) == 3 ? 1 : 0));
        }
        return ok(obj("classRecordList", out));
    }

    // ---- roll call and deduction

    static JsonObject enrolment(Store s, int studentId, int courseId) {
        for (JsonObject sc : s.where("studentCourses", "studentId", studentId)) if (i(sc, "courseId") == courseId) return sc;
        return null;
    }

    /** A student of a lesson as the sign-in beans read it. */
    static JsonObject entry(Store s, JsonObject l, int studentId, int signType, int cramType) {
        JsonObject sc = enrolment(s, studentId, i(l, "courseId"));
        return obj("studentId", studentId, "studentName", name(s, "students", studentId, "studentName"), "signType", signType, "cramType", cramType,
                "userId", i(s.find("students", "studentId", studentId), "userId"), "leaveCourseNum", sc == null ? 0 : i(sc, "leaveCourseNum"),
                "courseDate", s(l, "date"), "courseTime", range(l), "courseDateTime", schooltime(l), "classId", i(l, "classId"),
                "teacherId", i(l, "teacherId"), "mechanismId", i(l, "mechanismId"), "courseId", i(l, "courseId"));
    }

    /** The lesson's students: after roll call as signed, before it the class, none signed yet. */
    static JsonObject signInList(Store s, int classId, String courseDateTime) {
        JsonObject l = lesson(s, classId, courseDateTime);
        if (l == null) return fail(205, "课程不存在");
        JsonArray out = new JsonArray();
        List<JsonObject> signs = signs(s, l);
        for (JsonObject g : signs) out.add(entry(s, l, i(g, "studentId"), i(g, "signType"), i(g, "cramType")));
        if (signs.isEmpty()) for (int id : members(s, l)) out.add(entry(s, l, id, 2, 1));
        return ok(obj("signInStudentList", out));
    }

    /** Students of the institution who bought the course, to add to a deduction. */
    static JsonArray enrolled(Store s, int mechanismId, int courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject st : s.where("students", "mechanismId", mechanismId)) {
            JsonObject sc = enrolment(s, i(st, "studentId"), courseId);
            if (sc != null) out.add(obj("studentId", i(st, "studentId"), "studentName", s(st, "studentName"), "leaveCourseNum", i(sc, "leaveCourseNum"),
                    "signType", 1, "cramType", 2, "courseId", courseId, "mechanismId", mechanismId));
        }
        return out;
    }

    static JsonObject deductStatus(Store s, JsonObject body) {
        JsonObject l = lesson(s, i(body, "classId"), s(body, "courseDateTime"));
        if (l == null) return fail(205, "课程不存在");
        List<JsonObject> signs = signs(s, l);
        if (signs.isEmpty()) return fail(205, "该课次还未扣课");
        JsonArray out = new JsonArray();
        for (JsonObject g : signs) {
            JsonObject e = entry(s, l, i(g, "studentId"), i(g, "signType"), i(g, "cramType"));
            e.addProperty("signId", i(g, "signId"));
            e.addProperty("studentCourseStatus", i(g, "studentCourseStatus"));
            e.addProperty("countLesson", i(g, "countLesson"));
            out.add(e);
        }
        return ok(obj("classId", i(l, "classId"), "courseId", i(l, "courseId"), "teacherId", i(l, "teacherId"), "mechanismId", i(l, "mechanismId"),
                "courseName", name(s, "courses", i(l, "courseId"), "courseName"), "className", name(s, "classes", i(l, "classId"), "className"),
                "teacherName", name(s, "teachers", i(l, "teacherId"), "teacherName"), "courseDateTime", schooltime(l),
                "confirmStatus", l.has("confirmStatus") ? i(l, "confirmStatus") : 1, "studentEntities", out));
    }

    static List<Integer> ids(JsonArray entries) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : entries) out.add(i(e.getAsJsonObject(), "studentId"));
        return out;
    }

    /** Why some of the students can't have count lessons of the course deducted, or null. */
    static String shortOf(Store s, List<Integer> studentIds, int courseId, int count) {
        for (int id : studentIds) {
            JsonObject sc = enrolment(s, id, courseId);
            if (sc == null || i(sc, "leaveCourseNum") < count) return name(s, "students", id, "studentName") + "的剩余课时不足";
        }
        return null;
    }

    static void take(Store s, int studentId, int courseId, int count) {
        JsonObject sc = enrolment(s, studentId, courseId);
        sc.addProperty("leaveCourseNum", i(sc, "leaveCourseNum") - count);
    }

    /**
     * Roll call: the students who came have count lessons deducted, the class's others are absent.
     * The deduction also goes to the institution's deduction records ("deductions").
     */
    static void attend(Store s, JsonObject l, List<Integer> came, int count) {
        List<Integer> all = new ArrayList<>(came), members = members(s, l);
        for (int id : members) if (!all.contains(id)) all.add(id);
        for (int id : all) {
            boolean inClass = members.contains(id), here = came.contains(id);
            if (here) take(s, id, i(l, "courseId"), count);
            s.add("signs", "signId", obj("classId", i(l, "classId"), "courseId", i(l, "courseId"), "teacherId", i(l, "teacherId"),
                    "mechanismId", i(l, "mechanismId"), "courseDateTime", schooltime(l), "studentId", id,
                    "studentName", name(s, "students", id, "studentName"), "signType", here ? 1 : 3, "cramType", inClass ? 1 : 2,
                    "studentCourseStatus", !here ? 3 : inClass ? 1 : 2, "countLesson", here ? count : 0));
        }
        s.remove("deductions", "scheduleId", i(l, "scheduleId"));
        JsonArray studentIds = new JsonArray();
        for (int id : came) studentIds.add(id);
        s.add("deductions", "deductId", obj("scheduleId", i(l, "scheduleId"), "mechanismId", i(l, "mechanismId"), "classId", i(l, "classId"),
                "courseId", i(l, "courseId"), "teacherId", i(l, "teacherId"), "date", s(l, "date"), "courseTime", range(l), "countLesson", count,
                "studentIds", studentIds, "deductCourseComment", "", "deductedTime", LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16)));
    }

    static JsonObject deduct(Store s, JsonArray entries) {
        if (entries.size() == 0) return fail(205, "请选择学生");
        JsonObject first = entries.get(0).getAsJsonObject();
        JsonObject l = lesson(s, i(first, "classId"), s(first, "courseDateTime"));
        if (l == null) return fail(205, "课程不存在");
        if (!signs(s, l).isEmpty()) return fail(205, "该课次已扣课");
        String error = shortOf(s, ids(entries), i(l, "courseId"), 1);
        if (error != null) return fail(205, error);
        attend(s, l, ids(entries), 1);
        return said(ok(), "扣课成功");
    }

    /** Undoes a lesson's deduction: each student who came gets their lessons back. */
    static List<JsonObject> refund(Store s, JsonObject l) {
        List<JsonObject> old = signs(s, l);
        for (JsonObject g : old) if (i(g, "studentCourseStatus") != 3) take(s, i(g, "studentId"), i(g, "courseId"), -i(g, "countLesson"));
        s.list("signs").removeAll(old);
        return old;
    }

    /** A wrong deduction done again with the students now chosen; nothing changes when one has too few lessons. */
    static JsonObject rededuct(Store s, JsonArray entries, int count) {
        if (entries.size() == 0) return fail(205, "请选择学生");
        JsonObject first = entries.get(0).getAsJsonObject();
        JsonObject l = lesson(s, i(first, "classId"), s(first, "courseDateTime"));
        if (l == null) return fail(205, "课程不存在");
        if (signs(s, l).isEmpty()) return fail(205, "该课次还未扣课");
        List<JsonObject> old = refund(s, l);
        String error = shortOf(s, ids(entries), i(l, "courseId"), count);
        if (error != null) {
            for (JsonObject g : old) if (i(g, "studentCourseStatus") != 3) take(s, i(g, "studentId"), i(g, "courseId"), i(g, "countLesson"));
            s.list("signs").addAll(old);
            return fail(205, error);
        }
        attend(s, l, ids(entries), count);
        return said(ok(), "重新扣课成功");
    }

    /** A deduction outside the schedule (a "deductions" record without class) done again. */
    static JsonObject temporary(Store s, JsonArray entries) {
        if (entries.size() == 0) return fail(205, "请选择学生");
        JsonObject first = entries.get(0).getAsJsonObject();
        int count = i(first, "countLesson");
        if (i(first, "classId") > 0) return rededuct(s, entries, Math.max(count, 1));
        JsonObject d = null;
        for (JsonObject x : s.where("deductions", "mechanismId", i(first, "mechanismId")))
            if (i(x, "classId") == 0 && i(x, "courseId") == i(first, "courseId")
                    && key(s(x, "date") + " " + s(x, "courseTime")).equals(key(s(first, "courseDateTime")))) d = x;
        if (d == null) return fail(205, "扣课记录不存在");
        int old = i(d, "countLesson"), courseId = i(d, "courseId");
        if (count <= 0) count = old;
        for (JsonElement id : d.getAsJsonArray("studentIds")) take(s, id.getAsInt(), courseId, -old);
        String error = shortOf(s, ids(entries), courseId, count);
        if (error != null) {
            for (JsonElement id : d.getAsJsonArray("studentIds")) take(s, id.getAsInt(), courseId, old);
            return fail(205, error);
        }
        JsonArray studentIds = new JsonArray();
        for (int id : ids(entries)) {
            take(s, id, courseId, count);
            studentIds.add(id);
        }
        d.add("studentIds", studentIds);
        d.addProperty("countLesson", count);
        d.addProperty("teacherId", i(first, "teacherId"));
        d.addProperty("deductCourseComment", s(first, "deductCourseComment"));
        return said(ok(), "重新扣课成功");
    }

    /** Late students signed in once after the roll call: those marked absent have their lesson deducted now. */
    static JsonObject lateSignIn(Store s, JsonObject body) {
        JsonObject l = lesson(s, i(body, "classId"), s(body, "courseDateTime"));
        if (l == null) return fail(205, "课程不存在");
        List<JsonObject> signs = signs(s, l);
        if (signs.isEmpty()) return fail(205, "请先点名扣课");
        if (i(l, "confirmStatus") == 2) return fail(205, "已补签过，无法再次补签");
        List<Integer> late = new ArrayList<>();
        JsonArray students = body.has("appSignEntities") ? body.getAsJsonArray("appSignEntities") : new JsonArray();
        for (int id : ids(students)) {
            boolean came = false;
            for (JsonObject g : signs) if (i(g, "studentId") == id && i(g, "studentCourseStatus") != 3) came = true;
            if (!came) late.add(id);
        }
        String error = shortOf(s, late, i(l, "courseId"), 1);
        if (error != null) return fail(205, error);
        for (int id : late) {
            take(s, id, i(l, "courseId"), 1);
            JsonObject g = null;
            for (JsonObject x : signs) if (i(x, "studentId") == id) g = x;
            if (g == null) g = s.add("signs", "signId", obj("classId", i(l, "classId"), "courseId", i(l, "courseId"), "teacherId", i(l, "teacherId"),
                    "mechanismId", i(l, "mechanismId"), "courseDateTime", schooltime(l), "studentId", id,
                    "studentName", name(s, "students", id, "studentName"), "cramType", 2));
            g.addProperty("signType", 1);
            g.addProperty("studentCourseStatus", i(g, "cramType") == 2 ? 2 : 1);
            g.addProperty("countLesson", 1);
            JsonObject d = s.find("deductions", "scheduleId", i(l, "scheduleId"));
            if (d != null) d.getAsJsonArray("studentIds").add(id);
        }
        l.addProperty("confirmStatus", 2);
        return said(ok(), "补签成功");
    }

    static JsonObject permission(Store s, int userId, int mechanismId) {
        JsonObject m = s.find("mechanisms", "mechanismId", mechanismId);
        if (m == null) return fail(205, "机构不存在");
        return ok(obj("userId", userId, "mechanismId", mechanismId, "webDeductLessonsEntity", obj("autoDeduct", 0, "autoDeductDelayTime", 0,
                "operateDeductAuthorization", m.has("operateDeductAuthorization") ? i(m, "operateDeductAuthorization") : 1,
                "teacherDeductAuthorization", m.has("teacherDeductAuthorization") ? i(m, "teacherDeductAuthorization") : 1)));
    }

    /**
     * The teacher's reminder about today's lessons: one in class (3, or 2 in its first minute) first,
     * then one over without roll call (4), then one starting within 30 minutes (1, minutes left); none: null.
     */
    static JsonObject reminder(Store s, int mechanismId, int teacherId) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject pick = null;
        int type = 0, best = 0;
        for (JsonObject l : lessons(s, l -> i(l, "teacherId") == teacherId && i(l, "mechanismId") == mechanismId
                && LocalDate.now().toString().equals(s(l, "date")))) {
            int st = status(l), t = st == 2 ? (now.isBefore(at(l, "startTime").plusMinutes(1)) ? 2 : 3)
                    : st == 3 ? (signs(s, l).isEmpty() ? 4 : 0) : now.plusMinutes(30).isAfter(at(l, "startTime")) ? 1 : 0;
            int rank = t == 0 ? 0 : t == 1 ? 1 : t == 4 ? 2 : 3;
            if (rank > best) {
                pick = l;
                type = t;
                best = rank;
            }
        }
        if (pick == null) return null;
        return obj("noticeType", String.valueOf(type), "mechanismId", mechanismId, "teacherId", teacherId, "classId", s(pick, "classId"),
                "className", name(s, "classes", i(pick, "classId"), "className"), "courseId", s(pick, "courseId"),
                "courseName", name(s, "courses", i(pick, "courseId"), "courseName"), "courseStartTime", s(pick, "startTime"),
                "courseDateTime", schooltime(pick), "diffSecond", Math.max(0, java.time.Duration.between(now, at(pick, "startTime")).toMinutes()));
    }

    // ---- comments (on the lesson's sign rows)

    static JsonArray list(JsonObject row, String field) {
        return row.has(field) ? row.getAsJsonArray(field) : new JsonArray();
    }

    /** The comments of a lesson, teacher's and student's side by side for each student who came. */
    static JsonObject comments(Store s, int classId, String courseDateTime) {
        JsonObject l = lesson(s, classId, courseDateTime);
        if (l == null) return fail(205, "课程不存在");
        JsonArray teachers = new JsonArray(), students = new JsonArray();
        for (JsonObject g : signs(s, l)) {
            if (i(g, "studentCourseStatus") == 3) continue;
            JsonObject common = obj("signId", i(g, "signId"), "classId", classId, "courseDateTime", schooltime(l), "mechanismId", i(l, "mechanismId"),
                    "studentId", i(g, "studentId"), "studentName", s(g, "studentName"), "teacherId", i(l, "teacherId"));
            JsonObject t = common.deepCopy(), st = common;
            t.addProperty("teacherName", name(s, "teachers", i(l, "teacherId"), "teacherName"));
            t.addProperty("teacherJudgementLesson", s(g, "teacherJudgementLesson"));
            t.add("teacherPictures", list(g, "teacherPictures"));
            t.addProperty("teacherJudgementFlag", i(g, "teacherJudgementFlag"));
            t.addProperty("teacherJudgementTime", s(g, "teacherJudgementTime"));
            st.addProperty("judgmentStar", i(g, "judgmentStar"));
            st.addProperty("studentJudgementLesson", s(g, "studentJudgementLesson"));
            st.add("studentPictures", list(g, "studentPictures"));
            st.addProperty("studentJudgementFlag", i(g, "studentJudgementFlag"));
            st.addProperty("teacherJudgementTime", s(g, "studentJudgementTime"));
            teachers.add(t);
            students.add(st);
        }
        return ok(obj("teacherList", teachers, "studentList", students));
    }

    /** A multipart text part: the app's converter sends strings as JSON strings. */
    static String part(Backend.Req r, String name) {
        String v = r.p(name);
        return v.startsWith("\"") ? new JsonParser().parse(v).getAsString() : v;
    }

    /** The pictures a comment came with (file parts), as image addresses. */
    static JsonArray pictures(Backend b, Backend.Req r, String who) {
        JsonArray out = new JsonArray();
        for (String k : r.params.keySet()) if (k.startsWith("file")) out.add(b.base() + "img/" + who + "-" + out.size() + ".png");
        return out;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16);
    }

    /** The teacher's comment on a student who came to the lesson (once). */
    static JsonObject teacherComment(Backend b, Backend.Req r) {
        JsonObject g = b.store.find("signs", "signId", r.i("schedu"));
        if (g == null || i(g, "studentCourseStatus") == 3) return fail(205, "该学生未上课");
        String text = part(r, "student_comment");
        if (text.trim().isEmpty()) return fail(205, "评论内容不能为空");
        if (i(g, "teacherJudgementFlag") == 1) return fail(205, "已点评过该学生");
        g.addProperty("teacherJudgementLesson", text);
        g.add("teacherPictures", pictures(b, r, "comment-" + i(g, "signId")));
        g.addProperty("teacherJudgementFlag", 1);
        g.addProperty("teacherJudgementTime", now());
        return said(ok(), "评价成功");
    }

    static JsonObject attended(Store s, int classId, String courseDateTime, int studentId) {
        JsonObject l = lesson(s, classId, courseDateTime);
        if (l != null) for (JsonObject g : signs(s, l)) if (i(g, "studentId") == studentId) return g;
        return null;
    }

    /** The student's stars and comment on the teacher after a lesson they came to (once). */
    static JsonObject studentComment(Backend b, Backend.Req r) {
        JsonObject g = attended(b.store, r.i("schedu_student_id"), part(r, "schedu_id"), r.i("student_id"));
        if (g == null || i(g, "studentCourseStatus") == 3) return fail(205, "未上课，无法评价");
        int stars = r.i("commentid");
        String text = part(r, "student_comment");
        if (stars < 1 || stars > 5) return fail(205, "未选择评分");
        if (text.trim().isEmpty()) return fail(205, "评论内容不能为空");
        if (i(g, "studentJudgementFlag") == 1) return fail(205, "已评价过该课程");
        g.addProperty("judgmentStar", stars);
        g.addProperty("studentJudgementLesson", text);
        g.add("studentPictures", pictures(b, r, "rating-" + i(g, "signId")));
        g.addProperty("studentJudgementFlag", 1);
        g.addProperty("studentJudgementTime", now());
        return said(ok(), "评价成功");
    }

    /** A student's own rating and the teacher's comment on them for a lesson. */
    static JsonObject courseComment(Store s, int userId, int classId, String courseDateTime) {
        JsonObject student = s.find("students", "userId", userId);
        JsonObject g = student == null ? null : attended(s, classId, courseDateTime, i(student, "studentId"));
        JsonArray students = new JsonArray(), teachers = new JsonArray();
        if (g != null && i(g, "studentJudgementFlag") == 1)
            students.add(obj("studentJudgementTime", s(g, "studentJudgementTime"), "judgmentStar", i(g, "judgmentStar"),
                    "studentJudgementLesson", s(g, "studentJudgementLesson"), "studentJudgementFlag", 1, "studentName", s(g, "studentName"),
                    "studentPictures", list(g, "studentPictures")));
        if (g != null && i(g, "teacherJudgementFlag") == 1)
            teachers.add(obj("teacherJudgementTime", s(g, "teacherJudgementTime"), "teacherName", name(s, "teachers", i(g, "teacherId"), "teacherName"),
                    "teacherJudgementLesson", s(g, "teacherJudgementLesson"), "teacherJudgementFlag", 1, "teacherPictures", list(g, "teacherPictures")));
        return ok(obj("studentList", students, "teacherList", teachers));
    }

    // ---- sparring and pickers

    static JsonArray teacherCourses(Store s, int teacherId) {
        JsonArray out = new JsonArray();
        JsonObject t = s.find("teachers", "teacherId", teacherId);
        if (t != null) for (JsonElement c : t.getAsJsonArray("courses")) {
            int id = i(c.getAsJsonObject(), "courseId");
            out.add(obj("courseId", id, "courseName", name(s, "courses", id, "courseName")));
        }
        return out;
    }

    /** 205 when the start ("yyyy-MM-dd HH:mm") falls in one of the teacher's lessons. */
    static JsonObject checkTime(Store s, String time, int teacherId) {
        if (time.length() < 16) return fail(400, "请选择时间");
        LocalDateTime at = LocalDate.parse(time.substring(0, 10)).atTime(t(time.substring(11)));
        for (JsonObject l : lessons(s, l -> i(l, "teacherId") == teacherId))
            if (!at.isBefore(at(l, "startTime")) && at.isBefore(at(l, "endTime"))) return fail(205, "与您的线下课程存在时间冲突");
        return ok();
    }

    static JsonObject addSparring(Store s, JsonObject body) {
        JsonArray students = body.has("onlineCourseStudentList") ? body.getAsJsonArray("onlineCourseStudentList") : new JsonArray();
        if (students.size() == 0) return fail(205, "请选择学生");
        if (students.size() > 4) return fail(205, "最多选择四个学生");
        if (s(body, "onlineCourseTime").length() < 22) return fail(205, "请选择时间");
        JsonObject row = body.deepCopy();
        row.remove("onlineCourseId");
        row.addProperty("courseId", s(body, "onlineCourseId"));
        s.add("sparrings", "onlineCourseId", row);
        return said(ok(), "新建陪练成功");
    }

    /** Sparring sessions of a teacher (or of an institution), times shown as "MM-dd HH:mm-HH:mm". */
    static JsonObject sparrings(Store s, String field, int id) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.where("sparrings", field, id)) {
            JsonObject e = p.deepCopy();
            e.addProperty("onlineCourseTime", s(p, "onlineCourseTime").substring(5));
            e.addProperty("studentCount", p.getAsJsonArray("onlineCourseStudentList").size());
            out.add(e);
        }
        return flat(obj("onlineCourseEntities", out));
    }

    /** The institution's students; with a course id (not 0), those who bought it. */
    static JsonArray pickStudents(Store s, int mechanismId, int courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject st : s.where("students", "mechanismId", mechanismId)) {
            JsonObject sc = enrolment(s, i(st, "studentId"), courseId);
            if (sc != null || courseId == 0)
                out.add(obj("studentId", i(st, "studentId"), "studentName", s(st, "studentName"), "classId", sc == null ? null : i(sc, "classId")));
        }
        return out;
    }

    /** The institution's teachers; with a course id (not 0), those who teach it. */
    static JsonArray pickTeachers(Store s, int mechanismId, int courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.where("teachers", "mechanismId", mechanismId)) {
            boolean teaches = courseId == 0;
            for (JsonElement c : t.getAsJsonArray("courses")) teaches |= i(c.getAsJsonObject(), "courseId") == courseId;
            if (teaches) out.add(obj("teacherId", i(t, "teacherId"), "teacherName", s(t, "teacherName")));
        }
        return out;
    }
}
