/*
 * Shows a ViewPager with one page, TicketCollectionFragment.newInstance(0), and a back button that
 * finishes the activity.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.fragment.TicketCollectionFragment;

public class TicketCollectionActivity extends BActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        // Binding has to come after setContentView so that viewPager resolves to an inflated view
        // before initViewPager uses it.
        ButterKnife.bind(this);
        initViewPager();

    }

    private void initViewPager() {
        TicketCollectionActivity.TicketDetailViewPagerAdapter ticketDetailViewPagerAdapter = new TicketCollectionActivity.TicketDetailViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(ticketDetailViewPagerAdapter);
        // Keeps up to three pages on each side alive; with a count of 1, page 0 is the only page.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * getItem returns null for any index but 0, and getCount of 1 means only index 0 is requested.
     */
    class TicketDetailViewPagerAdapter extends FragmentPagerAdapter {

        public TicketDetailViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment page = null;
            switch (i) {
                case 0:
                    page = TicketCollectionFragment.newInstance(0);
                    break;

            }
            return page;
        }

        @Override
        public int getCount() {
            return 1; //页面的个数
        }
    }


    @OnClick(R.id.bt_back)
    public void onViewClicked() {

        finish();
    }
}
