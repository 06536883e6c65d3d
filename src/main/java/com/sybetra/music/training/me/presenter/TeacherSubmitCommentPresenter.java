/*
 * Loads the comment options for one practice and submits the teacher's chosen ids. loadCommentList
 * sends the practiceId to CommentModule and passes the list to updateUI, or on failure toasts and
 * closes the screen. onClickSubmit splits the view's list of id lists into four positional lists,
 * sends them, and on success shows the server's text and closes the activity.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.me.bean.CommentInfo;
import com.sybetra.music.training.me.contract.TeacherSubmitCommentContract;
import com.sybetra.music.training.me.module.CommentModule;

import java.util.ArrayList;
import java.util.List;

public class TeacherSubmitCommentPresenter extends BasePresenter<TeacherSubmitCommentContract.View> implements TeacherSubmitCommentContract.Presenter{
    private CommentModule commentModule;
    @Override
    public void attach(TeacherSubmitCommentContract.View view) {
        super.attach(view);
        commentModule = new CommentModule();
    }

    /**
     * 获得学生评论列表
     */
    @Override
    public void loadCommentList(String practiceId) {
        // A failed load closes the activity, so the screen is never left open without its comment
        // list.
        commentModule.getCommentInfo(getView().getContext(), practiceId, new OnDataCallback<List<CommentInfo>>() {
            @Override
            public void onSuccessResult(List<CommentInfo> data) {
               //更新UI
                getView().updateUI(data);
            }
            @Override
            public void onError(String errMsg) {
                getView().showToast("获取评价列表失败");
                getView().closeActivity();
            }
        });
    }



    /**
     * 点击提交按钮
     */
    @Override
    public void onClickSubmit() {
        //获得4个id列表
        List<List<String>> commentInfoList = getView().getCommentInfoList();
        // Defaults to empty lists so that a short list from the view still sends four non-null
        // lists.
        List<String> listAll = new ArrayList<>();
        List<String> listKeyboard = new ArrayList<>();
        List<String> listRhythm = new ArrayList<>();
        List<String> listB = new ArrayList<>();
        // Position decides the meaning: index 0 fills listAll, 1 listKeyboard, 2 listRhythm and 3
        // listB. For example, a size-2 input fills the first two and sends listRhythm and listB
        // empty, and any entries past index 3 are ignored.
        for(int i = 0; i < commentInfoList.size();i++){
            if(i == 0){
                listAll = commentInfoList.get(0);
            }else if(i == 1){
                listKeyboard = commentInfoList.get(1);
            }else if(i == 2){
                listRhythm = commentInfoList.get(2);
            }else if(i == 3){
                listB = commentInfoList.get(3);
            }
        }
        CommentInfo commentInfo = new CommentInfo();
        // The four lists go in the fixed order all, keyboard, rhythm, B. The success string is
        // shown as the toast text as it is.
        commentModule.submitCommentInfo(getView().getContext(), listAll, listKeyboard, listRhythm, listB, new OnDataCallback<String>() {
            @Override
            public void onSuccessResult(String data) {
                //评论提交成功，提示用户
                getView().showToast(data);
                getView().closeActivity();
            }
            @Override
            public void onError(String errMsg) {

            }
        });
    }
}
