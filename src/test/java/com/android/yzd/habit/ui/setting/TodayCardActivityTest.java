/*
 * Runs the day-card screen against an AppServer started once for the class with port 0. Its base
 * URL is set under HttpRequest.SERVER_PROPERTY, and the property is cleared and the server stopped
 * after all tests. The first test waits for the card to load and compares the shown note with the
 * server's own answer for today. It then clicks the take button twice and checks that only one
 * card is stored. The second test points requests at a JDK HttpServer that replies with an error
 * code, waits until that reply is handled, and checks that sharing ends in a toast with no started
 * activity.
 */
package com.android.yzd.habit.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.yzd.habit.bean.Card;
import com.android.yzd.habit.greendao.utils.DBHelper;
import com.yzd.habit.valsavan.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.util2.DateUtils;
import http.HttpRequest;
import server.AppServer;

/** The day card from the server stand-in; "领取" keeps it once a day. */
@RunWith(RobolectricTestRunner.class)
public class TodayCardActivityTest {

    /**
     * Shared by both tests; the failure test points requests elsewhere and restores this server's
     * URL in its finally block.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty(HttpRequest.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(HttpRequest.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Polls the condition every 20 ms for up to 10 seconds, idling the main looper each round so
     * callbacks posted from network threads run; on timeout it returns quietly and leaves the
     * following assertions to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void takingTheDayCardStoresItOnce() throws Exception {
        DBHelper.getInstants().getCardDao().deleteAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayCardActivity.class);
        TodayCardActivity activity = Robolectric.buildActivity(TodayCardActivity.class, intent).setup().get();
        TextView getCard = activity.findViewById(R.id.getCard);
        // Waits until the take button becomes visible, which the test treats as the card having
        // loaded.
        waitFor(() -> getCard.getVisibility() == View.VISIBLE);
        // Asks the server for today's card, with the date written in the app's own DateUtils
        // format, so the expected texts come from the server's reply rather than constants.
        JSONObject today = dayCard(DateUtils.dateFormat.format(new Date()));
        assertEquals(today.getString("note"), ((TextView) activity.findViewById(R.id.cnText)).getText().toString());
        assertNotNull(activity.cardImage.getDrawable()); // the picture that can't load shows a placeholder

        getCard.performClick();

        List<Card> cards = DBHelper.getInstants().getCardDao().loadAll();
        // One click stores exactly one card with the server's content and relabels the button.
        assertEquals(1, cards.size());
        assertEquals(today.getString("content"), cards.get(0).getContent());
        assertEquals("已领取", getCard.getText().toString());
        getCard.performClick();
        // A second click must not add another row.
        assertEquals(1, DBHelper.getInstants().getCardDao().loadAll().size());
    }

    private static JSONObject dayCard(String date) throws Exception {
        // Posts the date as a JSON body built by concatenation, waits for the reply and returns
        // its data object, from which the test reads note and content.
        String reply = HttpRequest.post("https://api.example/valsavan/app/content/queryDayCard")
                .setBody("{\"date\":\"" + date + "\"}").executeSync();
        return JSON.parseObject(reply).getJSONObject("data");
    }


    @Test
    public void aFailedReplyLeavesNothingToShare() throws Exception {
        // The handler runs on the server's thread, so an atomic flag makes its write visible to
        // the polling test thread.
        AtomicBoolean answered = new AtomicBoolean();
        // Port 0 lets the system choose a free port, which getAddress reports back for the server
        // property below.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            answered.set(true);
            byte[] reply = "{\"code\":500,\"msg\":\"error\"}".getBytes();
            // The HTTP status is 200 while the body carries code 500, so the screen has to detect
            // the failure from the JSON and not from the transport.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        failing.start();
        System.setProperty(HttpRequest.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayCardActivity.class);
            TodayCardActivity activity = Robolectric.buildActivity(TodayCardActivity.class, intent).setup().visible().get();
            // Both storage permissions are granted so a refusal cannot come from a permission
            // check; the toast has to come from the empty content.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // Waits for the reply and for the HTTP client's dispatcher to have no running calls,
            // so the screen's handling of the failure has finished before the share button is
            // pressed.
            waitFor(() -> answered.get() && HttpRequest.client.dispatcher().runningCallsCount() == 0);

            activity.rightImage.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("分享内容为空", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Restores the shared server's URL and stops the error server even when an assertion
            // fails, so the other test still reaches AppServer.
            System.setProperty(HttpRequest.SERVER_PROPERTY, server.baseUrl());
            failing.stop(0);
        }
    }
}
