/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.sybetra.music.training.course.events;

public class DeleteLenssonEvent {
}
