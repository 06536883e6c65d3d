/*
 * Shows one course and its classes in a vertical list: a summary row built from the course passed
 * through newInstance comes first, followed by one row per class fetched from the server. The two
 * lists are handed to the adapter once in onCreateView and are afterwards only cleared and
 * refilled, with notifyDataSetChanged telling the adapter to redraw. initData runs on every
 * onResume and whenever a RefreshCourseClassFragment event arrives on the bus. Registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.sybetra.music.training.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.ManagerCourseClassAdapter;
import com.sybetra.music.training.course.bean.CourseClassInfo;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.course.events.RefreshCourseClassFragment;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.sybetra.music.training.me.bean.CourseClassBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CourseClassFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseClassFragment extends Fragment {

    /**
     * Key under which newInstance stores the course bean in the arguments Bundle, and under which
     * onCreate reads it back.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set only from the arguments, so the fragment must be built through newInstance, because
     * initData dereferences this field without a null check.
     */
    private CourseClassBean.CourseListBean mCourseListBean;
    protected boolean isCreate = false;
    private ManagerCourseClassAdapter mManagerCourseClassAdapter;
    private List<CourseClassInfo> courseListBeanList = new ArrayList<>();
    private View mView;
    private RecyclerView mRecyclerView;
    /**
     * Raw class beans from the server, appended to on each successful request and passed to the
     * adapter along with the display rows.
     */
    List<ManagerCourseClassBean.ClassListBean> classListBeans = new ArrayList<>();

    public CourseClassFragment() {
        // Required empty public constructor
    }


    public static CourseClassFragment newInstance(CourseClassBean.CourseListBean param2) {
        CourseClassFragment fragment = new CourseClassFragment();
        Bundle args = new Bundle();
        // Bundle values must be Parcelable or Serializable, so the course bean goes in as
        // Serializable. Arguments are kept when the system recreates the fragment.
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
        // Registering here and unregistering in onDestroy keeps the subscription for the whole
        // fragment lifetime, including while its view is not shown.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mCourseListBean = (CourseClassBean.CourseListBean) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_course_class, container, false);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives both lists once. Later updates change these same list objects
        // instead of replacing them, which is why the fields are never reassigned.
        mManagerCourseClassAdapter = new ManagerCourseClassAdapter(getActivity(), courseListBeanList, classListBeans);
        mRecyclerView.setAdapter(mManagerCourseClassAdapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning to this screen rebuilds the summary row
        // and fetches the classes again.
        initData();
    }

    private void initData() {
        // Clearing first keeps the summary row from being added twice when initData runs again.
        // The summary always ends up at index 0 because the class rows are added later, in the
        // async callback.
        courseListBeanList.clear();
        CourseClassInfo courseClassInfo = new CourseClassInfo();
        courseClassInfo.setCourseId(mCourseListBean.getCourseId());
        courseClassInfo.setCourseName(mCourseListBean.getCourseName());
        courseClassInfo.setTeacherNum(mCourseListBean.getTeacherNum());
        courseClassInfo.setCourseAllStudentNum(mCourseListBean.getCourseAllStudentNum());
        courseClassInfo.setCourseNotInClassStudentNum(mCourseListBean.getCourseNotInClassStudentNum());
        courseClassInfo.setCoursePrice(mCourseListBean.getCoursePrice());
        courseListBeanList.add(courseClassInfo);
        // The request is asynchronous, so the adapter is notified only in the success callback,
        // after the class rows have been appended.
        requestDate(mCourseListBean.getCourseId());
    }

    private void requestDate(int courseId) {
        SelectStudentModule.getWebMechanismCourseClassInfo(getActivity(), courseId, new OnDataCallback<List<ManagerCourseClassBean.ClassListBean>>() {
            @Override
            public void onSuccessResult(List<ManagerCourseClassBean.ClassListBean> data) {
                // A course with no classes may come without a list: nothing to add.
                if (data == null) {
                    return;
                }
                classListBeans.addAll(data);
                for (int i = 0; i < data.size(); i++) {
                    CourseClassInfo classInfo = new CourseClassInfo();
                    ManagerCourseClassBean.ClassListBean classListBean = data.get(i);
                    // Null entries in the server list are skipped, so the number of class rows can
                    // be lower than data.size().
                    if (classListBean != null) {
                        if (classListBean.getClassName() != null)
                            classInfo.setClassName(classListBean.getClassName());
                        // studentNum is set only when the student list is non-empty; otherwise it
                        // keeps whatever default CourseClassInfo gives it.
                        if (classListBean.getStudentList() != null && classListBean.getStudentList().size() != 0)
                            classInfo.setStudentNum(classListBean.getStudentList().size());
                        classInfo.setClassId(classListBean.getClassId());
                        classInfo.setTeacherName(classListBean.getTeacherName());
                        classInfo.setCourseId(classListBean.getCourseId());
                        classInfo.setCoursePrice(classListBean.getCoursePrice());
                        classInfo.setClassName(classListBean.getClassName());
                        courseListBeanList.add(classInfo);
                    }
                }
                // A single notification after the loop redraws the summary row and all the new
                // class rows together.
                mManagerCourseClassAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String errMsg) {
                // A failed request leaves the summary row in the list and only shows a short
                // message.
                Toast.makeText(getContext(), "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which the list and adapter updates
     * below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCourseClassFragment event) {
        // Clearing and notifying before initData empties the list at once, so no stale class rows
        // stay visible while the new request is in flight.
        courseListBeanList.clear();
        mManagerCourseClassAdapter.notifyDataSetChanged();
        initData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // fragment and from holding a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
