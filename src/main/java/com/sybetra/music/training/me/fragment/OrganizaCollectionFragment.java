/*
 * Lists the institutions the user has collected and lets them be removed, either some or all at
 * once. Each onResume fetches the list through MyCollectionModule and fills two lists,
 * mechanismList and selectList, which are shared by reference with MyCollectionAdapter. The host
 * must be a MyCollectionActivity. Its title button drives selection mode through
 * sendMessageCommunitor, and the fragment writes the button label back through
 * SendMessageToActivityInterface. String events on EventBus keep the select-all icon in step with
 * what the adapter has selected.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MyCollectionActivity;
import com.sybetra.music.training.me.adapter.MyCollectionAdapter;
import com.sybetra.music.training.me.bean.SelectCollectionBean;
import com.sybetra.music.training.me.module.MyCollectionModule;
import com.sybetra.music.training.near.bean.OrganizeData;
import com.jimmy.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizaCollectionFragment extends Fragment {
    @BindView(R.id.collection_recy)
    RecyclerView recyclerView;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    /*已收藏的机构*/
    List<OrganizeData.MechanismListBean> mechanismList = new ArrayList<>();
    @BindView(R.id.select_all)
    ImageView selectAll;
    /*关于机构模块*/
    private MyCollectionModule module;
    MyCollectionAdapter myCollectionAdapter;
    /**
     * Flipped by the select-all click, reset when selection mode is entered, and set directly by
     * the EventBus events.
     */
    private boolean isSelectAll = false;
    @BindView(R.id.move_collect)
    LinearLayout moveCollect;
    private User user;
    @BindView(R.id.move_rel)
    RelativeLayout relativeLayout;
    /**
     * Comma-joined keys from the adapter's map, built on the remove click and passed to
     * deleteOperation.
     */
    String del;
    /**
     * Parallel to mechanismList with one entry per institution, and every entry is false after
     * each load.
     */
    private List<SelectCollectionBean> selectList = new ArrayList<>();
    @BindView(R.id.empty_collect_imag)
    RelativeLayout empty_collect_imag;
    /**
     * Assigned in onAttach, which runs before onCreateView, so it is ready before the first load
     * reports back.
     */
    SendMessageToActivityInterface sendMessageToActivityInterface;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.organiza_collection_view, null);
        // Binding must happen before initRecyclerView, which uses the bound recyclerView.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        module = new MyCollectionModule();
        initRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MyCollectionActivity, otherwise this cast throws ClassCastException.
        sendMessageToActivityInterface = (MyCollectionActivity)context;
        ((MyCollectionActivity)context).setSendMessageCommunitor(sendMessageCommunitor);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The user is read once here; later loads and removals take the id and openId from it.
        user = UserUtils.getUser(getContext());
        myCollectionAdapter = new MyCollectionAdapter(getContext(), mechanismList, selectList);
        recyclerView.setAdapter(myCollectionAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the fragment returns to the foreground.
        getCollectionList();
    }

    /*获取机构列表*/
    public void getCollectionList() {
        // Both lists are cleared together so that selectList stays the same length as
        // mechanismList.
        mechanismList.clear();
        selectList.clear();
        module.getCollectionList(getContext(), user.getId(), user.getOpenId(), new OnDataCallback<OrganizeData>() {
            @Override
            public void onSuccessResult(OrganizeData data) {
                // The reply can arrive after onDestroyView has nulled the bound views; a null
                // recyclerView means the views are gone, so nothing is touched.
                if (recyclerView == null) {
                    return;
                }
                if (data != null) {
                    mechanismList.addAll(data.getMechanismList());
                }
                // A null reply leaves the list empty, which shows the placeholder instead of the
                // list.
                if (mechanismList.isEmpty()) {
                    empty_collect_imag.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                if (mechanismList != null && mechanismList.size() > 0) {
                    empty_collect_imag.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // One unselected flag per institution; for example, 3 institutions give 3
                    // false entries.
                    for (int i = 0; i < mechanismList.size(); i++) {
                        SelectCollectionBean selectCollectionBean = new SelectCollectionBean();
                        selectCollectionBean.setSelect(false);
                        selectList.add(selectCollectionBean);
                    }
                }
                myCollectionAdapter.notifyDataSetChanged();
                // After every load the activity button is set back to the "管理" label.
                sendMessageToActivityInterface.sendMessagge("管理");
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getContext(), errMsg);
            }
        });
    }

    @OnClick({R.id.select_all, R.id.move_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                /*全选*/
                if (isSelectAll) {
                    selectAll.setImageResource(R.drawable.ic_delete_unsel);
                    myCollectionAdapter.selectAll(false);
                    myCollectionAdapter.notifyDataSetChanged();
                    isSelectAll = false;
                } else {
                    selectAll.setImageResource(R.drawable.ic_delete_sel);
                    myCollectionAdapter.selectAll(true);
                    myCollectionAdapter.notifyDataSetChanged();
                    isSelectAll = true;
                }
                break;
            case R.id.move_collect:
                /*移除收藏*/
                Map<String, String> map = myCollectionAdapter.getMap();
                StringBuffer sb = new StringBuffer();
                Set<Map.Entry<String, String>> set = map.entrySet();
                for (Map.Entry<String, String> me : set) {
                    String key = me.getKey();
                    sb.append(key).append(",");
                }
                if (set.size() > 0) {
                    del = sb.deleteCharAt(sb.length() - 1).toString();
                }
                // Selecting as many entries as there are institutions (for example 5 of 5) sends
                // the delete-all flag. Fewer sends a partial removal, and none shows a prompt.
                if (map != null && map.size() == mechanismList.size()) {
                    deleteOperation(del, true);
                } else if (set.size() > 0) {
                    deleteOperation(del, false);
                } else {
                    ToastUtils.showToast(getContext(), "请选择要移除的机构");
                }
                break;
        }
    }

    /*移除收藏的机构*/
    private void deleteOperation(String del, boolean isDeleteAll) {
        module.deleteOperation(getContext(), user.getId(), user.getOpenId(), isDeleteAll, del, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                // relativeLayout is null once the views are unbound, so a late reply is ignored.
                if (relativeLayout == null) {
                    return;
                }
                ToastUtils.showToast(getContext(), "删除成功");
                // The bottom bar is hidden, the icon is reset and selection mode is left; then
                // getCollectionList reloads the list and resets the activity label.
                relativeLayout.setVisibility(View.GONE);
                selectAll.setImageResource(R.drawable.ic_delete_unsel);
                myCollectionAdapter.isSelect(false);
                myCollectionAdapter.notifyDataSetChanged();
                getCollectionList();
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.showToast(getContext(), errMsg);
            }
        });
    }

    /**
     * The activity calls this with its title TextView, and nothing happens while the list is
     * empty. The label "取消" means selection mode is on, so it is turned off. Any other label turns
     * it on with nothing selected and shows the bottom bar.
     */
    MyCollectionActivity.SendMessageCommunitor sendMessageCommunitor = new MyCollectionActivity.SendMessageCommunitor(){
        @Override
        public void sendMessage(TextView msg) {
            if (mechanismList.size() > 0){
                if ("取消".equals(msg.getText().toString())){
                    sendMessageToActivityInterface.sendMessagge("管理");
                    relativeLayout.setVisibility(View.GONE);
                    myCollectionAdapter.isSelect(false);
                }else {
                    sendMessageToActivityInterface.sendMessagge("取消");
                    myCollectionAdapter.isSelect(true);
                    myCollectionAdapter.selectAll(false);
                    isSelectAll = false;
                    selectAll.setImageResource(R.drawable.ic_delete_unsel);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                // Each branch redraws the list so that the checkboxes appear or disappear.
                if (myCollectionAdapter != null){
                    myCollectionAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Runs on the main thread because it changes views; string events other than these two are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("selectAllDelete".equals(event)) {
            selectAll.setImageResource(R.drawable.ic_delete_sel);
            isSelectAll = true;
        } else if ("notSelectAllDelete".equals(event)) {
            selectAll.setImageResource(R.drawable.ic_delete_unsel);
            isSelectAll = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering keeps events from reaching a fragment whose views were nulled by unbind.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the host activity and used to set its title button label.
     */
    public interface SendMessageToActivityInterface{
        /**
         * 由Fragment通过接口传信息给Activity
         * @param msg
         */
        public void sendMessagge(String msg);
    }
}
