/*
 * Lets a user edit one course. It loads the course by id, shows its name, price and remarks with
 * one inflated row per teacher, and sends the edited values back as JSON. Teacher rows live in
 * addLinear, and each row is tagged with its teacher bean. addTeacherView rebuilds the rows and
 * teacherIdList together. The submit step reads ids and names from the row tags and prices from
 * each row's EditText. Changing teachers opens another screen with the current ids, and the new
 * choice comes back as a list event on EventBus, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ModifyCourseActivity extends BActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_course_class_manager)
    TextView tvTitleCourseClassManager;
    @BindView(R.id.modify_course_teacher)
    TextView modifyCourseTeacher;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.bt_confirm_class)
    Button btConfirmClass;
    @BindView(R.id.footer_bar)
    FrameLayout footerBar;
    /**
     * Passed as the "type" extra to the selection screen. The value is only sent and never read
     * here.
     */
    private static final String type = "modify_course_teacher";
    @BindView(R.id.modify_course_name_txt)
    EditText modifyCourseNameTxt;

    @BindView(R.id.modify_course_price_txt)
    EditText modifyCoursePriceTxt;

    @BindView(R.id.modify_course_remarks_txt)
    EditText modifyCourseRemarksTxt;
    @BindView(R.id.add_linear)
    LinearLayout addLinear;
    /**
     * Teachers as first loaded from the server. Later selections do not change this list, so
     * onMessageEvent only matches names against the original set.
     */
    List<ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean> teacherBeanList = new ArrayList<>();
    /**
     * Ids of the rows now shown, in row order. addTeacherView rebuilds it, and it is sent to the
     * selection screen along with the other extras.
     */
    private ArrayList<Integer> teacherIdList = new ArrayList<>();

    /**
     * The id goes in as an int extra under "courseId". onCreate reads it with -1 as the fallback,
     * so starting the activity without the extra loads course -1.
     */
    public static void startA(Context context, int courseId) {
        Intent intent = new Intent(context, ModifyCourseActivity.class);
        intent.putExtra("courseId", courseId);

        context.startActivity(intent);
    }

    private int mCourseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_course);
        ButterKnife.bind(this);
        // Registered before the load starts and kept for the whole life of the activity, so a
        // selection event can arrive while the first load is still pending.
        EventBus.getDefault().register(this);
        mCourseId = getIntent().getIntExtra("courseId", -1);
        getClassInfo();
    }

    private void getClassInfo() {

        // The id is sent as text. On success every shown field is overwritten from data, so
        // anything typed before the response arrives is replaced.
        CourseClassModule.updateBeforeinfo(this, String.valueOf(mCourseId), new OnDataCallback<ManagerCourseInfo.WebMechanismCourseEntityBean>() {
            @Override
            public void onSuccessResult(ManagerCourseInfo.WebMechanismCourseEntityBean data) {
                modifyCourseNameTxt.setText(data.getCourseName());
                // Appending "" turns the price, whatever its numeric type, into text for the
                // EditText.
                modifyCoursePriceTxt.setText(data.getCoursePrice() + "");
                //修改备注
                if (data.getRemarks() != null) {
                    modifyCourseRemarksTxt.setText((String) data.getRemarks());
                }

                // An empty list leaves addLinear and teacherIdList untouched.
                if (data.getTeacherVOList().size() != 0) {
                    addTeacherView(data.getTeacherVOList());
                    // Kept after the rows are built so that onMessageEvent can restore each
                    // teacher's loaded price by name.
                    teacherBeanList.addAll(data.getTeacherVOList());
                }
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(ModifyCourseActivity.this, "服务器请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_confirm_class:
                submitData();
                break;
            case R.id.modify_course_teacher:
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                // The value under "courseId" is the selected mechanism id of the logged-in user,
                // not mCourseId.
                bundle.putString("courseId", String.valueOf(UserUtils.getUser(this).getSelectMechanismId()));
                bundle.putIntegerArrayList("teacherIdList", teacherIdList);
                ManagerTemporaryStudentActivity.startB(this, bundle);
                break;
        }
    }

    //动态添加teacher
    private void addTeacherView(List<ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean> teacherVOList) {
        //每次添加都要清除之前的view
        addLinear.removeAllViews();
        // Cleared along with the views so that the id list always mirrors the rows. Without this,
        // repeated calls would pile up stale ids.
        teacherIdList.clear();
        for (int i = 0; i < teacherVOList.size(); i++) {
            // Inflated without a parent, so the inflater does not apply layout attributes on the
            // row's root. Each row is then appended in list order.
            View view = LayoutInflater.from(this).inflate(R.layout.add_techer_view, null);
            //将teacher信息绑定到view上
            view.setTag(teacherVOList.get(i));
            TextView class_teacher_name = (TextView) view.findViewById(R.id.class_teacher_name);
            EditText class_price = (EditText) view.findViewById(R.id.class_price);
            class_price.setText(teacherVOList.get(i).getTeacherPrice() + "");
            class_teacher_name.setText(teacherVOList.get(i).getTeacherName());
            teacherIdList.add(teacherVOList.get(i).getTeacherId());
            addLinear.addView(view);
        }
    }

    private void submitData() {

        WebMechanismCourseEntity webMechanismCourseEntity = new WebMechanismCourseEntity();

        webMechanismCourseEntity.setCourseId(mCourseId);
        webMechanismCourseEntity.setCourseName(modifyCourseNameTxt.getText().toString().trim());
        // The price text is parsed as it stands. An empty field, "12.5" or " 12" shows a toast,
        // and nothing is sent.
        try {
            webMechanismCourseEntity.setCoursePrice(Long.parseLong(modifyCoursePriceTxt.getText().toString()));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        webMechanismCourseEntity.setMechanismId(UserUtils.getUser(this).getSelectMechanismId());
        webMechanismCourseEntity.setRemarks(modifyCourseRemarksTxt.getText().toString());

        List<WebMechanismCourseEntity.TeacherVOListBean> teacherVOListBeanList = new ArrayList<>();
        // Builds one TeacherVOListBean per row, in row order. Every child of addLinear must carry
        // a teacher tag, which addTeacherView always sets.
        for (int i = 0; i < addLinear.getChildCount(); i++) {
            WebMechanismCourseEntity.TeacherVOListBean teacherVOListBean = new WebMechanismCourseEntity.TeacherVOListBean();
            View childAt = addLinear.getChildAt(i);
            ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean tag = (ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean) childAt.getTag();
            teacherVOListBean.setTeacherId(tag.getTeacherId());
            teacherVOListBean.setTeacherName(tag.getTeacherName());
            if (childAt instanceof LinearLayout) {
                // Reaches the price field by position: the row's fourth child is a RelativeLayout,
                // and its second child is the EditText. Reordering the children of add_techer_view
                // breaks these casts.
                String price = ((EditText) ((RelativeLayout) ((LinearLayout) childAt).getChildAt(3)).getChildAt(1)).getText().toString();
                // An empty price field leaves teacherPrice unset on the bean.
                if (!TextUtils.isEmpty(price)) {
                    teacherVOListBean.setTeacherPrice(Integer.parseInt(price));
                }
            }
            teacherVOListBeanList.add(teacherVOListBean);
        }
        webMechanismCourseEntity.setTeacherVOList(teacherVOListBeanList);
        // The whole entity, course fields and teacher list together, is serialised with a new Gson
        // and wrapped as the request body.
        RequestBody requestBody = RetrofitManager.getRequestBody(new Gson().toJson(webMechanismCourseEntity));

        CourseClassModule.updateWebMechanismCourse(this, requestBody, new OnDataCallback<ManagerHttpResult>() {
            @Override
            public void onSuccessResult(ManagerHttpResult data) {
                // Only code 200 closes the screen. Code 205 shows a failure toast and keeps the
                // form open, and any other code shows nothing.
                if (data.getCode() == 200) {
                    Toast.makeText(ModifyCourseActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (data.getCode() == 205) {
                    Toast.makeText(ModifyCourseActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String errMsg) {
                Toast.makeText(ModifyCourseActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Delivered on the main thread because it rebuilds views. The list's element type is erased at
     * run time, so the bus matches this method as a plain List.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<ManagerTemporaryStudentBean.StudentBean> listBeans) {
        List<ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean> teacherVOList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean teacherVOListBean = new ManagerCourseInfo.WebMechanismCourseEntityBean.TeacherVOListBean();
            // The selected entries are student beans; their name and id become the teacher's name
            // and id.
            teacherVOListBean.setTeacherName(listBeans.get(i).getStudentName());
            // The price comes from the loaded teacher with the same name. The loop has no break,
            // so the last match wins if names repeat. Example: with A loaded at 100, the selection
            // [A, B] gives A a price of 100 and leaves B without one.
            for (int j = 0; j < teacherBeanList.size(); j++) {
                if (teacherBeanList.get(j).getTeacherName().equals(listBeans.get(i).getStudentName())) {
                    teacherVOListBean.setTeacherPrice(teacherBeanList.get(j).getTeacherPrice());
                }
            }
            teacherVOListBean.setTeacherId(listBeans.get(i).getStudentId());
            teacherVOList.add(teacherVOListBean);
        }
        // Snapshot of the prices typed in the current rows, keyed by teacher name. It is taken
        // before addTeacherView wipes the rows.
        Map<String, String> editedPrices = new HashMap<>();
        for (int i = 0; i < addLinear.getChildCount(); i++) {
            View row = addLinear.getChildAt(i);
            editedPrices.put(((TextView) row.findViewById(R.id.class_teacher_name)).getText().toString(),
                    ((EditText) row.findViewById(R.id.class_price)).getText().toString());
        }
        //添加教师
        addTeacherView(teacherVOList);
        // Typed prices win over loaded ones. With A loaded at 100 and typed as 120, the rebuilt A
        // row shows 120, while names that had no row keep whatever addTeacherView wrote.
        for (int i = 0; i < addLinear.getChildCount(); i++) {
            View row = addLinear.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.class_teacher_name)).getText().toString();
            if (editedPrices.containsKey(name)) {
                ((EditText) row.findViewById(R.id.class_price)).setText(editedPrices.get(name));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);

    }
}
