/*
 * Lets a student rate a lesson and comment on it with up to five pictures, or view an earlier
 * comment and the teacher's reply. onCreate reads the course bean and three mode strings from the
 * launching intent and fills the course card. If requested, it fetches existing comments through
 * TeacherCommentModule, then builds the two picture grids and the rating listener. Picture
 * deletions and the commit confirmation arrive as EventBus events, so the activity registers in
 * onCreate and unregisters in onDestroy. The submit button only opens a dialog; the upload runs
 * when a CommentCommitEvent carrying "提交" is received.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.ImageUtils;
import com.sybetra.music.training.course.adapter.AddCommentPicAdapter;
import com.sybetra.music.training.course.bean.CourseCommentBean;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.course.events.DeleteEvent;
import com.sybetra.music.training.course.module.TeacherCommentModule;
import com.sybetra.music.training.course.view.RatingBarView;
import com.sybetra.music.training.course.view.SpaceTopItemDecoration;
import com.sybetra.music.training.course.view.XCRoundImageView;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.homepage.view.CommentCommitConfirmDialog;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.jimmy.common.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学员给老师评论
 */
public class TeacherCommentActivity extends BActivity {

    /**
     * Request code passed to the Matisse picker and matched in onActivityResult to recognise its
     * result.
     */
    public static final int REQUEST_CODE_CHOOSE = 2046;
    /**
     * Intent extra keys read in onCreate. A non-empty SHOW_COMMENT loads existing comments, a
     * non-empty RECEIVE_COMMENT lets the student write again, and a non-empty ABSENCE swaps in the
     * absence layout.
     */
    public static final String SHOW_COMMENT = "SHOW_COMMENT";
    public static final String RECEIVE_COMMENT = "RECEIVE_COMMENT";
    public static final String COURSE_BEAN = "COURSE_BEAN";
    public static final String ABSENCE = "ABSENCE";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.comment_title)
    RelativeLayout commentTitle;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.teacherCommentTime)
    TextView teacherCommentTime;
    @BindView(R.id.comment_level)
    TextView commentLevel;
    @BindView(R.id.studentCommentTime)
    TextView studentCommentTime;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.bt_summit)
    TextView btSummit;
    @BindView(R.id.course_detail)
    CardView courseDetail;
    @BindView(R.id.addPicRecyclerView)
    RecyclerView addPicRecyclerView;
    @BindView(R.id.teacherRecyclerView)
    RecyclerView teacherRecyclerView;
    @BindView(R.id.ratingBarView)
    RatingBarView ratingBarView;
    @BindView(R.id.teacherCardView)
    CardView teacherCardView;
    @BindView(R.id.teacherComment)
    TextView teacherComment;
    @BindView(R.id.imagHead)
    XCRoundImageView imagHead;
    @BindView(R.id.normalRel)
    RelativeLayout normalRel;
    @BindView(R.id.teacherMessage)
    RelativeLayout teacherMessage;
    @BindView(R.id.absenceRel)
    RelativeLayout absenceRel;
    @BindView(R.id.submitLine)
    LinearLayout submitLine;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    /**
     * Reassigned in initView: it first holds the teacher grid's adapter and then the student
     * grid's. Afterwards it refers only to the student pictures, and the teacher grid must be
     * reached through teacherRecyclerView.getAdapter().
     */
    AddCommentPicAdapter addCommentPicAdapter;
    /**
     * Student picture URIs, shown by the lower grid and uploaded on submit; the add-slot check in
     * initView keeps the list at no more than five.
     */
    List<Uri> uriList = new ArrayList<>();
    /**
     * Teacher picture URIs taken from the fetched comment and shown in the upper grid.
     */
    List<Uri> teachUriList = new ArrayList<>();
    private String showComment;
    private String receiveTeacherComment;
    private CourseListData.EveryDayCourseListBean.CourseListBean courseBean;
    private User user;
    private List<RequestBody> commitList = new ArrayList<>();
    private TeacherCommentModule module;
    private String absence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_comment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        user = UserUtils.getUser(TeacherCommentActivity.this);
        Intent intent = getIntent();
        // The bean is required, because initCourseInfoView, getComment and the submit path all
        // dereference it without a null check.
        courseBean = (CourseListData.EveryDayCourseListBean.CourseListBean) intent.getSerializableExtra(COURSE_BEAN);
        showComment = intent.getStringExtra(SHOW_COMMENT);
        receiveTeacherComment = intent.getStringExtra(RECEIVE_COMMENT);
        absence = intent.getStringExtra(ABSENCE);
        initCourseInfoView(courseBean);
        module = new TeacherCommentModule();
        if (!TextUtils.isEmpty(showComment)) {
            getComment();
        }

        // Absence mode hides the normal rating area and the submit row. It runs after getComment,
        // so its hiding of submitLine overrides the visibility getComment set synchronously.
        if (!TextUtils.isEmpty(absence)) {
            absenceRel.setVisibility(View.VISIBLE);
            normalRel.setVisibility(View.GONE);
            submitLine.setVisibility(View.GONE);
        }

        // initView creates the adapters that getComment's callback notifies, so that callback
        // relies on this call having run.
        initView();
        init();
    }

    public void getComment() {
        // Without RECEIVE_COMMENT the screen is read-only: the text and stars are locked and the
        // submit row is hidden. With it, the student can edit and resubmit.
        if (TextUtils.isEmpty(receiveTeacherComment)) {
            editText.setEnabled(false);
            ratingBarView.setClickable(false);
            submitLine.setVisibility(View.GONE);
        } else {
            editText.setEnabled(true);
            ratingBarView.setClickable(true);
            submitLine.setVisibility(View.VISIBLE);
        }

        // Fetches the comments for this user, class and lesson time. The user id is held as a
        // string and parsed here, so a non-numeric id throws NumberFormatException.
        module.getAllComment(TeacherCommentActivity.this, Integer.parseInt(user.getId()), courseBean.getClassId(), courseBean.getSchooltime(), new OnDataCallback<HttpResult<CourseCommentBean>>() {
            @Override
            public void onSuccessResult(HttpResult<CourseCommentBean> data) {
                CourseCommentBean courseCommentBean = data.getData();
                List<CourseCommentBean.StudentComment> studentList = courseCommentBean.getStudentList();
                List<CourseCommentBean.TeacherComment> teacherList = courseCommentBean.getTeacherList();
                // Only the first teacher comment is used. Its text, name, time and pictures are
                // filled in either way, but the card is made visible only when its flag is 1.
                if (teacherList != null && teacherList.size() > 0) {
                    if (teacherList.get(0).getTeacherJudgementFlag() == 1) {
                        teacherCardView.setVisibility(View.VISIBLE);
                    }
                    teacherComment.setText(teacherList.get(0).getTeacherJudgementLesson());
                    teacherName.setText(teacherList.get(0).getTeacherName());
                    teacherCommentTime.setText(teacherList.get(0).getTeacherJudgementTime());
                    for (int i = 0; i < teacherList.get(0).getTeacherPictures().size(); i++) {
                        teachUriList.add(Uri.parse(teacherList.get(0).getTeacherPictures().get(i)));
                    }
                    // addCommentPicAdapter now points at the student grid's adapter, so the
                    // teacher grid is refreshed through its own RecyclerView.
                    teacherRecyclerView.getAdapter().notifyDataSetChanged();

                    Glide.with(TeacherCommentActivity.this).load("").placeholder(R.drawable.pic_myhead).into(imagHead);
                } else if (teacherList == null || teacherList != null && teacherList.size() == 0) {
                    teacherCardView.setVisibility(View.GONE);
                }
                // Only the first student comment is used, and its star count picks the fill icon:
                // 1 or 2 gives the bad icon, 3 the satisfied one, and 4 or more the best one. For
                // example, 3 stars shows the satisfied icon and the label "一般".
                if (studentList != null && studentList.size() > 0) {
                    if (studentList.get(0).getJudgmentStar() <= 2) {
                        ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_bad));
                    } else if (studentList.get(0).getJudgmentStar() == 3) {
                        ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_satisfied));
                    } else {
                        ratingBarView.setStarFillDrawable(getResources().getDrawable(R.drawable.ic_start_best));
                    }
                    ratingBarView.setStar(studentList.get(0).getJudgmentStar(), false);
                    setStarText(studentList.get(0).getJudgmentStar());
                    // In rewrite mode the old text, time and pictures are dropped, so the student
                    // starts a blank comment that keeps the old rating. In view mode they are
                    // shown as they were sent.
                    if (TextUtils.isEmpty(receiveTeacherComment)) {
                        editText.setText(String.valueOf(studentList.get(0).getStudentJudgementLesson()));
                    } else {
                        editText.setText("");
                    }
                    if (!TextUtils.isEmpty(receiveTeacherComment)) {
                        studentCommentTime.setVisibility(View.GONE);
                    } else {
                        studentCommentTime.setVisibility(View.VISIBLE);
                        studentCommentTime.setText(studentList.get(0).getStudentJudgementTime());
                    }
                    // The list is cleared before refilling, so a repeated fetch does not duplicate
                    // pictures.
                    uriList.clear();
                    if (TextUtils.isEmpty(receiveTeacherComment)) {
                        for (int i = 0; i < studentList.get(0).getStudentPictures().size(); i++) {
                            uriList.add(Uri.parse(studentList.get(0).getStudentPictures().get(i)));
                        }
                    }
                    addCommentPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 初始化课程信息
     *
     * @param courseBean
     */
    private void initCourseInfoView(CourseListData.EveryDayCourseListBean.CourseListBean courseBean) {
        tvDate.setText(courseBean.getCourseDetailsTime());
        tvTeacherName.setText(courseBean.getTeacherName());
        tvCourse.setText(courseBean.getCourseName());
        // The student count is shown with the suffix 人 (people).
        tvStudentNum.setText(courseBean.getStudentNum() + "人");
        // A courseType of 0 is shown as offline (线下) with the offline style; any other value is
        // shown as online (线上).
        int isOnline = courseBean.getCourseType();
        if (isOnline == 0) {
            tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_color));
            tvMode.setBackgroundResource(R.drawable.corner_offline);
            tvMode.setText("线下");
        } else {
            tvMode.setTextColor(ContextCompat.getColor(this, R.color.app_base_text_dark_gray_color));
            tvMode.setBackgroundResource(R.drawable.corner_online);
            tvMode.setText("线上");
        }
    }

    private void initView() {
        // Teacher grid: four columns with 20 spacing, and an adapter that receives showComment as
        // its third argument.
        GridLayoutManager layoutManagers = new GridLayoutManager(this, 4);
        addCommentPicAdapter = new AddCommentPicAdapter(TeacherCommentActivity.this, teachUriList, showComment);
        teacherRecyclerView.setLayoutManager(layoutManagers);
        teacherRecyclerView.addItemDecoration(new SpaceTopItemDecoration(20));
        teacherRecyclerView.setAdapter(addCommentPicAdapter);
        addCommentPicAdapter.setOnItemClickListener(new AddCommentPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping a teacher picture opens DeleteCommentImagActivity with showPng set to
                // "yes", the same extras used for view-only student pictures.
                Intent intent = new Intent(TeacherCommentActivity.this, DeleteCommentImagActivity.class);
                intent.putExtra("deleteFlag", teachUriList.get(postion).toString());
                intent.putExtra("deletePos", postion);
                intent.putExtra("showPng", "yes");
                startActivity(intent);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // In rewrite mode the student grid's adapter receives an empty string instead of
        // showComment.
        if (TextUtils.isEmpty(receiveTeacherComment)) {
            addCommentPicAdapter = new AddCommentPicAdapter(TeacherCommentActivity.this, uriList, showComment);
        } else {
            addCommentPicAdapter = new AddCommentPicAdapter(TeacherCommentActivity.this, uriList, "");
        }
        addPicRecyclerView.setLayoutManager(layoutManager);
        addPicRecyclerView.addItemDecoration(new SpaceTopItemDecoration(20));
        addPicRecyclerView.setAdapter(addCommentPicAdapter);
        addCommentPicAdapter.setOnItemClickListener(new AddCommentPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Each tap is gated on READ_EXTERNAL_STORAGE; the branches below run only once it
                // is granted.
                AndPermission.with(TeacherCommentActivity.this)
                        .runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // In view-only mode every tap just previews the picture, with
                                // showPng set to "yes".
                                if (!TextUtils.isEmpty(showComment) && TextUtils.isEmpty(receiveTeacherComment)) {//只能看不能写
                                    Intent intent = new Intent(TeacherCommentActivity.this, DeleteCommentImagActivity.class);
                                    intent.putExtra("deleteFlag", uriList.get(postion).toString());
                                    intent.putExtra("deletePos", postion);
                                    intent.putExtra("showPng", "yes");
                                    startActivity(intent);
                                } else if (uriList.size() < 5 && postion == uriList.size()) {

                                    // Only one image can be chosen per pick, so each round adds at
                                    // most one URI.
                                    Matisse.from(TeacherCommentActivity.this)
                                            .choose(MimeType.ofImage())

                                            .countable(true)

                                            .maxSelectable(1)

                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))

                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

                                            .imageEngine(new GlideEngine())

                                            .forResult(REQUEST_CODE_CHOOSE);
                                } else if (postion < uriList.size()) {
                                    Intent intent = new Intent(TeacherCommentActivity.this, DeleteCommentImagActivity.class);
                                    intent.putExtra("deleteFlag", uriList.get(postion).toString());
                                    intent.putExtra("deletePos", postion);
                                    startActivity(intent);
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // The toast appears only on Android M and later, where runtime
                                // permissions exist.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                    ToastUtils.showToast(TeacherCommentActivity.this, "权限拒绝将无法使用此功能");
                            }
                        })
                        .start();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // Picked URIs are appended to the list; a cancelled pick returns a different
                // resultCode and changes nothing.
                uriList.addAll(Matisse.obtainResult(data));
                addCommentPicAdapter.notifyDataSetChanged();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(DeleteEvent userEvent) {
        // Removes the student picture at the position posted by the delete screen, which matches
        // the deletePos extra sent when that screen was opened.
        uriList.remove(userEvent.getPostion());//在这里删除了
        addCommentPicAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CommentCommitEvent event) {

        // Only the message "提交" (submit) triggers the upload; any other message is ignored.
        if ("提交".equals(event.getMessage())) {

            // The checks run in order: a rating of at least one star, then non-empty text. The
            // first failure shows a toast and nothing is sent.
            if (ratingBarView.getStarCount() == 0) {
                ToastUtils.showToast(TeacherCommentActivity.this, "未选择评分");
            } else if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showToast(TeacherCommentActivity.this, "评论内容不能未空");
            } else {
                commitList.clear();
                Map<String, RequestBody> bodyMap = new HashMap<>();
                // With no pictures, a single part keyed "1" is still added, so the map that is
                // sent is never empty.
                if (uriList.size() == 0) {
                    bodyMap.put("1", RequestBody.create(MediaType.parse("image/png"), "123"));
                }
                for (int i = 0; i < uriList.size(); i++) {
                    // Each URI is turned into a file path so that the part can be built from a
                    // File.
                    String path = ImageUtils.getRealPathFromUri(this, uriList.get(i));
                    File file = new File(path);

                    // The key closes the part name with a quote and appends a filename attribute,
                    // so file0, file1 and so on each carry the picture's file name. Every part is
                    // labelled image/png, whatever the real format.
                    bodyMap.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));//第一个参数是上传的文件类型(image/png 或 image/jpeg)
                }
                // Sends the class, student and teacher ids, the text, the star count and the
                // lesson time along with the pictures. On success the server message is toasted,
                // the success screen opens, and this activity finishes, so Back does not return to
                // the form.
                module.submitCommentList(TeacherCommentActivity.this, courseBean.getClassId(), courseBean.getStudentId(), courseBean.getTeacherId(), editText.getText().toString(), ratingBarView.getStarCount(), courseBean.getSchooltime(), bodyMap, new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult data) {
                        ToastUtils.showToast(TeacherCommentActivity.this, data.getMsg());
                        Intent intent = new Intent(TeacherCommentActivity.this, CommentTeacherSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            }
        }
    }

    private void init() {
        // Keeps the level label in step as the user taps stars.
        ratingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object bindObject, int RatingScore) {
                setStarText(RatingScore);
            }
        });
    }

    public void setStarText(int RatingScore) {
        // Scores 1 and 2 become 差 in grey, 3 becomes 一般 in yellow, and 4 and 5 become 超赞 in
        // orange. Any other score, such as 0, leaves the label unchanged.
        switch (RatingScore) {
            case 1:
            case 2:
                commentLevel.setText("" + "差");
                commentLevel.setTextColor(Color.parseColor("#a3a3a3"));
                break;
            case 3:
                commentLevel.setText("一般");
                commentLevel.setTextColor(Color.parseColor("#ffcb2e"));
                break;
            case 4:
            case 5:
                commentLevel.setText("超赞");
                commentLevel.setTextColor(Color.parseColor("#ff7b58"));
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.bt_summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_summit:
                // Submit only shows the confirmation dialog; the upload runs later in
                // messageEvent, when the commit event arrives.
                CommentCommitConfirmDialog dialog = new CommentCommitConfirmDialog(TeacherCommentActivity.this, getResources().getString(R.string.comment_message_student));
                dialog.show();
                break;
        }
    }

}
