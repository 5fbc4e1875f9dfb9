/*
 * Checks the transaction-detail tab, the settlement list, the date picker, paging, products with
 * no bound terminal and the cashback link, all against fixture data from the test server.
 * lastPosted returns the fields of the most recent call to an endpoint, and server.posted returns
 * every call in order, so tests check both what was asked for and how often. Several tests count
 * section headers before opening a detail and again after coming back, to make sure the list is
 * not appended to twice.
 */
package com.quabevo.storymer;

import com.quabevo.storymer.module.blue.activity.BlueToBindActivity;
import com.quabevo.storymer.module.homeDeal.activity.DealDetailActivity;
import com.quabevo.storymer.module.homeDeal.activity.DealListActivity;
import com.quabevo.storymer.module.main.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DealTest extends AppTest {

    @Test
    public void detailsTabListsPosTransactionsAndOpensOne() {
        signIn();
        host.tap("明细");
        host.settle(1500);
        // The tab lists both successful and failed transactions under the merchant's header, and
        // asks for product 2 by default.
        assertShows("商户编号: M2000000001", "100.00", "58.50", "交易成功", "交易失败");
        assertEquals("2", lastPosted("transaction/get_list").get("product_id"));
        // The header count is taken now and compared after returning from the detail, so a reload
        // on return must not duplicate rows.
        int headers = java.util.Collections.frequency(host.texts(), "商户编号: M2000000001");
        host.tap("100.00");
        await(DealDetailActivity.class, 5000);
        host.settle(1000);
        assertEquals("1001", lastPosted("transaction/get_info").get("id"));
        assertShows("交易详情", "100.00", "交易成功", "P00001001");
        // lookTv opens a dialog whose content's first child is a ViewPager; an adapter count of 1
        // means exactly one image is shown.
        host.tap("lookTv");
        android.app.Dialog viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content))
                .getChildAt(0)).getAdapter().getCount());
        viewer.dismiss();
        host.back();
        await(MainActivity.class, 5000);
        host.settle(1000);
        assertEquals(headers, java.util.Collections.frequency(host.texts(), "商户编号: M2000000001"));
    }

    @Test
    public void settlementListShowsEachStatusAsTextAndOpensOne() {
        signIn();
        host.tap("结算详情");
        await(DealListActivity.class, 5000);
        host.settle(1500);
        assertShows("157.90", "299.40", "已到账", "打款中");
        int headers = java.util.Collections.frequency(host.texts(), "商户编号: M2000000001");
        // Tapping a row's status text opens that settlement, and id 2002 is the one marked "打款中".
        host.tap("打款中");
        await(DealDetailActivity.class, 5000);
        host.settle(1000);
        assertEquals("2002", lastPosted("transaction/get_settle_info").get("id"));
        assertShows("结算详情", "299.40", "打款中", "*到账时间以银行为准");
        host.back();
        await(DealListActivity.class, 5000);
        host.settle(1000);
        assertEquals(headers, java.util.Collections.frequency(host.texts(), "商户编号: M2000000001"));
    }

    @Test
    public void pickerSendsTheDayOrTheMonth() {
        signIn();
        host.tap("明细");
        host.settle(1500);
        host.tap("titleRightIv");
        // Confirming the picker without changes sends the current day as yyyy-MM-dd.
        host.tap("确认");
        host.settle(1000);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, lastPosted("transaction/get_list").get("date"));
        host.tap("titleRightIv");
        host.tap("按月");
        host.tap("确认");
        host.settle(1000);
        // In month mode only the first seven characters, year and month, are sent.
        assertEquals(today.substring(0, 7), lastPosted("transaction/get_list").get("date"));
    }

    @Test
    public void pagingEndsOnAnEmptyPage() {
        signIn();
        host.tap("明细");
        host.settle(1500);
        SmartRefreshLayout list = (SmartRefreshLayout) host.find("refreshLayout");
        // While the server is down the refresh fails, yet the rows already loaded must stay on
        // screen.
        server.setDown(true);
        list.autoRefresh();
        host.settle(1500);
        server.setDown(false);
        assertShows("58.50");
        list.autoLoadMore();
        host.settle(1000);
        // Loading more asks for page 2, and the fixture returns it empty.
        assertEquals("2", lastPosted("transaction/get_list").get("page"));
        assertShows("58.50");
        int calls = server.posted("transaction/get_list").size();
        // After an empty page autoLoadMore returns false and sends no further request, so paging
        // has ended.
        assertFalse(list.autoLoadMore());
        host.settle(1000);
        assertEquals(calls, server.posted("transaction/get_list").size());
    }

    @Test
    public void productWithoutABoundTerminalOffersBinding() {
        signIn();
        host.tap("明细");
        host.settle(1000);
        // The "电签" product has no bound terminal, so the list shows the bind prompt instead of
        // transactions.
        host.tap("电签");
        host.settle(1500);
        assertShows("还未绑定终端");
        host.tap("绑定终端");
        BlueToBindActivity bind = await(BlueToBindActivity.class, 5000);
        // The bind screen receives the product id "1".
        assertEquals("1", bind.getIntent().getStringExtra("id"));
        // No transaction list is ever requested for product 1.
        assertTrue(server.posted("transaction/get_list").stream().noneMatch(f -> "1".equals(f.get("product_id"))));
        host.back();
        await(MainActivity.class, 5000);
    }

    @Test
    public void cashBackDetailOpensFromItsLink() {
        signIn();
        // The deep link opens the cashback detail (type 2) for record 3001 without any tapping.
        com.quabevo.storymer.Route.RouterUtils.getInstance().launchApp("storymer://app/sun6/main/home/deal/detail?type=2&id=3001&name=1");
        await(DealDetailActivity.class, 5000);
        host.settle(1000);
        Map<String, String> asked = lastPosted("merchant_income/get_info");
        assertEquals("3001", asked.get("id"));
        // The detail request is sent with request_source "1".
        assertEquals("1", asked.get("request_source"));
        assertShows("返现详情", "12.00", "交易返现");
    }
}
