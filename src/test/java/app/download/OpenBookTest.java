/*
 * Tests ReaderSdkManager.openBook and queryDeviceBooks against the base class's test server, plus
 * one ThumbnailAdapter case. The openBook cases check the bound device and the purchases it
 * stores, result 918 for an empty user id, and result 910 for both an unreachable host and an
 * error status.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.ui.adapter.ThumbnailAdapter;
import com.velvalix.frame.diandu.bean.LabelItem;
import com.velvalix.frame.diandu.bean.ThumbnailBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenBookTest extends SdkTestBase {

    @Test
    public void openBookBindsThisDeviceAndStoresDevicesAndPurchases() throws Exception {
        server.setPurchase("u1", "b1", System.currentTimeMillis() + 3600_000L);
        // One purchase ends an hour from now and one ended a second ago; only the live one shows
        // up as a label and as a cached book.
        server.setPurchase("u1", "b2", System.currentTimeMillis() - 1000L);
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().openBook("u1", results);

        JSONObject answer = new JSONObject((String) results.next()[0]);
        assertEquals(1, answer.getJSONArray("labels").length());
        List<LabelItem> devices = ReaderSdkManager.getInstance().getBooks();
        // The one device the server now has bound for u1 is the value of the first local entry.
        assertEquals(server.boundDevices("u1"), Collections.singletonList(devices.get(0).getValue()));
        assertTrue(ReaderSdkManager.getInstance().isInitialized());
        assertTrue(ReaderSdkManager.getInstance().isBookCached("b1"));
        assertFalse(ReaderSdkManager.getInstance().isBookCached("b2"));
    }

    @Test
    public void anUnpaidBookIsNotCached() throws Exception {
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();

        // Without a purchase set on the server, b1 is not cached even though openBook answered.
        assertFalse(ReaderSdkManager.getInstance().isBookCached("b1"));
    }

    @Test
    public void anEmptyUserIdGives918() throws Exception {
        initSdk(false, null);
        Results results = new Results();

        ReaderSdkManager.getInstance().openBook("", results);

        assertEquals(918, results.next()[0]);
    }

    @Test
    public void anUnreachableServerGivesTheTransportError() throws Exception {
        initSdk(false, null);
        // a port nothing listens on (a stopped server can leave a pooled connection behind)
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            AppConfig.hostUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        Results results = new Results();

        ReaderSdkManager.getInstance().openBook("u1", results);

        assertEquals(910, results.next()[0]);
    }

    @Test
    public void aServerErrorStatusGivesTheTransportError() throws Exception {
        initSdk(false, null);
        // The server answers a path it does not serve with an error status, which gives the same
        // 910 as having no connection.
        AppConfig.hostUrl = server.url() + "nowhere/";
        Results results = new Results();

        ReaderSdkManager.getInstance().openBook("u1", results);

        assertEquals(910, results.next()[0]);
    }

    @Test
    public void queryDeviceBooksUnbindsTheGivenDevices() throws Exception {
        initSdk(false, null);
        Results results = new Results();
        ReaderSdkManager.getInstance().openBook("u1", results);
        results.next();
        String device = server.boundDevices("u1").get(0);

        ReaderSdkManager.getInstance().queryDeviceBooks("u1", Collections.singletonList(device), results);

        // The answer's errcode is 110, and afterwards the server lists no bound device for u1.
        assertEquals(110, new JSONObject((String) results.next()[0]).getInt("errcode"));
        assertTrue(server.boundDevices("u1").isEmpty());
    }

    @Test
    public void aThumbnailLookupEndingAfterTheListIsReplacedKeepsToItsOwnPage() throws Exception {
        initSdk(false, null);
        AppConfig.platform = "u1";
        ThumbnailAdapter adapter = new ThumbnailAdapter(app);
        RecyclerView strip = new RecyclerView(app);
        strip.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        List<ThumbnailBean> first = Arrays.asList(new ThumbnailBean("pages/p1.jpg", "", "1"), new ThumbnailBean("pages/p2.jpg", "", "2"));
        // Exact 2000 by 240 specs give the horizontal strip room to lay out the rows, so the
        // adapter binds them.
        int width = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), height = View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY);
        adapter.setItems(first);
        strip.measure(width, height);
        strip.layout(0, 0, 2000, 240);

        // the book's pages come before the first lookups have ended
        ThumbnailBean next = new ThumbnailBean("pages/p3.jpg", "", "3");
        // Replacing the list right after the first layout lets the lookups started for p1 and p2
        // end after their rows already show p3.
        adapter.setItems(Collections.singletonList(next));
        strip.measure(width, height);
        strip.layout(0, 0, 2000, 240);

        // Waits until the old p2 bean and the new bean both have paths; each bean must hold its
        // own image, so a late lookup writes to the bean it began for.
        waitFor(() -> !first.get(1).getLocalPath().isEmpty() && !next.getLocalPath().isEmpty());
        assertTrue(first.get(0).getLocalPath().contains("p1.jpg"));
        assertTrue(next.getLocalPath().contains("p3.jpg"));
    }
}
