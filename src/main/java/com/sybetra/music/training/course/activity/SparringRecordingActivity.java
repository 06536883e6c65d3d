/*
 * Lists the current user's sparring records in a RecyclerView. onCreate binds the views, creates
 * the OnLineCourseModule, runs initView to attach an adapter over mList, and only then runs
 * initData to request the records. That order matters because the success callback notifies
 * mRecordingAdapter. The request sends the user's selected mechanism id, the user id and a role
 * code, and on success the records are added to mList.
 */
package com.sybetra.music.training.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.course.adapter.SparringRecordingAdapter;
import com.sybetra.music.training.course.bean.PeiLianRecordBean;
import com.sybetra.music.training.course.module.OnLineCourseModule;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class SparringRecordingActivity extends BActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyImag)
    ImageView emptyImag;
    @BindView(R.id.peiLianRecord)
    LinearLayout peiLianRecord;

    private List<String> dataLists = new ArrayList<>();


    private SparringRecordingAdapter mRecordingAdapter;

    /**
     * Starts the screen with no extras, so every request parameter comes from the stored user.
     */
    public static void startA(Context context){
        Intent intent=new Intent(context,SparringRecordingActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sparring_recording);
        ButterKnife.bind(this);

        module=new OnLineCourseModule();
        initView();
        initData();


    }
    private OnLineCourseModule module;
    private List<PeiLianRecordBean.OnlineCourseEntitiesBean>mList=new ArrayList<>();
    private void initData() {

        // The identity "teacher" becomes role code 1 in the request below; every other identity
        // sends 2.
        boolean isTeacher="teacher".equals(UserUtils.getUser(SparringRecordingActivity.this).getIdentity());

        module.peiLianRecordList(SparringRecordingActivity.this, UserUtils.getUser(this).getSelectMechanismId()+"", UserUtils.getUser(this).getId(), isTeacher?1:2, new OnDataCallback<PeiLianRecordBean>() {
            @Override
            public void onSuccessResult(PeiLianRecordBean data) {

                // New records are appended after the earlier ones rather than replacing them.
                // initData runs once per onCreate.
                mList.addAll(data.getOnlineCourseEntities());
                // With an empty result, the record layout and the empty image keep the visibility
                // the layout gives them.
                if (mList.size()>0){
                    peiLianRecord.setVisibility(View.VISIBLE);
                    emptyImag.setVisibility(View.GONE);
                }
                mRecordingAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String errMsg) {

            }
        });

    }



    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordingAdapter = new SparringRecordingAdapter(this, mList);
        recyclerView.setAdapter(mRecordingAdapter);
    }

    /**
     * Only the back icon id finishes the activity; any other view id does nothing.
     */
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
