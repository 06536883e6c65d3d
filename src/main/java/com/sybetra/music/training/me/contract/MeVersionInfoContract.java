/*
 * Declares the version-info screen. The presenter handles privacy-policy and check-update clicks
 * and a version update check, and the lowercase view can show a no-update dialog.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;

public interface MeVersionInfoContract {
    interface view extends BaseView {


        void showNoNeedUpdateDialog();

    }
    interface Presenter{
        void onClickPrivacyPolicy();
        void onClickCheckUpdate();
        void versionUpdate();//检测版本更新
    }


}
