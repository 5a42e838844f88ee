/*
 * Argument-less callback fired for a scroll event.
 */
package com.quanetor.livetv.interfaces;

public interface ScrollListner {
    void onScrollListner();
}
