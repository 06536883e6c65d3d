/*
 * Shows a teacher's course info for one month, grouped under the keys of the map the presenter
 * returns. initViews loads the current month. A year-and-month picker on the title then lets the
 * user choose another month, which updates the date text and reloads the data. The presenter
 * answers through updateUI, which rebuilds the adapter from the returned map and shows or hides
 * the no-data view.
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
import com.sybetra.music.training.databinding.ActivityTeacherCourseInfoBinding;
import com.sybetra.music.training.me.adapter.TeacherCommentAdapter;
import com.sybetra.music.training.me.bean.TeacherCourseInfo;
import com.sybetra.music.training.me.contract.TeacherCourseInfoContract;
import com.sybetra.music.training.me.presenter.TeacherCourseInfoPresenter;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TeacherCourseInfoActivity extends BaseActivity<ActivityTeacherCourseInfoBinding, TeacherCourseInfoContract.View
        , TeacherCourseInfoPresenter> implements TeacherCourseInfoContract.View {

    private TeacherCommentAdapter mAdapter;

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        // Month string in DateUtils.FORMAT_YM, the same format the picker produces, so both paths
        // give loadListData the same shape.
        String date = DateUtils.formatDate(DateUtils.FORMAT_YM, System.currentTimeMillis());
        mPresenter.loadListData(date);
        initDatePicker();
    }

    private void initDatePicker() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);

        Calendar startDate = Calendar.getInstance();
        // Earliest month the picker allows.
        startDate.set(2015, Calendar.JANUARY, 1);

        // Day 1 of the current month. It is both the upper range bound and the initial selection,
        // so the picker opens on this month and allows nothing later.
        Calendar endDate = Calendar.getInstance();
        endDate.set(mYear, mMonth, 1);

        mDataBinding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every title tap, so it always opens on endDate rather
                // than on the last chosen month; the type array shows only the year and month
                // columns.
                TimePickerView pvTime = new TimePickerBuilder(TeacherCourseInfoActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String d = DateUtils.formatDate(DateUtils.FORMAT_YM, date.getTime());
                        mDataBinding.tvDate.setText(d);
                        mPresenter.loadListData(d);
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setSubmitText("完成")
                        .setDate(endDate)
                        .setSubmitColor(Color.parseColor("#4a8aff"))
                        .setCancelColor(Color.parseColor("#4a8aff"))
                        .setRangDate(startDate, endDate)
                        .setContentTextSize(20)
                        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                            @Override
                            public void onTimeSelectChanged(Date date) {
                            }
                        })
                        .build();
                pvTime.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_course_info;
    }

    @Override
    protected TeacherCourseInfoPresenter createPresenter() {
        return new TeacherCourseInfoPresenter();
    }

    @Override
    public void updateUI(TeacherCourseInfo data) {
        Map<String, List<TeacherCourseInfo.TeacherCourseBean>> listMap = data.getClassList();
        // Groups follow the map's key iteration order; a null map gives an empty key list, so the
        // adapter is still built.
        List<String> mapKeyList = listMap != null ? new ArrayList<>(listMap.keySet()) : new ArrayList<String>();
        mAdapter = new TeacherCommentAdapter(mapKeyList, listMap, getContext());
        // INVISIBLE rather than GONE keeps the no-data view's space in the layout.
        if (listMap == null || listMap.isEmpty()) {
            mDataBinding.rlNoComment.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rlNoComment.setVisibility(View.INVISIBLE);
        }
        mDataBinding.rvCommentList.setAdapter(mAdapter);
        // Places the indicator between 40 dp and 20 dp from the list's right edge. Example: a
        // width of 1080 px with dp20 at 60 px gives bounds of 960 and 1020.
        int dp20 = DensityUtil.dip2px(this, 20);
        mDataBinding.rvCommentList.setIndicatorBounds(mDataBinding.rvCommentList.getWidth() - dp20 * 2, mDataBinding.rvCommentList.getWidth() - dp20);
        mAdapter.notifyDataSetChanged();

    }

    public void onClickBack(View view) {
        finish();
    }
}
