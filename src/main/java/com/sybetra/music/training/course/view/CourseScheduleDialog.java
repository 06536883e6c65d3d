/*
 * Wraps a full-screen AlertDialog that shows scheduled course items in an InfoGallery, with a
 * header describing the selected item. The dialog is built in the constructor, so show and dismiss
 * can be called right away. Selecting an item writes its class name, time, teacher and institution
 * into the header text views, enlarges that item's view and returns the others to normal size.
 */
package com.sybetra.music.training.course.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybetra.music.training.R;
import com.sybetra.music.training.course.adapter.CourseInfoAdapter;
import com.sybetra.music.training.course.bean.CurriculumScheduleBean;
import com.sybetra.music.training.me.dialog.EmptyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 排课列表弹框
 *
 */
public class CourseScheduleDialog {
    Context mContext;
    Dialog dialog;
    ImageView imageView;
    /**
     * Course items behind both the gallery adapter and the header. The constructor replaces this
     * empty initial list with the caller's list.
     */
    private List<CurriculumScheduleBean.CourseItemBeans> infos = new ArrayList<>();
    private InfoGallery info_gallery;
    private int widths;
    private TextView title, courseTime, mechanismName, courseTeacher;
    private List<String> mList = new ArrayList<>();

    EmptyDialog.PositiveListener positiveListener;

    /**
     * All fields are set before initDialog runs, because it reads the items, width and colour list
     * to build the adapter.
     */
    public CourseScheduleDialog(Context mContext, List<CurriculumScheduleBean.CourseItemBeans> courseInfos, int width, List<String> colorList) {
        this.mContext = mContext;
        this.infos = courseInfos;
        this.widths = width;
        this.mList = colorList;
        initDialog();
    }

    private void initDialog() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        View v = LayoutInflater.from(mContext).inflate(R.layout.info_gallery_layout, null);
        info_gallery = (InfoGallery) v.findViewById(R.id.info_gallery);
        title = (TextView) v.findViewById(R.id.title);
        courseTime = (TextView) v.findViewById(R.id.courseTime);
        mechanismName = (TextView) v.findViewById(R.id.mechanismName);
        courseTeacher = (TextView) v.findViewById(R.id.courseTeacher);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,
                R.style.CustomScheduleAlertDialog).setView(v);
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the display's full pixel width and height and is pinned to the top.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setAttributes(lp);

        // The adapter receives the items, the width passed in, a fixed 3 and the colour list; the
        // gap between gallery items is set to 10.
        CourseInfoAdapter adapter = new CourseInfoAdapter(mContext, infos, widths, 3, mList);
        info_gallery.setSpacing(10);
        info_gallery.setAdapter(adapter);
        info_gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Walks every item so that exactly one view is scaled to 1.3 and all others back
                // to 1.0. The cast needs the adapter's getItemAtPosition to return a View for
                // every position.
                for (int j = 0; j < infos.size(); j++) {
                    if (j == i) {
                        title.setText(infos.get(i).getClassName());
                        // The time reads as the date, a space, then start-end, such as 09:00-10:30
                        // after the date.
                        courseTime.setText(infos.get(i).getLessonDate() + " " + infos.get(i).getLessonStartTime() + "-" + infos.get(i).getLessonEndTime());
                        courseTeacher.setText(infos.get(i).getTeacherName());
                        mechanismName.setText(infos.get(i).getMechanismName());
                        ((View) adapterView.getItemAtPosition(j)).setScaleX(1.3f);
                        ((View) adapterView.getItemAtPosition(j)).setScaleY(1.3f);
                    } else {
                        ((View) adapterView.getItemAtPosition(j)).setScaleX(1.0f);
                        ((View) adapterView.getItemAtPosition(j)).setScaleY(1.0f);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setPositiveListener(EmptyDialog.PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public interface PositiveListener {
        public void onClick();
    }

    public void show() {
        // show and dismiss act on the dialog built in the constructor.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setCancelable(Boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCancelable(cancelable);
    }

    public void setBackgroundResource(@DrawableRes int resId) {
        imageView.setBackgroundResource(resId);
    }
}
