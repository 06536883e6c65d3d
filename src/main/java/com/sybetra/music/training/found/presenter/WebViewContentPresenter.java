/*
 * Reports a view of a discovery item, identified by find_id, to the server through
 * FoundContentModule. attach must run before sendFrequency, because it creates the module. The
 * callback ignores both success and error, so the caller gets no feedback.
 */
package com.sybetra.music.training.found.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.found.FoundContentModule;
import com.sybetra.music.training.found.WebViewContentContract;

public class WebViewContentPresenter extends BasePresenter<WebViewContentContract.View>
        implements WebViewContentContract.Presenter {
    private FoundContentModule foundContentModule;

    @Override
    public void attach(WebViewContentContract.View view) {
        super.attach(view);
        foundContentModule = new FoundContentModule();
    }


    /**
     * Fire-and-forget: nothing is returned or shown, whether the update succeeds or fails.
     */
    @Override
    public void sendFrequency(String find_id) {
        foundContentModule.updataFrequency(getView().getContext(), find_id, new OnDataCallback() {
            @Override
            public void onSuccessResult(Object data) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }
}
