/*
 * Collects student arrangement entries from a map of day lists into a list of lists. removeEmpty
 * drops entries without a student name, then drops days left empty. supplementsDate sets the
 * current user as the teacher on each remaining entry. The inner lists are shared with the map
 * passed in, so pruning them also changes that map's lists.
 */
package com.sybetra.music.training.me.bean;

import android.content.Context;
import android.text.TextUtils;

import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UploadStudentArrangeBean {
    
    private List<List<ClassInfoEntity>> week;
    
    /**
     * The order comes from HashMap iteration, which is not the key order, so the days in the
     * result can appear in any order.
     */
    public UploadStudentArrangeBean(HashMap<String, List<ClassInfoEntity>> week) {
        Collection<List<ClassInfoEntity>> values = week.values();
        this.week = new ArrayList<>(values);
    }
    
    public List<List<ClassInfoEntity>> getWeek() {
        return week;
    }
    
    public void setWeek(List<List<ClassInfoEntity>> week) {
        this.week = week;
    }
    
    /**
     * Only an empty student name triggers removal; other blank fields are kept. A day holding only
     * nameless entries ends up removed entirely.
     */
    public void removeEmpty() {
        for (Iterator<List<ClassInfoEntity>> it = week.iterator(); it.hasNext();) {
            List<ClassInfoEntity> item = it.next();
            for (Iterator<ClassInfoEntity> it2 = item.iterator(); it2.hasNext();) {
                ClassInfoEntity classInfo = it2.next();
                String studentName = classInfo.getStudentName();
                if (TextUtils.isEmpty(studentName)) {
                    it2.remove();
                }
            }
            
            if (item.isEmpty()) {
                it.remove();
            }
        }
        
    }

    /**
     * The user id is a string parsed to int, so a non-numeric id throws NumberFormatException
     * partway through, leaving earlier entries already updated.
     */
    public void supplementsDate(Context mContext) {
        //给每节课填上当前老师的id和姓名
        User user = UserUtils.getUser(mContext);
        for (int i = 0; i < week.size(); i++) {
            List<ClassInfoEntity> list = week.get(i);
            for (ClassInfoEntity bean : list) {
                bean.setTeacherId(Integer.parseInt(user.getId()));
                bean.setTeacherName(user.getName());
            }
        }
    }
}
