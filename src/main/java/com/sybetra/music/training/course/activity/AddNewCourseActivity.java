/*
 * Lets a manager create a course. The name and price fields gate the confirm button, and a picker
 * screen opened from the teacher field sends the chosen people back over EventBus. Each chosen
 * person becomes a row in addLinear with its own price box. On confirm, submitData packs the
 * fields and every row into a WebMechanismCourseEntity and sends it as JSON through
 * CourseClassModule.saveWebMechanismCourse, closing the screen on code 200. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, so selection events only arrive while it
 * exists.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ManagerHttpResult;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.bean.ManagerCourseInfo;
import com.sybetra.music.training.course.bean.WebMechanismCourseEntity;
import com.sybetra.music.training.course.module.CourseClassModule;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryStudentActivity;
import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;
import com.sybetra.music.training.login.util.UserUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增课程
 */
public class AddNewCourseActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_course_class_manager)
    TextView tvTitleCourseClassManager;

    @BindView(R.id.add_course_teacher)
    TextView addCourseTeacher;
    /**
     * Ids of the currently chosen teachers, handed to the picker in onClickBtn; onMessageEvent
     * replaces this list with a new one rather than appending to it.
     */
    ArrayList<Integer> selectedTeacherId = new ArrayList<>();
    @BindView(R.id.add_course_name_txt)
    EditText addCourseNameTxt;
    @BindView(R.id.add_course_price_txt)
    EditText addCoursePriceTxt;
    @BindView(R.id.add_course_remarks_txt)
    EditText addCourseRemarksTxt;
    @BindView(R.id.add_linear)
    LinearLayout addLinear;
    private static final String type = "STUDENT_TEMPORARY";

    @BindView(R.id.bt_confirm_class)
    Button bt_confirm_class;

    /**
     * Opens the screen with no extras; nothing in this activity reads its intent.
     */
    public static void startA(Context context) {
        Intent intent = new Intent(context, AddNewCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_course);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The button starts dimmed and unclickable because both text fields start empty; the
        // watchers set up in initView switch it on later.
        bt_confirm_class.setAlpha((float) 0.5);
        bt_confirm_class.setClickable(false);
        initView();

    }

    private void initView() {
        // Each watcher enables the button as soon as its own field has text and disables it only
        // when both fields are empty, so one filled field is enough to make it clickable;
        // submitData still checks both and shows a toast for the missing one.
        addCourseNameTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    //课程名称不为空
                    bt_confirm_class.setAlpha((float) 1.0);
                    bt_confirm_class.setClickable(true);

                } else {
                    String coursePrice = addCoursePriceTxt.getText().toString();
                    if (coursePrice.length() == 0) {
                        bt_confirm_class.setAlpha((float) 0.5);
                        bt_confirm_class.setClickable(false);
                    }

                }

            }
        });
        addCoursePriceTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    //课程价格不为空
                    bt_confirm_class.setAlpha((float) 1.0);
                    bt_confirm_class.setClickable(true);

                } else {
                    String courseName = addCourseNameTxt.getText().toString();
                    if (courseName.length() == 0) {
                        bt_confirm_class.setAlpha((float) 0.5);
                        bt_confirm_class.setClickable(false);
                    }

                }

            }
        });

    }

    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_course_teacher:
                // The picker receives the mode string "modify_course_teacher", the current
                // selection and courseId as the literal string "0".
                Bundle bundle = new Bundle();
                bundle.putString("type", "modify_course_teacher");
                bundle.putIntegerArrayList("teacherIdList", selectedTeacherId);
                bundle.putString("courseId", "0");
                ManagerTemporaryStudentActivity.startB(AddNewCourseActivity.this, bundle);

                break;
            case R.id.bt_confirm_class:
                submitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // The name is checked before the price, so with both empty only the name toast appears;
        // trimming means text made only of spaces counts as empty.
        if (!addCourseNameTxt.getText().toString().trim().equals(null) && !addCourseNameTxt.getText().toString().trim().equals("")) {
            if (!addCoursePriceTxt.getText().toString().trim().equals(null) && !addCoursePriceTxt.getText().toString().trim().equals("")) {
                WebMechanismCourseEntity mWebMechanismCourseEntity= new WebMechanismCourseEntity();
                mWebMechanismCourseEntity.setCourseName(addCourseNameTxt.getText().toString().trim());
                // The price is parsed with Long.parseLong, so it must be a whole number in long
                // range: "150" becomes 150, while "15.5" throws NumberFormatException at this
                // line.
                mWebMechanismCourseEntity.setCoursePrice(Long.parseLong(addCoursePriceTxt.getText().toString().trim()));
                // The course is tied to the mechanism currently selected on the logged-in user.
                mWebMechanismCourseEntity.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
                mWebMechanismCourseEntity.setRemarks(addCourseRemarksTxt.getText().toString().trim());

                List<WebMechanismCourseEntity.TeacherVOListBean> teacherVOListBeanList = new ArrayList<>();
                // Each row carries its teacher bean as its view tag, set in addTeacherView; the id
                // and name sent come from that tag, not from the row's text.
                for (int i = 0; i < addLinear.getChildCount(); i++) {
                    WebMechanismCourseEntity.TeacherVOListBean teacherVOListBean = new WebMechanismCourseEntity.TeacherVOListBean();
                    View childAt = addLinear.getChildAt(i);
                    ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean teacherVOListBean1 = (ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean) childAt.getTag();
                    teacherVOListBean.setTeacherId(teacherVOListBean1.getTeacherId());
                    teacherVOListBean.setTeacherName(teacherVOListBean1.getTeacherName());
                    if (childAt instanceof LinearLayout) {
                        // The price box is reached by position (the row's fourth child must be a
                        // RelativeLayout whose second child is the EditText), while addTeacherView
                        // finds the same box by R.id.class_price, so the row layout must keep both
                        // paths valid.
                        RelativeLayout child =(RelativeLayout) ((LinearLayout) childAt).getChildAt(3);
                        String teacherPrice = ((EditText)child.getChildAt(1)).getText().toString();
                        // An empty price box leaves the teacher's price unset rather than zero; a
                        // non-empty one must parse as an int, so "80" becomes 80.
                        if (!TextUtils.isEmpty(teacherPrice)) {
                            teacherVOListBean.setTeacherPrice(Integer.parseInt(teacherPrice));
                        }
                    }
                    teacherVOListBeanList.add(teacherVOListBean);
                }
                mWebMechanismCourseEntity.setTeacherVOList(teacherVOListBeanList);

                RequestBody requestBody = RetrofitManager.getRequestBody(new Gson().toJson(mWebMechanismCourseEntity));

                CourseClassModule.saveWebMechanismCourse(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
                    @Override
                    public void onSuccessResult(final ManagerHttpResult data) {
                        // Only codes 200 and 205 give feedback; any other code leaves the screen
                        // open with no message.
                        if (data.getCode() == 200) {
                            Toast.makeText(AddNewCourseActivity.this, "创建课程成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (data.getCode() == 205) {
                            Toast.makeText(AddNewCourseActivity.this, "创建课程失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(final String errMsg) {
                            // Errors arrive as text and are shown unchanged; the screen stays open
                            // so the user can retry.
                            Toast.makeText(AddNewCourseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Toast.makeText(this, "课程价格不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "课程名称不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Clears all rows first so they always match the latest selection. Prices typed into earlier
     * rows are kept for the teachers that stay.
     */
    private void addTeacherView(List<ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean> teacherVOListBeans) {
        // Typed prices are saved by teacher id before the rows go, because removeAllViews discards
        // the EditTexts that hold the text.
        Map<Integer, String> typedPrices = new HashMap<>();
        for (int i = 0; i < addLinear.getChildCount(); i++) {
            View row = addLinear.getChildAt(i);
            typedPrices.put(((ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean) row.getTag()).getTeacherId(),
                    ((EditText) row.findViewById(R.id.class_price)).getText().toString());
        }
        addLinear.removeAllViews();
        for (int i = 0; i < teacherVOListBeans.size(); i++) {
            // Inflated with a null parent, so layout_ attributes on the row's root in the XML are
            // not applied when it is added to addLinear.
            View addView = LayoutInflater.from(this).inflate(R.layout.add_techer_view, null);
            addView.setTag(teacherVOListBeans.get(i));
            TextView class_teacher_name = (TextView) addView.findViewById(R.id.class_teacher_name);
            EditText class_price = (EditText) addView.findViewById(R.id.class_price);
            class_teacher_name.setText(teacherVOListBeans.get(i).getTeacherName());//设置讲师名称
            // Example: rows for ids 3 and 7 with prices "50" and "60", then a new selection of 7
            // and 9, gives row 7 showing "60" and row 9 empty.
            if (typedPrices.containsKey(teacherVOListBeans.get(i).getTeacherId())) {
                class_price.setText(typedPrices.get(teacherVOListBeans.get(i).getTeacherId()));
            }
            addLinear.addView(addView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        List<ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean> mTeacherVOListBeans = new ArrayList<>();
        selectedTeacherId = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean teacherVOListBean = new ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean();
            teacherVOListBean.setTeacherName(listBeans.get(i).getStudentName());//设置名称
            teacherVOListBean.setTeacherId(listBeans.get(i).getStudentId());//设置Id
            mTeacherVOListBeans.add(teacherVOListBean);

            selectedTeacherId.add(Integer.valueOf(listBeans.get(i).getStudentId()));
        }


        addTeacherView(mTeacherVOListBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the destroyed activity would stay
        // subscribed to the bus.
        EventBus.getDefault().unregister(this);
    }
}
