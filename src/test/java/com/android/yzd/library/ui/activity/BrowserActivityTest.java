/*
 * Tests the in-app browser, opened in every test through BrowserActivity.start from a plain host
 * activity, so the intent carries the url and title the way the app builds them. It checks the
 * toolbar and the loaded URL, and that the back button's label shows and hides with the button. It
 * also checks that a page title fills the toolbar only when no title was passed. Last, it checks
 * how shouldOverrideUrlLoading splits links: a non-web scheme goes to another app and the browser
 * finishes, while a web link loads in the same WebView. Both branches return true.
 */
package com.android.yzd.library.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String URL = "https://terms.example/privacy.html";

    /** Starts the browser from another screen the way the app does, through BrowserActivity.start. */
    private BrowserActivity open(String url, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(host, url, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void opensPageWithToolbarAndTitle() {
        BrowserActivity activity = open(URL, "隐私政策");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.baseToolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBack).getVisibility());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.toolBarTitle)).getText().toString());
        // Robolectric's WebView records the last URL it was asked to load instead of fetching it.
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theBackButtonsWordShowsAndHidesWithIt() {
        BrowserActivity activity = open(URL, "隐私政策");
        View back = activity.findViewById(R.id.btnBack);
        ArrayList<View> words = new ArrayList<>();
        // Finds views in the toolbar by their text, so exactly one label with that word must
        // exist.
        activity.findViewById(R.id.baseToolbar).findViewsWithText(words, "返回", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());
        // While shown, the label has the same width as the back button.
        assertEquals(back.getWidth(), words.get(0).getWidth());

        activity.setBackVisible(false);
        shadowOf(Looper.getMainLooper()).idle();
        // After hiding the back button and running the main looper, the label's width is 0, so it
        // is hidden together with the button.
        assertEquals(0, words.get(0).getWidth());
    }

    @Test
    public void pageTitleFillsInOnlyWhenNoTitleWasGiven() {
        BrowserActivity untitled = open(URL, null);
        WebView webView = untitled.findViewById(R.id.webview);
        // Calls the chrome client's title callback directly, as the WebView does when a page
        // reports its title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "网页标题");
        assertEquals("网页标题", ((TextView) untitled.findViewById(R.id.toolBarTitle)).getText().toString());

        BrowserActivity titled = open(URL, "隐私政策");
        WebView titledWebView = titled.findViewById(R.id.webview);
        shadowOf(titledWebView).getWebChromeClient().onReceivedTitle(titledWebView, "网页标题");
        assertEquals("隐私政策", ((TextView) titled.findViewById(R.id.toolBarTitle)).getText().toString());
    }

    @Test
    public void otherSchemesAreHandedToAnotherAppAndTheBrowserCloses() {
        BrowserActivity activity = open(URL, "隐私政策");
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadowWebView = shadowOf(webView);

        // true means the WebView does not load the link itself; the activity instead starts an
        // intent with the link as its data and finishes.
        assertTrue(shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business"));

        Intent handedOff = shadowOf(activity).getNextStartedActivity();
        assertEquals("weixin://dl/business", handedOff.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webLinksStayInTheBrowser() {
        BrowserActivity activity = open(URL, "隐私政策");
        WebView webView = activity.findViewById(R.id.webview);

        // This also returns true, but here the activity loads the link into the same WebView, so
        // the last loaded URL changes and the screen stays open.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://terms.example/service.html"));

        assertEquals("https://terms.example/service.html", shadowOf(webView).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }
}
