/*
 * Holds the app's image folder name and a helper that writes a debug message to Android's log.
 */
package com.telneza.utils;

import android.util.Log;

public class Global {
    /**
     * Folder on external storage for saved images, also the prefix of their names.
     */
    public static final String AppFolder = "BackgroundEraser";

    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }
}
