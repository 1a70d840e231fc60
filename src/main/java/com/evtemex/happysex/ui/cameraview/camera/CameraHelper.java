/*
 * Builds file paths in the app cache directory for new captures, naming each file after the
 * current time in milliseconds with a .mp4 or .jpg extension. If getCacheDir returns null, the
 * name is a bare relative path. Two calls within the same millisecond produce the same name.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.content.Context;

import java.io.File;

public class CameraHelper {
    public static File newVideoFile(Context context) {
        return new File(getVideoFilePath(context));
    }

    public static String getVideoFilePath(Context context) {
        final File dir = context.getCacheDir();
        return (dir == null ? "" : (dir.getAbsolutePath() + "/"))
                + System.currentTimeMillis() + ".mp4";
    }


    public static File newJpegFile(Context context) {
        return new File(getJpegFilePath(context));
    }

    public static String getJpegFilePath(Context context) {
        final File dir = context.getCacheDir();
        return (dir == null ? "" : (dir.getAbsolutePath() + "/"))
                + System.currentTimeMillis() + ".jpg";
    }
}
