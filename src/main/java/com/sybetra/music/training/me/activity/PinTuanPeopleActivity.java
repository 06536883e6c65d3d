/*
 * Shows a list of order user icon beans passed in by the caller: onCreate binds the views and
 * takes the list from the intent extra under PROPLE_LIST, then initView puts it into a vertical
 * RecyclerView through PinTuanPeopleAdapter. The back button only finishes the screen.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.widget.BottomDecoration;
import com.sybetra.music.training.me.adapter.PinTuanPeopleAdapter;
import com.sybetra.music.training.me.bean.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PinTuanPeopleActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The empty list set here is replaced in onCreate by the intent's list before any adapter sees
     * it.
     */
    List<OrderDetailBean.OrderDetailsBean.OrderUsersIconBean> mList = new ArrayList<>();
    private PinTuanPeopleAdapter adapter;
    /**
     * Intent extra key; callers must put a Serializable list of OrderUsersIconBean under it,
     * because onCreate casts the extra straight to that list type.
     */
    public final static String PROPLE_LIST = "PROPLE_LIST";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tuan_people);
        ButterKnife.bind(this);
        mList = (List<OrderDetailBean.OrderDetailsBean.OrderUsersIconBean>) getIntent().getSerializableExtra(PROPLE_LIST);
        initView();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new BottomDecoration(this, 0xffe3e3e3, 0.5f, 20, 20));
        adapter = new PinTuanPeopleAdapter(R.layout.pin_tuan_people_item, this);

        recyclerView.setAdapter(adapter);
        adapter.setNewData(mList);

    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
