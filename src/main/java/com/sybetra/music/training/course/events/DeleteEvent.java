/*
 * Event carrying one int position, set once in the constructor and read through getPostion; no
 * range check is made.
 */
package com.sybetra.music.training.course.events;

/**
 * Description: 删除评价图片, postion 为图片在列表中的位置
 */
public class DeleteEvent {

    private int postion;

    public DeleteEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
