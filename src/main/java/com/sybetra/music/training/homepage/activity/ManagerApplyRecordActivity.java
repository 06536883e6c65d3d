/*
 * Lists the current user's past applications for the selected institution. onCreate binds the
 * views and creates the adapter over mList before getData starts the request. The success callback
 * then refills that same list and switches between the list and the empty image.
 */
package com.sybetra.music.training.homepage.activity;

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
import com.sybetra.music.training.homepage.adapter.ManagerApplyRecordAdapter;
import com.sybetra.music.training.homepage.bean.ApplyRecordBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerApplyRecordActivity extends BActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.applayRecord)
    RecyclerView applayRecord;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    private List<ApplyRecordBean.DataBean> mList = new ArrayList<>();
    private ManagerApplyRecordAdapter adapter;
    private ManagerHomePagemodule managerHomePagemodule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_apply_record);
        ButterKnife.bind(this);
        managerHomePagemodule = new ManagerHomePagemodule();
        initView();
        getData();
    }

    private void getData() {
        managerHomePagemodule.applyRecordList(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId()), new OnDataCallback<ApplyRecordBean>() {
            @Override
            public void onSuccessResult(ApplyRecordBean data) {
                // Clearing first makes each successful response replace the rows instead of
                // appending to them.
                mList.clear();
                mList.addAll(data.getData());
                if (mList.size() > 0) {
                    emptyImag.setVisibility(View.GONE);
                    applayRecord.setVisibility(View.VISIBLE);
                } else {
                    emptyImag.setVisibility(View.VISIBLE);
                    applayRecord.setVisibility(View.INVISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Rows react to no click; this listener only satisfies the adapter constructor.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {

        }
    };

    private void initView() {
        applayRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the mList reference, which is why getData changes that list in place
        // and then notifies.
        adapter = new ManagerApplyRecordAdapter(this, mList, onRecyclerViewItemClickListener);
        applayRecord.setAdapter(adapter);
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
