/*
 * Checks the first-launch chain: the splash page appears, the guide follows on its own within
 * three seconds, and three taps through the guide land on the login page with its agreement line
 * shown.
 */
package com.quabevo.storymer;

import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.splash.activity.GuideActivity;
import com.quabevo.storymer.module.splash.activity.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartChainTest extends AppTest {

    @Test
    public void freshInstallShowsSplashThenGuideThenLogin() {
        host.launch();
        assertTrue(host.current() instanceof SplashActivity);
        assertTrue(host.texts().contains("合宝商户"));
        await(GuideActivity.class, 3000);
        host.tap("guideView").tap("guideView").tap("guideView");
        await(LoginActivity.class, 2000);
        host.settle(1000);
        assertTrue(host.texts().contains("登录即代表阅读并同意《用户服务协议》《隐私政策》《银行卡服务协议》"));
    }
}
