/*
 * Declares the view and presenter pair for the personal page. The view combines the base view, a
 * recycler list of MenuBean rows and menu loading. The presenter adds click handlers for the
 * dialog, project details, wallet, collection, coupon and message entries.
 */
package com.sybetra.music.training.me;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.contract.RecyclerViewContract;
import com.sybetra.music.training.me.menu.MenuBean;
import com.sybetra.music.training.me.menu.MenuLoadContract;

public interface MeContract {

  interface View extends BaseView, RecyclerViewContract.View<MenuBean>, MenuLoadContract.View {
  }

  interface Presenter extends RecyclerViewContract.Presenter, MenuLoadContract.Presenter {
    /**
     * 显示dialog
     */
    void onClickShowDialog();

    /**
     * 进入详情
     */
    void onClickGoProjectInfo();

    /**
     * 点击查看我的钱包
     */
    void onClickToWallet();

    /**
     * 点击查看我的收藏
     */
    void onClickToCollection();

    /**
     * 点击查看我的优惠券
     */
    void onClickToCoupon();

    /**
     * 点击查看我的通知
     */
    void onclickToMessage();
  }
}
