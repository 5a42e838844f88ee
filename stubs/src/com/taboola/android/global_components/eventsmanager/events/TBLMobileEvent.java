// Stand-in for the Taboola SDK's mobile event (not served by any registry): a named event with a JSON
// payload, the only kind TaboolaImpl reports.
package com.taboola.android.global_components.eventsmanager.events;

public class TBLMobileEvent extends TBLEvent {
    public final String name;
    public final String data;

    public TBLMobileEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
