/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.sybetra.music.training.studentmanager.bean;

public class AddStudentCourseBean {
}
