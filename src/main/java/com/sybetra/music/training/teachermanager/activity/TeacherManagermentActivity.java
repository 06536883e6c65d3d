package com.sybetra.music.training.teachermanager.activity;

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
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.teachermanager.adapter.TeacherManagermentAdapter;
import com.sybetra.music.training.teachermanager.bean.TeacherManagermentBean;
import com.sybetra.music.training.teachermanager.module.TeacherManagerModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:老师管理
 */
public class TeacherManagermentActivity extends BActivity {
    @BindView(R.id.teacherRecyclerView)
    RecyclerView teacherRecyclerView;
    @BindView(R.id.teacherRefresh)
    SmartRefreshLayout teacherRefresh;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editText)
    EditText editText;
    private TeacherManagermentAdapter adapter;
    /**
     * Page requested by getTeacherData; raised before each load-more request and lowered again if
     * that request fails.
     */
    private int page = 1;
    private List<TeacherManagermentBean.ManagermentBean> mList = new ArrayList<>();
    private TeacherManagerModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_managerment);
        // Registered here and unregistered in onDestroy, so onMessageEvent runs only while the
        // activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*
    * 描述:初始化布局
    */
    private void initView() {
        module = new TeacherManagerModule();
        // Pull-to-refresh is off; data arrives only through load-more, onResume, search text
        // changes and the EventBus message.
        teacherRefresh.setEnableRefresh(false);
        teacherRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more is ignored while a refresh is running; otherwise page is raised first
                // so getTeacherData fetches the next page. Example: after page 1 this requests
                // page 2 and appends its rows.
                if (!refreshlayout.isRefreshing()) {
                    page++;
                    getTeacherData();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teacherRecyclerView.setLayoutManager(layoutManager);
        adapter = new TeacherManagermentAdapter(this, mList);
        teacherRecyclerView.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search rebuilds the paged list from page 1 and turns load-more back
                // on.
                if (TextUtils.isEmpty(editable.toString())) {
                    SoftInputUtil.hideSoftInput(TeacherManagermentActivity.this);
                    teacherRefresh.setEnableLoadmore(true);
                    page = 1;
                    mList.clear();
                    adapter.notifyDataSetChanged();
                    getTeacherData();
                } else {
                    final String keyword = editable.toString();
                    // A search asks for a single page of up to 10000 rows, so all matches arrive
                    // at once and load-more is switched off below.
                    module.getAllTeacherList(TeacherManagermentActivity.this, 10000, 1, keyword, UserUtils.getUser(TeacherManagermentActivity.this).getSelectMechanismId()+"", "1", new OnDataCallback<TeacherManagermentBean>() {
                        @Override
                        public void onSuccessResult(TeacherManagermentBean data) {
                            // Drops a reply whose keyword no longer matches the box. Example: a
                            // slow reply for "ab" is ignored once the text has become "abc".
                            if (!keyword.equals(editText.getText().toString())) {
                                return;
                            }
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
                    // Switched off right after the request is sent, while its reply is still
                    // pending.
                    teacherRefresh.setEnableLoadmore(false);
                }
            }
        });

    }

    /*
    * 描述: 控制控件显隐
    */
    public void steVisible() {
        // With no rows the empty image replaces the whole refresh layout, list included.
        if (mList.size() > 0) {
            emptyImag.setVisibility(View.GONE);
            teacherRefresh.setVisibility(View.VISIBLE);
        } else {
            emptyImag.setVisibility(View.VISIBLE);
            teacherRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also serves as the first load, since onResume follows onCreate; the list is cleared
        // first because getTeacherData appends.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getTeacherData();
        } else {
            // With search text, the search is run again through the text watcher instead.
            editText.setText(editText.getText().toString());
            // setText leaves the cursor at the start, so it is moved back to the end.
            editText.setSelection(editText.length());
        }
    }

    /*
    * 描述: 老师列表的数据加载（包括分页）
    */
    public void getTeacherData() {
        module.getAllTeacherList(this, 20, page, "", UserUtils.getUser(this).getSelectMechanismId()+"", "1", new OnDataCallback<TeacherManagermentBean>() {
            @Override
            public void onSuccessResult(TeacherManagermentBean data) {
                teacherRefresh.finishLoadmore();
                // Appends to mList, so callers wanting a fresh list clear mList and reset page
                // first.
                mList.addAll(data.getPage().getList());
                steVisible();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                // Stepping page back makes the next load-more ask for the same page again; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                teacherRefresh.finishLoadmore();
            }
        });
    }

    @OnClick({R.id.back, R.id.addTeacher})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addTeacher:
                // Started without extras, so AddTeacherActivity opens in add mode; the list
                // reloads through onResume on return.
                Intent intent = new Intent(this, AddTeacherActivity.class);
                startActivity(intent);
                break;
        }
    }

    //接收EventBus发过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String listBeans) {
        // Any other string posted on the bus is ignored.
        if (("TODOREFRESH").equals(listBeans)) {
            mList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getTeacherData();
        }
    }
}
