/*
 * Shows a pinyin-sorted, checkable list of students or teachers and hands the checked entries back
 * through an EventBus post. onCreate reads the "type" extra to pick a mode, builds the
 * RecyclerView and adapter, then requests data. Each response callback converts records into
 * StudentBeans, checks those whose id was passed in, assigns a first-letter group and gives the
 * sorted list to the adapter. The SideBar jumps to a letter's first row, and tvNum tracks the
 * checked count. Confirm collects the checked beans, posts them and finishes.
 */
package com.sybetra.music.training.homepage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.MechanismTeacherInfo;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.homepage.adapter.ManagerTemporaryStudentPickerAdapter;
import com.sybetra.music.training.homepage.addressBookUtils.PinyinComparator;
import com.sybetra.music.training.homepage.addressBookUtils.PinyinUtils;
import com.sybetra.music.training.homepage.addressBookUtils.SideBar;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择学生/老师列表
 */
public class ManagerTemporaryStudentActivity extends BActivity {
    /**
     * The "type" extra must equal one of these three strings; any other value builds no adapter
     * and makes confirm do nothing.
     */
    private static final String TYPE1 = "STUDENT";  //修改学生
    public static final String TYPE2 = "modify_course_teacher";   //修改老师
    public static final String TYPE3 = "STUDENT_TEMPORARY";   //临时课新增学生



    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.select_title)
    TextView select_title;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    ManagerTemporaryStudentPickerAdapter studentPickAdapter;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    LinearLayoutManager manager;

    /**
     * Fetched students; the beans here are the same objects the adapter shows, so confirmAdd sees
     * their checked flags.
     */
    private List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();

    private ManagerTemporaryModule module;
    private String mType;
    /**
     * Ids passed in for teacher mode; teachers with a matching id start checked.
     */
    private ArrayList<Integer> mTeacherIdList = new ArrayList<>();  //已选老师的id
    /**
     * Ids passed in for temporary-student mode; students with a matching id start checked.
     */
    private ArrayList<Integer> studentIds = new ArrayList<>();
    /**
     * Handed to the adapter constructor in initRecyclerView, so each onCreate branch sets it
     * before that call.
     */
    private boolean isSelectStudent = false;
    String courseId;

    /**
     * 是否限制数量
     */
    private String isNumLimit;

    private List<ManagerTemporaryStudentBean.StudentBean> allTeacherVOList = new ArrayList<>();
    private PinyinComparator pinyinComparator;

    /**
     * Launches this screen with the caller's bundle, which must carry "type" and, depending on the
     * mode, "courseId", "teacherIdList", "studentId" or "numLimit".
     */
    public static void startB(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ManagerTemporaryStudentActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_temporary_student);
        ButterKnife.bind(this);
        module = new ManagerTemporaryModule();
        Bundle bundle = getIntent().getExtras();
        mType = bundle.getString("type");
        // Any non-empty value turns on the four-student cap in confirmAdd; only emptiness is
        // tested, not the value itself.
        isNumLimit= bundle.getString("numLimit");
        pinyinComparator = new PinyinComparator();
        switch (mType) {
            case TYPE1:    //修改学生
                isSelectStudent = true;
                // Each branch builds the adapter before issuing its request, because the response
                // callbacks write into studentPickAdapter.
                initRecyclerView();
                /*课程ID*/
                courseId = bundle.getString("courseId");
                select_title.setText("选择学生");
                requestModifyTeacher();
                break;
            case TYPE2:    //修改教师
                isSelectStudent = false;
                initRecyclerView();
                select_title.setText("选择老师");
                courseId = bundle.getString("courseId");

                mTeacherIdList = bundle.getIntegerArrayList("teacherIdList");
                // Shows the preselected count before any data arrives; for example, ids [5, 9]
                // display (2).
                tvNum.setText("(" + mTeacherIdList.size() + ")");
                requestAddTeacher();
                break;
            case TYPE3:    //添临时课
                isSelectStudent = true;
                initRecyclerView();
                /*课程ID*/
                courseId = bundle.getString("courseId");
                studentIds = bundle.getIntegerArrayList("studentId");
                // A missing "studentId" extra yields null; swapping in an empty list lets size()
                // and the matching loop run with nothing preselected.
                if (studentIds == null) {
                    studentIds = new ArrayList<>();
                }
                tvNum.setText("(" + studentIds.size() + ")");
                requestALLStudent();
                break;
            default:
                break;
        }

    }

    private void requestModifyTeacher() {
    }

    /**
     * 机构已有老师列表
     */
    private void requestAddTeacher() {
        // Requests the teachers of the user's selected mechanism, passing that id and the value 0
        // as strings.
        CourseClassModule.getWebMechanismTeacherInfo(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId())
                , String.valueOf(0),
                new OnDataCallback<List<MechanismTeacherInfo.AllTeacherVOListBean>>() {
                    @Override
                    public void onSuccessResult(List<MechanismTeacherInfo.AllTeacherVOListBean> result) {
                        // An empty reply leaves the list as it was.
                        if (result.size() != 0) {
                            filledTeacherData(result);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        Toast.makeText(ManagerTemporaryStudentActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(manager);
        studentPickAdapter = new ManagerTemporaryStudentPickerAdapter(R.layout.item_student_pick, isSelectStudent);
        studentPickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recounts every checked row in the adapter's data on each child click instead of
                // keeping a running total, so the label is right whichever row changed; for
                // example, three checked rows show (3).
                List<ManagerTemporaryStudentBean.StudentBean> studentList = studentPickAdapter.getData();
                int num = 0;
                for (ManagerTemporaryStudentBean.StudentBean bean : studentList) {
                    if (bean.isChecked()) {
                        num++;
                    }
                }
                tvNum.setText("(" + num + ")");

            }
        });
        rvCourse.setAdapter(studentPickAdapter);
        // Touching a letter finds the first row of that letter group and scrolls it to the top
        // with zero offset. A result of -1 means no row has that letter, so the list does not
        // move.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = studentPickAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);

                }
            }
        });
    }

    /**
     * 学生列表
     */
    private void requestALLStudent() {
        // The mechanism id becomes a string by concatenation; courseId comes from the extras.
        module.getTemporaryStudent(this, UserUtils.getUser(this).getSelectMechanismId()+"", courseId,
                new OnDataCallback<ManagerTemporaryStudentBean>() {
                    @Override
                    public void onSuccessResult(ManagerTemporaryStudentBean result) {
                        // Appends to the field list, then renders from it, so the field keeps the
                        // bean objects shown on screen.
                        studentList.addAll(result.getStudentDTOList());
                        filledStudentData(studentList);
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });
    }

    @OnClick({R.id.bt_confirm, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                confirmAdd();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 确定选择
     */
    private void confirmAdd() {
        // Collects the checked beans for either mode; this whole list, possibly empty, is the
        // event posted to EventBus.
        List<ManagerTemporaryStudentBean.StudentBean> selectTeacherIds = new ArrayList<>();

        switch (mType) {
            case TYPE1:   //选择学生

                break;
            case TYPE2:
                selectTeacherIds.clear();
                // Reads checked flags from allTeacherVOList, which holds the same bean objects the
                // adapter displays.
                for (int i = 0; i < allTeacherVOList.size(); i++) {

                    ManagerTemporaryStudentBean.StudentBean bean2 = allTeacherVOList.get(i);
                    if (bean2.isChecked()) {
                        selectTeacherIds.add(bean2);
                    }
                }
                EventBus.getDefault().post(selectTeacherIds);
                finish();
                break;
            case TYPE3://选择学生
                selectTeacherIds.clear();
                for (int i = 0; i < studentList.size(); i++) {
                    ManagerTemporaryStudentBean.StudentBean bean2 = studentList.get(i);
                    if (bean2.isChecked()) {
                        selectTeacherIds.add(bean2);
                    }
                }

                // With a limit set, five or more checked students show a toast and keep the screen
                // open so the user can uncheck some; four or fewer are posted and the screen
                // finishes. Without a limit, any count, including zero, is posted.
                if(!TextUtils.isEmpty(isNumLimit)){  //限制了数量
                    if(selectTeacherIds.size()>4){//限制四
                        ToastUtils.showToast(ManagerTemporaryStudentActivity.this,"最多选择四个学生");
                    }else {
                        EventBus.getDefault().post(selectTeacherIds);
                        finish();
                    }
                }else {
                    EventBus.getDefault().post(selectTeacherIds);
                    finish();
                }

                break;
            default:
                break;
        }


    }

    /**
     * 机构老师添加到列表
     */
    private void filledTeacherData(List<MechanismTeacherInfo.AllTeacherVOListBean> data) {
        // Cleared first so a repeated response replaces the list instead of adding to it.
        allTeacherVOList.clear();
        for (int i = 0; i < data.size(); i++) {
            MechanismTeacherInfo.AllTeacherVOListBean allTeacherVOBean = data.get(i);
            ManagerTemporaryStudentBean.StudentBean bean = new ManagerTemporaryStudentBean.StudentBean();
            // Teacher id and name go into the student fields so one adapter and one comparator
            // handle both modes.
            bean.setStudentId(allTeacherVOBean.getTeacherId());
            bean.setStudentName(allTeacherVOBean.getTeacherName());
            if (mTeacherIdList != null && mTeacherIdList.size() != 0) {
                for (int j = 0; j < mTeacherIdList.size(); j++) {
                    // Compares unboxed ints; for example, with mTeacherIdList [5, 9], the teacher
                    // with id 9 starts checked and id 7 does not.
                    if (mTeacherIdList.get(j).intValue() == allTeacherVOBean.getTeacherId()) {
                        bean.setChecked(true);
                    }
                }
            }
            String pinyin = PinyinUtils.getPingYin(bean.getStudentName());
            // The group letter is the first character of the name's pinyin, upper-cased; for
            // example, pinyin "zhang" gives "Z", while pinyin starting with a digit or symbol
            // falls into "#".
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            if (Fpinyin.matches("[A-Z]")) {
                bean.setLetters(Fpinyin.toUpperCase()); // 大写//用来判断相邻item的大写字母是否一致（即是否需要加粗组）
            } else {
                bean.setLetters("#");
            }
            allTeacherVOList.add(bean);
        }
        // Sorting runs once after every bean has its letter, then the final order reaches the
        // adapter in a single setNewData call.
        Collections.sort(allTeacherVOList, pinyinComparator);
        studentPickAdapter.setNewData(allTeacherVOList);
        studentPickAdapter.notifyDataSetChanged();
    }

    /**
     * 全部学生列表
     *
     * @param data
     */
    private void filledStudentData(List<ManagerTemporaryStudentBean.StudentBean> data) {
        // A local list separate from the studentList field but holding the same bean objects, so
        // checked flags set below are visible through the field too.
        List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ManagerTemporaryStudentBean.StudentBean bean = data.get(i);
            // Same id matching as for teachers: each student whose id appears in studentIds is
            // marked checked before display.
            if (studentIds != null && studentIds.size() != 0) {
                for (int j = 0; j < studentIds.size(); j++) {
                    if (studentIds.get(j).intValue() == bean.getStudentId()) {
                        bean.setChecked(true);
                    }
                }
            }
            String pinyin = PinyinUtils.getPingYin(bean.getStudentName());
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            if (Fpinyin.matches("[A-Z]")) {
                bean.setLetters(Fpinyin.toUpperCase()); // 大写//用来判断相邻item的大写字母是否一致（即是否需要加粗组）
            } else {
                bean.setLetters("#");
            }
            studentList.add(bean);
        }
        Collections.sort(studentList, pinyinComparator);

        studentPickAdapter.setNewData(studentList);
        studentPickAdapter.notifyDataSetChanged();

    }

    /**
     * 学生列表按拼音排序
     */
    private void filledData(List<ManagerTemporaryStudentBean.StudentBean> data) {
        // Same letter assignment and sort as filledStudentData, but nothing is preselected from
        // ids.
        List<ManagerTemporaryStudentBean.StudentBean> studentList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ManagerTemporaryStudentBean.StudentBean bean = data.get(i);
            String pinyin = PinyinUtils.getPingYin(bean.getStudentName());
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            if (Fpinyin.matches("[A-Z]")) {
                bean.setLetters(Fpinyin.toUpperCase()); // 大写//用来判断相邻item的大写字母是否一致（即是否需要加粗组）
            } else {
                bean.setLetters("#");
            }
            studentList.add(bean);
        }
        Collections.sort(studentList, pinyinComparator);
        studentPickAdapter.setNewData(studentList);
        studentPickAdapter.notifyDataSetChanged();
    }
}
