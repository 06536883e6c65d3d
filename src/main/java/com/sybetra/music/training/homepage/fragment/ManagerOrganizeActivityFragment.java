/*
 * Lists the promotion activities of the organization selected on the stored user. onCreateView
 * binds views, registers on the default EventBus, reads the arguments and builds the adapter from
 * them. onResume and a matching string event both reload through getData. getData filters the
 * server entries before passing them to the adapter and switches between the list and the empty
 * view. onDestroy unbinds and unregisters.
 */
package com.sybetra.music.training.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.adapter.ManagerActivityOrganizeAdapter;
import com.sybetra.music.training.homepage.bean.ManagerActivityOrganizeBean;
import com.sybetra.music.training.homepage.module.ManagerActivitiesModule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerOrganizeActivityFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.createActivity)
    TextView createActivity;
    @BindView(R.id.emptyRel)
    RelativeLayout emptyRel;
    private Unbinder unbinder;
    private ManagerActivitiesModule module = new ManagerActivitiesModule();
    private List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> list = new ArrayList<>();
    private ManagerActivityOrganizeAdapter adapter;
    private String cusKeyId;
    private String mechanismName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.manager_organize_avtivity_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments must be set before the view is created. The keys are read exactly as written,
        // including "mechnaismName".
        cusKeyId = getArguments().getString("cusKeyId");
        mechanismName = getArguments().getString("mechnaismName");
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible, not only on first creation.
        getData();
    }

    private void initView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // cusKeyId and mechanismName are given to the adapter once here and stay fixed for its
        // lifetime.
        adapter = new ManagerActivityOrganizeAdapter(getContext(), R.layout.manager_activity_organize_item, cusKeyId, mechanismName);
        recyclerView.setAdapter(adapter);
    }

    private void getData(){
        // The request uses the mechanism id currently selected on the stored user.
        module.toGetManagerAllActivityData(getContext(), UserUtils.getUser(getContext()).getSelectMechanismId(), 0, new OnDataCallback<ManagerActivityOrganizeBean>() {
            @Override
            public void onSuccessResult(ManagerActivityOrganizeBean data) {
                // A null result leaves the visibility and the adapter data as they were; an empty one
                // shows the empty view.
                if(data!=null && data.getAllPromotionInfoList().size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyRel.setVisibility(View.GONE);
                    list.clear();
                    list.addAll(data.getAllPromotionInfoList());
                    // An entry is dropped only when unionFlag and unionMechansinFlag are both 1
                    // and agreeFlag is 0 with isSale not 0, or agreeFlag is neither 0 nor 1. For
                    // example, flags 1, 1, 0 with isSale 1 are dropped, while isSale 0 is kept.
                    // list keeps the unfiltered entries; only newlist reaches the adapter.
                    List<ManagerActivityOrganizeBean.AllPromotionInfoListBean> newlist = new ArrayList<>();
                    for (int i=0;i<list.size();i++){
                        if(list.get(i).getUnionFlag() == 1){
                            if(list.get(i).getUnionMechansinFlag()==1){
                                if(list.get(i).getAgreeFlag() == 0){
                                    if(list.get(i).getIsSale()==0){
                                        newlist.add(list.get(i));
                                    }
                                }else if(list.get(i).getAgreeFlag() ==1){
                                    newlist.add(list.get(i));
                                }
                            }else{
                                newlist.add(list.get(i));
                            }
                        }else{
                            newlist.add(list.get(i));
                        }
                    }
                    // If every entry is filtered out, the list stays visible with no rows and the
                    // empty view stays hidden.
                    adapter.setNewData(newlist);
                    adapter.notifyDataSetChanged();
                }else if(data!=null){
                    recyclerView.setVisibility(View.GONE);
                    emptyRel.setVisibility(View.VISIBLE);
                    list.clear();
                    // A fresh empty list clears any rows left from an earlier load.
                    adapter.setNewData(new ArrayList<ManagerActivityOrganizeBean.AllPromotionInfoListBean>());
                    adapter.notifyDataSetChanged();
                }
            }
            // Failures leave the current list and visibility untouched.
            @Override
            public void onError(String errMsg) {
            }
        });
    }

    @OnClick({R.id.createActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createActivity:
                // The posted string differs from the one onShowMessageEvent reacts to, so tapping
                // create does not reload this list.
                EventBus.getDefault().post("ManagerOrganizeActivityFragments");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregistering pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(String messageEvent) {
        // Only this exact string triggers a reload; any other String event is ignored. Delivery
        // runs on the main thread.
        if("ManagerOrganizeActivityFragment".equals(messageEvent)){
            getData();
        }
    }
}
