package app.async;

import android.os.SystemClock;

import androidx.mediarouter.media.MediaRouter;

import java.util.HashMap;
import java.util.Map;

import logging.CastLogger;

/**
 * State of one route discovery session. state: 1 idle, 2 discovering, 3 paused, 4 ended.
 * firstRouteTime is negative until the first route arrives.
 */
public final class DiscoverySessionTracker {
    public static final CastLogger LOG = new CastLogger("DiscoverySessionTracker", null);

    public interface EventLogger {
        void log(SessionConfig event, int eventCode);
    }

    public EventLogger eventLogger = (event, eventCode) -> LOG.debug("discovery event " + eventCode);
    public final Map<String, DeviceRecord> devices = new HashMap<>();
    public String sessionId;
    public long startTime;
    public long pauseTime;
    public long firstRouteTime = -1;
    public int discoveryCount;
    public int state = 1;
    public DiscoverySummary lastSummary;

    public long now() {
        return SystemClock.elapsedRealtime();
    }

    public void reset() {
        devices.clear();
        sessionId = "";
        startTime = -1;
        pauseTime = -1;
        firstRouteTime = -1;
        discoveryCount = 0;
        state = 1;
    }

    /**
     * Returns the record of the route's device, made when the route is seen the first time.
     */
    public DeviceRecord trackRoute(MediaRouter.RouteInfo routeInfo) {
        String deviceId = routeInfo.getId();
        DeviceRecord record = devices.get(deviceId);
        if (record == null) {
            record = new DeviceRecord(deviceId, now());
            devices.put(deviceId, record);
        }
        return record;
    }

    /**
     * Builds the event for the summary so far; builder may be null for an event with no summary.
     */
    public SessionConfig buildEvent(DiscoverySummaryBuilder builder) {
        lastSummary = builder == null ? null : (DiscoverySummary) builder.build();
        SessionConfigEditor editor = SessionConfig.newBuilder();
        if (sessionId != null) {
            editor.copyOnWrite();
            SessionConfig.setLabel((SessionConfig) editor.instance, sessionId);
        }
        return (SessionConfig) editor.build();
    }
}
