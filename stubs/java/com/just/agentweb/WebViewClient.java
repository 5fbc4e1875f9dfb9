/*
 * Stand-in for AgentWeb 4 (not served here): its client is the platform's.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
