package com.sybetra.music.training.course.events;

/**
 * Description: 刷新CourseClassFragment
 */
public class RefreshCourseClassFragment {
}
