/*
 * Tests event reporting through AnalyticsAgent against the base class's test server, and log
 * output through a sink registered with Logger2. The logger test changes static state, namely the
 * enabled flag and the sink under key "test", and restores both in a finally block so later tests
 * run with logging on and without this sink.
 */
package analytics.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.download.SdkTestBase;
import app.log.LogSink;
import app.log.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest extends SdkTestBase {

    @Test
    public void eventsAreKeptAndPostedToTheAnalyticsServer() throws Exception {
        initSdk(false, null);
        AnalyticsAgent.setUserId("u1");
        AnalyticsAgent.onEvent("dd100003", "b1,7");
        AnalyticsAgent.onEventFull("dd010001", "v", "page", "view", "name", "place", "lesson", "extra", "details");

        // Waits for a post that holds the second event's id; that same post must also hold the
        // first event, so both events travel in one body along with the app key and product.
        waitFor(() -> server.analytics.stream().anyMatch(post -> post.contains("dd010001")));
        String post = server.analytics.stream().filter(p -> p.contains("dd010001")).findFirst().get();
        JSONObject body = new JSONObject(post);
        assertEquals("ak1", body.getString("appkey"));
        assertEquals("1213", body.getString("product"));
        assertTrue(post, post.contains("dd100003"));
    }

    @Test
    public void logger2WritesThroughARegisteredSink() {
        List<String> lines = new CopyOnWriteArrayList<>();
        Logger2.addSink("test", new LogSink() {
            @Override
            public void info(String tag, String msg) {
                lines.add("I " + tag + " " + msg);
            }

            @Override
            public void error(String tag, String msg) {
                lines.add("E " + tag + " " + msg);
            }

            @Override
            public void warn(String tag, String msg) {
                lines.add("W " + tag + " " + msg);
            }

            @Override
            public void debug(String tag, String msg) {
            }

            @Override
            public void verbose(String tag, String msg) {
            }
        });
        try {
            Logger2.warn("t", "one");
            // Disabling after the warn makes error the call that must not reach the sink.
            Logger2.enabled = false;
            Logger2.error("t", "two");
        } finally {
            Logger2.enabled = true;
            Logger2.addSink("test", null);
        }

        // Exactly one line: the warn written before logging was disabled.
        assertEquals(1, lines.size());
        assertEquals("W t one", lines.get(0));
    }
}
