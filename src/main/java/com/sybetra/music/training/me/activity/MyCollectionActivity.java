/*
 * Hosts the organization and content collection pages in a tabbed ViewPager and routes the shared
 * "manage" button to whichever page is showing. Each page's handler is stored through a setter. A
 * tap passes the button itself to the handler for the current page. The pages report the button's
 * new label back through the two interfaces this activity implements, which set its text.
 */
package com.sybetra.music.training.me.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.fragment.ContentCollectonFragment;
import com.sybetra.music.training.me.fragment.OrganizaCollectionFragment;

/**
 * 我的收藏: 机构与内容两页; 标题栏的"管理"切换当前页的删除状态.
 */
public class MyCollectionActivity extends BActivity implements OrganizaCollectionFragment.SendMessageToActivityInterface,
        ContentCollectonFragment.SendMessageToContentInterface {

    /**
     * The order matches getItem: index 0 is organizations and index 1 is content. Its length sets
     * the page count.
     */
    private static final String[] TITLES = {"机构", "内容"};
    private TextView tvManage;
    private ViewPager vpCollection;
    /**
     * Null until setSendMessageCommunitor is called; taps on the organization page do nothing
     * until then.
     */
    private SendMessageCommunitor sendMessageCommunitor;
    /**
     * Works the same way for the content page and is set through setSendContentMes.
     */
    private SendContentMessageCommunitor sendContentMessageCommunitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        tvManage = (TextView) findViewById(R.id.tv_manage);
        vpCollection = (ViewPager) findViewById(R.id.vp_collection);
        vpCollection.setAdapter(new CollectionPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tab_collection)).setupWithViewPager(vpCollection);
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 goes to the organization handler; any other page goes to the content
                // handler.
                if (vpCollection.getCurrentItem() == 0) {
                    if (sendMessageCommunitor != null) {
                        // The TextView itself is passed so the page can read or change the button.
                        sendMessageCommunitor.sendMessage(tvManage);
                    }
                } else if (sendContentMessageCommunitor != null) {
                    sendContentMessageCommunitor.sendConentMessage(tvManage);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setSendMessageCommunitor(SendMessageCommunitor sendMessageCommunitor) {
        this.sendMessageCommunitor = sendMessageCommunitor;
    }

    public void setSendContentMes(SendContentMessageCommunitor sendContentMessageCommunitor) {
        this.sendContentMessageCommunitor = sendContentMessageCommunitor;
    }

    @Override
    public void sendMessagge(String msg) {
        // Both callbacks only relabel the shared button, so the page that reports last decides its
        // text.
        tvManage.setText(msg);
    }

    @Override
    public void sendContentMessagge(String content) {
        tvManage.setText(content);
    }

    /**
     * 机构页: 由 Activity 把"管理"按钮交给 Fragment 切换删除状态
     */
    public interface SendMessageCommunitor {
        void sendMessage(TextView msg);
    }

    /**
     * 内容页: 同上
     */
    public interface SendContentMessageCommunitor {
        void sendConentMessage(TextView back);
    }

    class CollectionPagerAdapter extends FragmentPagerAdapter {

        CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created only when the pager asks for one; FragmentPagerAdapter
            // reuses fragments it has already added.
            return position == 0 ? new OrganizaCollectionFragment() : new ContentCollectonFragment();
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
