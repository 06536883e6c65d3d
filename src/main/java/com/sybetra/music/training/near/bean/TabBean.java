/*
 * Wraps one label name given at construction.
 */
package com.sybetra.music.training.near.bean;

/**
 * 标签（热词）
 */
public class TabBean {

    private String name;

    public TabBean(String name) {
        this.name = name;
    }
}
