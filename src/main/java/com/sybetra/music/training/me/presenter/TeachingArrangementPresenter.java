/*
 * Loads the organizations for the logged-in user and reports edit state for the timetable.
 * initOrganize and loadOrganizeList make the same getOrganizeList request with the user's getId()
 * as uid and getIdentity() as role. They differ only in which view method receives the list and in
 * whether an empty result shows a toast. editPlanList posts an EditCourseListMsg on the default
 * EventBus so that subscribers can switch the timetable between editing and saved.
 */
package com.sybetra.music.training.me.presenter;

import android.widget.Toast;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.event.EditCourseListMsg;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.bean.OrganizationBean;
import com.sybetra.music.training.me.contract.TeachingArrangementContract;
import com.sybetra.music.training.me.module.TeachingArrangementModule;

import org.greenrobot.eventbus.EventBus;

public class TeachingArrangementPresenter extends BasePresenter<TeachingArrangementContract.View> implements TeachingArrangementContract.Presenter {
    TeachingArrangementModule teachingArrangementModule;

    @Override
    public void attach(TeachingArrangementContract.View view) {
        super.attach(view);
        // Created in attach, so every load method here needs attach to have run first.
        teachingArrangementModule = new TeachingArrangementModule();
    }

    @Override
    public void initOrganize(){
        // Despite the local names, getId() fills the module's uid parameter and getIdentity()
        // fills its role parameter.
        String role = UserUtils.getUser(getView().getContext()).getId();
        String sId = UserUtils.getUser(getView().getContext()).getIdentity();

        teachingArrangementModule.getOrganizeList(getView().getContext(), role, sId, new OnDataCallback<OrganizationBean>() {
            @Override
            public void onSuccessResult(OrganizationBean data) {
                // Acts only on a non-null bean with a non-empty list. Otherwise nothing happens,
                // whereas loadOrganizeList shows a toast in that case.
                if(data != null && !data.getMlist().isEmpty()) {
                    getView().initOrganize(data.getMlist());
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 获取可选机构
     */
    @Override
    public void loadOrganizeList(){
        String role = UserUtils.getUser(getView().getContext()).getId();
        String sId = UserUtils.getUser(getView().getContext()).getIdentity();

        teachingArrangementModule.getOrganizeList(getView().getContext(), role, sId, new OnDataCallback<OrganizationBean>() {
            @Override
            public void onSuccessResult(OrganizationBean data) {
                if(data != null && !data.getMlist().isEmpty()) {
                    getView().showOrganizeListUI(data.getMlist());
                }else {
                    // Shown only when the server returns no organizations. Request failures end in
                    // the empty onError instead.
                    Toast.makeText(getView().getContext(), "暂无可选机构,请联系相关机构",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * 发送消息，将编辑课表的状态传递到fragment中进行课表刷新设置
     * @param isEdit 是否正在编辑 true：编辑  false:保存
     */
    @Override
    public void editPlanList(boolean isEdit) {
        //发送消息通道
        EventBus.getDefault().post(new EditCourseListMsg(isEdit));
    }
}
