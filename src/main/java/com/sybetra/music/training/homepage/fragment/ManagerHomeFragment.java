/*
 * Builds the home screen for teachers and managers from the stored user. On view creation it
 * greets the user with the name of their selected organization, or sends a user with no
 * organization for their role back to login. It then starts an asynchronous banner request, sizes
 * the banner from the screen width, and sets up a one-page pager whose adapter reads fragmentList
 * and list_table by index. Managers also get a grid of function entries. onResume refreshes the
 * greeting, and the temporary-deduction button asks the server for permission before opening the
 * deduction screen.
 */
package com.sybetra.music.training.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.deductlessonsmanager.DeductModule;
import com.sybetra.music.training.homepage.activity.ManagerSelectOrganizaActivity;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.homepage.bean.ManagerBannerBean;
import com.sybetra.music.training.homepage.bean.ManagerDecutionCoursePermissionBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.homepage.view.CustomViewPager;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MessageActivity;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.sybetra.music.training.homepage.adapter.MenuAdapter;
import com.sybetra.music.training.homepage.bean.AppMenuItem;
import java.util.ArrayList;
import java.util.List;

/**
 * 机构首页
 */
public class ManagerHomeFragment extends Fragment implements XBanner.XBannerAdapter , View.OnClickListener{

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.homeTitle)
    RelativeLayout homeTitle;
    @BindView(R.id.managerXbanners)
    XBanner xbanners;
    @BindView(R.id.tab_head)
    TabLayout tabHead;
    @BindView(R.id.managerViewPager)
    CustomViewPager managerViewPager;
    @BindView(R.id.organizaName)
    TextView organizaName;
    @BindView(R.id.temporaryFlag)
    ImageView temporaryFlag;
    private ManagerToDoFragment managerToDoFragment;
    private ManagerWeekStatisticsFragment managerWeekStatisticsFragment;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private Unbinder unbinder;
    private WindowManager wm;
    private int width;
    private User user;
    /**
     * list_table and fragmentList run in parallel: entry i of list_table is the tab title of page
     * i in fragmentList. PageAdapter reads both at the same position, so they must always grow
     * together.
     */
    private List<String> list_table = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Banner image sources handed to Glide in loadBanner by banner position; only the banner
     * request callback fills it.
     */
    private List<String> bannerList = new ArrayList<>();
    private ManagerHomePagemodule module;
    private DeductModule deductModule = new DeductModule();
    /**
     * indentyType and requestUserId stay -1 until temporaryFlag is tapped. Each tap then sets them
     * to 2 with the manager id, or 1 with the selected teacher id, before the permission request.
     */
    private int indentyType = -1;
    private long requestUserId = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.manager_home_fragment, container, false);
        // initView must run after binding because it uses the bound views; the unbinder is kept so
        // onDestroy can clear them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public static ManagerHomeFragment newInstance() {
        return new ManagerHomeFragment();
    }

    private void initView() {
        // Teachers never see the temporary-deduction entry.
        if("teacher".equals(UserUtils.getUser(getContext()).getIdentity())){
            temporaryFlag.setVisibility(View.GONE);
        }
        ivSelect.setOnClickListener(this);
        temporaryFlag.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        user = UserUtils.getUser(getContext());
        if("teacher".equals(user.getIdentity())){
            // With no organizations, the user is sent to login, the main activity is finished and
            // the session ended. The return skips all remaining setup, so the banner, tabs and
            // pager are never built.
            if(user.getTeacherMechanismInfoList().size() == 0){
                ToastUtils.showToast(getContext(),"您还没有机构！");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                MainActivity.mainActivity.finish();
                LoginHelper.getInstance().userExit();
                return;
            }else {
                //是否为默认机构
                if(user.getSelectOrganizePosition()>0){
                    // A stored position above 0, for example 2, indexes the organization list
                    // directly and is saved back unchanged.
                    organizaName.setText(user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismName() + "欢迎您");
                    user.setSelectOrganizePosition(user.getSelectOrganizePosition());
                    UserUtils.saveUser(getContext(), user);
                }else{
                    //默认第一个机构
                    organizaName.setText(user.getTeacherMechanismInfoList().get(0).getMechanismName() + "欢迎您");
                    // A stored position of 0 or below is shown as the first organization and
                    // normalized to 0 before saving. onResume then uses this value directly as a
                    // list index.
                    user.setSelectOrganizePosition(0);
                    UserUtils.saveUser(getContext(), user);
                }
            }
        }else if("manager".equals(user.getIdentity())){
            if(user.getManagerMechanismInfoList().size() == 0){
                ToastUtils.showToast(getContext(),"您还没有机构！");
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                MainActivity.mainActivity.finish();
                LoginHelper.getInstance().userExit();
                return;
            }else {
                //是否为默认机构
                if(user.getSelectOrganizePosition()>0){
                    // Same selection rule as the teacher branch, applied to the manager
                    // organization list.
                    organizaName.setText(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismName() + "欢迎您");
                    user.setSelectOrganizePosition(user.getSelectOrganizePosition());
                    UserUtils.saveUser(getContext(), user);
                }else{
                    //默认第一个机构
                    organizaName.setText(user.getManagerMechanismInfoList().get(0).getMechanismName() + "欢迎您");
                    user.setSelectOrganizePosition(0);
                    UserUtils.saveUser(getContext(), user);
                }
                // Only managers with at least one organization get the function grid.
                initMenu();
            }
        }
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels. loadBanner reuses it so the loaded image matches the banner's
        // size.
        width = wm.getDefaultDisplay().getWidth();
        module = new ManagerHomePagemodule();
        // module must be created before this call. The request is asynchronous, so the banner is
        // filled later in its callback.
        getBannerList();
        // 轮播图高度按屏幕宽度（减去40dp边距）的0.425倍设置
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) xbanners.getLayoutParams();
        // Example: width 1080 at density 3 makes 40dp equal 120px, so the height is (1080 - 120) *
        // 0.425 = 408px.
        linearParams.height = (int) ((width - DensityUtils.dp2px(getContext(), 40)) * 0.425);
        xbanners.setLayoutParams(linearParams);
        managerToDoFragment = new ManagerToDoFragment();
        managerWeekStatisticsFragment = new ManagerWeekStatisticsFragment();
        list_table.add("待办事项");
        // Only one tab, the to-do list, is offered.
        tabHead.addTab(tabHead.newTab().setText(list_table.get(0)));
        fragmentList.add(managerToDoFragment);
        ViewGroup.LayoutParams params = tabHead.getLayoutParams();
        // Wrap-content width with left gravity keeps the single tab at the left instead of
        // stretching across the bar.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tabHead.setTabGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tabHead.setLayoutParams(params);
        // The child fragment manager is used because the pages live inside this fragment.
        managerViewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        // setupWithViewPager rebuilds the tabs from PageAdapter's page titles, so the visible
        // titles come from list_table.
        tabHead.setupWithViewPager(managerViewPager);
        // This fragment acts as the banner's adapter, through loadBanner.
        xbanners.setmAdapter(this);
    }

    /**
     * 机构负责人的功能入口: 课程班级、教师管理、学生管理等, 点击进入各管理页面 (MenuAdapter)
     */
    private void initMenu() {
        List<AppMenuItem> items = new ArrayList<>();
        // Nine entries in a fixed order. With four columns they lay out as rows of 4, 4 and 1.
        AppMenuItem.MenuType[] types = {AppMenuItem.MenuType.CLASS_COURSE, AppMenuItem.MenuType.TEACHER_MANAGER,
                AppMenuItem.MenuType.STUDENT_MANAGER, AppMenuItem.MenuType.KOUKE_MANAGER, AppMenuItem.MenuType.JIGOU_LIANSUO,
                AppMenuItem.MenuType.APPLAY_ORGANIZA, AppMenuItem.MenuType.INSTITUTIONAL_APPOINTMENTS,
                AppMenuItem.MenuType.ONLINE_COURSE, AppMenuItem.MenuType.WEEK_STATISTIC};
        for (AppMenuItem.MenuType type : types) {
            items.add(new AppMenuItem(type));
        }
        MenuAdapter menuAdapter = new MenuAdapter(R.layout.item_app_menu, items);
        // The grid is not a bound field, so it is looked up inside the scroll view. It is made
        // visible only here, which means only managers see it.
        RecyclerView rvMenu = nestedScrollView.findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setNewData(items);
        rvMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls back to the top each time the screen returns.
        nestedScrollView.scrollTo(0,0);
        // Re-reads the stored user, so a selection saved while another screen was open shows up in
        // the greeting.
        User user = UserUtils.getUser(getContext());

        // The size check skips the greeting when the role has no organizations. The index is the
        // position that initView normalized and saved.
        if("teacher".equals(user.getIdentity()) && user.getTeacherMechanismInfoList().size() > 0){
            organizaName.setText(user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismName() + "欢迎您");
        }else if("manager".equals(user.getIdentity()) && user.getManagerMechanismInfoList().size() > 0){
            organizaName.setText(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getMechanismName() + "欢迎您");
        }
    }

    private void getBannerList() {
        module.getManagerBannerList(getContext(), new OnDataCallback<HttpResult<ManagerBannerBean>>() {
            @Override
            public void onSuccessResult(HttpResult<ManagerBannerBean> data) {
                // Once onDestroy has unbound the views, xbanners is null and a late response is
                // dropped.
                if (xbanners == null) {
                    return;
                }
                // Appends to the list. The request runs once per initView, so the images are added
                // once.
                bannerList.addAll(data.getData().getBannerList());
                xbanners.setPageTransformer(Transformer.Default);
                xbanners.setData(bannerList, null);
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes bannerList. The requested size equals the banner size from initView,
        // for example 960 x 408 px.
        Glide.with(this).load(bannerList.get(position))
                .override(width - DensityUtils.dp2px(getContext(), 40), (int) ((width - DensityUtils.dp2px(getContext(), 40)) * 0.425))
                .into((ImageView) view);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.iv_select:
                intent = new Intent(getContext(), ManagerSelectOrganizaActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.temporaryFlag:
                // Identity decides the request's type and user: managers send type 2 with their
                // manager id parsed as a long, and everyone else sends type 1 with the selected
                // teacher id.
                if("manager".equals(user.getIdentity())){
                    indentyType = 2;
                    requestUserId = Long.parseLong(user.getManagerId());
                }else{
                    indentyType =1;
                    requestUserId = user.getSelectTeacherId();
                }
                deductModule.toGetDecutionCoursePermission(getContext(),requestUserId,user.getSelectMechanismId(),indentyType, new OnDataCallback<HttpResult<ManagerDecutionCoursePermissionBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<ManagerDecutionCoursePermissionBean> data) {
                        // Only managers act on a successful reply. For other identities the reply
                        // is ignored.
                        if("manager".equals(user.getIdentity())){
                            if(data != null && data.getData().getWebDeductLessonsEntity()!=null){
                                // A value of 1 opens the temporary deduction screen; any other
                                // value shows a no-permission toast. A missing entity does
                                // nothing.
                                if(data.getData().getWebDeductLessonsEntity().getOperateDeductAuthorization()==1){
                                    Intent intent = new Intent(getContext(), ManagerTemporaryDeduction.class);
                                    startActivity(intent);
                                }else{
                                    ToastUtils.showToast(getContext(),"暂无扣课权限");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // Request failures are shown to the user as a toast with the server
                        // message.
                        ToastUtils.showToast(getContext(), errMsg);
                    }
                });
                break;
            case R.id.iv_message:
                Intent intent2 = new Intent(getContext(), MessageActivity.class);
                startActivity(intent2);
                break;
        }
    }
    /**
     * Pages and titles both come from the fragment's shared lists, so the page count is always
     * fragmentList's size.
     */
    class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list_table.get(position);
        }
    }

}
