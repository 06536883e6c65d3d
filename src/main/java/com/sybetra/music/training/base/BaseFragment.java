/*
 * Fragment base class that inflates a data-bound layout, then creates the presenter, attaches it
 * and calls initViews once the view exists. The presenter and dialog follow the view's lifetime:
 * onDestroyView closes the dialog and detaches the presenter. mContext comes from onAttach and
 * backs the dialog, toast, color and start-activity helpers.
 */
package com.sybetra.music.training.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * MVP + DataBinding 的 Fragment 基类: 子类给出布局 (getLayoutRes) 与 Presenter, 在 initViews 中初始化.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
        extends Fragment implements BaseView {

    protected B mDataBinding;
    protected P mPresenter;
    protected Context mContext;

    private MaterialDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach; the helpers below that use mContext need the fragment to be attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout params, and the fragment
        // manager adds the view itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment whose view is rebuilt gets a new presenter,
        // matching the deAttach in onDestroyView.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        initViews();
    }

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    protected abstract P createPresenter();

    @Override
    public void showProgressDialog(String info) {
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext).content(info).progress(true, 0).build();
        } else {
            mProgressDialog.setContent(info);
        }
        mProgressDialog.show();
    }

    @Override
    public void hindProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void closeActivity() {
        // getActivity is null once the fragment is detached, so nothing is finished then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void actionStartActivity(Class activity) {
        startActivity(new Intent(mContext, activity));
    }

    @Override
    public int getResColor(int colorId) {
        return ContextCompat.getColor(mContext, colorId);
    }

    @Override
    public void onDestroyView() {
        // Ties cleanup to the view rather than the fragment, since the presenter was created in
        // onViewCreated.
        hindProgressDialog();
        if (mPresenter != null) {
            mPresenter.deAttach();
        }
        super.onDestroyView();
    }
}
