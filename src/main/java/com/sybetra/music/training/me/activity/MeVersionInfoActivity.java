/*
 * Shows the installed version name and checks for updates on request. MeVersionInfoPresenter calls
 * back showNoNeedUpdateDialog when no update is needed. Download choices arrive from the
 * DownloadManager singleton, which gets this activity as its button listener in initViews.
 * Downloading is gated on storage permission, and the singleton is released when the activity is
 * destroyed.
 */
package com.sybetra.music.training.me.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.APKVersionCodeUtils;
import com.sybetra.music.training.databinding.ActivityMeVersionInfoBinding;
import com.sybetra.music.training.me.contract.MeVersionInfoContract;
import com.sybetra.music.training.me.dialog.OnButtonClickListener;
import com.sybetra.music.training.me.presenter.MeVersionInfoPresenter;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class MeVersionInfoActivity extends BaseActivity<ActivityMeVersionInfoBinding, MeVersionInfoContract.view, MeVersionInfoPresenter>
        implements MeVersionInfoContract.view, OnButtonClickListener {

    private String TAG = "=== MeVersionInfoActivity ===";

    private RxPermissions mPermissions;
    private AlertDialog.Builder mDialog;

    @Override
    protected void setupTitle() {
        setTitleText(getString(R.string.about_title), R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);

        // Must be created during setup; RxPermissions needs the activity instance it will request
        // permissions for.
        mPermissions = new RxPermissions(this);
        // DownloadManager
        DownloadManager manager = DownloadManager.getInstance(this);
        manager.setOnButtonClickListener(this);

        String verName = APKVersionCodeUtils.getVerName(this);
        mDataBinding.tvVersionName.setText("Version:" + verName);

        mDataBinding.downloadCode.setImageResource(R.drawable.ic_me_about_logo);

        mDataBinding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter decides the outcome and may call back into showNoNeedUpdateDialog.
                mPresenter.onClickCheckUpdate();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_version_info;
    }

    @Override
    protected MeVersionInfoPresenter createPresenter() {
        return new MeVersionInfoPresenter();
    }

    @Override
    public void showNoNeedUpdateDialog() {
        // A new builder replaces the field on every call.
        mDialog = new AlertDialog.Builder(this);

        mDialog.setTitle(getString(R.string.version_info_update_title));
        mDialog.setMessage(getString(R.string.version_info_already_new_string));
        mDialog.setNegativeButton(getString(R.string.version_info_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .create().show();
    }

    /**
     * 下载button点击事件
     *
     * @param id
     */
    @Override
    public void onButtonClick(int id) {
        // Id -1 shows the confirm-string toast and id 0 starts the download; any other id does
        // nothing.
        if (id == -1) {
            showToast(getString(R.string.version_update_confirm_string));
        } else if (id == 0) {

            // Below Android M, storage permission is granted at install time, so the update starts
            // at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isAgree) {
                                // The download starts only after the user grants storage write
                                // access; a denial only shows a toast.
                                if (isAgree) {
                                    mPresenter.versionUpdate();
                                } else {
                                    showToast("权限被拒绝");
                                }
                            }
                        });
            }else{
                mPresenter.versionUpdate();
            }
        }
    }


    /**
     * Its public (View) signature is the one that layout click attributes require.
     */
    public void onClickMeAboutBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared DownloadManager so it does not outlive this screen.
        DownloadManager.getInstance().release();
    }
}
