package com.daldero.chat;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the backend stand-in for each test and points the JVM's HTTP proxy at it, as the start command does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer server;
    protected final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most about 10 s); returns whether it did. */
    protected static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    protected static Object await(AtomicReference<Object> got) throws InterruptedException {
        until(() -> got.get() != null);
        return got.get();
    }
}
