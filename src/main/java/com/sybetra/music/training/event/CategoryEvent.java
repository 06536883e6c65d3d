/*
 * Holds one category name, set only by the constructor and read through getMessage.
 */
package com.sybetra.music.training.event;

/**
 * 类别页选中的类目名称
 */
public class CategoryEvent {

    private String message;

    public CategoryEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
