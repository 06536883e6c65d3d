/*
 * Holds the comment list of a content detail page, with each comment's author name, text and
 * creation time.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 内容详情的评论列表
 */
public class ContentDetailCommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One comment. It exposes only getters, so nothing here changes its values after they are
     * filled.
     */
    public static class DataBean {
        private String commentName;
        private String evaluationContent;
        /**
         * 评论时间（毫秒）
         */
        private long createTime;

        public String getCommentName() {
            return commentName;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
