/*
 * Collects a teacher's star rating and written comment for each student of one practice and
 * returns them as per-student rows. init reads the practice id and two student maps from the
 * launching Intent, then asks the presenter to load the comment list for that practice. updateUI
 * builds the adapter over the loaded CommentInfo rows and keeps the same list in `list`.
 * getCommentInfoList merges what the adapter recorded for each row with the loaded stars, so it
 * needs updateUI to have created the adapter first.
 */
package com.sybetra.music.training.me.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityTeacherSubmitCommentBinding;
import com.sybetra.music.training.me.adapter.SubmitCommentAdapter;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.contract.TeacherSubmitCommentContract;
import com.sybetra.music.training.me.presenter.TeacherSubmitCommentPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherSubmitCommentActivity extends BaseActivity<ActivityTeacherSubmitCommentBinding, TeacherSubmitCommentContract.View, TeacherSubmitCommentPresenter> implements TeacherSubmitCommentContract.View {

    /**
     * Header view, inflated with no parent in updateUI and added above the list rows.
     */
    private View lvHead;
    /**
     * Rows as loaded, indexed the same as the adapter; stars fall back to these when the adapter
     * has none for a row. It starts empty in initViews and is replaced in updateUI.
     */
    private List<CommentInfo> list;
    private HashMap studentsNameMap;
    /**
     * Taken from the Intent; ids are looked up by row index written as a string, "0" to "3".
     */
    private HashMap studentsIdMap;
    /**
     * Rebuilt from scratch on every getCommentInfoList call.
     */
    private List<List> commentInfoList;
    private int practice_id;
    private SubmitCommentAdapter submitCommentAdapter;
    /**
     * One row list for each of positions 0 to 3; they are recreated on every call, so earlier
     * results are not appended to.
     */
    private List student1List,student2List,student3List,student4List;

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        list = new ArrayList<>();
        mDataBinding.setPresenter(mPresenter);
        init();

    }

    @Override
    protected int getLayoutId() {

        // Adjust-pan moves the window so that the focused comment field stays visible, rather than
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_teacher_submit_comment;
    }

    @Override
    protected TeacherSubmitCommentPresenter createPresenter() {
        return new TeacherSubmitCommentPresenter();
    }

    @Override
    public void updateUI(List<CommentInfo> data) {
        lvHead = View.inflate(mContext, R.layout.head_item_activity, null);
        submitCommentAdapter = new SubmitCommentAdapter(mContext,data);
        // Keeping the adapter's own data here keeps index i in getCommentInfoList pointing at the
        // same row as the adapter's maps.
        list = data;
        mDataBinding.rlwHeader.addHeaderView(lvHead);
        mDataBinding.rlwHeader.setAdapter(submitCommentAdapter);
        submitCommentAdapter.notifyDataSetChanged();

    }

    public void init(){
        studentsIdMap = new HashMap();
        studentsNameMap = new HashMap();
        Intent intent = getIntent();
        // The cast unboxes the extra, so a launch without "practice_id" throws a
        // NullPointerException here.
        practice_id = (int) intent.getSerializableExtra("practice_id");
        studentsNameMap = (HashMap) intent.getSerializableExtra("studentsNameMap");
        studentsIdMap = (HashMap) intent.getSerializableExtra("studentsIdMap");
        for (int i=0;i<studentsNameMap.size();i++){
        }
        // The practice id is passed as text, for example 17 becomes "17".
        mPresenter.loadCommentList(String.valueOf(practice_id));
    }

    @Override
    public List getCommentInfoList(){
        student1List = new ArrayList();
        student2List = new ArrayList();
        student3List = new ArrayList();
        student4List = new ArrayList();
        commentInfoList = new ArrayList<>();
        for(int i=0;i< submitCommentAdapter.getCount();i++){

            int startNum;
            // A star value the adapter stored for this row wins. Otherwise the loaded star is
            // used. For example, a row loaded with 3 stars and left untouched gives 3, and the
            // same row changed to 5 gives 5.
            if(submitCommentAdapter.startCommentMap.get(i) == null){
                if(list.get(i).getStar() == 0){
                    startNum = 0;
                }else{
                    startNum = list.get(i).getStar();
                }

            }else{
                startNum = submitCommentAdapter.startCommentMap.get(i);
            }

            // Comments are read per row index from the adapter. A row with no entry gets the fixed
            // text below, and entered text is trimmed, so "  good " becomes "good".
            String comment = submitCommentAdapter.commentMap.get(i);
            if(comment == null){
                comment = "空";
            }else{
                comment = comment.trim();
            }
            // Each of the first four rows yields [student id, stars, comment, practice id]. The id
            // for row i is read from studentsIdMap under the key String i, so row 2 uses "2". Rows
            // from index 4 on add nothing to the result.
            if (i==0){
                student1List.add(studentsIdMap.get("0"));
                student1List.add(startNum);
                student1List.add(comment);
                student1List.add(practice_id);
                commentInfoList.add(student1List);
            }else if(i==1){
                student2List.add(studentsIdMap.get("1"));
                student2List.add(startNum);
                student2List.add(comment);
                student2List.add(practice_id);
                commentInfoList.add(student2List);
            }else if (i==2){
                student3List.add(studentsIdMap.get("2"));
                student3List.add(startNum);
                student3List.add(comment);
                student3List.add(practice_id);
                commentInfoList.add(student3List);
            }else if(i==3){
                student4List.add(studentsIdMap.get("3"));
                student4List.add(startNum);
                student4List.add(comment);
                student4List.add(practice_id);
                commentInfoList.add(student4List);
            }
        }
        return commentInfoList;
    }



    /**
     * Back handler, bound from the layout; it closes the screen without submitting anything.
     */
    public void onAppraisalBackClick(View v) {
        finish();
    }

}
