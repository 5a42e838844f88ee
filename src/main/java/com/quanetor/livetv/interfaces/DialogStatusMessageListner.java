/*
 * Callback that passes a status message string from a dialog.
 */
package com.quanetor.livetv.interfaces;

public interface DialogStatusMessageListner {
    void dialogStatusMessage(String message);
}
