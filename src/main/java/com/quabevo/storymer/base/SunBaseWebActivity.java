package com.quabevo.storymer.base;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.quabevo.storymer.R;

import butterknife.BindView;

/**
 * Base of the web screens: an AgentWeb in the container under the title, loading getUrl(). A page's
 * file input calls selectImgDialog; the chosen image goes back through mUploadCallbackAboveL (or
 * mUploadMessage), and cancelCallback answers the page when nothing was chosen.
 */
public abstract class SunBaseWebActivity extends SunBaseActivity {
    @BindView(R.id.container)
    protected LinearLayout container;
    @BindView(R.id.viewLine)
    protected View viewLine;
    protected AgentWeb mAgentWeb;
    protected ValueCallback<Uri> mUploadMessage;
    protected ValueCallback<Uri[]> mUploadCallbackAboveL;

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Fills the title from the page only when the screen has none.
            if (mComTitle != null && android.text.TextUtils.isEmpty(mComTitle.getTitle())) {
                mComTitle.setTitle(title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means this callback must be answered later, with the chosen image or
            // with null through cancelCallback. The WebView offers no new chooser until then.
            mUploadCallbackAboveL = filePathCallback;
            selectImgDialog();
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.base_webview;
    }

    /**
     * Puts the web view into the container and loads getUrl().
     *
     * @param fitContent true lets the web view take only its content's height
     */
    protected void initWeb(boolean fitContent) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        fitContent ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    public abstract String getUrl();

    /**
     * Lets the user pick an image for the page's file input.
     */
    protected void selectImgDialog() {
    }

    /**
     * Tells the page's file input that nothing was chosen.
     */
    protected void cancelCallback() {
        if (mUploadCallbackAboveL != null) {
            // A null value tells the page nothing was chosen.
            mUploadCallbackAboveL.onReceiveValue(null);
            // Nulled after answering so the same callback is never answered twice.
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    protected void onPause() {
        // mAgentWeb is null until initWeb runs.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // The web view is destroyed before the activity finishes its own teardown.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
