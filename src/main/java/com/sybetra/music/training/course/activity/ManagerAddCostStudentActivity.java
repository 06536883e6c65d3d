/*
 * Lets the user add more students to a course session. The students already in the session arrive
 * as an intent list, and its first entry supplies the course id and the session details. The
 * screen fetches the organization's students for that course, drops anyone already in the passed
 * list, and shows the rest with an index letter so the side bar can jump through the list. On
 * confirm, each checked student receives the session fields from that first entry, and the
 * selection is posted on EventBus before the screen closes.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sybetra.music.training.course.adapter.StudentPickAdapter;
import com.sybetra.music.training.course.bean.StudentCheckInStatusData;
import com.sybetra.music.training.homepage.addressBookUtils.PinyinUtils;
import com.sybetra.music.training.homepage.addressBookUtils.SideBar;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerAddCostStudentActivity extends BActivity {

    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_num)
    TextView tvNum;

    LinearLayoutManager manager;
    /**
     * Students already in the session, read from the DATE_KEY extra; element 0 is the template for
     * the course id in the request and for the session fields copied on confirm.
     */
    ArrayList<StudentCheckInStatusData.SignInTypeListBean> signInTypeListBeanArrayList;
    StudentPickAdapter studentPickAdapter;
    public static final String DATE_KEY = "DATE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_add_cost_student);
        ButterKnife.bind(this);
        signInTypeListBeanArrayList = getIntent().getParcelableArrayListExtra(DATE_KEY);
        initRecyclerView();
        requestALLStudent();
    }

    private void initRecyclerView() {
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(manager);

        studentPickAdapter = new StudentPickAdapter(R.layout.item_student_pick);
        // The checked rows are recounted over all adapter data on every child click, so the
        // counter always matches the data; with three checked rows the label reads "3人".
        studentPickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StudentCheckInStatusData.SignInTypeListBean> data = studentPickAdapter.getData();
                int num = 0;
                for (StudentCheckInStatusData.SignInTypeListBean bean : data) {
                    if (bean.isChecked()) {
                        num++;
                    }
                }
                tvNum.setText(num + "人");
            }
        });
        rvCourse.setAdapter(studentPickAdapter);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used, and a result of -1
                // leaves the list where it is.
                int position = studentPickAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

    }

    /**
     * Runs the request only when the passed list has at least one entry, because the course id is
     * taken from element 0; with an empty list nothing is fetched and the list stays empty.
     */
    private void requestALLStudent() {
        int size = signInTypeListBeanArrayList.size();
        if (size > 0) {
            int courseId = signInTypeListBeanArrayList.get(0).getCourseId();
            RequestImpl<HttpResult<StudentCheckInStatusData>> impl = new RequestImpl<HttpResult<StudentCheckInStatusData>>() {
                @Override
                public void onNext(HttpResult<StudentCheckInStatusData> studentCheckInBean) {
                    StudentCheckInStatusData checkInStatusData = studentCheckInBean.getData();
                    // Only a 200 code with non-null data replaces the shown list; any other
                    // response leaves it unchanged.
                    if (studentCheckInBean.getCode() == 200 && checkInStatusData != null) {
                        List<StudentCheckInStatusData.SignInTypeListBean> allStudentsList = checkInStatusData.getAddSignInStudentList();
                        if (signInTypeListBeanArrayList != null) {
                            // An explicit Iterator lets matching students be removed during the
                            // traversal without a ConcurrentModificationException; with fetched
                            // ids 1, 2, 3 and passed id 2, the students with ids 1 and 3 remain.
                            for (Iterator iterator = allStudentsList.iterator(); iterator.hasNext(); ) {
                                StudentCheckInStatusData.SignInTypeListBean signInTypeListBean = (StudentCheckInStatusData.SignInTypeListBean) iterator.next();
                                for (StudentCheckInStatusData.SignInTypeListBean bean : signInTypeListBeanArrayList) {
                                    if (bean.getStudentId() == signInTypeListBean.getStudentId()) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        filledData(allStudentsList);
                    }
                }
            };
            ProgressSubscriber<HttpResult<StudentCheckInStatusData>> studentsListbean = new ProgressSubscriber<>(this, impl);
            RetrofitManager.toSubscribe(ApiClient.getApiService().allOrganizeStudentSignList(UserUtils.getUser(this).getSelectMechanismId(), courseId), studentsListbean);
        }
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

    private void confirmAdd() {
        // An empty passed list still posts an empty list, so listeners always get a result before
        // the screen closes.
        if (signInTypeListBeanArrayList.isEmpty()) {
            EventBus.getDefault().post(new ArrayList<StudentCheckInStatusData.SignInTypeListBean>());
            finish();
            return;
        }
        // Checked beans are changed in place with the date, time, class, teacher, mechanism,
        // course id and date-time of the first passed entry, so the posted students carry the same
        // session values as the existing ones.
        StudentCheckInStatusData.SignInTypeListBean signInTypeListBean = signInTypeListBeanArrayList.get(0);
        List<StudentCheckInStatusData.SignInTypeListBean> allList = studentPickAdapter.getData();
        List<StudentCheckInStatusData.SignInTypeListBean> selectList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            StudentCheckInStatusData.SignInTypeListBean bean = allList.get(i);
            if (bean.isChecked()) {
                bean.setCourseDate(signInTypeListBean.getCourseDate());
                bean.setCourseTime(signInTypeListBean.getCourseTime());
                bean.setClassId(signInTypeListBean.getClassId());
                bean.setTeacherId(signInTypeListBean.getTeacherId());
                bean.setMechanismId(signInTypeListBean.getMechanismId());
                bean.setCourseId(signInTypeListBean.getCourseId());
                bean.setCourseDateTime(signInTypeListBean.getCourseDateTime());
                selectList.add(bean);
            }
        }
        EventBus.getDefault().post(selectList);
        finish();
    }

    /**
     * Gives each student an index letter taken from the first character of the pinyin of the name,
     * upper-cased; A to Z is kept and anything else becomes "#", so pinyin "zhang" gives "Z" and a
     * leading digit gives "#". The order is kept as received.
     */
    private void filledData(List<StudentCheckInStatusData.SignInTypeListBean> signInTypeListBean) {
        //填充数据
        List<StudentCheckInStatusData.SignInTypeListBean> selectList = new ArrayList<>();
        for (int i = 0; i < signInTypeListBean.size(); i++) {
            StudentCheckInStatusData.SignInTypeListBean bean = signInTypeListBean.get(i);
            String pingyin = PinyinUtils.getPingYin(bean.getStudentName());
            String sortString = pingyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setLetters(sortString.toUpperCase());
            } else {
                bean.setLetters("#");
            }
            selectList.add(bean);
        }
        // setNewData replaces the adapter's list wholesale, and notifyDataSetChanged then redraws
        // every row.
        studentPickAdapter.setNewData(selectList);
        studentPickAdapter.notifyDataSetChanged();

    }
}
