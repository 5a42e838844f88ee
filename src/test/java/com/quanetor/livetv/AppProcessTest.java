package com.quanetor.livetv;

import org.junit.After;
import org.junit.Before;

/**
 * A test class whose tests each start the app: every test runs as in a process of its own, as each start on a device
 * does (Host.newProcess before it, Host.endProcess after it).
 */
public abstract class AppProcessTest {

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    @After
    public void endProcess() {
        Host.endProcess();
    }
}
