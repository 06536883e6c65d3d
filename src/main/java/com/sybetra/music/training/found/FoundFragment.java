/*
 * Shows a pageable list of discovery items with an auto-scrolling banner header, a search box and
 * pull-to-refresh. The presenter from createPresenter is asked for a ten-row window bounded by
 * start and end. Results come back through the View callbacks: updateUI inserts a batch at the
 * front of generalList and rebuilds the adapter, and loadMoreData appends and redraws. The scroll
 * listener and onRefresh both advance the window by ten before asking again, and showProgress and
 * hideProgress drive the SwipeRefreshLayout spinner. Tapping a row opens WebViewActivity with that
 * row's id and URL, and the banner is filled at most once, from the first topList received.
 */
package com.sybetra.music.training.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.fragment.LazyFragment;
import com.sybetra.music.training.databinding.FragmentFoundBinding;
import com.sybetra.music.training.found.presenter.FoundPresenter;
import com.sybetra.music.training.found.view.DotViewPager;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;

public class FoundFragment extends LazyFragment<FragmentFoundBinding,FoundContract.View,FoundPresenter>
        implements FoundContract.View, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    private View mHeadViewer;
    private DotViewPager banner;
    /**
     * start and end bound the requested window and always move together by ten, e.g. 0–10, then
     * 10–20; both the scroll listener and onRefresh read and update them.
     */
    private int start = 0;
    private int end = 10;
    /**
     * Guards initBanner so the banner is filled at most once for this fragment instance.
     */
    private Boolean isBannerInit = false;

    //适配器
    private HomeAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    //banner数据源
    private ArrayList<FoundInfo> topList;
    //列表数据源
    private ArrayList<FoundInfo> generalList;


    //滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener()
    {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on every scroll, so the idle check below compares against the latest last
            // visible position.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            //已经停止滑动
            if(newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&  lastVisibleItem == adapter.getItemCount()){
                //到底
                showProgress();
                // The footer check that follows looks at generalList as it was before the
                // requested batch arrives.
                start = start +10;
                end = end +10;
                mPresenter.loadMoreData(start,end);
                if(generalList.size()<4){
                    //不显示加载框了，因为全部数据都显示了
                    adapter.isShowFooter(false);
                }else{
                    adapter.isShowFooter(true);
                }
            }
        }
    };
    //条目点击监听
    private HomeAdapter.OnItemClickListener mOnItemClickListtener = new HomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent();
            // Adapter positions count the header view added in initView, so one is subtracted
            // before indexing generalList.
            intent.putExtra("find_id",String.valueOf(generalList.get(position-1).getFind_id()));
            intent.putExtra("webView_url",generalList.get(position-1).getFind_url());
            intent.setClass(mContext,WebViewActivity.class);
            startActivity(intent);
        }
    };

    public static FoundFragment newInstance() {
        FoundFragment fragment = new FoundFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_found;
    }


    @Override
    protected void initViews() {

        mDataBinding.setFoundPresenter(mPresenter);
        initData();
        initView();

    }

    private void initData() {
        topList = new ArrayList<>();
        generalList = new ArrayList<>();
    }

    private void initView() {

        // Converts 8dp to pixels for the current screen density before setting the banner
        // container's elevation, e.g. 16 px at density 2.
        ViewCompat.setElevation(mDataBinding.lineBanner, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8,getResources().getDisplayMetrics()));
        //进度条
        mDataBinding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        // With scale true, the spinner grows as it moves from 20 px above the top to 50 px below
        // it.
        mDataBinding.swipeRefreshLayout.setProgressViewOffset(true, -20, 50);


        mDataBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action starts a search; other editor actions fall
                // through.
                if(i==EditorInfo.IME_ACTION_SEARCH){
                    // the results replace the rows shown (updateUI puts a batch in front of them)
                    generalList.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // The user's mid is read from UserUtils at search time and is not cached in
                    // the fragment.
                    mPresenter.searchData(getContext(), UserUtils.getUser(mContext).getMid());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        mDataBinding.search.addTextChangedListener(this);
        //初始化头部
        mHeadViewer = LayoutInflater.from(mContext).inflate(R.layout.home_header, null);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, used to give the banner a 2:1 shape.
        int width = wm.getDefaultDisplay().getWidth();
        banner = (DotViewPager) mHeadViewer.findViewById(R.id.banner);
        ViewGroup.LayoutParams bannerLayoutParams = banner.getLayoutParams();
        // Half the screen width, e.g. 1080 px wide gives a 540 px tall banner.
        bannerLayoutParams.height =width/2 ;
        banner.setLayoutParams(bannerLayoutParams);

        //rcv布局管理
        mLayoutManager = new LinearLayoutManager(mContext);
        mDataBinding.rcvFound.setLayoutManager(mLayoutManager);
        mDataBinding.rcvFound.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL,5,getResColor(R.color.color_divider)));
        mDataBinding.rcvFound.setItemAnimator(new DefaultItemAnimator());
        mDataBinding.rcvFound.addHeaderView(mHeadViewer);
        // Issued after addHeaderView, so the header row is in place before any adapter is set.
        mPresenter.loadAdapterData(start,end);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected FoundPresenter createPresenter() {
        return new FoundPresenter();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 首次刷新adapter
     * @param generalList 推荐列表数据
     * @param topList     顶部banner列表数据
     */
    @Override
    public void updateUI(ArrayList<FoundInfo> generalList, ArrayList<FoundInfo> topList) {

        if (this.generalList != null) {
            // New rows go to the front of the existing list, so a later batch appears above rows
            // already shown.
            this.generalList.addAll(0, generalList);
        } else {
            this.generalList = generalList;
        }

        this.topList = topList;
        // A fresh adapter is built on every call over the same generalList, which is why the
        // footer state and click listener are applied again below.
        adapter = new HomeAdapter(mContext, this.generalList);
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Removing before adding keeps exactly one copy of the scroll listener however many times
        // updateUI runs.
        mDataBinding.rcvFound.removeOnScrollListener(mOnScrollListener);
        mDataBinding.rcvFound.addOnScrollListener(mOnScrollListener);
        mDataBinding.rcvFound.setAdapter(adapter);
        adapter.setOnItemClickListtener(mOnItemClickListtener);
        adapter.notifyDataSetChanged();
        // Fewer than four rows hides the footer; e.g. three rows hide it, four or more show it.
        if(this.generalList.size()<4){
            //不显示加载框了，因为全部数据都显示了
            adapter.isShowFooter(false);
        }else{
            adapter.isShowFooter(true);
        }

        if(!isBannerInit)
            initBanner();


    }

    /**
     * 初始化顶部banner
     */
    private void initBanner() {

        // The flag is set before the size check, so if the first topList is empty the banner stays
        // empty for later updates too.
        isBannerInit = true;
        if (topList.size() != 0) {
            banner.addList(topList);
            banner.startAutoScroll();
        }

    }

    @Override
    public void onRefresh() {
        showProgress();
        // Pull-to-refresh moves the window forward as load-more does instead of going back to 0,
        // e.g. from 0–10 to 10–20.
        start = start + 10;
        end = end + 10;
        mPresenter.loadAdapterData(start, end);

    }

    @Override
    public void showProgress() {
        mDataBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mDataBinding.swipeRefreshLayout.setRefreshing(false);
        // Turns the footer back on whatever the current row count is; updateUI and loadMoreData
        // reapply the four-row rule when they run.
        adapter.isShowFooter(true);
    }

    /**
     * 加载后数据刷新
     * @param generalList 推荐列表数据
     * @param topList     顶部banner列表数据
     */
    @Override
    public void loadMoreData(ArrayList<FoundInfo> generalList, ArrayList<FoundInfo> topList) {

        if (this.generalList != null) {
            // Appends at the end; inserting at index size behaves like a plain addAll.
            this.generalList.addAll(this.generalList.size(), generalList);
        } else {
            this.generalList = generalList;
        }
        this.topList = topList;

        if(this.generalList.size()<4){
            //不显示加载框了，因为全部数据都显示了
            adapter.isShowFooter(false);
        }else{
            adapter.isShowFooter(true);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 获取搜索框文字
     * @return
     */
    @Override
    public String getInputText(){

        return mDataBinding.search.getText().toString();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner paging when the fragment stops; nothing in this class restarts it, since
        // startAutoScroll is called only from initBanner.
        banner.stopAutoScroll();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // An empty box shows lineBackground again; INVISIBLE rather than GONE keeps its layout
        // space while the user types.
        if(charSequence.length() == 0){

            mDataBinding.lineBackground.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.lineBackground.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
