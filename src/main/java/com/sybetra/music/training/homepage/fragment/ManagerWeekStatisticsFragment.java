/*
 * Shows weekly statistics as a web page. When the view is created, the WebView is bound and
 * configured for script, DOM storage and wide-viewport layout. It then loads the server's
 * weekStatistics page for the user's selected institution. Links stay inside the view, and the
 * binding is released when the view is destroyed.
 */
package com.sybetra.music.training.homepage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sybetra.music.training.R;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * 机构周统计 (网页): 当前选中机构的本周数据.
 */
public class ManagerWeekStatisticsFragment extends Fragment {

    @BindView(R.id.rcv_web)
    WebView rcvWeb;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.manager_week_statistics_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = rcvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Loads every clicked link into this same view, which keeps navigation inside the fragment
        // instead of handing it to another app.
        rcvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Reads the stored user's selected institution once, at view creation. A later change of
        // institution does not reload the page. For example, id 12 ends the address with
        // mechanismId=12.
        rcvWeb.loadUrl(getString(R.string.server_url) + "webPage/weekStatistics?mechanismId="
                + UserUtils.getUser(getContext()).getSelectMechanismId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound rcvWeb field, so it stops referring to the destroyed view.
        unbinder.unbind();
    }
}
