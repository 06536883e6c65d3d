/*
 * Declares a class with no members.
 */
package com.sybetra.music.training.course.module;

public class StudentSigninModule {

}
