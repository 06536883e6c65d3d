/*
 * Declares an empty public class with no fields or methods.
 */
package com.sybetra.music.training.course.bean;

public class AllTeacherBean {
}
