/*
 * Shows the requests to join the institution. The rows come either from the single to-do item
 * passed in the starting intent or from a list fetched from the server for the user's selected
 * institution. onCreate picks the source from the "isFromPage" extra, binds the views, then builds
 * the adapter over both backing lists, so later additions only need notifyDataSetChanged. A click
 * opens a confirmation dialog for the item at that position, taken from whichever list is in use.
 * The activity publishes itself through a static field that onDestroy clears.
 */
package com.sybetra.music.training.homepage.activity;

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
import com.sybetra.music.training.homepage.adapter.ManagerApplyOrganizaAdapter;
import com.sybetra.music.training.homepage.bean.ApplyOrganizaListBean;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.homepage.view.ConfirmIndentyDialog;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerApplyOrganizaActivity extends BActivity {
    /**
     * 申请加入机构页面
     */

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    private ManagerApplyOrganizaAdapter adapter;
    /**
     * Filled only from the intent extra. While it is non-empty, the click handler treats it as the
     * active list and ignores otherListBeans.
     */
    private List<ManagerToDoMessageBean.ToDoMessageItemBean> applyList = new ArrayList<>();
    /**
     * Server results, appended on each successful fetch; the click handler reads it only while
     * applyList is empty.
     */
    private List<ApplyOrganizaListBean.OtherListBean> otherListBeans = new ArrayList<>();
    private ManagerHomePagemodule managerHomePagemodule;
    private ManagerToDoMessageBean.ToDoMessageItemBean bean;
    public static ManagerApplyOrganizaActivity managerApplyOrganizaActivity;
    /**
     * Intent extra key under which the caller passes a serializable to-do item.
     */
    public static String APPLY_ORGANIZA = "APPLY_ORGANIZA";
    private boolean isFromPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_apply_organiza);
        managerHomePagemodule = new ManagerHomePagemodule();
        // True means the caller supplied one item, so no network request is made; false or absent
        // triggers getData instead.
        isFromPage = getIntent().getBooleanExtra("isFromPage", false);
        if (isFromPage) {
            bean = (ManagerToDoMessageBean.ToDoMessageItemBean) getIntent().getSerializableExtra(APPLY_ORGANIZA);
            applyList.add(bean);
        } else {
            getData();
        }
        ButterKnife.bind(this);
        initView();
        // Each new instance overwrites this static field, so it refers to the latest page created
        // until that page is destroyed.
        managerApplyOrganizaActivity = this;

    }

    private void getData() {
        managerHomePagemodule.applyOrganizaOpera(this, String.valueOf(UserUtils.getUser(this).getSelectMechanismId()), new OnDataCallback<ApplyOrganizaListBean>() {
            @Override
            public void onSuccessResult(ApplyOrganizaListBean data) {
                // Rows are appended to the list the adapter already holds, so notifyDataSetChanged
                // is enough to show them. With an empty result the visibility of the list and the
                // empty image is left untouched.
                otherListBeans.addAll(data.getOtherList());
                if (otherListBeans.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyImag.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    OnRecyclerViewItemClickListener itemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            // The branch follows the data source. A non-empty applyList means the intent item is
            // shown, so position indexes it; otherwise position indexes the fetched list. The
            // dialog receives one non-null item and one null.
            if (applyList.size() != 0) {
                ConfirmIndentyDialog dialog
                        = new ConfirmIndentyDialog(
                        ManagerApplyOrganizaActivity.this,
                        applyList.get(position),
                        null);
                dialog.show();
            } else {
                ConfirmIndentyDialog dialog = new ConfirmIndentyDialog(
                        ManagerApplyOrganizaActivity.this,
                        null,
                        otherListBeans.get(position)
                );
                dialog.show();
            }
        }
    };

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists are passed by reference, so items added to them later appear after a notify
        // without rebuilding the adapter.
        adapter = new ManagerApplyOrganizaAdapter(this, applyList, otherListBeans,itemClickListener);
        recyclerView.setAdapter(adapter);
        // Covers only the intent case, where the item is already present; in the fetched case the
        // success callback reveals the list.
        if (applyList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyImag.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_back, R.id.applyRecord})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.applyRecord:
                Intent intent = new Intent(this, ManagerApplyRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clear the static only if it still points to this page, so destroying an older page does
        // not erase a newer page's reference.
        if (managerApplyOrganizaActivity == this) {
            managerApplyOrganizaActivity = null;
        }
        super.onDestroy();
    }
}
