/*
 * Base activity for showing web content in a WebView: subclasses supply getUrl() and call
 * initWeb() to configure the bound webView's settings. Two client objects are kept in fields. The
 * WebViewClient cancels pages with certificate errors, logs load errors and, after each page
 * finishes, injects a script that narrows over-wide images to the body width. The WebChromeClient
 * copies the page title into mComTitle only while that title is empty.
 */
package com.quabevo.storymer.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.renneno.sbaselib.utils.LogUtils;
import cn.renneno.sbaselib.utils.TextUtils;

import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.quabevo.storymer.R;

public abstract class SunBaseWebOneActivity extends SunBaseActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.container)
    LinearLayout container;

    private WebViewClient mWebViewClient =new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load when the certificate check fails instead of continuing to
            // the page.
            handler.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.i(error.toString());
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // WebResourceError.getDescription needs API 23, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LogUtils.i(webResourceError.getDescription());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Only logs; it does not call the superclass.
            LogUtils.i("Info", "BaseWebActivity onPageStarted");

        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            LogUtils.i("url =====>>>" + url);
            // The first call defines ResizeImages and the second one runs it, so the order
            // matters. For example, with a body 360 px wide an 800 px image is set to 360, and
            // images 360 or narrower are left as they are.
            view.loadUrl(
                    "javascript:function ResizeImages() {" +
                            "var myimg,oldwidth;" +
                            "var maxwidth = document.body.clientWidth;" +//屏幕宽度
                            "for(i=0;i <document.images.length;i++){" +
                            "myimg = document.images[i];" +
                            "if(myimg.width > maxwidth){" +
                            "oldwidth = myimg.width;" +
                            "myimg.width = maxwidth;" +
                            "}" +
                            "}" +
                            "}");
            view.loadUrl("javascript:ResizeImages();");

        }

    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // A title that is already set on mComTitle wins over the page's own title.
            if (mComTitle != null && TextUtils.isEmpty(mComTitle.getTitle())) {
                mComTitle.setTitle(title);
            }
        }
    };

    @Override
    protected void initViews() {

        super.initViews();

    }

    /**
     * Must run after view binding, because it reads webView. The layout algorithm is set twice,
     * and the later NARROW_COLUMNS call replaces SINGLE_COLUMN.
     */
    protected void initWeb() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true); //关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setBuiltInZoomControls(true); // 启用内置缩放
        settings.setSupportZoom(true); // 支持缩放
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // handling of mixed content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // The display density is read only to log it; no setting depends on it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int densityDpi = dm.densityDpi;
        LogUtils.d("densityDpi = " + densityDpi);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_webview_one;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subclasses return the address of the page this activity is meant to show.
     */
    public abstract String getUrl();


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
