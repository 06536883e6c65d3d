/*
 * Wraps a week of custom course lists for upload. checkNeedEdit prunes blank courses and blank
 * days, or stops early to flag a half-filled course. supplementsDate stamps the current user's id
 * and name onto every remaining course. Running the check first keeps blank courses from being
 * stamped.
 */
package com.sybetra.music.training.me.bean;

import android.content.Context;
import android.text.TextUtils;

import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadCourseListBean {
    
    private List<List<CustomCourseBean>> week;
    
    /**
     * Copies only the outer list. The inner day lists are shared with the caller, so courses
     * removed in checkNeedEdit also vanish from the caller's lists, while removed days do not.
     */
    public UploadCourseListBean(List<List<CustomCourseBean>> list) {
        week = new ArrayList<>(list);
    }
    
    public List<List<CustomCourseBean>> getCourseLists() {
        return week;
    }
    
    /**
     * For each course, one point is added for an empty name and one for an empty start time. A
     * score of 2 deletes the course, and a score of 1 sets the flag and stops both loops. Days
     * emptied before the stop are removed. For a day holding a blank course and then a course with
     * a name but no time, the blank one is removed and true is returned, and the day is kept.
     */
    public Boolean checkNeedEdit() {
        Boolean isNeedEdit = false;
        for (Iterator<List<CustomCourseBean>> it = week.iterator(); it.hasNext();) {
            List<CustomCourseBean> item = it.next();
            for (Iterator<CustomCourseBean> it2 = item.iterator(); it2.hasNext();) {
                CustomCourseBean classInfo = it2.next();
                int sum = (TextUtils.isEmpty(classInfo.getClass_name()) ? 1 : 0) +
                        (TextUtils.isEmpty(classInfo.getCurriculum_start_time()) ? 1 : 0);
                if (sum == 2) {  //说明这是一个空班级，删除掉
                    it2.remove();
                } else if (sum == 1) {  //说明只有姓名或时间其中的一个为空，需要修改
                    isNeedEdit = true;
                    break;
                }
            }
            
            if (isNeedEdit) {
                break;
            }

            if (item.isEmpty()) {
                it.remove();
            }
        }
        
        return isNeedEdit;
        
    }

    /**
     * Covers every course in every day still held, including any left after an early stop in
     * checkNeedEdit.
     */
    public void supplementsDate(Context mContext) {
        //给每节课填上当前用户的id和姓名
        User user = UserUtils.getUser(mContext);
        for (int i = 0; i < week.size(); i++) {
            List<CustomCourseBean> list = week.get(i);
            for (CustomCourseBean bean : list) {
                bean.setUser_id(user.getId());
                bean.setUser_name(user.getName());
            }
        }
    }
}
