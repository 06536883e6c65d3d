/*
 * Hosts one of three screens, chosen by the ACTIVITY_STATUS int extra: course planning (0, the
 * default), the teacher picking students (1), or the user's own training (2). Each screen is a
 * fragment added to fl_fragment. Half a second after setup, the activity checks the logged-in
 * user's organisation id. With no id it shows a non-cancelable dialog whose button closes the
 * activity; otherwise it asks the presenter to initOrganize. An organisation taken from
 * initOrganize or from the picker fills the name label, shows the fragment container and is posted
 * on the default EventBus. The edit toggle passes its checked state to presenter.editPlanList.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityTeachingArrangementBinding;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.contract.TeachingArrangementContract;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.sybetra.music.training.me.fragment.ArrangeStudentFragment;
import com.sybetra.music.training.me.fragment.FragmentCustomCoursePlanFragment;
import com.sybetra.music.training.me.fragment.MeCourseFragment;
import com.sybetra.music.training.me.presenter.TeachingArrangementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeachingArrangementActivity extends BaseActivity<ActivityTeachingArrangementBinding,
        TeachingArrangementContract.View, TeachingArrangementPresenter> implements TeachingArrangementContract.View {


    /**
     * Values of the ACTIVITY_STATUS extra; initViews branches on them to pick the title and
     * fragment.
     */
    public static final int ArrangementStudent = 1;

    public static final int TeachingArrangement = 0;

    public static final int StudentPick = 2;

    public static final String ACTIVITY_STATUS = "ACTIVITY_STATUS";

    /**
     * Built once in initViews before any organisation list exists; showOrganizeListUI later fills
     * and shows it.
     */
    OptionsPickerView<OrganizationBean.MlistBean> organizePickerView;

    /**
     * Backing list shared by the picker and its select listener; the listener's options1 indexes
     * into it.
     */
    ArrayList<OrganizationBean.MlistBean> city = new ArrayList<>();

    /**
     * Created on the activity's thread and used only for the delayed organisation check; onDestroy
     * clears it.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void setupTitle() {

    }


    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);

        mDataBinding.toggleEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mPresenter.editPlanList(true);

                } else {
                    mPresenter.editPlanList(false);
                }
            }
        });
        // The picker must exist before showOrganizeListUI calls setPicker on it.
        initNoLinkOptionsPicker();
        //安排教学列表 学生选课 加载Fragment
        int i = getIntent().getIntExtra(ACTIVITY_STATUS, TeachingArrangement);
        // Modes 0 and 1 leave the fragment container as the layout defines it until an
        // organisation is chosen. Mode 2 shows it at once and hides the organisation picker row.
        if (i == TeachingArrangement) {
            mDataBinding.tvTitle.setText(R.string.me_course_plan);
            initArrangementStudentFragment();
        } else if (i == ArrangementStudent) {
            mDataBinding.toggleEdit.setVisibility(View.INVISIBLE);
            mDataBinding.tvTitle.setText(R.string.teacher_pick_student);
            initCoursePlanFragment();
        } else if (i == StudentPick) {
            mDataBinding.tvTitle.setText(R.string.me_training);
            mDataBinding.flFragment.setVisibility(View.VISIBLE);
            mDataBinding.organizePick.setVisibility(View.GONE);
            initMeCourseFragment();
        }
        // Runs 500 ms after initViews; i is captured from the enclosing method for the dialog
        // image choice.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean mechanism = initDefaultOrganize();
                if (!mechanism) {
                    EmptyDialog emptyDialog = new EmptyDialog(getContext());
                    emptyDialog.setCancelable(false);
                    // Modes 0 and 1 show the no-organisation image; mode 2 shows the no-class
                    // image.
                    if (i == 0 || i == 1) {
                        emptyDialog.setBackgroundResource(R.drawable.ic_no_organize);
                    } else {
                        emptyDialog.setBackgroundResource(R.drawable.ic_remind_no_class);
                    }
                    emptyDialog.setPositiveListener(new EmptyDialog.PositiveListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                    emptyDialog.show();
                } else {
                    mPresenter.initOrganize();
                }
            }
        }, 500);
    }

    /**
     * Returns true only when the stored mid is non-empty and parses to a non-zero int. For
     * example, "" gives false, "0" gives false and "12" gives true. A mid that is not numeric
     * makes parseInt throw NumberFormatException.
     */
    private Boolean initDefaultOrganize() {

        String mid = UserUtils.getUser(TeachingArrangementActivity.this).getMid();
        String mname = UserUtils.getUser(TeachingArrangementActivity.this).getMname();
        if (TextUtils.isEmpty(mid)) {
            // 提示注册机构 或 加入机构

            return false;
        } else {
            if (Integer.parseInt(mid) == 0) {
                // 提示注册机构 或 加入机构
                return false;
            } else {
                return true;
            }

        }

    }

    /**
     * Passes the launch mode on to the fragment as the "Fragment_STATUS" argument.
     */
    private void initArrangementStudentFragment() {
        FragmentCustomCoursePlanFragment fragmentCustomCoursePlanFragment = new FragmentCustomCoursePlanFragment();
        Bundle bundle = new Bundle();
        int i = getIntent().getIntExtra(ACTIVITY_STATUS, TeachingArrangement);
        bundle.putInt("Fragment_STATUS", i);
        fragmentCustomCoursePlanFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment, fragmentCustomCoursePlanFragment);
        fragmentTransaction.commit();
    }

    /**
     * Like initArrangementStudentFragment, but for the training screen; the fragment receives mode
     * 2 as "Fragment_STATUS".
     */
    private void initMeCourseFragment() {

        MeCourseFragment coursePlanFragment = new MeCourseFragment();
        Bundle bundle = new Bundle();
        int i = getIntent().getIntExtra(ACTIVITY_STATUS, TeachingArrangement);
        bundle.putInt("Fragment_STATUS", i);
        coursePlanFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment, coursePlanFragment);
        fragmentTransaction.commit();
    }

    /**
     * Adds the student-picking fragment with no arguments.
     */
    private void initCoursePlanFragment() {

        ArrangeStudentFragment coursePlanFragment = new ArrangeStudentFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment, coursePlanFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_teaching_arrangement;
    }

    @Override
    protected TeachingArrangementPresenter createPresenter() {

        return new TeachingArrangementPresenter();

    }

    public void onClickBack(View v) {

        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 500 ms check so it cannot open a dialog or call the presenter after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void showOrganizeListUI(List<OrganizationBean.MlistBean> mlist) {

        // Clearing and refilling the same list object keeps the select listener, which reads city
        // by index, in step with what the picker shows.
        city.clear();
        city.addAll(mlist);
        organizePickerView.setPicker(city);
        // Preselects the first organisation before the picker opens.
        organizePickerView.setSelectOptions(0);
        organizePickerView.show();
    }

    @Override
    public void initOrganize(List<OrganizationBean.MlistBean> mlist) {
        // Takes the first organisation as the default; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        OrganizationBean.MlistBean mlistBean = mlist.get(0);
        String mechanism_name = mlistBean.getMechanism_name();
        mDataBinding.tvOrganizeName.setText(mechanism_name);
        mDataBinding.tvOrganizeName.setTextColor(getContext().getResources().getColor(R.color.app_base_text_color));
        mDataBinding.flFragment.setVisibility(View.VISIBLE);
        // Posts the same bean the picker listener posts, so both paths end in the same event.
        EventBus.getDefault().post(mlistBean);
    }

    /**
     * Single-column organisation picker. Only options1 is used, as an index into city; option2 and
     * options3 are ignored.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项

        organizePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                OrganizationBean.MlistBean mlistBean = city.get(options1);
                String mechanism_name = mlistBean.getMechanism_name();
                mDataBinding.tvOrganizeName.setText(mechanism_name);
                mDataBinding.tvOrganizeName.setTextColor(getContext().getResources().getColor(R.color.app_base_text_color));
                mDataBinding.flFragment.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(mlistBean);


            }

        }).setTitleText("机构名称").setSubCalSize(14).setTitleSize(16).setTitleColor(getResColor(R.color.app_base_text_color))
                .setSubmitColor(getResColor(R.color.picker_submit))
                .setCancelColor(getResColor(R.color.picker_cancel))
                .setContentTextSize(18).build();

    }


}
