/*
 * Lets the user pick students for a practice and submit the choice. initViews reads ids and an
 * "add" or "del" mode from the intent, asks the presenter for the student list in that mode and
 * sets up the adapter. The presenter reports back through updateStudentList or
 * updateSigninStudent, which swap in the new list. Typing filters the adapter's list, and the
 * confirm text sends the adapter's selection map as JSON, with a 500 ms guard against repeated
 * taps.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.course.adapter.SelectStudentAdapter;
import com.sybetra.music.training.course.bean.StudentSigninMessage;
import com.sybetra.music.training.course.contract.SelectStudentContract;
import com.sybetra.music.training.course.presenter.SelectStudentPresenter;
import com.sybetra.music.training.databinding.ActivitySelectStudentBinding;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;

public class SelectStudentActivity extends BaseActivity<ActivitySelectStudentBinding, SelectStudentContract.View, SelectStudentPresenter> implements SelectStudentContract.View {
    private ArrayList<StudentSigninMessage> mList = new ArrayList<>();
    private String add, del, meshanismId, practiceId, teacherId, flag;
    private SelectStudentAdapter adapter;
    /**
     * Minimum gap, in milliseconds, between two accepted taps on the confirm text.
     */
    public static final int TIME_INTERVAL = 500;
    /**
     * Time of the last accepted tap. Zero lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void setupTitle() {
    }

    @Override
    protected void initViews() {
        //绑定
        mDataBinding.setPresenter(mPresenter);
        //获得参数
        Intent intent = getIntent();
        add = intent.getStringExtra("add");
        del = intent.getStringExtra("del");
        meshanismId = intent.getStringExtra("meshanismId");
        practiceId = intent.getStringExtra("practiceId");
        teacherId = intent.getStringExtra("teacherId");
        // "add" takes precedence over "del". When neither matches, flag stays null and no list is
        // requested.
        if (!TextUtils.isEmpty(add) && add.equals("add")) {
            flag = add;
            mPresenter.getAllStudent(this, meshanismId, practiceId, flag);
        } else {
            if (!TextUtils.isEmpty(del) && del.equals("del")) {
                flag = del;
                mPresenter.getAllStudent(this, meshanismId, practiceId, flag);
            }
        }
        //存放学生数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mDataBinding.selectStuRecycle.setLayoutManager(linearLayoutManager);
        // The adapter receives the mode flag. The list passed here is later replaced through
        // setList when the presenter answers.
        adapter = new SelectStudentAdapter(this, mList, flag);
        mDataBinding.selectStuRecycle.setAdapter(adapter);
        //确认添加同学
        mDataBinding.signinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 500 ms of the last accepted one is ignored, so a double tap at 0
                // and 300 ms submits only once.
                if (System.currentTimeMillis() - mLastClickTime < TIME_INTERVAL) return;
                mLastClickTime = System.currentTimeMillis();
                // Nothing is sent when the selection map is empty or null. The user is prompted to
                // choose a student instead.
                if (adapter.getMap() != null && adapter.getMap().size() > 0) {
                    String map = JSON.toJSONString(adapter.getMap());
                    mPresenter.commitStudent(SelectStudentActivity.this, meshanismId, practiceId, teacherId, map);
                } else {
                    ToastUtils.showToast(SelectStudentActivity.this,"请选择学生");
                }
            }
        });
        //搜索
        editSearch();
    }


    //搜索的地方所有数据
    public void editSearch() {
        //edittext输入时的数据
        mDataBinding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filters on each change, deletions included, using the untrimmed text.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDataBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                return false;
            }
        });

    }


    //调起搜索函数
    public void search() {
        // An empty field shows a prompt and skips filtering. Otherwise the trimmed text is used,
        // unlike the untrimmed text used while typing.
        if (mDataBinding.edittext.getText().toString().length() == 0) {
            ToastUtils.showToast(this,"搜索内容不能为空");
            return;
        }
        if (adapter != null) {
            adapter.getFilter().filter(mDataBinding.edittext.getText().toString().trim());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    protected SelectStudentPresenter createPresenter() {
        return new SelectStudentPresenter();
    }

    @Override
    public void updateStudentList(ArrayList<StudentSigninMessage> msg) {
        //返回的所有学生信息

        if (mList != null && mList.size() > 0) {
            // The old list is emptied, then replaced by the presenter's list, which the adapter
            // receives through setList before redrawing.
            mList.clear();
        }
        mList = msg;
        adapter.setList(mList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the signed-in student list the same way updateStudentList handles the full list.
     */
    @Override
    public void updateSigninStudent(ArrayList<StudentSigninMessage> msg) {
        //返回的签到学生
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        mList = msg;
        adapter.setList(mList);
        adapter.notifyDataSetChanged();
    }
}
