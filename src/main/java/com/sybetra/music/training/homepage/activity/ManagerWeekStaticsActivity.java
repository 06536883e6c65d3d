/*
 * Hosts the weekly statistics screen. The layout supplies a container that receives one
 * ManagerWeekStatisticsFragment, and clicking the back icon closes the activity.
 */
package com.sybetra.music.training.homepage.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.homepage.fragment.ManagerWeekStatisticsFragment;

/**
 * 统计: 承载机构周统计页面.
 */
public class ManagerWeekStaticsActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_week_statics);
        ButterKnife.bind(this);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new ManagerWeekStatisticsFragment())
                    .commit();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        finish();
    }
}
