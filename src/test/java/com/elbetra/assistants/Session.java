package com.elbetra.assistants;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Support for the screen tests behind login and camera: signed in (AppTestSupport), camera and storage granted. */
public final class Session {
    public static void signedInWithPermissions(String phone) {
        AppTestSupport.start();
        AppTestSupport.login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager reads the first external dir
    }

    /** Runs the program's own start call from a screen and builds the screen it starts, which must be `expected`. */
    public static <T extends Activity> T startFrom(Consumer<Activity> start, Class<T> expected) {
        Activity from = AppTestSupport.host(); // the main screen, which sets the screen size (MainModel.initModel)
        start.accept(from);
        ShadowLooper.idleMainLooper();
        T screen = AppTestSupport.next(from, expected);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The older shell (activity.MainActivity) opened by its own start call; a tap on its view `viewId` opens `expected`. */
    public static <T extends Activity> T fromLegacyShell(int viewId, Class<T> expected) {
        Activity shell = startFrom(com.elbetra.assistants.activity.MainActivity::start, com.elbetra.assistants.activity.MainActivity.class);
        shell.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        return AppTestSupport.next(shell, expected);
    }
}
