/*
 * Shows the to-do messages for the signed-in teacher or manager and sends a tap on each one to the
 * screen that handles it. onCreateView binds the views and sets up the list. Every onResume calls
 * refreshData, which picks the selected organization from the stored user, asks the server for
 * messages, and then either swaps in a new adapter or shows the empty view. The reply list lives
 * in userMsgList, which both the adapter and the click listener read, so a tapped position indexes
 * the same list that is on screen. The listener switches on each item's msgType to build an
 * Intent; types 9 and 10 also post a hide request, and type 10 reloads the list once that request
 * succeeds.
 */
package com.sybetra.music.training.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.widget.TopDecoration;
import com.sybetra.music.training.course.activity.AppointmentDetailActivity;
import com.sybetra.music.training.course.activity.InstitutionalFlowActivity;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.homepage.activity.ManagerApplyOrganizaActivity;
import com.sybetra.music.training.homepage.adapter.ManagerToDoAdapter;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.widget.NestRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ManagerToDoFragment extends Fragment {
    @BindView(R.id.todoRecycleView)
    NestRecyclerView todoRecycleView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    ManagerHomePagemodule managerHomePagemodule;
    /**
     * Holds the items from the last server reply. The adapter and mOnRecyclerViewItemClickListener
     * must see the same list so that click positions match the rows.
     */
    List<ManagerToDoMessageBean.ToDoMessageItemBean> userMsgList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Rebuilt on each non-empty reply rather than updated in place.
     */
    private ManagerToDoAdapter adapter;

    /**
     * Read once in initView; refreshData reads the user again into a local variable and does not
     * use this field.
     */
    private User user;
    /**
     * The organization at getSelectOrganizePosition in the user's list for their identity; its
     * mechanism id goes with each message request.
     */
    private User.MechanismInfoListBean organizaBean;
    /**
     * Identity code sent with the request: "1" for a teacher, "2" for a manager.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot uses the container only for layout parameters, because
        // the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.manager_to_do_view, container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // With nested scrolling off, the list does not pass nested scroll events on to an
        // enclosing scrolling parent.
        todoRecycleView.setNestedScrollingEnabled(false);
        user = UserUtils.getUser(getContext());
        managerHomePagemodule = new ManagerHomePagemodule();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        todoRecycleView.setLayoutManager( linearLayoutManager);
        todoRecycleView.addItemDecoration(new TopDecoration(getContext(), 0, 5.0F));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume makes the list current again after the user returns from any
        // screen a tap started.
        refreshData();
    }
    public void refreshData() {
        // This starts a new empty list and leaves the one the current adapter shares untouched. The
        // callback then replaces the field with the server's list rather than filling this one.
        userMsgList = new ArrayList<>();
        User user = UserUtils.getUser(getContext());
        // The identity string chooses which organization list to index, and
        // getSelectOrganizePosition must be a valid index into that list. For any other identity,
        // organizaBean and type keep whatever the previous refresh left in them.
        if ("teacher".equals(user.getIdentity())) {
            organizaBean = user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition());
            type = "1";
        } else if ("manager".equals(user.getIdentity())) {
            organizaBean = user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition());
            type = "2";
        }
        // The mechanism id is passed in its string form, together with the user id and the
        // identity code.
        managerHomePagemodule.getManagerMessage(getContext(), user.getId(), type, organizaBean.getMechanismId() + "", new OnDataCallback<HttpResult<ManagerToDoMessageBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ManagerToDoMessageBean> data) {
                // Replacing the field makes the click listener index the very list instance that
                // the new adapter below receives.
                userMsgList = data.getData().getUserMsgList();
                // On an empty reply only the visibility changes: any earlier adapter stays
                // attached to the hidden list.
                if (userMsgList.size() == 0) {
                    todoRecycleView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    todoRecycleView.setVisibility(View.VISIBLE);
                    adapter = new ManagerToDoAdapter(getContext(), userMsgList, mOnRecyclerViewItemClickListener);
                    todoRecycleView.setAdapter(adapter);
                }
            }
            @Override
            public void onError(String errMsg) {
                // A failed request is shown the same way as an empty list.
                todoRecycleView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Created along with the fragment and handed to every adapter that refreshData builds, so one
     * listener serves all reloads.
     */
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // This guards against clicks that arrive while the list is empty, for example between
            // the reset in refreshData and the server reply.
            if (userMsgList.size() == 0) {
                return;
            }

            ManagerToDoMessageBean.ToDoMessageItemBean toDoMessageItemBean = userMsgList.get(position);
            int msgType = toDoMessageItemBean.getMsgType();
            // msgType values other than the listed cases, such as 4 or 8, fall into default and do
            // nothing.
            switch (msgType) {
                case 1://院长待处理消息的跳转
                    Intent intent = new Intent(getContext(), ManagerApplyOrganizaActivity.class);
                    intent.putExtra(ManagerApplyOrganizaActivity.APPLY_ORGANIZA, userMsgList.get(position));
                    intent.putExtra("isFromPage", true);
                    startActivity(intent);
                    break;
                case 2://签到待处理的消息或批课待处理的消息的跳转
                case 3:
                   // Types 2 and 3 open the same check-in screen and pass only msgData, not the
                   // whole item.
                   Intent managerCourseCheckInActivityIntent = new Intent(getContext(), ManagerCourseCheckInActivity.class);
                    managerCourseCheckInActivityIntent.putExtra("DATA_KEY", toDoMessageItemBean.getMsgData());
                    managerCourseCheckInActivityIntent.putExtra("MSG_TYPE", msgType);//为了区分是进行的签到和批课操作
                    managerCourseCheckInActivityIntent.putExtra("ManagerToDoFragment", "ManagerToDoFragment");
                    startActivity(managerCourseCheckInActivityIntent);
                    break;
                case 5://机构流水待确认待处理的消息的跳转
                    Intent institutionalFlowIntent = new Intent(getContext(), InstitutionalFlowActivity.class);
                    institutionalFlowIntent.putExtra("DATA_KEY", toDoMessageItemBean);
                    startActivity(institutionalFlowIntent);
                    break;
                case 6://预约详情待处理的消息的跳转
                    Intent appointmentDetailIntent = new Intent(getContext(), AppointmentDetailActivity.class);
                    // msgData is changed in place before sending: courseDateTime takes
                    // courseDateYearMonTime and reservationId takes
                    // neighborhoodReservationClassId. The change stays on the item in userMsgList
                    // until the next refresh.
                    toDoMessageItemBean.getMsgData().setCourseDateTime(toDoMessageItemBean.getMsgData().getCourseDateYearMonTime());
                    toDoMessageItemBean.getMsgData().setReservationId(toDoMessageItemBean.getMsgData().getNeighborhoodReservationClassId());
                    appointmentDetailIntent.putExtra("DATA_KEY", toDoMessageItemBean);
                    appointmentDetailIntent.putExtra("ManagerToDoFragement", true);
                    startActivity(appointmentDetailIntent);
                    break;
                case 7://评价学生待处理的消息的跳转
                    Intent commentStudentIntent = new Intent(getContext(), ManagerCommentListActivity.class);

                    // The message is repackaged as a course-list bean for
                    // ManagerCommentListActivity, with courseStatus fixed at 3 and
                    // evaluationStatus at 2. The id fields arrive as strings and go through
                    // Integer.parseInt, which throws NumberFormatException on a null or
                    // non-numeric value.
                    CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = new CourseListData.EveryDayCourseListBean.CourseListBean();
                    courseListBean.setStudentId(Integer.parseInt(toDoMessageItemBean.getMsgData().getStudentId()));//学生ID
                    courseListBean.setClassId(Integer.parseInt(toDoMessageItemBean.getMsgData().getClassId()) );//班级ID
                    courseListBean.setCourseId(toDoMessageItemBean.getMsgData().getCourseId());//课程ID
                    courseListBean.setTeacherId(Integer.parseInt(toDoMessageItemBean.getMsgData().getTeacherId()));//老师ID
                    courseListBean.setMechanismId(Integer.parseInt(toDoMessageItemBean.getMsgData().getMechanismId()));//机构ID
                    courseListBean.setSignId(toDoMessageItemBean.getMsgData().getSignId());//批课signId

                    courseListBean.setCourseName(toDoMessageItemBean.getMsgData().getCourseName());
                    courseListBean.setTeacherName(toDoMessageItemBean.getMsgData().getTeacherName());
                    courseListBean.setClassName(toDoMessageItemBean.getMsgData().getClassName());
                    courseListBean.setMechanismName(toDoMessageItemBean.getMsgData().getMechanismName());

                    courseListBean.setSchooltime(toDoMessageItemBean.getMsgData().getCourseDateTime());//课程时间
                    courseListBean.setCourseStatus(3);//设置老师课程状态
                    courseListBean.setEvaluationStatus(2);//设置评价状态
                    commentStudentIntent.putExtra("COURSE_BEAN", courseListBean);
                    // Started through the context's startActivity, not the fragment's.
                    getContext().startActivity(commentStudentIntent);
                    break;
                case 9://未批课待处理的消息的跳转
                    // Opens the same screen as types 2 and 3 but tagged isFromComment. The hide
                    // request goes out right after the launch and its result is ignored, so the
                    // row disappears only on the next refresh, which onResume runs when the user
                    // returns.
                    Intent managerCourseCheckInActivityIntent1 = new Intent(getContext(), ManagerCourseCheckInActivity.class);
                    managerCourseCheckInActivityIntent1.putExtra("DATA_KEY", toDoMessageItemBean.getMsgData());
                    managerCourseCheckInActivityIntent1.putExtra("MSG_TYPE", msgType);
                    managerCourseCheckInActivityIntent1.putExtra("isFromComment", "isFromComment");
                    startActivity(managerCourseCheckInActivityIntent1);
                    postMsgNotify(toDoMessageItemBean);
                    break;
                case 10://临时调课待处理的消息的跳转
                    // No screen opens for type 10. id is overwritten with classScheduleId so that
                    // the serialized hide request carries the schedule id in id, and the list
                    // reloads once the server accepts it.
                    toDoMessageItemBean.getMsgData().setId(toDoMessageItemBean.getMsgData().getClassScheduleId());
                    postMsgNotify1(toDoMessageItemBean);
                    break;
                case 11://老师批课待处理的消息的跳转
                    Intent commentStudentIntent3 = new Intent(getContext(), TeacherCourseCheckInActivity.class);
                    // Unlike type 7, no student id is set, courseStatus is taken from the message,
                    // evaluationStatus is 10, and the bean goes to TeacherCourseCheckInActivity
                    // under DATA_KEY.
                    CourseListData.EveryDayCourseListBean.CourseListBean courseListBean1 = new CourseListData.EveryDayCourseListBean.CourseListBean();
                    courseListBean1.setClassId(Integer.parseInt(toDoMessageItemBean.getMsgData().getClassId()) );//班级ID
                    courseListBean1.setCourseId( toDoMessageItemBean.getMsgData().getCourseId());//课程ID
                    courseListBean1.setTeacherId(Integer.parseInt(toDoMessageItemBean.getMsgData().getTeacherId()));//老师ID
                    courseListBean1.setMechanismId(Integer.parseInt(toDoMessageItemBean.getMsgData().getMechanismId()));//机构ID
                    courseListBean1.setSignId(toDoMessageItemBean.getMsgData().getSignId());//批课signId

                    courseListBean1.setCourseName(toDoMessageItemBean.getMsgData().getCourseName());
                    courseListBean1.setTeacherName(toDoMessageItemBean.getMsgData().getTeacherName());
                    courseListBean1.setClassName(toDoMessageItemBean.getMsgData().getClassName());
                    courseListBean1.setMechanismName(toDoMessageItemBean.getMsgData().getMechanismName());

                    courseListBean1.setSchooltime(toDoMessageItemBean.getMsgData().getCourseDateTime());//课程时间
                    courseListBean1.setCourseStatus(toDoMessageItemBean.getMsgData().getCourseStatus());//设置老师课程状态
                    courseListBean1.setEvaluationStatus(10);//设置评价状态
                    commentStudentIntent3.putExtra("DATA_KEY", courseListBean1);
                    getContext().startActivity(commentStudentIntent3);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 隐藏该条消息，成功后刷新列表
     */
    private void postMsgNotify1(ManagerToDoMessageBean.ToDoMessageItemBean toDoMessageItemBean) {
        Gson gson = new Gson();
        // 将消息对象解析成json
        RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(toDoMessageItemBean));
        // The whole item is serialized, so any field changed before the call, such as id for type
        // 10, travels in the body. Only onNext is overridden, so when the request fails
        // refreshData does not run and the row stays.
        RetrofitManager.toSubscribe(ApiClient.getApiService().hideMsg(requestBody), new ProgressSubscriber<HttpResult<Object>>(getContext(), new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
                refreshData();
            }
        }));
    }

    /**
     * 隐藏该条消息
     */
    private void postMsgNotify(ManagerToDoMessageBean.ToDoMessageItemBean toDoMessageItemBean) {
        Gson gson = new Gson();
        // 将消息对象解析成json
        RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(toDoMessageItemBean));
        // Sends the same request as postMsgNotify1, but onNext is empty, so nothing on screen
        // changes until the next refreshData.
        RetrofitManager.toSubscribe(ApiClient.getApiService().hideMsg(requestBody), new ProgressSubscriber<HttpResult<Object>>(getContext(), new RequestImpl<HttpResult<Object>>() {
            @Override
            public void onNext(HttpResult<Object> result) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

}
