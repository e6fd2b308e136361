/*
 * Runs Updater against a jedis-mock Redis server and an HTTP server on the loopback address, both
 * started once for the class. Every Redis command first passes through a one-permit semaphore, so
 * a test can hold answers back while it inspects the screen. Before each test, Redis is emptied. A
 * test then either launches Updater with nothing stored or seeds the Bankv2 hash with a version
 * and a URL, and waits until the screen has reacted before asserting on Label1, Button1, toasts or
 * started activities.
 */
package valvadex.ai_cunhaduartejoao.Bankv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.github.fppt.jedismock.RedisServer;
import com.github.fppt.jedismock.operations.server.MockExecutor;
import com.github.fppt.jedismock.server.ServiceOptions;
import com.google.appinventor.components.runtime.CloudDB;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import redis.clients.jedis.Jedis;

/** Jobs 1 to 5: Updater against a jedis-mock Redis and an HTTP server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    private static RedisServer redis;
    private static HttpServer web;
    private static String site;
    /** Redis answers a command once it can pass this gate, so a test can hold its answers back. */
    private static final Semaphore REDIS_GATE = new Semaphore(1);

    @BeforeClass
    public static void startServers() throws Exception {
        // The interceptor takes the permit and returns it at once, so a command only waits while a
        // test holds the permit and never keeps it itself.
        redis = RedisServer.newRedisServer().setOptions(ServiceOptions.withInterceptor((state, command, params) -> {
            REDIS_GATE.acquireUninterruptibly();
            REDIS_GATE.release();
            return MockExecutor.proceed(state, command, params);
        })).start();
        // Set before any screen launches, so CloudDB1 is pointed at this mock server through the
        // property's host:port value.
        System.setProperty(CloudDB.SERVER_PROPERTY, redis.getHost() + ":" + redis.getBindPort());
        // Port 0 lets the system pick a free port; site is built from the actual port once the
        // server has started.
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            // Only the path /bankv2-3 gets 200 and a body. Any other path gets 404 with "not
            // here", which the not-found test reads back as the response code.
            boolean found = exchange.getRequestURI().getPath().equals("/bankv2-3");
            byte[] body = (found ? "Bankv2 3 downloaded" : "not here").getBytes(StandardCharsets.UTF_8);
            // The body length is sent in the headers before the body is written, as HttpServer
            // requires.
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        site = "http://127.0.0.1:" + web.getAddress().getPort();
    }

    @AfterClass
    public static void stopServers() throws Exception {
        web.stop(0);
        redis.stop();
    }

    @Before
    public void emptyRedis() {
        try (Jedis jedis = jedis()) {
            // Without this, a version seeded by one test would still be present in the next, and
            // the no-version test depends on an empty store.
            jedis.flushAll();
        }
    }

    private static Jedis jedis() {
        return new Jedis(redis.getHost(), redis.getBindPort());
    }

    private static Updater openWithLatest(String version, String url) throws Exception {
        try (Jedis jedis = jedis()) {
            // The hash key matches CloudDB1's ProjectID, and the fields match the VersionTag and
            // UrlTag globals.
            jedis.hset("Bankv2", "version", version);
            jedis.hset("Bankv2", "url", url);
        }
        Updater updater = (Updater) Screens.launch();
        // Web1's Url is set only after the version answer has triggered askForUrl and the url
        // answer has arrived. By that point, Label1 and Button1 already show the update offer.
        Screens.idleUntil(() -> url.equals(updater.Web1.Url()));
        return updater;
    }

    @Test
    public void opensCheckingAndFindsThisBuildWhenNoVersionIsSet() throws Exception {
        // Holding the permit blocks Redis's answer, so the asserts below see the screen as it
        // stands before GotValue runs.
        REDIS_GATE.acquire();
        Updater updater = (Updater) Screens.launch();
        assertEquals("Bankv2 updater", updater.getTitle());
        assertEquals("Checking for updates", updater.Label1.Text());
        REDIS_GATE.release();
        // With nothing stored, the test expects the answer to equal BuildVersion, which leads to
        // showUpToDate and the Continue button.
        Screens.idleUntil(() -> updater.Button1.Text().equals("Continue"));
        assertEquals("Bankv2 is up to date", updater.Label1.Text());
    }

    @Test
    public void continueOpensVerification() throws Exception {
        Updater updater = (Updater) Screens.launch();
        Screens.idleUntil(() -> updater.Button1.Text().equals("Continue"));
        updater.Button1.getView().performClick();
        // Continue runs openVerification, so the next activity started is the Verification screen.
        assertEquals(Verification.class.getName(), shadowOf(updater).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        Updater updater = openWithLatest("3", site + "/bankv2-3");
        assertEquals("Version 3 is available", updater.Label1.Text());
        assertEquals("Update", updater.Button1.Text());
        updater.Button1.getView().performClick();
        Screens.idleUntil(() -> !updater.Label1.Text().equals("Downloading"));
        assertEquals("Bankv2 3 downloaded", updater.Label1.Text());
    }

    @Test
    public void downloadThatIsNotFoundShowsItsCode() throws Exception {
        Updater updater = openWithLatest("3", site + "/gone");
        updater.Button1.getView().performClick();
        Screens.idleUntil(() -> !updater.Label1.Text().equals("Downloading"));
        assertEquals("Download failed with response code 404", updater.Label1.Text());
    }

    @Test
    public void unreachableDownloadIsReportedAsAnError() throws Exception {
        // Port 1 on the loopback address, where the test expects nothing to be listening.
        Updater updater = openWithLatest("3", "http://127.0.0.1:1/bankv2-3");
        updater.Button1.getView().performClick();
        // A failed connection surfaces as a toast rather than a GotText call, so the wait watches
        // toasts and not Label1.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Web: "));
    }

    @Test
    public void backClosesTheApp() throws Exception {
        Updater updater = (Updater) Screens.launch();
        // Updater's back handler calls closeApplication, which leaves the activity finishing.
        updater.onBackPressed();
        assertTrue(updater.isFinishing());
    }
}
