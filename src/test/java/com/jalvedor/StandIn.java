/*
 * Keeps one StandInServer per test JVM, created on first use and shared by every test. It gives
 * tests three tools: reset restores the seed data, login writes a seeded user's login into the
 * app's prefs, and await runs the main looper until a condition holds. server must run before the
 * app reads its server addresses, because the system properties set there are how the app finds
 * the port.
 */
package com.jalvedor;

import android.os.Looper;

import com.anderson.AndroidUtils;
import com.google.gson.Gson;
import com.jalvedor.server.StandInServer;
import com.jalvedor.server.Store;
import com.jalvedor.util.MyUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in for the tests: started once on a free port, the app's server settings
 * pointed at it before com.jalvedor.util.Interface is first read.
 */
public final class StandIn {
    /**
     * Static, so it outlives single test classes in the same JVM; reset, not a restart, clears its
     * data.
     */
    private static StandInServer server;

    /**
     * synchronized, so two first calls at once cannot start two servers.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                // Port 0 lets the OS choose a free port; the data directory is relative to the
                // working directory.
                server = StandInServer.start(0, new File("stubs/server"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The properties are set only on the first call; later calls reuse the same port and
            // leave them as they are.
            System.setProperty("jalvedor.server", server.apiUrl());
            System.setProperty("jalvedor.clause", server.baseUrl() + "clause/");
            System.setProperty("jalvedor.weixin", server.apiUrl());
        }
        return server;
    }

    /** Back to the seed data. */
    public static StandInServer reset() {
        server().reset();
        return server;
    }

    /**
     * Stores a seeded user's login as LoginActivity does after the server answers: the whole
     * reply as "userInfo", and the user's id and token.
     */
    public static void login(String userId) {
        for (Store.User user : server().store.users) {
            if (user.id.equals(userId)) {
                // Mirrors a successful reply: returnCode 100 and the user serialized by Gson as
                // returnData.
                AndroidUtils.prefs.save(MyUtils.USER_INFO, "{\"returnCode\":\"100\",\"returnData\":"
                        + new Gson().toJson(user) + "}");
                AndroidUtils.prefs.save(MyUtils.USERID, user.id);
                AndroidUtils.prefs.save(MyUtils.TOKEN, user.token);
                return;
            }
        }
        // An id missing from the seed data fails at once instead of letting the test run logged
        // out.
        throw new IllegalArgumentException("no user " + userId);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    public static void await(Callable<Boolean> condition) {
        // Ten seconds of wall time. The condition is checked before each idle, so one that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                // The sleep gives other threads, such as the app's HTTP calls to the server, time
                // to post their replies before the next idle.
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
