/*
 * Shows a weekly timetable as a grid of 14 hourly rows from 8:00 by 7 weekday columns. It fetches
 * the week's lessons through CourseScheduleModule and places each lesson as a colored block, sized
 * and positioned by its start and end times. onCreate builds the empty grid and time column and
 * works out the current Monday-to-Sunday range. onResume, the title toggle and the week buttons
 * call seleteTypeData, which picks the student, teacher or manager request by the user's identity.
 * Each successful response clears the grid, then rebuilds it: initCourse groups the lessons by
 * weekday and initCourseTableBody lays them out. The fields week and weekDate hold the shown range
 * and are shared by the header texts, the requests and the navigation handlers.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.ScrollViewListener;
import com.sybetra.music.training.base.utils.ObservableScrollView;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean.CourseItemBeans;
import com.sybetra.music.training.course.module.CourseScheduleModule;
import com.sybetra.music.training.course.view.BorderTextView;
import com.sybetra.music.training.course.view.CourseScheduleDialog;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程表
 */

public class CourseScheduleActivity extends BActivity implements ScrollViewListener{
    @BindView(R.id.schedule_back)
    ImageView scheduleBack;
    @BindView(R.id.course_title)
    TextView courseTitle;
    @BindView(R.id.change_week)
    RelativeLayout changeWeek;
    @BindView(R.id.Text_Course_date1)
    TextView TextCourseDate1;
    @BindView(R.id.dateImag1)
    ImageView dateImag1;
    @BindView(R.id.Text_Course_Subhead_Tue)
    TextView TextCourseSubheadTue;
    @BindView(R.id.View_Course_SubWrap_1)
    RelativeLayout ViewCourseSubWrap1;
    @BindView(R.id.Text_Course_date2)
    TextView TextCourseDate2;
    @BindView(R.id.dateImag2)
    ImageView dateImag2;
    @BindView(R.id.View_Course_SubWrap_2)
    RelativeLayout ViewCourseSubWrap2;
    @BindView(R.id.Text_Course_date3)
    TextView TextCourseDate3;
    @BindView(R.id.dateImag3)
    ImageView dateImag3;
    @BindView(R.id.View_Course_SubWrap_3)
    RelativeLayout ViewCourseSubWrap3;
    @BindView(R.id.Text_Course_date4)
    TextView TextCourseDate4;
    @BindView(R.id.dateImag4)
    ImageView dateImag4;
    @BindView(R.id.View_Course_SubWrap_4)
    RelativeLayout ViewCourseSubWrap4;
    @BindView(R.id.Text_Course_date5)
    TextView TextCourseDate5;
    @BindView(R.id.dateImag5)
    ImageView dateImag5;
    @BindView(R.id.View_Course_SubWrap_5)
    RelativeLayout ViewCourseSubWrap5;
    @BindView(R.id.Text_Course_date6)
    TextView TextCourseDate6;
    @BindView(R.id.dateImag6)
    ImageView dateImag6;
    @BindView(R.id.View_Course_SubWrap_6)
    RelativeLayout ViewCourseSubWrap6;
    @BindView(R.id.Text_Course_date7)
    TextView TextCourseDate7;
    @BindView(R.id.dateImag7)
    ImageView dateImag7;
    @BindView(R.id.View_Course_SubWrap_7)
    RelativeLayout ViewCourseSubWrap7;
    /**
     * Top-left corner cell. It shows the month of the shown Monday and is the anchor below which
     * addLeftTime places the first time label.
     */
    @BindView(R.id.test_empty)
    TextView testEmpty;
    /**
     * Header row holding the day labels. onScrollChanged keeps it in step with scrollBody.
     */
    @BindView(R.id.date_scroll)
    ObservableScrollView dateScroll;
    /**
     * Holds both the grid cells and the lesson blocks. It is emptied on every successful load
     * before both are rebuilt.
     */
    @BindView(R.id.test_course_rl)
    RelativeLayout testCourseRl;
    @BindView(R.id.releative_time)
    RelativeLayout releativeTime;
    @BindView(R.id.scroll_body)
    ObservableScrollView scrollBody;
    @BindView(R.id.scroll_time)
    ScrollView scrollTime;
    @BindView(R.id.course_schedule_title)
    RelativeLayout courseScheduleTitle;
    @BindView(R.id.course_rel)
    RelativeLayout courseRel;
    @BindView(R.id.text_course_warn)
    TextView textCourseWarn;

    /**
     * Full display width in pixels, measured in initTable and passed to CourseScheduleDialog.
     */
    protected int screenWidth;
    /**
     * Column width in pixels (80dp), set in initTable and used by clickScyle.
     */
    protected int aveWidth;
    @BindView(R.id.upWeek)
    TextView upWeek;
    @BindView(R.id.downWeek)
    TextView downWeek;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.floar_bt)
    ImageView floar_bt;
    @BindView(R.id.createPeiLian)
    TextView createPeiLian;
    private User user;//用户信息
    private CourseScheduleModule courseScheduleModule;//课程表逻辑类
    private SimpleDateFormat simpleDateFormat;//日期格式化1
    private SimpleDateFormat simpleDateFormat1;//日期格式化2
    private SimpleDateFormat simpleDateFormat2;//日期格式化3
    private SimpleDateFormat simpleDateFormat3;//日期格式化4
    private SimpleDateFormat simpleDateFormat4;//日期格式化
    /**
     * Today as MM-dd. setDateText compares the header texts with it, so only month and day are
     * matched and the year plays no part.
     */
    private String todayTime;//获得当前的时间

    /**
     * Lesson length and offset from 8:00, in milliseconds, for the block being laid out. Because
     * they are fields, a time that fails to parse leaves the previous block's values in place.
     */
    private long diff;
    private long topDiff;
    private String startDate;//开始日期
    private String endDate;//结束日期
    Date start , end;//开始日期，结束日期
    /**
     * date1 and date2 bound a listed lesson, and date3 and date4 bound the tapped lesson; only the
     * block click listener's overlap test uses them.
     */
    private Date date1;
    private Date date2;
    private Date date3;
    private Date date4;
    /**
     * These three arrays are filled when the instance is created, before ButterKnife.bind runs, so
     * their slots hold null until setDateText assigns the bound views.
     */
    private TextView[] textCourseDate = {TextCourseDate1,TextCourseDate2, TextCourseDate3, TextCourseDate4, TextCourseDate5, TextCourseDate6, TextCourseDate7};
    private ImageView[] dateImag = {dateImag1, dateImag2, dateImag3, dateImag4, dateImag5, dateImag6, dateImag7};
    private RelativeLayout[] releativeList = {ViewCourseSubWrap1, ViewCourseSubWrap2, ViewCourseSubWrap3, ViewCourseSubWrap4, ViewCourseSubWrap5, ViewCourseSubWrap6, ViewCourseSubWrap7};
    /**
     * Both are epoch milliseconds that keep the time of day at which getCurrentDate ran;
     * navigation moves them by whole days.
     */
    private long week = 0;//当前日期的周一
    private long weekDate = 0;//当前日期的周日
    /**
     * Replaced as a whole on every successful response. The floating button also passes it to
     * AddCourseScheduleActivity.
     */
    private List<CurriculumScheduleBean.CourseItemBeans> courseInfoList = new ArrayList<>();//课程内容
    /**
     * initCourse rebuilds this as a new map on each load, and each of the seven keys is present
     * even for a day without lessons.
     */
    private Map<String, List<CourseItemBeans>> courseInfoMap = new HashMap<>();//课程内容集合，key为星期序号，值为内容列表
    /**
     * Number of hourly rows, matching the 14 labels in timeLiset and the 14 rows built by
     * initTable and addLeftTime.
     */
    private final int dayCourseNum = 14;//一天课程最大数

    /**
     * One label per 70dp row starting at 8:00; initCourseTableBody measures top margins from the
     * same 8:00 base.
     */
    private String timeLiset[] = {"8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00"};
    /**
     * Index i holds the name that getWeek returns for weekday i + 1, so weekList[j - 1] matches
     * grid column j.
     */
    private String weekList[] = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Maps a lesson block's view id to its lesson, for the block click listener. A later block
     * with the same id replaces the entry.
     */
    private Map<Integer, CurriculumScheduleBean.CourseItemBeans> textviewCourseInfoMap = new HashMap<>();
    private List<TextView> courseTextViewList = new ArrayList<>();
    /**
     * Maps a block's view id to the list of all lessons on that block's day, which is searched for
     * overlaps on click.
     */
    private Map<Integer, List<CourseItemBeans>> dateMap = new HashMap<>();
    /**
     * Reused by every click: it is cleared, filled with the lessons overlapping the tapped one,
     * and handed to the dialog together with mList.
     */
    private List<CurriculumScheduleBean.CourseItemBeans> conflictList = new ArrayList<>();
    /**
     * Maps weekday number 1 to 7 to the view ids of that day's blocks; clickScyle reads it.
     */
    private Map<Integer, List<Integer>> releativeIdList = new HashMap<>();
    /**
     * Maps a block's view id to its background color string, so the dialog can show overlapping
     * lessons in their block colors.
     */
    private Map<Integer, String> colorList = new HashMap<>();
    private List<String> mList = new ArrayList<>();
    /**
     * Twelve block colors used in turn; backgroundColor indexes this array and drawablesList
     * together.
     */
    private String[] background = {"#97d37a", "#56acfb", "#fbca56", "#ff7488", "#d477ff", "#ff85b6", "#60cffe", "#749bff", "#d67058", "#ffb274", "#67c780", "#ff7b58",};
    /**
     * Alternative backgrounds for a block that shares its start time with an earlier block of the
     * same day, picked by the same index as background.
     */
    private int[] drawablesList = {R.drawable.page_conflic_bac1, R.drawable.page_conflic_bac2, R.drawable.page_conflic_bac3,
            R.drawable.page_conflic_bac4, R.drawable.page_conflic_bac5, R.drawable.page_conflic_bac6,
            R.drawable.page_conflic_bac7, R.drawable.page_conflic_bac8, R.drawable.page_conflic_bac9,R.drawable.page_conflic_bac10,
            R.drawable.page_conflic_bac11, R.drawable.page_conflic_bac12};
    /**
     * Index into background and drawablesList. It cycles from 0 to 11 across all blocks of one
     * load.
     */
    private int backgroundColor = 0;
    /**
     * Index of the later block in a pair with the same start time, found while scanning one day;
     * it is reset for each day.
     */
    private int breakAngle = 0;
    private int rendom = 100;
    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_schedule);
        // Binding has to come before initTable, addLeftTime and getCurrentDate, because all three
        // use the bound views.
        ButterKnife.bind(this);
        // The user's identity decides which buttons appear here and which request seleteTypeData
        // sends.
        user = UserUtils.getUser(this);
        courseScheduleModule = new CourseScheduleModule();

        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        simpleDateFormat1 = new SimpleDateFormat("MM月dd日");
        simpleDateFormat2 = new SimpleDateFormat("MM-dd");
        simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Kept as month-day text so it can be compared directly with the header dates written by
        // setDateText.
        todayTime = simpleDateFormat2.format(System.currentTimeMillis());

        // The empty grid and time column are shown before any data arrives. No request is sent
        // here, because onResume follows onCreate and loads the week.
        initTable();
        addLeftTime();
        getCurrentDate();
        // Only students keep the floating add button.
        if (!"student".equals(user.getIdentity())){
            floar_bt.setVisibility(View.GONE);
        }
        // A teacher sees the create button only when the permission string is exactly "0"; onClick
        // checks it again on tap.
        if ("teacher".equals(user.getIdentity())&&!TextUtils.isEmpty(UserUtils.getUser(this).isHavePeiLianPermission())&& "0".equals(UserUtils.getUser(this).isHavePeiLianPermission())
                ){
            createPeiLian.setVisibility(View.VISIBLE);
        }
        floar_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CourseScheduleActivity.this,AddCourseScheduleActivity.class);
                // Sends the lessons currently loaded for the shown week. The cast works because
                // the field holds an ArrayList, which is Serializable.
                intent.putExtra("COURSE_SCHEDULE_TIME", (Serializable) courseInfoList);
                startActivity(intent);
            }
        });
    }

    /**
     * 参数：日期
     * 功    能：获取指定日期是星期几
     *
     * @param date
     * @return
     */
    public String getWeek(Date date){
        // The "E" pattern uses the Chinese locale, so the result matches the names in weekList
        // that callers compare it with.
        SimpleDateFormat sdf =new SimpleDateFormat("E", Locale.CHINA);
        // initCourse calls this once per lesson for each of the seven days, with a new formatter
        // each time.
        String week =sdf.format(date);
        return week;
    }

    /**
     * 获取课程信息
     */
    public void getAllCourse(){
        // Shows the range before the response arrives: Monday as a full date and Sunday as month
        // and day.
        dateText.setText(simpleDateFormat.format(new Date(week))+"-"+simpleDateFormat1.format(new Date(weekDate)));
        // The user id is parsed to int, so a non-numeric id throws NumberFormatException here.
        // Both range ends are sent as yyyy-MM-dd.
        courseScheduleModule.getAllCourse(this, Integer.parseInt(user.getId()),
                simpleDateFormat3.format(new Date(week)), simpleDateFormat3.format(new Date(weekDate)), new OnDataCallback<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<CurriculumScheduleBean> data) {
                        // On success, every view in the grid and time column is discarded, because
                        // initTable and addLeftTime add fresh views on each call. initCourse must
                        // run before initCourseTableBody, which reads courseInfoMap. The blocks
                        // are added after the cells, so they draw on top.
                        if (courseInfoList != null) {
                        courseInfoList.clear();
                        courseInfoList.addAll(data.getData().getSchedule());
                        testCourseRl.removeAllViews();
                        releativeTime.removeAllViews();
                        initCourse();
                        initTable();
                        addLeftTime();
                        initCourseTableBody();
                    }
                        }
                    // Errors are ignored, so the grid of the previous load stays on screen.
                    @Override
                    public void onError(String errMsg) {
                        }
                });
    }

    /**
     * 获取教师课程排期
     */
    public void getTeacherAllCourse(){
        dateText.setText(simpleDateFormat.format(new Date(week))+"-"+simpleDateFormat1.format(new Date(weekDate)));
        // Same flow as getAllCourse, with the selected mechanism id added to the request.
        courseScheduleModule.getTeacherAllCourse(this, Integer.parseInt(user.getId()),
                simpleDateFormat3.format(new Date(week)), simpleDateFormat3.format(new Date(weekDate)),user.getSelectMechanismId(), new OnDataCallback<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<CurriculumScheduleBean> data) {
                        if (courseInfoList != null) {
                            courseInfoList.clear();
                            courseInfoList.addAll(data.getData().getSchedule());
                            testCourseRl.removeAllViews();
                            releativeTime.removeAllViews();
                            initCourse();
                            initTable();
                            addLeftTime();
                            initCourseTableBody();
                        }
                    }
                    // Errors leave the current grid unchanged.
                    @Override
                    public void onError(String errMsg) {
                    }
                });
    }

    /**
     * 获取机构或者校区排期
     */
    public void getManagerrAllCourse(){
        dateText.setText(simpleDateFormat.format(new Date(week))+"-"+simpleDateFormat1.format(new Date(weekDate)));
        // Queries by the selected mechanism id alone, without the user id. The success path
        // rebuilds the grid exactly as getAllCourse does.
        courseScheduleModule.getManagerAllCourse(this, user.getSelectMechanismId(),
                simpleDateFormat3.format(new Date(week)), simpleDateFormat3.format(new Date(weekDate)), new OnDataCallback<HttpResult<CurriculumScheduleBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<CurriculumScheduleBean> data) {
                        if (courseInfoList != null) {
                        courseInfoList.clear();
                        courseInfoList.addAll(data.getData().getSchedule());
                        testCourseRl.removeAllViews();
                        releativeTime.removeAllViews();
                        initCourse();
                        initTable();
                        addLeftTime();
                        initCourseTableBody();
                    }
                        }
                    @Override
                    public void onError(String errMsg) {
                        }
                });
    }



    /**
     * Groups courseInfoList by weekday into courseInfoMap. Each lesson's date is parsed and its
     * weekday name compared with weekList, so the lesson lands under its weekday's key; a lesson
     * whose date fails to parse is skipped on every day.
     */
    private void initCourse() {
        courseInfoMap = new HashMap<>();
        // The counter is declared outside the day loop, so courseType 1 lessons get ids 20, 21, 22
        // and so on across the whole week, in Monday-to-Sunday order. If such a lesson is not a
        // personal plan, its view id later becomes 1020, 1021 and so on.
        int random = 20;
        for (int i = 1; i <= 7; i++) { //每天数据
            LinkedList<CourseItemBeans> linkedList = new LinkedList<>();
            for (CourseItemBeans course : courseInfoList) { //遍历所有课程数据筛选出每天的课程
                try {
                    String week = getWeek(simpleDateFormat3.parse(course.getLessonDate()));
                    if(weekList[i-1].equals(week)){
                            if (course.getCourseType() == 1){
                                course.setId(random);
                                random++;
                            }
                        // A LinkedList keeps each day's lessons in response order.
                        linkedList.add(course);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            courseInfoMap.put(String.valueOf(i), linkedList);
        }
    }

    /**
     * Creates one block view per lesson on the grid. The height is the lesson length in hours
     * times one 70dp row. The top margin is the start time's distance from 8:00 in the same units.
     * A horizontal rule ties the block to its weekday column.
     */
    private void initCourseTableBody() {
        // Colors start again from the first entry on every reload.
        backgroundColor = 0;
        colorList.clear();
        RelativeLayout.LayoutParams layoutParams = null;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//保留一位小数
        DateFormat df = new SimpleDateFormat("HH:mm");
        //遍历courseInfoMap
        for (Map.Entry<String, List<CurriculumScheduleBean.CourseItemBeans>> entry : courseInfoMap.entrySet()) {
            // Each day gets its own copy. dateMap stores this copy, so the click lookup sees the
            // day's lessons as they were at layout time.
            List<CurriculumScheduleBean.CourseItemBeans> list = new ArrayList<>(entry.getValue());
                List<Integer> releativeList = new ArrayList<>();
                breakAngle = 0;
                for (int i = 0; i < list.size(); i++) {
                    //获得view
                    View view = LayoutInflater.from(this).inflate(R.layout.course_schedule_bac, null);
                    // The block comes from a layout inflated without a parent. It gets its own
                    // layout params below and is added to testCourseRl at the end of the loop.
                    final TextView textView = (TextView) view.findViewById(R.id.text_text);
                    final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relea_bac);
                    ImageView imageView = (ImageView) view.findViewById(R.id.back_imag);
                    //设置id
                    if (list.get(i).getPersonalPlanFlag() == 0){
                        // A regular lesson uses id + 1000 as both view id and tag; a personal plan
                        // uses planId + 100. Because the tag equals the id, clickScyle can find
                        // blocks with findViewWithTag. Example: lesson id 20 gets view id 1020.
                        layout.setId(list.get(i).getId()+1000);
                        layout.setTag(list.get(i).getId()+1000);
                        colorList.put(list.get(i).getId()+1000,background[backgroundColor]);
                        releativeList.add(list.get(i).getId()+1000);
                    }else {
                        layout.setId(list.get(i).getPlanId()+100);
                        layout.setTag(list.get(i).getPlanId()+100);
                        releativeList.add(list.get(i).getPlanId()+100);
                        colorList.put(list.get(i).getPlanId()+100,background[backgroundColor]);

                    }

                    //课程块的view id
                    int ID = layout.getId();
                    //设置对应id的集合
                    textviewCourseInfoMap.put(ID, list.get(i));
                    // Every block of a day points to the same list of that day's lessons, which is
                    // what the overlap search runs over.
                    dateMap.put(ID, list);
                    //设置显示文本
                    if(list.get(i).getPersonalPlanFlag() == 0){
                        // A regular lesson shows its class name and teacher on two lines; with no
                        // teacher, the second line is empty.
                        if (TextUtils.isEmpty(list.get(i).getTeacherName())){
                            textView.setText(list.get(i).getClassName() + "\n");
                        }else {
                            textView.setText(list.get(i).getClassName() + "\n" +  list.get(i).getTeacherName());
                        }
                    }else {
                        // A personal plan shows only its plan name, or nothing if the name is
                        // empty.
                        if (TextUtils.isEmpty(list.get(i).getPlanName())){
                            textView.setText("");
                        }else {
                            textView.setText(list.get(i).getPlanName());
                        }
                    }
                    // Both times are parsed with the HH:mm pattern only, so their difference is
                    // the lesson length within one day.
                    try {
                        start = df.parse(list.get(i).getLessonStartTime());
                        end = df.parse(list.get(i).getLessonEndTime());
                        diff = end.getTime()-start.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Converts milliseconds to hours rounded to one decimal. Example: 9:00 to
                    // 10:30 gives 5,400,000 ms, which is 1.5 hours.
                    float minutes = Float.parseFloat(decimalFormat.format((float) diff / (1000 * 60) / 60f));
                    // The width is one 80dp column. The height 70dp + (hours - 1) * 70dp equals
                    // hours * 70dp: for 1.5 hours, 70 + 0.5 * 70 = 105dp, a row and a half.
                    layoutParams = new RelativeLayout.LayoutParams(
                            DensityUtils.dp2px(this, 80), (int) (DensityUtils.dp2px(this, 70) + (minutes - 1)*DensityUtils.dp2px(this, 70)));
                    // Offset of the start from 8:00, the time of the first row.
                    try {
                        topDiff = start.getTime()- df.parse("8:00").getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Hours after 8:00 times one row height, plus 2 pixels. Example: a 9:30 start
                    // gives 1.5 hours, so the margin is 2 + 1.5 * 70dp in pixels. A start before
                    // 8:00 gives a negative margin.
                    float topMargins = Float.parseFloat(decimalFormat.format((float) topDiff / (1000 * 60) / 60f));
                    layoutParams.topMargin = (int) (2 + topMargins * DensityUtils.dp2px(this, 70));

                    //获得当前日期的星期
                    String week = null;
                    // If the date fails to parse, week stays null. Then no column rule is added
                    // and releativeIdList is not updated for this block.
                    try {
                        week = getWeek(simpleDateFormat3.parse(list.get(i).getLessonDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Finds the lesson's weekday number j. The block is placed right of view id j
                    // - 1; for j from 2 to 7 that is the first-row cell of the previous column, so
                    // the block lands in column j.
                    for (int j = 1; j <= 7; j++) { //每天数据
                        if(weekList[j-1].equals(week)){
                            layoutParams.addRule(RelativeLayout.RIGHT_OF,
                                    j - 1 );
                            // Stores the day's id list under weekday j. The same list object also
                            // collects the rest of this day's blocks.
                            releativeIdList .put(j,releativeList);
                        }
                    }
                    // The default background is the next color in the cycle. A block with a
                    // same-start conflict may swap it for a drawable just below.
                    layout.setBackgroundColor(Color.parseColor(background[backgroundColor]));
                    // Marks the later block of a pair of regular lessons with the same start time.
                    // Example: blocks 0 and 1 both start at 9:00. At i = 0, the match at j = 1
                    // sets breakAngle to 1. At i = 1, the match at j = 0 finds i equal to
                    // breakAngle, so block 1 takes the drawable at its color index.
                    for (int j = 0; j < list.size(); j++) {
                        if(list.get(i).getLessonStartTime().equals(list.get(j).getLessonStartTime())
                                &&  list.get(i).getId() != list.get(j).getId() && list.get(i).getPersonalPlanFlag() ==0 ){
                            if (i<j){
                                breakAngle = j;
                            }
                            if (i == breakAngle){
                                layout.setBackgroundResource(drawablesList[backgroundColor]);
                            }
                        }
                    }
                    // Wraps the index so it cycles from 0 to 11, matching the 12 entries of
                    // background and drawablesList.
                    if (backgroundColor == 11){
                        backgroundColor = -1;
                    }
                    backgroundColor++;
                    textView.setTextSize(12);
                    layout.setLayoutParams(layoutParams);
                    textView.setTextColor(Color.WHITE);
                    imageView.getBackground().setAlpha(200);
                    //课程块点击事件
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // The shared lists are cleared first, because the dialog receives
                            // these same list objects.
                            conflictList.clear();
                            mList.clear();
                            // The tapped block's view id finds its lesson.
                            CurriculumScheduleBean.CourseItemBeans tempList = textviewCourseInfoMap.get(arg0.getId());
                            if(tempList.getPersonalPlanFlag() == 0){
                                // Checks every lesson on the same day. The tapped lesson is in
                                // that list and overlaps itself, so it is among the results
                                // whenever its times parse.
                                List<CurriculumScheduleBean.CourseItemBeans> courseItemBeans = dateMap.get(arg0.getId());
                                for (int j = 0; j < courseItemBeans.size() ; j++) {
                                    String startTimes = tempList.getLessonDate()+" "+tempList.getLessonStartTime();
                                    String endTimes = tempList.getLessonDate()+" "+tempList.getLessonEndTime();
                                    try {
                                        date1 = simpleDateFormat4.parse(courseItemBeans.get(j).getLessonDate()+" "+courseItemBeans.get(j).getLessonStartTime());
                                        date2 = simpleDateFormat4.parse(courseItemBeans.get(j).getLessonDate()+" "+courseItemBeans.get(j).getLessonEndTime());
                                        date3 = simpleDateFormat4.parse(startTimes);
                                        date4 = simpleDateFormat4.parse(endTimes);
                                        // Two lessons overlap when the tapped start or end falls
                                        // inside the other lesson, or when the tapped lesson
                                        // covers it. The bounds are inclusive, so 9:00-10:00 and
                                        // 10:00-11:00 count as overlapping.
                                        if ((date1.getTime()<=date3.getTime() && date3.getTime()<=date2.getTime())
                                                ||(date1.getTime()<=date4.getTime() && date4.getTime()<=date2.getTime())||
                                                (date3.getTime()<=date1.getTime() && date4.getTime() >= date2.getTime())){
                                            conflictList.add(courseItemBeans.get(j)) ;
                                            // Only regular lessons are stored under id + 1000. A
                                            // personal plan in the results therefore normally adds
                                            // no color, and mList can end up shorter than
                                            // conflictList.
                                            for (Integer key:colorList.keySet())
                                            {
                                                if (courseItemBeans.get(j).getId()+1000 == key){
                                                    mList.add(colorList.get(key));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                    // The dialog is built and shown once, after the whole day has
                                    // been checked.
                                    CourseScheduleDialog dialog = new CourseScheduleDialog(CourseScheduleActivity.this,conflictList,screenWidth,mList);
                                        dialog.show();
                            }else if(tempList.getPersonalPlanFlag() == 1) {
                                // A personal plan opens AddCourseScheduleActivity with the plan
                                // itself instead of showing a dialog.
                                Intent intent = new Intent(CourseScheduleActivity.this,AddCourseScheduleActivity.class);
                                intent.putExtra("PLAN_SELF", tempList);
                                startActivity(intent);
                            }
                        }

                    });
                    //添加到表格中
                    testCourseRl.addView(layout);
                    courseTextViewList.add(textView);
                }
        }
    }

    /**
     * 初始化表格
     */
    private void initTable() {
        // Both scroll views report to onScrollChanged, which keeps the header and the body in
        // step.
        dateScroll.setOnScrollViewListener(this);
        scrollBody.setOnScrollViewListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width in pixels is kept in screenWidth for the dialog; the cells use a fixed
        // 80dp width instead.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int aveWidth = DensityUtils.dp2px(this, 80);
        screenWidth = width;
        this.aveWidth = aveWidth;
        // Builds 14 rows by 7 columns of cells with ids (i - 1) * 7 + j, from 1 to 98. Each tag
        // equals its id, so clickScyle can find a column's cells. Example: row 2, column 3 gets id
        // 10.
        for (int i = 1; i <= 14; i++) {
            for (int j = 1; j <= 7; j++) {
                //单个单元
                BorderTextView tx = new BorderTextView(this);
                tx.setId((i - 1) * 7 + j);
                tx.setTag((i - 1) * 7 + j);
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(aveWidth, DensityUtils.dp2px(this, 70));
                tx.setGravity(Gravity.CENTER);
                tx.setTextAppearance(this, R.style.courseTableText);

                //处理布局
                if (j == 1) {
                    // The first cell anchors its row. Row 1 sits below the date header and right
                    // of the time column. Each later row sits below id (i - 1) * 7, the last cell
                    // of the previous row, which shares that row's top. Example: row 2 goes below
                    // cell 7.
                    rp.width = aveWidth;
                    //如果是第一行
                    if (i == 1) {
                        rp.addRule(RelativeLayout.BELOW, dateScroll.getId());
                        rp.addRule(RelativeLayout.RIGHT_OF, scrollTime.getId());
                    } else {
                        rp.addRule(RelativeLayout.BELOW, (i - 1) * 7);
                    }
                } else {
                    // Every other cell sits right of its left neighbour and shares its top; for
                    // row 2, column 3, the anchor is cell 9.
                    rp.addRule(RelativeLayout.RIGHT_OF, (i - 1) * 7 + j - 1);
                    rp.addRule(RelativeLayout.ALIGN_TOP, (i - 1) * 7 + j - 1);
                    //文本赋值
                    tx.setText("");
                }

                tx.setLayoutParams(rp);
                testCourseRl.addView(tx);
            }
        }
    }

    //添加左侧边栏
    public void addLeftTime() {
        // Adds 14 time labels with ids 101 to 114, each below the previous one and the first below
        // the corner cell. Each label is 70dp high, matching the grid rows.
        for (int i = 1; i <= 14; i++) {
            BorderTextView tx = new BorderTextView(this);
            tx.setText(timeLiset[i - 1]);
            tx.setId(i + 100);
            tx.setTextSize(22);
            tx.setBackgroundColor(Color.parseColor("#f8f8f8"));
            RelativeLayout.LayoutParams rp1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this, 40), DensityUtils.dp2px(this, 70));
            tx.setGravity(Gravity.CENTER);
            tx.setTextAppearance(this, R.style.courseTableText);

            if (i == 1) {
                rp1.addRule(RelativeLayout.BELOW, testEmpty.getId());
            } else {
                rp1.addRule(RelativeLayout.BELOW, (i + 100 - 1));
            }
            tx.setLayoutParams(rp1);
            releativeTime.addView(tx);
        }
    }

    /**
     * 系统事件处理方法
     *
     * @param view
     */
    @OnClick({R.id.schedule_back, R.id.upWeek, R.id.downWeek, R.id.course_schedule_title ,R.id.createPeiLian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.schedule_back:
                finish();
                break;
            case R.id.createPeiLian:
                // The create button needs the permission string to be exactly "0"; otherwise a
                // toast says the permission is missing.
                if (!TextUtils.isEmpty(UserUtils.getUser(this).isHavePeiLianPermission())&& "0".equals(UserUtils.getUser(this).isHavePeiLianPermission())
                        ){
                    NewAddSparringActivity.startA(this);
                }else {
                    ToastUtils.showToast(this,"您还没有新建陪练权限");
                }
                break;
            // Toggles the week picker and its hint text. Both branches then return to the current
            // week and reload, so hiding the picker also goes back to this week.
            case R.id.course_schedule_title: //选择事件
                if (changeWeek.getVisibility() == View.VISIBLE){
                    changeWeek.setVisibility(View.GONE);
                    textCourseWarn.setText("修改当前周");
                    textCourseWarn.setTextColor(Color.parseColor("#a3a3a3"));
              } else {
                    changeWeek.setVisibility(View.VISIBLE);
                    textCourseWarn.setText("返回当前周");
                    textCourseWarn.setTextColor(Color.parseColor("#3f94ff"));
                  }
                getCurrentDate();
                seleteTypeData();
                break;
            // Previous week: Sunday becomes the day before the shown Monday, and Monday the day
            // six days before that. The product 24 * 3600 * 1000 * 6 is 518,400,000, which fits in
            // int before it is combined with the long.
            case R.id.upWeek:
                //上一周
                weekDate = week - 1 * 24 * 3600 * 1000;
                week = weekDate - (24 * 3600 * 1000 * 6);
                dateText.setText(simpleDateFormat.format(new Date(week))+"-"+simpleDateFormat1.format(new Date(weekDate)));
                // In the yyyy年MM月dd日 text, the two-digit month sits at positions 5 and 6, after
                // four year digits and one character; the corner cell shows that month.
                testEmpty.setText(String.valueOf(simpleDateFormat.format(new Date(week))).substring(5,7)+"月");
                setDateText(week);
                seleteTypeData();
                break;
            // Next week: Monday becomes the day after the shown Sunday, and Sunday six days later.
            // Steps are fixed 86,400,000 ms days, so the time of day stays the one from
            // getCurrentDate.
            case R.id.downWeek:
                //下一周
                week = weekDate + 1 * 24 * 3600 * 1000;
                weekDate = week + (24 * 3600 * 1000 * 6);
                dateText.setText(simpleDateFormat.format(new Date(week))+"-"+simpleDateFormat1.format(new Date(weekDate)));
                testEmpty.setText(String.valueOf(simpleDateFormat.format(new Date(week))).substring(5,7)+"月");
                setDateText(week);
                seleteTypeData();
                break;
        }
    }

    /**
     * 判断身份进行请求
     */
    private void seleteTypeData() {
        // Picks the request by identity. Any other identity sends no request, and the grid stays
        // as it was built.
        if ("student".equals(user.getIdentity())) {
           getAllCourse();
        } else if ("teacher".equals(user.getIdentity())) {
            getTeacherAllCourse();
        }else if ("manager".equals(user.getIdentity())) {
            getManagerrAllCourse();
        }
    }

    /**
     * 获取本周周一和周日的日期
     */

    private void getCurrentDate() {
        // Finds this week's Monday, keeping the current time of day. With Monday as the first day
        // of the week, the range it resolves runs Monday to Sunday.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);// 设置周一
        week = cal.getTimeInMillis();
        // startDate keeps the year for the header and the corner month; endDate shows only month
        // and day.
        startDate = simpleDateFormat.format(cal.getTime());

        cal.add(Calendar.DATE, 6);// 设置周日
        weekDate = cal.getTimeInMillis();

        endDate = simpleDateFormat1.format(cal.getTime());
        dateText.setText(startDate+"-"+endDate);
        // Writes the seven header dates and marks today.
        setDateText(week);
        testEmpty.setText(startDate.substring(5,7)+"月");
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes to the foreground: on the first start after
        // onCreate, and on return from the screens started here.
        super.onResume();
        seleteTypeData();
    }

    /**
     * 设置一周七天的日期并标记今天
     *
     * @param start
     */
    private void setDateText(long start) {
        // Fills the arrays with the bound views, which were still null when the field initializers
        // ran.
        textCourseDate[0] = TextCourseDate1;
        textCourseDate[1] = TextCourseDate2;
        textCourseDate[2] = TextCourseDate3;
        textCourseDate[3] = TextCourseDate4;
        textCourseDate[4] = TextCourseDate5;
        textCourseDate[5] = TextCourseDate6;
        textCourseDate[6] = TextCourseDate7;

        dateImag[0] = dateImag1;
        dateImag[1] = dateImag2;
        dateImag[2] = dateImag3;
        dateImag[3] = dateImag4;
        dateImag[4] = dateImag5;
        dateImag[5] = dateImag6;
        dateImag[6] = dateImag7;

        releativeList[0] = ViewCourseSubWrap1;
        releativeList[1] = ViewCourseSubWrap2;
        releativeList[2] = ViewCourseSubWrap3;
        releativeList[3] = ViewCourseSubWrap4;
        releativeList[4] = ViewCourseSubWrap5;
        releativeList[5] = ViewCourseSubWrap6;
        releativeList[6] = ViewCourseSubWrap7;

        // The header for day k gets start + k days as MM-dd. Example: Tuesday is start +
        // 86,400,000 ms.
        textCourseDate[0].setText(simpleDateFormat2.format(new Date(start)));
        textCourseDate[1].setText(simpleDateFormat2.format(new Date(start + 24 * 3600 * 1000)));
        textCourseDate[2].setText(simpleDateFormat2.format(new Date(start + 2 * 24 * 3600 * 1000)));
        textCourseDate[3].setText(simpleDateFormat2.format(new Date(start + 3 * 24 * 3600 * 1000)));
        textCourseDate[4].setText(simpleDateFormat2.format(new Date(start + 4 * 24 * 3600 * 1000)));
        textCourseDate[5].setText(simpleDateFormat2.format(new Date(start + 5 * 24 * 3600 * 1000)));
        textCourseDate[6].setText(simpleDateFormat2.format(new Date(start + 6 * 24 * 3600 * 1000)));
        // Highlights the column whose text equals today's month-day and greys the others; in a
        // week that does not contain today, nothing is highlighted.
        for (int i = 1; i <= 7; i++) {
            if (todayTime.equals(textCourseDate[i-1].getText().toString())) {
                dateImag[i-1].setVisibility(View.VISIBLE);
                textCourseDate[i-1].setTextColor(Color.parseColor("#3080FE"));
            } else {
                dateImag[i-1].setVisibility(View.GONE);
                textCourseDate[i-1].setTextColor(Color.parseColor("#a3a3a3"));
            }
        }
        // Re-attaches the header click listeners after each date change.
        onclickDate();
    }

    /**
     * 点击日期图标的变化
     *
     */

    public void onclickDate(){
        // Tags the headers 1 to 7. A click highlights only the tapped day, with the same colors
        // that setDateText uses for today, and leaves the grid unchanged.
        for (int i = 1 ; i <= releativeList.length; i++){
            releativeList[i-1].setTag(i);
            releativeList[i-1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    for (int a = 1 ; a <= 7; a++){
                        if (tag == a) {
                            dateImag[a-1].setVisibility(View.VISIBLE);
                            textCourseDate[a-1].setTextColor(Color.parseColor("#3080FE"));
                        } else {
                            dateImag[a-1].setVisibility(View.GONE);
                            textCourseDate[a-1].setTextColor(Color.parseColor("#a3a3a3"));
                        }
                    }
                }
            });
        }
    }

    /**
     * 放大指定日期的一列及其课程块
     *
     */

    public void clickScyle(int day){
        // A single params object, holding only a size of aveWidth + 100 pixels by one row, is
        // given to every block of the day.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                aveWidth+100, DensityUtils.dp2px(this, 70));
        // Row i's cell for this day has tag i * 7 + day, matching the ids (i - 1) * 7 + j set in
        // initTable, so day must be 1 to 7. Each cell is stretched 1.2 times horizontally.
        for (int i = 0 ; i < dayCourseNum ; i++){
            BorderTextView textView = (BorderTextView) testCourseRl.findViewWithTag((i)*7+day);
            textView.setScaleX(1.2f);
        }
        // Block tags equal their view ids, so the ids stored for the weekday locate that day's
        // blocks.
        for (Integer key:releativeIdList.keySet())
        {
            if (key == day){
                List<Integer> value = releativeIdList.get(key);
                for (int j = 0; j < value.size(); j++) {
                    RelativeLayout layout = (RelativeLayout) testCourseRl.findViewWithTag(value.get(j));
                    layout.setLayoutParams(layoutParams);
                }

            }
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Copies one view's scroll onto the other, so the date headers and grid columns stay
        // aligned. A scrollTo to an unchanged position fires no further callback, so the two views
        // do not loop.
        if (scrollView == scrollBody) {
            dateScroll.scrollTo(x, y);
        } else if (scrollView == dateScroll) {
            scrollBody.scrollTo(x, y);
        }
    }
}
