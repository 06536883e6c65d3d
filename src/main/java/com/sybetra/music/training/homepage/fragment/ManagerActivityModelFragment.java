/*
 * Shows the template page: a vertical list of three fixed entries, where tapping a row opens
 * ManagerActivityModelWebViewActivity. The mechanism key id and name come from the arguments
 * Bundle the parent fragment sets, under the keys "cusKeyId" and "mechnaismName". They are passed
 * on in the Intent together with the tapped position.
 */
package com.sybetra.music.training.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.activity.ManagerActivityModelWebViewActivity;
import com.sybetra.music.training.homepage.adapter.ManagerActivityModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 经理版机构活动-活动模板
 */
public class ManagerActivityModelFragment extends Fragment {

    private List<String> mList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * These are assigned after initView, but the click listener reads them only when a row is
     * tapped, so the later assignment still reaches it.
     */
    private String cusKeyId, mechanismName;
    private ManagerActivityModelAdapter modelAdapter;

    @BindView(R.id.modelRecler)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.manager_actiivty_model_layout, null);
        unbinder = ButterKnife.bind(this, v);
        initView();
        // The argument keys must match the ones the parent fragment writes, spelling included.
        cusKeyId = getArguments().getString("cusKeyId");
        mechanismName = getArguments().getString("mechnaismName");
        return v;
    }

    private void initView() {
        // Clearing first keeps the list at three entries if the view is created again.
        mList.clear();
        mList.add("活动模板1");
        mList.add("活动模板2");
        mList.add("活动模板3");
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        modelAdapter = new ManagerActivityModelAdapter(R.layout.manager_activity_model_item);
        recyclerView.setAdapter(modelAdapter);
        modelAdapter.setNewData(mList);
        modelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ManagerActivityModelWebViewActivity.class);
                intent.putExtra("CUSKET_ID",cusKeyId);
                intent.putExtra("MECHANISM_NAME",mechanismName);
                intent.putExtra("UNIONFLAG","0");
                // MODEL_TYPE is the zero-based row, 0 to 2 for the three entries, so the web
                // activity learns by position which template was picked.
                intent.putExtra("MODEL_TYPE",position);
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
