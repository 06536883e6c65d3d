/*
 * Shows one student's lesson comment, either as an editable form with up to five attached pictures
 * or, when a SHOW_TYPE extra is present, as a read-only view of an existing comment and its
 * pictures. uriList is the single picture list shared by the adapter, the Matisse picker result,
 * the delete-event handler and the upload. The bottom button only validates the text and opens a
 * confirmation dialog. The upload itself starts when a CommentCommitEvent arrives over EventBus,
 * so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.sybetra.music.training.homepage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.ImageUtils;
import com.sybetra.music.training.course.activity.DeleteCommentImagActivity;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.adapter.AddCommentPicAdapter;
import com.sybetra.music.training.course.bean.ManagerCommentListBean;
import com.sybetra.music.training.course.events.DeleteEvent;
import com.sybetra.music.training.course.module.TeacherCommentModule;
import com.sybetra.music.training.course.view.SpaceTopItemDecoration;
import com.sybetra.music.training.course.view.XCRoundImageView;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.homepage.view.CommentCommitConfirmDialog;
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
 * 课程评论详情
 */
public class ManagerCommentDetailActivity extends BActivity {
    /**
     * Picture URIs in display order, shared by reference with AddCommentPicAdapter, so each change
     * here must be followed by notifyDataSetChanged. In read-only mode it holds the parsed teacher
     * picture strings.
     */
    List<Uri> uriList = new ArrayList<>();
    private AddCommentPicAdapter addCommentPicAdapter;//添加图片的adapter
    private TeacherCommentModule module;
    @BindView(R.id.addPicRecyclerView)
    RecyclerView addPicRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.editTexts)
    EditText editText;
    @BindView(R.id.commentTime)
    TextView commentTime;
    @BindView(R.id.bt_summit)
    TextView btSummit;
    @BindView(R.id.imagHead)
    XCRoundImageView imagHead;
    @BindView(R.id.submitLine)
    LinearLayout submitLine;

    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult to recognise the
     * picker's reply.
     */
    public static final int REQUEST_CODE_CHOOSE = 2046;
    ManagerCommentListBean.TeacherMessageBean bean;
    /**
     * Intent extra key for the serialized TeacherMessageBean that supplies every identifier used
     * in the submit call.
     */
    public static String STUDENT_MESSAGE = "STUDENT_MESSAGE";
    /**
     * Intent extra key whose presence (any non-empty string) switches the screen to read-only
     * mode; the same value is handed to the adapter.
     */
    public static String SHOW_TYPE = "SHOW_TYPE";
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_comment_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bean = (ManagerCommentListBean.TeacherMessageBean) intent.getSerializableExtra(STUDENT_MESSAGE);
        type = intent.getStringExtra(SHOW_TYPE);
        // Read-only mode disables editing, hides the submit row, shows the stored comment time and
        // fills uriList before initView builds the adapter around it.
        if (!TextUtils.isEmpty(type)) {
            editText.setEnabled(false);
            editText.setText(bean.getTeacherJudgementLesson());
            submitLine.setVisibility(View.GONE);
            for (int i = 0; i < bean.getTeacherPictures().size(); i++) {
                uriList.add(Uri.parse(bean.getTeacherPictures().get(i)));
            }
            commentTime.setVisibility(View.VISIBLE);
            commentTime.setText(bean.getTeacherJudgementTime());
        }
        this.module = new TeacherCommentModule();
        // Registration is needed for the DeleteEvent and CommentCommitEvent handlers below and is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView() {
        teacherName.setText(bean != null ? bean.getStudentName() : "");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // Four columns; the adapter receives type so it can lay out the grid differently in
        // read-only mode.
        addCommentPicAdapter = new AddCommentPicAdapter(this, uriList, type);
        addPicRecyclerView.setLayoutManager(gridLayoutManager);
        addPicRecyclerView.addItemDecoration(new SpaceTopItemDecoration(20));
        addPicRecyclerView.setAdapter(addCommentPicAdapter);
        addCommentPicAdapter.setOnItemClickListener(new AddCommentPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int postion) {
                AndPermission.with(ManagerCommentDetailActivity.this)
                        .runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                if (TextUtils.isEmpty(type)) {
                                    // The slot just past the last picture opens the picker, but
                                    // only while fewer than five pictures exist. For example, with
                                    // 3 pictures, a tap at index 3 opens Matisse, and taps at 0–2
                                    // open the delete screen. With 5 pictures, no index opens the
                                    // picker.
                                    if (uriList.size() < 5 && postion == uriList.size()) {
                                        Matisse.from(ManagerCommentDetailActivity.this)
                                                .choose(MimeType.ofImage())
                                                .countable(true)
                                                .maxSelectable(1)
                                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.feed_back_img))
                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                .imageEngine(new GlideEngine())
                                                .forResult(REQUEST_CODE_CHOOSE);
                                    } else if (postion < uriList.size()) {
                                        Intent intent = new Intent(ManagerCommentDetailActivity.this, DeleteCommentImagActivity.class);
                                        // The URI string and its index go to
                                        // DeleteCommentImagActivity; the index is what the
                                        // DeleteEvent handler later removes.
                                        intent.putExtra("deleteFlag", uriList.get(postion).toString());
                                        intent.putExtra("deletePos", postion);
                                        startActivity(intent);
                                    }
                                } else {
                                    // In read-only mode every tap opens the picture screen with
                                    // the showPng flag, and there is no add slot.
                                    Intent intent = new Intent(ManagerCommentDetailActivity.this, DeleteCommentImagActivity.class);
                                    intent.putExtra("deleteFlag", uriList.get(postion).toString());
                                    intent.putExtra("deletePos", postion);
                                    intent.putExtra("showPng", "yes");
                                    startActivity(intent);
                                }
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // The denial toast is shown only on Android 6.0 and later, where
                                // storage access is a runtime permission.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ToastUtils.showToast(ManagerCommentDetailActivity.this, "权限拒绝将无法使用此功能");
                                }
                            }
                        })
                        .start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse results are appended, not replacing existing entries, so earlier picks are
            // kept.
            uriList.addAll(Matisse.obtainResult(data));
            addCommentPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes by index, so the event's position must still match uriList. After a removal, later
     * pictures shift down by one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(DeleteEvent userEvent) {
        uriList.remove(userEvent.getPostion());
        addCommentPicAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CommentCommitEvent event) {
        // Only the message 提交 triggers an upload; other CommentCommitEvent messages are ignored.
        if ("提交".equals(event.getMessage())) {
            Map<String, RequestBody> bodyMap = new HashMap<>();
            if (uriList.size() == 0) {//图片集合是空的
                // With no pictures, one fixed image/png part under key "1" is added, so the map
                // handed to submitTeacherComment is never empty.
                bodyMap.put("1", RequestBody.create(MediaType.parse("image/png"), "123"));
            }
            for (int i = 0; i < uriList.size(); i++) {
                String path = ImageUtils.getRealPathFromUri(this, uriList.get(i));
                File file = new File(path);
                // The key embeds a filename attribute. For i = 0 and a file a.png, it reads
                // file0"; filename="a.png. When written inside a quoted form-data name, the part
                // therefore carries both a field name and a file name.
                bodyMap.put("file" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }

            module.submitTeacherComment(this,
                    bean.getClassId(),
                    bean.getStudentId(),
                    String.valueOf(bean.getTeacherId()),
                    editText.getText().toString(),
                    bean.getCourseDateTime(),
                    bean.getSignId(),
                    bodyMap,
                    new OnDataCallback<HttpResult>() {
                        @Override
                        public void onSuccessResult(HttpResult data) {
                            ToastUtils.showToast(ManagerCommentDetailActivity.this, data.getMsg());
                            // On success, the list and check-in screens are also closed through
                            // their static instance fields, returning past all three. onError
                            // leaves the screen open with no message.
                            ManagerCommentDetailActivity.this.finish();
                            ManagerCommentListActivity.managerCommentListActivity.finish();
                            TeacherCourseCheckInActivity.teacherCourseCheckInActivity.finish();
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    }
            );
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_summit})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                //回退按钮
                finish();
                break;
            case R.id.bt_summit:
                //提交评论
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(ManagerCommentDetailActivity.this, "评论内容不能为空");
                } else {
                    CommentCommitConfirmDialog dialog = new CommentCommitConfirmDialog(this, getResources().getString(R.string.comment_message_teacher));
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
