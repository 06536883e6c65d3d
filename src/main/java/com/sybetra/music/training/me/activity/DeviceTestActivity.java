/*
 * Device-test screen built on the data-binding BaseActivity. It supplies the layout id and a new
 * DeviceTestPresenter, hands the presenter to the binding, and turns clicks into
 * presenter.onClickItem calls with an item index.
 */
package com.sybetra.music.training.me.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityDeviceTestBinding;
import com.sybetra.music.training.me.contract.DeviceTestContract;
import com.sybetra.music.training.me.presenter.DeviceTestPresenter;

public class DeviceTestActivity extends BaseActivity<ActivityDeviceTestBinding, DeviceTestContract.View, DeviceTestPresenter> implements DeviceTestContract.View, View.OnClickListener {


    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        // Gives the layout's binding expressions access to the presenter.
        mDataBinding.setPresenter(mPresenter);
        mDataBinding.yuyinTest.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_test;
    }



    @Override
    protected DeviceTestPresenter createPresenter() {
        return new DeviceTestPresenter();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked id to an index: yuyin_test gives 0 and camera_test gives 1. Any other
        // id does nothing.
        switch (v.getId()){
            case R.id.yuyin_test:
                mPresenter.onClickItem(0);
                break;
            case R.id.camera_test:
                mPresenter.onClickItem(1);
                break;
        }
    }
}
