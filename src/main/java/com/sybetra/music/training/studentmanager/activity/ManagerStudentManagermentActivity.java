/*
 * Lists the students of the user's selected institution in a paged list, with a search box that
 * swaps paging for one filtered query. Both loading paths call
 * StudentManagermentModule.getAllStudentList and put results into the shared mList, which the
 * adapter displays and steVisible checks to switch between the list and the empty image. Paged
 * loads append 20 entries per call, driven by the page counter. onResume, clearing the search text
 * and the refresh event each reset page to 1 and clear mList before loading. A non-empty search
 * replaces mList wholesale and turns load-more off, and EventBus registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.sybetra.music.training.studentmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.studentmanager.adapter.StudentManagermentAdapter;
import com.sybetra.music.training.studentmanager.bean.StudentManagermentBean;
import com.sybetra.music.training.studentmanager.module.StudentManagermentModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerStudentManagermentActivity extends BActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.teacherRecyclerView)
    RecyclerView teacherRecyclerView;
    private StudentManagermentAdapter adapter;
    private StudentManagermentModule module;
    @BindView(R.id.teacherRefresh)
    SmartRefreshLayout teacherRefresh;
    /**
     * Next page to request; it starts at 1 and only the load-more listener advances it, so after
     * pages 1 and 2 have loaded it holds 2.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter and the item-click listener; it is cleared and refilled
     * in place, and the adapter is then told to redraw with notifyDataSetChanged.
     */
    private List<StudentManagermentBean.PageBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.emptyImag)
    ImageView emptyImag;


    //当tiem 被点击时候 设置接口的回调监听器的引用。
    OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            // The position indexes mList directly, so it must match what the adapter currently
            // shows; the entry's course list and the whole entry go to ClassRecordActivity as
            // Serializable extras.
            Intent intent = new Intent(ManagerStudentManagermentActivity.this, ClassRecordActivity.class);
            intent.putExtra("courseList", (Serializable) mList.get(position).getStudentCourseList());
            intent.putExtra("courseAllMessage", (Serializable) mList.get(position));
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_student_managerment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        module = new StudentManagermentModule();
        // Pull-to-refresh is off and only load-more at the bottom is used; reloading from page 1
        // happens through onResume, the search box or the refresh event.
        teacherRefresh.setEnableRefresh(false);

        teacherRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skipped while a refresh is in progress; otherwise the counter moves on before
                // fetching, so from page 1 this requests page 2 and appends it.
                if (!refreshlayout.isRefreshing()) {
                    page++;
                    getStudentData();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teacherRecyclerView.setLayoutManager(layoutManager);

        adapter = new StudentManagermentAdapter(this, mList, mOnRecyclerViewItemClickListener);
        teacherRecyclerView.setAdapter(adapter);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied search box hides the keyboard, turns paging back on and rebuilds the
                // unfiltered list from page 1.
                if (TextUtils.isEmpty(editable.toString())) {
                    SoftInputUtil.hideSoftInput(ManagerStudentManagermentActivity.this);
                    teacherRefresh.setEnableLoadmore(true);
                    page = 1;
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getStudentData();


                } else {
                    // Load-more is turned off during a search because the search result arrives in
                    // a single request rather than in pages.
                    teacherRefresh.setEnableLoadmore(false);
                    int student = 1;
                    // A search asks for page 1 with a page size of 10000 and the typed text as
                    // keyword, so all matches come back in one response.
                    module.getAllStudentList(ManagerStudentManagermentActivity.this, 10000, student, editable.toString(), "" + UserUtils.getUser(ManagerStudentManagermentActivity.this).getSelectMechanismId(), new OnDataCallback<StudentManagermentBean>() {
                        @Override
                        public void onSuccessResult(StudentManagermentBean data) {
                            // Search results replace the list instead of being appended, so each
                            // keystroke shows only the latest answer.
                            mList.clear();
                            mList.addAll(data.getPage().getList());
                            steVisible();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errMsg) {
                            teacherRefresh.finishLoadmore();
                        }
                    });
                }


            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen without search text restarts from page 1 so changes made on
        // other screens show up. The list is cleared first because getStudentData appends.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getStudentData();
        } else {
            // With search text, the search is run again through the text watcher instead.
            editText.setText(editText.getText().toString());
            editText.setSelection(editText.length());
        }

    }

    /**
     * Shows the empty image and hides the list when mList has no entries, and the reverse
     * otherwise; it runs after each successful load so the screen matches the new size.
     */
    public void steVisible() {
        if (mList.size() > 0) {
            emptyImag.setVisibility(View.GONE);
            teacherRefresh.setVisibility(View.VISIBLE);
        } else {
            emptyImag.setVisibility(View.VISIBLE);
            teacherRefresh.setVisibility(View.GONE);
        }


    }

    public void getStudentData() {
        // Requests 20 entries of the current page with an empty keyword; the mechanism id is
        // turned into a string by concatenation.
        module.getAllStudentList(ManagerStudentManagermentActivity.this, 20, page, "", "" + UserUtils.getUser(ManagerStudentManagermentActivity.this).getSelectMechanismId(), new OnDataCallback<StudentManagermentBean>() {
            @Override
            public void onSuccessResult(StudentManagermentBean data) {
                // finishLoadmore stops the load-more spinner on success and on error; results are
                // appended, so callers that want a fresh list clear mList first.
                teacherRefresh.finishLoadmore();
                mList.addAll(data.getPage().getList());
                steVisible();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                teacherRefresh.finishLoadmore();
            }
        });
    }


    /**
     * Delivered on the main thread, so touching the adapter here is allowed; any other event
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String eventString) {
        // Reloads the unfiltered first page whatever the search box holds.
        if ("TODOREFRESHSTUDENT".equals(eventString)) {
            mList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getStudentData();
        }
    }


    /**
     * Back closes the screen; add opens AddStudentActivity without waiting for a result, and on
     * return onResume reloads the list.
     */
    @OnClick({R.id.back, R.id.addTeacher})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addTeacher:
                Intent intent = new Intent(ManagerStudentManagermentActivity.this, AddStudentActivity.class);
                startActivity(intent);
                break;
        }
    }


}
