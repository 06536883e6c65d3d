/*
 * Maps clicks in the device-test list to screens, starting MicrophoneTestActivity from the view's
 * Context.
 */
package com.sybetra.music.training.me.presenter;

import android.content.Intent;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.activity.MicrophoneTestActivity;
import com.sybetra.music.training.me.contract.DeviceTestContract;

public class DeviceTestPresenter extends BasePresenter<DeviceTestContract.View> implements DeviceTestContract.Presenter{
    @Override
    public void onClickItem(int position) {
        Intent intent = null;
        // Only position 0 has a case. Any other position leaves intent null and starts nothing.
        switch (position){
            case 0:
                intent = new Intent(getView().getContext(), MicrophoneTestActivity.class);
                getView().getContext().startActivity(intent);
                break;
        }
    }
}
