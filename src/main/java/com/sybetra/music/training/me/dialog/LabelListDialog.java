/*
 * Shows labels as tappable chips in a flow layout inside an AlertDialog. The constructor builds
 * one CheckedTextView per label and highlights the one saved under the "selectItems" preference
 * key, or the first label when nothing is saved. Tapping a chip posts a LabelSelectPosition event
 * on the default EventBus, saves that label as the new selection and dismisses the dialog. Because
 * the choice is stored in SharedPreferences, the next instance opens with the same chip
 * highlighted.
 */
package com.sybetra.music.training.me.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.near.adapter.TabAdapter;
import com.sybetra.music.training.near.event.LabelEvent;
import com.sybetra.music.training.near.event.LabelSelectPosition;
import com.sybetra.music.training.near.view.FlowViewGroup;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标签列表对话框
 */

public class LabelListDialog {
    Dialog dialog;
    Context mContext;

    EmptyDialog.PositiveListener positiveListener;

    FlowViewGroup recyclerView;

    /**
     * The constructor replaces this with the caller's list reference; chip tags are indexes into
     * it, so the list must not change while the dialog is shown.
     */
    private List<String> labelList=new ArrayList<>();

    private TabAdapter tabAdapter;

    private LinearLayout dismiss_linear;


    public LabelListDialog(Context mContext,List<String> list) {
        this.mContext = mContext;
        labelList=list;
        initDialog();
    }

    private void initDialog() {
        // The "start" default means no label was saved yet; the first label is then treated as
        // selected, so an empty list makes get(0) throw.
        String selectItem=(String)SharedPreferencesUtils.getParam(mContext,"selectItems","start");
        if ("start".equals(selectItem)){
            selectItem=labelList.get(0);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.label_list_show, null);
        dismiss_linear=(LinearLayout)v.findViewById(R.id.dismiss_linear);
        dismiss_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //解决点击空白关闭弹窗
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        recyclerView=(FlowViewGroup)v.findViewById(R.id.recyclerView_label);
        for (int i = 0; i < labelList.size(); i++) {
            CheckedTextView textView=new CheckedTextView(mContext);
            // selectItem can still equal "start" here only when the first label is literally
            // "start", and then no chip is highlighted. A saved label that is no longer in the
            // list likewise leaves every chip unhighlighted.
            if (!"start".equals(selectItem) && labelList.get(i).equals(selectItem)){
                textView.setBackgroundResource(R.drawable.checked_bg);
                textView.setTextColor(Color.parseColor("#ff7b58"));
            }else {
                textView.setBackgroundResource(R.drawable.normal_bg);
                textView.setTextColor(Color.parseColor("#747474"));
            }

            textView.setPadding(DensityUtil.dip2px(mContext,20),DensityUtil.dip2px(mContext,7.5f),DensityUtil.dip2px(mContext,20),DensityUtil.dip2px(mContext,7.5f));
            // The tag stores the label index, so the click handler can map the tapped view back to
            // its label, for example tag 2 to labelList.get(2).
            textView.setTag(i);
            recyclerView.addView(textView);
            textView.setText(labelList.get(i));
            //我们点击了哪个tab菜单，就进行对应的处理
            ViewGroup.MarginLayoutParams lp=(ViewGroup.MarginLayoutParams)textView.getLayoutParams();
            lp.bottomMargin= DensityUtil.dip2px(mContext,20);

            lp.rightMargin= DensityUtil.dip2px(mContext,10);
            textView.setLayoutParams(lp);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The dialog field is assigned further down in initDialog, but that always
                  // happens before any chip can be tapped.
                  int pos=(int)v.getTag();


                  EventBus.getDefault().post(new LabelSelectPosition(pos,labelList.get(pos)));
                  // Persisting the label here is what makes the next dialog highlight this chip.
                  SharedPreferencesUtils.setParam(mContext,"selectItems",labelList.get(pos));
                  dialog.dismiss();
                }
            });
        }
        // The dialog is created only after every chip exists. Its size stays fixed at 296 by 424
        // dp whatever the number of labels.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dip2px(mContext,296);
        lp.height = DensityUtil.dip2px(mContext,424);
        dialogWindow.setAttributes(lp);

    }


    /**
     * Runs on the main thread for each LabelEvent delivered while this object is registered with
     * EventBus. It replaces the tab adapter's items with the event's labels and redraws them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelEvent labelBean) {

        tabAdapter.setNewData(labelBean.getLabelBean());
        tabAdapter.notifyDataSetChanged();

            }


    public interface PositiveListener {
        void onClick();
    }

    /**
     * Takes EmptyDialog's listener type, not the PositiveListener nested in this class.
     */
    public void setPositiveListener(EmptyDialog.PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void show() {

        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
    public void setCancelable(Boolean cancelable){
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }
    public void setBackgroundResource(@DrawableRes int resId){

    };
}
