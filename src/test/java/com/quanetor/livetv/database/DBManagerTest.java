/*
 * Uses a DBManager on the Robolectric application context: a key never stored reads back as an
 * empty string, and after inserts under EN, HI, then EN again, each key returns its latest JSON.
 */
package com.quanetor.livetv.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline start rests on the cache: one answer per key, replaced when fetched again. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void keepsOneAnswerPerKeyAndReplacesIt() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        assertEquals("", db.fetch("WS_LEFT_MENU_EN"));
        db.insert("WS_LEFT_MENU_EN", "{\"menu\":[1]}");
        db.insert("WS_LEFT_MENU_HI", "{\"menu\":[2]}");
        // The EN key is written a second time, so the fetch below must give [3], not [1], while
        // the HI entry written in between stays as it was.
        db.insert("WS_LEFT_MENU_EN", "{\"menu\":[3]}");
        assertEquals("{\"menu\":[3]}", db.fetch("WS_LEFT_MENU_EN"));
        assertEquals("{\"menu\":[2]}", db.fetch("WS_LEFT_MENU_HI"));
    }
}
