/*
 * Top-level Gson model of a home-feed response: three lists of home ResultItem sections under
 * separate keys, plus a total page count. None of the lists is initialized, so each getter returns
 * null when its key is absent, and callers must check before iterating. totalPages stays 0 when
 * missing.
 */
package com.quanetor.livetv.bean.home;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    /**
     * The JSON key is all lower case; the capitals in the Java name play no part in matching.
     */
    @SerializedName("speednewsdetail")
    private List<ResultItem> speedNewsDetail;

    @SerializedName("livetvdetail")
    private List<ResultItem> livetvDetail;

    @SerializedName("result")
    private List<ResultItem> result;

    @SerializedName("total_pages")
    private int totalPages;

    public List<ResultItem> getLivetvDetail() {
        return livetvDetail;
    }

    public List<ResultItem> getResult() {
        return result;
    }

    public List<ResultItem> getSpeedNewsDetail() {
        return speedNewsDetail;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setLivetvDetail(List<ResultItem> livetvDetail) {
        this.livetvDetail = livetvDetail;
    }

    public void setResult(List<ResultItem> result) {
        this.result = result;
    }

    public void setSpeedNewsDetail(List<ResultItem> speedNewsDetail) {
        this.speedNewsDetail = speedNewsDetail;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
