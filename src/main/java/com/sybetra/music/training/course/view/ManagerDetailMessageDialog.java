/*
 * Wraps a fixed-size AlertDialog that shows a list of strings in a four-column grid, with an OK
 * control that closes it. The dialog is built in the constructor, so show and dismiss work at
 * once.
 */
package com.sybetra.music.training.course.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.adapter.ManagerCourseTeacherAdapter;
import com.sybetra.music.training.me.dialog.EmptyDialog;
import com.liaoinstan.springview.utils.DensityUtil;

import java.util.List;

/**
 * 管理者查看上课老师及具体内容
 */
public class ManagerDetailMessageDialog {
    Context mContext;
    Dialog dialog;
    ImageView imageView;
    private RecyclerView recyclerView;
    private ManagerCourseTeacherAdapter adapter;
    private List<String> mList;

    EmptyDialog.PositiveListener positiveListener;

    public ManagerDetailMessageDialog(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mList = list;
        // The list must be stored before initDialog, which hands it to the adapter.
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.manager_course_record_dialog, null);
        recyclerView = (RecyclerView) v.findViewById(R.id.gridViewRecler);
        // Four columns, so nine strings fill rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new ManagerCourseTeacherAdapter(mContext, mList);
        recyclerView.setAdapter(adapter);
        // The click handler reads the dialog field at click time, so assigning that field a few
        // lines later still works: no click can happen before the dialog exists.
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.CustomAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The size is given in dp and converted to pixels; at density 2.0, 250x270 dp becomes
        // 500x540 pixels.
        lp.width = DensityUtil.dip2px(mContext, 250);
        lp.height = DensityUtil.dip2px(mContext, 270);
        dialogWindow.setAttributes(lp);
    }

    public void setPositiveListener(EmptyDialog.PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface PositiveListener {
        public void onClick();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setBackgroundResource(@DrawableRes int resId) {
        imageView.setBackgroundResource(resId);
    }
}
