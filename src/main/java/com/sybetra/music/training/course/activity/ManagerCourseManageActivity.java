/*
 * Shows the teachers of the stored user's currently selected institution as a vertical list,
 * fetched once when the screen opens, and opens a course screen for a teacher when that row is
 * tapped. onCreate binds the views, builds the list and its empty view, then sends the request.
 * The response callback fills the same adapter that the click handler reads from, so the adapter
 * must exist before the request goes out. The back button closes the screen.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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
import com.sybetra.music.training.course.adapter.ManagerCourseManageTeacherListAdapter;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * 功  能: 管培始课-老师列表页面
 */
public class ManagerCourseManageActivity extends BActivity {
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    ManagerCourseManageTeacherListAdapter managerCourseManageTeacherListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_manager);
        ButterKnife.bind(this);
        // Must run before the request below, because the response callback writes into the adapter
        // created here.
        initRecyclerView();
        requestCourseManagerList();
    }

    private void requestCourseManagerList() {
        // The institution id is read from the stored user, so the list shows whichever institution
        // was last selected.
        int selectMechanismId = UserUtils.getUser(this).getSelectMechanismId();
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseManagerTeacherList(selectMechanismId),
                new ProgressSubscriber<HttpResult<CourseManagerTeacherListData>>(this, new RequestImpl<HttpResult<CourseManagerTeacherListData>>() {
                    @Override
                    public void onNext(HttpResult<CourseManagerTeacherListData> result) {
                        CourseManagerTeacherListData courseManagerTeacherListData = result.getData();
                        // With no data the adapter keeps its current list, which is empty on first
                        // load, so the empty view stays on screen.
                        if (courseManagerTeacherListData != null) {
                            managerCourseManageTeacherListAdapter.setNewData(courseManagerTeacherListData.getTeacherList());
                        }
                    }
                }));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.addItemDecoration(new TopDecoration(this, 0, 10.0F));
        managerCourseManageTeacherListAdapter = new ManagerCourseManageTeacherListAdapter(R.layout.item_manager_course_manager_teacher_list);
        // Inflated without a parent and handed to the adapter, which shows it whenever its list is
        // empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_course_manager, null);
        managerCourseManageTeacherListAdapter.setEmptyView(emptyView);
        rvCourse.setAdapter(managerCourseManageTeacherListAdapter);
        managerCourseManageTeacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean of the tapped row is sent under the "DATA_KEY" extra for the next
                // screen to read.
                CourseManagerTeacherListData.TeacherListBean bean = (CourseManagerTeacherListData.TeacherListBean) adapter.getItem(position);
                Intent intent = new Intent(ManagerCourseManageActivity.this, CourseManagerActivity.class);
                intent.putExtra("DATA_KEY", bean);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
