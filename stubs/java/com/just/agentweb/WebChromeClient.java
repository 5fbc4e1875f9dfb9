/*
 * Stand-in for AgentWeb 4 (not served here): its chrome client is the platform's.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
