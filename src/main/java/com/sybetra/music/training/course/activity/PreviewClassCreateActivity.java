/*
 * Shows a preview of a class assembled on an earlier screen and submits it to the server. onCreate
 * binds views and registers with EventBus, then reads a serialized PreviewBackBean from the extras
 * to fill the adapter and the header texts. The confirm button serializes the adapter's current
 * bean to JSON. It either updates or creates the class, depending on whether a "type" extra was
 * passed, then returns to ManagerCourseClassActivity. Schedule changes arrive as EventBus posts,
 * which replace the adapter's bean and recount the lessons; registration lasts from onCreate to
 * onDestroy.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.PreviewClassCreateAdapter;
import com.sybetra.music.training.course.bean.PreviewBackBean;
import com.sybetra.music.training.course.module.SelectStudentModule;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewClassCreateActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.class_schedule_time)
    TextView classScheduleTime;
    @BindView(R.id.class_schedule_instructor_txt)
    TextView classScheduleInstructorTxt;
    @BindView(R.id.class_stu_num_txt)
    TextView classStuNumTxt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_confirm_class)
    Button bt_confirm_class;
    @BindView(R.id.bt_frame_layout)
    FrameLayout bt_frame_layout;
    private String mType;
    private Bundle mExtras;
    private PreviewClassCreateAdapter mClassScheduleAdapter;
    private long mCourseId;
    private long mMechanismId;
    private long mClassId;
    @BindView(R.id.tv_title_course_class_manager)
    TextView tvTitleCourseClassManager;
    @BindView(R.id.tv_new_class_schedule)
    TextView tvNewClassSchedule;
    private String teacherName;
    private PreviewBackBean previewBean;
    PreviewBackBean.PreviewClassInfoBean previewClassInfoBean;
    private List<String> teachernameList = new ArrayList<>();

    /**
     * Callers must pass a bundle holding a serializable "previewBean". A non-empty "type" in it
     * switches confirm from create to update.
     */
    public static void startA(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PreviewClassCreateActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_class_create);
        ButterKnife.bind(this);
        // Unregistered in onDestroy. Both onMessageEvent methods are delivered on the main thread,
        // so they can update views directly.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        mExtras = getIntent().getExtras();
        // The extras bundle must be present, as startA provides. Both "type" and "previewBean" are
        // read from it here.
        mType = mExtras.getString("type");

        previewBean = (PreviewBackBean) mExtras.getSerializable("previewBean");

        previewClassInfoBean = previewBean.getPreviewClassInfo();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mClassScheduleAdapter = new PreviewClassCreateAdapter(this, previewClassInfoBean);
        recyclerView.setAdapter(mClassScheduleAdapter);
        tvTitleCourseClassManager.setText(previewBean.getPreviewClassInfo().getClassName());
        // Starts as the server's remaining-lesson count. The event handlers later overwrite it
        // with a local count of schedules whose course status is 0.
        classScheduleTime.setText(String.valueOf(previewBean.getPreviewClassInfo().getResidueClass()));
        // Only non-empty names among the main teacher and the two sub teachers are collected, so
        // the joined text has no blank slots.
        if (!TextUtils.isEmpty(previewBean.getPreviewClassInfo().getTeacherName())) {
            teachernameList.add(previewBean.getPreviewClassInfo().getTeacherName());
        }
        if (!TextUtils.isEmpty(previewBean.getPreviewClassInfo().getSubTeacherName1())) {
            teachernameList.add(previewBean.getPreviewClassInfo().getSubTeacherName1());
        }
        if (!TextUtils.isEmpty(previewBean.getPreviewClassInfo().getSubTeacherName2())) {
            teachernameList.add(previewBean.getPreviewClassInfo().getSubTeacherName2());
        }

        // Joins names with the ideographic comma and omits it after the last one. For example,
        // ["A","B"] yields "A、B", one name gives just that name, and none gives empty text.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < teachernameList.size(); i++) {
            if (!TextUtils.isEmpty(teachernameList.get(i))) {
                if (i == teachernameList.size() - 1) {
                    buffer.append("" + teachernameList.get(i));
                } else {
                    buffer.append(teachernameList.get(i) + "、");
                }
            }
        }
        classScheduleInstructorTxt.setText(buffer.toString());
        // Shows the size of the student list followed by a counter suffix.
        classStuNumTxt.setText(previewBean.getPreviewClassInfo().getStudentList().size() + "名");
    }

    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_confirm_class:
                Gson gson = new Gson();
                // Sends the adapter's bean rather than the one from the intent, so schedule
                // changes received through events are included.
                RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(mClassScheduleAdapter.getBean()));
                // A non-empty "type" extra means an existing class is being edited, so the request
                // goes to the update call. Otherwise a new class is created.
                if (!TextUtils.isEmpty(mType)) {
                    SelectStudentModule.toUpdateClassMessage(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                        @Override
                        public void onSuccessResult(ManagerHttpResult data) {
                            ToastUtils.showToast(PreviewClassCreateActivity.this, data.getMsg());
                            Intent intent = new Intent(PreviewClassCreateActivity.this,
                                    ManagerCourseClassActivity.class);
                            // CLEAR_TOP reuses an existing ManagerCourseClassActivity in the back
                            // stack and finishes the activities above it, including this preview.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(String errMsg) {
                        }
                    });

                } else {
                    SelectStudentModule.toCreateClass(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                        @Override
                        public void onSuccessResult(ManagerHttpResult data) {
                            ToastUtils.showToast(PreviewClassCreateActivity.this, data.getMsg());
                            Intent intent = new Intent(PreviewClassCreateActivity.this,
                                    ManagerCourseClassActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(String errMsg) {
                        }
                    });
                }


                break;
            case R.id.tv_new_class_schedule:
                Intent intent = new Intent(PreviewClassCreateActivity.this, ModifyScheduleActivity.class);
                // The course id comes from the first schedule when there is one. With an empty
                // list, "0" is sent instead, always as a string.
                if (previewClassInfoBean.getScheduleList().size() > 0) {
                    intent.putExtra("courseId", previewClassInfoBean.getScheduleList().get(0).getCourseId() + "");
                } else {
                    intent.putExtra("courseId", "0");
                }
                // The current class info travels to ModifyScheduleActivity along with a create
                // marker and a page title.
                intent.putExtra("previewClassInfoBean", previewClassInfoBean);
                intent.putExtra("create", "create");
                intent.putExtra("title", "新增日程");
                startActivity(intent);
                break;
        }
    }

    /**
     * Makes the posted class info both the activity's copy and the adapter's data, so later
     * confirm and add-schedule actions use it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PreviewBackBean.PreviewClassInfoBean listBeans) {
        previewClassInfoBean = listBeans;

        mClassScheduleAdapter.setBean(previewClassInfoBean);
        try {
            // Recounts only when the header already shows a value. The count covers schedules with
            // course status 0, so statuses [0,1,0] give 2. An exception while counting is printed
            // and the old text stays.
            if (!TextUtils.isEmpty(classScheduleTime.getText().toString())) {

                int num = 0;

                for (int i = 0; i < previewClassInfoBean.getScheduleList().size(); i++) {
                    if (previewClassInfoBean.getScheduleList().get(i).getCourseStatus() == 0) {
                        num = num + 1;
                    }
                }
                classScheduleTime.setText("" + num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on the "toSetCourseNum" string, recounting status-0 schedules from the adapter's
     * bean. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String listBeans) {

        int num = 0;

        if ("toSetCourseNum".equals(listBeans)) {

            for (int i = 0; i < mClassScheduleAdapter.getBean().getScheduleList().size(); i++) {
                if (mClassScheduleAdapter.getBean().getScheduleList().get(i).getCourseStatus() == 0) {
                    num = num + 1;
                }
            }
            classScheduleTime.setText("" + num);
        }
    }
}
