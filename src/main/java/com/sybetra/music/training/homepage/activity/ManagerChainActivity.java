/*
 * Shows the chain institutions linked to the user's selected institution. initView installs an
 * adapter built from the row layout alone. getData then requests the chain data and, on success,
 * writes the reported count into the heading and hands the accumulated entity list to the adapter
 * through setNewData.
 */
package com.sybetra.music.training.homepage.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.adapter.ChainActivityAdapter;
import com.sybetra.music.training.homepage.bean.ChainBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerChainActivity extends AppCompatActivity {

    @BindView(R.id.chainRecler)
    RecyclerView chainRecler;
    @BindView(R.id.tagText)
    TextView tagText;
    private ManagerHomePagemodule module;
    private ChainActivityAdapter adapter;
    List<ChainBean.ChainMechanismEntityBean> ChainMechanismEntity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_chain);
        ButterKnife.bind(this);
        module = new ManagerHomePagemodule();
        initView();
        getData();
    }

    private void getData() {
        module.chainList(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId()), new OnDataCallback<ChainBean>() {
            @Override
            public void onSuccessResult(ChainBean data) {
                // The number in parentheses comes from getMechanismCount in the response, not from
                // the size of the list; for a count of 3 the heading reads 机构列表(3).
                tagText.setText("机构列表"+"("+data.getMechanismCount()+")");
                // Entries are appended without clearing, so the list grows with every successful
                // response; onCreate issues only one request.
                ChainMechanismEntity.addAll(data.getChainMechanismEntity());
                adapter.setNewData(ChainMechanismEntity);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    private void initView() {
        chainRecler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive later through setNewData.
        adapter = new ChainActivityAdapter(R.layout.chain_layout_item);
        chainRecler.setAdapter(adapter);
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
