package com.sybetra.music.training;

/**
 * The application as Robolectric runs it (Robolectric uses a Test-prefixed subclass of the
 * manifest's application when one exists): a phone gives every app a native library folder, which
 * Fresco's loader reads; Robolectric leaves it unset.
 */
public class TestTrainingApplication extends TrainingApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
        super.onCreate();
    }
}
