/*
 * Exposes one share method to page scripts in a WebView; it forwards the given address, with an
 * empty second argument, to Common.shareContent using the stored context.
 */
package com.quanetor.livetv.fragments;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.quanetor.livetv.common.Common;

public class JavaScriptShareInterface {
    public Context mContext;

    /** Instantiate the interface and set the context */
    public JavaScriptShareInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void share(String shareUrl){
        Common.shareContent(mContext,"",shareUrl);
    }

}
