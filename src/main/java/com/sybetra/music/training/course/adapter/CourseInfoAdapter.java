/*
 * Builds the course tiles for a Gallery: the constructor creates one colored square TextView per
 * course, showing class and teacher name, and stores them in an array. The adapter then serves
 * these prebuilt views directly, so getView ignores convertView and the set of tiles is fixed once
 * constructed.
 */
package com.sybetra.music.training.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.sybetra.music.training.course.bean.CurriculumScheduleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表填充adapter
 */
public class CourseInfoAdapter extends BaseAdapter {

    private Context context;
    private List<String> mList = new ArrayList<String>();
    /**
     * Filled in course order by createGalleryWithCourseList; its length is the item count.
     */
    private TextView[] courseTextViewList;
    private int screenWidth;
    private int currentWeek;

    public CourseInfoAdapter(Context context, List<CurriculumScheduleBean.CourseItemBeans> courseList, int screenWidth, int currentWeek, List<String> mList) {
        this.screenWidth = screenWidth;
        this.context = context;
        this.currentWeek = currentWeek;
        this.mList = mList;
        createGalleryWithCourseList(courseList);
    }


    /**
     * 创建课表
     */
    private void createGalleryWithCourseList(List<CurriculumScheduleBean.CourseItemBeans> courseList) {
        String []color_picker={"#FF9800","#9C27B0","#03A9F4","#F44336","#8BC34A"};
        courseTextViewList = new TextView[courseList.size()];
        for (int i = 0; i < courseList.size(); i++) {
            CurriculumScheduleBean.CourseItemBeans course = courseList.get(i);

            TextView textView = new TextView(context);

            textView.setText(course.getClassName()+"\n"+course.getTeacherName());
            // The side is half the screen width, with integer division done first: a width of 1080
            // gives 1080/6*3 = 540, but 1000 gives 166*3 = 498.
            textView.setLayoutParams(new Gallery.LayoutParams(screenWidth / 6 * 3, screenWidth / 6 * 3));
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 0, 0, 0);

            // The background for course i is mList.get(i), so mList needs at least as many entries
            // as courseList, each a color string Color.parseColor accepts, such as "#FF9800".
            textView.setBackgroundColor(Color.parseColor(mList.get(i)));
            // Alpha 222 out of 255 leaves the tile slightly see-through.
            textView.getBackground().setAlpha(222);;
            courseTextViewList[i] = textView;
        }
    }


    @Override
    public int getCount() {
        return courseTextViewList.length;
    }

    @Override
    public Object getItem(int index) {
        return courseTextViewList[index];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return courseTextViewList[position];
    }

}
