/*
 * Checks the server for a newer app version and, when one is offered, passes its details to the
 * shared DownloadManager and shows an update dialog. versionUpdate later downloads the package
 * through MeUpdateService while a progress dialog tracks it. checkVersion stores the server result
 * in versionInfo, and versionUpdate starts a download only when that field is set, so a successful
 * checkVersion must come first. attach creates the module that checkVersion uses, so it must run
 * before any request.
 */
package com.sybetra.music.training;

import android.app.ProgressDialog;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.VersionInfoBean;
import com.sybetra.music.training.me.dialog.UpdateDialog;
import com.sybetra.music.training.me.service.MeUpdateService;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.sybetra.music.training.me.widget.UpdateManager;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private MainModule mMainModule;
    private VersionInfoBean versionInfo;
    private ProgressDialog mDialog;
    private String updateUrl;

    @Override
    public void attach(MainContract.View view) {
        super.attach(view);
        mMainModule = new MainModule();
    }

    public void checkVersion() {
        mMainModule.getServerVersionName(new OnDataCallback<VersionInfoBean>() {
            @Override
            public void onSuccessResult(VersionInfoBean result) {
                // compareVersion decides from the server version and the context whether an update
                // is offered; otherwise the result is dropped and versionInfo keeps its earlier
                // value.
                if (UpdateManager.compareVersion(result.getServer_version(), getView().getContext())) {
                    DownloadManager downloadManager = DownloadManager.getInstance(getView().getContext());
                    versionInfo = result;
                    downloadManager.setApkUrl(result.getUpdate_url());
                    downloadManager.setApkName(result.getApp_name());
                    downloadManager.setApkDescription(result.getUpgrade_info());
                    downloadManager.setApkVersionCode(result.getServer_version());
                    // is_force is parsed as an integer: 1 makes the upgrade forced and any other
                    // number makes it optional, while text that is not a number makes
                    // Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(result.getIs_force()) == 1) {
                        downloadManager.setForcedUpgrade(true);
                    } else {
                        downloadManager.setForcedUpgrade(false);
                    }
                    UpdateDialog updateDialog = new UpdateDialog(getView().getContext());
                    updateDialog.show();
                }
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    @Override
    public void versionUpdate() {
        createPD();
        DownloadManager downloadManager = DownloadManager.getInstance(getView().getContext());
        if (versionInfo != null) {
            // Downloads from the URL kept by checkVersion and saves under the name held by the
            // DownloadManager singleton; progress values go straight to a dialog whose maximum is
            // 100, so they are read as percentages.
            MeUpdateService.startUpdate(getView().getContext(), versionInfo.getUpdate_url(), downloadManager.getApkName(), new MeUpdateService.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    mDialog.setProgress(progress);
                }

                @Override
                public void onSuccess(boolean result) {
                    // The dialog is closed on every outcome, and only a false result shows a
                    // toast.
                    mDialog.dismiss();
                    if (!result) {
                        getView().showToast("更新不成功");
                    }
                }
            });
        }

    }

    private void createPD() {
        // Each call builds a new non-cancellable horizontal dialog and replaces mDialog, which the
        // progress listener in versionUpdate reads when updates arrive.
        mDialog = new ProgressDialog(getView().getContext());
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle("正在下载最新版本");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMax(100);
        mDialog.show();
    }
}
