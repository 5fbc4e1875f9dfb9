/*
 * Checks the profile ("我的") tab and the screens it leads to against test-server fixtures: product
 * switching and refresh, masked merchant info, rates, navigation rows, logout, the net-in web
 * page, the real-name chain with its ID photo uploads, cache clearing and the settings screen.
 * openMine signs in with devices and opens the tab; the other tests use signIn or a phone-specific
 * sign-in. Camera and album results are supplied by writing files and answering the intents the
 * app sends out through the host.
 */
package com.quabevo.storymer;

import android.Manifest;

import com.quabevo.storymer.module.debtBind.activity.DebtBankBindActivity;
import com.quabevo.storymer.module.debtBind.activity.DebtTsBankBindActivity;
import com.quabevo.storymer.module.login.activity.LoginActivity;
import com.quabevo.storymer.module.main.activity.MainActivity;
import com.quabevo.storymer.module.mine.activity.MyInfoActivity;
import com.quabevo.storymer.module.mine.activity.MyRateActivity;
import com.quabevo.storymer.module.webview.activity.AgreeWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.renneno.sbaselib.utils.Cfsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTest {

    /**
     * Signs in with devices bound and opens the profile tab, waiting for it to load.
     */
    private void openMine() {
        signInWithDevices();
        host.tap("我的");
        host.settle(1500);
    }

    @Test
    public void profileShowsEachProductAndRefreshes() {
        openMine();
        // Product 2 shows as bound, and the app version is shown at the bottom.
        assertShows("张三便利店", "商户号:M2000000001", "已绑定", "V1.0.6");
        int calls = server.posted("merchant/get_info").size();
        ((SmartRefreshLayout) host.find("refreshLayout")).autoRefresh();
        host.settle(1000);
        // A pull refresh must call merchant/get_info again, so the count has to grow.
        assertTrue(server.posted("merchant/get_info").size() > calls);
        // Switching to the "电签" product changes the merchant number and shows it as unbound.
        host.tap("电签");
        host.settle(1000);
        assertShows("商户号:M1000000001", "去绑定");
    }

    @Test
    public void merchantInfoShowsMaskedValuesAndItsActions() {
        openMine();
        host.tap("我的商户信息");
        await(MyInfoActivity.class, 5000);
        host.settle(1500);
        assertEquals("2", server.posted("merchant/get_merchant_info").get(0).get("product_id"));
        // The name and phone are masked, while the merchant number is shown in full.
        assertShows("张*", "M2000000001", "138****0001");
        showSettlementRows();
        assertShows("开通T+S", "修改", "T+1");
        host.tap("开通T+S");
        DebtTsBankBindActivity ts = await(DebtTsBankBindActivity.class, 5000);
        // The T+S screen opens with type "1".
        assertEquals("1", ts.getIntent().getStringExtra("type"));
        host.back();
        await(MyInfoActivity.class, 5000);
        host.settle(1500);
        showSettlementRows();
        host.tap("修改");
        DebtBankBindActivity bind = await(DebtBankBindActivity.class, 5000);
        // The change action opens the bank-binding screen with product id "2".
        assertEquals("2", bind.getIntent().getStringExtra("id"));
    }

    @Test
    public void ratesShowTheirTwoPeriods() {
        openMine();
        host.tap("我的费率");
        await(MyRateActivity.class, 5000);
        host.settle(1500);
        // Rates are requested for the bound terminal T2001.
        assertEquals("T2001", server.posted("terminal/get_terminal_rate").get(0).get("terminal_id"));
        assertShows("T+1", "T+S", "T+1 刷卡", "贷记卡");
    }

    @Test
    public void rowsOpenTheirScreens() {
        openMine();
        // Each row's text is paired with the activity it should open; closing that activity must
        // return to the main screen before the next row is tried.
        Object[][] rows = {
                {"消息通知", com.quabevo.storymer.module.mineMsg.activity.MsgNewActivity.class},
                {"银行卡", com.quabevo.storymer.module.bank.activity.BankActivity.class},
                {"设备绑定", com.quabevo.storymer.module.blue.activity.BlueBindActivity.class},
                {"帮助中心", com.quabevo.storymer.module.serviceCenter.activity.ServiceActivity.class},
                {"关于我们", AgreeWebActivity.class}};
        for (Object[] row : rows) {
            host.tap((String) row[0]);
            @SuppressWarnings("unchecked")
            android.app.Activity opened = await((Class<android.app.Activity>) row[1], 5000);
            opened.finish();
            await(MainActivity.class, 5000);
        }
        host.tap("版本号");
        host.settle(1000);
        // Tapping the version sends another update check, so there must be more than one
        // app_update call.
        assertTrue(server.posted("app_update").size() > 1);
        host.tap("客服热线");
        // After confirming the hotline, the dial intent leaves the app, so it is read from the
        // intents the host records as sent elsewhere.
        host.tap("确定");
        assertEquals("tel:4008001234", host.elsewhere().get(0).getDataString());
    }

    @Test
    public void logoutKeepsThePhoneAndTheRememberedPassword() {
        openMine();
        // The remember-password flag and a stored password are set first, so logout can be checked
        // for keeping both.
        Cfsp.getInstance().putBoolean("SP_REMEMBER_PSD", true);
        Cfsp.getInstance().putString("SP_PSD", "abc12345");
        host.tap("退出登录");
        host.tap("确定");
        await(LoginActivity.class, 5000);
        assertEquals("13800000001", Cfsp.getInstance().getString("SUN_CFSP_PHONE"));
        assertEquals("abc12345", Cfsp.getInstance().getString("SP_PSD"));
        // Only the login state is cleared.
        assertTrue(!com.quabevo.storymer.manager.UserLoginManager.isLogin());
    }

    @Test
    public void merchantNotNetInIsOfferedTheNetInPage() {
        host.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This account is not yet net-in, so a dialog is cancelled first and then the net-in row
        // is tapped.
        signIn("13800000003");
        host.settle(1000);
        host.tap("取消").tap("我的");
        host.settle(1000);
        host.tap("POS商户入网");
        AgreeWebActivity web = await(AgreeWebActivity.class, 5000);
        String url = web.getIntent().getStringExtra("url");
        // The agreement page gets a data query parameter carrying JSON that includes the product
        // id "2".
        assertTrue(url, url.startsWith(server.url() + "static/agreement_user.html?data="));
        assertTrue(url, url.contains("\"productId\":\"2\""));
    }

    @Test
    public void realNameChainChecksItsFieldsAndUploadsTheIdPhotosBeforeCommitting() throws Exception {
        host.grantPermissions(Manifest.permission.CAMERA);
        signIn();
        com.quabevo.storymer.Route.RouterUtils.getInstance().launchAuthReal();
        await(com.quabevo.storymer.module.mine.activity.AuthActivity.class, 5000);
        host.settle(1000);
        // An empty form stops at the first missing field, the merchant name.
        host.tap("sureBtn");
        assertShows("请输入商户名称");
        host.tap("我知道了");
        host.type("memNameEt", "张三便利店").type("legalEt", "张三").type("legalCardEt", "110101199001011234")
                .type("legalPhoneEt", "13800000001").type("localEt", "中关村大街1号");
        host.tap("sureBtn");
        // With the text fields filled, the region is still missing.
        assertShows("请选择所在地区");
        // Confirming the city picker with its default choice fills in the region shown.
        host.tap("我知道了").tap("lyCity").tap("确定");
        assertShows("北京北京市");
        host.tap("sureBtn");
        await(com.quabevo.storymer.module.mine.activity.MyLimitActivity.class, 5000);
        host.settle(1000);
        java.util.Map<String, String> access = server.posted("merchant/merchant_access").get(0);
        // The chosen region is posted as province and city codes.
        assertEquals("110000", access.get("province_code"));
        assertEquals("110100", access.get("city_code"));
        host.tap("去完成身份认证升为银牌额度");
        await(com.quabevo.storymer.module.mine.activity.AuthCardActivity.class, 5000);
        host.type("authNameEt", "张三").type("authIdCardEt", "110101199001011234").type("authValidityEt", "2020.01.01-2040.01.01");
        host.tap("authCommitBtn");
        // Committing without photos stops at the front of the ID card.
        assertShows("请上传身份证人像面");
        host.tap("我知道了");
        host.tap("authIdCardFront").tap("拍照");
        await(cn.renneno.sbaselib.widget.camera.CameraActivity.class, 5000);
        assertShows("请拍摄身份证人像面");
        host.tap("拍照");
        // The system camera intent is the last intent sent outside the app.
        android.content.Intent capture = host.elsewhere().get(host.elsewhere().size() - 1);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app saves into the file the app's provider shares as "files" (its external files folder).
        android.net.Uri shared = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("cn.xyf.hebaomer.fileprovider", shared.getAuthority());
        // The URI path starts with "/files/", and the rest is the file's path inside the external
        // files folder.
        java.io.File saved = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                shared.getPath().substring("/files/".length()));
        // A small JPEG is written where the camera would have saved its photo, before the capture
        // is answered.
        try (java.io.OutputStream photo = new java.io.FileOutputStream(saved)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // Answering the capture intent with RESULT_OK tells the app that the photo is ready.
        host.answer(capture, android.app.Activity.RESULT_OK, new android.content.Intent());
        await(com.quabevo.storymer.module.mine.activity.AuthCardActivity.class, 5000);
        host.settle(1500);
        // The back of the card comes from the album, where albumPicture first puts an image under
        // this name.
        albumPicture("id_back.jpg");
        host.tap("authIdCardVerso").tap("相册").tap("id_back.jpg");
        host.settle(1500);
        host.tap("authCommitBtn");
        host.settle(1000);
        // Both photos must have been uploaded, giving image paths, before the verification request
        // is sent.
        java.util.Map<String, String> verified = server.posted("merchant/id_card_picture_verified").get(0);
        assertTrue(verified.get("id_front_pic").startsWith("uploads/image/"));
        assertTrue(verified.get("id_negative_pic").startsWith("uploads/image/"));
        await(com.quabevo.storymer.module.mine.activity.MyLimitActivity.class, 5000);
    }

    @Test
    public void clearingTheCacheEmptiesItAndForgetsTheRegions() throws Exception {
        openMine();
        // A stored region list and a 4096-byte file in the cache folder are added first, so
        // clearing has something to remove.
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_3_LINK_LOCAL", "{\"group\":[]}");
        java.nio.file.Files.write(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.bin").toPath(), new byte[4096]);
        host.tap("我的").tap("清除缓存");
        host.settle(2500);
        assertEquals(null, App.getAppComponent().getCacheManager().query("KT_3_LINK_LOCAL"));
        assertTrue(!new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "page.bin").exists());
        // Afterwards the region key reads null, the file is gone and the cache size shows "0B".
        assertShows("0B");
    }

    @Test
    public void settingsScreenSignsOut() {
        signIn();
        // The settings screen is opened directly through its route link.
        com.quabevo.storymer.Route.RouterUtils.getInstance().launchApp("storymer://app/sun6/mine/set");
        await(com.quabevo.storymer.module.mine.activity.SetActivity.class, 5000);
        assertShows("清除缓存", "V 1.0.6");
        host.tap("退出登录").tap("确定");
        await(LoginActivity.class, 5000);
        assertTrue(!com.quabevo.storymer.manager.UserLoginManager.isLogin());
    }
}
