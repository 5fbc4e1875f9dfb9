package com.quabevo.storymer;

import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.main.activity.MainActivity;

import org.junit.Test;

import cn.renneno.sbaselib.utils.Cfsp;
import cn.renneno.sbaselib.widget.bottom.BottomBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsTodaysVolumeAndSettlementsFromTheServer() {
        signIn();
        host.settle(1000);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("224.50", "3", "157.90", "1")));
        assertEquals("4008001234", Cfsp.getInstance().getString("SP_PHONE_KF"));
    }

    @Test
    public void detailsTabSendsAMerchantThatIsNotNetInToMine() {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(LoginActivity.class, 5000);
        host.type("loginPhoneEt", "13800000003").type("loginPsdEt", "abc12345").tap("loginBtn");
        MainActivity main = await(MainActivity.class, 5000);
        host.tap("明细");
        host.settle(500);
        assertEquals(2, ((BottomBar) host.find("bottomBar")).getCurrentItemPosition());
    }
}
