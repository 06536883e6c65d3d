/*
 * Lists student comments for one month in an expandable list, with a year-month picker to change
 * the month. On start it asks MeCourseInfoPresenter for the current month, formatted with
 * DateUtils.FORMAT_YM. The presenter answers through updateUI, which rebuilds the adapter. Each
 * month picked in the dialog updates the title date and asks the presenter again.
 */
package com.sybetra.music.training.me.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.DateUtils;
import com.sybetra.music.training.databinding.ActivityMeCourseInfoBinding;
import com.sybetra.music.training.me.adapter.StudentCommentAdapter;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.contract.MeCourseInfoContract;
import com.sybetra.music.training.me.presenter.MeCourseInfoPresenter;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MeCourseInfoActivity extends BaseActivity<ActivityMeCourseInfoBinding, MeCourseInfoContract.View, MeCourseInfoPresenter> implements MeCourseInfoContract.View {

    private StudentCommentAdapter mAdapter;

    @Override
    protected void setupTitle() {
        setTitleText(getString(R.string.me_title_course_info), R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        // The presenter is bound into the layout so binding expressions in the layout can call it.
        mDataBinding.setPresenter(mPresenter);
        final String date = DateUtils.formatDate(DateUtils.FORMAT_YM, System.currentTimeMillis());

        // The no-comment view replaces the list whenever the adapter has no items.
        mDataBinding.rvCommentList.setEmptyView(mDataBinding.rlNoComment);  // 无评论时显示的视图

        mPresenter.loadListData(date);

        initDatePicker();
    }

    private void initDatePicker() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        // 时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so the earliest selectable month is January 2015.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The latest selectable month is the current one; endDate is also the picker's initial
        // selection.
        endDate.set(mYear, mMonth, 1);

        mDataBinding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerBuilder(MeCourseInfoActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The picked date is reduced to the same year-month format used at start,
                        // so the presenter always gets one string shape.
                        String d = DateUtils.formatDate(DateUtils.FORMAT_YM, date.getTime());
                        mDataBinding.tvDate.setText(d);
                        mPresenter.loadListData(d);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                        .setSubmitText("完成")//确认按钮文字
                        .setDate(endDate)
                        .setSubmitColor(Color.parseColor("#4a8aff"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#4a8aff"))//取消按钮文字颜色
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setContentTextSize(20)//滚轮文字大小
                        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                            @Override
                            public void onTimeSelectChanged(Date date) {
                            }
                        }).build();
                pvTime.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_course_info;
    }

    @Override
    protected MeCourseInfoPresenter createPresenter() {
        return new MeCourseInfoPresenter();
    }

    @Override
    public void updateUI(List<HashMap<String, List<CommentInfo>>> data) {
        // A fresh adapter is set on every result, so a newly picked month fully replaces the
        // previous month's groups.
        mAdapter = new StudentCommentAdapter(data, getContext());
        mDataBinding.rvCommentList.setAdapter(mAdapter);

        int dp20 = DensityUtil.dip2px(this, 20);
        // Puts the expand indicator 40dp to 20dp from the right edge; for example, a 1080px-wide
        // list at density 3 gives dp20 = 60 and bounds 960 to 1020.
        mDataBinding.rvCommentList.setIndicatorBounds(mDataBinding.rvCommentList.getWidth() - dp20 * 2, mDataBinding.rvCommentList.getWidth() - dp20);

        mAdapter.notifyDataSetChanged();

    }


    /**
     * Its public (View) signature is the one that layout click attributes require.
     */
    public void onClickBack(View view) {
        finish();
    }
}
