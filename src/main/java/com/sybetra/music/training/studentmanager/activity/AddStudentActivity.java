/*
 * Collects a new student's name, phone, course and optional class, then sends them to the server
 * to create the student. onCreate installs input filters on the name field, builds one options
 * picker, and starts loading the institution's courses into parallel lists. Both the course
 * chooser and the class chooser use that one picker, and the isClickCourse flag tells the shared
 * select listener which list a picked index refers to. Course and class picks are collected in
 * courseBean. The submit click validates the fields, posts them, and on success opens a
 * CourseAddDialog with the returned student data and the course list.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.EditTextFilter;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.course.bean.ManagerCourseClassBean;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.CoursePriceBean;
import com.sybetra.music.training.studentmanager.bean.RequestMessageBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentBean;
import com.sybetra.music.training.studentmanager.bean.UpdateStudentSuccessBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.studentmanager.view.CourseAddDialog;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class AddStudentActivity extends BActivity {

    @BindView(R.id.courseText)
    TextView courseTextc;
    @BindView(R.id.selectClassLinear)
    LinearLayout selectClassLinear;
    @BindView(R.id.classText)
    TextView classText;
    @BindView(R.id.my_name)
    EditText my_name;
    @BindView(R.id.my_phone)
    EditText my_phone;
    @BindView(R.id.addCourseTime)
    TextView addCourseTime;

    @BindView(R.id.tv_title_course_class_manager)
    TextView tv_title_course_class_manager;
    private ManagerTemporaryModule teacherModule;
    private StudentManagermentModule studentManagermentModule;
    /**
     * The single picker reused for courses and classes; its contents are swapped by setPicker
     * before each show.
     */
    OptionsPickerView<String> optionsPickerView;
    /**
     * Filled by getData; kept index-aligned with courseShowList so one picker index selects both
     * the display name and the id and price.
     */
    List<CoursePriceBean.DataBean> courseList = new ArrayList<>();
    private List<String> courseShowList = new ArrayList<>();
    /**
     * Class names shown in the picker, index-aligned with classBeanList, which supplies the class
     * id for the same index.
     */
    private List<String> classList = new ArrayList<>();
    private List<ManagerCourseClassBean.ClassListBean> classBeanList = new ArrayList<>();
    /**
     * True only between opening the course chooser and the picker's finish or cancel button; when
     * false, a selection is applied to the class lists.
     */
    private boolean isClickCourse = false;
    /**
     * Set when a course is picked; used as the key for the class request and copied into the
     * success dialog's data.
     */
    private int courseId;
    private int coursePrice;
    /**
     * Created here so that a class pick or a submit has an object to fill even before any course
     * is chosen.
     */
    private UpdateStudentBean.StudentCourseListBean courseBean;
    /**
     * Request list for the new student; it is cleared before each submit, so it always holds
     * exactly one course entry.
     */
    private List<UpdateStudentBean.StudentCourseListBean> mlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        ButterKnife.bind(this);
        courseBean = new UpdateStudentBean.StudentCourseListBean();
        teacherModule = new ManagerTemporaryModule();
        studentManagermentModule = new StudentManagermentModule();
        EditTextFilter.setEditTextInhibitInputSpaChat(my_name);
        // setFilters replaces the whole filter array, so after this call the field keeps only the
        // space and special-character filters defined in this class.
        setEditTextInhibitInputSpaChat(my_name);
        initPicker();
        getData();
    }


    /**
     * @Description 获取课程信息
     */
    private void getData() {
        RequestMessageBean bean = new RequestMessageBean();
        // The request carries only the currently selected institution id, read from the stored
        // user.
        bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
        Gson gson = new Gson();
        RequestBody body = RetrofitManager.getRequestBody(gson.toJson(bean));
        studentManagermentModule.toGetCourseMessage(this, body, new OnDataCallback<CoursePriceBean>() {
            @Override
            public void onSuccessResult(CoursePriceBean data) {
                List<CoursePriceBean.DataBean> data1 = data.getData();
                // Appends without clearing; onCreate is the only caller, so the lists hold a
                // single copy of the courses.
                courseList.addAll(data1);
                // Builds the display names in the same order as courseList, keeping the two lists'
                // indices aligned.
                for (int i = 0; i < courseList.size(); i++) {
                    courseShowList.add(courseList.get(i).getCourseName());
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * @Description 根据课程返回班级信息
     */
    public void getClassData() {
        studentManagermentModule.getWebMechanismCourseClassInfo(this, courseId, new OnDataCallback<List<ManagerCourseClassBean.ClassListBean>>() {
            @Override
            public void onSuccessResult(List<ManagerCourseClassBean.ClassListBean> data) {
                // Both lists are cleared before refilling, so reopening the chooser after changing
                // the course shows only that course's classes; a null response leaves the picker
                // empty.
                classList.clear();
                classBeanList.clear();
                if (data != null) {
                    classBeanList.addAll(data);
                }
                for (int i = 0; i < classBeanList.size(); i++) {
                    classList.add(classBeanList.get(i).getClassName());
                }
                // The class list is shown from inside the callback because it is fetched again on
                // every tap; isClickCourse stays false, so the pick is treated as a class.
                optionsPickerView.setPicker(classList);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }


    /**
     * 限制输入内容 不能有特殊字符和空格
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        // 过滤所有的空格
        InputFilter filter_space = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Rejects input only when the inserted text is exactly one space; a paste such as
                // "A B" is not stopped by this filter.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        // 过滤特殊字符
        InputFilter filter_speChat = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" drops the whole inserted chunk when it contains any character in
                // the class. For example, pasting "Ann!" inserts nothing, while returning null
                // keeps the input unchanged.
                return matcher.find() ? "" : null;

            }
        };
        // Android runs the filters in array order, so the special-character filter sees whatever
        // the space filter lets through.
        editText.setFilters(new InputFilter[]{filter_space, filter_speChat});
    }

    public void initPicker() {
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (isClickCourse) {
                    // A new bean for every course pick discards any class chosen for the previous
                    // course.
                    courseBean = new UpdateStudentBean.StudentCourseListBean();
                    // The size checks keep an index from an empty or not-yet-loaded list from
                    // reading past its end.
                    if (courseList.size() > options1) {
                        courseId = courseList.get(options1).getCourseId();
                        coursePrice = courseList.get(options1).getCoursePrice();
                        courseBean.setCourseId(courseList.get(options1).getCourseId());
                    }
                    if (courseShowList.size() > options1) {
                        courseTextc.setText(courseShowList.get(options1));
                        courseBean.setCourseName(courseShowList.get(options1));
                    }
                    courseTextc.setTextColor(Color.parseColor("#747474"));
                    // After a course change, the class label is reset to its prompt text and grey
                    // color because any earlier class belonged to the old course.
                    classText.setText("选择班级");
                    classText.setTextColor(Color.parseColor("#a3a3a3"));
                } else {
                    // In class mode, the index selects from classList for the name and from
                    // classBeanList for the id; both lists are filled in the same order.
                    if (classList.size() > options1) {
                        classText.setText(classList.get(options1));
                        courseBean.setClassName(classList.get(options1));
                    }
                    classText.setTextColor(Color.parseColor("#747474"));
                    if (classBeanList.size() > options1) {
                        courseBean.setClassId(classBeanList.get(options1).getClassId());
                    }
                }
            }
        }).setLayoutRes(R.layout.customer_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData reports the current wheel index to the select listener above;
                        // isClickCourse must still hold its value at this point, so it is reset
                        // only afterwards.
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                        isClickCourse = false;
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel dismisses the picker without reporting a selection but still
                        // resets the mode flag.
                        optionsPickerView.dismiss();
                        isClickCourse = false;
                    }
                });
            }
        }).setOutSideCancelable(false).setTitleBgColor(Color.parseColor("#ffffff")).setBgColor(Color.parseColor("#ffffff")).setSubmitColor(Color.parseColor("#3f94ff")).setCancelColor(Color.parseColor("#3f94ff")).setContentTextSize(16).
                build();

    }

    @OnClick({R.id.selectCourseLinear, R.id.selectClassLinear, R.id.bt_cost_class, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.selectCourseLinear:
                // Hides the keyboard so it does not cover the picker, then sets course mode before
                // showing the course names.
                SoftInputUtil.hideSoftInput(this);
                isClickCourse = true;
                optionsPickerView.setPicker(courseShowList);
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
            case R.id.selectClassLinear:
                // A course label that still reads "请选择课程" is treated as meaning no course has been
                // picked, so the class request, which needs courseId, is not sent.
                if ("请选择课程".equals(courseTextc.getText().toString())) {
                    ToastUtils.showToast(this, "请选择课程");
                } else
                    getClassData();
                break;
            case R.id.bt_cost_class:
                SoftInputUtil.hideSoftInput(this);
                // Checks run in this order and only the first failure is shown: empty name, empty
                // phone, no course, then phone format; a class is not required.
                if (my_name.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "学生姓名不能为空");
                } else if (my_phone.getText().toString().length() == 0) {
                    ToastUtils.showToast(this, "联系电话不能为空");
                } else if ("请选择课程".equals(courseTextc.getText().toString())) {
                    ToastUtils.showToast(this, "课程不能为空");
                } else if (my_phone.getText().toString().length() > 0 && !RECheckUtils.isReallPhoneNUm(my_phone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的联系电话");
                } else {
                    UpdateStudentBean bean = new UpdateStudentBean();
                    bean.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                    bean.setStudentName(my_name.getText().toString());
                    bean.setStudentPhone(my_phone.getText().toString());
                    // The list is cleared before adding, so repeated submits do not send duplicate
                    // course entries.
                    mlist.clear();
                    mlist.add(courseBean);
                    bean.setStudentCourseList(mlist);
                    Gson gson = new Gson();
                    RequestBody requestBody = RetrofitManager.getRequestBody(gson.toJson(bean));
                    studentManagermentModule.createStudent(this, requestBody, new OnDataCallback<HttpResult<UpdateStudentSuccessBean>>() {
                        @Override
                        public void onSuccessResult(HttpResult<UpdateStudentSuccessBean> data) {
                            UpdateStudentSuccessBean bean = data.getData();
                            // Enriches the server's returned student data with the locally chosen
                            // course id, price and name before handing it to the dialog.
                            bean.setCourseId(courseId);
                            bean.setCoursePrice(coursePrice);
                            bean.setCourseName(courseTextc.getText().toString());
                            CourseAddDialog dialog = new CourseAddDialog(AddStudentActivity.this, bean, "toStudentManager", courseList);
                            dialog.show();
                        }

                        @Override
                        public void onError(String errMsg) {

                        }
                    });
                }
                break;
        }
    }

}
