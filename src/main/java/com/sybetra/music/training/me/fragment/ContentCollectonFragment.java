/*
 * Lists the user's collected teaching content and lets the user remove some or all of it. The host
 * must be MyCollectionActivity: onAttach casts the context to it and gives it a callback, through
 * which the activity's manage button toggles select mode, while the fragment sends back the label
 * that button should show. contentList and selectList are filled side by side, one unselected flag
 * per item, and the adapter reads both. Deletions are gathered from the adapter's map of keys and
 * posted, followed by a fresh fetch. EventBus string events keep the select-all icon in step.
 */
package com.sybetra.music.training.me.fragment;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MyCollectionActivity;
import com.sybetra.music.training.me.adapter.CollectionContentAdapter;
import com.sybetra.music.training.me.bean.CollectionContentBean;
import com.sybetra.music.training.me.bean.SelectCollectionBean;
import com.sybetra.music.training.me.module.MyCollectionModule;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:内容授课管理
 */
public class ContentCollectonFragment extends Fragment {
    @BindView(R.id.collection_recy)
    RecyclerView recyclerView;
    @BindView(R.id.move_rel)
    RelativeLayout relativeLayout;
    @BindView(R.id.select_all)
    ImageView selectAll;
    Unbinder unbinder;
    private CollectionContentAdapter collectionContentAdapter;
    private MyCollectionModule module;
    private User user;
    private List<CollectionContentBean.DataBean> contentList = new ArrayList<>();
    /**
     * Tracks whether the select-all icon shows as selected. It is toggled by that icon's click and
     * by the EventBus string events.
     */
    private boolean isSelectAll = false;
    /**
     * Parallel to contentList: each successful fetch rebuilds it with one unselected entry per
     * item.
     */
    private List<SelectCollectionBean> selectList = new ArrayList<>();
    private SendMessageToContentInterface sendMessageToContentInterface;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.organiza_collection_view, null);
        // Registered here and unregistered in onDestroyView, so the string events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        module = new MyCollectionModule();
        user = UserUtils.getUser(getContext());
        initView();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the fragment is attached to any other activity.
        sendMessageToContentInterface = (MyCollectionActivity) context;
        ((MyCollectionActivity) context).setSendContentMes(sendContentMessageCommunitor);
    }

    //删除状态下从activit获取刷新信号
    MyCollectionActivity.SendContentMessageCommunitor sendContentMessageCommunitor = new MyCollectionActivity.SendContentMessageCommunitor() {
        @Override
        public void sendConentMessage(TextView back) {
            // With nothing listed, the toggle does nothing.
            if (contentList.size() > 0) {
                // A label of "取消" (cancel) means select mode is on, so it is left: the bottom bar
                // is hidden and the activity is asked to show "管理" (manage). Otherwise select mode
                // is entered with every item cleared and the select-all icon reset.
                if ("取消".equals(back.getText().toString())) {
                    sendMessageToContentInterface.sendContentMessagge("管理");
                    relativeLayout.setVisibility(View.GONE);
                    collectionContentAdapter.isSelect(false);
                } else {
                    sendMessageToContentInterface.sendContentMessagge("取消");
                    collectionContentAdapter.isSelect(true);
                    collectionContentAdapter.selectAll(false);
                    isSelectAll = false;
                    selectAll.setImageResource(R.drawable.ic_delete_unsel);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                if (collectionContentAdapter != null) {
                    collectionContentAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void initView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        collectionContentAdapter=new CollectionContentAdapter(getContext(), contentList, selectList);
        recyclerView.setAdapter(collectionContentAdapter);

        getContentCollection();
    }
    //获取内容授课列表
    private void getContentCollection(){
        // Uses the id and openId of the user read once in onCreateView.
        module.toGetCollectionContent(getContext(), user.getId(), user.getOpenId(), new OnDataCallback<List<CollectionContentBean.DataBean>>() {
            @Override
            public void onSuccessResult(List<CollectionContentBean.DataBean> data) {
                contentList.clear();
                contentList.addAll(data);
                // selectList is cleared and rebuilt to the new length, so index i in both lists
                // describes the same item.
                selectList.clear();
                for (int i = 0; i <contentList.size() ; i++) {
                    SelectCollectionBean selectCollectionBean = new SelectCollectionBean();
                    selectCollectionBean.setSelect(false);
                    selectList.add(selectCollectionBean);
                }
                collectionContentAdapter.notifyDataSetChanged();
                // Each completed fetch, on success or on error, resets the activity's button to
                // "管理".
                sendMessageToContentInterface.sendContentMessagge("管理");
            }

            @Override
            public void onError(String errMsg) {
               ToastUtils.showToast(getContext(), errMsg);
                contentList.clear();
                collectionContentAdapter.notifyDataSetChanged();
                sendMessageToContentInterface.sendContentMessagge("管理");
            }
        });
    }

    /**
     * Holds the joined key string from the last remove click.
     */
    String del;

    @OnClick({R.id.select_all, R.id.move_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                if (isSelectAll) {
                    selectAll.setImageResource(R.drawable.ic_delete_unsel);
                    collectionContentAdapter.selectAll(false);
                    collectionContentAdapter.notifyDataSetChanged();
                    isSelectAll = false;
                } else {
                    selectAll.setImageResource(R.drawable.ic_delete_sel);
                    collectionContentAdapter.selectAll(true);
                    collectionContentAdapter.notifyDataSetChanged();
                    isSelectAll = true;
                }
                break;
            case R.id.move_collect:
                // The map's keys are the selected items. They are joined with commas, so keys a
                // and b give "a,b" once the trailing comma is removed.
                Map<String, String> map = collectionContentAdapter.getMap();
                StringBuffer sb = new StringBuffer();
                Set<Map.Entry<String, String>> set = map.entrySet();
                for (Map.Entry<String, String> me : set) {
                    String key = me.getKey();
                   sb.append(key).append(",");
                }
                if (set.size() > 0) {
                    //去掉最后一个逗号
                    del = sb.deleteCharAt(sb.length() - 1).toString();
                }
                // When the map holds as many keys as the list has items, the whole collection is
                // cleared with isDel set to true. A smaller selection that is not empty removes
                // only those keys.
                if (map != null && map.size() == contentList.size()) {
                    deleteOperation(del,true);
                } else if (set.size() > 0) {
                    deleteOperation(del,false);
                } else {
                    ToastUtils.showToast(getContext(), "请选择要移除的内容");
                }
                break;
        }
    }
    //调用删除接口
    private void deleteOperation(String del,boolean isDel){
            module.toDeleteCollectionContent(getContext(),user.getId(),user.getOpenId(),isDel,del, new OnDataCallback<HttpResult>() {
                @Override
                public void onSuccessResult(HttpResult data) {
                    // ButterKnife's unbind in onDestroyView nulls the bound views, so a reply that
                    // arrives after the view is gone stops here.
                    if (relativeLayout == null) {
                        return;
                    }
                    ToastUtils.showToast(getContext(), data.getMsg());
                    relativeLayout.setVisibility(View.GONE);
                    selectAll.setImageResource(R.drawable.ic_delete_unsel);
                    collectionContentAdapter.isSelect(false);
                    collectionContentAdapter.notifyDataSetChanged();
                    // Fetching again rebuilds both lists and resets the activity's label.
                    getContentCollection();
                }
                @Override
                public void onError(String errMsg) {
                    ToastUtils.showToast(getContext(),errMsg);
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String userEvent) {
        // These strings are posted from elsewhere. Only the icon and the flag change here, not the
        // adapter's selection.
        if ("selectContentAllDelete".equals(userEvent)) {
            selectAll.setImageResource(R.drawable.ic_delete_sel);
            isSelectAll = true;
        } else if ("notSelectContenAllDelete".equals(userEvent)) {
            selectAll.setImageResource(R.drawable.ic_delete_unsel);
            isSelectAll = false;
        }
    }

    /**
     * Implemented by the host activity to receive the label its manage button should show.
     */
    public interface  SendMessageToContentInterface{
        void sendContentMessagge(String content);
    }
}
