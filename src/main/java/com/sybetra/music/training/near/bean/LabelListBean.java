/*
 * Holds the list of label strings shown as hot search words.
 */
package com.sybetra.music.training.near.bean;

import java.util.List;

/**
 * 首页标签（热门搜索词）
 */
public class LabelListBean {

    private List<String> labels;

    public List<String> getLabels() {
        return labels;
    }
}
