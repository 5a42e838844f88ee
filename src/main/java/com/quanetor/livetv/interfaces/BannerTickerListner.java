/*
 * Callback that passes one home ResultItem from a banner or ticker.
 */
package com.quanetor.livetv.interfaces;

import com.quanetor.livetv.bean.home.ResultItem;

public interface BannerTickerListner {
    void onBannerTickerListner(ResultItem resultItem);
}
