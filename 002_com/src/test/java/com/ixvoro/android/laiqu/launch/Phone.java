/*
 * Command-line entry that starts a StubServer on a free port and sets the two server URL
 * properties to it. It then runs Screen through JUnitCore in this JVM, prints any failure traces
 * and exits.
 */
package com.ixvoro.android.laiqu.launch;

import com.ixvoro.stub.server.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry: starts the backend stand-in on a loopback port and points the app at it,
 * runs {@link Screen} under Robolectric, then exits (Robolectric leaves threads behind).
 */
public class Phone {
    public static void main(String[] args) throws Exception {
        int port = new StubServer().start(0);
        System.setProperty("laiqu.server.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("sydelix.server.url", "http://127.0.0.1:" + port + "/sydelix/");
        Result result = new JUnitCore().run(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 when Screen passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
