/*
 * Shows the application screen: a raised banner above a vertical list of modules. Once the view is
 * bound, initAppRecycler attaches ApplicationModuleAdapter and then requests module data for the
 * current user. A missing identity falls back to visitor, and a missing id falls back to 0. A
 * successful, non-empty response replaces the adapter's data; any other response leaves the list
 * as it was. Tapping the banner opens an introduction page in WebViewActivity, with the user's
 * identity in the query string.
 */
package com.sybetra.music.training.application.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.adapter.ApplicationModuleAdapter;
import com.sybetra.music.training.application.bean.ApplicationData;
import com.sybetra.music.training.application.view.ApplicationDecoration;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.found.WebViewActivity;
import com.sybetra.music.training.login.util.UserUtils;

public class ApplicationFragment extends Fragment {


    @BindView(R.id.iv_banner)
    LottieAnimationView ivBanner;
    @BindView(R.id.line_banner)
    FrameLayout lineBanner;
    @BindView(R.id.rv_app)
    RecyclerView rvApp;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are not held after the
     * view is gone.
     */
    Unbinder unbinder;
    ApplicationModuleAdapter applicationModuleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_application, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Converts 1dp to pixels for the banner elevation, which gives 2px on a screen with
        // density 2.
        ViewCompat.setElevation(lineBanner, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        initAppRecycler();
    }

    public static ApplicationFragment newInstance() {
        return new ApplicationFragment();
    }



    private void initAppRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApp.setLayoutManager(linearLayoutManager);
        applicationModuleAdapter = new ApplicationModuleAdapter(R.layout.item_application_module);
        rvApp.setAdapter(applicationModuleAdapter);
        // The outer list gets the same decoration class as each inner grid; each new view gets it
        // once, from onViewCreated.
        rvApp.addItemDecoration(new ApplicationDecoration(getContext()));
        // The request starts only after the adapter is attached, so onNext always has an adapter
        // to fill.
        getApplicationData();
    }

    private void getApplicationData(){
        String identity = UserUtils.getUser(getContext()).getIdentity();
        String id = UserUtils.getUser(getContext()).getId();
        // A null identity becomes visitor, but an empty one is sent as it is; id, by contrast,
        // also replaces empty strings.
        if (identity == null){
            identity  = "visitor";
        }
        if (TextUtils.isEmpty(id)) {
            id = "0";
        }
        RetrofitManager.toSubscribe(ApiClient.getApiService().getApplication(identity, id), new ProgressSubscriber<>(getContext(), new RequestImpl<HttpResult<ApplicationData>>() {
            @Override
            public void onNext(HttpResult<ApplicationData> applicationDataHttpResult) {
                // All three checks must hold: code 200, data present, and a non-empty module list;
                // a failed check keeps the current rows.
                if (applicationDataHttpResult.getCode() == 200 && applicationDataHttpResult.getData() != null && !applicationDataHttpResult.getData().getApplicationModules().isEmpty()) {
                    applicationModuleAdapter.setNewData(applicationDataHttpResult.getData().getApplicationModules());
                }
            }
        }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.line_banner)
    public void onViewClicked() {
        String identity = UserUtils.getUser(getContext()).getIdentity();
        // This URL takes the identity without the visitor fallback, so a null identity goes in as
        // the text "null".
        String url = getString(R.string.server_url) + "webPage/introduce/IntroduceApplicationPage.html?identity=" + identity;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("webView_url", url);
        intent.putExtra("webView_title", "流程介绍");
        intent.putExtra("webView_share_state", 0);
        getContext().startActivity(intent);
    }
}
