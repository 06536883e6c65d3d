/*
 * Shows the personal page with a header card and a menu list, both chosen by the stored user's
 * identity. initViews picks the student card or the manager card and sizes both after layout.
 * loadData starts the presenter's menu loading and binds the presenter to the layout. Through the
 * contract, getMenuList inflates the menu resource for the identity, initRecyclerView builds the
 * list and adapter, and bindListData fills them, with taps forwarded to the presenter. onResume
 * refreshes the avatar and name each time the page returns.
 */
package com.sybetra.music.training.me;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.fragment.LazyFragment;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.databinding.FragmentMeBinding;
import com.sybetra.music.training.homepage.activity.ManagerSelectOrganizaActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.ZxingActivity;
import com.sybetra.music.training.me.menu.MeMenuAdapter;
import com.sybetra.music.training.me.menu.MenuBean;
import com.sybetra.music.training.me.menu.MenuBuildUtils;
import com.sybetra.music.training.me.recycler_listener.OnRecyclerItemClickListener;
import com.sybetra.music.training.me.widget.SpaceItemDecoration;
import com.jimmy.common.util.DensityUtils;
import com.jimmy.common.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 类描述：我的Fragment页面
 */

public class MeFragment extends LazyFragment<FragmentMeBinding, MeContract.View, MePresenter>
    implements MeContract.View, View.OnClickListener {
  /**
   * Read once in initViews; onResume and getMenuList read the stored user again instead.
   */
  private User user;
  private MeMenuAdapter mMenuAdapter;
  private WindowManager wm;
  private int width;

  /**
   * Holds the rows last given to bindListData.
   */
  List<MenuBean> mMenuBeanList;

  public static MeFragment newInstance() {
    MeFragment fragment = new MeFragment();
    return fragment;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_me;
  }

  @Override
  protected void initViews() {
    // This path calls getIdentity without a null check, so a stored user must exist before the
    // views are set up.
    user = UserUtils.getUser(getContext());
    //判断用户身份
    if ("student".equals(user.getIdentity())) {
      mDataBinding.relativeMessage.setVisibility(View.VISIBLE);
      mDataBinding.managerRelativeMessage.setVisibility(View.GONE);
    } else {
      mDataBinding.qrView.setVisibility(View.GONE);
      mDataBinding.managerRelativeMessage.setVisibility(View.VISIBLE);
      if ("teacher".equals(user.getIdentity())){
        mDataBinding.saoma.setVisibility(View.GONE);
      }
    }
    // Prepares ZXing display settings before the scanner can be opened from the scan button.
    ZXingLibrary.initDisplayOpinion(getContext());
    wm = (WindowManager) getContext()
        .getSystemService(Context.WINDOW_SERVICE);

    // The display width in pixels, read here and used later by the layout listener.
    width = wm.getDefaultDisplay().getWidth();
    setLayoutParams();
    mDataBinding.saoma.setOnClickListener(this);
    mDataBinding.managerMeCoupon.setOnClickListener(this);
    mDataBinding.managerMeMessage.setOnClickListener(this);
    mDataBinding.managerMeWallet.setOnClickListener(this);
  }

  /**
   * 设置优惠券图片的比例大小为 151.2 ： 72
   */
  private void setLayoutParams() {
    // The sad view's height is known only after layout, so sizing waits for the global layout
    // callback.
    ViewTreeObserver vto = mDataBinding.sad.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed first so the sizing runs once; setting new layout params below starts another
        // layout pass that would otherwise call it again.
        mDataBinding.sad.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        FrameLayout.LayoutParams linearParams =
            (FrameLayout.LayoutParams) mDataBinding.relativeMessage.getLayoutParams(); //取控件当前的布局参数
        //根据设备类型（平板或手机）计算高度
        if (isPad(getContext())) {
          // With a 1080 px width and 3x density, 40 dp is 120 px, so a pad gets (1080 - 120) *
          // 0.35 = 336 px and a phone gets 0.477 * 960 = 457 px after truncation.
          linearParams.height = (int) ((width - DensityUtils.dp2px(mContext, 40)) * 0.35); //高度
        } else {
          linearParams.height = (int) ((width - DensityUtils.dp2px(mContext, 40)) * 0.477); //高度
        }
        // The 20 dp side margins match the 40 dp subtracted from the width, and the top margin is
        // half of sad's measured height.
        linearParams.setMargins(DensityUtils.dp2px(mContext, 20),
            mDataBinding.sad.getHeight() / 2, DensityUtils.dp2px(mContext, 20), 0);
        mDataBinding.relativeMessage.setLayoutParams(linearParams);
        // Both cards share one params object, so they get the same size whichever of them is
        // visible.
        mDataBinding.managerRelativeMessage.setLayoutParams(linearParams);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reads the stored user again on every resume, so changes saved while the page was away are
    // shown.
    User user = UserUtils.getUser(getContext());
    if (user != null) {
      if ("teacher".equals(user.getIdentity())) {
        mDataBinding.managerIvAvatar.setImageURI(user.getHeadimg());//头像
        // selectOrganizePosition indexes the teacher's mechanism list and must be in range; the
        // manager branch indexes its own list the same way.
        mDataBinding.managerTvUserName.setText(user.getTeacherMechanismInfoList()
            .get(user.getSelectOrganizePosition()).getUserName());
        mDataBinding.organizaName.setText(user.getTeacherMechanismInfoList()
            .get(user.getSelectOrganizePosition()).getMechanismName());
      } else if ("manager".equals(user.getIdentity())) {
        mDataBinding.managerIvAvatar.setImageURI(user.getHeadimg());  //头像
        mDataBinding.managerTvUserName.setText(user.getManagerMechanismInfoList()
            .get(user.getSelectOrganizePosition()).getUserName());
        mDataBinding.organizaName.setText(user.getManagerMechanismInfoList()
            .get(user.getSelectOrganizePosition()).getMechanismName());  //机构名
      } else {
        mDataBinding.ivAvatar.setImageURI(user.getHeadimg());//头像
        // On platform "0" the nickname is shown, falling back to the name when it is empty. Any
        // other platform, or a missing value that defaults to "", shows the name.
        if ("0".equals(SharedPreferencesUtils.getParam(getContext(), "platform", ""))) {
          if (TextUtils.isEmpty(user.getNickName())) {
            mDataBinding.tvUserName.setText(user.getName());
          } else {
            mDataBinding.tvUserName.setText(user.getNickName());
          }
        } else {
          mDataBinding.tvUserName.setText(user.getName());
        }
      }
    }
  }

  /**
   * Masks the size bits of screenLayout, so large and xlarge screens count as a pad and small and
   * normal screens do not.
   */
  public boolean isPad(Context context) {
    return (context.getResources().getConfiguration().screenLayout
        & Configuration.SCREENLAYOUT_SIZE_MASK)
        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }

  @Override
  protected void loadData() {
    // The menu load is started before the presenter is bound to the XML.
    mPresenter.initMenu();
    //绑定XML
    mDataBinding.setMePresenter(mPresenter);
  }

  @Override
  public List<MenuItemImpl> getMenuList() {
    User user = UserUtils.getUser(getContext());
    // The user is bound to the layout even when the method then returns null.
    mDataBinding.setUser(user);
    // A missing user or an empty identity yields null instead of a menu list.
    if (user == null || TextUtils.isEmpty(user.getIdentity())) {
      return null;
    }
    if (user.getIdentity().equals("student")) {
      return MenuBuildUtils.buildMenuItemList(mContext, R.menu.me_student_menu);
    } else if (user.getIdentity().equals("teacher")) {
      return MenuBuildUtils.buildMenuItemList(mContext, R.menu.me_teacher_menu);
    }
    // Any identity other than student or teacher falls through to the manager menu.
    return MenuBuildUtils.buildMenuItemList(mContext, R.menu.me_manager_menu);
  }

  @Override
  public void initRecyclerView() {
    // Overridden to return false, so the list itself never scrolls vertically.
    mDataBinding.recyclerViewMeFragment.setLayoutManager(new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    // Taps are detected by a touch listener on this same recycler, the one getRecyclerView
    // returns.
    mDataBinding.recyclerViewMeFragment.addOnItemTouchListener(new OnItemClickListener(getRecyclerView()));
    // The adapter is created here, so this must run before bindListData calls setupData on it.
    mMenuAdapter = new MeMenuAdapter(R.layout.item_layout_me_menu);
    mDataBinding.recyclerViewMeFragment.setAdapter(mMenuAdapter);
  }

  @Override
  public void onClick(android.view.View view) {
    int id = view.getId();
    switch (id) {
      case R.id.saoma:
        // Asks for the camera permission at run time. The scanner opens only if it is granted, and
        // a denial shows a toast only on Android M and later.
        AndPermission.with(this)
            .runtime()
            .permission("android.permission.CAMERA")
            .onGranted(new Action<List<String>>() {
              @Override
              public void onAction(List<String> data) {
                // 打开扫码页面
                Intent intent = new Intent(getContext(), ZxingActivity.class);
                getContext().startActivity(intent);
              }
            })
            .onDenied(new Action<List<String>>() {
              @Override
              public void onAction(List<String> data) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  ToastUtils.showToast(getContext(), "权限拒绝将无法使用相机功能");
                }
              }
            }).start();
        break;
      case R.id.manager_me_coupon: // 优惠券

        // The coupon entry opens ManagerSelectOrganizaActivity.
        Intent manger_intent = new Intent(getContext(), ManagerSelectOrganizaActivity.class);
        getContext().startActivity(manger_intent);
        break;
      case R.id.manager_me_message: // 通知
        // Message and wallet entries only show a placeholder toast.
        ToastUtils.showToast(getContext(), "敬请期待");
        break;
      case R.id.manager_me_wallet:  //钱包
        ToastUtils.showToast(getContext(), "敬请期待");
        break;
        default:
          break;
    }
  }

  @Override
  public RecyclerView getRecyclerView() {
    return mDataBinding.recyclerViewMeFragment;
  }

  @Override
  protected MePresenter createPresenter() {
    return new MePresenter();
  }

  @Override
  public void bindListData(List<MenuBean> beanList) {
    mMenuBeanList = beanList;
    // The decoration receives the same row list the adapter shows.
    mDataBinding.recyclerViewMeFragment.addItemDecoration(new SpaceItemDecoration(mContext, beanList));
    mMenuAdapter.setupData(beanList);
  }

  /**
   * Turns a detected tap into the presenter's onItemClick with the holder and its layout position.
   */
  private class OnItemClickListener extends OnRecyclerItemClickListener {

    public OnItemClickListener(RecyclerView recyclerView) {
      super(recyclerView);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
      mPresenter.onItemClick(vh, vh.getLayoutPosition());
    }
  }
}
