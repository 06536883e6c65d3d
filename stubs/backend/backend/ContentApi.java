// Stand-in backend: content routes — selected and hot content, content detail, comments,
// collecting, the found feed and its search.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Json.*;
import static backend.Reply.*;

public class ContentApi {

    static void register(Backend b) {
        Store st = b.store;
        b.route("toGetHotData", req -> {
            List<JsonObject> hot = st.where("contents", "hot", true);
            hot.sort(Comparator.comparingInt(c -> -i(c, "contentBrowseCount")));
            int size = req.i("pageSize") > 0 ? req.i("pageSize") : 10, from = (Math.max(req.i("pageNum"), 1) - 1) * size;
            return flat(obj("data", items(b, hot, from, from + size)));
        });
        b.route("toGetChoooseAll", req -> {
            int from = (Math.max(req.i("pageNum"), 1) - 1) * 10;
            return flat(obj("data", items(b, st.list("contents"), from, from + 10)));
        });
        b.route("toGetContentDetalMes", req -> {
            JsonObject c = st.find("contents", "contentId", req.p("courseKeyid"));
            if (c == null) return fail(404, "内容不存在");
            c.addProperty("contentBrowseCount", i(c, "contentBrowseCount") + 1);
            JsonObject d = item(b, c);
            d.addProperty("collectionStatus", collection(st, req.userId(), s(c, "contentId")) == null ? 0 : 1);
            return ok(d);
        });
        b.route("toGetContentCommentMes", req -> {
            List<JsonObject> rows = st.where("contentComments", "contentId", req.p("courseKeyid"));
            rows.sort(Comparator.comparingLong(c -> -c.get("createTime").getAsLong()));
            List<JsonElement> out = new ArrayList<>();
            int from = (Math.max(req.i("page"), 1) - 1) * 10;
            for (JsonObject c : rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))) {
                JsonObject u = st.find("users", "userId", i(c, "userId"));
                out.add(obj("commentName", u == null ? "" : s(u, "nickName"), "evaluationContent", s(c, "comments"),
                        "createTime", c.get("createTime")));
            }
            return ok(obj("data", arr(out)));
        });
        b.route("toGetContentRecommendData", req -> {
            List<JsonObject> others = new ArrayList<>(st.list("contents"));
            others.removeIf(c -> s(c, "contentId").equals(req.p("courseKeyid")));
            // contents of the same label first
            others.sort(Comparator.comparing(c -> !s(c, "contentLabel").equals(req.p("label"))));
            return flat(obj("data", items(b, others, 0, 4)));
        });
        // collect (mode "0": not collected yet) or uncollect (mode "1") a content item
        b.route("toGetContentRecommendData2", req -> {
            String user = req.userId(), id = req.p("courseId");
            if (user == null) return fail(400, "请先登录");
            if (st.find("contents", "contentId", id) == null) return fail(404, "内容不存在");
            JsonObject row = collection(st, user, id);
            if ("0".equals(req.p("mode"))) {
                if (row == null) st.add("contentCollections", null, obj("userId", Integer.parseInt(user), "contentId", id));
                return done("收藏成功");
            }
            st.list("contentCollections").remove(row);
            return done("已取消收藏");
        });
        b.route("toSendComment", req -> {
            JsonObject body = req.body();
            String text = body.has("comments") ? body.get("comments").getAsString().trim() : "";
            String id = body.has("contentId") ? body.get("contentId").getAsString() : "";
            if (req.userId() == null) return fail(400, "请先登录");
            if (text.isEmpty()) return fail(400, "评论不能为空");
            if (st.find("contents", "contentId", id) == null) return fail(404, "内容不存在");
            st.add("contentComments", "commentId", obj("contentId", id, "userId", Integer.parseInt(req.userId()),
                    "comments", text, "createTime", System.currentTimeMillis()));
            return ok();
        });
        // currentNum..pageNum: the window of the general articles; the top ones are the banner
        b.route("getDiscoveryInformation", req -> {
            List<JsonObject> general = new ArrayList<>(), top = new ArrayList<>();
            for (JsonObject f : found(st, req.p("mid"), "")) (i(f, "find_type") == 1 ? top : general).add(f);
            int from = Math.min(Math.max(req.i("currentNum"), 0), general.size());
            return ok(obj("GeneralDiscoveryList", Store.copy(general.subList(from, Math.max(from, Math.min(req.i("pageNum"), general.size())))),
                    "TopDiscoveryList", Store.copy(top)));
        });
        b.route("searchData", req -> ok(obj("GeneralDiscoveryList", Store.copy(found(st, req.p("mid"), req.p("key").trim())),
                "TopDiscoveryList", new JsonArray())));
        b.route("updataFrequency", req -> {
            JsonObject f = st.find("discoveries", "find_id", req.p("find_id"));
            if (f == null) return fail(404, "文章不存在");
            f.addProperty("find_frequency", i(f, "find_frequency") + 1);
            return ok(String.valueOf(i(f, "find_frequency")));
        });
    }

    private static JsonObject done(String msg) {
        JsonObject r = ok();
        r.addProperty("msg", msg);
        return r;
    }

    /** Content rows as the app's beans read them: labels as a list, a comma string and the page. */
    static JsonObject item(Backend b, JsonObject c) {
        JsonObject d = c.deepCopy();
        JsonArray labels = c.has("labels") ? c.getAsJsonArray("labels") : new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement l : labels) names.add(l.getAsString());
        d.add("contentLabelList", labels.deepCopy());
        d.add("contentArrayLabel", labels.deepCopy());
        d.addProperty("experienceCourseLabels", String.join(",", names));
        d.addProperty("contentUrl", b.base() + "webPage/content/" + s(c, "contentId") + ".html");
        return d;
    }

    private static JsonArray items(Backend b, List<JsonObject> rows, int from, int to) {
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(to, rows.size()); k++) out.add(item(b, rows.get(k)));
        return out;
    }

    private static JsonObject collection(Store st, String userId, String contentId) {
        for (JsonObject r : st.where("contentCollections", "contentId", contentId)) if (Store.eq(r.get("userId"), userId)) return r;
        return null;
    }

    /** The found feed of an institution (its own articles and everyone's), newest first, titles holding key. */
    private static List<JsonObject> found(Store st, String mid, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : st.list("discoveries")) {
            if ((i(f, "mechanismId") == 0 || Store.eq(f.get("mechanismId"), mid)) && s(f, "find_title").contains(key)) out.add(f);
        }
        out.sort(Comparator.comparing((JsonObject f) -> s(f, "create_time")).reversed());
        return out;
    }
}
