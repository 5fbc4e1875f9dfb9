/*
 * Robolectric tests that open the in-app web screen through RouterUtils against the local test
 * server and drive the page's script bridge the way the page would. The bridge helper finds the
 * screen's WebView and takes the object registered under "android"; call invokes one of its
 * methods by reflection, and callFromPage does the same on a separate thread. Each test then
 * checks the script the activity evaluates back into the page, or which activity comes up next.
 * The tests rely on signIn, await, host and server from AppTest.
 */
package com.quabevo.storymer;

import android.webkit.WebView;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.module.main.activity.MainActivity;
import com.quabevo.storymer.module.webview.activity.AgreeWebActivity;

import org.junit.Test;

import java.lang.reflect.Method;

import cn.renneno.sbaselib.utils.Cfsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTest {

    /** What the page's script reaches as window.android. */
    private Object bridge(AgreeWebActivity web) {
        WebView view = findWebView(web.getWindow().getDecorView());
        // Returns null if the activity registered no interface under that name.
        return shadowOf(view).getJavascriptInterface("android");
    }

    /**
     * Depth-first search in child order, returning the first WebView found, or null when the tree
     * holds none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches on name and argument count only, taking the first match in getMethods order. Methods
     * without JavascriptInterface are skipped because page script could not reach them either.
     */
    private static void call(Object bridge, String method, Object... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                m.invoke(bridge, args);
                return;
            }
        }
        throw new NoSuchMethodException(method);
    }

    /** As the page's script calls: on the WebView's own thread, not the main one. */
    private static void callFromPage(Object bridge, String method, Object... args) throws Exception {
        // A one-element array lets the lambda record a failure, since it can only capture
        // effectively final locals; join makes that write visible here.
        Exception[] failed = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                call(bridge, method, args);
            } catch (Exception e) {
                failed[0] = e;
            }
        });
        thread.start();
        // Blocks until the bridge method returns, then rethrows its exception on the test thread
        // so a failure still fails the test.
        thread.join();
        if (failed[0] != null) {
            throw failed[0];
        }
    }

    @Test
    public void backGoesThroughThePageHistoryBeforeClosing() {
        signIn();
        RouterUtils.getInstance().launchAgreen("关于我们", server.url() + "static/agreement_user.html");
        AgreeWebActivity web = await(AgreeWebActivity.class, 5000);
        WebView page = findWebView(web.getWindow().getDecorView());
        // The user opens a link on the page.
        shadowOf(page).pushEntryToHistory(server.url() + "static/agreement_user.html");
        shadowOf(page).pushEntryToHistory(server.url() + "static/agreement_privacy.html");
        host.back();
        // The first back must step back in the page history rather than finish the activity.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
        host.back();
        await(MainActivity.class, 5000);
    }

    @Test
    public void pageLoadsItsUrlAndItsBridgeAnswersAndNavigates() throws Exception {
        signIn();
        RouterUtils.getInstance().launchAgreen("关于我们", server.url() + "static/agreement_user.html");
        AgreeWebActivity web = await(AgreeWebActivity.class, 5000);
        assertEquals(server.url() + "static/agreement_user.html", shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
        assertTrue(host.texts().contains("关于我们"));
        // getLocation is expected to echo these stored coordinates into the page's callback.
        Cfsp.getInstance().putString("SP_LOCATION_LONGITUDE", "116.30");
        Cfsp.getInstance().putString("SP_LOCATION_LATITUDE", "39.98");
        Object bridge = bridge(web);
        call(bridge, "getLocation");
        // Lets queued main-thread work, such as the script evaluation, run before the check.
        host.settle(300);
        assertEquals("getLocationValue('0','116.30','39.98')",
                shadowOf(findWebView(web.getWindow().getDecorView())).getLastEvaluatedJavascript());
        // Uri.encode keeps the whole page URL, with its ':' and '/', inside one query parameter.
        call(bridge, "launchApp", "storymer://app/sun6/web/agree?title=" + android.net.Uri.encode("隐私政策")
                + "&url=" + android.net.Uri.encode(server.url() + "static/agreement_privacy.html"));
        host.settle(500);
        AgreeWebActivity opened = await(AgreeWebActivity.class, 5000);
        // Following the link must open a second screen, not reuse this one.
        assertTrue(opened != web);
        assertTrue(host.texts().contains("隐私政策"));
        // Calling back on each bridge closes both screens in turn, leaving MainActivity.
        call(bridge(opened), "back");
        host.settle(500);
        call(bridge, "back");
        await(MainActivity.class, 5000);
    }

    @Test
    public void netInCompletedOffersTsAndCityAndPhotoReachThePage() throws Exception {
        host.grantPermissions(android.Manifest.permission.CAMERA);
        signIn();
        // The "2" passed here is expected to come back as the id extra of the later bind screen.
        RouterUtils.getInstance().launchAgreen("商户入网", server.url() + "static/agreement_user.html", true, "2");
        AgreeWebActivity web = await(AgreeWebActivity.class, 5000);
        WebView page = findWebView(web.getWindow().getDecorView());
        call(bridge(web), "getCity");
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setProvince("北京市");
        fix.setCity("北京市");
        fix.setDistrict("海淀区");
        // The fix is delivered directly, so no real location service is needed for getCity's
        // answer.
        web.onLocationChanged(fix);
        assertEquals("getCityValue('北京市','北京市','海淀区')", shadowOf(page).getLastEvaluatedJavascript());

        albumPicture("shop.jpg");
        callFromPage(bridge(web), "takePhoto", "2");
        host.settle(300);
        host.tap("相册");
        host.tap("shop.jpg");
        // The longer settle leaves time for the picked image to upload before the page is told its
        // path.
        host.settle(2000);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("getAndroidValue('2','uploads/image/"));

        callFromPage(bridge(web), "complete");
        host.settle(1000);
        assertTrue(host.texts().contains("立即开通T+S,即可实时结算"));
        host.tap("去开通");
        com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity ts =
                await(com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity.class, 5000);
        assertEquals("2", ts.getIntent().getStringExtra("id"));
        assertEquals("1", ts.getIntent().getStringExtra("type"));
    }
}
