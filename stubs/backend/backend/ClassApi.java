// Stand-in backend: the manager's courses and classes (lessons of a weekly cycle), trial-class
// reservations and deduction records, over the seed's courses, classes, schedules, studentCourses,
// reservations and deductions tables.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;
import static backend.Reply.*;

public class ClassApi {

    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Backend b) {
        Store s = b.store;
        b.route("getWebMechanismCourseInfo", req -> courses(s, req.i("mechanism_id")));
        b.route("updateBeforeInfo", req -> course(s, req.i("courseId")));
        b.route("saveWebMechanismCourse", req -> saveCourse(s, req.body(), null));
        b.route("updateWebMechanismCourse", req -> saveCourse(s, req.body(), s.find("courses", "courseId", i(req.body(), "courseId"))));
        b.route("deleteWebMechanismCourse", req -> deleteCourse(s, req.i("course_id")));
        b.route("getCourseTeacher", req -> flat(obj("teacherDTO", teachers(s, req.i("course_id")))));
        b.route("managerTemporaryCourse", req -> flat(obj("mechanismCourseInfoList", Store.copy(s.where("courses", "mechanismId", req.i("mechismId"))))));
        b.route("managerTemporaryTeacher", req -> flat(obj("teacherDTO", teachers(s, req.i("courseId")))));
        b.route("getWebMechanismCourseClassInfo", req -> classes(s, req.i("course_id")));
        b.route("getClassInfo", req -> classInfo(s, req.i("classId")));
        b.route("deleteClass", req -> deleteClasses(s, req.json));
        b.route("previewCreateClass", req -> preview(s, req.body()));
        b.route("toCreateClass", req -> saveClass(s, req.body(), null));
        b.route("toUpdateClassMessage", req -> saveClass(s, req.body(), s.find("classes", "classId", i(req.body(), "classId"))));
        b.route("getWebClassCalendarInfo", req -> calendar(s, req.i("classId")));
        b.route("toAddClass", req -> saveLesson(s, req.body(), null));
        b.route("toChangeClass", req -> saveLesson(s, req.body(), s.find("schedules", "scheduleId", i(req.body(), "id"))));
        b.route("toDeleteClass", req -> deleteLesson(s, s.find("schedules", "scheduleId", i(req.body(), "id"))));
        b.route("mechanismReservationList", req -> flat(obj("appMechanismReservationList", reservations(s, req.i("mechanismId"), false))));
        b.route("yuYueHistoryList", req -> history(s, req));
        b.route("newAddReservation", req -> addReservation(s, req.body()));
        b.route("toOperationYuYue", req -> handleReservation(s, req.body()));
        b.route("getDeductRecordList", req -> deductions(s, req.i("mechanism"), req.p("keyWord")));
        b.route("temporaryDeduction", req -> deduct(s, req.body()));
    }

    // ---- courses

    static JsonObject courses(Store s, int mechanismId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.where("courses", "mechanismId", mechanismId)) {
            int id = i(c, "courseId"), notInClass = 0;
            List<JsonObject> enrolled = s.where("studentCourses", "courseId", id);
            for (JsonObject e : enrolled) if (i(e, "classId") == 0) notInClass++;
            list.add(obj("courseId", id, "courseName", s(c, "courseName"), "coursePrice", i(c, "coursePrice"),
                    "teacherNum", teachers(s, id).size(), "courseAllStudentNum", enrolled.size(),
                    "courseNotInClassStudentNum", notInClass));
        }
        return flat(obj("courseList", list));
    }

    /** The course with its teachers and their prices (ManagerCourseInfo). */
    static JsonObject course(Store s, int courseId) {
        JsonObject c = s.find("courses", "courseId", courseId);
        if (c == null) return fail(205, "课程不存在");
        JsonObject e = c.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject t : s.list("teachers")) {
            JsonObject link = link(t, courseId);
            if (link != null) list.add(obj("teacherId", i(t, "teacherId"), "teacherName", s(t, "teacherName"), "teacherPrice", i(link, "teacherPrice")));
        }
        e.add("teacherVOList", list);
        return flat(obj("webMechanismCourseEntity", e));
    }

    static JsonObject link(JsonObject teacher, int courseId) {
        if (teacher.has("courses")) for (JsonElement l : teacher.getAsJsonArray("courses")) if (i(l.getAsJsonObject(), "courseId") == courseId) return l.getAsJsonObject();
        return null;
    }

    /** Adds (c null) or updates a course; its teachers become exactly the ones sent, at their prices. */
    static JsonObject saveCourse(Store s, JsonObject body, JsonObject c) {
        String name = s(body, "courseName");
        int mechanismId = i(body, "mechanismId");
        if (name.isEmpty()) return fail(205, "课程名称不能为空");
        if (c == null && i(body, "courseId") != 0) return fail(205, "课程不存在");
        for (JsonObject other : s.where("courses", "mechanismId", mechanismId)) {
            if (other != c && name.equals(s(other, "courseName"))) return fail(205, "课程名称已存在");
        }
        if (c == null) c = s.add("courses", "courseId", obj("mechanismId", mechanismId));
        c.addProperty("courseName", name);
        c.addProperty("coursePrice", i(body, "coursePrice"));
        c.addProperty("remarks", s(body, "remarks"));
        int courseId = i(c, "courseId");
        JsonArray chosen = body.has("teacherVOList") ? body.getAsJsonArray("teacherVOList") : new JsonArray();
        for (JsonObject t : s.where("teachers", "mechanismId", mechanismId)) {
            if (!t.has("courses")) t.add("courses", new JsonArray());
            JsonObject old = link(t, courseId);
            if (old != null) t.getAsJsonArray("courses").remove(old);
            for (JsonElement v : chosen) {
                if (i(v.getAsJsonObject(), "teacherId") == i(t, "teacherId")) {
                    t.getAsJsonArray("courses").add(obj("courseId", courseId, "teacherPrice", i(v.getAsJsonObject(), "teacherPrice")));
                }
            }
        }
        return flat(obj("courseId", courseId));
    }

    static JsonObject deleteCourse(Store s, int courseId) {
        if (s.find("courses", "courseId", courseId) == null) return fail(205, "课程不存在");
        if (!s.where("classes", "courseId", courseId).isEmpty()) return fail(205, "课程下存在班级，不能删除");
        s.remove("courses", "courseId", courseId);
        s.remove("studentCourses", "courseId", courseId);
        for (JsonObject t : s.list("teachers")) {
            JsonObject old = link(t, courseId);
            if (old != null) t.getAsJsonArray("courses").remove(old);
        }
        return flat(new JsonObject());
    }

    /** [{teacherId, teacherName}] of the teachers who teach the course. */
    static JsonArray teachers(Store s, int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.list("teachers")) if (link(t, courseId) != null) list.add(t);
        return people(list, "teacher");
    }

    /** [{xId, xName}] of teacher or student rows. */
    static JsonArray people(List<JsonObject> rows, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(obj(kind + "Id", i(r, kind + "Id"), kind + "Name", s(r, kind + "Name")));
        return out;
    }

    static JsonArray students(Store s, Iterable<JsonElement> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject st = s.find("students", "studentId", id.getAsInt());
            if (st != null) rows.add(st);
        }
        return people(rows, "student");
    }

    /** The name of a teacher, student, course or class ("" when there is none). */
    static String name(Store s, String kind, int id) {
        JsonObject r = s.find(kind.equals("class") ? "classes" : kind + "s", kind + "Id", id);
        return r == null ? "" : s(r, kind + "Name");
    }

    static JsonObject said(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }

    // ---- classes

    static JsonObject classes(Store s, int courseId) {
        JsonObject course = s.find("courses", "courseId", courseId);
        JsonArray list = new JsonArray();
        for (JsonObject c : s.where("classes", "courseId", courseId)) {
            list.add(obj("classId", i(c, "classId"), "className", s(c, "className"), "courseId", courseId,
                    "coursePrice", course == null ? 0 : i(course, "coursePrice"), "teacherName", name(s, "teacher", i(c, "teacherId")),
                    "studentList", students(s, c.getAsJsonArray("studentIds"))));
        }
        return flat(obj("classList", list));
    }

    /** The class as the edit forms read it (ClassModifyBean "class"). */
    static JsonObject classInfo(Store s, int classId) {
        JsonObject c = s.find("classes", "classId", classId);
        if (c == null) return fail(205, "班级不存在");
        List<JsonObject> lessons = lessons(s, classId);
        Set<String> cycle = new LinkedHashSet<>();
        if (c.has("weekTimeData")) {
            for (String e : s(c, "weekTimeData").split(",")) cycle.add(e);
        } else {
            for (JsonObject l : lessons) cycle.add(week(s(l, "date")) + ";" + s(l, "startTime") + "-" + s(l, "endTime"));
        }
        JsonArray weeks = new JsonArray();
        for (String e : cycle) weeks.add(obj("id", weeks.size() + 1, "classId", classId, "week", e.split(";")[0], "courseDate", e.split(";")[1]));
        JsonObject out = c.deepCopy();
        out.remove("studentIds");
        out.addProperty("courseName", name(s, "course", i(c, "courseId")));
        out.addProperty("teacherName", name(s, "teacher", i(c, "teacherId")));
        out.addProperty("subTeacherName1", name(s, "teacher", i(c, "subTeacherId1")));
        out.addProperty("subTeacherName2", name(s, "teacher", i(c, "subTeacherId2")));
        out.addProperty("courseHourNum", String.valueOf(i(c, "classTime")));
        if (!c.has("coursePlanFlag")) out.addProperty("coursePlanFlag", "2");
        if (!c.has("weekCount")) out.addProperty("weekCount", cycle.size());
        if (!c.has("countLesson")) out.addProperty("countLesson", 1);
        if (!c.has("classNum")) out.addProperty("classNum", String.valueOf(lessons.size()));
        if (!c.has("classBeginsDate") && !lessons.isEmpty()) out.addProperty("classBeginsDate", s(lessons.get(0), "date"));
        out.addProperty("classTimeCheck", lessons.size() > residue(lessons));
        out.add("classWeekListEntity", weeks);
        out.add("studentIdAndNameList", students(s, c.getAsJsonArray("studentIds")));
        return flat(obj("class", out));
    }

    static JsonObject deleteClasses(Store s, JsonElement ids) {
        if (ids == null || !ids.isJsonArray()) return fail(205, "班级不存在");
        for (JsonElement id : ids.getAsJsonArray()) {
            if (s.remove("classes", "classId", id.getAsInt()) == 0) return fail(205, "班级不存在");
            s.remove("schedules", "classId", id.getAsInt());
            for (JsonObject e : s.where("studentCourses", "classId", id.getAsInt())) e.add("classId", JsonNull.INSTANCE);
        }
        return flat(new JsonObject());
    }

    static String week(String date) {
        return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
    }

    /** The class's lessons by date and time. */
    static List<JsonObject> lessons(Store s, int classId) {
        List<JsonObject> list = s.where("schedules", "classId", classId);
        list.sort(Comparator.comparing(l -> s(l, "date") + s(l, "startTime")));
        return list;
    }

    static int residue(List<JsonObject> lessons) {
        int n = 0;
        for (JsonObject l : lessons) if (i(l, "status") == 0) n++;
        return n;
    }

    /** A schedule row as the timetable and the preview show it. */
    static JsonObject lesson(Store s, JsonObject r, JsonArray studentIds) {
        String date = s(r, "date"), start = s(r, "startTime"), end = s(r, "endTime");
        return obj("id", i(r, "scheduleId"), "classId", i(r, "classId"), "courseId", i(r, "courseId"),
                "mechanismId", i(r, "mechanismId"), "teacherId", i(r, "teacherId"), "teacherName", name(s, "teacher", i(r, "teacherId")),
                "week", week(date), "date", date, "dateTime", date.substring(5) + " " + start + "-" + end,
                "courseDate", start + "-" + end, "lessonDate", date + " " + start,
                "courseHourNum", Duration.between(LocalTime.parse(start), LocalTime.parse(end)).toMinutes(),
                "courseStatus", i(r, "status") == 0 ? 0 : 1,
                "studentList", students(s, r.has("studentIds") ? r.getAsJsonArray("studentIds") : studentIds),
                "teacherList", teachers(s, i(r, "courseId")));
    }

    /** The lessons of a class to be: from the start date (not before today) on the days of its cycle. */
    static JsonObject preview(Store s, JsonObject b) {
        JsonObject old = s.find("classes", "classId", i(b, "classId"));
        int courseId = i(b, "courseId"), held = old == null ? 0 : lessons(s, i(old, "classId")).size() - residue(lessons(s, i(old, "classId")));
        for (JsonObject c : s.where("classes", "courseId", courseId)) {
            if (c != old && s(b, "className").equals(s(c, "className"))) return fail(205, "班级名称已存在");
        }
        if (i(b, "teacherId") == 0) return fail(205, "请选择主讲老师");
        LocalDate day = LocalDate.parse(s(b, "classBeginsDate")), end = day.plusYears(3);
        if (day.isBefore(LocalDate.now())) day = LocalDate.now();
        int count = Integer.MAX_VALUE;
        if ("1".equals(s(b, "coursePlanFlag"))) {
            end = LocalDate.parse(s(b, "classEndDate"));
        } else {
            count = (int) Math.ceil(i(b, "classNum") / (double) Math.max(1, i(b, "countLesson"))) - held;
        }
        JsonArray studentIds = new JsonArray();
        for (JsonElement st : b.getAsJsonArray("studentIdAndNameList")) studentIds.add(i(st.getAsJsonObject(), "studentId"));
        JsonArray list = new JsonArray();
        for (; !day.isAfter(end) && list.size() < count; day = day.plusDays(1)) {
            for (String e : s(b, "weekTimeData").split(",")) {
                String[] p = e.split("[;-]");
                if (p.length == 3 && p[0].equals(week(day.toString())) && list.size() < count) {
                    JsonObject r = obj("courseId", courseId, "mechanismId", i(b, "mechanismId"), "teacherId", i(b, "teacherId"),
                            "date", day.toString(), "startTime", p[1], "endTime", p[2], "status", 0);
                    list.add(lesson(s, r, studentIds));
                }
            }
        }
        if (list.size() == 0) return fail(205, "所选时间内没有可排的课");
        JsonObject info = b.deepCopy();
        info.add("studentList", students(s, studentIds));
        info.add("scheduleList", list);
        info.add("skipTeacherList", teachers(s, courseId));
        info.addProperty("residueClass", list.size());
        return said(flat(obj("previewClassInfo", info)), "共" + list.size() + "次课");
    }

    /** Creates (c null) or updates a class from its confirmed preview; its lessons not yet held are replaced. */
    static JsonObject saveClass(Store s, JsonObject b, JsonObject c) {
        int courseId = i(b, "courseId");
        if (s(b, "className").isEmpty() || s.find("courses", "courseId", courseId) == null) return fail(205, "班级信息不完整");
        if (c == null && i(b, "classId") != 0) return fail(205, "班级不存在");
        if (c == null) c = s.add("classes", "classId", obj("courseId", courseId, "mechanismId", i(b, "mechanismId")));
        int classId = i(c, "classId");
        for (String f : new String[]{"className", "teacherId", "subTeacherId1", "subTeacherId2", "coursePlanFlag", "classBeginsDate",
                "classEndDate", "classNum", "weekCount", "countLesson", "weekTimeData"}) {
            if (b.has(f)) c.add(f, b.get(f));
        }
        c.addProperty("classTime", i(b, "courseHourNum"));
        JsonArray studentIds = new JsonArray();
        for (JsonElement st : b.getAsJsonArray("studentList")) studentIds.add(i(st.getAsJsonObject(), "studentId"));
        for (JsonObject e : s.where("studentCourses", "classId", classId)) e.add("classId", JsonNull.INSTANCE);
        for (JsonElement id : studentIds) {
            for (JsonObject other : s.where("classes", "courseId", courseId)) if (other != c) other.getAsJsonArray("studentIds").remove(id);
            for (JsonObject e : s.where("studentCourses", "studentId", id.getAsInt())) if (i(e, "courseId") == courseId) e.addProperty("classId", classId);
        }
        c.add("studentIds", studentIds);
        s.list("schedules").removeIf(l -> i(l, "classId") == classId && i(l, "status") == 0);
        for (JsonElement e : b.getAsJsonArray("scheduleList")) {
            JsonObject l = e.getAsJsonObject();
            String[] time = s(l, "courseDate").split("-");
            JsonObject r = obj("classId", classId, "courseId", courseId, "teacherId", i(l, "teacherId"), "mechanismId", i(c, "mechanismId"),
                    "date", s(l, "date"), "startTime", time[0], "endTime", time[1], "status", 0, "mode", 0, "roomNum", "");
            if (l.has("studentList")) r.add("studentIds", ids(l.getAsJsonArray("studentList")));
            s.add("schedules", "scheduleId", r);
        }
        return said(flat(obj("classId", classId)), i(b, "classId") == 0 ? "创建班级成功" : "修改班级成功");
    }

    static JsonArray ids(JsonArray people) {
        JsonArray out = new JsonArray();
        for (JsonElement p : people) out.add(i(p.getAsJsonObject(), "studentId"));
        return out;
    }

    static JsonObject calendar(Store s, int classId) {
        JsonObject c = s.find("classes", "classId", classId);
        if (c == null) return fail(205, "班级不存在");
        List<JsonObject> lessons = lessons(s, classId);
        JsonArray list = new JsonArray();
        for (JsonObject l : lessons) list.add(lesson(s, l, c.getAsJsonArray("studentIds")));
        int courseId = i(c, "courseId");
        return flat(obj("data", obj("classId", classId, "className", s(c, "className"), "courseId", courseId,
                "courseHourNum", String.valueOf(i(c, "classTime")), "residueClass", residue(lessons),
                "teacherName", name(s, "teacher", i(c, "teacherId")), "subTeacherName1", name(s, "teacher", i(c, "subTeacherId1")),
                "subTeacherName2", name(s, "teacher", i(c, "subTeacherId2")), "studentList", students(s, c.getAsJsonArray("studentIds")),
                "scheduleList", list, "skipTeacherList", teachers(s, courseId))));
    }

    /** Adds a lesson to a class (r null) or moves one not yet held; a teacher can't be in two lessons at once. */
    static JsonObject saveLesson(Store s, JsonObject b, JsonObject r) {
        if (r == null && i(b, "id") != 0) return fail(205, "课程不存在");
        if (r != null && i(r, "status") != 0) return fail(205, "该课程已上，不能修改");
        JsonObject c = s.find("classes", "classId", r == null ? i(b, "classId") : i(r, "classId"));
        if (c == null) return fail(205, "班级不存在");
        if (i(b, "teacherId") == 0) return fail(205, "请选择任课老师");
        String date = s(b, "lessonDate").substring(0, 10), start = s(b, "lessonDate").substring(11, 16);
        String end = LocalTime.parse(start).plusMinutes(i(b, "courseHourNum") > 0 ? i(b, "courseHourNum") : 30).toString();
        for (JsonObject o : s.where("schedules", "teacherId", i(b, "teacherId"))) {
            if (o != r && date.equals(s(o, "date")) && start.compareTo(s(o, "endTime")) < 0 && s(o, "startTime").compareTo(end) < 0) {
                return fail(205, "该时间段老师已有课程");
            }
        }
        if (r == null) r = s.add("schedules", "scheduleId", obj("classId", i(c, "classId"), "courseId", i(c, "courseId"),
                "mechanismId", i(c, "mechanismId"), "status", 0, "mode", 0, "roomNum", ""));
        r.addProperty("teacherId", i(b, "teacherId"));
        r.addProperty("date", date);
        r.addProperty("startTime", start);
        r.addProperty("endTime", end);
        r.add("studentIds", ids(b.getAsJsonArray("studentList")));
        return said(ok(), i(b, "id") != 0 ? "修改成功" : "添加成功");
    }

    static JsonObject deleteLesson(Store s, JsonObject r) {
        if (r == null || i(r, "status") != 0) return fail(205, "该课程不能删除");
        s.list("schedules").remove(r);
        return said(ok(), "删除成功");
    }

    // ---- trial-class reservations (handleFlag 0 待处理, 1 已完成, 2 待入驻, 3 跟进中; done ones are history)

    static JsonArray reservations(Store s, int mechanismId, boolean done) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.where("reservations", "mechanismId", mechanismId)) if ("1".equals(s(r, "handleFlag")) == done) list.add(r);
        list.sort(Comparator.comparing(r -> s(r, "reservationTime")));
        return Store.copy(list);
    }

    static JsonObject history(Store s, Backend.Req req) {
        JsonArray all = reservations(s, req.i("orgId"), true), page = new JsonArray();
        int size = Math.max(1, req.i("pageSize")), from = (Math.max(1, req.i("currentpage")) - 1) * size;
        for (int k = from; k < all.size() && k < from + size; k++) page.add(all.get(k));
        return flat(obj("totalCount", all.size(), "data", page));
    }

    static JsonObject addReservation(Store s, JsonObject b) {
        JsonObject course = s.find("courses", "courseId", i(b, "courseId"));
        if (s(b, "studentName").isEmpty() || !s(b, "studentPhone").matches("1\\d{10}")) return fail(205, "请填写学生姓名和手机号");
        if (course == null) return fail(205, "课程不存在");
        String flag = String.valueOf(Math.max(0, i(b, "handleFlag")));
        s.add("reservations", "reservationId", obj("mechanismId", i(b, "mechanismId"), "studentName", s(b, "studentName"),
                "studentPhone", s(b, "studentPhone"), "courseId", i(course, "courseId"), "courseName", s(course, "courseName"),
                "teacherId", Math.max(0, i(b, "teacherId")), "teacherName", i(b, "teacherId") > 0 ? s(b, "teacherName") : "",
                "reservationTime", time(s(b, "courseDate")), "remarks", s(b, "remarks"), "handleFlag", flag));
        return said(ok(), "添加预约成功");
    }

    /** "yyyy-MM-dd HH:mm" as the lists show it, with seconds. */
    static String time(String t) {
        return t.length() == 16 ? t + ":00" : t;
    }

    static JsonObject handleReservation(Store s, JsonObject b) {
        JsonObject r = s.find("reservations", "reservationId", i(b, "reservationId"));
        if (r == null) return fail(205, "预约不存在");
        if (!s(b, "handleFlag").matches("[0-3]")) return fail(205, "请选择处理进度");
        r.addProperty("handleFlag", s(b, "handleFlag"));
        if (i(b, "teacherId") > 0) {
            r.addProperty("teacherId", i(b, "teacherId"));
            r.addProperty("teacherName", name(s, "teacher", i(b, "teacherId")));
        }
        r.addProperty("reservationTime", time(s(b, "reservationTime")));
        r.addProperty("remarks", s(b, "remarks"));
        return said(ok(), "处理成功");
    }

    /** Hides a to-do message: the "messages" row of the same type, institution and time goes away. */
    // ---- deduction records (classId 0: a deduction outside the schedule)

    static JsonObject deductions(Store s, int mechanismId, String keyWord) {
        List<JsonObject> rows = s.where("deductions", "mechanismId", mechanismId);
        rows.sort(Comparator.comparing((JsonObject d) -> s(d, "deductedTime")).reversed());
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject d : rows) {
            JsonArray entities = new JsonArray();
            String names = "";
            for (JsonElement id : d.getAsJsonArray("studentIds")) {
                JsonObject st = s.find("students", "studentId", id.getAsInt());
                JsonObject e = null;
                for (JsonObject sc : s.where("studentCourses", "studentId", id.getAsInt())) if (i(sc, "courseId") == i(d, "courseId")) e = sc;
                names += s(st, "studentName") + " ";
                entities.add(obj("studentId", id.getAsInt(), "studentName", s(st, "studentName"), "courseId", i(d, "courseId"),
                        "mechanismId", mechanismId, "leaveCourseNum", e == null ? 0 : i(e, "leaveCourseNum")));
            }
            String course = name(s, "course", i(d, "courseId")), cls = name(s, "class", i(d, "classId")), teacher = name(s, "teacher", i(d, "teacherId"));
            if (!(course + cls + teacher + names).contains(keyWord)) continue;
            String date = s(d, "date");
            if (group == null || !date.equals(s(group, "classDateTimeString"))) {
                group = obj("classDateTimeString", date, "appClassScheduleEntities", new JsonArray());
                groups.add(group);
            }
            JsonObject e = obj("id", i(d, "deductId"), "mechanismId", mechanismId, "classId", i(d, "classId") == 0 ? null : i(d, "classId"),
                    "courseId", i(d, "courseId"), "courseName", course, "className", cls, "teacherId", i(d, "teacherId"), "teacherName", teacher,
                    "studentEntities", entities, "studentCount", entities.size(), "countLesson", i(d, "countLesson"),
                    "courseDateTime", date + " " + s(d, "courseTime"), "courseTime", s(d, "courseTime"), "courseDate", date,
                    "deductedTime", s(d, "deductedTime"), "deductCourseComment", s(d, "deductCourseComment"), "courseStatus", 3);
            group.getAsJsonArray("appClassScheduleEntities").add(e);
        }
        return flat(obj("data", groups));
    }

    /** Deducts lessons of a course from each student outside the schedule; refused when one has too few left. */
    static JsonObject deduct(Store s, JsonObject b) {
        int courseId = i(b, "courseId"), num = i(b, "deductCourseNum");
        if (num <= 0) return fail(205, "请输入正确的扣课课时");
        if (s.find("teachers", "teacherId", i(b, "teacherId")) == null) return fail(205, "请选择老师");
        List<JsonObject> enrolments = new ArrayList<>();
        JsonArray studentIds = new JsonArray();
        for (JsonElement st : b.getAsJsonArray("studentList")) {
            int id = i(st.getAsJsonObject(), "studentId");
            JsonObject e = null;
            for (JsonObject sc : s.where("studentCourses", "studentId", id)) if (i(sc, "courseId") == courseId) e = sc;
            if (e == null || i(e, "leaveCourseNum") < num) return fail(205, name(s, "student", id) + "的剩余课时不足");
            enrolments.add(e);
            studentIds.add(id);
        }
        if (enrolments.isEmpty()) return fail(205, "请选择学生");
        for (JsonObject e : enrolments) e.addProperty("leaveCourseNum", i(e, "leaveCourseNum") - num);
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16);
        s.add("deductions", "deductId", obj("mechanismId", i(b, "mechanismId"), "classId", 0, "courseId", courseId,
                "teacherId", i(b, "teacherId"), "date", now.substring(0, 10), "courseTime", now.substring(11) + "-" + now.substring(11),
                "countLesson", num, "studentIds", studentIds, "deductCourseComment", s(b, "deductCourseComment"), "deductedTime", now));
        return said(flat(new JsonObject()), "扣课成功");
    }

}
