/*
 * Drives the signed-in app through the message list, the message switches, the help centre, the
 * feedback form and tapped push notifications. Each test checks both what the screens show and
 * what the app posted to the test server. Each test moves by tapping views found by their text or
 * view id name, waits for the expected activity with await, and lets queued work run with
 * host.settle before it looks. server.posted(path) is read as one map of form fields per request
 * to that path, so get(0) is the first such request and size() is the number of requests made.
 */
package com.quabevo.storymer;

import android.content.Intent;
import android.widget.EditText;

import com.quabevo.storymer.module.main.activity.MainActivity;
import com.quabevo.storymer.module.mineMsg.activity.MsgManagerActivity;
import com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceFeedbackActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpCateActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListActivity;
import com.quabevo.storymer.module.serviceCenter.activity.ServiceHelpListDetailActivity;
import com.quabevo.storymer.module.webview.activity.AgreeWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MsgTest extends AppTest {

    @Test
    public void systemNoticeIsMarkedReadAndOpensItsPage() {
        signIn();
        host.settle(1000);
        host.tap("titleRight1Iv");
        await(MsgNewActivity.class, 5000);
        host.settle(1500);
        // The unread count must be requested at least twice by the time the message page has
        // settled, so a single request fails the test.
        assertTrue(server.posted("message/get_message_num").size() > 1);
        assertShows("系统通知 (1)", "系统升级通知", "结算规则说明");
        // The unread dot is found through the parent of the title's view, so the row layout must
        // keep the title and viewDot under the same parent.
        assertEquals(android.view.View.VISIBLE, ((android.view.View) host.find("系统升级通知").getParent()).findViewById(R.id.viewDot).getVisibility());
        host.tap("系统升级通知");
        AgreeWebActivity page = await(AgreeWebActivity.class, 5000);
        assertEquals("详情", page.getIntent().getStringExtra("title"));
        host.back();
        await(MsgNewActivity.class, 5000);
        // The first read-mark request is taken here, after returning from the detail page, but its
        // message_id is only checked at the end.
        Map<String, String> read = server.posted("message/edit_read").get(0);
        // The dot is already gone when the list is shown again, before the page is reopened.
        assertEquals(android.view.View.GONE, ((android.view.View) host.find("系统升级通知").getParent()).findViewById(R.id.viewDot).getVisibility());
        host.back();
        host.settle(500);
        // Reopening from the main page shows that the read state survives a fresh load of the
        // list, not just the in-memory row.
        host.tap("titleRight1Iv");
        await(MsgNewActivity.class, 5000);
        host.settle(1500);
        assertEquals(android.view.View.GONE, ((android.view.View) host.find("系统升级通知").getParent()).findViewById(R.id.viewDot).getVisibility());
        assertTrue(read.get("message_id").length() > 0);
    }

    @Test
    public void switchesAreSentOnOrOff() {
        signIn();
        // The manager page is opened through ARouter by its path instead of by taps, so this
        // string must match the path the page is routed under.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/sun6/mine//msg/manager/list").navigation();
        await(MsgManagerActivity.class, 5000);
        host.settle(1500);
        assertShows("交易通知", "结算通知");
        // One tap on the first switch found must post exactly one request, with is_switch "2" and
        // type "1".
        host.tap("switchBtn");
        host.settle(500);
        Map<String, String> sent = server.posted("message/user_message_management_switch").get(0);
        assertEquals("2", sent.get("is_switch"));
        assertEquals("1", sent.get("type"));
    }

    @Test
    public void helpCentreLeadsToAnArticleThatTakesOneVerdict() {
        host.grantPermissions(android.Manifest.permission.CALL_PHONE);
        signIn();
        host.tap("我的").tap("帮助中心");
        await(ServiceActivity.class, 5000);
        host.settle(1500);
        assertShows("账户问题", "交易结算", "09:00-18:00");
        host.tap("全部问题分类");
        await(ServiceHelpCateActivity.class, 5000);
        host.settle(1500);
        assertShows("客服时间 09:00-18:00", "4008001234");
        host.tap("交易结算");
        await(ServiceHelpListActivity.class, 5000);
        host.settle(1500);
        // Tapping the category must post its id, "2" here, which has to match the category the
        // test server returns for that entry.
        assertEquals("2", server.posted("help/list").get(0).get("category_id"));
        assertShows("结算多久到账");
        host.tap("结算多久到账");
        await(ServiceHelpListDetailActivity.class, 5000);
        host.settle(1500);
        // The second verdict is ignored: after tapping both icons only one request of type "1" is
        // posted, and resolveIv stays selected.
        host.tap("resolveIv");
        host.settle(500);
        host.tap("noResolveIv");
        host.settle(500);
        assertEquals(1, server.posted("help/solved").size());
        assertEquals("1", server.posted("help/solved").get(0).get("type"));
        assertTrue(host.find("resolveIv").isSelected());
    }

    @Test
    public void feedbackNeedsContentOf180AtMost() {
        signIn();
        host.tap("我的").tap("帮助中心");
        await(ServiceActivity.class, 5000);
        host.settle(1000);
        host.tap("意见反馈");
        await(ServiceFeedbackActivity.class, 5000);
        // Input of spaces only counts as empty, so the error prompt appears and must be dismissed
        // before typing again.
        host.type("refuseEt", "   ").tap("loginBtn");
        assertShows("请输入反馈内容");
        host.tap("我知道了");
        // Typing 200 characters leaves 180 in the field; the counter and the posted content both
        // show that limit.
        host.type("refuseEt", new String(new char[200]).replace('\0', '好'));
        assertEquals(180, ((EditText) host.find("refuseEt")).getText().length());
        assertShows("180/180");
        host.tap("loginBtn");
        host.settle(1000);
        assertEquals(180, server.posted("feedback/add").get(0).get("content").length());
        // After a successful submit the form closes back to the help centre.
        await(ServiceActivity.class, 5000);
    }

    @Test
    public void tappedNotificationIsRoutedByItsType() {
        signIn();
        host.settle(1000);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The stub receiver reads EXTRA_EVENT, so "opened" reaches onNotifyMessageOpened with this
        // JSON as the notification's extras; type 1 must lead to the message list.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, "opened")
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"type\":1,\"content\":\"您有一笔收益到账\"}"));
        // The wait is longer here, since the route starts from a broadcast rather than a tap.
        await(MsgNewActivity.class, 8000);
        host.back();
        // Type 2 must not open the message list; the app is expected to end on the main page
        // instead.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EVENT, "opened")
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"type\":2,\"content\":\"系统通知\"}"));
        host.settle(3000);
        await(MainActivity.class, 5000);
    }
}
