/*
 * Shows a course home screen as a vertical list: a banner, a next-course card, an optional
 * empty-state view, and the per-day course rows below them. Each time the fragment starts, resumes
 * or is shown again, getManagerCourseData picks an endpoint from the user's identity. On a result
 * it clears the adapter and rebuilds all headers and rows. Header clicks lead to the schedule,
 * check-in or live-class screens, depending on identity and course type. initRecyclerView must run
 * before any response arrives, because the callbacks use the adapter it creates.
 */
package com.sybetra.music.training.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.course.activity.CourseManagerActivity;
import com.sybetra.music.training.course.activity.CourseScheduleActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.ManagerCourseManageActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.adapter.CourseScheduleAdapter;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.OpenClassPrepareManager;
import com.jimmy.common.util.DensityUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

/**
 * <pre>
 *     desc   : 经理课程列表
 * </pre>
 */
public class ManagerCourseListFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;

    /**
     * Created once per view in initRecyclerView; every response clears and refills it.
     */
    private CourseScheduleAdapter courseScheduleAdapter;
    /**
     * Replaced on every rebuild, so it refers only to the most recently inflated course header.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * Takes no arguments, so the fragment carries no Bundle state.
     */
    public static ManagerCourseListFragment newInstance() {
        ManagerCourseListFragment fragment = new ManagerCourseListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        // Binding here fills rvCourse and wires onViewClicked before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Together with onResume and onHiddenChanged, this reloads the list whenever the fragment
        // comes into view; each response replaces whatever the previous one built.
        getManagerCourseData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getManagerCourseData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown; hiding it keeps the current list as it is.
        if (!hidden) {
            getManagerCourseData();
        }
    }

    private void getManagerCourseData() {
        User user = UserUtils.getUser(getContext());
        // The id must be a decimal integer string, or Integer.parseInt below throws
        // NumberFormatException.
        String id = user.getId();
        int type;
        // Only the exact identity "teacher" selects type 1 and the teacher endpoint; any other
        // identity, including null, gets type 2 and the manager endpoint.
        if ("teacher".equals(user.getIdentity())) {
            type = 1;
        } else {
            type = 2;
        }
        if (type == 1) {
            // Sends the type, the numeric user id and the user's selected mechanism id; the result
            // comes back through onNext.
            RetrofitManager.toSubscribe(ApiClient.getApiService().managerTeacherCourseHomePage(type, Integer.parseInt(id), user.getSelectMechanismId()), new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<CourseListData>>() {
                @Override
                public void onNext(HttpResult<CourseListData> result) {
                    // Headers and rows are cleared before rebuilding, so repeated loads do not
                    // stack duplicate banners and cards; if the data is null, the list stays empty
                    // with no headers.
                    courseScheduleAdapter.removeAllHeaderView();
                    courseScheduleAdapter.setNewData(null);
                    CourseListData courseListData = result.getData();
                    if (courseListData != null) {
                        initHeaderView(courseListData);
                        courseScheduleAdapter.setNewData(courseListData.getEveryDayCourseList());
                    }
                }
            }));
        } else {
            // Same result handling as the teacher branch; only the endpoint differs.
            RetrofitManager.toSubscribe(ApiClient.getApiService().managerCourseHomePage(type, Integer.parseInt(id), user.getSelectMechanismId()), new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<CourseListData>>() {
                @Override
                public void onNext(HttpResult<CourseListData> result) {
                    courseScheduleAdapter.removeAllHeaderView();
                    courseScheduleAdapter.setNewData(null);
                    CourseListData courseListData = result.getData();
                    if (courseListData != null) {
                        initHeaderView(courseListData);
                        courseScheduleAdapter.setNewData(courseListData.getEveryDayCourseList());
                    }
                }
            }));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(linearLayoutManager);
        // Each row uses item_course_schedule; headers are added separately on each response.
        courseScheduleAdapter = new CourseScheduleAdapter(R.layout.item_course_schedule);
        rvCourse.setAdapter(courseScheduleAdapter);
    }

    private void initHeaderView(CourseListData courseListData) {
        // A null next course selects the placeholder variant of the course card.
        CourseListData.EveryDayCourseListBean.CourseListBean nextCourse = courseListData.getNextCourse();
        // Headers are added in this order: the banner, then the course card, then the empty view
        // when it is needed.
        initBannerHeadView(courseListData);
        initCourseHeadView(courseListData, nextCourse);
        // The empty view appears only when there are no day rows (list null or empty) and no next
        // course; either one on its own suppresses it.
        if ((courseListData.getEveryDayCourseList() == null || courseListData.getEveryDayCourseList().isEmpty()) && courseListData.getNextCourse() == null)
            initEmptyView();
    }

    private void initEmptyView() {
        courseScheduleAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.empty_course_list, null));
    }

    /**
     * Inflates a fresh header_next_course view on every call and adds it as a header; nextCourse
     * decides between the placeholder and the filled card.
     */
    private void initCourseHeadView(CourseListData courseListData, CourseListData.EveryDayCourseListBean.CourseListBean nextCourse) {
        if (nextCourse == null) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_next_course, null);
            CardView cardView= (CardView) headerView.findViewById(R.id.cardView);
            // Parses as (list non-null and size 0) or list null, so the card hides whenever the
            // day list is empty or missing; with at least one day row it stays visible and shows
            // the no-course message.
            if((courseListData.getEveryDayCourseList()!= null && (courseListData.getEveryDayCourseList().size() == 0)||courseListData.getEveryDayCourseList()== null)){
                cardView.setVisibility(View.GONE);
            }
            headerView.findViewById(R.id.noCourse).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the details block in the layout.
            headerView.findViewById(R.id.nextCourseMes).setVisibility(View.INVISIBLE);
            // The holder is bound after the visibility changes, and its fields point at those same
            // views.
            headerViewHolder = new HeaderViewHolder(headerView);
            headerViewHolder.rlCourseTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), CourseScheduleActivity.class));
                }
            });
            courseScheduleAdapter.addHeaderView(headerView);
        } else {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_next_course, null);
            headerViewHolder = new HeaderViewHolder(headerView);
            // The teacher name goes into tvOrganize and the student count into tvTeacherName; a
            // count of 12 shows "12名学生".
            headerViewHolder.courseName.setText(nextCourse.getCourseName());
            headerViewHolder.tvOrganize.setText(nextCourse.getTeacherName());
            headerViewHolder.tvTeacherName.setText(nextCourse.getStudentNum() + "名学生");
            // Status values outside 1 to 3 leave tvStatus with the text and colour from the
            // freshly inflated layout.
            switch (courseListData.getNextCourse().getCourseStatus()) {//1.待上课 2.上课中 3.已结束
                case 1:
                    headerViewHolder.tvStatus.setText("等待上课");
                    headerViewHolder.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_base_text_dark_gray_color));
                    break;
                case 2:
                    headerViewHolder.tvStatus.setText("上课中");
                    // Only an in-progress course uses the app's base colour; waiting and ended
                    // courses share dark gray.
                    headerViewHolder.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_base_color));
                    break;
                case 3:
                    headerViewHolder.tvStatus.setText("已结束");
                    headerViewHolder.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.app_base_text_dark_gray_color));
                    break;
            }
            headerViewHolder.tvTime.setText(nextCourse.getSchooltime());
            // The listener captures nextCourse and reads the user's identity again at click time,
            // so it follows the identity stored at that moment.
            headerViewHolder.llCourseInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextCourse != null) {
                        if ("teacher".equals(UserUtils.getUser(getContext()).getIdentity())) {
                            // For teachers, type 0 opens the teacher check-in screen with the
                            // course itself as the extra, type 1 enters the live room, and any
                            // other type does nothing.
                            int courseType = nextCourse.getCourseType();
                            if (courseType == 0) {
                                Intent intent = new Intent(getContext(), TeacherCourseCheckInActivity.class);
                                intent.putExtra("DATA_KEY", nextCourse);
                                intent.putExtra("teacherNextCourse","isNextCourse");
                                startActivity(intent);
                            } else if (courseType == 1) {
                                //打开云信直播界面
                                OpenClassPrepareManager openClassPrepareManager = new OpenClassPrepareManager();
                                openClassPrepareManager.EnterRoom(getActivity(), nextCourse);
                            }
                        } else if ("manager".equals(UserUtils.getUser(getContext()).getIdentity())) {
                            //manage 课程签到跳转

                            int courseType = nextCourse.getCourseType();
                            // For managers, type 0 and every other type both open
                            // ManagerCourseCheckInActivity; they differ in the course status and
                            // in the MSG_TYPE extra.
                            if (courseType == 0) {
                                Intent intent = new Intent(getContext(), ManagerCourseCheckInActivity.class);
                                // Copies the course into a to-do message bean, the form this
                                // check-in screen receives under DATA_KEY; numeric ids become
                                // strings by concatenation, so a mechanism id of 7 becomes "7".
                                ManagerToDoMessageBean.MessageDataBean messageDataBean1=new ManagerToDoMessageBean.MessageDataBean();
                                messageDataBean1.setMechanismId( ""+nextCourse.getMechanismId() );
                                messageDataBean1.setClassId( ""+nextCourse.getClassId() );
                                messageDataBean1.setCourseId(nextCourse.getCourseId());
                                messageDataBean1.setCourseDateTime(nextCourse.getCourseDetailsTime());
                                messageDataBean1.setTeacherName(nextCourse.getTeacherName());
                                messageDataBean1.setCourseName(nextCourse.getCourseName());
                                messageDataBean1.setCourseType(nextCourse.getCourseType());
                                messageDataBean1.setClassName(nextCourse.getClassName());
                                messageDataBean1.setEvaluationStatus(nextCourse.getEvaluationStatus());
                                messageDataBean1.setTeacherId( String.valueOf(nextCourse.getTeacherId()));
                                messageDataBean1.setClassStudentCount(nextCourse.getStudentNum());
                                // This branch fixes the status at 1 whatever the course's real
                                // status is; the other branch passes the real status.
                                messageDataBean1.setCourseStatus(1);
                                messageDataBean1.setSchooltime(nextCourse.getSchooltime());

                                intent.putExtra("DATA_KEY",messageDataBean1);
                                intent.putExtra("isManagerNextCourse", true);
                                startActivity(intent);
                            } else {
                                Intent managerCourseCheckInIntent3 = new Intent(getContext(), ManagerCourseCheckInActivity.class);
                                ManagerToDoMessageBean.MessageDataBean messageDataBean3=new ManagerToDoMessageBean.MessageDataBean();
                                messageDataBean3.setMechanismId( ""+nextCourse.getMechanismId() );
                                messageDataBean3.setClassId( ""+nextCourse.getClassId() );
                                messageDataBean3.setCourseId(nextCourse.getCourseId());
                                messageDataBean3.setSchooltime(nextCourse.getSchooltime());
                                messageDataBean3.setCourseDateTime(nextCourse.getCourseDetailsTime());
                                messageDataBean3.setTeacherName(nextCourse.getTeacherName());
                                messageDataBean3.setCourseName(nextCourse.getCourseName());
                                messageDataBean3.setEvaluationStatus(nextCourse.getEvaluationStatus());
                                messageDataBean3.setCourseType(nextCourse.getCourseType());
                                messageDataBean3.setClassName(nextCourse.getClassName());
                                messageDataBean3.setTeacherId( String.valueOf(nextCourse.getTeacherId()));
                                messageDataBean3.setClassStudentCount(nextCourse.getStudentNum());
                                messageDataBean3.setCourseStatus( nextCourse.getCourseStatus());
                                managerCourseCheckInIntent3.putExtra("DATA_KEY",messageDataBean3);
                                // Only this branch passes MSG_TYPE 9; the type-0 branch sends
                                // none.
                                managerCourseCheckInIntent3.putExtra("MSG_TYPE",9);
                                managerCourseCheckInIntent3.putExtra("isManagerNextCourse", true);
                                // Started through the context rather than through the fragment,
                                // unlike the other launches here.
                                getContext().startActivity(managerCourseCheckInIntent3);

                            }
                        }

                    }
                }
            });
            // The schedule link is wired the same way in both branches.
            headerViewHolder.rlCourseTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), CourseScheduleActivity.class));
                }
            });
            courseScheduleAdapter.addHeaderView(headerView);
        }
    }

    private void initBannerHeadView(CourseListData courseListData) {
        View bannerHeader = LayoutInflater.from(getContext()).inflate(R.layout.header_banner, null);
        LinearLayout llRoot = (LinearLayout) bannerHeader.findViewById(R.id.ll_root);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The full display width in pixels is the basis for the banner height.
        int width = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Banner height is 0.425 of the width left after 40dp, truncated: a 1080px-wide screen at
        // density 3 gives (1080 − 120) × 0.425 = 408px.
        params.height = (int) (((width - DensityUtils.dp2px(getContext(), 40)) * 0.425));
        llRoot.setLayoutParams(params);
        XBanner xBanner = (XBanner) bannerHeader.findViewById(R.id.xbanners);
        // loadBanner indexes this same banner list by position, so the pages line up with the list
        // passed here.
        xBanner.setData(courseListData.getBannerList(), null);
        xBanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Loads the banner list entry at this position into the page's view, cast to
                // ImageView.
                Glide.with(getContext()).load(courseListData.getBannerList().get(position)).into((ImageView) view);
            }
        });
        xBanner.setPageTransformer(Transformer.Default);
        courseScheduleAdapter.addHeaderView(bannerHeader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView, which set unbinder.
        unbinder.unbind();
    }

    /**
     * Holds the views of one header_next_course instance; its generated binding class fills these
     * fields.
     */
    static class HeaderViewHolder {
        @BindView(R.id.iv_schedule)
        ImageView ivSchedule;
        @BindView(R.id.tv_all)
        TextView tvAll;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.tv_organize)
        TextView tvOrganize;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.ll_course_info)
        LinearLayout llCourseInfo;
        @BindView(R.id.rl_course_table)
        RelativeLayout rlCourseTable;
        @BindView(R.id.noCourse)
        LinearLayout noCourse;
        @BindView(R.id.nextCourseMes)
        LinearLayout nextCourseMes;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both IDs are bound against the fragment's root view; only tv_course_manager has a case, so a
     * noCourse click that reaches here does nothing.
     */
    @OnClick({R.id.tv_course_manager,R.id.noCourse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_manager:
                //课程管理
                String identity = UserUtils.getUser(getContext()).getIdentity();
                // Managers and teachers get different management screens; any other identity gets
                // no navigation.
                if ("manager".equals(identity)) {
                    startActivity(new Intent(getContext(), ManagerCourseManageActivity.class));
                } else if ("teacher".equals(identity)) {
                    startActivity(new Intent(getContext(), CourseManagerActivity.class));
                }
                break;
        }
    }
}
