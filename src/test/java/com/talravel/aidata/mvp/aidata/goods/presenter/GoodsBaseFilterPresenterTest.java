/*
 * Starts a loopback HTTP server that gives every path a success whose result is null, and
 * publishes its address under HttpUrl.SERVER_PROPERTY for the whole class. The test sends the
 * presenter's season request and waits for the answer on a recording view. It polls the main
 * looper until the view gets a season list or an error. It then checks that exactly one list
 * arrived, that it was null, and that no error came and loading ended.
 */
package com.talravel.aidata.mvp.aidata.goods.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean;
import com.talravel.aidata.mvp.aidata.goods.model.PropertyBean;
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract;
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean;
import com.talravel.aidata.mvp.aidata.shop.model.GroupTypeBean;
import com.talravel.aidata.network.api.HttpUrl;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods filter's season list (GoodsBaseFilterPresenter.getSeasonDate) against a server whose answer is a success
 * that carries no result, as it answers a category without seasons.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsBaseFilterPresenterTest {

    /**
     * Shared by all tests of the class: started once before them and stopped once after.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context matches every request path, so any endpoint the presenter calls gets
        // this same body.
        server.createContext("/", exchange -> {
            byte[] body = "{\"success\":true,\"result\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The exact byte length is sent as Content-Length. Try-with-resources closes the body
            // so the exchange completes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(HttpUrl.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Delay 0 stops at once. Clearing the property keeps later test classes from reading this
        // server's address.
        server.stop(0);
        System.clearProperty(HttpUrl.SERVER_PROPERTY);
    }

    @Test
    public void seasonListWithoutResultReachesTheViewWithoutAnError() throws Exception {
        FilterView view = new FilterView();
        GoodsBaseFilterPresenter presenter = new GoodsBaseFilterPresenter();
        presenter.attachView(view);
        // The answer is not awaited here; the loop below waits for it.
        presenter.getSeasonDate("16");
        // Waits up to 20 seconds. Each round runs the main looper's queued tasks so posted
        // callbacks reach the view, then sleeps 20 ms for background work.
        long deadline = System.currentTimeMillis() + 20000;
        // Stops at the first list or the first error, whichever lands first.
        while (view.yearDates == 0 && view.errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Comparing with an empty list, rather than checking isEmpty, prints any messages received
        // in the failure.
        assertEquals("errors shown", new ArrayList<String>(), view.errors);
        assertEquals("season lists given to the view", 1, view.yearDates);
        // The null result must be passed on as null, not swapped for an empty list.
        assertNull(view.seasons);
        // Also holds if loading was never shown, since the flag starts false.
        assertTrue("the loading view left shown", !view.loading);
    }

    /** The filter panel as the presenter sees it: what it was given. */
    private static final class FilterView implements BaseGoodsFilterContract.View {
        /**
         * Collects both showError and onGetYearDateError messages; the prefix tells the two apart.
         */
        final List<String> errors = new ArrayList<>();
        /**
         * A count rather than a flag, so a second delivery fails the assert of exactly 1.
         */
        int yearDates;
        ArrayList<String> seasons;
        boolean loading;

        @Override public void onGetYearDateSuccess(ArrayList<String> result) {
            yearDates++;
            seasons = result;
        }
        @Override public void onGetYearDateError(String errorDesc) {
            errors.add("onGetYearDateError " + errorDesc);
        }
        @Override public void showError(String msg) {
            errors.add(msg);
        }
        @Override public void showLoading() {
            loading = true;
        }
        @Override public void hideLoading() {
            loading = false;
        }
        @Override public void onGetPropertyDataError(String errorDesc) {}
        @Override public void onGetPropertyDataSuccess(ArrayList<PropertyBean> result) {}
        @Override public void onGetAgeSuccess(ArrayList<String> result) {}
        @Override public void onGetAgeError(String errorDesc) {}
        @Override public void onGetCategoryDataSuccess(ArrayList<CategoryBean> result) {}
        @Override public void onGetCategoryDataError(String errorDesc) {}
        @Override public void onStyleSuc(ArrayList<String> list) {}
        @Override public void onGetShopTypeSuccess(ArrayList<String> result) {}
        @Override public void onGetShopTypeError(String errorDesc) {}
        @Override public void onGetGroupDataSuccess(ArrayList<GroupTypeBean> mGroupData) {}
        @Override public void onGetGroupDataError(String errorDesc) {}
        @Override public void onGetAreaSuc(ArrayList<BaseAreaBean> list) {}
        @Override public void showEmpty(String message) {}
        @Override public void dismissLoading() {}
        @Override public void showMessage(String message) {}
        @Override public void showInvalidAccount(int type) {}
        @Override public void complete() {}
    }
}
