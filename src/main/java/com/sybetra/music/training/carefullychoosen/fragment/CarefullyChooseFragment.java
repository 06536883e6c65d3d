/*
 * Builds a screen with a horizontal strip of hot items and a two-column grid of all items, both
 * filled through CarefullyChooseModule callbacks. onCreateView binds the views, then initHotView
 * and initAllView each attach an adapter to a backing list, clear that list and request the first
 * data. Success callbacks append to the list and notify the adapter. Load-more on the grid
 * advances the shared page counter, and a failed request rolls it back. Callbacks first check a
 * bound view for null, because onDestroyView nulls the views while requests may still be answered.
 */
package com.sybetra.music.training.carefullychoosen.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.carefullychoosen.adapter.CarefullyAllResultAdapter;
import com.sybetra.music.training.carefullychoosen.adapter.CarefullyHotResultAdapter;
import com.sybetra.music.training.carefullychoosen.bean.CarefullyChooseHotBean;
import com.sybetra.music.training.carefullychoosen.module.CarefullyChooseModule;
import com.sybetra.music.training.found.activity.HotOrganizaActivity;
import com.sybetra.music.training.near.activity.SearchOrganizeActivity;
import com.sybetra.music.training.near.activity.VideoContentDetailActivity;
import com.sybetra.music.training.near.view.MyGridViewLayoutManager;
import com.sybetra.music.training.near.view.MyLinearLayoutManager;
import com.jimmy.common.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows two sections: a horizontal strip of hot items and a two-column "all" grid that grows by
 * load-more. Both lists are appended to, and are cleared only when the view is created again.
 */
public class CarefullyChooseFragment extends Fragment {

    @BindView(R.id.searchImag)
    ImageView searchImag;
    @BindView(R.id.hotEvent)
    RecyclerView hotEventRec;
    @BindView(R.id.allRecyclerView)
    RecyclerView allRecyclerView;
    @BindView(R.id.allRefresh)
    SmartRefreshLayout allRefresh;
    @BindView(R.id.moreLinear)
    LinearLayout moreLinear;
    @BindView(R.id.hotText)
    TextView hotText;
    @BindView(R.id.allText)
    TextView allText;
    private Unbinder unbinder;
    private List<String> mlist = new ArrayList<>();
    private CarefullyHotResultAdapter carefullyHotResultAdapter;
    /**
     * Backing list for the hot strip; the hot click listener indexes into it by position, so its
     * order must match what the hot adapter shows.
     */
    private List<CarefullyChooseHotBean.DataBean> hotDataList = new ArrayList<>();
    /**
     * Backing list for the grid, grown by each successful page; the grid click listener indexes
     * into it by position.
     */
    private List<CarefullyChooseHotBean.DataBean> allDataList = new ArrayList<>();
    private CarefullyAllResultAdapter carefullyAllResultAdapter;
    /**
     * Last page requested for the grid: it starts at 1, goes up by one before each load-more
     * request and goes back down when that request fails.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carefully_choose_fragment_layout, container, false);
        // Views must be bound before the init methods run, since both touch the bound
        // RecyclerViews; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initHotView();
        initAllView();
        return view;

    }

    private void initAllView() {
        // Pull-to-refresh is off, so this layout is used only for load-more at the bottom of the
        // grid.
        allRefresh.setEnableRefresh(false);
        allRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so getAllData receives the next
                // page; after the first page, the first load-more asks for page 2.
                page = page + 1;
                getAllData(page);
            }
        });
        MyGridViewLayoutManager gridLayoutManager = new MyGridViewLayoutManager(getContext(), 2);
        gridLayoutManager.offsetChildrenVertical(16);
        allRecyclerView.setLayoutManager(gridLayoutManager);
        // Adds 10 dp above and 10 dp below every grid cell, so adjacent rows end up 20 dp apart.
        allRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(10);
                outRect.top = DensityUtil.dp2px(10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        // The click listener field already holds a value here, because field initializers run when
        // the fragment is constructed, before onCreateView.
        carefullyAllResultAdapter = new CarefullyAllResultAdapter(getContext(), allDataList, onRecyclerViewItemClickListener1);
        allRecyclerView.setAdapter(carefullyAllResultAdapter);
        // Clearing the list and resetting page on each view creation discards items and the
        // counter left from an earlier view of the same fragment instance, so the grid starts
        // again from page 1.
        allDataList.clear();
        page = 1;
        getAllData(1);
    }

    /**
     * Requests one page of the grid; the page argument is captured so that the error path can roll
     * the counter back relative to the page that failed.
     */
    public void getAllData(final int page) {
        CarefullyChooseModule.getAllData(getContext(), page, new OnDataCallback<CarefullyChooseHotBean>() {
            @Override
            public void onSuccessResult(CarefullyChooseHotBean data) {
                // unbind in onDestroyView nulls allRefresh, so a response that arrives after the
                // view is gone is dropped here.
                if (allRefresh == null) {
                    return;
                }
                // A non-empty page is appended. An empty or null page hides the section only if
                // nothing was loaded before, so running out of pages during load-more keeps the
                // items already shown.
                if (null != data && data.getData().size() > 0) {
                    allText.setVisibility(View.VISIBLE);
                    allRecyclerView.setVisibility(View.VISIBLE);
                    allDataList.addAll(data.getData());
                    carefullyAllResultAdapter.notifyDataSetChanged();
                } else if (allDataList.isEmpty()) {
                    allText.setVisibility(View.GONE);
                    allRecyclerView.setVisibility(View.GONE);
                }
                // Ends the load-more indicator in both the append case and the empty case.
                allRefresh.finishLoadmore();
            }

            @Override
            public void onError(String errMsg) {
                // Sets the counter to one below the failed page, so the next load-more asks for
                // that page again. A failed page 3 sets it to 2, and a failed first request sets
                // it to 0, so load-more retries page 1. This runs before the null check, so the
                // counter is corrected even after the view is gone.
                CarefullyChooseFragment.this.page = page - 1;
                if (allRefresh == null) {
                    return;
                }
                allRefresh.finishLoadmore();
            }
        });
    }

    public static CarefullyChooseFragment newInstance() {
        return new CarefullyChooseFragment();
    }

    private void initHotView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotEventRec.setLayoutManager(linearLayoutManager);
        carefullyHotResultAdapter = new CarefullyHotResultAdapter(getContext(), hotDataList, onRecyclerViewItemClickListener);
        hotEventRec.setAdapter(carefullyHotResultAdapter);
        hotDataList.clear();
        getHotData();
    }

    private void getHotData() {
        // Asks for page 0 with a page size of "4"; the strip is loaded once per view creation and
        // has no load-more.
        CarefullyChooseModule.getHotData(getContext(), 0, "4", new OnDataCallback<CarefullyChooseHotBean>() {
            @Override
            public void onSuccessResult(CarefullyChooseHotBean data) {
                if (hotEventRec == null) {
                    return;
                }
                // Unlike the grid, any empty or null answer hides the whole hot section, including
                // the more link.
                if (null != data && data.getData().size() > 0) {
                    moreLinear.setVisibility(View.VISIBLE);
                    hotEventRec.setVisibility(View.VISIBLE);
                    hotText.setVisibility(View.VISIBLE);
                    hotDataList.addAll(data.getData());
                    carefullyHotResultAdapter.notifyDataSetChanged();
                } else {
                    moreLinear.setVisibility(View.GONE);
                    hotEventRec.setVisibility(View.GONE);
                    hotText.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String errMsg) {
                // A failure only shows the message; the section keeps whatever visibility it had.
                ToastUtils.showToast(getContext(), errMsg);
            }
        });
    }

    /**
     * Opens the detail screen for the tapped grid item and passes its content id under the
     * CONTENT_ID key; position must be a valid index into allDataList.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener1 = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent = new Intent(getContext(), VideoContentDetailActivity.class);
            intent.putExtra("CONTENT_ID", allDataList.get(position).getContentId());
            getContext().startActivity(intent);
        }
    };

    /**
     * Handles taps on both bound views by id: the search icon opens the search screen and the more
     * link opens the hot list screen.
     */
    @OnClick({R.id.searchImag, R.id.moreLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchImag:
                Intent intent = new Intent(getContext(), SearchOrganizeActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.moreLinear:
                Intent intent1 = new Intent(getContext(), HotOrganizaActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Opens the detail screen for the tapped hot item, reading the content id from hotDataList at
     * the tapped position.
     */
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            Intent intent = new Intent(getContext(), VideoContentDetailActivity.class);
            intent.putExtra("CONTENT_ID", hotDataList.get(position).getContentId());
            getContext().startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners, which is what the null
        // checks in the callbacks rely on. A second unbind on the same binding throws.
        unbinder.unbind();
    }
}
