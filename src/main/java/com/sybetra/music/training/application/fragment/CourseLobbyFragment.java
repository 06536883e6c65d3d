/*
 * Shows one day's lesson list as a two-column grid and lets the signed-in user act on a lesson
 * according to their identity. The day's data arrives serialized in the fragment arguments, is
 * read in initRecyclerView and is handed to the adapter. A tap opens a teacher or student option
 * dialog, and each action there goes through a confirmation dialog before a network request.
 * Teacher actions (open, close) remove the lesson from the shared day list on success. Student
 * actions (join, quit) and pull-to-refresh instead post a FreshCourseEvent so that subscribers
 * reload the data.
 */
package com.sybetra.music.training.application.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.adapter.CourseLobbyAdapter;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.application.event.FreshCourseEvent;
import com.sybetra.music.training.application.view.CourseLobbyDecoration;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.application.view.StudentCourseOptionDialog;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class CourseLobbyFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the day bean and initRecyclerView reads it back;
     * both sides must use this same constant.
     */
    public static final String Tag = "TicketCollectionFragment";

    @BindView(R.id.rv_course_lobby)
    RecyclerView rvCourseLobby;
    @BindView(R.id.refreshLayout)
    EasyRefreshLayout refreshLayout;
    Unbinder unbinder;
    CourseLobbyAdapter courseLobbyAdapter;
    /**
     * The day shown here, restored from the arguments. Its perDayCourseList is the list given to
     * the adapter, the list that click positions index into and the list that confirmCourse and
     * closeCourse remove entries from, so all three stay aligned.
     */
    CourseLobbyData.CourseLobbyPerDayBean courseLobbyPerDayBean;
    /**
     * Loaded in onCreate, which runs before onViewCreated, so the user already exists when the
     * adapter is built and when click handlers read its identity and id.
     */
    User user;

    /**
     * Takes the bean as Serializable, so its contents are written into the arguments Bundle and
     * survive fragment re-creation.
     */
    public static CourseLobbyFragment newInstance(CourseLobbyData.CourseLobbyPerDayBean ticket) {
        CourseLobbyFragment fragment = new CourseLobbyFragment();
        Bundle args = new Bundle();
        args.putSerializable(Tag, ticket);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = UserUtils.getUser(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_lobby, container, false);
        // Binds the @BindView fields to this view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setup steps use the bound views, so they run here, after onCreateView has bound
        // them.
        initRecyclerView();
        initRefreshLayout();

    }

    /**
     * 初始化
     */
    private void initRefreshLayout() {
        // Paging is turned off, so the empty onLoadMore is never relied upon and only
        // pull-to-refresh is active.
        refreshLayout.setLoadMoreModel(LoadModel.NONE);
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            // This fragment does not reload its own list here; it only announces the refresh
            // through the event bus for whatever subscribes to FreshCourseEvent.
            @Override
            public void onRefreshing() {
                //刷新首页
                EventBus.getDefault().post(new FreshCourseEvent());
            }
        });
    }

    private void initRecyclerView() {
        // Span count 2 lays the lessons out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvCourseLobby.setLayoutManager(gridLayoutManager);
        rvCourseLobby.addItemDecoration(new CourseLobbyDecoration(getContext()));
        // The adapter receives the user so that it can render items per identity; this is why the
        // user is loaded in onCreate.
        courseLobbyAdapter = new CourseLobbyAdapter(R.layout.item_lobby_course, user);
        rvCourseLobby.setAdapter(courseLobbyAdapter);
        courseLobbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes perDayCourseList directly because that list is the
                // adapter's data. An identity other than "teacher" or "student" makes the tap do
                // nothing.
                if (user.getIdentity().equals("teacher")) {
                    showTeacherCourseOptionDialog(courseLobbyPerDayBean.perDayCourseList.get(position));
                } else if (user.getIdentity().equals("student")) {
                    showStudentCourseOptionDialog(courseLobbyPerDayBean.perDayCourseList.get(position));
                }
            }
        });
        //设置空页面
        courseLobbyAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_course_lobby,null));



        //setNewData
        courseLobbyPerDayBean = (CourseLobbyData.CourseLobbyPerDayBean) getArguments().getSerializable(Tag);
        // If the bean is missing, no data is set and the empty view registered just above is what
        // the grid shows.
        if (courseLobbyPerDayBean != null)
            courseLobbyAdapter.setNewData(courseLobbyPerDayBean.perDayCourseList);
    }

    /**
     * 学生 选项 弹出框
     *
     * @param courseLobbyBean
     */
    private void showStudentCourseOptionDialog(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // Student options: quit and join each need a second confirmation, while the two share
        // callbacks share immediately.
        StudentCourseOptionDialog studentCourseOptionDialog = new StudentCourseOptionDialog(getContext(), courseLobbyBean, new StudentCourseOptionDialog.ClickListener() {
            @Override
            public void quit() {
                // Only the positive button triggers the request; cancelling just dismisses the
                // dialog.
                new MaterialDialog.Builder(getContext())
                        .content(R.string.quit_course)
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .negativeColor(getContext().getResources().getColor(R.color.app_base_text_gray_color))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                requestQuitCourse(courseLobbyBean);
                            }
                        })
                        .show();
            }

            @Override
            public void join() {
                new MaterialDialog.Builder(getContext())
                        .content(R.string.join_make_sure)
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .negativeColor(getContext().getResources().getColor(R.color.app_base_text_gray_color))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                requestJoinCourse(courseLobbyBean);
                            }
                        })
                        .show();

            }


            @Override
            public void shareWXFriend() {
                // WEIXIN sends the lesson link to a single chat, and WEIXIN_CIRCLE in the next
                // callback posts the same link to the moments feed.
                shareWX(SHARE_MEDIA.WEIXIN, courseLobbyBean);
            }

            @Override
            public void shareWXCircle() {
                shareWX(SHARE_MEDIA.WEIXIN_CIRCLE, courseLobbyBean);
            }


        });
        studentCourseOptionDialog.show();

    }

    /**
     * 教师 选择 弹出框
     *
     * @param courseLobbyBean
     */
    private void showTeacherCourseOptionDialog(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // Teacher options: delete leads to closeCourse and confirm leads to confirmCourse, each
        // after a confirmation dialog.
        CourseOptionDialog courseOptionDialog = new CourseOptionDialog(getContext(), courseLobbyBean, new CourseOptionDialog.ClickListener() {
            @Override
            public void delete() {
                new MaterialDialog.Builder(getContext())
                        .content(R.string.delete_course)
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .negativeColor(getResources().getColor(R.color.app_base_text_gray_color))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Runs only when the teacher accepts the deletion prompt.
                                closeCourse(courseLobbyBean);
                            }
                        }).show();

            }

            @Override
            public void confirm() {
                new MaterialDialog.Builder(getContext())
                        .content(R.string.make_sure_open_course)
                        .positiveText(R.string.agree)
                        .negativeText(R.string.cancel)
                        .negativeColor(getResources().getColor(R.color.app_base_text_gray_color))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Runs only when the teacher accepts the open-course prompt.
                                confirmCourse(courseLobbyBean);
                            }
                        })
                        .show();

            }

            @Override
            public void shareWXFriend() {
                shareWX(SHARE_MEDIA.WEIXIN, courseLobbyBean);
            }

            @Override
            public void shareWXCircle() {
                shareWX(SHARE_MEDIA.WEIXIN_CIRCLE, courseLobbyBean);
            }

        });
        courseOptionDialog.show();

    }

    /**
     * 分享微信
     *
     * @param share_media
     * @param courseLobbyBean
     */
    private void shareWX(SHARE_MEDIA share_media, CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // The base ends in "?", so the query is appended directly. For example, practiceId 12 and
        // a day date of 3 yield base + "practiceId=12&week=3". The week value comes from the
        // fragment's day bean, not from the lesson.
        String url = "http://www.share-host.example/weixinShare/share/share.html?";
        String paramsId = "practiceId=" + courseLobbyBean.practiceId;
        String params = "&week=" + courseLobbyPerDayBean.date;
        url = url + paramsId + params;
        // The thumbnail is the app's own icon drawable.
        UMImage thumbImage = new UMImage(getContext(), R.drawable.icon);
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("《示例课堂》");
        umWeb.setThumb(thumbImage);
        umWeb.setDescription("细心陪学，满分教育");
        // ShareAction is given the hosting activity rather than the context, and the chosen
        // platform decides where the web card goes.
        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(umWeb)
                .share();
    }

    /**
     * 确认开课
     *
     * @param courseLobbyBean
     */
    private void confirmCourse(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // Sends practiceId and teacherId to open the lesson. ProgressSubscriber wraps the call
        // with the given context, and onNext checks the result code itself.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                .confirmOpenLesson(courseLobbyBean.practiceId, courseLobbyBean.teacherId),
                new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message as a toast and leaves the list unchanged.
                        if (objectHttpResult.getCode() == 200) {
                            new MaterialDialog.Builder(getContext())
                                    .content(R.string.make_sure_open_course_success)
                                    .positiveText(R.string.agree)
                                    .show();
                            // Removes by object identity or equality rather than by position, so
                            // the removal stays correct even if the list order shifted after the
                            // tap. notifyDataSetChanged then redraws the whole grid, and the empty
                            // view appears once the last lesson is gone.
                            courseLobbyPerDayBean.perDayCourseList.remove(courseLobbyBean);
                            courseLobbyAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), objectHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 关闭课程
     *
     * @param courseLobbyBean
     */
    private void closeCourse(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // Same flow as confirmCourse but against closeCourse. On success the lesson is likewise
        // dropped from the local day list rather than refetched.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                .closeCourse(courseLobbyBean.practiceId, courseLobbyBean.teacherId),
                new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<Object>>() {

                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == 200) {
                            new MaterialDialog.Builder(getContext())
                                    .content(R.string.delete_course_success)
                                    .positiveText(R.string.agree)
                                    .show();
                            courseLobbyPerDayBean.perDayCourseList.remove(courseLobbyBean);
                            courseLobbyAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), objectHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 学生加入课程
     *
     * @param courseLobbyBean
     */
    private void requestJoinCourse(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean) {
        // Reserves a place using the lesson's practiceId and the signed-in user's id.
        RetrofitManager.toSubscribe(ApiClient.getApiService()
                        .takeThePosition(courseLobbyBean.practiceId, user.getId()),
                new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        // On success the lesson stays in the list. A FreshCourseEvent is posted so
                        // that subscribers reload the data, which differs from the local removal
                        // used by the teacher actions.
                        if (objectHttpResult.getCode() == 200) {
                            new MaterialDialog.Builder(getContext())
                                    .content(R.string.join_success)
                                    .positiveText(R.string.agree)
                                    .show();
                            //刷新
                            EventBus.getDefault().post(new FreshCourseEvent());
                        } else {
                            // Failure codes surface the server's message and change nothing
                            // locally.
                            Toast.makeText(getContext(), objectHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 学生退出课程
     *
     * @param item
     */
    private void requestQuitCourse(CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean item) {
        // Leaves the lesson for the current user. On code 200 it confirms with a dialog and posts
        // FreshCourseEvent, as requestJoinCourse does; other codes toast the server message.
        RetrofitManager.toSubscribe(ApiClient.getApiService().exitCourse(item.practiceId, user.getId()),
                new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {
                        if (objectHttpResult.getCode() == 200) {
                            new MaterialDialog.Builder(getContext())
                                    .content(R.string.quit_course_success)
                                    .positiveText(R.string.agree)
                                    .show();
                            EventBus.getDefault().post(new FreshCourseEvent());
                        } else {
                            Toast.makeText(getContext(), objectHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the view hierarchy is
        // gone while the fragment instance may live on and inflate a new view later.
        unbinder.unbind();
    }
}
