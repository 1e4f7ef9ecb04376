/*
 * Runs httpjob downloads through a real httputils2service under Robolectric, against a local
 * HttpServer with fixed routes. Setup starts main, builds the service from the start intent that
 * main queued, and registers this class's static _-methods as the subs of a caller BA. run submits
 * a job and pumps the main looper until _jobdone has stored it in done. The tests cover the body,
 * HTTP errors, refused connections, basic auth, the cache folder fallback and a broadcast start.
 */
package renvirel.cafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HTTP jobs through the httputils2service that main starts, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpJobTest {
    /**
     * Static because the caller BA invokes its subs with no instance.
     */
    private static httpjob done;
    private static IntentWrapper started;
    private HttpServer server;
    private Application app;
    private BA caller;

    public static String _jobdone(httpjob job) {
        done = job;
        return "";
    }

    /**
     * It has no leading underscore, so loadHtSubs skips it; one test installs it by hand as the
     * service's service_start.
     */
    public static String spyStart(IntentWrapper intent) {
        started = intent;
        return "";
    }

    private static void reply(HttpExchange exchange, int status, String body) throws java.io.IOException {
        // A length of -1 tells HttpServer there is no body, as for /broken and the 401; the length
        // counts chars, which equals bytes for these ASCII bodies.
        exchange.sendResponseHeaders(status, body.isEmpty() ? -1 : body.length());
        exchange.getResponseBody().write(body.getBytes());
        exchange.close();
    }

    @Before
    public void startServerAndService() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/menu", e -> reply(e, 200, "coffee 3, tea 2"));
        server.createContext("/missing", e -> reply(e, 404, "no such dish"));
        server.createContext("/broken", e -> reply(e, 500, ""));
        server.createContext("/orders", e -> {
            // Only the exact Basic header for waiter:secret passes; anything else gets a 401 with
            // a Basic challenge.
            if (("Basic " + Base64.getEncoder().encodeToString("waiter:secret".getBytes()))
                    .equals(e.getRequestHeaders().getFirst("Authorization"))) {
                reply(e, 200, "order 1");
            } else {
                e.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"cafe\"");
                reply(e, 401, "");
            }
        });
        server.start();
        main activity = StartTest.start();
        app = activity.getApplication();
        // Robolectric only records main's startService, so the service is built from that recorded
        // intent and started by hand.
        Robolectric.buildService(httputils2service.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        caller = new BA(activity, null, null, "renvirel.cafe", "renvirel.cafe.HttpJobTest");
        caller.loadHtSubs(HttpJobTest.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private httpjob run(String url, String user, String password) throws Exception {
        // Cleared first so that a job from an earlier run cannot end the wait.
        done = null;
        httpjob job = new httpjob();
        job._initialize(caller, "job");
        job._username = user;
        job._password = password;
        job._download(url);
        // Up to 1000 rounds of 10 ms, about 10 s; idling the main looper runs a jobdone that
        // another thread posted to it.
        for (int i = 0; i < 1000 && done == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails on a timeout, when done is still null.
        assertSame(job, done);
        return job;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void getJobReachesJobdoneWithTheBody() throws Exception {
        httpjob job = run(url("/menu"), "", "");
        assertTrue(job._success);
        assertEquals("coffee 3, tea 2", job._getstring());
    }

    @Test
    public void errorReplyGivesItsBodyElseItsReason() throws Exception {
        httpjob missing = run(url("/missing"), "", "");
        assertFalse(missing._success);
        assertEquals("no such dish", missing._errormessage);
        httpjob broken = run(url("/broken"), "", "");
        assertFalse(broken._success);
        assertEquals("Internal Server Error", broken._errormessage);
    }

    @Test
    public void failedConnectionGivesItsReason() throws Exception {
        int port;
        // A port that was just bound and released is most likely free, so the connection is
        // refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        httpjob job = run("http://127.0.0.1:" + port + "/menu", "", "");
        assertFalse(job._success);
        assertTrue(job._errormessage, job._errormessage.startsWith("java.net.ConnectException"));
    }

    @Test
    public void credentialsAnswerTheServersChallenge() throws Exception {
        // With the wrong password the server keeps answering 401, and its reason phrase becomes
        // the error message.
        assertEquals("Unauthorized", run(url("/orders"), "waiter", "")._errormessage);
        httpjob job = run(url("/orders"), "waiter", "secret");
        assertTrue(job._success);
        assertEquals("order 1", job._getstring());
    }

    @Test
    public void serviceFallsBackToTheInternalFolderWhenTheCacheIsNotWritable() throws Exception {
        java.io.File cache = app.getCacheDir();
        for (java.io.File f : cache.listFiles())
            f.delete();
        // Replacing the cache folder with a plain file makes it unwritable, so the new service
        // must choose getFilesDir.
        assertTrue(cache.delete() && cache.createNewFile());
        org.robolectric.android.controller.ServiceController<httputils2service> service =
                Robolectric.buildService(httputils2service.class).create();
        assertEquals(app.getFilesDir().getAbsolutePath(), httputils2service._cachedir);
        assertEquals("coffee 3, tea 2", run(url("/menu"), "", "")._getstring());
        service.destroy();
        assertEquals(null, httputils2service.processBA.service);
    }

    @Test
    public void broadcastStartsTheServiceWithIt() throws Exception {
        app.sendBroadcast(new Intent("renvirel.cafe.NEW_ORDER").setClass(app, httputils2service.httputils2service_BR.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(httputils2service.class.getName(), start.getComponent().getClassName());
        // put returns the real sub, which the finally block puts back so that other tests still
        // reach it.
        Method serviceStart = httputils2service.processBA.htSubs.put("service_start",
                HttpJobTest.class.getMethod("spyStart", IntentWrapper.class));
        try {
            Robolectric.buildService(httputils2service.class, start).create().startCommand(0, 2);
        } finally {
            httputils2service.processBA.htSubs.put("service_start", serviceStart);
        }
        // service_start got the broadcast itself, not the start intent that carried it.
        assertEquals("renvirel.cafe.NEW_ORDER", started.getObject().getAction());
    }
}
