/*
 * Orders students by their index letter, placing "@" entries first, "#" entries last and all
 * others in plain string order; for example "#" against "A" returns 1, so "#" sorts after.
 */
package com.sybetra.music.training.homepage.addressBookUtils;

import com.sybetra.music.training.homepage.bean.ManagerTemporaryStudentBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ManagerTemporaryStudentBean.StudentBean> {
    @Override
    public int compare(ManagerTemporaryStudentBean.StudentBean o1, ManagerTemporaryStudentBean.StudentBean o2) {
        if(!o1.getLetters().equals("@") && !o2.getLetters().equals("#")){
            if(o1.getLetters().equals("#") || o2.getLetters().equals("@")){
                return 1;
            }else{
                return o1.getLetters().compareTo(o2.getLetters());
            }
        }else{
            return -1;
        }
    }
}
