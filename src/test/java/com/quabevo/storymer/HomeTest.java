/*
 * End-to-end tests of the main screen after sign-in, run against the stub server. They cover the
 * figures and hotline loaded from the index data, and the hotline call and notification settings
 * leaving the app as intents. They also cover the redirects for an account that is not net-in, and
 * where each grid entry, icon and the banner lead. Account 13800000003 is the one that raises the
 * refund prompt; the other tests use the default seeded merchant.
 */
package com.quabevo.storymer;

import com.quabevo.storymer.module.main.activity.MainActivity;

import org.junit.Test;

import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.widget.bottom.BottomBar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsTodaysVolumeAndSettlementsFromTheServer() {
        signIn();
        host.settle(1000);
        // The home screen shows the figures the stub server seeds for this merchant.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("224.50", "3", "157.90", "1")));
        // The hotline from the same data is kept in Cfsp under SP_PHONE_KF.
        assertEquals("4008001234", Cfsp.getInstance().getString("SP_PHONE_KF"));
    }

    @Test
    public void hotlineIsCalledAfterConfirming() {
        // ACTION_CALL needs CALL_PHONE, so that permission is granted before signing in.
        host.grantPermissions(android.Manifest.permission.CALL_PHONE);
        signIn();
        host.settle(1000);
        host.tap("titleKfIv");
        assertTrue(host.texts().contains("请拨打客服热线：4008001234"));
        host.tap("确定");
        // elsewhere holds the intents that left the app, and confirming adds exactly one call.
        assertEquals(1, host.elsewhere().size());
        android.content.Intent call = host.elsewhere().get(0);
        assertEquals(android.content.Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void disabledNotificationsAreOfferedTheSettings() {
        android.app.NotificationManager manager = (android.app.NotificationManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notifications are turned off before signing in, so the home screen finds them disabled.
        shadowOf(manager).setNotificationsEnabled(false);
        signIn();
        assertTrue(host.texts().contains("通知权限未开启，开启后可及时收到交易和结算消息"));
        host.tap("去设置");
        android.content.Intent settings = host.elsewhere().get(0);
        // The button opens the app's notification settings page, as
        // NotificationsUtils.requestNotify builds it.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void detailsTabSendsAMerchantThatIsNotNetInToMine() {
        signIn("13800000003");
        host.settle(1000);
        // The refund prompt is cancelled here, whereas the next test confirms it.
        assertTrue(host.texts().contains("您已产生退费订单，请修改结算卡。"));
        host.tap("取消");
        host.tap("明细");
        host.settle(500);
        // The details tab is not kept: the bottom bar ends on item 2 instead.
        assertEquals(2, ((BottomBar) host.find("bottomBar")).getCurrentItemPosition());
    }

    @Test
    public void refundPromptOpensTheSettlementCardScreen() {
        signIn("13800000003");
        host.settle(1000);
        host.tap("确定");
        com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity bind =
                await(com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity.class, 5000);
        // The settlement card screen is opened with id 2.
        assertEquals("2", bind.getIntent().getStringExtra("id"));
    }

    @Test
    public void gridAndMessageIconOpenTheirScreens() {
        signIn();
        host.settle(1000);
        host.tap("交易详情");
        com.quabevo.storymer.module.homeDeal.activity.DealListActivity deals =
                await(com.quabevo.storymer.module.homeDeal.activity.DealListActivity.class, 5000);
        // 交易详情 opens the deal list with type 0, while 结算详情 below uses type 1.
        assertEquals(0, deals.getIntent().getIntExtra("type", -1));
        host.back();
        await(MainActivity.class, 5000);
        host.tap("titleRight1Iv");
        await(com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity.class, 5000);
    }

    @Test
    public void eachGridEntryOpensItsScreen() {
        signIn();
        host.settle(1000);
        // Each label is paired with the screen that its tap must open.
        Object[][] entries = {
                {"积分兑换", com.quabevo.storymer.module.mine.activity.MyInfoActivity.class},
                {"结算详情", com.quabevo.storymer.module.homeDeal.activity.DealListActivity.class},
                // Both products are net-in and neither has T+S: the merchant chooses on the info screen.
                {"银行卡", com.quabevo.storymer.module.mine.activity.MyInfoActivity.class},
                {"结算设置", com.quabevo.storymer.module.mine.activity.MyRateActivity.class},
                {"设置", com.quabevo.storymer.module.blue.activity.BlueBindActivity.class}};
        for (Object[] entry : entries) {
            host.tap((String) entry[0]);
            @SuppressWarnings("unchecked")
            android.app.Activity opened = await((Class<android.app.Activity>) entry[1], 5000);
            if (entry[0].equals("结算详情")) {
                assertEquals(1, opened.getIntent().getIntExtra("type", -1));
            }
            // Each screen is closed and the main screen awaited before the next tap, so every tap
            // lands on the home grid.
            opened.finish();
            await(MainActivity.class, 5000);
        }
    }

    @Test
    public void gridSendsAMerchantThatIsNotNetInToMine() {
        signIn("13800000003");
        host.settle(1000);
        host.tap("取消").tap("交易详情");
        host.settle(500);
        // The grid entry opens nothing, and the bottom bar moves to item 2.
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(2, ((BottomBar) host.find("bottomBar")).getCurrentItemPosition());
    }

    @Test
    public void pullToRefreshReloadsAndTheBannerOpensItsPage() {
        signIn();
        host.settle(1000);
        // Counting index calls before the refresh shows that the refresh itself posted again.
        int calls = server.posted("index/getInitData").size();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) host.find("refreshLayout")).autoRefresh();
        host.settle(1000);
        assertTrue(server.posted("index/getInitData").size() > calls);
        host.tap("homeBanner");
        com.quabevo.storymer.module.webview.activity.AgreeWebActivity web =
                await(com.quabevo.storymer.module.webview.activity.AgreeWebActivity.class, 5000);
        // The banner link is built on the server's own url, and the banner title is passed along
        // with it.
        assertEquals(server.url() + "static/agreement_user.html", web.getIntent().getStringExtra("url"));
        assertEquals("商户服务升级", web.getIntent().getStringExtra("title"));
    }
}
