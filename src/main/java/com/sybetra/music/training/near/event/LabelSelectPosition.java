/*
 * Holds a selected position and keyword with no setters; the constructor's pos argument is stored
 * as page and returned by getSelectPos.
 */
package com.sybetra.music.training.near.event;

public class LabelSelectPosition {
    private int page;
    private String keyWord;

    public LabelSelectPosition(int pos, String keyWord) {
        this.page = pos;
        this.keyWord = keyWord;
    }

    public int getSelectPos() {
        return page;
    }

    public String getSelectKeyWord() {
        return keyWord;
    }
}
