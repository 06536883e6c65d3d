/*
 * Lets a manager move class hours from one of a student's courses to another. onCreate reads the
 * student from the intent, fetches that student's source and target course lists, and builds one
 * options picker shared by both course rows; isReadyCourse decides which list the picker shows and
 * which selection it fills. The confirm button validates the form and opens a yes/no dialog. On
 * yes, updateCourseTime works out the new remaining hours for both courses, posts them, and closes
 * the screen on success. The course lists fill asynchronously, so code that reads them must cope
 * with them still being empty.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.ClearCacheDialogUtils;
import com.sybetra.music.training.course.module.StudentCourseModule;
import com.sybetra.music.training.homepage.module.ManagerTemporaryModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.bean.CourseUpdateParams;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.sybetra.music.training.teachermanager.view.DeleteTeacherDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 预备课时调整页面
 */
public class ClassAdjustmentActivity extends BActivity {
    @BindView(R.id.btn_confirm)
    Button btn_confirm;//确认按钮
    @BindView(R.id.et_temp_course_num)
    EditText et_source_course_num;//预备课时编辑
    @BindView(R.id.et_target_course_num)
    EditText et_target_course_num;//调整课时编辑

    @BindView(R.id.tagetChange)
    RelativeLayout targetChange;//调整选择
    @BindView(R.id.readyChange)
    RelativeLayout readyChange;//预备选择
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.readyTime)
    TextView readyTime;//预备课时
    @BindView(R.id.courseAdjust)
    LinearLayout courseAdjust;
    @BindView(R.id.targetName)
    TextView tv_targetName;//调整课程
    @BindView(R.id.targetTime)
    TextView targetTime;//调整课时
    @BindView(R.id.tv_select_course)
    TextView tv_select_course;//预备课程
    @BindView(R.id.courseAdjustNum)
    LinearLayout courseAdjustNum;
    /**
     * Confirmation dialog, kept as a field so that updateCourseTime's callbacks can dismiss it
     * once the request ends.
     */
    private DeleteTeacherDialog mDialog;

    /**
     * The selected source and target courses. Both stay null until the picker returns a choice,
     * and isReady checks for that.
     */
    private StudentCourseModule.StudnetCourseData sourceBean;//预备课程
    private StudentCourseModule.StudnetCourseData targetBean;
    /**
     * Student row passed under "studentBean". It supplies the student id and the mechanism id used
     * for the course fetch, so it must be set before getData runs.
     */
    private StudentManagermentBean.PageBean.ListBean bean;

    /**
     * Which list the shared picker is showing: true for source courses, false for target courses.
     * showOptionsPicker(boolean) sets it before each show, and the select callback reads it back.
     */
    private boolean isReadyCourse = false;
    private OptionsPickerView optionsPickerView;

    private ManagerTemporaryModule managerTemporaryModule=new ManagerTemporaryModule();
    private StudentManagermentModule module = new StudentManagermentModule();
    /**
     * Raw course entries from the server. Index i here matches name i in sourceCourse or
     * targetCourse, because the name lists are built by walking these lists in order.
     */
    private List<StudentCourseModule.StudnetCourseData> sourceStudentCourseEntities;
    private List<StudentCourseModule.StudnetCourseData> targetStudentCourseEntities;
    /**
     * Name lists fed to the picker. They start empty and only getData appends to them, so the
     * picker can open before the fetch returns.
     */
    private List<String> sourceCourse = new ArrayList<>();
    private List<String> targetCourse = new ArrayList<>();
    /**
     * Loading dialog, created on the first submit and reused afterwards.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_adjustment);
        ButterKnife.bind(this);
        bean = (StudentManagermentBean.PageBean.ListBean) getIntent().getSerializableExtra("studentBean");
        getData();//获取学生课程
        initNoLinkOptionsPicker();//选择器

    }

    private void getData() {
        managerTemporaryModule.getStudentCourse(this, bean.getStudentId(),bean.getMechanismId(), new OnDataCallback<HttpResult<StudentCourseModule>>() {
            @Override
            public void onSuccessResult(HttpResult<StudentCourseModule> data) {
                StudentCourseModule module = data.getData();
                //如果module不为空 进行数据解析
                if (module != null) {
                    // The name lists below are appended to, not replaced, so a second call would
                    // duplicate entries. getData runs only once, from onCreate.
                    sourceStudentCourseEntities = module.getSourceStudentCourseEntities();//学生老课程列表
                    targetStudentCourseEntities = module.getTargetStudentCourseEntities();//可调整的课程列表
                    //获取老课程名称列表
                    for (StudentCourseModule.StudnetCourseData sourceData : sourceStudentCourseEntities) {
                        sourceCourse.add(sourceData.getCourseName());
                    }
                    //获取可调整的课程名称列表
                    for (StudentCourseModule.StudnetCourseData targetData : targetStudentCourseEntities) {
                        targetCourse.add(targetData.getCourseName());
                    }
                } else {
                    // With no module, the entity lists stay null and the name lists stay empty.
                    // The picker then shows nothing, and the select callback returns at its bounds
                    // check before it touches the entity lists.
                    Toast.makeText(ClassAdjustmentActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(ClassAdjustmentActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //显示确认框
    private void showOptionsPicker() {
        // Unlike the boolean overload, this one opens a yes/no dialog. Only confirming goes on to
        // updateCourseTime, which dismisses this dialog on every outcome.
        mDialog = new DeleteTeacherDialog(this, "是否确认调整");
        mDialog.show();
        mDialog.setPositiveListener(new DeleteTeacherDialog.PositiveListener() {
            @Override
            public void onConfirmClick() {
                //点击确认调整
                updateCourseTime();
            }
        });
        mDialog.setCancleListener(new DeleteTeacherDialog.CancleListener() {
            @Override
            public void onCancleClick() {
                //确认对话框取消事件
                mDialog.dismiss();
            }
        });
    }

    /**
     * 初始化课程选择器
     */
    private void initNoLinkOptionsPicker() {
        // Built once in onCreate, before any data arrives. showOptionsPicker(boolean) supplies the
        // options list each time the picker opens.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index in the single list shown. The bounds check covers an empty
                // list: if the picker is confirmed before getData returns, the size is 0, so index
                // 0 is rejected.
                List<String> names = isReadyCourse ? sourceCourse : targetCourse;
                if (options1 < 0 || options1 >= names.size()) {
                    return;
                }
                if(isReadyCourse){
                    sourceBean =  sourceStudentCourseEntities.get(options1);
                    tv_select_course.setText(sourceCourse.get(options1));
                    tv_select_course.setTextColor(Color.parseColor("#747474"));
                    readyTime.setVisibility(View.VISIBLE);
                    // Shows the source course's remaining hours so the user can see how many are
                    // available to move.
                    readyTime.setText("剩余"+sourceStudentCourseEntities.get(options1).getLeaveCourseNum()+"课时");
                }else{
                    // For the target, only the name is shown; its remaining hours are not put on
                    // screen here.
                    targetBean =  targetStudentCourseEntities.get(options1);
                    tv_targetName.setText(targetCourse.get(options1));
                    tv_targetName.setTextColor(Color.parseColor("#747474"));
                }
                //返回的分别是三个级别的选中位置
            }
        }).setLayoutRes(R.layout.customer_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //完成与取消按钮
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击完成按钮
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    /**
     * 显示选择器
     *
     * @param readyCourse true 选择预备课程，false 选择调整的课程
     */
    private void showOptionsPicker(boolean readyCourse) {
        isReadyCourse = readyCourse;
        // The list is reset on every show because one picker serves both rows. The selection also
        // goes back to the first entry each time.
        optionsPickerView.setPicker(readyCourse ? sourceCourse : targetCourse);
            optionsPickerView.setSelectOptions(0);
        optionsPickerView.show();
    }

    @OnClick({R.id.iv_back, R.id.tagetChange, R.id.readyChange, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //选择预备课程
            case R.id.readyChange:
                showOptionsPicker(true);
                break;
            //选择调整的课程
            case R.id.tagetChange:
                showOptionsPicker(false);
                break;
            //确认按钮
            case R.id.btn_confirm:
                // Each validation failure inside isReady already shows its own toast, so nothing
                // more happens here when it returns false.
                boolean ready = isReady();
                //表单信息验证
                if (ready) {
                    //弹出确认对话框
                    showOptionsPicker();
                }
                break;
        }
    }

    /**
     * 验证表单信息
     */
    private boolean isReady() {
        boolean isReady = false;
        // The checks run in order: both courses chosen, both hour fields filled, then two
        // different courses. The first failure shows its toast and leaves the result false.
        if (sourceBean == null || targetBean == null) {
            Toast.makeText(this, "请选择课程", Toast.LENGTH_SHORT).show();
        } else {
            String sourceCourseNum = et_source_course_num.getText().toString();
            String targetCourseNum = et_target_course_num.getText().toString();
            if (TextUtils.isEmpty(sourceCourseNum) || TextUtils.isEmpty(targetCourseNum)) {
                Toast.makeText(this, "请输入课时", Toast.LENGTH_SHORT).show();
            }else{
                String courseName = sourceBean.getCourseName();
                // The source name comes from the bean, but the target name comes from the label
                // text, which the picker set from targetCourse. Equal names are therefore rejected
                // even when the course ids differ.
                String targetCourseName = tv_targetName.getText().toString();
                if(courseName.equals(targetCourseName)){
                    Toast.makeText(this, "不能调整相同的课程", Toast.LENGTH_SHORT).show();
                }else{
                    isReady = true;
                }
            }
        }
        return isReady;
    }

    /**
     * 设置最新传递的数据
     */
    private CourseUpdateParams getParams_2() {
        int studentId = bean.getStudentId();
        long sourceCourseId = sourceBean.getCourseId();
        String sourceCourseName = sourceBean.getCourseName();

        String targetCourseName = tv_targetName.getText().toString();

        // Both values are the new remaining hours after the move. Either one is -1 for unparsable
        // input, and any negative result makes this method return null.
        long sourceCourseNum = getLastCourseNum(sourceBean);
        long targetCourseNum = getLastCourseNum(targetBean);
        CourseUpdateParams bean = null;
        //判断调整后的课时是否正确
        if(sourceCourseNum >= 0 && targetCourseNum >= 0){
            long targetCourseId = targetBean.getCourseId();
            // The mechanism id for the update comes from the logged-in user's current selection,
            // not from the student row passed in.
            int mechanismId = UserUtils.getUser(this).getSelectMechanismId();
            bean = new CourseUpdateParams();
            bean.setSourceCourseId(sourceCourseId);
            bean.setSourceCourseNum(sourceCourseNum);
            bean.setSourceCourseName(sourceCourseName);
            bean.setTargetCourseId(targetCourseId);
            bean.setTargetCourseNum(targetCourseNum);
            bean.setTargetCourseName(targetCourseName);
            bean.setStudentId(studentId);
            bean.setMechanismId(mechanismId);
        }
        return bean;
    }

    /**
     * 设置调整课时，剩余课时为空时返回 -1
     */
    private long getLastCourseNum(StudentCourseModule.StudnetCourseData bean) {
        // Works out a course's new remaining hours. The source loses the hours typed in the first
        // field, and the target gains the hours typed in the second. The rule is chosen by
        // reference identity with sourceBean or targetBean, so a bean that matches neither keeps
        // 0.
        long num = 0L;
        BigDecimal leaveCourseNum = bean.getLeaveCourseNum();
        if(leaveCourseNum == null){
            num = -1;
        }else{
            // Long.parseLong needs a plain integer string. A remaining count with a fraction such
            // as 10.5, or a non-integer in either field, lands in the catch and yields -1.
            String sourceOriginalCourseNum = leaveCourseNum.toString();
            try {
                if(bean == sourceBean){
                    String sourceCourseNum = et_source_course_num.getText().toString();
                    // Example: 10 left minus 3 entered gives 7.
                    num = Long.parseLong(sourceOriginalCourseNum) - Long.parseLong(sourceCourseNum);
                }else if(bean == targetBean){
                    String targetCourseNum = et_target_course_num.getText().toString();
                    // Example: 5 left plus 3 entered gives 8. Nothing requires the target's gain
                    // to equal the source's loss.
                    num = Long.parseLong(sourceOriginalCourseNum) + Long.parseLong(targetCourseNum);
                }
            } catch (NumberFormatException e) {
                num = -1;
            }
        }
        return num;
    }
    /**
     * 更新课时
     */
    private void updateCourseTime() {
        CourseUpdateParams params_2 = getParams_2();
        // Null means getParams_2 found a negative or unparsable hour count. The confirmation
        // dialog is closed so the user can edit the fields.
        if(params_2 == null){
            if(mDialog != null){
                mDialog.dismiss();
            }
            Toast.makeText(this, "调整课时不能大于剩余课时数", Toast.LENGTH_SHORT).show();
        }else{
            if (progressDialog == null) {
                progressDialog = ClearCacheDialogUtils.createLoadingDialog(ClassAdjustmentActivity.this,"请稍后...");
            }
            progressDialog.show();
            // Both outcomes dismiss the loading and confirmation dialogs. Only success closes the
            // screen; an error keeps the form filled so it can be submitted again.
            module.courseTimeChange(this, params_2, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    progressDialog.dismiss();
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                    finish();
                }

                @Override
                public void onError(String errMsg) {
                    progressDialog.dismiss();
                    if(mDialog != null){
                        mDialog.dismiss();
                    }
                    Toast.makeText(ClassAdjustmentActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
