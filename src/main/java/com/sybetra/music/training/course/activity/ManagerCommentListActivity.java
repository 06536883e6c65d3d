/*
 * Shows the comment records for one class session and refetches them each time the screen resumes.
 * The class id and the session time come from intent extras or, when both are empty, from a
 * serialized course bean. The user's identity picks the request. "teacher" loads the full teacher
 * and student lists. "manager" loads them and keeps only the index pairs in which either side has
 * a nonzero judgement flag, and it switches to an empty view when none remain. The two lists are
 * paired by index, and a tap opens a detail screen whose kind depends on the identity.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.course.adapter.ManagerCommentListAdapter;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.module.ManagerCommentListModule;
import com.sybetra.music.training.homepage.activity.ManagerCommentDetailActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerCommentListActivity extends BActivity {

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static ManagerCommentListActivity managerCommentListActivity;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.comment_title)
    RelativeLayout commentTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.noComment)
    RelativeLayout noComment;
    ManagerCommentListModule module;
    public static String CLASS_ID = "CLASS_ID";
    public static String SCHOOL_TIME = "SCHOOL_TIME";
    public static final String COURSE_BEAN = "COURSE_BEAN";
    private String classId;
    private String schoolTime;
    private User user;
    /**
     * teacherList and studentList are parallel: entry i of each belongs to the same pair, and both
     * are always cleared and filled together.
     */
    private List<ManagerCommentListBean.TeacherMessageBean> teacherList = new ArrayList<>();
    private List<ManagerCommentListBean.StudentMessageBean> studentList = new ArrayList<>();
    private ManagerCommentListAdapter adapter;
    private CourseListData.EveryDayCourseListBean.CourseListBean courseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_comment_list);
        managerCommentListActivity = this;
        ButterKnife.bind(this);
        module = new ManagerCommentListModule();
        Intent intent = getIntent();
        classId = intent.getStringExtra(CLASS_ID);
        schoolTime = intent.getStringExtra(SCHOOL_TIME);

        courseBean = (CourseListData.EveryDayCourseListBean.CourseListBean) getIntent().getSerializableExtra(COURSE_BEAN);

        //如果classId和time都为空，那么就从课表传递过来的对象中获取
        if (TextUtils.isEmpty(classId) && TextUtils.isEmpty(schoolTime)) {
            classId = courseBean.getClassId() + "";
            schoolTime = courseBean.getSchooltime();
        }

        user = UserUtils.getUser(this);
        inttView();
    }


    /**
     * For a teacher, a judgement flag of 0 opens the detail screen in its default mode, and any
     * other flag adds SHOW_TYPE "show". For a manager, the teacher entry and the student entry at
     * the same position are both passed, which relies on the two lists being paired.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            if ("teacher".equals(user.getIdentity())) {
                if (teacherList.get(position).getTeacherJudgementFlag() == 0) {
                    Intent intent = new Intent(ManagerCommentListActivity.this, ManagerCommentDetailActivity.class);
                    intent.putExtra(ManagerCommentDetailActivity.STUDENT_MESSAGE, (Serializable) teacherList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ManagerCommentListActivity.this, ManagerCommentDetailActivity.class);
                    intent.putExtra(ManagerCommentDetailActivity.STUDENT_MESSAGE, (Serializable) teacherList.get(position));
                    intent.putExtra(ManagerCommentDetailActivity.SHOW_TYPE, "show");
                    startActivity(intent);
                }

            } else if ("manager".equals(user.getIdentity())) {
                Intent intent = new Intent(ManagerCommentListActivity.this, MangerMechanismLookCommentActivity.class);
                intent.putExtra(MangerMechanismLookCommentActivity.TEACHER_BEAN, (Serializable) teacherList.get(position));
                intent.putExtra(MangerMechanismLookCommentActivity.STUDENT_BAAN, (Serializable) studentList.get(position));
                startActivity(intent);
            }
        }
    };

    private void inttView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old rows are cleared and the adapter is notified before the request, so entries from
        // an earlier visit are not shown while the new data loads.
        studentList.clear();
        teacherList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if ("teacher".equals(user.getIdentity())) {
            // The user id and the class id go through Integer.parseInt, so a non-numeric value
            // throws NumberFormatException here.
            module.teacherCheck(this, Integer.parseInt(user.getId()),
                    Integer.parseInt(classId), schoolTime,
                    new OnDataCallback<HttpResult<ManagerCommentListBean>>() {
                        @Override
                        public void onSuccessResult(HttpResult<ManagerCommentListBean> data) {
                            // The teacher result is used as returned: there is no code check and
                            // no change to the card and empty views, just new list contents and a
                            // new adapter.
                            studentList.clear();
                            teacherList.clear();
                            studentList.addAll(data.getData().getStudentList());
                            teacherList.addAll(data.getData().getTeacherList());
                            adapter = new ManagerCommentListAdapter(ManagerCommentListActivity.this, studentList, teacherList, onRecyclerViewItemClickListener);
                            recyclerView.setAdapter(adapter);
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });

        }
        if ("manager".equals(user.getIdentity())) {
            module.mechanismCheck(this, Integer.parseInt(user.getId()), Integer.parseInt(classId),
                    schoolTime, new OnDataCallback<HttpResult<ManagerCommentListBean>>() {
                        @Override
                        public void onSuccessResult(HttpResult<ManagerCommentListBean> data) {
                            if (data.getCode() == 200) {
                                studentList.clear();
                                teacherList.clear();
                                if ("manager".equals(user.getIdentity())) {
                                    // Keeps pair i when either the teacher flag or the student
                                    // flag is nonzero; flags (0, 0) are dropped and (0, 1) is
                                    // kept. The student list is read at the teacher list's
                                    // indexes, so it must be at least as long.
                                    for (int i = 0; i < data.getData().getTeacherList().size(); i++) {
                                        if (data.getData().getTeacherList().get(i).getTeacherJudgementFlag() != 0 ||
                                                data.getData().getStudentList().get(i).getStudentJudgementFlag() != 0) {
                                            teacherList.add(data.getData().getTeacherList().get(i));
                                            studentList.add(data.getData().getStudentList().get(i));
                                        }
                                    }
                                } else {
                                    studentList.addAll(data.getData().getStudentList());
                                    teacherList.addAll(data.getData().getTeacherList());
                                }
                                // If filtering leaves nothing, the card is hidden and the
                                // no-comment view is shown; otherwise a new adapter is built over
                                // the filtered lists.
                                if (teacherList.size() == 0) {
                                    cardView.setVisibility(View.GONE);
                                    noComment.setVisibility(View.VISIBLE);
                                } else {
                                    noComment.setVisibility(View.GONE);
                                    cardView.setVisibility(View.VISIBLE);
                                    adapter = new ManagerCommentListAdapter(ManagerCommentListActivity.this, studentList, teacherList, onRecyclerViewItemClickListener);
                                    recyclerView.setAdapter(adapter);
                                }


                            } else {
                                // A non-200 code is shown the same way as an empty result.
                                cardView.setVisibility(View.GONE);
                                noComment.setVisibility(View.VISIBLE);
                            }
                        }

                        // Failures are ignored, so the lists stay cleared from onResume and the
                        // views keep their previous visibility.
                        @Override
                        public void onError(String errMsg) {

                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance, so destroying an older instance
        // does not null out a newer one.
        if (managerCommentListActivity == this) {
            managerCommentListActivity = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
