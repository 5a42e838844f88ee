// Stand-in for the Taboola SDK's classic unit view (not served by any registry). fetchContent queues the
// unit on its page's classic fetch queue; the queue calls managedFetch, which asks the recommendations
// handler for the unit's placement. The Taboola service is not rebuilt, so a fetch gets no fill: the
// listener hears onAdReceiveFail and the queue result 1 (2 if the sync timeout passes first).
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.global_components.network.handlers.TBLRecommendationsHandler;
import com.taboola.android.listeners.TBLClassicListener;
import com.taboola.lightnetwork.protocols.http.HttpError;
import com.taboola.lightnetwork.protocols.http.HttpResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.integration.Clearable;
import app.integration.FetchResultListener;
import app.util.AppLog;

public class TBLClassicUnit extends FrameLayout implements Clearable {
    public long mLastExecuteTimeForAnalytics;
    public TBLClassicPage page;
    public String placementName;
    public String mode;
    public int placementType;
    public TBLClassicListener listener;
    public String targetType;
    public HashMap<String, String> unitExtraProperties = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attachToPage(TBLClassicPage page, String placementName, String mode, int placementType, TBLClassicListener listener) {
        this.page = page;
        this.placementName = placementName;
        this.mode = mode;
        this.placementType = placementType;
        this.listener = listener;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setUnitExtraProperties(HashMap<String, String> properties) {
        unitExtraProperties.putAll(properties);
    }

    public void fetchContent() {
        if (page == null) {
            AppLog.error("TBLClassicUnit", "fetchContent | unit was not added to a page");
            return;
        }
        page.fetchQueue.queue.add(new WeakReference<>(this));
        if (!page.fetchQueue.fetching) {
            page.fetchQueue.popAndFetch();
        }
    }

    public void managedFetch(final FetchResultListener result) {
        mLastExecuteTimeForAnalytics = System.currentTimeMillis();
        final boolean[] done = new boolean[1];
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!done[0]) {
                    done[0] = true;
                    result.onResult(2);
                }
            }
        };
        mainHandler.postDelayed(timeout, page.fetchQueue.timeoutMs);

        HashMap<String, String> params = new HashMap<>(page.pageExtraProperties);
        params.putAll(unitExtraProperties);
        params.put("placement.name", placementName);
        params.put("placement.mode", mode);
        params.put("source.url", page.pageUrl);
        params.put("source.type", page.pageType);
        if (targetType != null) {
            params.put("target.type", targetType);
        }
        String publisher = page.publisherInfo == null ? null : page.publisherInfo.getPublisherName();
        page.mTBLNetworkManager.getRecommendationsHandler().performRequest(null, publisher, params, "recommendations.get",
                new TBLRecommendationsHandler.c_2() {
                    @Override
                    public void a(HttpError error, String requestUrl) {
                        mainHandler.removeCallbacks(timeout);
                        if (listener != null) {
                            listener.onAdReceiveFail(String.valueOf(error));
                        }
                        if (!done[0]) {
                            done[0] = true;
                            result.onResult(1);
                        }
                    }

                    @Override
                    public void b(HttpResponse response, String requestUrl) {
                        mainHandler.removeCallbacks(timeout);
                        if (listener != null) {
                            listener.onAdReceiveSuccess();
                        }
                        if (!done[0]) {
                            done[0] = true;
                            result.onResult(0);
                        }
                    }
                });
    }

    @Override
    public void clear() {
        removeAllViews();
        listener = null;
        page = null;
    }
}
