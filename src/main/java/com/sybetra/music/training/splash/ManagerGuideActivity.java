/*
 * Shows a four-page swipeable guide whose dots follow the selected page. onCreate binds the views,
 * installs the adapter and page listener, then marks page 0, and showPoint keeps the dots and the
 * start button in step. Skip, or start on the last page, opens MainActivity and closes the guide.
 */
package com.sybetra.music.training.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;

/**
 * 管理端引导页: 四页左右滑动, 圆点标出当前页; 最后一页显示开始按钮, 跳过或开始后进入主页.
 */
public class ManagerGuideActivity extends BActivity {
    @BindView(R.id.guide_ib_start)
    ImageButton guideIbStart;
    @BindView(R.id.textSkip)
    TextView textSkip;
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;
    @BindView(R.id.point4)
    ImageView point4;
    @BindView(R.id.managerGuideVP)
    ViewPager managerGuideVP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_guide);
        // Binding must come after setContentView, because the views it looks up live in that
        // layout.
        ButterKnife.bind(this);
        managerGuideVP.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // This count matches the four dots in showPoint, whose last index decides when the
                // start button shows.
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so comparing identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(ManagerGuideActivity.this);
                page.setImageResource(R.mipmap.ic_launcher);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        managerGuideVP.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
        // onPageSelected does not fire for the first page shown, so the dots and button are set up
        // here.
        showPoint(0);
    }

    private void showPoint(int position) {
        ImageView[] points = {point1, point2, point3, point4};
        for (int i = 0; i < points.length; i++) {
            points[i].setImageResource(i == position ? R.drawable.viewpager_dot_slct : R.drawable.viewpager_dot);
        }
        // Only the last index shows the start button: position 3 selects point4 and shows it,
        // while position 2 hides it.
        guideIbStart.setVisibility(position == points.length - 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.guide_ib_start, R.id.textSkip})
    public void onClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the guide off the back stack, so Back from the main screen does not return
        // to it.
        finish();
    }
}
