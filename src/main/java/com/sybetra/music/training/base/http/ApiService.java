/*
 * Declares every server call the app makes, one Retrofit method per endpoint, each returning an
 * RxJava 1 Observable that sends its request when subscribed and sends it again on each new
 * subscription. ApiClient builds the single shared implementation with the Gson converter, so each
 * reply is parsed by Gson into the declared type: HttpResult with a type argument, raw HttpResult,
 * ManagerHttpResult, or a bean read directly with no wrapper. Requests are either form-encoded
 * fields, a RequestBody the caller built and that is sent unchanged, or multipart parts. The token
 * header is added in ApiClient, not here.
 */
package com.sybetra.music.training.base.http;

import com.sybetra.music.training.alipay.OrderPayBean;
import com.sybetra.music.training.application.bean.ApplicationData;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.course.CourseDaysInfo;
import com.sybetra.music.training.course.CourseInfo;
import com.sybetra.music.training.course.bean.ClassCalendarInfo;
import com.sybetra.music.training.course.bean.ClassModifyBean;
import com.sybetra.music.training.course.bean.CourseCommentBean;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.course.bean.CourseRecordData;
import com.sybetra.music.training.course.bean.CourseTeacherBean;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.course.bean.ManagerCourseInfo;
import com.sybetra.music.training.course.bean.MechanismReservationHistoryBean;
import com.sybetra.music.training.course.bean.MechanismReservationbean;
import com.sybetra.music.training.course.bean.MechanismTeacherInfo;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.course.bean.StudentComment;
import com.sybetra.music.training.course.bean.StudentDeductStatusBean;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.bean.TeacherPopupInfo;
import com.sybetra.music.training.course.bean.ToGetCourseTeacherBean;
import com.sybetra.music.training.course.module.StudentCourseModule;
import com.sybetra.music.training.deductlessonsmanager.bean.DeductRecordBean;
import com.sybetra.music.training.found.FoundInfo;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ApplyRecordBean;
import com.sybetra.music.training.homepage.bean.ChainBean;
import com.sybetra.music.training.homepage.bean.HomePageNewBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.bean.ManagerBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.bean.ManagerCourseBean;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.bean.ManagerOrderDetailBean;
import com.sybetra.music.training.homepage.bean.ManagerOrganizeMessageBean;
import com.sybetra.music.training.homepage.bean.ManagerTeacherShowBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryTeacherBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.bean.OrganizaClassbean;
import com.sybetra.music.training.login.bean.RegisterBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.me.bean.ALIBean;
import com.sybetra.music.training.me.bean.ArrangeClassBean;
import com.sybetra.music.training.me.bean.CollectionContentBean;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.bean.CourseBean;
import com.sybetra.music.training.me.bean.CourseClassBean;
import com.sybetra.music.training.me.bean.MyOrderBean;
import com.sybetra.music.training.me.bean.MyTicketData;
import com.sybetra.music.training.me.bean.OrderDetailBean;
import com.sybetra.music.training.me.bean.OrganizaStyleBean;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;
import com.sybetra.music.training.me.bean.VersionInfoBean;
import com.sybetra.music.training.me.bean.VipDetailBean;
import com.sybetra.music.training.me.bean.VipInfoBean;
import com.sybetra.music.training.near.bean.CategoryBean;
import com.sybetra.music.training.near.bean.CollectionBean;
import com.sybetra.music.training.near.bean.ContentDetailCommentBean;
import com.sybetra.music.training.near.bean.ContentRecommendBean;
import com.sybetra.music.training.near.bean.EcperienceClassBean;
import com.sybetra.music.training.near.bean.LabelListBean;
import com.sybetra.music.training.near.bean.NearbyActivityBean;
import com.sybetra.music.training.near.bean.OrganizaStyleTeacherBean;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.sybetra.music.training.near.bean.OrganizeDetailData;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.bean.SearchHotWordsBean;
import com.sybetra.music.training.near.bean.SearchMultipleBean;
import com.sybetra.music.training.near.bean.SearchOrganizaBean;
import com.sybetra.music.training.near.bean.SearchPrediction;
import com.sybetra.music.training.near.bean.TakeTicketData;
import com.sybetra.music.training.near.bean.TeacherListData;
import com.sybetra.music.training.near.bean.VideoContentDetailBean;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.CourseRecordBean;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * 服务器接口 (Retrofit). 路径即方法名; 表单参数用 @Field, json 请求体用 @Body, 文件用 @Part, 无参数的用 GET.
 */
public interface ApiService {

    /**
     * Plain GET with no query parameters; Gson reads the reply as an HttpResult whose generic part
     * is an ALIBean.
     */
    @GET("ALIData")
    Observable<HttpResult<ALIBean>> ALIData();

    @POST("addStudentSparring")
    Observable<HttpResult> addStudentSparring(@Body RequestBody requestBody);

    /**
     * Raw HttpResult: its type parameter is unresolved, so Gson reads any generic-typed field in
     * it as plain maps, lists, strings, doubles or booleans.
     */
    @POST("againDecutionCourse")
    Observable<HttpResult> againDecutionCourse(@Body RequestBody body);

    @FormUrlEncoded
    @POST("allCourseList")
    Observable<HttpResult<CurriculumScheduleBean>> allCourseList(@Field("userId") int userId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Both ids are primitive ints, so they are always sent; an unset 0 goes out as "0" rather than
     * being left out.
     */
    @FormUrlEncoded
    @POST("allOrganizeStudentSignList")
    Observable<HttpResult<StudentCheckInStatusData>> allOrganizeStudentSignList(@Field("selectMechanismId") int selectMechanismId, @Field("courseId") int courseId);

    @FormUrlEncoded
    @POST("allStudentList")
    Observable<HttpResult<StudentSigninMessage>> allStudentList(@Field("meshanismId") String meshanismId, @Field("practiceId") String practiceId);

    /**
     * HttpResult<String> tells Gson to expect a JSON string in the generic slot of the reply.
     */
    @FormUrlEncoded
    @POST("alterPassword")
    Observable<HttpResult<String>> alterPassword(@Field("password") String password, @Field("mobile") String mobile, @Field("identity") String identity);

    /**
     * The reply is parsed straight into ApplyRecordBean, with no HttpResult wrapper around it.
     */
    @FormUrlEncoded
    @POST("applayRecordList")
    Observable<ApplyRecordBean> applayRecordList(@Field("mechismId") String mechismId);

    /**
     * Ten form fields in parameter order; userIdentity is an int and always present, while any
     * null String among the rest is dropped, so the server sees that key missing, not empty.
     */
    @FormUrlEncoded
    @POST("applyOrganiza")
    Observable<HttpResult> applyOrganiza(@Field("userIdentity") int userIdentity, @Field("mechanismId") String mechanismId, @Field("courseId") String courseId, @Field("studentId") String studentId, @Field("classId") String classId, @Field("userId") String userId, @Field("studentInfoId") String studentInfoId, @Field("studentName") String studentName, @Field("userPhone") String userPhone, @Field("teacherPrice") String teacherPrice);

    /**
     * Same single mechismId key as applayRecordList, but the reply is parsed as
     * ApplyOrganizaListBean.
     */
    @FormUrlEncoded
    @POST("applyOrganizaOperation")
    Observable<ApplyOrganizaListBean> applyOrganizaOperation(@Field("mechismId") String mechismId);

    /**
     * buyCourse and buyCourseOnLine have the same signature and differ only in the path they post
     * to.
     */
    @POST("buyCourse")
    Observable<HttpResult> buyCourse(@Body RequestBody body);

    @POST("buyCourseOnLine")
    Observable<HttpResult> buyCourseOnLine(@Body RequestBody body);

    /**
     * GET without parameters; the reply fills a CategoryBean inside HttpResult.
     */
    @GET("categoryList")
    Observable<HttpResult<CategoryBean>> categoryList();

    /**
     * Coordinates and page are Strings, so their formatting is up to the caller; for example page
     * "1" is sent exactly as "1".
     */
    @FormUrlEncoded
    @POST("categoryMechanismList")
    Observable<HttpResult<OrganizeData>> categoryMechanismList(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("courseTypeKeyid") String courseTypeKeyid, @Field("page") String page);

    /**
     * Reply parsed directly as ChainBean.
     */
    @FormUrlEncoded
    @POST("chainList")
    Observable<ChainBean> chainList(@Field("mechismId") String mechismId);

    /**
     * Keys are sent exactly as spelled in the annotations, mixed case included: openid, userID,
     * nickName and identity.
     */
    @FormUrlEncoded
    @POST("changeNickName")
    Observable<HttpResult<String>> changeNickName(@Field("openid") String openid, @Field("userID") String userID, @Field("nickName") String nickName, @Field("identity") String identity);

    /**
     * A null verCode is omitted from the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("changePhoneNum")
    Observable<HttpResult<String>> changePhoneNum(@Field("phone") String phone, @Field("openid") String openid, @Field("verCode") String verCode);

    /**
     * planId is an int; planStartTime and planEndTime are passed through as preformatted strings.
     */
    @FormUrlEncoded
    @POST("changePlan")
    Observable<HttpResult> changePlan(@Field("planId") int planId, @Field("planName") String planName, @Field("planStartTime") String planStartTime, @Field("planEndTime") String planEndTime);

    /**
     * Caller-built body; the reply is parsed as ManagerHttpResult rather than HttpResult.
     */
    @POST("changeTeacherMessage")
    Observable<ManagerHttpResult> changeTeacherMessage(@Body RequestBody body);

    /**
     * All three values are Strings, ids included, so any of them passed as null is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("checkCourseTime")
    Observable<HttpResult> checkCourseTime(@Field("time") String time, @Field("mechanismId") String mechanismId, @Field("teacherId") String teacherId);

    /**
     * Two int ids, both always present in the form.
     */
    @FormUrlEncoded
    @POST("classRecordList")
    Observable<HttpResult<CourseRecordData>> classRecordList(@Field("studentId") int studentId, @Field("classId") int classId);

    /**
     * Seven string fields; FormBody writes them in parameter order, and null ones are skipped.
     */
    @FormUrlEncoded
    @POST("classReminder")
    Observable<HttpResult<String>> classReminder(@Field("mechanismName") String mechanismName, @Field("teaName") String teaName, @Field("className") String className, @Field("classTime") String classTime, @Field("mechanismPhone") String mechanismPhone, @Field("phone") String phone, @Field("roomNum") String roomNum);

    /**
     * HttpResult<Object>: Gson reads the generic slot as Object, so it becomes a map, list,
     * string, double or boolean depending on the JSON it finds.
     */
    @FormUrlEncoded
    @POST("closeCourse")
    Observable<HttpResult<Object>> closeCourse(@Field("practiceId") String practiceId, @Field("teacherId") int teacherId);

    /**
     * The boolean type is sent as "true" or "false"; favoritesIds is a single string, so several
     * ids have to be joined into it by the caller.
     */
    @FormUrlEncoded
    @POST("collectionDelete")
    Observable<HttpResult<String>> collectionDelete(@Field("openid") String openid, @Field("userID") String userID, @Field("type") boolean type, @Field("favoritesIds") String favoritesIds);

    /**
     * Form keys come only from the annotations, not the parameter names: the four arguments are
     * sent in order as userId, cusKeyid, openId and cancelOrPut.
     */
    @FormUrlEncoded
    @POST("collectionOperation")
    Observable<HttpResult<String>> collectionOperation(@Field("userId") String openId, @Field("cusKeyid") String userId, @Field("openId") String mcId, @Field("cancelOrPut") String cancelOrPut);

    /**
     * Snake_case keys; app_user_id and schedu_student_id are ints and always sent, while content
     * and student_id drop out when null.
     */
    @FormUrlEncoded
    @POST("commitCommentList")
    Observable<HttpResult> commitCommentList(@Field("app_user_id") int app_user_id, @Field("content") String content, @Field("student_id") String student_id, @Field("schedu_student_id") int schedu_student_id);

    /**
     * Caller-built body with a raw HttpResult reply.
     */
    @POST("confirmIndenty")
    Observable<HttpResult> confirmIndenty(@Body RequestBody requestBody);

    /**
     * Same practiceId and teacherId fields as closeCourse, posted to its own path with the same
     * untyped Object result.
     */
    @FormUrlEncoded
    @POST("confirmOpenLesson")
    Observable<HttpResult<Object>> confirmOpenLesson(@Field("practiceId") String practiceId, @Field("teacherId") int teacherId);

    /**
     * schedu_id is a String while the other two ids are ints, so only schedu_id can be left out by
     * passing null.
     */
    @FormUrlEncoded
    @POST("courseComment")
    Observable<HttpResult<CourseCommentBean>> courseComment(@Field("class_students_id") int class_students_id, @Field("student_id") int student_id, @Field("schedu_id") String schedu_id);

    /**
     * One field named id, sent as the given string.
     */
    @FormUrlEncoded
    @POST("courseManagerList")
    Observable<HttpResult<CourseManagerData>> courseManagerList(@Field("id") String id);

    /**
     * selectMechanismId is an int, the same key that managerCourseHomePage sends.
     */
    @FormUrlEncoded
    @POST("courseManagerTeacherList")
    Observable<HttpResult<CourseManagerTeacherListData>> courseManagerTeacherList(@Field("selectMechanismId") int selectMechanismId);

    /**
     * Three int ids; the reply type is CourseRecordBean, not the CourseRecordData that
     * classRecordList returns.
     */
    @FormUrlEncoded
    @POST("courseRecordList")
    Observable<HttpResult<CourseRecordBean>> courseRecordList(@Field("courseId") int courseId, @Field("studentId") int studentId, @Field("mechanismId") int mechanismId);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("courseTimeChange")
    Observable<HttpResult> courseTimeChange(@Body RequestBody body);

    /**
     * class_id is declared Object: a non-null value is sent through its toString, for example an
     * Integer 12 as "12", and null drops the key; duration, mechanism_id and studentNum are ints
     * and always sent.
     */
    @FormUrlEncoded
    @POST("createCourse")
    Observable<HttpResult<Object>> createCourse(@Field("class_id") Object class_id, @Field("class_name") String class_name, @Field("dateStr") String dateStr, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("duration") int duration, @Field("mechanism_id") int mechanism_id, @Field("studentNum") int studentNum, @Field("user_id") String user_id, @Field("user_name") String user_name);

    /**
     * userId is an int here, while changePlan and toDeletePlan identify the plan by an int planId.
     */
    @FormUrlEncoded
    @POST("createPlan")
    Observable<HttpResult> createPlan(@Field("userId") int userId, @Field("planName") String planName, @Field("planStartTime") String planStartTime, @Field("planEndTime") String planEndTime);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("decutionTemporaryCourse")
    Observable<HttpResult> decutionTemporaryCourse(@Body RequestBody body);

    /**
     * Body from the caller; the reply is typed as HttpResult carrying a StudentDeductStatusBean.
     */
    @POST("deductStatus")
    Observable<HttpResult<StudentDeductStatusBean>> deductStatus(@Body RequestBody requestBody);

    /**
     * Sent as a caller-built body, with a ManagerHttpResult reply.
     */
    @POST("deleteClass")
    Observable<ManagerHttpResult> deleteClass(@Body RequestBody info);

    /**
     * Unlike deleteClass, this delete is form-encoded, with course_id as an int.
     */
    @FormUrlEncoded
    @POST("deleteWebMechanismCourse")
    Observable<ManagerHttpResult> deleteWebMechanismCourse(@Field("course_id") int course_id);

    /**
     * practiceId and id are both Strings; takeThePosition posts the same two keys to its own path.
     */
    @FormUrlEncoded
    @POST("exitCourse")
    Observable<HttpResult<Object>> exitCourse(@Field("practiceId") String practiceId, @Field("id") String id);

    /**
     * Takes messageCode as its third field where alterPassword sends identity.
     */
    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<HttpResult<String>> forgetPassword(@Field("password") String password, @Field("mobile") String mobile, @Field("messageCode") String messageCode);

    /**
     * identity is a String here, while toGetDecutionCoursePermission sends it as an int.
     */
    @FormUrlEncoded
    @POST("getApplication")
    Observable<HttpResult<ApplicationData>> getApplication(@Field("identity") String identity, @Field("id") String id);

    /**
     * classId is a long, sent as its decimal string; the reply is a bare ClassModifyBean.
     */
    @FormUrlEncoded
    @POST("getClassInfo")
    Observable<ClassModifyBean> getClassInfo(@Field("classId") long classId);

    /**
     * Sends sId and teachingUid; getStudentClassList posts only sId to a different path with the
     * same reply type.
     */
    @FormUrlEncoded
    @POST("getClassList")
    Observable<HttpResult<CourseBean>> getClassList(@Field("sId") String sId, @Field("teachingUid") String teachingUid);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("feedback")
    Observable<HttpResult> feedback(@Body RequestBody body);

    /**
     * Reply reuses OrganizeData, the type also returned by the nearby, category, keyword and label
     * lists.
     */
    @FormUrlEncoded
    @POST("getCollectionList")
    Observable<HttpResult<OrganizeData>> getCollectionList(@Field("openid") String openid, @Field("userID") String userID);

    /**
     * The generic slot is List<CommentInfo>; Retrofit hands that full type to Gson, so a JSON
     * array is parsed into CommentInfo objects.
     */
    @FormUrlEncoded
    @POST("getCommentList")
    Observable<HttpResult<List<CommentInfo>>> getCommentList(@Field("commentId") String commentId);

    /**
     * Takes the same three keys, date, id and identity, as getHaveCourseDaysList.
     */
    @FormUrlEncoded
    @POST("getCourseList")
    Observable<HttpResult<CourseInfo>> getCourseList(@Field("date") String date, @Field("id") String id, @Field("identity") String identity);

    /**
     * course_id is a String; the reply is a bare CourseTeacherBean.
     */
    @FormUrlEncoded
    @POST("getCourseTeacher")
    Observable<CourseTeacherBean> getCourseTeacher(@Field("course_id") String course_id);

    /**
     * mechanism is an int; p1, p2, p3 and keyWord are Strings and each is left out of the form
     * when null.
     */
    @FormUrlEncoded
    @POST("getDeductRecordList")
    Observable<DeductRecordBean> getDeductRecordList(@Field("mechanism") int mechanism, @Field("p1") String p1, @Field("p2") String p2, @Field("p3") String p3, @Field("keyWord") String keyWord);

    /**
     * Paging values currentNum and pageNum are sent as strings, so the caller formats them.
     */
    @FormUrlEncoded
    @POST("getDiscoveryInformation")
    Observable<HttpResult<FoundInfo>> getDiscoveryInformation(@Field("currentNum") String currentNum, @Field("pageNum") String pageNum, @Field("mid") String mid);

    /**
     * Same fields as getCourseList, posted to its own path with CourseDaysInfo as the result.
     */
    @FormUrlEncoded
    @POST("getHaveCourseDaysList")
    Observable<HttpResult<CourseDaysInfo>> getHaveCourseDaysList(@Field("date") String date, @Field("id") String id, @Field("identity") String identity);

    /**
     * GET without parameters; shares LabelListBean with labelList.
     */
    @GET("getHotWordsList")
    Observable<HttpResult<LabelListBean>> getHotWordsList();

    /**
     * Doubles are sent through their toString form, for example 31.2 as "31.2", while a value as
     * small as 0.0001 would go out as "1.0E-4".
     */
    @FormUrlEncoded
    @POST("getMecByKeyWord")
    Observable<HttpResult<OrganizeData>> getMecByKeyWord(@Field("mecName") String mecName, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * The two arguments are sent in order under the keys mechanismId and cusKeyid.
     */
    @FormUrlEncoded
    @POST("getMechanismInfoById")
    Observable<HttpResult<OrganizeDetailData>> getMechanismInfoById(@Field("mechanismId") String openId, @Field("cusKeyid") String longitudeAndLatitude);

    /**
     * Same teacherId and mechanismId keys as getPracticeInfo; both return ArrangeClassBean.
     */
    @FormUrlEncoded
    @POST("getMonthArrangeClassList")
    Observable<HttpResult<ArrangeClassBean>> getMonthArrangeClassList(@Field("teacherId") String teacherId, @Field("mechanismId") String mechanismId);

    /**
     * Single userId field; returns the same ArrangeClassBean as the teacher variant.
     */
    @FormUrlEncoded
    @POST("getMonthStudentArrangeClassList")
    Observable<HttpResult<ArrangeClassBean>> getMonthStudentArrangeClassList(@Field("userId") String userId);

    /**
     * identity and userId are Strings, dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("getMyTicket")
    Observable<HttpResult<MyTicketData>> getMyTicket(@Field("identity") String identity, @Field("userId") String userId);

    /**
     * All three values are Strings, so the caller decides how the coordinates and page are
     * written.
     */
    @FormUrlEncoded
    @POST("getNearbyData")
    Observable<HttpResult<OrganizeData>> getNearbyData(@Field("latitude") String longitude, @Field("longitude") String latitude, @Field("page") String page);

    /**
     * mechanism_id and class_id both as strings.
     */
    @FormUrlEncoded
    @POST("getOfflineCommentList")
    Observable<HttpResult<StudentComment>> getOfflineCommentList(@Field("mechanism_id") String mechanism_id, @Field("class_id") String class_id);

    /**
     * Body built by the caller; the reply's OrderPayBean carries orderStr and the trade number in
     * biz_content.
     */
    @POST("getOrderDetails")
    Observable<HttpResult<OrderPayBean>> getOrderDetails(@Body RequestBody body);

    /**
     * Keys uid and role, both strings.
     */
    @FormUrlEncoded
    @POST("getOrganizeList")
    Observable<HttpResult<OrganizationBean>> getOrganizeList(@Field("uid") String uid, @Field("role") String role);

    /**
     * Same keys and reply type as getMonthArrangeClassList, on its own path.
     */
    @FormUrlEncoded
    @POST("getPracticeInfo")
    Observable<HttpResult<ArrangeClassBean>> getPracticeInfo(@Field("teacherId") String teacherId, @Field("mechanismId") String mechanismId);

    /**
     * curriculum_end_time, week and class_id are Object: sent through toString when present,
     * omitted when null; the start time and mechanism_id are Strings.
     */
    @FormUrlEncoded
    @POST("getSelectStudentByTime")
    Observable<HttpResult<List<StudentSelectInfoBean>>> getSelectStudentByTime(@Field("curriculum_start_time") String curriculum_start_time, @Field("curriculum_end_time") Object curriculum_end_time, @Field("week") Object week, @Field("mechanism_id") String mechanism_id, @Field("class_id") Object class_id);

    /**
     * Plain GET; the reply's generic slot is a VersionInfoBean.
     */
    @GET("getServerVersionName")
    Observable<HttpResult<VersionInfoBean>> getServerVersionName();

    /**
     * The server time arrives as a string in HttpResult<String>; turning it into a date is left to
     * the caller.
     */
    @GET("getServiceTime")
    Observable<HttpResult<String>> getServiceTime();

    /**
     * Same reply type as getClassList, with sId as the only key.
     */
    @FormUrlEncoded
    @POST("getStudentClassList")
    Observable<HttpResult<CourseBean>> getStudentClassList(@Field("sId") String sId);

    /**
     * Generic slot is a single CommentInfo here, where getCommentList asks for a list of them.
     */
    @FormUrlEncoded
    @POST("getStudentCommentList")
    Observable<HttpResult<CommentInfo>> getStudentCommentList(@Field("userId") String userId, @Field("month") String month);

    /**
     * The reply is CourseLobbyData, the type whose studentList and studentAmount CourseSeatAdapter
     * turns into seats.
     */
    @FormUrlEncoded
    @POST("getTeacherCourse")
    Observable<HttpResult<CourseLobbyData>> getTeacherCourse(@Field("mechanismId") String mechanismId, @Field("identity") String identity, @Field("id") String id);

    /**
     * teacherId and month, both strings.
     */
    @FormUrlEncoded
    @POST("getTeacherCourseList")
    Observable<HttpResult<TeacherCourseInfo>> getTeacherCourseList(@Field("teacherId") String teacherId, @Field("month") String month);

    /**
     * One form key, mechanismId.
     */
    @FormUrlEncoded
    @POST("getTeacherList")
    Observable<HttpResult<TeacherListData>> getTeacherList(@Field("mechanismId") String longitude);

    /**
     * Reply parsed directly as TeacherPopupInfo.
     */
    @FormUrlEncoded
    @POST("getTeacherPopupInfo")
    Observable<TeacherPopupInfo> getTeacherPopupInfo(@Field("mechanismId") String mechanismId, @Field("teacherId") String teacherId);

    /**
     * GET without parameters.
     */
    @GET("getTicket")
    Observable<HttpResult<TakeTicketData>> getTicket();

    /**
     * getVipCardList and getVipCostDetail both send one id key and differ in path and reply type.
     */
    @FormUrlEncoded
    @POST("getVipCardList")
    Observable<HttpResult<VipInfoBean>> getVipCardList(@Field("id") String id);

    /**
     * Same single id field as getVipCardList.
     */
    @FormUrlEncoded
    @POST("getVipCostDetail")
    Observable<HttpResult<VipDetailBean>> getVipCostDetail(@Field("id") String id);

    /**
     * Sends openId and unionid; like the login calls, the reply carries a User.
     */
    @FormUrlEncoded
    @POST("getWXAuth")
    Observable<HttpResult<User>> getWXAuth(@Field("openId") String openId, @Field("unionid") String unionid);

    /**
     * Single phoneNumber field.
     */
    @FormUrlEncoded
    @POST("getWXBindMsgCode")
    Observable<HttpResult<String>> getWXBindMsgCode(@Field("phoneNumber") String phoneNumber);

    /**
     * Boxed Long ids: any one passed as null is left out of the form, unlike the primitive long
     * that getClassInfo always sends.
     */
    @FormUrlEncoded
    @POST("getWebClassCalendarInfo")
    Observable<ClassCalendarInfo> getWebClassCalendarInfo(@Field("classId") Long classId, @Field("courseId") Long courseId, @Field("mechanismId") Long mechanismId);

    /**
     * course_id as a primitive long, always sent.
     */
    @FormUrlEncoded
    @POST("getWebMechanismCourseClassInfo")
    Observable<ManagerCourseClassBean> getWebMechanismCourseClassInfo(@Field("course_id") long course_id);

    /**
     * mechanism_id as a primitive long; reply parsed directly as CourseClassBean.
     */
    @FormUrlEncoded
    @POST("getWebMechanismCourseInfo")
    Observable<CourseClassBean> getWebMechanismCourseInfo(@Field("mechanism_id") long mechanism_id);

    /**
     * Two String keys, mechanismId and baseCourse.
     */
    @FormUrlEncoded
    @POST("getWebMechanismTeacherInfo")
    Observable<MechanismTeacherInfo> getWebMechanismTeacherInfo(@Field("mechanismId") String mechanismId, @Field("baseCourse") String baseCourse);

    /**
     * Body built by the caller; the generic slot is read as untyped Object.
     */
    @POST("hideMsg")
    Observable<HttpResult<Object>> hideMsg(@Body RequestBody body);

    /**
     * The three arguments are sent in order under the keys userId, openId and cusKeyid.
     */
    @FormUrlEncoded
    @POST("isCollect")
    Observable<HttpResult<CollectionBean>> isCollect(@Field("userId") String openId, @Field("openId") String userId, @Field("cusKeyid") String mechanismId);

    /**
     * Four String fields, so null ones are left out of the form.
     */
    @FormUrlEncoded
    @POST("labelClick")
    Observable<HttpResult<OrganizeData>> labelClick(@Field("keyWord") String keyWord, @Field("page") String page, @Field("latitude") String longitude, @Field("longitude") String latitude);

    /**
     * GET without parameters, returning the same LabelListBean as getHotWordsList.
     */
    @GET("labelList")
    Observable<HttpResult<LabelListBean>> labelList();

    /**
     * Both overloads post to logins; this one has no password key, which matches the four-argument
     * overload called with a null password, since Retrofit skips null fields.
     */
    @FormUrlEncoded
    @POST("logins")
    Observable<HttpResult<User>> logins(@Field("phone") String phone, @Field("openid") String openid, @Field("messageCode") String messageCode);

    /**
     * Adds a password field to the three-argument form.
     */
    @FormUrlEncoded
    @POST("logins")
    Observable<HttpResult<User>> logins(@Field("phone") String phone, @Field("openid") String openid, @Field("messageCode") String messageCode, @Field("password") String password);

    /**
     * Same fields as allCourseList, posted to its own path with the same result type.
     */
    @FormUrlEncoded
    @POST("managerAllCourseList")
    Observable<HttpResult<CurriculumScheduleBean>> managerAllCourseList(@Field("userId") int userId, @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * GET without parameters.
     */
    @GET("managerBannerList")
    Observable<HttpResult<ManagerBannerBean>> managerBannerList();

    /**
     * phone and openid only; raw HttpResult reply.
     */
    @FormUrlEncoded
    @POST("managerBindWeChat")
    Observable<HttpResult> managerBindWeChat(@Field("phone") String phone, @Field("openid") String openid);

    /**
     * oldPhone, newPhone and verCode as strings.
     */
    @FormUrlEncoded
    @POST("managerChangePhone")
    Observable<HttpResult> managerChangePhone(@Field("oldPhone") String oldPhone, @Field("newPhone") String newPhone, @Field("verCode") String verCode);

    /**
     * Uses teacherId where classRecordList sends studentId, with the same CourseRecordData reply.
     */
    @FormUrlEncoded
    @POST("managerClassRecordList")
    Observable<HttpResult<CourseRecordData>> managerClassRecordList(@Field("teacherId") int teacherId, @Field("classId") int classId);

    /**
     * Same shape as teacherCostCourse: body in, untyped Object result out.
     */
    @POST("managerCostCourse")
    Observable<HttpResult<Object>> managerCostCourse(@Body RequestBody body);

    /**
     * Three ints, always sent; managerTeacherCourseHomePage takes the same three keys on another
     * path.
     */
    @FormUrlEncoded
    @POST("managerCourseHomePage")
    Observable<HttpResult<CourseListData>> managerCourseHomePage(@Field("type") int type, @Field("id") int id, @Field("selectMechanismId") int selectMechanismId);

    /**
     * studentID and mechismId are longs; the generic slot is StudentCourseModule.
     */
    @FormUrlEncoded
    @POST("managerGetStudentCourse")
    Observable<HttpResult<StudentCourseModule>> managerGetStudentCourse(@Field("studentID") long studentID, @Field("mechismId") long mechismId);

    /**
     * Only phone and messageCode; no openid or password field.
     */
    @FormUrlEncoded
    @POST("managerLogin")
    Observable<HttpResult<User>> managerLogin(@Field("phone") String phone, @Field("messageCode") String messageCode);

    /**
     * Same keys as managerCourseHomePage.
     */
    @FormUrlEncoded
    @POST("managerTeacherCourseHomePage")
    Observable<HttpResult<CourseListData>> managerTeacherCourseHomePage(@Field("type") int type, @Field("id") int id, @Field("selectMechanismId") int selectMechanismId);

    /**
     * Reply parsed directly as ManagerTemporaryStudentBean.
     */
    @FormUrlEncoded
    @POST("managerTemporaryAllStudent")
    Observable<ManagerTemporaryStudentBean> managerTemporaryAllStudent(@Field("mechismId") String mechismId, @Field("courseID") String courseID);

    /**
     * Single mechismId key.
     */
    @FormUrlEncoded
    @POST("managerTemporaryCourse")
    Observable<ManagerClassNameBean> managerTemporaryCourse(@Field("mechismId") String mechismId);

    /**
     * limit and page are ints and always sent; key and mechanismId are Strings and left out when
     * null.
     */
    @FormUrlEncoded
    @POST("managerTemporaryStudentList")
    Observable<StudentManagermentBean> managerTemporaryStudentList(@Field("limit") int limit, @Field("page") int page, @Field("key") String key, @Field("mechanismId") String mechanismId);

    /**
     * Single courseId key.
     */
    @FormUrlEncoded
    @POST("managerTemporaryTeacher")
    Observable<ManagerTemporaryTeacherBean> managerTemporaryTeacher(@Field("courseId") String courseId);

    /**
     * appFlag is a String here, while yuYueHistoryList sends an int appFlag.
     */
    @FormUrlEncoded
    @POST("managerTemporaryTeacherList")
    Observable<TeacherManagermentBean> managerTemporaryTeacherList(@Field("limit") int limit, @Field("page") int page, @Field("key") String key, @Field("mechanismId") String mechanismId, @Field("appFlag") String appFlag);

    /**
     * Three String fields, dropped when null.
     */
    @FormUrlEncoded
    @POST("managerToDoMessageList")
    Observable<HttpResult<ManagerToDoMessageBean>> managerToDoMessageList(@Field("userId") String userId, @Field("userIdentity") String userIdentity, @Field("mechanismId") String mechanismId);

    /**
     * Six String fields posted together.
     */
    @FormUrlEncoded
    @POST("managerWeChatBindPhone")
    Observable<HttpResult> managerWeChatBindPhone(@Field("openId") String openId, @Field("unionid") String unionid, @Field("nickName") String nickName, @Field("headimg") String headimg, @Field("phone") String phone, @Field("messageCode") String messageCode);

    /**
     * Reply parsed directly as MechanismReservationbean.
     */
    @FormUrlEncoded
    @POST("mechanismReservationList")
    Observable<MechanismReservationbean> mechanismReservationList(@Field("mechanismId") String mechanismId);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("moveTeacherMessage")
    Observable<ManagerHttpResult> moveTeacherMessage(@Body RequestBody body);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("newAddReservation")
    Observable<HttpResult> newAddReservation(@Body RequestBody requestBody);

    /**
     * Single mechanismId string.
     */
    @FormUrlEncoded
    @POST("organizClassList")
    Observable<HttpResult<OrganizaClassbean>> organizClassList(@Field("mechanismId") String mechanismId);

    /**
     * Key spelled mechainId and sent as an int, as in the submitMechanism calls.
     */
    @FormUrlEncoded
    @POST("organizStyleShoweList")
    Observable<HttpResult<OrganizaStyleBean>> organizStyleShoweList(@Field("mechainId") int mechainId);

    /**
     * Single mechanismId string.
     */
    @FormUrlEncoded
    @POST("organizTeacherCourseList")
    Observable<HttpResult<ManagerCourseBean>> organizTeacherCourseList(@Field("mechanismId") String mechanismId);

    /**
     * Sends choseTime, where teacherCommentList sends choseDate, with the same
     * ManagerCommentListBean reply.
     */
    @FormUrlEncoded
    @POST("organizaCommentList")
    Observable<HttpResult<ManagerCommentListBean>> organizaCommentList(@Field("userId") int userId, @Field("classId") int classId, @Field("choseTime") String choseTime);

    /**
     * type is an int and always sent; mechism and userId are strings.
     */
    @FormUrlEncoded
    @POST("peiLianRecordBean")
    Observable<PeiLianRecordBean> peiLianRecordBean(@Field("mechism") String mechism, @Field("userId") String userId, @Field("type") int type);

    /**
     * The whole payload is one form field, postBody, so the caller serializes it to a string
     * first; form encoding then percent-escapes characters such as braces and quotes.
     */
    @FormUrlEncoded
    @POST("postArrangeClassList")
    Observable<HttpResult<Object>> postArrangeClassList(@Field("postBody") String postBody);

    /**
     * Five String fields; the reply carries a User.
     */
    @FormUrlEncoded
    @POST("postBindWeChat")
    Observable<HttpResult<User>> postBindWeChat(@Field("iconurl") String iconurl, @Field("name") String name, @Field("openid") String openid, @Field("unionid") String unionid, @Field("id") String id);

    /**
     * Same single postBody field as postArrangeClassList.
     */
    @FormUrlEncoded
    @POST("postMyClassList")
    Observable<HttpResult<Object>> postMyClassList(@Field("postBody") String postBody);

    /**
     * Same single postBody field as postArrangeClassList.
     */
    @FormUrlEncoded
    @POST("postStudentArrangeClassList")
    Observable<HttpResult<Object>> postStudentArrangeClassList(@Field("postBody") String postBody);

    /**
     * Reply parsed directly as PreviewBackBean.
     */
    @POST("previewCreateClass")
    Observable<PreviewBackBean> previewCreateClass(@Body RequestBody body);

    /**
     * sysUserId is declared Object: sent through toString when present and left out when null.
     */
    @FormUrlEncoded
    @POST("qrLogin")
    Observable<HttpResult> qrLogin(@Field("qrMessage") String qrMessage, @Field("sysUserId") Object sysUserId);

    /**
     * map is a plain String field, so any structure has to be encoded into it by the caller.
     */
    @FormUrlEncoded
    @POST("raiseStudentSignin")
    Observable<HttpResult> raiseStudentSignin(@Field("meshanismId") String meshanismId, @Field("practiceId") String practiceId, @Field("teacherId") String teacherId, @Field("map") String map);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("reconfirmDeductedStudents")
    Observable<HttpResult> reconfirmDeductedStudents(@Body RequestBody body);

    /**
     * Four String fields.
     */
    @FormUrlEncoded
    @POST("recordUserInAndOutRoomTime")
    Observable<HttpResult<String>> recordUserInAndOutRoomTime(@Field("userTimeType") String userTimeType, @Field("userType") String userType, @Field("userId") String userId, @Field("roomNum") String roomNum);

    /**
     * chatId and roomNum.
     */
    @FormUrlEncoded
    @POST("saveChatId")
    Observable<HttpResult<String>> saveChatId(@Field("chatId") String chatId, @Field("roomNum") String roomNum);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("saveWebMechanismCourse")
    Observable<ManagerHttpResult> saveWebMechanismCourse(@Body RequestBody body);

    /**
     * Returns the same FoundInfo as getDiscoveryInformation.
     */
    @FormUrlEncoded
    @POST("searchData")
    Observable<HttpResult<FoundInfo>> searchData(@Field("key") String key, @Field("mid") String mid);

    /**
     * Single netStatus string.
     */
    @FormUrlEncoded
    @POST("sendNetworkQuality")
    Observable<HttpResult<String>> sendNetworkQuality(@Field("netStatus") String netStatus);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("sendOrder")
    Observable<HttpResult> sendOrder(@Body RequestBody body);

    /**
     * Four int ids, always sent, plus courseDataTime as a string.
     */
    @FormUrlEncoded
    @POST("signInStudentList")
    Observable<HttpResult<StudentCheckInStatusData>> signInStudentList(@Field("mechanismId") int mechanismId, @Field("classId") int classId, @Field("courseId") int courseId, @Field("teacherId") int teacherId, @Field("courseDataTime") String courseDataTime);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("studentMessageUpdate")
    Observable<ManagerHttpResult> studentMessageUpdate(@Body RequestBody body);

    /**
     * Same three fields as teacherRegister, with the same RegisterBean reply.
     */
    @FormUrlEncoded
    @POST("studentRegister")
    Observable<HttpResult<RegisterBean>> studentRegister(@Field("phone") String phone, @Field("password") String password, @Field("messageCode") String messageCode);

    /**
     * imgs is a single string field.
     */
    @FormUrlEncoded
    @POST("studentSignin")
    Observable<HttpResult> studentSignin(@Field("meshanismId") String meshanismId, @Field("practiceId") String practiceId, @Field("teacherId") String teacherId, @Field("imgs") String imgs);

    /**
     * Three String keys.
     */
    @FormUrlEncoded
    @POST("studentSigninList")
    Observable<HttpResult<StudentSigninMessage>> studentSigninList(@Field("meshanismId") String meshanismId, @Field("practiceId") String practiceId, @Field("teacherId") String teacherId);

    /**
     * Caller-built body; the generic slot is an UpdateStudentSuccessBean.
     */
    @POST("studentUpdate")
    Observable<HttpResult<UpdateStudentSuccessBean>> studentUpdate(@Body RequestBody body);

    @FormUrlEncoded
    @POST("submitCommentList")
    Observable<HttpResult<String>> submitCommentList(@Field("commentId") List<String> commentId, @Field("commentType") List<String> commentType, @Field("commentContent") List<String> commentContent, @Field("score") List<String> score);

    /**
     * Multipart: the int mechainId part is written by the Gson converter as a JSON number, and
     * each PartMap entry becomes a part named by its map key with the caller's RequestBody as
     * content.
     */
    @Multipart
    @POST("submitMechanismPic")
    Observable<HttpResult> submitMechanismPic(@Part("mechainId") int mechainId, @PartMap Map<String, RequestBody> maps);

    /**
     * Form-encoded rather than multipart; each list entry is sent as its own list=value pair.
     */
    @FormUrlEncoded
    @POST("submitMechanismVideo")
    Observable<HttpResult> submitMechanismVideo(@Field("mechainId") int mechainId, @Field("list") List<String> list);

    /**
     * Parts that are not RequestBody, the ints and Strings, are written by the Gson converter, so
     * a String part holds a JSON string with its quotes; each imgs entry is sent as given under
     * its map key.
     */
    @Multipart
    @POST("submitTeacherComment")
    Observable<HttpResult> submitTeacherComment(@Part("schedu_student_id") int schedu_student_id, @Part("student_id") int student_id, @Part("teacher_id") int teacher_id, @PartMap Map<String, RequestBody> imgs, @Part("commentid") int commentid, @Part("student_comment") String student_comment, @Part("schedu_id") String schedu_id);

    /**
     * Same keys as exitCourse, posted to its own path.
     */
    @FormUrlEncoded
    @POST("takeThePosition")
    Observable<HttpResult<Object>> takeThePosition(@Field("practiceId") String practiceId, @Field("id") String id);

    /**
     * The three arguments are sent in order under id, openId and mechanismId.
     */
    @FormUrlEncoded
    @POST("takeTicket")
    Observable<HttpResult<Object>> takeTicket(@Field("id") String id, @Field("openId") String openId, @Field("mechanismId") String p2);

    /**
     * teacherInfoDetailsId as a Gson-written int part, followed by the caller's image parts.
     */
    @Multipart
    @POST("teacherAddHeaderPic")
    Observable<HttpResult> teacherAddHeaderPic(@Part("teacherInfoDetailsId") int teacherInfoDetailsId, @PartMap Map<String, RequestBody> map);

    /**
     * Same fields as allCourseList plus an int mechanismId.
     */
    @FormUrlEncoded
    @POST("teacherAllCourseList")
    Observable<HttpResult<CurriculumScheduleBean>> teacherAllCourseList(@Field("userId") int userId, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("mechanismId") int mechanismId);

    /**
     * Multipart with the same part handling as submitTeacherComment: ints and Strings through the
     * Gson converter, imgs as given.
     */
    @Multipart
    @POST("teacherComment")
    Observable<HttpResult> teacherComment(@Part("schedu_student_id") int schedu_student_id, @Part("comment_id") int comment_id, @Part("teacher_id") String teacher_id, @Part("student_comment") String student_comment, @Part("schedu_id") String schedu_id, @Part("schedu") int schedu, @PartMap Map<String, RequestBody> imgs);

    /**
     * Sends choseDate, where organizaCommentList sends choseTime.
     */
    @FormUrlEncoded
    @POST("teacherCommentList")
    Observable<HttpResult<ManagerCommentListBean>> teacherCommentList(@Field("userId") int userId, @Field("classId") int classId, @Field("choseDate") String choseDate);

    /**
     * Same shape as managerCostCourse.
     */
    @POST("teacherCostCourse")
    Observable<HttpResult<Object>> teacherCostCourse(@Body RequestBody body);

    /**
     * Three ints, always sent.
     */
    @FormUrlEncoded
    @POST("teacherCourseManagerList")
    Observable<HttpResult<CourseManagerData>> teacherCourseManagerList(@Field("teacherId") int teacherId, @Field("type") int type, @Field("selectMechanismId") int selectMechanismId);

    /**
     * mechanismId and teacherId as ints.
     */
    @FormUrlEncoded
    @POST("teacherHeaderPic")
    Observable<HttpResult<ManagerTeacherShowBean>> teacherHeaderPic(@Field("mechanismId") int mechanismId, @Field("teacherId") int teacherId);

    /**
     * Same three fields as studentRegister.
     */
    @FormUrlEncoded
    @POST("teacherRegister")
    Observable<HttpResult<RegisterBean>> teacherRegister(@Field("phone") String phone, @Field("password") String password, @Field("messageCode") String messageCode);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("temporaryDeduction")
    Observable<ManagerHttpResult> temporaryDeduction(@Body RequestBody body);

    /**
     * toAddClass, toChangeClass and toDeleteClass return raw HttpResult, while toCreateClass
     * returns ManagerHttpResult.
     */
    @POST("toAddClass")
    Observable<HttpResult> toAddClass(@Body RequestBody requestBody);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("toAddTeacherMessage")
    Observable<ManagerHttpResult> toAddTeacherMessage(@Body RequestBody body);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("toChangeClass")
    Observable<HttpResult> toChangeClass(@Body RequestBody requestBody);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("toCreateClass")
    Observable<ManagerHttpResult> toCreateClass(@Body RequestBody body);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("toDeleteClass")
    Observable<HttpResult> toDeleteClass(@Body RequestBody requestBody);

    /**
     * The boolean type goes out as "true" or "false", as in collectionDelete.
     */
    @FormUrlEncoded
    @POST("toDeleteCollectionContent")
    Observable<HttpResult> toDeleteCollectionContent(@Field("openId") String openId, @Field("userID") String userID, @Field("type") boolean type, @Field("courseId") String courseId);

    /**
     * Two long ids plus a String type that is left out when null.
     */
    @FormUrlEncoded
    @POST("toDeleteLianHeActivity")
    Observable<HttpResult> toDeleteLianHeActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId, @Field("type") String type);

    /**
     * Two long ids, always sent.
     */
    @FormUrlEncoded
    @POST("toDeleteManagerActivity")
    Observable<HttpResult> toDeleteManagerActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId);

    /**
     * Same five keys as toGetOrderDetailMes; promotionOrderType is an int.
     */
    @FormUrlEncoded
    @POST("toDeleteOrder")
    Observable<HttpResult> toDeleteOrder(@Field("promotionId") String promotionId, @Field("openKey") String openKey, @Field("userKey") String userKey, @Field("promotionOrderType") int promotionOrderType, @Field("team") String team);

    /**
     * Single id string.
     */
    @FormUrlEncoded
    @POST("toDeletePic")
    Observable<HttpResult> toDeletePic(@Field("id") String id);

    /**
     * planId as an int.
     */
    @FormUrlEncoded
    @POST("toDeletePlan")
    Observable<HttpResult> toDeletePlan(@Field("planId") int planId);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("toDeleteStudent")
    Observable<ManagerHttpResult> toDeleteStudent(@Body RequestBody body);

    /**
     * teacherInfoDetailsId as an int.
     */
    @FormUrlEncoded
    @POST("toDeleteTeacherHeaderPic")
    Observable<HttpResult> toDeleteTeacherHeaderPic(@Field("teacherInfoDetailsId") int teacherInfoDetailsId);

    /**
     * pageNum is an int; the path keeps its triple-o spelling.
     */
    @FormUrlEncoded
    @POST("toGetChoooseAll")
    Observable<CarefullyChooseHotBean> toGetChoooseAll(@Field("pageNum") int pageNum);

    /**
     * Reply parsed directly as CollectionContentBean.
     */
    @FormUrlEncoded
    @POST("toGetCollectionContent")
    Observable<CollectionContentBean> toGetCollectionContent(@Field("openid") String openid, @Field("userID") String userID);

    /**
     * page is a boxed Integer, so null leaves the page key out of the form.
     */
    @FormUrlEncoded
    @POST("toGetContentCommentMes")
    Observable<HttpResult<ContentDetailCommentBean>> toGetContentCommentMes(@Field("courseKeyid") String courseKeyid, @Field("page") Integer page);

    /**
     * Three String keys.
     */
    @FormUrlEncoded
    @POST("toGetContentDetalMes")
    Observable<HttpResult<VideoContentDetailBean>> toGetContentDetalMes(@Field("userId") String userId, @Field("openId") String openId, @Field("courseKeyid") String courseKeyid);

    /**
     * Overloaded name: this one posts to toGetContentRecommendData and returns
     * ContentRecommendBean, while the four-argument overload posts to toGetContentRecommendData2,
     * so the path does not always equal the method name.
     */
    @FormUrlEncoded
    @POST("toGetContentRecommendData")
    Observable<ContentRecommendBean> toGetContentRecommendData(@Field("courseKeyid") String courseKeyid, @Field("label") String label);

    /**
     * Posts to the toGetContentRecommendData2 path with a raw HttpResult reply.
     */
    @FormUrlEncoded
    @POST("toGetContentRecommendData2")
    Observable<HttpResult> toGetContentRecommendData(@Field("userId") String userId, @Field("openID") String openID, @Field("courseId") String courseId, @Field("mode") String mode);

    /**
     * Body built by the caller; reply parsed directly as CoursePriceBean.
     */
    @POST("toGetCourseMessage")
    Observable<CoursePriceBean> toGetCourseMessage(@Body RequestBody requestBody);

    /**
     * Two long ids and an int identity, all always sent.
     */
    @FormUrlEncoded
    @POST("toGetDecutionCoursePermission")
    Observable<HttpResult<ManagerDecutionCoursePermissionBean>> toGetDecutionCoursePermission(@Field("userId") long userId, @Field("mechanismId") long mechanismId, @Field("identity") int identity);

    /**
     * mechId and mode as strings.
     */
    @FormUrlEncoded
    @POST("toGetExperienceClassData")
    Observable<EcperienceClassBean> toGetExperienceClassData(@Field("mechId") String mechId, @Field("mode") String mode);

    /**
     * GET without parameters; reply parsed directly as HomePageNewBannerBean.
     */
    @GET("toGetHomeBanner")
    Observable<HomePageNewBannerBean> toGetHomeBanner();

    /**
     * pageNum is an int while pageSize is a String.
     */
    @FormUrlEncoded
    @POST("toGetHotData")
    Observable<CarefullyChooseHotBean> toGetHotData(@Field("pageNum") int pageNum, @Field("pageSize") String pageSize);

    /**
     * Two doubles, sent through their toString form.
     */
    @FormUrlEncoded
    @POST("toGetHotWords")
    Observable<SearchHotWordsBean> toGetHotWords(@Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * mechanismId and type as ints.
     */
    @FormUrlEncoded
    @POST("toGetManagerAllActivityData")
    Observable<ManagerActivityOrganizeBean> toGetManagerAllActivityData(@Field("mechanismId") int mechanismId, @Field("type") int type);

    /**
     * Single int mechanismId.
     */
    @FormUrlEncoded
    @POST("toGetManagerMessageData")
    Observable<ManagerOrganizeMessageBean> toGetManagerMessageData(@Field("mechanismId") int mechanismId);

    /**
     * promotionId is a long, mechanismId an int, promotionType a string.
     */
    @FormUrlEncoded
    @POST("toGetManagerOrderDetailData")
    Observable<ManagerOrderDetailBean> toGetManagerOrderDetailData(@Field("promotionId") long promotionId, @Field("promotionType") String promotionType, @Field("mechanismId") int mechanismId);

    /**
     * Two doubles, written in the order latitude then longitude.
     */
    @FormUrlEncoded
    @POST("toGetNearbyActivityData")
    Observable<NearbyActivityBean> toGetNearbyActivityData(@Field("latitude") double latitude, @Field("longitude") double longitude);

    /**
     * type, page and size are ints and always sent.
     */
    @FormUrlEncoded
    @POST("toGetOrder")
    Observable<HttpResult<MyOrderBean>> toGetOrder(@Field("openKey") String openKey, @Field("userKey") String userKey, @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * Same five keys as toDeleteOrder.
     */
    @FormUrlEncoded
    @POST("toGetOrderDetailMes")
    Observable<OrderDetailBean> toGetOrderDetailMes(@Field("promotionId") String promotionId, @Field("openKey") String openKey, @Field("userKey") String userKey, @Field("promotionOrderType") int promotionOrderType, @Field("team") String team);

    /**
     * Single mechId string.
     */
    @FormUrlEncoded
    @POST("toGetOrganizaStyleData")
    Observable<HttpResult<OrganizaStyleTeacherBean>> toGetOrganizaStyleData(@Field("mechId") String mechId);

    /**
     * pageIndex is a String like in the other toGetSearch calls.
     */
    @FormUrlEncoded
    @POST("toGetSearchContentData")
    Observable<SearchExperienceBean> toGetSearchContentData(@Field("content") String content, @Field("pageIndex") String pageIndex);

    /**
     * Four String fields, so null ones are dropped from the form.
     */
    @FormUrlEncoded
    @POST("toGetSearchExperienceData")
    Observable<SearchExperienceBean> toGetSearchExperienceData(@Field("courseName") String courseName, @Field("pageIndex") String pageIndex, @Field("latitude") String longitude, @Field("longitude") String latitude);

    /**
     * Three String fields.
     */
    @FormUrlEncoded
    @POST("toGetSearchMulpitleData")
    Observable<HttpResult<SearchMultipleBean>> toGetSearchMulpitleData(@Field("courseName") String courseName, @Field("latitude") String longitude, @Field("longitude") String latitude);

    /**
     * Four String fields.
     */
    @FormUrlEncoded
    @POST("toGetSearchPredictionData")
    Observable<SearchPrediction> toGetSearchPredictionData(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("pageIndex") String pageIndex, @Field("keyWord") String keyWord);

    /**
     * Four String fields.
     */
    @FormUrlEncoded
    @POST("toGetSearchorganizaData")
    Observable<SearchOrganizaBean> toGetSearchorganizaData(@Field("mechName") String mechName, @Field("pageIndex") String pageIndex, @Field("latitude") String longitude, @Field("longitude") String latitude);

    /**
     * mechismId and teacherId as strings.
     */
    @FormUrlEncoded
    @POST("toGetTeacherCourse")
    Observable<ToGetCourseTeacherBean> toGetTeacherCourse(@Field("mechismId") String mechismId, @Field("teacherId") String teacherId);

    /**
     * The first argument is sent under the key courseLabel; page is an int.
     */
    @FormUrlEncoded
    @POST("toGetWonderfulRecommendData")
    Observable<CarefullyChooseHotBean> toGetWonderfulRecommendData(@Field("courseLabel") String mechId, @Field("page") int page, @Field("mode") String mode);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("toOperationYuYue")
    Observable<HttpResult> toOperationYuYue(@Body RequestBody requestBody);

    /**
     * mechanismId is an int while promotionId is a long.
     */
    @FormUrlEncoded
    @POST("toPublishActivity")
    Observable<HttpResult> toPublishActivity(@Field("mechanismId") int mechanismId, @Field("promotionId") long promotionId, @Field("promotionType") String promotionType);

    /**
     * Both ids are longs here.
     */
    @FormUrlEncoded
    @POST("toRefuseActivity")
    Observable<HttpResult> toRefuseActivity(@Field("mechanismId") long mechanismId, @Field("promotionId") long promotionId);

    /**
     * Caller-built body; raw HttpResult reply.
     */
    @POST("toSendComment")
    Observable<HttpResult> toSendComment(@Body RequestBody requestBody);

    /**
     * Two doubles, a String keyWord and an int searchSource that is always sent.
     */
    @FormUrlEncoded
    @POST("toServerKeyword")
    Observable<HttpResult> toServerKeyword(@Field("latitude") double longitude, @Field("longitude") double latitude, @Field("keyWord") String uid, @Field("searchSource") int searchSource);

    /**
     * Five String fields.
     */
    @FormUrlEncoded
    @POST("toSubmitSubscribe")
    Observable<HttpResult> toSubmitSubscribe(@Field("mechanismId") String mechanismId, @Field("studentId") String studentId, @Field("studentName") String studentName, @Field("selectCourse") String selectCourse, @Field("studentPhone") String remark);

    /**
     * Single id string.
     */
    @FormUrlEncoded
    @POST("toTopPic")
    Observable<HttpResult> toTopPic(@Field("id") String id);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("toUpdateClassMessage")
    Observable<ManagerHttpResult> toUpdateClassMessage(@Body RequestBody body);

    /**
     * Single find_id string.
     */
    @FormUrlEncoded
    @POST("updataFrequency")
    Observable<HttpResult<String>> updataFrequency(@Field("find_id") String find_id);

    /**
     * Reply parsed directly as ManagerCourseInfo.
     */
    @FormUrlEncoded
    @POST("updateBeforeInfo")
    Observable<ManagerCourseInfo> updateBeforeInfo(@Field("courseId") String courseId);

    /**
     * Four String fields.
     */
    @FormUrlEncoded
    @POST("updateStartTime")
    Observable<HttpResult<String>> updateStartTime(@Field("type") String type, @Field("roomNum") String roomNum, @Field("practiceId") String practiceId, @Field("endTime") String endTime);

    /**
     * Caller-built body; ManagerHttpResult reply.
     */
    @POST("updateWebMechanismCourse")
    Observable<ManagerHttpResult> updateWebMechanismCourse(@Body RequestBody body);

    /**
     * userId and ticketId are ints, unlike takeTicket, which sends String ids.
     */
    @FormUrlEncoded
    @POST("userGetNewTicket")
    Observable<HttpResult<Object>> userGetNewTicket(@Field("userId") int userId, @Field("ticketId") int ticketId, @Field("openId") String openId);

    /**
     * Four String fields; the reply carries a User.
     */
    @FormUrlEncoded
    @POST("weChatLogin")
    Observable<HttpResult<User>> weChatLogin(@Field("headimg") String headimg, @Field("nickName") String nickName, @Field("openid") String openid, @Field("unionid") String unionid);

    /**
     * Four ints, always sent, including currentpage in lower case.
     */
    @FormUrlEncoded
    @POST("yuYueHistoryList")
    Observable<MechanismReservationHistoryBean> yuYueHistoryList(@Field("orgId") int orgId, @Field("pageSize") int pageSize, @Field("currentpage") int currentpage, @Field("appFlag") int appFlag);
}
