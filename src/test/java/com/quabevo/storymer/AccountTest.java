/*
 * Drives the app's sign-in and account screens end to end through the shared host and test server
 * inherited from AppTest: the host launches the app, types into views by id, taps views by id or
 * by their visible text, and `await` blocks until a given activity is in front. Most tests first
 * store the guide-seen key in the cache manager so that launch lands straight on the login screen.
 * Assertions read on-screen text, stored preferences through Cfsp, the login state in
 * UserLoginManager and the code the server issued for an SMS request.
 */
package com.quabevo.storymer;

import com.quabevo.storymer.manager.UserInfoManager;
import com.quabevo.storymer.manager.UserLoginManager;
import com.quabevo.storymer.module.login.activity.ForgetPsdActivity;
import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.login.activity.LoginCodeActivity;
import com.quabevo.storymer.module.login.activity.RegisterActivity;
import com.quabevo.storymer.module.main.activity.MainActivity;
import com.quabevo.storymer.module.splash.activity.GuideActivity;
import com.quabevo.storymer.module.webview.activity.AgreeWebActivity;
import com.quabevo.storymer.utils.Utils;

import org.junit.Test;

import cn.renneno.sbaselib.utils.Cfsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {

    /**
     * Reads the text a TextView found by its id currently shows, so assertions compare what the
     * user would see.
     */
    private String text(String id) {
        return ((android.widget.TextView) host.find(id)).getText().toString();
    }

    @Test
    public void splashCachesItsImageAndTheGuideShowsOnce() {
        // On a first launch with an empty cache, the guide appears before login.
        host.launch();
        await(GuideActivity.class, 5000);
        // The splash image URL is built from the test server's base URL and must already be kept
        // in the cache under "SPLASH".
        assertTrue(App.getAppComponent().getCacheManager().queryValue("SPLASH").contains(server.url() + "static/splash.png"));
        // Three taps step through the guide, and the last one leads on to the login screen.
        host.tap("guideView").tap("guideView").tap("guideView");
        await(LoginActivity.class, 2000);
        // A second launch must skip the guide, which proves that it shows only once.
        host.launch();
        await(LoginActivity.class, 5000);
    }

    @Test
    public void passwordLoginRemembersThePasswordUntilThePhoneChanges() {
        // Marking the guide as seen makes launch go straight to login; the other flow tests start
        // the same way.
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        host.type("loginPhoneEt", "13800000001").type("loginPsdEt", "abc12345").tap("loginAgeIv").tap("loginBtn");
        await(MainActivity.class, 5000);
        assertTrue(UserLoginManager.isLogin());
        // After logout and a relaunch, the phone and password fields are refilled from what the
        // earlier login stored.
        UserInfoManager.logout(host.current());
        host.launch();
        await(LoginActivity.class, 5000);
        assertEquals("13800000001", text("loginPhoneEt"));
        assertEquals("abc12345", text("loginPsdEt"));
        // Typing a different phone number clears both the password field and the stored SP_PSD
        // value.
        host.type("loginPhoneEt", "13800000009");
        assertEquals("", text("loginPsdEt"));
        assertEquals("", Cfsp.getInstance().getString("SP_PSD"));
    }

    @Test
    public void loginRefusesEmptyFieldsBeforeAnyRequest() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        ((android.widget.Button) host.find("loginBtn")).setEnabled(true);
        host.tap("loginBtn");
        assertTrue(host.texts().contains("请输入手机号"));
        // "我知道了" closes the dialog. "10345678901" has eleven digits but starts with "10", which
        // phoneAndPasswordRules shows isPhone rejects.
        host.tap("我知道了").type("loginPhoneEt", "10345678901");
        ((android.widget.Button) host.find("loginBtn")).setEnabled(true);
        host.tap("loginBtn");
        assertTrue(host.texts().contains("请输入正确的手机号"));
        // No login may have happened, because both attempts stopped at the checks.
        assertFalse(UserLoginManager.isLogin());
    }

    @Test
    public void smsOnlyAccountIsSentToCodeLoginAndSignsInThere() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        // This phone belongs to an account that password login sends on to the code-login screen.
        host.type("loginPhoneEt", "13800000002").type("loginPsdEt", "whatever1").tap("loginBtn");
        await(LoginCodeActivity.class, 5000);
        assertEquals("13800000002", text("loginPhoneEt"));
        // The phone number is carried over, and the field is locked.
        assertFalse(host.find("loginPhoneEt").isEnabled());
        host.tap("loginGetCodeTv");
        // After a second the get-code label must contain digits, which shows a countdown has
        // started; the pattern allows a leading number, with or without "s", or digits anywhere in
        // the label.
        host.settle(1000);
        assertTrue(text("loginGetCodeTv").matches("\\d+s?.*|.*\\d+.*"));
        // smsCode returns the code the server issued for this phone; the second argument differs
        // per flow (20 here, 21 for register, 22 for reset).
        host.type("loginPsdEt", server.smsCode("13800000002", "20")).tap("loginBtn");
        await(MainActivity.class, 5000);
    }

    @Test
    public void agreementLinkOpensTheWebScreen() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        android.widget.TextView age = (android.widget.TextView) host.find("loginAgeTv");
        android.text.Spanned spanned = (android.text.Spanned) age.getText();
        // The agreement line holds clickable spans inside one TextView, so the first span is
        // clicked directly instead of tapping the view.
        android.text.style.ClickableSpan[] links = spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(age);
        AgreeWebActivity web = await(AgreeWebActivity.class, 2000);
        assertEquals(server.url() + "static/agreement_user.html", web.getUrl());
    }

    @Test
    public void registerInTwoStepsSignsTheNewAccountIn() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        // Views with no useful id are tapped by their visible text.
        host.tap("还没有账号？");
        await(RegisterActivity.class, 2000);
        host.type("loginPhoneEt", "13900000003").tap("loginGetCodeTv");
        // Step one takes the phone, the SMS code and the agreement tick before moving on.
        host.type("registerCodeEt", server.smsCode("13900000003", "21")).tap("loginAgeIv").tap("loginBtn");
        host.settle(1000);
        // Step two reuses the same view ids for the password and its confirmation; "newpass123"
        // against "newpass12" must trigger the mismatch dialog.
        host.type("loginPhoneEt", "newpass123").type("registerCodeEt", "newpass12").tap("loginBtn");
        assertTrue(host.texts().contains("两次输入的密码不一致"));
        // Once the confirmation matches, registration completes and signs the new account in.
        host.tap("我知道了").type("registerCodeEt", "newpass123").tap("loginBtn");
        await(MainActivity.class, 5000);
        assertTrue(UserLoginManager.isLogin());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        host.tap("忘记密码");
        await(ForgetPsdActivity.class, 2000);
        host.type("loginPhoneEt", "13800000001").tap("loginGetCodeTv");
        host.type("loginPsdEt", server.smsCode("13800000001", "22")).tap("loginBtn");
        host.settle(1000);
        // In step two, loginPhoneEt and loginPsdEt hold the new password and its confirmation.
        host.type("loginPhoneEt", "reset12345").type("loginPsdEt", "reset12345").tap("loginBtn");
        await(LoginActivity.class, 5000);
        // Only the new password is typed here, so reaching the main screen proves the reset took
        // effect.
        host.type("loginPhoneEt", "13800000001").type("loginPsdEt", "reset12345").tap("loginBtn");
        await(MainActivity.class, 5000);
    }

    @Test
    public void changingThePasswordSignsOutToLogin() {
        signIn();
        host.tap("我的");
        host.tap("mineChangePsdCl");
        await(ForgetPsdActivity.class, 3000);
        // In the change flow, step one asks for the current password in the loginPhoneEt field.
        host.type("loginPhoneEt", "abc12345").tap("loginBtn");
        host.settle(1000);
        host.type("loginPhoneEt", "changed123").type("loginPsdEt", "changed123").tap("loginBtn");
        host.settle(1000);
        // Success shows a dialog, and confirming it signs out to the login screen.
        assertTrue(host.texts().contains("密码修改成功，请重新登录"));
        host.tap("我知道了");
        await(LoginActivity.class, 5000);
        host.type("loginPhoneEt", "13800000001").type("loginPsdEt", "changed123").tap("loginBtn");
        await(MainActivity.class, 5000);
    }

    @Test
    public void expiredSessionShowsTheDialogAndReturnsToLogin() {
        signIn();
        // Sessions are expired on the server, then switching tabs makes the app send a request
        // that meets the expired session.
        server.expireSessions();
        host.tap("明细").tap("首页");
        host.settle(1000);
        assertTrue(host.texts().contains("登录已失效，请重新登录"));
        host.tap("我知道了");
        await(LoginActivity.class, 5000);
        assertFalse(UserLoginManager.isLogin());
        // The stored phone survives the forced sign-out, so the login screen can prefill it.
        assertEquals("13800000001", Cfsp.getInstance().getString("SUN_CFSP_PHONE"));
    }

    @Test
    public void phoneAndPasswordRules() {
        // isPhone accepts eleven digits starting "13" but rejects a "10" prefix and a ten-digit
        // number.
        assertTrue(Utils.isPhone("13800000001"));
        assertFalse(Utils.isPhone("10800000001"));
        assertFalse(Utils.isPhone("1380000000"));
        // isPsd accepts eight characters mixing letters and digits, and rejects seven characters
        // ("abc1234") and seventeen ("abcdefgh123456789").
        assertTrue(Utils.isPsd("abcd1234"));
        assertFalse(Utils.isPsd("abc1234"));
        assertFalse(Utils.isPsd("abcdefgh123456789"));
    }
}
