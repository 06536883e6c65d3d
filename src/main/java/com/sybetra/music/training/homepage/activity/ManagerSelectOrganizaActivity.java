/*
 * Lets the user pick which organization to work in. It lists either the teacher or the manager
 * organizations of the locally saved user, depending on the user's identity. A tap records the
 * chosen index in that user object, saves it, and closes the screen after a 500 ms delay. Tapping
 * again within that delay cancels the pending close and starts a new one.
 */
package com.sybetra.music.training.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnRecyclerViewItemClickListener;
import com.sybetra.music.training.homepage.adapter.ManagerChangeOrganizeAdapter;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ManagerSelectOrganizaActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mechanismRecyclerView)
    RecyclerView mechanismRecyclerView;
    private ManagerChangeOrganizeAdapter adapter;
    private User user;
    /**
     * Both lists are replaced in onCreate by the saved user's lists; the empty initial instances
     * are only defaults.
     */
    private List<User.MechanismInfoListBean> teacherMechanismInfoList = new ArrayList<>();
    private List<User.MechanismInfoListBean> managerMechanismInfoList = new ArrayList<>();
    /**
     * Holds the timer of the latest tap so a newer tap can cancel it.
     */
    private Timer finishTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_select_organiza);
        user = UserUtils.getUser(this);
        teacherMechanismInfoList = user.getTeacherMechanismInfoList();
        managerMechanismInfoList = user.getManagerMechanismInfoList();

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mechanismRecyclerView.setLayoutManager(linearLayoutManager);
        // The identity string chooses the list. An identity other than teacher or manager creates
        // no adapter.
        if ("teacher".equals(user.getIdentity())) {
            adapter = new ManagerChangeOrganizeAdapter(this, teacherMechanismInfoList, onRecyclerViewItemClickListener);
        } else if ("manager".equals(user.getIdentity())) {
            adapter = new ManagerChangeOrganizeAdapter(this, managerMechanismInfoList, onRecyclerViewItemClickListener);
        }
        mechanismRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClickListener(View v, int position) {
            adapter.notifyDataSetChanged();
            // Only the position is stored, not the organization itself. Readers must index the
            // same list, teacher or manager, to resolve it.
            user.setSelectOrganizePosition(position);
            UserUtils.saveUser(ManagerSelectOrganizaActivity.this, user);
            // Cancelling the previous timer means only the last tap's close runs. For example,
            // taps at 0 ms and 300 ms give a single finish at about 800 ms.
            if (finishTimer != null) {
                finishTimer.cancel();
            }
            final Timer timer = new Timer();
            finishTimer = timer;
            final TimerTask taskActvity = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread; cancelling ends that thread after
                    // this one task, before the activity is finished.
                    timer.cancel();
                    finish();
                }
            };
            timer.schedule(taskActvity, 500);
        }
    };
}
