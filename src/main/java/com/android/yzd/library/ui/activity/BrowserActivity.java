/*
 * In-app web browser opened through start with a url and an optional title. The url is loaded into
 * a WebView with JavaScript and DOM storage on. Links with schemes other than http are handed to
 * other apps, and downloads open externally. Back steps through page history first, and extra
 * toolbar clicks share the starting url as text.
 */
package com.android.yzd.library.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.muddzdev.styleabletoastlibrary.StyleableToast;

import com.yzd.habit.valsavan.R;
import com.android.yzd.habit.ui.base.BaseBottomInActivity;

public class BrowserActivity extends BaseBottomInActivity {
    private ProgressBar progressBar;
    private String title, url;
    private WebView webView;

    /**
     * Needs url to be set already, since it loads the page at the end.
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, pages loaded over https may not pull http sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the url is passed to whatever app
                // handles ACTION_VIEW with CATEGORY_BROWSABLE.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * The extra keys "url" and "title" must match those read in parseArguments.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, BrowserActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_browser;
    }


    @Override
    protected void onExtraClick(View view) {
        super.onExtraClick(view);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when there is no earlier page does it close
        // the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.inbuilt_progressbar);
        // A missing title shows blank until onReceivedTitle can fill in the page's own title.
        setTitleText(TextUtils.isEmpty(title) ? "" : title);
        setupWebView();
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        super.parseArguments(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
    }

    private class BrowserWebViewClient extends WebViewClient {

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
        }

        /**
         * Any SSL error cancels the request, with no prompt to proceed.
         */
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    // non-http schemes are handed to other apps
                    if (!(url.startsWith("http")||url.startsWith("https"))) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component stops a url from naming an explicit target
                            // class, so the system resolves the intent by action, data and
                            // category.
                            intent.setComponent(null);
                            startActivity(intent);
                            finish();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // When no app can take the link, a toast is shown, the link is still
                            // consumed, and the browser stays open.
                            StyleableToast.makeText(BrowserActivity.this, BrowserActivity.this.getString(R.string.no_app), R.style.mytoast).show();
                            return true;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (url.contains("http") || url.contains("https")) {
                // Web links are loaded in this same WebView, and true tells WebView the load is
                // handled here.
                webView.loadUrl(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    private class BrowserChromeClient extends WebChromeClient {
        public void onProgressChanged(WebView webView, int newProgress) {
            if(progressBar==null){
                return;
            }
            // For example, 40 shows the bar at 40, and 100 hides it.
            if(newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(webView, newProgress);
        }

        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The page's title is used only when no title was passed in, so an explicit title is
            // never overwritten.
            if(TextUtils.isEmpty(BrowserActivity.this.title) && !TextUtils.isEmpty(title)) {
                setTitleText(title);
            }
        }
    }
}
