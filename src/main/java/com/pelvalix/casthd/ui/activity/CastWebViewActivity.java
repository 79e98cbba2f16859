/*
 * Loads the URL from the "url" extra in a WebView, showing a progress bar while it loads and an
 * error image when loading fails. onReceivedError sets the error flag. onPageFinished reads it to
 * switch between the page and the error image, then clears it. Tapping the error image calls
 * retryLoad, which reloads the same URL and disables the image until the next page finish. The
 * screen closes at once if it was started with no extras.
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

import com.pelvalix.casthd.databinding.ActivityWebViewBinding;
import com.pelvalix.casthd.util.ToastUtils;
import com.pelvalix.common.base.CastBaseActivity;

public class CastWebViewActivity extends CastBaseActivity<ActivityWebViewBinding> {

    /**
     * Set only by onReceivedError and cleared at the end of every onPageFinished, so each failure
     * affects just the next finish.
     */
    public boolean error = false;


    /**
     * 停止刷新动画
     */
    private void stopRefreshing() {
        // Any exception from the refresh layout is swallowed, so this call never fails the posted
        // task.
        try {
            binding.refreshLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }
    /**
     * 重新加载
     *
     * @param url
     */
    private void reloadPage(String url) {
        binding.webView.loadUrl(url);
        // The refresh indicator is cleared after 1500 ms whatever the load outcome; the page may
        // still be loading then.
        new Handler().postDelayed(() -> stopRefreshing(), 1500);
    }

    private void retryLoad(String url, View view) {
        binding.webView.loadUrl(url);
        // Disabled until onPageFinished re-enables it, so repeated taps do not queue more loads.
        binding.networkErrorIv.setEnabled(false);
        ToastUtils.showLongToast(this,"loading...");
    }
    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void initView() {
        setStatusBarColor(true,true, Color.parseColor("#00000000"));
        super.initView();
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no URL to load, so the screen closes before any listeners are
        // set.
        if (bundle == null) {
            finish();
            return;
        }
        String url = bundle.getString("url");
        // The same url captured here is reused by refresh and by retry, so all three loads hit one
        // address.
        binding.refreshLayout.setOnRefreshListener(() -> {
            reloadPage(url);
        });
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });


        binding.refreshLayout.setEnabled(false);
        //第一步：通过Webview.getsettings()获取webSettings
        WebSettings webSettings = binding.webView.getSettings();
        //第二步：调用WebSettings对象设置参数
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView支持缩放
        webSettings.setSupportZoom(true);
        //设置WebView使用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        //设置WebView不使用页面放大缩小控件
        webSettings.setDisplayZoomControls(false);
        //设置WebView使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置WebView支持加载本地文件
        webSettings.setAllowFileAccess(true);
        //设置WebView支持使用js
        webSettings.setJavaScriptEnabled(true);
        //设置WebView支持通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress bar is hidden here as well as at 100 percent, so it disappears even
                // when progress never reports 100.
                binding.progressBar.setVisibility(View.GONE);
                try {
                    binding.networkErrorIv.setEnabled(true);
                    if (binding == null) return;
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
                // Cleared after the view swap so the next load starts with no error.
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
                // Only this error callback sets the flag; HTTP error responses reach
                // onReceivedHttpError, which leaves it unchanged, so such pages still show.
                error = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override   //设置是否允许跳转
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        //在webview内部处理页面响应事件
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override  // 监听页面加载进度
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar is hidden once it reaches 100.
                if (newProgress >= 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }

            }
        });
        // Retry passes the original url, not whatever URL the WebView last navigated to.
        binding.networkErrorIv.setOnClickListener(view -> retryLoad(url, view));
        //通过Url进行加载网页
        binding.webView.loadUrl(url);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
