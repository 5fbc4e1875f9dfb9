/*
 * End-to-end tests of withdrawals and of the balance and points logs, run against the stub server.
 * openCash signs in and opens the withdrawal screen. refused checks one rejected amount and then
 * closes the notice. The tests check the fee breakdown, the form posted on confirm, the amount
 * rules, and the filters and ids that the log screens send.
 */
package com.quabevo.storymer;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.module.cash.activity.CashActivity;
import com.quabevo.storymer.module.cash.activity.CashRecordActivity;
import com.quabevo.storymer.module.cash.activity.CashResultActivity;
import com.quabevo.storymer.module.integral.activity.IntegralDetailActivity;
import com.quabevo.storymer.module.integral.activity.IntegralListActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CashTest extends AppTest {

    private void openCash() {
        signIn();
        RouterUtils.getInstance().launchCash(0);
        await(CashActivity.class, 5000);
        host.settle(1500);
    }

    /** Asks to withdraw this amount and reads the refusal. */
    private void refused(String amount, String text) {
        host.type("cashMoneyEt", amount).tap("loginBtn");
        assertShows(text);
        host.tap("我知道了");
    }

    @Test
    public void withdrawalShowsItsFeesAndItsResult() {
        openCash();
        // The seeded account has 1000.00 available to withdraw to its settlement card.
        assertShows("中国工商银行", "6222***********3445", "1000.00");
        host.type("cashMoneyEt", "100").tap("loginBtn");
        // For 100, the 6.00% fee is 6.00 and a fixed 2.00 follows, so 100 - 6 - 2 leaves 92.00 to
        // arrive.
        assertShows("¥100.00", "手续费(6.00%)", "6.00元", "2.00元", "92.00元");
        host.tap("确认提现");
        CashResultActivity result = await(CashResultActivity.class, 5000);
        // Only confirming posts. money is the amount as typed, and type and card_id are both 1.
        Map<String, String> sent = server.posted("merchant_balance/balance_confirm_sub").get(0);
        assertEquals("100", sent.get("money"));
        assertEquals("1", sent.get("type"));
        assertEquals("1", sent.get("card_id"));
        assertShows("¥92.00", "¥6.00", "¥2.00", "中国工商银行(3445)");
        host.tap("sureTv");
        assertTrue(result.isFinishing());
        host.settle(500);
        // Closing the result screen returns to the main screen.
        assertTrue(host.current() instanceof com.quabevo.storymer.module.main.activity.MainActivity);
    }

    @Test
    public void amountRulesAndAnArrivalOfNothingAreRefused() {
        openCash();
        // The rules are checked in this order: empty, zero, below the 10.0 minimum, then one cent
        // above the 1000.00 balance.
        refused("", "请输入提现金额");
        refused("0", "提现金额需大于0");
        refused("5", "提现金额不能低于起提金额10.0元");
        refused("1000.01", "提现金额超过可提现余额");
        host.tap("佣金");
        host.settle(300);
        host.type("cashMoneyEt", "10").tap("loginBtn");
        // On the 佣金 balance the fee is a flat 1.0 and the service charge is 90%, so 10 - 1 - 9
        // leaves 0.00.
        assertShows("手续费(1.0元)", "提现服务费(90.00%)", "9.00元", "0.00元");
        host.tap("确认提现");
        // An arrival of 0 is refused with a toast, and nothing is posted.
        assertShows("[toast] 实际到账金额不能低于0元");
        assertTrue(server.posted("merchant_balance/balance_confirm_sub").isEmpty());
    }

    @Test
    public void recordsListIncomeAndSpendingByDay() {
        signIn();
        RouterUtils.getInstance().launchCashRecord();
        await(CashRecordActivity.class, 5000);
        host.settle(1500);
        // The log list first loads with bill_type 1.
        assertEquals("1", server.posted("merchant_balance/get_log_list").get(0).get("bill_type"));
        host.tap("titleRightIv").tap("确认");
        host.settle(1000);
        // Confirming the title icon's picker unchanged filters by today, sent as yyyy-MM-dd in the
        // same locale that DateUtils uses.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()),
                lastPosted("merchant_balance/get_log_list").get("create_time"));
    }

    @Test
    public void pointsLogOpensARecordsDetail() {
        signIn();
        RouterUtils.getInstance().launchIntegralList(0);
        await(IntegralListActivity.class, 5000);
        host.settle(1500);
        assertTrue(server.posted("merchant_score/get_log_list").size() > 0);
        host.tap("20积分");
        IntegralDetailActivity detail = await(IntegralDetailActivity.class, 5000);
        host.settle(1000);
        // The detail screen fetches its record by the id it was opened with.
        assertEquals(detail.getIntent().getStringExtra("id"), server.posted("merchant_score/get_log_info").get(0).get("id"));
    }
}
