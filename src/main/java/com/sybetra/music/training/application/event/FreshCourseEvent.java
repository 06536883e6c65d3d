/*
 * Has no fields, so any use of it signals by its type alone.
 */
package com.sybetra.music.training.application.event;

public class FreshCourseEvent {
}
