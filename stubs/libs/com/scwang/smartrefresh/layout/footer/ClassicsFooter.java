// Stand-in for SmartRefreshLayout's ClassicsFooter (not served by Maven).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Load-more footer: a line of text telling the pull / loading / finished state. */
public class ClassicsFooter extends TextView {
    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(0xff666666);
        onPulling(false);
    }

    /** How many ms "finished" stays shown after finishLoadmore. */
    public void setFinishDuration(int delay) {
        finishDuration = delay;
    }

    public void onPulling(boolean release) {
        setText(release ? "释放立即加载" : "上拉加载更多");
    }

    public void onLoading() {
        setText("正在加载...");
    }

    public int onFinish() {
        setText("加载完成");
        return finishDuration;
    }
}
