/*
 * End-to-end tests of the bank card screens, run through the host against the stub server. They
 * cover adding a credit card with an SMS code, editing a settlement card whose fields arrive
 * masked, filling that card from a photo, and opening T+S field by field. Each test checks both
 * what the screens show and the forms posted to the server. refused and pickBank hold the notice
 * dismissal and the bank search that these flows share.
 */
package com.quabevo.storymer;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.module.bank.activity.BankActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity;
import com.quabevo.storymer.module.mine.activity.MyInfoActivity;

import org.junit.Test;

import java.util.Map;

import cn.renneno.sbaselib.widget.title.TimerTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BankTest extends AppTest {

    /** Refuses with this text, then closes the notice. */
    private void refused(String submit, String text) {
        host.tap(submit);
        assertShows(text);
        host.tap("我知道了");
    }

    /** Picks a bank on the picker screen, searched by this keyword. */
    private void pickBank(String keyword, String bank) {
        // The picker is kept so that its closing can be checked after a bank is tapped.
        DebtBankActivity picker = await(DebtBankActivity.class, 5000);
        host.settle(1000);
        host.type("agentSearchEt", keyword);
        ((EditText) host.find("agentSearchEt")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(1000);
        // The search keyword itself is posted as bank_name to get_bank, so a search that was not
        // sent fails here rather than at the tap.
        assertEquals(keyword, lastPosted("get_bank").get("bank_name"));
        host.tap(bank);
        // Tapping a bank must close the picker, and the chosen bank then shows on the form that
        // opened it.
        assertTrue(picker.isFinishing());
        host.settle(500);
    }

    @Test
    public void creditCardAddedWithItsSmsCodeIsListed() {
        signInWithDevices();
        host.tap("我的").tap("银行卡");
        await(BankActivity.class, 5000);
        host.settle(1500);
        // The card list request carries product_id 2, and the seeded account already lists one
        // card before any is added.
        assertEquals("2", server.posted("merchant/get_merchant_credit_card").get(0).get("product_id"));
        assertShows("招商银行");
        host.tap("+ 添加信用卡");
        DebtTsBankBindActivity add = await(DebtTsBankBindActivity.class, 5000);
        host.settle(1000);
        // Tapping bankLly opens the picker that pickBank waits for.
        host.type("legalEt", "4392260012349012").tap("bankLly");
        pickBank("建设", "中国建设银行");
        // Confirming the area picker as soon as it opens keeps its first selection.
        host.tap("citySele").tap("确定");
        host.type("phoneEt", "13800000001").tap("loginGetCodeTv");
        host.settle(1000);
        // Requesting a code shows a notice that is closed before the code is typed.
        host.tap("我知道了");
        // smsCode reads the code the stub server issued for this phone and the given value, so the
        // real code is typed.
        host.type("loginPsdEt", server.smsCode("13800000001", "26")).tap("submit");
        host.settle(1000);
        assertTrue(add.isFinishing());
        host.settle(1500);
        // The new card is listed beside the seeded one, with all but its last four digits masked.
        assertShows("招商银行", "中国建设银行", "****  ****  **** 9012");
    }

    @Test
    public void settlementCardKeepsItsMaskedValuesAndTakesAPhotographedCard() throws Exception {
        signInWithDevices();
        RouterUtils.getInstance().launchBindDebtCard("2");
        await(DebtBankBindActivity.class, 5000);
        host.settle(1500);
        // The saved card arrives masked: the name, card number and phone are shown with stars.
        assertShows("张*", "6222***********3445", "138****0001", "中国工商银行");
        host.type("legalEt", "");
        refused("sureBtn", "请输入银行卡号");
        // A masked number whose visible digits differ from the saved card is refused.
        host.type("legalEt", "6222***********9999");
        refused("sureBtn", "请检查银行卡号");
        // Retyping the exact masked card passes, but a masked phone with changed digits is
        // refused.
        host.type("legalEt", "6222***********3445").type("phoneEt", "138****9999");
        refused("sureBtn", "请检查手机号");
        host.type("phoneEt", "138****0001").tap("sureBtn");
        host.settle(1000);
        Map<String, String> edit = server.posted("merchant/settlement_card_edit").get(0);
        // Unchanged masked values are posted as the full card number and phone, not as they were
        // typed.
        assertEquals("6222020200112233445", edit.get("bank_account"));
        assertEquals("13800000001", edit.get("phone"));

        RouterUtils.getInstance().launchBindDebtCard("2");
        await(DebtBankBindActivity.class, 5000);
        host.settle(1500);
        // The picture is named after the card number that the field is then expected to hold.
        albumPicture("6217000010002000300.jpg");
        host.tap("addImg").tap("相册").tap("6217000010002000300.jpg");
        host.settle(2000);
        // The photo is sent for recognition with img_type 2.
        assertEquals("2", server.posted("ocr").get(0).get("img_type"));
        assertEquals("6217000010002000300", ((EditText) host.find("legalEt")).getText().toString());
        host.tap("bankTv");
        pickBank("建设", "中国建设银行");
        assertShows("中国建设银行");
        host.tap("sureBtn");
        host.settle(1000);
        // The second edit carries the recognized number and the newly picked bank name.
        edit = server.posted("merchant/settlement_card_edit").get(1);
        assertEquals("6217000010002000300", edit.get("bank_account"));
        assertEquals("中国建设银行", edit.get("bank_account_name"));
    }

    @Test
    public void tsNeedsEachFieldAndTheSmsCode() {
        signInWithDevices();
        host.tap("我的").tap("我的商户信息");
        await(MyInfoActivity.class, 5000);
        host.settle(1500);
        // The settlement rows are not in the list's first item, so the list is scrolled first.
        showSettlementRows();
        host.tap("开通T+S");
        DebtTsBankBindActivity ts = await(DebtTsBankBindActivity.class, 5000);
        host.settle(1000);
        // Each submit is refused for the first empty field, in form order: card, bank, area,
        // phone, then code.
        refused("submit", "请输入银行卡号");
        host.type("legalEt", "6222020200556677889");
        refused("submit", "请选择开户银行");
        host.tap("bankLly");
        pickBank("工商", "中国工商银行");
        refused("submit", "请选择所在地区");
        host.tap("citySele").tap("确定");
        refused("submit", "请输入银行预留手机号");
        host.type("phoneEt", "13800000001");
        refused("submit", "请输入验证码");
        host.tap("loginGetCodeTv");
        host.settle(1000);
        // The code button's timer starts once a code is requested.
        assertTrue(((TimerTextView) host.find("loginGetCodeTv")).isRuning());
        host.tap("我知道了");
        String code = server.smsCode("13800000001", "25");
        // A code with an extra digit appended is refused as wrong.
        host.type("loginPsdEt", code + "0");
        refused("submit", "验证码错误");
        host.type("loginPsdEt", code).tap("submit");
        host.settle(1000);
        assertTrue(ts.isFinishing());
        Map<String, String> open = lastPosted("merchant/open_ts");
        assertEquals("2", open.get("product_id"));
        // The head-office value and the province come from the bank and the area picked above.
        assertEquals("102100099996", open.get("bank_head_office"));
        assertEquals("北京", open.get("bank_province"));
        host.settle(1500);
        showSettlementRows();
        // Once T+S is open, the row shows T+S and no longer offers to open it.
        assertShows("T+S");
        assertFalse(host.texts().contains("开通T+S"));
    }
}
