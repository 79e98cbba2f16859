/*
 * Shows a web page in a WebView, taking the page title and address from the launching intent's
 * "title" and "url" extras, and closes at once when there are no extras. A shared error flag links
 * the callbacks: the client's error callback sets it during a load, and the page-finished callback
 * reads it to choose between the web view and a network-error image, then clears it for the next
 * load. Tapping that image reloads the same address. A progress bar follows load progress and
 * hides at 100 or when the page finishes.
 */
package com.pelvalix.casthd.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvalix.casthd.databinding.ActivityWebViewOtherBinding;
import com.pelvalix.casthd.util.ToastUtils;
import com.pelvalix.common.base.CastBaseActivity;

public class CastWebViewOtherActivity extends CastBaseActivity<ActivityWebViewOtherBinding> {
    /**
     * Set by onReceivedError and read and reset in onPageFinished, so it describes one load
     * attempt at a time.
     */
    public boolean error = false;

    /**
     * Any exception from the refresh layout is swallowed, because this runs from a delayed
     * callback after the reload call has returned.
     */
    private void stopRefresh() {
        try {
            binding.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
        }
    }


    private void reloadPage(String url) {
        binding.webView.loadUrl(url);
        // The spinner stops after a fixed 1.5 seconds rather than on page completion, so a slow
        // page may still be loading when it disappears.
        new Handler().postDelayed(() -> stopRefresh(), 1500);
    }

    private void retryLoad(String url, View v) {
        binding.webView.loadUrl(url);
        // Disabled so repeated taps do not start more loads; onPageFinished enables it again
        // whatever the outcome.
        binding.networkErrorIv.setEnabled(false);
        ToastUtils.showLongToast(this, "loading...");
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void initView() {
        setStatusBarColor(true, true, Color.parseColor("#00000000"));
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no address to load, so the screen closes instead of showing an
        // empty page.
        if (bundle == null) {
            finish();
            return;
        }
        String title = bundle.getString("title");
        String url = bundle.getString("url");

        /**设置刷新页面*/
        binding.refreshLayout.setOnRefreshListener(() -> reloadPage(url));

        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitle.setText(title);

        // The pull-to-refresh listener is installed above, but swiping is switched off here, so
        // reloadPage only runs if something enables the layout again.
        binding.refreshLayout.setEnabled(false);

        WebSettings ws = binding.webView.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // 支持页面双击缩放
        ws.setSupportZoom(true);
        // 开启Web内置放大缩小按钮
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        //设置是否缓存
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置是否可访问文件
        ws.setAllowFileAccess(true);
        //设置是否使能javascript
        ws.setJavaScriptEnabled(true);
        // 支持JS打开新窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        ws.setLoadsImagesAutomatically(true);
        // 默认编码
        ws.setDefaultTextEncodingName("utf-8");
        // 设置是否支持本地缓存
        ws.setDomStorageEnabled(true);
        //浏览器
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
                try {
                    binding.networkErrorIv.setEnabled(true);
                    if (binding == null) return;
                    // The flag was set by onReceivedError during this load; the network-error
                    // image and the web view are shown exclusively of each other.
                    if (error) {
                        binding.networkErrorIv.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                    } else {
                        binding.networkErrorIv.setVisibility(View.GONE);
                        binding.webView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                error = false;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only marks the attempt as failed; the visible switch to the error image happens
                // in onPageFinished.
                error = true;

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses do not set the error flag, so such responses stay visible in
                // the web view.
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                // Hides the bar as soon as progress reaches 100, which can come before
                // onPageFinished also hides it.
                if (newProgress >= 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }

            }


        });


        binding.networkErrorIv.setOnClickListener(v -> retryLoad(url, v));
        binding.webView.loadUrl(url);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


}
