/*
 * Shows the current organization's messages as a read-only list. It reads the stored user, picks
 * the teacher or manager organization list by identity and takes the entry at the user's selected
 * position. It then requests messages with that organization's id, maps each returned item to a
 * MessageBean and replaces the adapter data. An empty layout shows while the list is empty.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.module.ManagerHomePagemodule;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.adapter.MessageAdapter;
import com.sybetra.music.training.me.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表: 当前机构发给用户的消息 (与待办事项同一来源), 只读.
 */
public class MessageActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        RecyclerView rvMessage = (RecyclerView) findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        final MessageAdapter messageAdapter = new MessageAdapter(R.layout.item_message);
        // Shown while the adapter has no items, which includes the time before the reply arrives.
        messageAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_message, null));
        rvMessage.setAdapter(messageAdapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 老师取任教机构 (类型 "1"), 负责人取管理的机构 (类型 "2"), 与待办事项相同
        User user = UserUtils.getUser(this);
        // Any identity other than "teacher" is handled as a manager.
        boolean teacher = "teacher".equals(user.getIdentity());
        // The selected position must be a valid index in whichever list is chosen.
        User.MechanismInfoListBean organiza = (teacher ? user.getTeacherMechanismInfoList() : user.getManagerMechanismInfoList())
                .get(user.getSelectOrganizePosition());
        // For example, a teacher whose selected organization has id 12 sends type "1" and "12";
        // appending "" turns the id into a string.
        new ManagerHomePagemodule().getManagerMessage(this, user.getId(), teacher ? "1" : "2", organiza.getMechanismId() + "",
                new OnDataCallback<HttpResult<ManagerToDoMessageBean>>() {
                    @Override
                    public void onSuccessResult(HttpResult<ManagerToDoMessageBean> data) {
                        List<MessageBean> list = new ArrayList<>();
                        // Only banner, head, description and time are carried over from each
                        // message item.
                        for (ManagerToDoMessageBean.ToDoMessageItemBean item : data.getData().getUserMsgList()) {
                            list.add(new MessageBean(item.getMsgBanner(), item.getMsgHead(), item.getMsgDes(), item.getMsgTime()));
                        }
                        // setNewData replaces any earlier list rather than appending to it.
                        messageAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }
}
