// Stand-in backend: student and teacher management — the institution's students with their courses,
// classes and remaining lessons (studentCourses), lesson purchases and transfers, class records, and
// its teachers with the courses they teach.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Json.arr;
import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;
import static backend.Reply.*;

public class PeopleApi {

    static void register(Backend b) {
        b.route("managerTemporaryStudentList", req -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject st : b.store.where("students", "mechanismId", req.i("mechanismId"))) {
                if (s(st, "studentName").contains(req.p("key")) || s(st, "studentPhone").contains(req.p("key"))) rows.add(student(b, st));
            }
            return flat(obj("page", page(rows, req.i("limit"), req.i("page"))));
        });
        b.route("toGetCourseMessage", req -> flat(obj("data", Store.copy(b.store.where("courses", "mechanismId", i(req.body(), "mechanismId"))))));
        b.route("studentUpdate", req -> {
            JsonObject p = req.body();
            for (JsonObject st : b.store.where("students", "mechanismId", i(p, "mechanismId"))) {
                if (s(st, "studentPhone").equals(s(p, "studentPhone"))) return fail(400, "该手机号的学生已存在");
            }
            JsonObject user = b.store.find("users", "phone", s(p, "studentPhone"));
            JsonObject st = b.store.add("students", "studentId", obj("userId", user == null ? 0 : i(user, "userId"),
                    "mechanismId", i(p, "mechanismId"), "studentName", s(p, "studentName"), "studentPhone", s(p, "studentPhone")));
            enrol(b, i(st, "studentId"), p.getAsJsonArray("studentCourseList"));
            return ok(student(b, st));
        });
        b.route("studentMessageUpdate", req -> {
            JsonObject p = req.body();
            JsonObject st = b.store.find("students", "studentId", i(p, "studentId"));
            if (st == null) return fail(404, "学生不存在");
            for (JsonObject o : b.store.where("students", "mechanismId", i(st, "mechanismId"))) {
                if (o != st && s(o, "studentPhone").equals(s(p, "studentPhone"))) return fail(400, "该手机号的学生已存在");
            }
            st.addProperty("studentName", s(p, "studentName"));
            st.addProperty("studentPhone", s(p, "studentPhone"));
            enrol(b, i(st, "studentId"), p.getAsJsonArray("studentCourseList"));
            return flat(obj("msg", "保存成功"));
        });
        b.route("buyCourse", req -> buy(b, req.body(), false));
        b.route("buyCourseOnLine", req -> buy(b, req.body(), true));
        b.route("toDeleteStudent", req -> {
            int n = 0;
            for (JsonElement e : req.json.getAsJsonArray()) {
                int id = i(e.getAsJsonObject(), "studentId");
                JsonObject st = b.store.find("students", "studentId", id);
                if (st == null || !mine(b, req, st)) continue;
                enrol(b, id, new JsonArray());
                n += b.store.remove("students", "studentId", id);
            }
            return n == 0 ? fail(404, "学生不存在") : flat(obj("msg", "删除成功"));
        });
        b.route("courseRecordList", req -> {
            int studentId = req.i("studentId"), courseId = req.i("courseId"), left = 0, held = 0;
            JsonArray list = new JsonArray();
            for (JsonObject sc : b.store.where("studentCourses", "studentId", studentId)) {
                if (i(sc, "courseId") != courseId) continue;
                left += i(sc, "leaveCourseNum");
                for (JsonObject l : b.store.where("schedules", "classId", i(sc, "classId"))) {
                    JsonObject t = b.store.find("teachers", "teacherId", i(l, "teacherId"));
                    int done = i(l, "status") == 0 ? 0 : 1;
                    held += done;
                    list.add(obj("teacherName", t == null ? "" : s(t, "teacherName"), "dedFlag", done, "countLesson", done,
                            "courseDate", s(l, "date").substring(5) + " " + s(l, "startTime") + "-" + s(l, "endTime"),
                            "studentClassStatus", done == 1 ? 3 : 1));
                }
            }
            for (JsonObject r : b.store.where("courseRecords", "studentId", studentId)) {
                if (i(r, "courseId") == courseId) list.add(r);
            }
            return ok(obj("courseDayNum", held, "leaveCourseNum", left, "listClassRecordsEntityDOs", list));
        });
        b.route("managerGetStudentCourse", req -> {
            JsonArray source = new JsonArray(), target = new JsonArray();
            for (JsonObject sc : b.store.where("studentCourses", "studentId", req.i("studentID"))) source.add(course(b, sc, i(sc, "courseId")));
            for (JsonObject c : b.store.where("courses", "mechanismId", req.i("mechismId"))) {
                target.add(course(b, row(b, req.i("studentID"), i(c, "courseId"), 0), i(c, "courseId")));
            }
            return ok(obj("sourceStudentCourseEntities", source, "targetStudentCourseEntities", target));
        });
        b.route("courseTimeChange", req -> {
            JsonObject p = req.body();
            int studentId = i(p, "studentId"), rest = i(p, "sourceCourseNum");
            JsonObject from = row(b, studentId, i(p, "sourceCourseId"), 0);
            int before = from == null ? 0 : i(from, "leaveCourseNum");
            if (from == null || rest < 0 || rest > before) return fail(205, "调整课时不能大于剩余课时数");
            JsonObject to = row(b, studentId, i(p, "targetCourseId"), 0);
            if (to == null) to = b.store.add("studentCourses", "id", obj("studentId", studentId, "courseId", i(p, "targetCourseId"), "classId", null));
            from.addProperty("leaveCourseNum", rest);
            to.addProperty("leaveCourseNum", i(p, "targetCourseNum"));
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd HH:mm"));
            b.store.add("courseRecords", null, obj("studentId", studentId, "courseId", i(p, "sourceCourseId"), "teacherName", "",
                    "courseDate", now + "-" + now.substring(6), "dedFlag", 1, "countLesson", before - rest, "studentClassStatus", 6));
            return ok();
        });

        b.route("managerTemporaryTeacherList", req -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject t : b.store.where("teachers", "mechanismId", req.i("mechanismId"))) {
                if (s(t, "teacherName").contains(req.p("key")) || s(t, "teacherPhone").contains(req.p("key"))) rows.add(teacher(b, t));
            }
            return flat(obj("page", page(rows, req.i("limit"), req.i("page"))));
        });
        b.route("toAddTeacherMessage", req -> {
            JsonObject p = req.body();
            if (taken(b, p, 0)) return fail(400, "该手机号的老师已存在");
            JsonObject user = b.store.find("users", "phone", s(p, "teacherPhone"));
            JsonObject t = obj("teacherId", b.store.nextId("teachers", "teacherId"), "userId", user == null ? 0 : i(user, "userId"),
                    "mechanismId", i(p, "mechanismId"), "headUrl", "", "appShowFlag", 1, "teacherFlag", 0);
            b.store.add("teachers", null, edit(t, p));
            return flat(obj("msg", "添加成功"));
        });
        b.route("changeTeacherMessage", req -> {
            JsonObject p = req.body(), t = null;
            for (JsonObject o : b.store.where("teachers", "teacherId", i(p, "teacherId"))) {
                if (i(p, "mechanismId") == 0 || i(o, "mechanismId") == i(p, "mechanismId")) t = o;
            }
            if (t == null) return fail(404, "老师不存在");
            p.addProperty("mechanismId", i(t, "mechanismId"));
            if (taken(b, p, i(t, "teacherId"))) return fail(400, "该手机号的老师已存在");
            edit(t, p);
            return flat(obj("msg", "修改成功"));
        });
        b.route("moveTeacherMessage", req -> {
            int n = 0;
            for (JsonElement e : req.json.getAsJsonArray()) {
                for (JsonObject t : b.store.where("teachers", "teacherId", i(e.getAsJsonObject(), "teacherId"))) {
                    if (mine(b, req, t)) {
                        t.addProperty("teacherFlag", 1);
                        n++;
                    }
                }
            }
            return n == 0 ? fail(404, "老师不存在") : flat(obj("msg", "删除成功"));
        });
    }

    /** A student as the management list shows it: the row with its courses, classes and remaining lessons. */
    static JsonObject student(Backend b, JsonObject st) {
        JsonObject r = st.deepCopy();
        JsonArray courses = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonObject sc : b.store.where("studentCourses", "studentId", i(st, "studentId"))) {
            JsonObject c = course(b, sc, i(sc, "courseId"));
            JsonObject cls = b.store.find("classes", "classId", i(sc, "classId"));
            c.add("classId", sc.get("classId"));
            if (cls != null) c.addProperty("className", s(cls, "className"));
            names.append(names.length() > 0 ? "、" : "").append(s(c, "courseName")).append(cls == null ? "" : "(" + s(cls, "className") + ")");
            if (courses.size() == 0) for (String f : new String[]{"courseId", "courseName", "classId", "className"}) r.add(f, c.get(f));
            courses.add(c);
        }
        r.add("studentCourseList", courses);
        r.addProperty("studentCourseClassName", names.toString());
        return r;
    }

    /** {courseId, courseName, leaveCourseNum} of a student's course row (0 lessons when there is none). */
    static JsonObject course(Backend b, JsonObject sc, int courseId) {
        JsonObject c = b.store.find("courses", "courseId", courseId);
        return obj("courseId", courseId, "courseName", c == null ? "" : s(c, "courseName"), "leaveCourseNum", sc == null ? 0 : i(sc, "leaveCourseNum"));
    }

    /** The student's row of a course, the one of the given class if there are several. */
    static JsonObject row(Backend b, int studentId, int courseId, int classId) {
        JsonObject found = null;
        for (JsonObject sc : b.store.where("studentCourses", "studentId", studentId)) {
            if (i(sc, "courseId") == courseId && (found == null || i(sc, "classId") == classId)) found = sc;
        }
        return found;
    }

    /** Sets a student's courses and classes to the list sent; a course kept keeps its remaining lessons. */
    static void enrol(Backend b, int studentId, JsonArray list) {
        List<JsonObject> old = b.store.where("studentCourses", "studentId", studentId);
        b.store.remove("studentCourses", "studentId", studentId);
        for (JsonObject c : b.store.list("classes")) c.getAsJsonArray("studentIds").remove(new JsonPrimitive(studentId));
        Set<String> seen = new HashSet<>();
        for (JsonElement e : list) {
            int courseId = i(e.getAsJsonObject(), "courseId"), classId = i(e.getAsJsonObject(), "classId"), left = 0;
            boolean fresh = seen.add(courseId + "/" + classId);
            seen.add(courseId + "/0"); // no class: a course already listed is not listed again
            if (!fresh) continue;
            for (JsonObject o : old) {
                if (i(o, "courseId") == courseId) {
                    left = i(o, "leaveCourseNum");
                    old.remove(o);
                    break;
                }
            }
            b.store.add("studentCourses", "id", obj("studentId", studentId, "courseId", courseId, "classId", classId == 0 ? null : classId, "leaveCourseNum", left));
            JsonObject cls = b.store.find("classes", "classId", classId);
            if (cls != null) cls.getAsJsonArray("studentIds").add(studentId);
        }
    }

    /** Adds bought lessons to the student's course; paid from the student's balance when online. */
    static JsonObject buy(Backend b, JsonObject p, boolean online) {
        JsonObject st = b.store.find("students", "studentId", i(p, "studentId"));
        if (st == null) return fail(404, "学生不存在");
        int lessons = i(p, "remainingSum");
        if (lessons <= 0) return fail(400, "课时数量必须大于0");
        if (online) {
            double balance = st.has("balance") ? st.get("balance").getAsDouble() : 0, amount = p.get("amount").getAsDouble();
            if (balance < amount) return fail(400, "余额不足，未支付");
            st.addProperty("balance", balance - amount);
        }
        int courseId = i(p, "courseId"), classId = i(p, "classId");
        JsonObject sc = row(b, i(st, "studentId"), courseId, classId);
        if (sc == null) sc = b.store.add("studentCourses", "id", obj("studentId", i(st, "studentId"), "courseId", courseId, "classId", classId == 0 ? null : classId));
        sc.addProperty("leaveCourseNum", i(sc, "leaveCourseNum") + lessons);
        return head("添加课时成功");
    }

    /** A teacher as the management list shows it, with the courses taught and their fees. */
    static JsonObject teacher(Backend b, JsonObject t) {
        JsonObject r = t.deepCopy();
        JsonArray courses = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("courses")) {
            JsonObject c = course(b, null, i(e.getAsJsonObject(), "courseId"));
            c.remove("leaveCourseNum");
            c.addProperty("teacherPrice", i(e.getAsJsonObject(), "teacherPrice"));
            if (courses.size() == 0) for (String f : new String[]{"courseId", "courseName", "teacherPrice"}) r.add(f, c.get(f));
            courses.add(c);
        }
        r.add("teacherCourseList", courses);
        r.addProperty("teacherHeadUrl", s(t, "headUrl"));
        return r;
    }

    /** Name, phone and (when sent) courses and on-the-job flag from a request onto a teacher row. */
    static JsonObject edit(JsonObject t, JsonObject p) {
        t.addProperty("teacherName", s(p, "teacherName"));
        t.addProperty("teacherPhone", s(p, "teacherPhone"));
        if (p.has("teacherCourseList")) {
            JsonArray courses = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("teacherCourseList")) {
                courses.add(obj("courseId", i(e.getAsJsonObject(), "courseId"), "teacherPrice", i(e.getAsJsonObject(), "teacherPrice")));
            }
            t.add("courses", courses);
            t.addProperty("onlineFlag", i(p, "onlineFlag"));
        }
        return t;
    }

    /** Another teacher still at the institution has this phone. */
    static boolean taken(Backend b, JsonObject p, int teacherId) {
        for (JsonObject o : b.store.where("teachers", "mechanismId", i(p, "mechanismId"))) {
            if (i(o, "teacherId") != teacherId && i(o, "teacherFlag") == 0 && s(o, "teacherPhone").equals(s(p, "teacherPhone"))) return true;
        }
        return false;
    }

    /** The row belongs to an institution the signed-in account manages. */
    static boolean mine(Backend b, Backend.Req req, JsonObject row) {
        JsonObject m = b.store.find("mechanisms", "mechanismId", i(row, "mechanismId"));
        return m != null && s(m, "managerUserId").equals(req.userId());
    }

    static JsonObject page(List<JsonObject> rows, int limit, int page) {
        int size = Math.max(limit, 1), from = Math.min(rows.size(), Math.max(page - 1, 0) * size);
        return obj("totalCount", rows.size(), "pageSize", size, "totalPage", (rows.size() + size - 1) / size, "currPage", page,
                "list", arr(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    static JsonObject head(String msg) {
        JsonObject r = ok();
        r.addProperty("msg", msg);
        return r;
    }
}
