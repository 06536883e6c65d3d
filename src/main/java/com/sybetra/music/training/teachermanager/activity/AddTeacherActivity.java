/*
 * Shows a form for adding a teacher or, when started with the "isUpdate" extra set to true, for
 * editing an existing one: name, phone, whether on duty, and a list of course rows with prices. In
 * update mode onCreate fills the fields and the existing course list from intent extras before
 * initView requests the institution's courses. Only after that request succeeds does the
 * TeacherAddCourseAdapter exist, and adding rows and submitting do nothing until then. itemPage
 * holds the number of course rows and decides whether the delete button shows. Submitting
 * validates the inputs, serializes a bean with Gson and posts it through TeacherManagerModule,
 * closing the screen on success.
 */
package com.sybetra.music.training.teachermanager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.homepage.bean.ManagerClassNameBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.teachermanager.adapter.TeacherAddCourseAdapter;
import com.sybetra.music.training.teachermanager.bean.AddTeacherBean;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import com.sybetra.music.training.teachermanager.module.TeacherManagerModule;
import com.sybetra.music.training.teachermanager.view.ScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/*
* 类描述:添加新老师（或更新老师资料）
*/
public class AddTeacherActivity extends BActivity {

    @BindView(R.id.courseRecycler)
    RecyclerView courseRecycler;
    /**
     * Removes the last course row; it is kept visible only while more than one row exists, so at
     * least one row remains.
     */
    @BindView(R.id.deleteCourse)
    LinearLayout deleteCourse;
    @BindView(R.id.addCourse)
    LinearLayout addCourse;
    @BindView(R.id.my_name)
    EditText my_name;
    @BindView(R.id.my_phone)
    EditText my_phone;
    /**
     * Shows "是" or "否"; on submit "是" becomes onlineFlag 0 and any other text becomes 1.
     */
    @BindView(R.id.textOnline)
    TextView textOnline;
    @BindView(R.id.tv_title_course_class_manager)
    TextView title;
    private TeacherAddCourseAdapter adapter;

    /**
     * Courses offered by the selected institution, filled by the initView request and handed to
     * the adapter as the choices for each row.
     */
    List<ManagerClassNameBean.CourseBean> courseList = new ArrayList<>();
    /**
     * Number of course rows in the adapter: 1 for a new teacher, the existing course count in
     * update mode, then changed by the add and delete clicks. Example: a teacher with 3 courses
     * starts at 3, and two deletes bring it to 1 and hide the delete button.
     */
    private int itemPage = 1;
    /**
     * Teacher passed in for update; only its course list and teacherId are read from it.
     */
    private TeacherManagermentBean.ManagermentBean teacherCourseBean;
    //是否为更新
    private boolean isOnLine = false;
    private String name;
    private String phone;
    /**
     * On-duty flag from the "isOnLine" extra; 0 shows "是", and any other value, including the -1
     * default, shows "否".
     */
    private int onLineNum;
    private ManagerTemporaryModule module;
    private TeacherManagerModule teacherModule;
    OptionsPickerView<String> optionsPickerView;
    //是否在职的集合
    private List<String> selectList = new ArrayList<>();

    /**
     * Existing courses of the teacher in update mode, handed to the adapter to prefill its rows;
     * stays empty when adding.
     */
    private List<TeacherManagermentBean.TeacherCourseBean> teacherCourseList = new ArrayList<>();
    /**
     * Rebuilt from the adapter rows on every update submit, so a repeated submit doesn't append
     * the same courses twice.
     */
    private List<TeacherManagermentBean.TeacherCourseBean> updateCourseList = new ArrayList<>();
    private TeacherManagerModule teacherManagerModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_teacher);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without this extra the screen is in add mode and every field keeps its layout default.
        isOnLine = intent.getBooleanExtra("isUpdate", false);
        if (isOnLine) {
            //是否为更新
            //获取老师课程
            teacherCourseBean = (TeacherManagermentBean.ManagermentBean) intent.getSerializableExtra(TeacherUpdateMessageActivity.TEACHER_COURSE_LIST);
            teacherCourseList.addAll(teacherCourseBean.getTeacherCourseList());
            // Set here as well as in the course callback, so the delete button is right before the
            // network reply arrives.
            if (teacherCourseList.size() > 1) {
                deleteCourse.setVisibility(View.VISIBLE);
            } else {
                deleteCourse.setVisibility(View.INVISIBLE);
            }
            //获取老师名字
            name = intent.getStringExtra(TeacherUpdateMessageActivity.TEACHER_NAME);
            //获取老师电话
            phone = intent.getStringExtra(TeacherUpdateMessageActivity.TEACHER_NUMBER);
            //获取老师是否在职
            onLineNum = intent.getIntExtra("isOnLine", -1);
            if (onLineNum == 0) {
                textOnline.setText("是");
            } else {
                textOnline.setText("否");
            }
            my_phone.setText(phone);
            my_name.setText(name);
            title.setText("更新资料");
        }
        // initView starts the course request after teacherCourseList is filled, so the adapter
        // created in its callback receives the existing courses.
        initView();
        initPicker();
        // Places the cursor after any prefilled name and phone text.
        my_name.setSelection(my_name.getText().toString().length());
        my_phone.setSelection(my_phone.getText().toString().length());
    }

    /*
    * 描述:选择老师是否在职
    */
    private void initPicker() {
        // Index 0 is "是" and 1 is "否"; onOptionsSelect uses options1 as an index into this list.
        selectList.add("是");
        selectList.add("否");
        //自定义操作
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textOnline.setText(selectList.get(options1));
                textOnline.setTextColor(Color.parseColor("#747474"));
            }
        }).setLayoutRes(R.layout.customer_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel selection to the
                        // OnOptionsSelectListener above, which writes it into textOnline; dismiss
                        // then closes the picker.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setSubmitColor(Color.parseColor("#3f94ff"))
                .setCancelColor(Color.parseColor("#3f94ff"))
                .setContentTextSize(16)
                .build();
    }

    /*
    * 描述:加载列表
    */
    private void initView() {
        module = new ManagerTemporaryModule();
        teacherModule = new TeacherManagerModule();
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        courseRecycler.setLayoutManager(layoutManager);
        // Requests the courses of the user's selected institution; on error no adapter is built,
        // so addCourse and submit stay without effect.
        module.getTemporaryCourse(this, UserUtils.getUser(this).getSelectMechanismId() + "", new OnDataCallback<ManagerClassNameBean>() {
            @Override
            public void onSuccessResult(ManagerClassNameBean data) {

                // Row count follows the existing courses in update mode, and a new teacher starts
                // with one empty row. Example: 2 existing courses give itemPage 2 and a visible
                // delete button.
                if (teacherCourseList.size() > 0) {
                    itemPage = teacherCourseList.size();
                    if (itemPage > 1) {
                        deleteCourse.setVisibility(LinearLayout.VISIBLE);
                    } else {
                        deleteCourse.setVisibility(LinearLayout.INVISIBLE);
                    }
                } else {
                    itemPage = 1;
                    deleteCourse.setVisibility(LinearLayout.INVISIBLE);
                }


                // A null course list from the server leaves courseList empty instead of failing in
                // addAll.
                if (data.getMechanismCourseInfoList() != null) {
                    courseList.addAll(data.getMechanismCourseInfoList());
                }
                adapter = new TeacherAddCourseAdapter(AddTeacherActivity.this, itemPage, courseList, teacherCourseList);
                courseRecycler.setAdapter(adapter);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /*
    *   描述:局部控件（发布按钮、返回按钮等。）的点击事件
    * @param view
    */
    @OnClick({R.id.iv_back, R.id.studentSelsect, R.id.bt_cost_class, R.id.deleteCourse, R.id.addCourse})
    public void OnClick(View view) {
        // Filled from the adapter by whichever submit branch runs.
        List<AddTeacherBean.TeacherCourseListBean> list;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //选择老师在职选项
            case R.id.studentSelsect:
                // Hides the keyboard so it doesn't cover the picker.
                SoftInputUtil.hideSoftInput(this);
                optionsPickerView.setPicker(selectList);
                // The wheel always opens on "是", whatever textOnline currently shows.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
            //添加老师信息请求
            case R.id.bt_cost_class:
                // Checks run in order: empty phone, empty name, then phone format through
                // RECheckUtils; the first failure shows a toast and stops the submit.
                if (my_phone.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "请输入电话号码");
                    break;
                } else if (my_name.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "请输入老师名字");
                    break;
                } else if (my_phone.getText().toString().length() > 0) {
                    if (!RECheckUtils.isReallPhoneNUm(my_phone.getText().toString())) {
                        ToastUtils.showToast(this, "请输入正确的手机号码");
                        break;
                    }
                }

                // Without the adapter there are no course rows to send, so the submit is ignored
                // silently.
                if (adapter == null) {
                    break;
                }
                if (isOnLine) {
                    updateCourseList.clear();
                    list = adapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        TeacherManagermentBean.TeacherCourseBean bean = new TeacherManagermentBean.TeacherCourseBean();
                        bean.setCourseName(list.get(i).getCourseName());
                        bean.setCourseId(list.get(i).getCourseId());
                        // A row whose course is still the placeholder "请选择" or empty aborts the
                        // whole submit; return leaves OnClick before any request is sent.
                        if ("请选择".equals(list.get(i).getCourseName()) || TextUtils.isEmpty(list.get(i).getCourseName())) {
                            ToastUtils.showToast(this, "任课课程不能为空");
                            return;
                        }
                        bean.setTeacherPrice(list.get(i).getTeacherPrice());
                        updateCourseList.add(bean);
                    }
                    TeacherManagermentBean.ManagermentBean bean = new TeacherManagermentBean.ManagermentBean();
                    // teacherId from the incoming bean tells the server which teacher to update;
                    // every other value comes from the current form.
                    bean.setTeacherId(teacherCourseBean.getTeacherId());
                    bean.setTeacherName(my_name.getText().toString());
                    bean.setTeacherPhone(my_phone.getText().toString());
                    if ("是".equals(textOnline.getText().toString())) {
                        bean.setOnlineFlag(0);
                    } else {
                        bean.setOnlineFlag(1);
                    }
                    bean.setTeacherCourseList(updateCourseList);
                    bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                    Gson gson = new Gson();
                    // Gson turns the bean into JSON, which RetrofitManager wraps as the request
                    // body.
                    RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                    teacherModule.updateTeacherMessaget(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                        @Override
                        public void onSuccessResult(ManagerHttpResult data) {
                            // Shows the server's message and closes the screen; on error the
                            // screen stays open with the form intact.
                            ToastUtils.showToast(AddTeacherActivity.this, data.getMsg());
                            finish();
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });
                    // Keeps the update path from falling through into the add request below.
                    break;
                }
                list = adapter.getList();
                //判断是否选择了课程
                for (int i = 0; i < list.size(); i++) {
                    if ("请选择".equals(list.get(i).getCourseName()) || TextUtils.isEmpty(list.get(i).getCourseName())) {
                        ToastUtils.showToast(this, "任课课程不能为空");
                        return;
                    }
                }
                AddTeacherBean bean = new AddTeacherBean();
                // Unlike the update path, the adapter rows go into the bean as they are, without
                // being copied into another type.
                bean.setTeacherCourseList(list);
                bean.setTeacherName(my_name.getText().toString());
                bean.setTeacherPhone(my_phone.getText().toString());
                if ("是".equals(textOnline.getText().toString())) {
                    bean.setOnlineFlag(0);
                } else {
                    bean.setOnlineFlag(1);
                }
                bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                Gson gson = new Gson();
                RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                teacherModule.toAddTeacherMessaget(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                    @Override
                    public void onSuccessResult(ManagerHttpResult data) {
                        ToastUtils.showToast(AddTeacherActivity.this, data.getMsg());
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
                break;
            //任课课程的条目添加
            case R.id.addCourse:
                if (adapter == null) {
                    break;
                }
                // addSize receives the new total row count, not an increment. Example: from 1 row
                // a click makes itemPage 2 and shows the delete button.
                itemPage++;
                adapter.addSize(itemPage);
                if (itemPage > 1) {
                    deleteCourse.setVisibility(LinearLayout.VISIBLE);
                } else {
                    deleteCourse.setVisibility(LinearLayout.INVISIBLE);
                }
                break;
            //任课课程的条目删除
            case R.id.deleteCourse:
                // Never drops below one row, and move receives the new total. Example: at 2 rows a
                // click makes 1 and hides the delete button; at 1 row nothing is removed.
                if (itemPage > 1) {
                    itemPage--;
                    adapter.move(itemPage);
                }
                if (itemPage == 1) {
                    deleteCourse.setVisibility(LinearLayout.INVISIBLE);
                } else {
                    deleteCourse.setVisibility(LinearLayout.VISIBLE);
                }
                break;
        }
    }
}
