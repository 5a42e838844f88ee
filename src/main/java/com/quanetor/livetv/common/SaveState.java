package com.quanetor.livetv.common;

/**
 * Static, so one flag is shared by every ShowMoreTextView in the process.
 */
public class SaveState {

    /**
     * Using this variable to check whether more text is expanded or collapsed
     */
    public static boolean isCollapse = true;
}
