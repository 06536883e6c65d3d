package com.sybetra.music.training.course.events;

/**
 * Description: 刷新主页面Fragment
 */
public class RefreshHomeFragmentEvent {
}
