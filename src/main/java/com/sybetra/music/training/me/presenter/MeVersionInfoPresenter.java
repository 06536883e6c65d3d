/*
 * Checks the server version against the installed app and offers an update. onClickCheckUpdate
 * stores the download URL, name, description, version and forced flag on the DownloadManager
 * instance, then shows UpdateDialog. versionUpdate later reads the URL and name back from
 * DownloadManager.getInstance, so it relies on a prior successful check. It opens a horizontal
 * ProgressDialog that MeUpdateService's listener moves and then dismisses.
 */
package com.sybetra.music.training.me.presenter;

import android.app.ProgressDialog;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.VersionInfoBean;
import com.sybetra.music.training.me.contract.MeVersionInfoContract;
import com.sybetra.music.training.me.dialog.UpdateDialog;
import com.sybetra.music.training.me.module.MeVersionInfoModule;
import com.sybetra.music.training.me.service.MeUpdateService;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.sybetra.music.training.me.widget.UpdateManager;

public class MeVersionInfoPresenter extends BasePresenter<MeVersionInfoContract.view> implements MeVersionInfoContract.Presenter {

    /**
     * Created by createPD on each versionUpdate call and used only by that call's progress
     * listener.
     */
    private ProgressDialog mDialog;
    private MeVersionInfoModule mMeVersionInfoModule;

    @Override
    public void attach(MeVersionInfoContract.view view) {
        super.attach(view);
        mMeVersionInfoModule = new MeVersionInfoModule();
    }

    @Override
    public void onClickCheckUpdate() {
        mMeVersionInfoModule.getServerVersionName(new OnDataCallback<VersionInfoBean>() {
            @Override
            public void onSuccessResult(VersionInfoBean versionInfoBean) {
                // compareVersion decides between two outcomes: true fills DownloadManager and
                // shows the update dialog, and false shows the no-update dialog.
                if (UpdateManager.compareVersion(versionInfoBean.getServer_version(), getView().getContext())) {
                    DownloadManager downloadManager = DownloadManager.getInstance(getView().getContext());
                    downloadManager.setApkUrl(versionInfoBean.getUpdate_url());
                    downloadManager.setApkName(versionInfoBean.getApp_name());
                    downloadManager.setApkDescription(versionInfoBean.getUpgrade_info());
                    downloadManager.setApkVersionCode(versionInfoBean.getServer_version());
                    // Only an is_force value of 1 marks the upgrade as forced. Any other number
                    // clears the flag, so a forced state from an earlier check does not carry
                    // over.
                    if (Integer.valueOf(versionInfoBean.getIs_force()) == 1) {
                        //如果是强制更新
                        downloadManager.setForcedUpgrade(true);
                    } else {
                        downloadManager.setForcedUpgrade(false);
                    }
                    // The dialog receives only the Context, so whatever it shows must come from
                    // the DownloadManager fields set just above.
                    UpdateDialog dialog = new UpdateDialog(getView().getContext());
                    dialog.show();
                } else {
                    getView().showNoNeedUpdateDialog();
                }
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    @Override
    public void onClickPrivacyPolicy() {
        getView().showToast("查看隐私政策");
    }

    @Override
    public void versionUpdate() {
        // createPD must run before startUpdate, because the progress and success callbacks use
        // mDialog.
        createPD();
        DownloadManager downloadManager = DownloadManager.getInstance(getView().getContext());
        // URL and name come from DownloadManager, so without an earlier successful
        // onClickCheckUpdate they are whatever that instance last held.
        MeUpdateService.startUpdate(getView().getContext(), downloadManager.getApkUrl(), downloadManager.getApkName(), new MeUpdateService.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                mDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(boolean isSuccess) {
                mDialog.dismiss();
                // The dialog is dismissed in both cases, and only a failed download adds the
                // failure toast.
                if (!isSuccess) {
                    getView().showToast(getView().getContext().getString(R.string.update_version_failure_toast_text));
                }
            }
        });
    }

    private void createPD() {
        mDialog = new ProgressDialog(getView().getContext());
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle(getView().getContext().getString(R.string.update_version_downloading_new_version));
        // The back key may cancel the dialog, but touching outside it may not. Progress runs from
        // 0 to the maximum of 100 set below.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMax(100);
        mDialog.show();
    }
}
