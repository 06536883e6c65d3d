/*
 * Activity base class that puts the screen together in a set order: subclass fields first, then
 * the layout, optionally under a built-in title bar, then the presenter, title and views. The
 * title bar is built in code and stays hidden until a subclass sets a title or shows the back
 * arrow. The progress dialog is created once and reused, and onDestroy closes it and detaches the
 * presenter.
 */
package com.sybetra.music.training.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.R;

/**
 * MVP + DataBinding 的 Activity 基类.
 * 子类给出布局 (getLayoutId)、Presenter (createPresenter), 在 setupTitle / initViews 中初始化.
 * isUseDefaultTitle 为 true 时布局上方有默认标题栏, 调用 setTitleText / openTitleLeftView 后显示.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
        extends AppCompatActivity implements BaseView {

    protected B mDataBinding;
    protected P mPresenter;
    protected Context mContext;
    /**
     * Must be changed in initFieldBeforeMethods; onCreate reads it right after that call, so a
     * later change has no effect.
     */
    protected boolean isUseDefaultTitle = true;

    private FrameLayout mTitleBar;
    private TextView mTitleText;
    private ImageView mTitleLeft;
    private MaterialDialog mProgressDialog;

    /**
     * The order matters: fields before layout, binding before presenter, presenter attached before
     * setupTitle and initViews so both can use mPresenter.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initFieldBeforeMethods();
        if (isUseDefaultTitle) {
            // A vertical root holds the 48dp title bar above the content; the content's height 0
            // with weight 1 makes it take all the space left.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(createTitleBar(), LinearLayout.LayoutParams.MATCH_PARENT, dp(48));
            // Inflated against root but not attached, so it is added next with its own weighted
            // params.
            mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), root, false);
            root.addView(mDataBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked at runtime; the subclass must implement V for the presenter's
            // later view calls to work.
            mPresenter.attach((V) this);
        }
        setupTitle();
        initViews();
    }

    private View createTitleBar() {
        mTitleBar = new FrameLayout(this);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_base_color));
        // Stays gone until setTitleText or openTitleLeftView makes it visible.
        mTitleBar.setVisibility(View.GONE);
        mTitleLeft = new ImageView(this);
        mTitleLeft.setImageResource(R.drawable.ic_arrow_back_white);
        mTitleLeft.setScaleType(ImageView.ScaleType.CENTER);
        mTitleLeft.setVisibility(View.GONE);
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addView(mTitleLeft, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleText = new TextView(this);
        mTitleText.setTextSize(18);
        mTitleBar.addView(mTitleText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return mTitleBar;
    }

    /**
     * Converts dp to pixels for the current screen, e.g. 48 at density 3.0 gives 144; the int cast
     * drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 在布局之前初始化字段, 如 isUseDefaultTitle
     */
    protected void initFieldBeforeMethods() {
    }

    protected abstract int getLayoutId();

    protected abstract void setupTitle();

    protected abstract void initViews();

    protected abstract P createPresenter();

    /**
     * 标题文字与颜色
     */
    protected void setTitleText(String title, int colorRes) {
        // mTitleBar is null when isUseDefaultTitle was false, so the call does nothing.
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleText.setText(title);
        mTitleText.setTextColor(getResColor(colorRes));
    }

    /**
     * 显示标题栏左侧的返回键
     */
    protected void openTitleLeftView(boolean open) {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleLeft.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog(String info) {
        // The dialog is built once and reused; later calls only change its text.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this).content(info).progress(true, 0).build();
        } else {
            mProgressDialog.setContent(info);
        }
        mProgressDialog.show();
    }

    @Override
    public void hindProgressDialog() {
        // Dismisses only a dialog that is showing, so calling it with none open is harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void actionStartActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public int getResColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the window; after deAttach the
        // presenter's getView returns null.
        hindProgressDialog();
        if (mPresenter != null) {
            mPresenter.deAttach();
        }
        super.onDestroy();
    }
}
