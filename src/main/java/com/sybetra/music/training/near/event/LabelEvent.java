/*
 * Carries a list of hot-tag beans as an event payload; the constructor replaces the empty default
 * list with the caller's list, which the getter returns without copying.
 */
package com.sybetra.music.training.near.event;

import android.support.annotation.NonNull;

import com.sybetra.music.training.near.bean.OrganizeData;

import java.util.ArrayList;
import java.util.List;

public class LabelEvent {
    List<OrganizeData.HotListBean> tagLists = new ArrayList<>();

    public LabelEvent(@NonNull List<OrganizeData.HotListBean> tagList) {
        this.tagLists = tagList;
    }

    public List<OrganizeData.HotListBean> getLabelBean() {
        return tagLists;
    }
}
