/*
 * Holds the path of one feedback image in a public field, with no accessors.
 */
package com.sybetra.music.training.me.bean;

public class FeedBackImgBean {

    public String path;
}
