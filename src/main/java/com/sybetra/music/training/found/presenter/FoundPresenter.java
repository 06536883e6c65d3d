/*
 * Fetches discovery content through FoundContentModule and hands it to the view as two lists: a
 * general list and a top list that feeds the carousel. attach must run first, because it creates
 * the module and reads the user's mid from stored user data. Each of the three request methods
 * sends an asynchronous request. On success, its callback overwrites the shared
 * generalDiscoveryList and topDiscoveryList fields, then pushes both lists to the view. If two
 * requests overlap, whichever callback arrives last decides what those fields hold.
 */
package com.sybetra.music.training.found.presenter;

import android.content.Context;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.found.FoundContentModule;
import com.sybetra.music.training.found.FoundContract;
import com.sybetra.music.training.found.FoundInfo;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class FoundPresenter extends BasePresenter<FoundContract.View>
        implements FoundContract.Presenter {
    private static final String TAG = "=== FoundPresenter ===";
    private List<FoundInfo> list;
    private FoundContentModule foundContentModule;
    private String mid;

    /**
     * Sets up the module and mid for the load methods, so calling any of them before attach fails
     * on the null module. mid comes from the user stored for the view's context.
     */
    @Override
    public void attach(FoundContract.View view) {
        super.attach(view);
        list = new ArrayList<>();
        foundContentModule = new FoundContentModule();
        mid = UserUtils.getUser(getView().getContext()).getMid();
    }

    /**
     * Shared by all three callbacks and overwritten on each success. When a response carries null
     * data, the previous lists are sent again, or null before the first success.
     */
    private ArrayList<FoundInfo> generalDiscoveryList; // 一般的列表
    private ArrayList<FoundInfo> topDiscoveryList;// TOP 列表，用于轮播

    /**
     * The page bounds are sent to the module as strings. On success the view is refreshed with
     * updateUI and then the progress indicator is hidden. On error the progress is only hidden, so
     * the view keeps whatever it already shows.
     */
    public void loadAdapterData(int startIndex_page, int endIndex_page) {

        foundContentModule.getDiscoveryInformation(getView().getContext(),
                String.valueOf(startIndex_page), String.valueOf(endIndex_page), mid, new OnDataCallback<FoundInfo>() {
                    @Override
                    public void onSuccessResult(FoundInfo data) {
                        // 一般的 list
                        if (data != null) {
                            FoundPresenter.this.generalDiscoveryList = data.getGeneralDiscoveryList();
                            // TOP 轮播的 list
                            FoundPresenter.this.topDiscoveryList = data.getTopDiscoveryList();
                        }
                        getView().updateUI(generalDiscoveryList, topDiscoveryList);
                        getView().hideProgress();
                    }

                    @Override
                    public void onError(String errMsg) {
                        getView().hideProgress();
                    }
                });
    }

    @Override
    public void loadListData() {
    }

    // 加载更多时
    public void loadMoreData(int startIndex_page, int endIndex_page) {
        // Same request and same field updates as loadAdapterData. The only difference is that the
        // result goes to the view's loadMoreData instead of updateUI.
        foundContentModule.getDiscoveryInformation(getView().getContext(),
                String.valueOf(startIndex_page), String.valueOf(endIndex_page), mid, new OnDataCallback<FoundInfo>() {
                    @Override
                    public void onSuccessResult(FoundInfo data) {
                        // 一般的 list
                        if (data != null) {
                            FoundPresenter.this.generalDiscoveryList = data.getGeneralDiscoveryList();
                            // TOP 轮播的 list
                            FoundPresenter.this.topDiscoveryList = data.getTopDiscoveryList();
                        }
                        getView().loadMoreData(generalDiscoveryList, topDiscoveryList);
                        getView().hideProgress();
                    }

                    @Override
                    public void onError(String errMsg) {
                        getView().hideProgress();
                    }
                });
    }

    // 搜索榜单
    public void searchData(Context context, String mid) {
        // The query text is read from the view when the call is made, and the mid parameter is
        // used rather than the field. Neither path hides progress, and errors are dropped without
        // touching the view.
        foundContentModule.searchData(context, getView().getInputText(), mid, new OnDataCallback<FoundInfo>() {
            @Override
            public void onSuccessResult(FoundInfo data) {
                // 一般的 list
                if (data != null) {
                    FoundPresenter.this.generalDiscoveryList = data.getGeneralDiscoveryList();
                    // TOP 轮播的 list
                    FoundPresenter.this.topDiscoveryList = data.getTopDiscoveryList();
                }
                getView().updateUI(generalDiscoveryList, topDiscoveryList);
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }
}
