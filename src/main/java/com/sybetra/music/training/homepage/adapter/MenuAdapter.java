/*
 * Binds a list of home-page menu entries into rows, each showing a label and an icon, and opens a
 * screen when a row is tapped. The label comes from the entry's menu type. The icon is picked by
 * the row's position from one of two fixed tables, chosen by whether the list given to the
 * constructor holds nine entries. The tap target is picked by menu type. So label and destination
 * follow the data while the icon follows the order, and entries must arrive in the order the icon
 * tables assume.
 */
package com.sybetra.music.training.homepage.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.ManagerCourseClassActivity;
import com.sybetra.music.training.course.activity.MechanismReservationActivity;
import com.sybetra.music.training.course.activity.SparringRecordingActivity;
import com.sybetra.music.training.deductlessonsmanager.DeductLessonActivity;
import com.sybetra.music.training.homepage.activity.ManagerApplyOrganizaActivity;
import com.sybetra.music.training.homepage.activity.ManagerChainActivity;
import com.sybetra.music.training.homepage.activity.ManagerWeekStaticsActivity;
import com.sybetra.music.training.homepage.bean.AppMenuItem;
import com.sybetra.music.training.studentmanager.activity.ManagerStudentManagermentActivity;
import com.sybetra.music.training.teachermanager.activity.TeacherManagermentActivity;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<AppMenuItem,BaseViewHolder>{
    /**
     * Read only for its size in convert. The constructor passes just the layout to the superclass,
     * so the rows themselves come from data given to the adapter separately. The two must agree in
     * length for the icon choice to match the rows.
     */
    List<AppMenuItem> menuItemList;

    public MenuAdapter(int layoutResId, List<AppMenuItem> menuItemlist) {
        super(layoutResId);
        this.menuItemList = menuItemlist;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppMenuItem item) {
        // Layout position drives the icon, not the item. With a nine-entry list, position 4 gets
        // ic_nav_liansuojigou. In the other table, position 4 gets ic_nav_jigoushenqing, because
        // that table has no ic_nav_liansuojigou slot and every later entry shifts up one.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv,item.getName());
        // Positions with no case in the chosen table skip setImageResource, such as 8 when the
        // list does not hold nine entries. The ImageView then keeps whatever drawable the recycled
        // view last had, or its layout default.
        if(menuItemList.size()==9){
        switch (position){
            case 0:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_kechengbanji);
                break;
            case 1:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_jiaoshiguanli);
                break;
            case 2:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_xueshengguanli);
                break;
            case 3:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_koukeguanli);
                break;
            case 4:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_liansuojigou);
                break;
            case 5:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_jigoushenqing);
                break;
            case 6:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_jigouyuyue);
                break;
            case 7:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_xianshangkecheng);
                break;
            case 8:
                helper.setImageResource(R.id.iv,R.drawable.ic_nav_tongji);
                break;
        }}else {
            switch (position){
                case 0:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_kechengbanji);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_jiaoshiguanli);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_xueshengguanli);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_koukeguanli);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_jigoushenqing);
                    break;
                case 5:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_jigouyuyue);
                    break;
                case 6:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_xianshangkecheng);
                    break;
                case 7:
                    helper.setImageResource(R.id.iv,R.drawable.ic_nav_tongji);
                    break;

            }
        }

        // The listener is set again on every bind because the item it captures must be the one now
        // bound to this recycled holder.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only nine menu types have a case here; tapping any other type, such as
                // VISIT_RANK or MANAGER_SET, does nothing.
                switch (item.getMenuType()){
                    case CLASS_COURSE:

                        mContext.startActivity(new Intent(mContext, ManagerCourseClassActivity.class));
                        break;
                    case TEACHER_MANAGER:
                        mContext.startActivity(new Intent(mContext,TeacherManagermentActivity.class));
                        break;
                    case STUDENT_MANAGER:

                        mContext.startActivity(new Intent(mContext,ManagerStudentManagermentActivity.class));
                        break;
                    case KOUKE_MANAGER:

                        //扣课
                        mContext.startActivity(new Intent(mContext, DeductLessonActivity.class));


                        break;
                    case APPLAY_ORGANIZA:
                        mContext.startActivity(new Intent(mContext, ManagerApplyOrganizaActivity.class));
                        break;
                    case INSTITUTIONAL_APPOINTMENTS:
                        MechanismReservationActivity.startA(mContext);
                        break;
                    case ONLINE_COURSE:
                        SparringRecordingActivity.startA(mContext);
                        break;
                    case JIGOU_LIANSUO:
                        mContext.startActivity(new Intent(mContext, ManagerChainActivity.class));
                        break;
                    case WEEK_STATISTIC:
                        mContext.startActivity(new Intent(mContext, ManagerWeekStaticsActivity.class));
                        break;
                }
            }

            private void intoActivity(Class<?> cls) {
                mContext.startActivity(new Intent(mContext,cls));
            }
        });
    }
}
