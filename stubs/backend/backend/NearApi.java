// Stand-in backend: the Home tab's routes — institutions near the user, categories, search, an
// institution's detail, collections, trial classes and their booking, promotions and their pages,
// coupons.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Json.i;
import static backend.Json.obj;
import static backend.Json.s;
import static backend.Reply.fail;
import static backend.Reply.flat;
import static backend.Reply.ok;

public class NearApi {

    static final int PAGE = 10;

    static void register(Backend b) {
        Store st = b.store;
        b.route("toGetHomeBanner", req -> flat(obj("data", banners(st))));
        b.route("getNearbyData", req -> ok(obj("mechanismList", feed(st, req))));
        b.route("labelClick", req -> ok(obj("mechanismList", mechanisms(st, req, m -> labeled(m, req.p("keyWord")), req.i("page"), PAGE))));
        b.route("getMecByKeyWord", req -> ok(obj("mechanismList", mechanisms(st, req, m -> has(s(m, "mechanismName"), req.p("mecName")), 1, PAGE))));
        b.route("toGetNearbyActivityData", req -> flat(obj("data", nearbyPromotions(st, req))));
        b.route("labelList", req -> ok(obj("labels", labels(st))));
        b.route("getHotWordsList", req -> ok(obj("labels", hotWords(st))));
        b.route("toGetHotWords", req -> flat(obj("data", hotWordItems(st))));
        b.route("toServerKeyword", req -> keyword(st, req.p("keyWord").trim()));
        b.route("categoryList", req -> ok(obj("categoryList", categories(b))));
        b.route("categoryMechanismList", req -> {
            JsonArray list = mechanisms(st, req, m -> labeled(m, req.p("courseTypeKeyid")), req.i("page"), PAGE);
            return list.size() == 0 ? fail(205, "没有更多机构了") : ok(obj("mechanismList", list));
        });
        b.route("toGetSearchPredictionData", req -> flat(obj("data", prediction(st, req, req.p("keyWord")))));
        b.route("toGetSearchMulpitleData", req -> multiple(st, req, req.p("courseName")));
        b.route("toGetSearchorganizaData", req -> flat(obj("data", mechanisms(st, req, m -> labeled(m, req.p("mechName")), req.i("pageIndex"), PAGE))));
        b.route("toGetSearchExperienceData", req -> flat(obj("data", page(experiences(st, req, req.p("courseName")), req.i("pageIndex"), PAGE))));
        b.route("toGetSearchContentData", req -> flat(obj("data", page(contents(st, c -> contentMatches(c, req.p("content"))), req.i("pageIndex"), PAGE))));
        b.route("getMechanismInfoById", req -> detail(st, mech(st, req.p("mechanismId"), req.p("cusKeyid"))));
        b.route("getTeacherList", req -> ok(teachers(st, req.p("mechanismId"))));
        b.route("toGetOrganizaStyleData", req -> {
            JsonObject m = mech(st, req.p("mechId"), "");
            return m == null ? fail(404, "机构不存在") : ok(obj("videoList", videos(m), "teacherListBean", teachers(st, req.p("mechId"))));
        });
        b.route("toGetExperienceClassData", req -> flat(obj("data", limit(experiences(st, req, e -> i(e, "mechanismId") == req.i("mechId")), req.p("mode")))));
        b.route("toGetWonderfulRecommendData", req -> flat(obj("data", limit(page(contents(st, c -> Arrays.asList(req.p("courseLabel").split(",")).contains(s(c, "contentLabel"))), req.i("page"), PAGE), req.p("mode")))));
        b.route("isCollect", req -> {
            JsonObject m = mech(st, "", req.p("cusKeyid"));
            return ok(obj("collect", m != null && collected(st, user(st, req), m)));
        });
        b.route("collectionOperation", req -> collect(st, user(st, req), mech(st, "", req.p("cusKeyid")), "1".equals(req.p("cancelOrPut"))));
        b.route("toSubmitSubscribe", req -> subscribe(st, req));
        b.route("getTicket", req -> {
            JsonArray urls = new JsonArray();
            for (JsonObject c : st.list("coupons")) urls.add(s(c, "ticketUrl"));
            return ok(obj("defaultPrice", urls.size() == 0 ? "" : s(st.list("coupons").get(0), "price"), "ticketUrlList", urls));
        });
        // a coupon of the institution named, or (none named) the first one offered
        b.route("takeTicket", req -> claim(st, req.p("id"), req.p("mechanismId").isEmpty() && st.list("coupons").size() > 0
                ? st.list("coupons").get(0) : st.find("coupons", "mechanismId", req.p("mechanismId"))));
        b.route("userGetNewTicket", req -> claim(st, req.p("userId"), st.find("coupons", "couponId", req.p("ticketId"))));
        b.route("promotion/groupBuy.html", req -> page(st, req, "getPageFlag(true)", "callPhone('%s')", "backFinish()"));
        b.route("promotion/micro.html", req -> page(st, req, "getPageFlag(true)", "backFinish()"));
        b.route("promotion/union.html", req -> page(st, req, "callPhone('%s')", "startActivity(true)", "backFinish()"));
    }

    static JsonObject said(String msg) {
        JsonObject r = ok();
        r.addProperty("msg", msg);
        return r;
    }

    static double num(Backend.Req req, String field) {
        try {
            return Double.parseDouble(req.p(field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(String text, String key) {
        return !key.trim().isEmpty() && text.contains(key.trim());
    }

    static boolean labeled(JsonObject m, String key) {
        if (has(s(m, "mechanismName"), key)) return true;
        for (JsonElement l : m.getAsJsonArray("labels")) if (has(l.getAsString(), key)) return true;
        return false;
    }

    /** A mechanism by its id, or else by its customer key. */
    static JsonObject mech(Store st, String id, String cusKeyid) {
        JsonObject m = id.isEmpty() ? null : st.find("mechanisms", "mechanismId", id);
        return m != null || cusKeyid.isEmpty() ? m : st.find("mechanisms", "cusKeyid", cusKeyid);
    }

    /** Metres between two points (haversine). */
    static int metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static int distance(JsonObject m, Backend.Req req) {
        return metres(num(req, "latitude"), num(req, "longitude"), m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble());
    }

    /** Rows of one page (pages count from 1; 0 is the first page too). */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int k = Math.max(page - 1, 0) * size; k < rows.size() && out.size() < size; k++) out.add(rows.get(k));
        return out;
    }

    /** The first mode rows when mode is a number (a preview), else all. */
    static JsonArray limit(Iterable<? extends JsonElement> rows, String mode) {
        JsonArray out = new JsonArray();
        for (JsonElement r : rows) if (!mode.matches("\\d+") || out.size() < Integer.parseInt(mode)) out.add(r);
        return out;
    }

    static List<JsonObject> sorted(List<JsonObject> rows, Comparator<JsonObject> by) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(by);
        return out;
    }

    /** One institution of a list, with its distance from the request's place. */
    static JsonObject item(Store st, JsonObject m, Backend.Req req) {
        JsonArray activities = new JsonArray();
        for (JsonObject p : st.where("promotions", "mechanismId", i(m, "mechanismId"))) {
            if (i(p, "isSale") == 1) activities.add(obj("activityName", s(p, "promotionName"), "activityIconUrl", thumb(p)));
        }
        List<String> labels = new ArrayList<>();
        for (JsonElement l : m.getAsJsonArray("labels")) labels.add(l.getAsString());
        return obj("mechanismId", s(m, "mechanismId"), "cusKeyid", s(m, "cusKeyid"), "mechanismName", s(m, "mechanismName"),
                "mechanismAvatar", s(m, "logo"), "mechanismAddress", s(m, "mechanismAddress"), "mechanismTel", s(m, "mechanismPhone"),
                "mechanismCertified", i(m, "certified"), "mechanismLabel", String.join(",", labels), "supportMechanismLabel", labels,
                "mechanismDistance", distance(m, req), "mechanismLongitude", m.get("longitude"), "mechanismLatitude", m.get("latitude"),
                "checkMechanismCoupon", st.find("coupons", "mechanismId", i(m, "mechanismId")) != null, "activityList", activities, "searchType", 1);
    }

    /** One page of the institutions that pass the filter, nearest first. */
    static JsonArray mechanisms(Store st, Backend.Req req, Predicate<JsonObject> filter, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : sorted(st.list("mechanisms"), Comparator.comparingInt(m -> distance(m, req)))) {
            if (filter.test(m)) rows.add(item(st, m, req));
        }
        return page(rows, page, size);
    }

    /** The home feed: institutions nearest first; the first page ends with the hot content. */
    static JsonArray feed(Store st, Backend.Req req) {
        JsonArray list = mechanisms(st, req, m -> true, req.i("page"), PAGE);
        if (req.i("page") <= 1) {
            for (JsonObject c : st.where("contents", "hot", true)) list.add(content(st, c));
        }
        return list;
    }

    static JsonArray banners(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.where("contents", "hot", true)) {
            out.add(obj("type", 0, "contentId", s(c, "contentId"), "homePageShowUrl", s(c, "homePageShowUrl"), "homePageShowBrief", s(c, "contentTitle"),
                    "suitedCrowd", "适合学" + s(c, "contentLabel") + "的同学", "learnNumber", i(c, "contentBrowseCount") + "人学过"));
        }
        return out;
    }

    static String thumb(JsonObject p) {
        String t = s(p, "promotionThumb");
        return t.contains("\"url\"") ? t.replaceAll(".*\"url\":\"([^\"]*)\".*", "$1") : "";
    }

    /** Promotions on sale, those of the nearest institutions first. */
    static JsonArray nearbyPromotions(Store st, Backend.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : sorted(st.list("mechanisms"), Comparator.comparingInt(m -> distance(m, req)))) {
            for (JsonObject p : st.where("promotions", "mechanismId", i(m, "mechanismId"))) {
                if (i(p, "isSale") == 1) {
                    out.add(obj("promotionId", p.get("promotionId"), "mechanismId", i(m, "mechanismId"), "mechanismName", s(m, "mechanismName"),
                            "promotionName", s(p, "promotionName"), "promotionType", s(p, "promotionType"), "promotionThumb", s(p, "promotionThumb")));
                }
            }
        }
        return out;
    }

    static Set<String> labels(Store st) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject m : st.list("mechanisms")) for (JsonElement l : m.getAsJsonArray("labels")) out.add(l.getAsString());
        return out;
    }

    /** The words searched most, most first. */
    static List<String> hotWords(Store st) {
        List<String> out = new ArrayList<>();
        for (JsonObject k : sorted(st.list("searchKeywords"), Comparator.comparingInt(k -> -i(k, "count")))) {
            if (out.size() < PAGE) out.add(s(k, "keyWord"));
        }
        return out;
    }

    /** Hot words to search for (type 0), then the promotions on sale to open (type 4). */
    static JsonArray hotWordItems(Store st) {
        JsonArray out = new JsonArray();
        for (String w : hotWords(st)) out.add(obj("hotWord", w, "searchType", 0));
        for (JsonObject p : st.where("promotions", "isSale", 1)) {
            out.add(obj("hotWord", s(p, "promotionName"), "searchType", 4, "promotionId", p.get("promotionId"), "mechanismId", s(p, "mechanismId"),
                    "promotionType", s(p, "promotionType"), "promotionName", s(p, "promotionName"), "promotionIcon", thumb(p)));
        }
        return out;
    }

    /** A search the user made: it counts towards the hot words. */
    static JsonObject keyword(Store st, String word) {
        if (word.isEmpty()) return fail(400, "关键词为空");
        JsonObject k = st.find("searchKeywords", "keyWord", word);
        if (k == null) st.add("searchKeywords", null, obj("keyWord", word, "count", 1));
        else k.addProperty("count", i(k, "count") + 1);
        return ok();
    }

    static JsonArray categories(Backend b) {
        JsonArray out = new JsonArray();
        for (JsonObject c : b.store.list("categories")) {
            JsonArray items = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("titles")) items.add(obj("title", t, "iconUrl", b.base() + "img/category.png"));
            out.add(obj("moduleTitle", s(c, "moduleTitle"), "dataList", items));
        }
        return out;
    }

    /** A content item as lists show it (search type 3). */
    static JsonObject content(Store st, JsonObject c) {
        JsonArray labels = new JsonArray();
        labels.add(s(c, "contentLabel"));
        return obj("contentId", s(c, "contentId"), "contentTitle", s(c, "contentTitle"), "contentIconUrl", s(c, "contentIconUrl"),
                "contentVideoUrl", s(c, "contentVideoUrl"), "contentVideoCoverUrl", s(c, "contentVideoCoverUrl"), "homePageShowUrl", s(c, "homePageShowUrl"),
                "contentBrowseCount", i(c, "contentBrowseCount"), "contentCommentCount", st.where("contentComments", "contentId", s(c, "contentId")).size(),
                "contentLabelList", labels, "searchType", 3);
    }

    static boolean contentMatches(JsonObject c, String key) {
        return has(s(c, "contentTitle"), key) || has(s(c, "contentLabel"), key);
    }

    static List<JsonObject> contents(Store st, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.list("contents")) if (filter.test(c)) out.add(content(st, c));
        return out;
    }

    static List<JsonObject> experiences(Store st, Backend.Req req, String key) {
        return experiences(st, req, e -> has(s(e, "courseName"), key) || e.getAsJsonArray("experienceCourseLabelList").contains(new JsonPrimitive(key.trim())));
    }

    /** Trial classes (search type 2) with their institution and its distance. */
    static List<JsonObject> experiences(Store st, Backend.Req req, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.list("experienceClasses")) {
            JsonObject m = st.find("mechanisms", "mechanismId", i(e, "mechanismId"));
            if (m == null || !filter.test(e)) continue;
            JsonObject o = e.deepCopy();
            o.addProperty("mechanismId", s(m, "mechanismId"));
            o.addProperty("mechanismName", s(m, "mechanismName"));
            o.addProperty("cusKeyid", s(m, "cusKeyid"));
            o.addProperty("mechanismDistance", distance(m, req));
            o.addProperty("searchType", 2);
            out.add(o);
        }
        return out;
    }

    /** What the search box predicts for a word: institutions, trial classes, content. */
    static JsonArray prediction(Store st, Backend.Req req, String key) {
        JsonArray out = mechanisms(st, req, m -> labeled(m, key), 1, PAGE);
        for (JsonObject e : experiences(st, req, key)) out.add(e);
        for (JsonObject c : contents(st, c -> contentMatches(c, key))) out.add(c);
        return out;
    }

    /** The combined search: up to three of each kind, and the titles of the kinds found. */
    static JsonObject multiple(Store st, Backend.Req req, String key) {
        JsonArray mechanisms = mechanisms(st, req, m -> labeled(m, key), 1, 3);
        JsonArray classes = page(experiences(st, req, key), 1, 3);
        JsonArray contents = page(contents(st, c -> contentMatches(c, key)), 1, 3);
        JsonArray titles = new JsonArray();
        if (mechanisms.size() > 0) titles.add("机构");
        if (classes.size() > 0) titles.add("体验课");
        if (contents.size() > 0) titles.add("内容");
        return ok(obj("titleList", titles, "searchMechanismList", mechanisms, "searchExperienceCourseList", classes, "searchContentInfoList", contents));
    }

    static JsonArray videos(JsonObject m) {
        return m.has("videos") ? m.getAsJsonArray("videos") : new JsonArray();
    }

    static JsonObject detail(Store st, JsonObject m) {
        if (m == null) return fail(404, "机构不存在");
        JsonArray pics = new JsonArray(), courses = new JsonArray();
        if (m.has("pics")) for (JsonElement p : m.getAsJsonArray("pics")) pics.add(obj("picName", s(m, "mechanismName"), "picUrl", p));
        for (JsonObject c : st.where("courses", "mechanismId", i(m, "mechanismId"))) courses.add(obj("courseId", i(c, "courseId"), "courseName", s(c, "courseName")));
        JsonObject info = obj("mechanismId", i(m, "mechanismId"), "mechanismName", s(m, "mechanismName"), "mechanismAddress", s(m, "mechanismAddress"),
                "mechanismTel", s(m, "mechanismPhone"), "mechanismLatitude", m.get("latitude"), "mechanismLongitude", m.get("longitude"),
                "mechanismCertified", i(m, "certified"), "mechanismBannerList", m.get("banners"), "mechanismCourseList", courses,
                "mechanismWorkTimeList", m.has("workTimes") ? m.get("workTimes") : new JsonArray());
        return ok(obj("mechanismInfo", info, "mechanismDesc", s(m, "intro"), "supportMechanismLabel", m.get("labels"),
                "videoList", videos(m), "picList", pics, "couponCount", st.where("coupons", "mechanismId", i(m, "mechanismId")).size()));
    }

    /** The institution's teachers shown in the app. */
    static JsonObject teachers(Store st, String mechanismId) {
        JsonArray out = new JsonArray();
        for (JsonObject t : st.where("teachers", "mechanismId", mechanismId)) {
            if (i(t, "appShowFlag") == 1) out.add(obj("teacherName", s(t, "teacherName"), "teacherAvatar", s(t, "headUrl")));
        }
        return obj("mechanismTeacherList", out);
    }

    /** The account of a request: the signed-in one, or the one its user id or WeChat open id names. */
    static String user(Store st, Backend.Req req) {
        if (req.userId() != null) return req.userId();
        if (!req.p("userId").isEmpty()) return req.p("userId");
        JsonObject u = req.p("openId").isEmpty() ? null : st.find("users", "openId", req.p("openId"));
        return u == null ? "" : s(u, "userId");
    }

    static boolean collected(Store st, String user, JsonObject m) {
        for (JsonObject c : st.where("collections", "userId", user)) if (i(c, "mechanismId") == i(m, "mechanismId")) return true;
        return false;
    }

    static JsonObject collect(Store st, String user, JsonObject m, boolean cancel) {
        if (user.isEmpty()) return fail(401, "请先登录");
        if (m == null) return fail(404, "机构不存在");
        if (cancel) {
            st.list("collections").removeIf(c -> s(c, "userId").equals(user) && i(c, "mechanismId") == i(m, "mechanismId"));
            return said("已取消收藏");
        }
        if (!collected(st, user, m)) st.add("collections", "favoritesId", obj("userId", user, "mechanismId", i(m, "mechanismId")));
        return said("收藏成功");
    }

    /** A trial-class booking: it joins the institution's reservations, waiting to be handled. */
    static JsonObject subscribe(Store st, Backend.Req req) {
        JsonObject m = mech(st, req.p("mechanismId"), "");
        String phone = req.p("studentPhone"), course = req.p("selectCourse");
        if (m == null) return fail(404, "机构不存在");
        if (!phone.matches("1\\d{10}")) return fail(400, "请填写正确的电话号码");
        for (JsonObject r : st.where("reservations", "studentPhone", phone)) {
            if (i(r, "mechanismId") == i(m, "mechanismId") && s(r, "courseName").equals(course) && "0".equals(s(r, "handleFlag"))) {
                return fail(400, "您已预约过该课程，请等待机构联系");
            }
        }
        JsonObject c = null;
        for (JsonObject x : st.where("courses", "mechanismId", i(m, "mechanismId"))) if (s(x, "courseName").equals(course)) c = x;
        st.add("reservations", "reservationId", obj("mechanismId", i(m, "mechanismId"), "userId", req.p("studentId"), "studentName", req.p("studentName"),
                "studentPhone", phone, "courseId", c == null ? 0 : i(c, "courseId"), "courseName", course, "teacherId", 0, "teacherName", "",
                "reservationTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "remarks", "", "handleFlag", "0"));
        return said("预约成功");
    }

    /** A coupon taken by a user, once each: it joins the user's tickets. */
    static JsonObject claim(Store st, String user, JsonObject c) {
        if (user.isEmpty()) return fail(401, "请先登录");
        if (c == null) return fail(404, "优惠券不存在");
        for (JsonObject t : st.where("tickets", "userId", user)) {
            if (i(t, "couponId") == i(c, "couponId")) return fail(205, "您已经领取过该优惠券了");
        }
        st.add("tickets", "ticketId", obj("userId", user, "couponId", i(c, "couponId"), "mechanismId", i(c, "mechanismId"), "ticketUrl", s(c, "ticketUrl"),
                "createTime", LocalDate.now().toString()));
        return said("领取成功");
    }

    /** A promotion's web page: its name, price and institution, and buttons calling the page's bridge. */
    static String page(Store st, Backend.Req req, String... calls) {
        JsonObject p = st.find("promotions", "promotionId", req.p("promotionId"));
        JsonObject m = mech(st, req.p("mechanismId"), "");
        if (p == null || m == null) return "<html><body>活动不存在</body></html>";
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(s(p, "promotionName")).append("</title></head><body><h3>")
                .append(s(p, "promotionName")).append("</h3><p>").append(s(m, "mechanismName")).append(" ¥").append(s(p, "promotionPrice")).append("</p>");
        for (String c : calls) {
            h.append("<button onclick=\"PeiXueJsBridge.").append(String.format(c, s(m, "mechanismPhone"))).append("\">").append(c.replaceAll("\\(.*", "")).append("</button>");
        }
        return h.append("</body></html>").toString();
    }
}
