/*
 * A WebView that, on each touch event it receives, asks its parent views not to intercept the
 * gesture and then handles the event as a normal WebView.
 */
package com.quanetor.livetv.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asked again on every event, so ancestors leave the rest of the gesture to this view.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

}
