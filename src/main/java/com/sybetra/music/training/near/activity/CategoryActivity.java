/*
 * Category screen with a menu list on the left and a content list on the right, kept in step with
 * each other. onCreate registers with EventBus, reads latitude and longitude from the intent,
 * measures the display height, binds the views and calls loadData. loadData asks NearbyModule for
 * the categories, and initData fills both adapters from the result. Tapping a menu entry jumps the
 * content list to the matching row, and scrolling the content list moves the menu highlight and
 * the title. A CategoryEvent on the bus opens CategoryMechanismResultActivity with the event's
 * message and the stored coordinates. onDestroy unregisters from EventBus.
 */
package com.sybetra.music.training.near.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.event.CategoryEvent;
import com.sybetra.music.training.near.adapter.CategoryHomeAdapter;
import com.sybetra.music.training.near.adapter.CategoryMenuAdapter;
import com.sybetra.music.training.near.bean.CategoryBean;
import com.sybetra.music.training.near.module.NearbyModule;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类别--左菜单，右列表
 */
public class CategoryActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ListView lv_menu;
    private ListView lv_home;
    private TextView tv_title;//联动标题
    private List<String> menuList = new ArrayList<>();
    private CategoryMenuAdapter categoryMenuAdapter;
    private CategoryHomeAdapter categoryHomeAdapter;
    private List<CategoryBean.CategoryItemBean> homeList = new ArrayList<>();
    /**
     * Maps each menu position to the content row where that category starts. initData fills it as
     * 0..n-1, one row per category, and it stays null until initData runs.
     */
    private List<Integer> showTitle;//标志 数据
    /**
     * Starts at 0, which matches the first-category title that initData sets.
     */
    private int currentItem;//当前Item

    private NearbyModule nearbyModule;

    private WindowManager wm;
    private int height;

    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");

        wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Display height in pixels, used by initView to size the list footer.
        height = wm.getDefaultDisplay().getHeight();


        ButterKnife.bind(this);
        Fresco.initialize(this);
        nearbyModule = new NearbyModule();
        // initView must run first: initData, reached through loadData, uses lv_menu, lv_home and
        // tv_title, which initView looks up.
        initView();
        loadData();
    }

    private void loadData() {
        nearbyModule.getCategoryList(this, new OnDataCallback<CategoryBean>() {
            @Override
            public void onSuccessResult(CategoryBean data) {
                initData(data);
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(CategoryActivity.this, errMsg);
            }
        });
    }

    /**
     * 初始化界面
     *
     * @param categoryBean categoryBean
     */
    private void initData(CategoryBean categoryBean) {
        // menuList and homeList are appended to without being cleared, while showTitle is rebuilt
        // on each call.
        showTitle = new ArrayList<>();
        // An empty category list leaves the title below unset. showTitle
        // ends up as 0..n-1, so menu position and list position always coincide.
        for (int i = 0; i < categoryBean.getCategoryList().size(); i++) {
            CategoryBean.CategoryItemBean dataBean = categoryBean.getCategoryList().get(i);
            //获取菜单数据
            menuList.add(dataBean.getModuleTitle());
            //获取标志数据
            showTitle.add(i);
            //获取HomeList
            homeList.add(dataBean);
        }
        //初始化联动标题
        if (!categoryBean.getCategoryList().isEmpty()) {
            tv_title.setText(categoryBean.getCategoryList().get(0).getModuleTitle());
        }
        //初始化菜单
        categoryMenuAdapter = new CategoryMenuAdapter(this, menuList);
        lv_menu.setAdapter(categoryMenuAdapter);
        //初始化HomeList
        categoryHomeAdapter = new CategoryHomeAdapter(this, homeList);
        lv_home.setAdapter(categoryHomeAdapter);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        lv_menu = (ListView) findViewById(R.id.lv_menu);
        tv_title = (TextView) findViewById(R.id.tv_titile);
        lv_home = (ListView) findViewById(R.id.lv_home);
        //设置监听
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryMenuAdapter.setSelectItem(position);
                categoryMenuAdapter.notifyDataSetInvalidated();
                tv_title.setText(menuList.get(position));
                // The menu position indexes showTitle to find the content row. With the 0..n-1
                // mapping, tapping entry 3 selects content row 3 and shows that category's title.
                lv_home.setSelection(showTitle.get(position));
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.footer_view, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.footer_view);
        ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
        // The footer is inflated without a parent, so only a child view has layout params here.
        // footer_view must therefore sit inside a RelativeLayout in that layout, or this is null
        // or the cast fails.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) params;
        // Footer height is the screen height minus 234dp, which leaves room for the last rows to
        // scroll up. For example, at 1920px height and density 3, 234dp is 702px, giving a 1218px
        // footer.
        params1.height = height - DensityUtils.dp2px(this,234);
        relativeLayout.setLayoutParams(params1);
        lv_home.addFooterView(view);
        lv_home.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires while idle, for example after setSelection from a menu tap.
                // Returning here keeps such layout passes from overwriting the menu choice.
                if (scrollState == SCROLL_STATE_IDLE) {//闲置状态滚动不需要改变联动列表
                    return;
                }
                // Maps the top visible row back to its category. The footer row, at index n, is
                // not in showTitle, so indexOf gives -1 and the check below skips it.
                int current = showTitle.indexOf(firstVisibleItem);
                //获取当前位置与上次不同时才修改数据
                if (currentItem != current && current >= 0) {
                    currentItem = current;
                    tv_title.setText(menuList.get(currentItem));
                    categoryMenuAdapter.setSelectItem(currentItem);
                    categoryMenuAdapter.notifyDataSetInvalidated();
                    // Reaching the last category scrolls the menu to its end, and reaching
                    // category 5 scrolls it back to the top. Other positions leave the menu's
                    // scroll unchanged.
                    if (currentItem == menuList.size()-1) {
                        lv_menu.smoothScrollToPosition(menuList.size()-1);
                    } else if (currentItem == 5) {
                        lv_menu.smoothScrollToPosition(0);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onShowMessageEvent(CategoryEvent messageEvent) {
        //跳转到指定页面
        Intent intent = new Intent(CategoryActivity.this, CategoryMechanismResultActivity.class);
        // Passes the event message as "CategoryItem", along with the coordinates read in onCreate;
        // these are null if the starting intent lacked them.
        intent.putExtra("CategoryItem",messageEvent.getMessage());
        intent.putExtra("latitude",latitude);
        intent.putExtra("longitude",longitude);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are handled from creation until
        // here, including while the activity is stopped.
        EventBus.getDefault().unregister(this);
    }
}
