/*
 * Holds the fully qualified name of a custom RECEIVE_MSG permission as a constant.
 */
package com.sybetra.music.training;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.sybetra.music.training.permission.RECEIVE_MSG";
    }
}
