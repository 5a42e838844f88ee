/*
 * Listens for media-route discovery events and records them on a shared DiscoverySessionTracker,
 * logging each one as an event built from a DiscoverySummary. The tracker's state field drives the
 * flow. Discovery start resets the tracker and sets state 2, and a pause from state 2 moves it to
 * 3. Added routes are tracked only in state 2. The session summary moves the state to 4, sends
 * every tracked device and resets. Every handler except onDiscoveryFailed locks the tracker, so
 * their reads and writes of its fields do not interleave.
 */
package app.async;

import androidx.annotation.Nullable;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class DiscoveryCallback extends DiscoveryListener {
    public final DiscoverySessionTracker controller;

    public DiscoveryCallback(DiscoverySessionTracker tracker) {
        this.controller = tracker;
    }

    @Override
    public final void onDiscoveryStarted() {
        DiscoverySessionTracker tracker = this.controller;
        synchronized (tracker) {
            // reset runs before the new fields are set, so nothing it clears can overwrite the new
            // session id, start time, count or state.
            tracker.reset();
            tracker.sessionId = UUID.randomUUID().toString();
            tracker.startTime = tracker.now();
            tracker.discoveryCount = 1;
            tracker.state = 2;
            DiscoverySummaryBuilder builder = DiscoverySummary.newBuilder();
            builder.setSessionId(tracker.sessionId);
            builder.setStartTime(tracker.startTime);
            // copyOnWrite is called before each direct write to builder.instance, here the
            // discovery count of 1.
            builder.copyOnWrite();
            DiscoverySummary.setDiscoveryCount((DiscoverySummary) builder.instance, 1);
            tracker.eventLogger.log(tracker.buildEvent(builder), 351);
        }
    }

    @Override
    public final void onDiscoveryPaused() {
        DiscoverySessionTracker tracker = this.controller;
        synchronized (tracker) {
            // A pause outside state 2 records no pause time and leaves the state unchanged; only a
            // bare event is logged under the same code.
            if (tracker.state != 2) {
                tracker.eventLogger.log(tracker.buildEvent(null), 352);
            } else {
                tracker.pauseTime = tracker.now();
                tracker.state = 3;
                DiscoverySummaryBuilder builder = DiscoverySummary.newBuilder();
                builder.setSessionId(tracker.sessionId);
                long pauseTime = tracker.pauseTime;
                builder.copyOnWrite();
                DiscoverySummary.setPauseTime((DiscoverySummary) builder.instance, pauseTime);
                tracker.eventLogger.log(tracker.buildEvent(builder), 352);
            }
        }
    }

    @Override
    public final void onDiscoveryFailed() {
        DiscoverySessionTracker tracker = this.controller;
        // Runs without the tracker lock and changes no tracker field.
        tracker.eventLogger.log(tracker.buildEvent(null), 354);
    }

    @Override
    public final void onRoutesAdded(List list) {
        DiscoverySessionTracker tracker = this.controller;
        synchronized (tracker) {
            // Routes are ignored unless discovery is in state 2, for example after a pause has
            // moved it to 3.
            if (tracker.state == 2) {
                // The cast means the list passed in must be an ArrayList.
                Iterator it = ((ArrayList) list).iterator();
                while (it.hasNext()) {
                    tracker.trackRoute((MediaRouter.RouteInfo) it.next());
                }
                // firstRouteTime is stamped only while negative, so later batches keep the time of
                // the first one.
                if (tracker.firstRouteTime < 0) {
                    tracker.firstRouteTime = tracker.now();
                }
            }
        }
    }

    @Override
    public final void reportSessionSummary(@Nullable MediaRouter.RouteInfo routeInfo) {
        DiscoverySessionTracker tracker = this.controller;
        synchronized (tracker) {
            // In state 1 no summary is built; only a bare event is logged.
            if (tracker.state == 1) {
                tracker.eventLogger.log(tracker.buildEvent(null), 353);
                return;
            }
            tracker.state = 4;
            DiscoverySummaryBuilder builder = DiscoverySummary.newBuilder();
            builder.setSessionId(tracker.sessionId);
            builder.setStartTime(tracker.startTime);
            long pauseTime = tracker.pauseTime;
            builder.copyOnWrite();
            DiscoverySummary.setPauseTime((DiscoverySummary) builder.instance, pauseTime);
            long firstRouteTime = tracker.firstRouteTime;
            builder.copyOnWrite();
            DiscoverySummary.setFirstRouteTime((DiscoverySummary) builder.instance, firstRouteTime);
            int discoveryCount = tracker.discoveryCount;
            builder.copyOnWrite();
            DiscoverySummary.setDiscoveryCount((DiscoverySummary) builder.instance, discoveryCount);
            long endTime = tracker.now();
            builder.copyOnWrite();
            DiscoverySummary.setEndTime((DiscoverySummary) builder.instance, endTime);
            // Each tracked DeviceRecord becomes one DeviceEntry carrying its id and timestamp, and
            // the entries are added to the summary in one batch.
            ArrayList arrayList = new ArrayList();
            Iterator it = tracker.devices.values().iterator();
            while (it.hasNext()) {
                DeviceRecord deviceRecord = (DeviceRecord) it.next();
                MessageBuilderBase entryBuilder = DeviceEntry.newBuilder();
                String str = deviceRecord.deviceId;
                entryBuilder.copyOnWrite();
                DeviceEntry.setDeviceId((DeviceEntry) entryBuilder.instance, str);
                long timestamp = deviceRecord.timestamp;
                entryBuilder.copyOnWrite();
                DeviceEntry.setTimestamp((DeviceEntry) entryBuilder.instance, timestamp);
                arrayList.add((DeviceEntry) entryBuilder.build());
            }
            builder.copyOnWrite();
            DiscoverySummary.addAllDevices((DiscoverySummary) builder.instance, arrayList);
            // The chosen route is passed through trackRoute, and the id of the record it returns
            // becomes the selected device.
            if (routeInfo != null) {
                String str2 = tracker.trackRoute(routeInfo).deviceId;
                builder.copyOnWrite();
                DiscoverySummary.setSelectedDevice((DiscoverySummary) builder.instance, str2);
            }
            // The event is built before reset so it carries this session's fields; logging follows
            // reset while the lock is still held.
            SessionConfig event = tracker.buildEvent(builder);
            tracker.reset();
            DiscoverySessionTracker.LOG.debug("logging ClientDiscoverySessionSummary. Device Count: " + tracker.devices.size());
            tracker.eventLogger.log(event, 353);
        }
    }
}
