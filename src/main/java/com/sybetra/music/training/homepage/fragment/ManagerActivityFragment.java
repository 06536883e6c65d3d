/*
 * Builds the manager's activity screen: onCreateView binds the views, registers with EventBus and
 * asks ManagerActivitiesModule for the selected mechanism's profile. When the profile arrives,
 * initView creates the three child pages and their tabs. The callback then fills the header with
 * the name, main business, a blurred backdrop, a rounded picture and up to three labels. Pages and
 * titles share indexes: 0 is the organize-activity page, 1 the template page and 2 the order page,
 * and the EventBus handler relies on index 1. The registration and bindings made in onCreateView
 * are released in onDestroyView.
 */
package com.sybetra.music.training.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.GlideRoundTransform;
import com.sybetra.music.training.homepage.adapter.ManagerActivityAdapter;
import com.sybetra.music.training.homepage.bean.ManagerOrganizeMessageBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.homepage.view.BlurTransformation;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 机构经理版活动fragment
 */
public class ManagerActivityFragment extends Fragment {

    private ManagerActivityModelFragment managerActivityModelFragment;
    private ManagerActivityOrderFragment managerActivityOrderFragment;
    private ManagerOrganizeActivityFragment managerOrganizeActivityFragment;
    /**
     * Pages and titles are parallel lists that the pager adapter reads by the same index, so
     * initView clears and refills both together.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private Unbinder unbinder;
    private ManagerActivitiesModule module = new ManagerActivitiesModule();


    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.imag)
    ImageView imagActivity;
    @BindView(R.id.tab_head)
    TabLayout tabLayout;
    @BindView(R.id.vp_result)
    ViewPager noSrcollViewPage;
    @BindView(R.id.name)
    TextView organizeName;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;


    public static ManagerActivityFragment newInstance() {
        return new ManagerActivityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.manager_activity_layout, null);
        unbinder = ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so the subscriber is live only while
        // the view exists; keeping the pair balanced avoids EventBus rejecting a second
        // registration of the same object.
        EventBus.getDefault().register(this);
        // The request is asynchronous, so the tabs and header stay empty until onSuccessResult
        // runs.
        getData();
        return v;
    }

    /**
     * Builds the pages from a freshly loaded profile. The template page and the organize-activity
     * page get the same Bundle with the mechanism key id and name. The order page gets no
     * arguments and looks up the selected mechanism id itself.
     */
    private void initView(ManagerOrganizeMessageBean data) {
        labelList.clear();
        fragmentList.clear();
        labelList.add("机构活动");
        labelList.add("活动模板");
        labelList.add("活动订单");

        managerActivityModelFragment = new ManagerActivityModelFragment();
        managerActivityOrderFragment = new ManagerActivityOrderFragment();
        managerOrganizeActivityFragment = new ManagerOrganizeActivityFragment();

        // The order here must match labelList: the organize-activity page at 0, the template page
        // at 1 and the order page at 2.
        fragmentList.add(managerOrganizeActivityFragment);
        fragmentList.add(managerActivityModelFragment);
        fragmentList.add(managerActivityOrderFragment);

        Bundle bundle = new Bundle();
        bundle.putString("cusKeyId", data.getPromotionMechanismInfo().getCusKeyId());
        bundle.putString("mechnaismName", data.getPromotionMechanismInfo().getMechanismName());
        managerActivityModelFragment.setArguments(bundle);
        managerOrganizeActivityFragment.setArguments(bundle);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(labelList.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(labelList.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(labelList.get(2)));
        // setupWithViewPager rebuilds the tab row from the pager's adapter and keeps tab taps and
        // page swipes in step.
        noSrcollViewPage.setAdapter(new ManagerActivityAdapter(getChildFragmentManager(), fragmentList, labelList));
        tabLayout.setupWithViewPager(noSrcollViewPage);
        // With only three pages, a limit of 3 keeps every page alive once created, so switching
        // tabs does not recreate the child fragments or rerun their onCreateView.
        noSrcollViewPage.setOffscreenPageLimit(3);
    }

    private void getData() {
        module.toGetManagerMessageData(getContext(), UserUtils.getUser(getContext()).getSelectMechanismId(), new OnDataCallback<ManagerOrganizeMessageBean>() {
            @Override
            public void onSuccessResult(ManagerOrganizeMessageBean data) {
                // The reply can arrive after the fragment is detached, or after onDestroyView,
                // when the binding's unbind has set organizeName to null; returning here avoids
                // touching views that no longer exist.
                if (getContext() == null || organizeName == null) {
                    return;
                }
                initView(data);
                ManagerOrganizeMessageBean.PromotionMechanismInfoBean bean = data.getPromotionMechanismInfo();
                organizeName.setText(bean.getMechanismName());
                courseName.setText(bean.getCusMainBusiness());
                // The same image is loaded twice: once blurred with a 1000 ms cross-fade as the
                // backdrop, and once center-cropped and then rounded for the small picture, with
                // the crop first so the rounding applies to the cropped bitmap.
                Glide.with(getContext()).load(bean.getMechanismImage()).crossFade(1000)
                        .bitmapTransform(new BlurTransformation(getContext())).into(backdrop);
                Glide.with(getContext()).load(bean.getMechanismImage())
                        .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext())).into(imagActivity);
                if (!TextUtils.isEmpty(bean.getMechanismLabel())) {
                    // Labels arrive as one comma-separated string. For example "a,b" splits into
                    // two parts, so label1 and label2 are shown and label3 is left as is. A string
                    // with more than three parts reaches default, and no label is shown.
                    String[] labe = bean.getMechanismLabel().split(",");
                    switch (labe.length) {
                        case 1:
                            label1.setVisibility(View.VISIBLE);
                            label1.setText(labe[0]);
                            break;
                        case 2:
                            label1.setVisibility(View.VISIBLE);
                            label1.setText(labe[0]);
                            label2.setVisibility(View.VISIBLE);
                            label2.setText(labe[1]);
                            break;
                        case 3:
                            label1.setVisibility(View.VISIBLE);
                            label1.setText(labe[0]);
                            label2.setVisibility(View.VISIBLE);
                            label2.setText(labe[1]);
                            label3.setVisibility(View.VISIBLE);
                            label3.setText(labe[2]);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * Receives String events on the main thread. Only the exact text
     * "ManagerOrganizeActivityFragments" acts, moving the pager to index 1, the template page; any
     * other posted string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectActivityModel(String messageEvent) {
        if ("ManagerOrganizeActivityFragments".equals(messageEvent)) {
            noSrcollViewPage.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the organizeName check in onSuccessResult depends
        // on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
