/*
 * Lists the trial classes of one organization, whose id arrives in the Intent under
 * ORGANIZE_ID_KEY. onCreate binds the views, initView sets up the list and its load-more listener,
 * and getExperienceData fetches the classes through OrganizeDetailModule into experienceClassList,
 * the same list the adapter was built on. Tapping a row passes that row's bean to
 * ExperienceClassDetailActivity under its EXPERIENCE_CLASS_BEAN key.
 */
package com.sybetra.music.training.near.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.near.adapter.ExperienceClassAdapter;
import com.sybetra.music.training.near.bean.EcperienceClassBean;
import com.sybetra.music.training.near.bean.SearchExperienceBean;
import com.sybetra.music.training.near.module.OrganizeDetailModule;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部体验课
 */

public class ExperienceClassActivity extends BActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.hotRefresh)
    SmartRefreshLayout hotRefresh;
    @BindView(R.id.experienceRecy)
    RecyclerView experienceRecy;
    private ExperienceClassAdapter experienceClassAdapter;
    /**
     * Created with the field, so it exists before onCreate makes the first request.
     */
    private OrganizeDetailModule organizeDetailModule = new OrganizeDetailModule();
    /**
     * The same list object the adapter holds, so it has to be filled in place with clear and
     * addAll for notifyDataSetChanged to show the change.
     */
    private List<SearchExperienceBean.DataBean> experienceClassList = new ArrayList<>();
    private String organizeId;
    /**
     * Raised on each load-more pull and handed to getExperienceData as its page argument.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_class);
        ButterKnife.bind(this);
        organizeId = getIntent().getStringExtra("ORGANIZE_ID_KEY");
        initView();
        getExperienceData(1);
    }

    /**
     * The position indexes experienceClassList directly, which matches the rows because the
     * adapter was built on that same list.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            //跳转到体验课详情页面
            Intent intent = new Intent(ExperienceClassActivity.this, ExperienceClassDetailActivity.class);
            intent.putExtra(ExperienceClassDetailActivity.EXPERIENCE_CLASS_BEAN, experienceClassList.get(position));
            startActivity(intent);
        }
    };

    private void initView() {
        // Only pull-up is enabled; each pull calls getExperienceData again.
        hotRefresh.setEnableRefresh(false);
        hotRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getExperienceData(page);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        experienceRecy.setLayoutManager(linearLayoutManager);
        // Adds a BottomDecoration to mark off each row.
        experienceRecy.addItemDecoration(new BottomDecoration(this, 0xFFE3E3E3, 0.5f));
        experienceClassAdapter = new ExperienceClassAdapter(this, experienceClassList, onRecyclerViewItemClickListener);
        experienceRecy.setAdapter(experienceClassAdapter);
    }

    /**
     * Fetches the organization's trial classes. finishLoadmore runs on both success and error so
     * the spinner always stops, and a null bean or null data leaves the current list as it is.
     */
    public void getExperienceData(int page) {
        organizeDetailModule.toGetExperienceClassData(this, organizeId, "", new OnDataCallback<EcperienceClassBean>() {
            @Override
            public void onSuccessResult(EcperienceClassBean bean) {
                hotRefresh.finishLoadmore();
                if (bean != null && bean.getData() != null) {
                    // The request takes no page and returns every trial class, so the list is
                    // replaced, not appended to.
                    experienceClassList.clear();
                    experienceClassList.addAll(bean.getData());
                    experienceClassAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errMsg) {
                hotRefresh.finishLoadmore();
                ToastUtils.showToast(ExperienceClassActivity.this, errMsg);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
