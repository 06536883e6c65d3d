/*
 * Shows the selected institution's current reservations and its paged reservation history as two
 * RecyclerViews stacked inside a NestedScrollView. onCreate binds the views and builds both
 * adapters over mList and mList1. The network callbacks then fill those same lists in place and
 * call notifyDataSetChanged. Every onResume reloads the current list in full and restarts the
 * history at page 1. After that, load-more on the SmartRefreshLayout moves page forward and
 * appends the next batch. When either list comes back non-empty, the empty image is hidden and the
 * scroll view is shown.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.MechanismReservationAdapter;
import com.sybetra.music.training.course.adapter.MechanismReservationHistoryAdapter;
import com.sybetra.music.training.course.bean.MechanismReservationHistoryBean;
import com.sybetra.music.training.course.bean.MechanismReservationbean;
import com.sybetra.music.training.course.module.OnLineCourseModule;
import com.sybetra.music.training.homepage.view.CustomLinearLayoutManager;
import com.sybetra.music.training.login.util.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MechanismReservationActivity extends BActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.add_reservation)
    TextView addReservation;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.totalNum1)
    TextView totalNum1;
    @BindView(R.id.teacherRefresh)
    SmartRefreshLayout teacherRefresh;
    /**
     * Current reservations, shared with mReservationAdapter by reference; initData replaces its
     * contents wholesale on each load.
     */
    private List<MechanismReservationbean.AppMechanismReservationListBean> mList = new ArrayList<>();
    /**
     * History rows collected across pages and shared with mReservationAdapter1; only onResume
     * empties it, so each successful history page adds to what is already there.
     */
    private List<MechanismReservationbean.AppMechanismReservationListBean> mList1 = new ArrayList<>();

    private MechanismReservationAdapter mReservationAdapter;
    private MechanismReservationHistoryAdapter mReservationAdapter1;
    private OnLineCourseModule module;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Starts the screen with no extras; the data is keyed on the logged-in user's selected
     * mechanism id, read inside the activity.
     */
    public static void startA(Context context) {
        Intent intent = new Intent(context, MechanismReservationActivity.class);
        context.startActivity(intent);
    }
    /**
     * One-based page index for the history request; load-more increments it before fetching and
     * onResume resets it to 1.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_reservation);
        ButterKnife.bind(this);
        module = new OnLineCourseModule();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return from NewAddReservationActivity, so both
        // sections refresh. The reset of page and the clear of mList1 must come before
        // getTeacherHistoryData; otherwise page 1 would be appended after the old rows and
        // duplicate them.
        initData();
        page = 1;
        mList1.clear();
        getTeacherHistoryData();
    }

    private void initData() {
        // The mechanism id is turned into a String by concatenation here, while the history
        // request passes the same getter's value unchanged.
        module.mechanismReservationList(this, UserUtils.getUser(this).getSelectMechanismId()+"", new OnDataCallback<MechanismReservationbean>() {
            @Override
            public void onSuccessResult(MechanismReservationbean data) {
                // Clearing before addAll means repeated resumes replace the list rather than
                // growing it.
                mList.clear();
                mList.addAll(data.getAppMechanismReservationList());
                if (mList.size() > 0) {
                    emptyImag.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
                mReservationAdapter.notifyDataSetChanged();

                // This count is the size of the returned list, whereas the history header uses the
                // server's total count.
                totalNum.setText("我的预约("+mList.size()+")");
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    private void initView() {
        // The history list is drawn at half opacity, so past reservations look faded next to the
        // current ones.
        history_recycler_view.setAlpha(0.5f);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        mReservationAdapter = new MechanismReservationAdapter(this,mList);
        recyclerView.setAdapter(mReservationAdapter);
        // Nested scrolling is off so that the outer NestedScrollView scrolls both lists as one
        // page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Each item gets a 10dp bottom gap; onDraw only delegates to the default.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });


        history_recycler_view.setLayoutManager(new CustomLinearLayoutManager(this));
        mReservationAdapter1 = new MechanismReservationHistoryAdapter(this,mList1);
        history_recycler_view.setAdapter(mReservationAdapter1);
        history_recycler_view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        history_recycler_view.setNestedScrollingEnabled(false);
        history_recycler_view.setHasFixedSize(true);

        // Pull-to-refresh is disabled and only load-more is active; a full reload happens through
        // onResume instead.
        teacherRefresh.setEnableRefresh(false);
        teacherRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!teacherRefresh.isRefreshing()) {
                    // Increments before the request, so the first load-more after the initial load
                    // asks for page 2 of 20 rows.
                    page++;
                    getTeacherHistoryData();
                }
            }
        });
    }

    public void getTeacherHistoryData(){
        // Requests history in pages of 20, using the current page value.
        module.mechanismReservationHistoryList(this, UserUtils.getUser(MechanismReservationActivity.this).getSelectMechanismId(), 20, page, 1, new OnDataCallback<MechanismReservationHistoryBean>() {
            @Override
            public void onSuccessResult(MechanismReservationHistoryBean data) {
                // Shows the server total rather than the loaded row count; for example, 45 total
                // with one page loaded shows 45 over 20 rows.
                totalNum1.setText("历史预约("+data.getTotalCount()+")");
                mList1.addAll(data.getData());
                if ( mList1.size() > 0) {
                    emptyImag.setVisibility(View.GONE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
                mReservationAdapter1.notifyDataSetChanged();
                // finishLoadmore is called on both success and error so the footer indicator
                // stops. Without the error call, a failed page would leave load-more stuck.
                teacherRefresh.finishLoadmore();
            }

            @Override
            public void onError(String errMsg) {
                teacherRefresh.finishLoadmore();
            }
        });

    }

    /**
     * Routes button clicks by view id: back closes the screen, and add opens the new-reservation
     * screen, whose result shows up through onResume.
     */
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_reservation:
                NewAddReservationActivity.startA(this);
                break;
        }
    }

}
