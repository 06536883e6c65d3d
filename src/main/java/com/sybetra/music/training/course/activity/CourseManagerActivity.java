/*
 * Shows a vertical list of classes for one teacher and opens a class's record screen when a row is
 * tapped. onCreate binds the views, builds the list and its adapter, then fetches the classes. The
 * adapter must exist before the request returns, because the response callback writes straight
 * into it. Which teacher is listed depends on the signed-in user's identity: a manager sees the
 * teacher passed in by the caller, and anyone else sees their own classes. A tapped row is handed
 * on as a serializable extra, with the target screen again chosen by identity.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.widget.TopDecoration;
import com.sybetra.music.training.course.adapter.CourseManagerAdapter;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * 班级管理
 */
public class CourseManagerActivity extends BActivity {

    /**
     * Intent key under which a caller passes a CourseManagerTeacherListData.TeacherListBean; it is
     * read only when the user's identity is "manager".
     */
    public static final String DATA_KEY = "DATA_KEY";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    CourseManagerAdapter courseManagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_manager);
        // Binding must come before initRecyclerView, since it fills rvCourse and tvTitle.
        ButterKnife.bind(this);
        initRecyclerView();
        // Runs after initRecyclerView so courseManagerAdapter is not null when the response
        // arrives.
        requestTeacherCourseManagerList();
    }

    private void requestCourseManagerList() {
        String id = UserUtils.getUser(this).getId();
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseManagerList(id),
                new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseManagerData>>() {

                    @Override
                    public void onNext(HttpResult<CourseManagerData> result) {
                        CourseManagerData data = result.getData();
                        if (data == null) {
                            return;
                        }
                        courseManagerAdapter.setNewData(data.getClassList());
                    }
                }));
    }

    /**
     * 按身份请求某位老师的班级列表
     */
    private void requestTeacherCourseManagerList() {
        int teacherId;
        int type;
        String identity = UserUtils.getUser(this).getIdentity();
        // Exact, case-sensitive match; any other identity, null included, takes the else branch.
        if ("manager".equals(identity)) {
            // Precondition for managers: the starting intent must carry a TeacherListBean under
            // DATA_KEY, because the bean is dereferenced straight away.
            CourseManagerTeacherListData.TeacherListBean bean = (CourseManagerTeacherListData.TeacherListBean)
                    getIntent().getSerializableExtra(DATA_KEY);
            tvTitle.setText(bean.getTeacherName());
            teacherId = bean.getTeacherId();
            // Type 2 requests another teacher's classes for a manager; type 1 below is the user's
            // own list.
            type = 2;
        } else {
            // The stored id is a string, so a non-numeric value makes parseInt throw
            // NumberFormatException here.
            teacherId = Integer.parseInt(UserUtils.getUser(this).getId());
            type = 1;
        }
        // The third argument limits the query to the mechanism the user has selected.
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherCourseManagerList(teacherId,
                type, UserUtils.getUser(this).getSelectMechanismId()),
                new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseManagerData>>() {

                    @Override
                    public void onNext(HttpResult<CourseManagerData> result) {
                        CourseManagerData data = result.getData();
                        // A response without data leaves the list showing whatever it already had.
                        if (data == null) {
                            return;
                        }
                        // setNewData replaces the whole list; an empty class list makes the
                        // adapter show the empty view set in initRecyclerView.
                        courseManagerAdapter.setNewData(data.getClassList());
                    }
                }));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.addItemDecoration(new TopDecoration(this, 0, 10.0f));
        courseManagerAdapter = new CourseManagerAdapter(R.layout.item_course_manager);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_course_manager, null);
        // The adapter shows this view whenever it holds no items, for example before the first
        // response or after an empty class list.
        courseManagerAdapter.setEmptyView(emptyView);

        rvCourse.setAdapter(courseManagerAdapter);
        courseManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseManagerData.ClassListBean classListBean = (CourseManagerData.ClassListBean) adapter.getItem(position);
                // Identity is read again at tap time: managers get ManagerCourseRecordActivity and
                // everyone else gets CourseRecordActivity.
                Intent intent = new Intent(CourseManagerActivity.this, "manager".equals(UserUtils.getUser(CourseManagerActivity.this).getIdentity()) ? ManagerCourseRecordActivity.class : CourseRecordActivity.class);
                // The key used is CourseRecordActivity.DATA_KEY, which is the same "DATA_KEY"
                // string as this class's constant; CourseRecordActivity reads the value back as a
                // ClassListBean.
                intent.putExtra(CourseRecordActivity.DATA_KEY, classListBean);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
