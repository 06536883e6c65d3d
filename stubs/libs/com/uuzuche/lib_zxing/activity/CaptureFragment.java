// Stand-in for lib_zxing's CaptureFragment (not served by Maven): the scanner's view; there is no camera here, so it shows an empty viewfinder and reports nothing.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewfinder = new View(getContext());
        viewfinder.setBackgroundColor(Color.BLACK);
        return viewfinder;
    }
}
