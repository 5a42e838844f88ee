// Stand-in for the Taboola SDK's event base type (not served by any registry).
package com.taboola.android.global_components.eventsmanager.events;

public abstract class TBLEvent {
}
