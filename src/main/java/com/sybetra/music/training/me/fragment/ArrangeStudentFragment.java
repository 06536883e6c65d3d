/*
 * Shows a teacher's class schedule for one organization day by day, from today through next week's
 * Sunday, lets the teacher attach students to a class, and posts the whole arrangement back. An
 * organization event over EventBus sets mid and starts the fetch. adapteList then splits the
 * response into courseListsMap, keyed by month and day, and the week picker hands the adapter the
 * list for the chosen day. Tapping a row's student area stores that row in selectEntity and opens
 * StudentSelectActivity; the chosen students come back as a list event and are written onto
 * selectEntity. Submit serializes the whole map and posts it.
 */
package com.sybetra.music.training.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.StudentSelectActivity;
import com.sybetra.music.training.me.adapter.ArrangeStudentAdapter;
import com.sybetra.music.training.me.bean.ArrangeClassBean;
import com.sybetra.music.training.me.bean.ClassInfoEntity;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.bean.StudentSelectInfoBean;
import com.sybetra.music.training.me.bean.UploadStudentArrangeBean;
import com.sybetra.music.training.me.module.TeachingArrangementModule;
import com.sybetra.music.training.me.widget.WeekDatePicker;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * 安排学生
 */
public class ArrangeStudentFragment extends Fragment {
    /**
     * Keys are month and day with no padding and no year, so March 7 gives "3/7". adapteList and
     * the picker listener each build the key the same way, so a change to the format must be made
     * in both places or lookups return null.
     */
    private HashMap<String, List<ClassInfoEntity>> courseListsMap = new HashMap<>();
    private ArrangeStudentAdapter arrangeStudentAdapter;
    private RecyclerView rvCustomCourse;
    private TextView tvTitleMonth;
    WeekDatePicker weekDatePicker;//周期选择器
    /**
     * Set once in initWeekView and read by getDays, so adapteList depends on initWeekView having
     * run first.
     */
    LocalDate nextSunday;
    private TextView submit;
    private List<ArrangeClassBean.ClassListBean> classList;
    /**
     * The row whose student area was last tapped. The student-list event writes into it and does
     * nothing while it is null.
     */
    ClassInfoEntity selectEntity;

    /**
     * Mechanism id from the last organization event, copied as text onto every entity that
     * adapteList builds.
     */
    int mid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered as soon as the view is created so the student-list and organization events
        // reach this fragment; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_arrange_student, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submit = (TextView) view.findViewById(R.id.submit);
        rvCustomCourse = (RecyclerView) view.findViewById(R.id.rv_custom_course);
        tvTitleMonth = (TextView) view.findViewById(R.id.tvTitleMonth);
        weekDatePicker = (WeekDatePicker) view.findViewById(R.id.date_picker);

        initRecycleView();
        initWeekView();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 日期初始化和取值范围
     */
    private void initWeekView() {

        Date nextMonday = DateUtils.getNextWeekMonday(new Date());

        // LocalDate.parse reads ISO yyyy-MM-dd text, so FORMAT_DATE has to produce that layout or
        // the parse throws. Adding six days to that Monday gives the Sunday of next week.
        String nextMondayStr = DateUtils.formatDate(DateUtils.FORMAT_DATE, nextMonday.getTime());

        //获取下周周日
        nextSunday = LocalDate.parse(nextMondayStr).plusDays(6);
        //设置周期日期选择器的日期范围
        weekDatePicker.setLimits(LocalDate.now(), nextSunday);
        // The picker's range runs from today to next Sunday. On a Wednesday that is twelve days,
        // the same span that adapteList fills.
        weekDatePicker.setOnDateSelectedListener(new WeekDatePicker.OnDateSelected() {
            @Override
            public void onDateSelected(LocalDate date) {
                // A day with no built list, either before any fetch or after a new fetch cleared
                // the map, yields null here, and the adapter is handed null.
                String key = date.getMonthValue() + "/" + date.getDayOfMonth();
                tvTitleMonth.setText(key);

                //选择日期后数据适配
                List<ClassInfoEntity> list = courseListsMap.get(key);
                arrangeStudentAdapter.setNewData(list);

            }
        });
    }

    /**
     * 将请求到的数据转化为适配器的数据格式
     */
    private void adapteList() {
        // Rebuilds one list per day, for offsets 0 to getDays() counted from today (next Sunday
        // included), holding the classes whose curriculum date equals that day.
        int days = getDays();
        //今天
        LocalDate today = LocalDate.now();

        for (int i = 0; i <= days; i++) {
            LocalDate localDate = today.plusDays(i);
            String key = localDate.getMonthValue() + "/" + localDate.getDayOfMonth();
            String date = localDate.format(DateTimeFormatter.ISO_DATE);
            // ISO day of week, 1 for Monday through 7 for Sunday, passed as text to getWeekName.
            int dayOfWeek = localDate.getDayOfWeek().getValue();
            List<ClassInfoEntity> list = new ArrayList<>();

            String week = DateUtils.getWeekName(dayOfWeek + "");

            for (ArrangeClassBean.ClassListBean bean : classList) {
                // This is a plain string match against the ISO yyyy-MM-dd text, so the server's
                // date must use the same zero-padded layout to match.
                if (bean.getCurriculum_date().equals(date)) {
                    ClassInfoEntity classInfoEntity = new ClassInfoEntity();
                    classInfoEntity.makeData(bean);
                    classInfoEntity.setCurriculumDate(date);
                    classInfoEntity.setWeek(week);
                    classInfoEntity.setStudentName(bean.getStudent_name());
                    classInfoEntity.setMechanismId(String.valueOf(mid));

                    //过滤过期的时间段
                    if (i == 0) {
                        //获取当前时间
                        String nowTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
                        //设置的课程开始时间
                        String startTime = bean.getCurriculum_start_time() + ":00";
                        // Only today's classes are filtered. A start of "14:30" becomes "14:30:00"
                        // so it lines up with the HH:mm:ss clock text, and the class is kept only
                        // when compareTime returns true for that pair.
                        if (DateUtils.compareTime(startTime, nowTime)) {
                            list.add(classInfoEntity);
                        }
                    } else {
                        list.add(classInfoEntity);
                    }
                }
            }
            // Every day in the range gets an entry, even an empty list, so lookups on those keys
            // return a list rather than null.
            courseListsMap.put(key, list);
        }

    }

    /**
     * 获取2个日期间隔的天数
     */
    private int getDays() {
        String today = LocalDate.now().format(DateTimeFormatter.ISO_DATE);
        String nextSundayStr = nextSunday.format(DateTimeFormatter.ISO_DATE);

        int days = 0;
        try {
            // On a ParseException, days stays 0, so adapteList then builds only today.
            days = DateUtils.daysBetween(today, nextSundayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomCourse.setLayoutManager(layoutManager);

        arrangeStudentAdapter = new ArrangeStudentAdapter(R.layout.item_arrange_studengt);
        rvCustomCourse.setAdapter(arrangeStudentAdapter);

        arrangeStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_students:
                        // Guards against a tap that lands while the adapter's list is empty.
                        if(!arrangeStudentAdapter.getData().isEmpty()) {

                            //点击选择惦记学生
                            selectEntity = arrangeStudentAdapter.getData().get(position);
                            Intent intent = new Intent(getContext(), StudentSelectActivity.class);
                            // The extra is marshalled into the intent, so the activity works on
                            // its own copy. Its result returns through the
                            // List<StudentSelectInfoBean> event below, not through this object.
                            intent.putExtra("selectEntity", selectEntity);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
    }

    /**
     * 获取课程安排
     */
    public void getArrangeClassList(String mechanismId) {
        // The teacher id comes from the logged-in user and is sent with the mechanism id.
        String tid = UserUtils.getUser(getContext()).getId();
        TeachingArrangementModule teachingArrangementModule = new TeachingArrangementModule();
        teachingArrangementModule.getPracticeInfo(getContext(), tid, mechanismId, new OnDataCallback<ArrangeClassBean>() {

            @Override
            public void onSuccessResult(ArrangeClassBean data) {

                // Kept as a field for adapteList. The previous organization's days are dropped
                // first; on a null or empty list the map and the shown day stay empty.
                classList = data.getClassList();
                courseListsMap.clear();
                arrangeStudentAdapter.setNewData(null);

                if (classList == null) {
                    return;
                }
                if(classList.isEmpty()) {
                    return;
                }
                adapteList();
                // The adapter receives a day's list only in the picker's date listener. This call
                // selects today in that picker after the map has been rebuilt.
                weekDatePicker.selectDay(LocalDate.now());
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 提交排课安排
     */
    private void submit() {
        // The whole map goes in, empty days included. removeEmpty runs before supplementsDate, and
        // the bean's state after both calls is what Gson serializes.
        UploadStudentArrangeBean uploadStudentArrangeBean = new UploadStudentArrangeBean(courseListsMap);

        uploadStudentArrangeBean.removeEmpty();

        //处理个星期都时间
        uploadStudentArrangeBean.supplementsDate(getContext());

        TeachingArrangementModule module = new TeachingArrangementModule();

        Gson gson = new Gson();

        String jsonStr = gson.toJson(uploadStudentArrangeBean);

        module.postMyClassList(getContext(), jsonStr, new OnDataCallback<Object>() {
            @Override
            public void onSuccessResult(Object data) {
                //弹出成功信息
                new MaterialDialog.Builder(getContext())
                        .content(R.string.teaching_schedule_reset)
                        .positiveText(R.string.agree)
                        .show();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }


    //获取学生列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<StudentSelectInfoBean> studentList) {
        //添加学生数量，添加学生名字。
        if (selectEntity != null) {
            StringBuilder name = new StringBuilder();

            // Count and names are overwritten, not appended. Picking A and B gives an amount of 2,
            // and the name is built as "A,B," with the trailing comma then removed. An empty list
            // gives 0 and an empty name.
            selectEntity.setStudentAmount(studentList.size());
            for (StudentSelectInfoBean selectInfoBean : studentList) {
                name.append(selectInfoBean.getStudent_name() + "" + ",");
            }

            //去掉逗号
            if (name.length() > 0) {
                name.deleteCharAt(name.lastIndexOf(","));
            }
            selectEntity.setStudentName(name.toString());
            // The whole list is redrawn because the position of selectEntity is not kept.
            arrangeStudentAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 获取选择的机构ID
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrganizationBean.MlistBean bean) {
        /**
         * 根据机构ID获取课程安排
         */
        mid = bean.getMechanism_id();
        // EventBus routes events by parameter type, so this handler and the student-list handler
        // can share a name without clashing. Each organization pick replaces mid and fetches
        // again.
        getArrangeClassList(String.valueOf(bean.getMechanism_id()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Fields such as courseListsMap and
        // selectEntity outlive the view.
        EventBus.getDefault().unregister(this);
    }
}
