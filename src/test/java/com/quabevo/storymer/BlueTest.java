/*
 * Drives the terminal-binding, card-reader and payment screens against the test server. A reader
 * is simulated by announcing a Robolectric Bluetooth device named "MPOS-SIM" through the discovery
 * broadcast, and Controler.insertCard stages the card that the reader will report. Each payment
 * test opens its screen through RouterUtils, keys an amount on the on-screen keypad, connects the
 * reader or returns a scanned code, and then checks the fields posted to the server's
 * create_pay_order call. Barcode scans are answered by finishing the scanner activity with the
 * result intent it would normally return.
 */
package com.quabevo.storymer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.ReadCardResult;
import com.quabevo.storymer.Route.RouterUtils;
import com.quabevo.storymer.module.blue.activity.BlueBindActivity;
import com.quabevo.storymer.module.blue.activity.BlueSignActivity;
import com.quabevo.storymer.module.blue.activity.BlueToBindActivity;
import com.quabevo.storymer.module.main.activity.MainActivity;
import com.quabevo.storymer.module.scanPay.activity.ScanCodeActivity;
import com.quabevo.storymer.module.solt.activity.SlotCardActivity;
import com.quabevo.storymer.module.solt.activity.SlotResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlueTest extends AppTest {

    /** The simulated reader is found by the phone's Bluetooth scan, then picked and connected. */
    private void connectReader() {
        // Asking the default adapter for a fixed address gives a device, and naming it through its
        // shadow gives it a row that can be tapped by text.
        BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("MPOS-SIM");
        // The ACTION_FOUND broadcast imitates Bluetooth discovery, so any receiver the app
        // registered for scan results adds this device.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, reader));
        host.settle(500);
        // The reader's row is picked first, then "连接" starts the connection.
        host.tap("MPOS-SIM").tap("连接");
    }

    /** Keys an amount in on the screen's keypad. */
    private void key(String digits) {
        // Digit keys have ids "keyboard" followed by the digit, and the point key is keyboardDot;
        // for example "12.5" taps keyboard1, keyboard2, keyboardDot and keyboard5.
        for (char c : digits.toCharArray()) {
            host.tap(c == '.' ? "keyboardDot" : "keyboard" + c);
        }
    }

    @Test
    public void terminalIsBoundBySerialAndListedForItsProduct() {
        signInWithDevices();
        host.tap("我的").tap("电签");
        host.settle(1000);
        // The product starts out unbound and offers binding.
        assertShows("去绑定");
        host.tap("设备绑定");
        await(BlueToBindActivity.class, 5000);
        // Binding with an empty SN field must stop at the prompt and not post anything.
        host.tap("btnConnect");
        assertShows("请输入SN后，再绑定");
        // The SN is typed in lower case, while the list checked below shows "SN30001".
        host.tap("我知道了").type("memNameTv", "sn30001").tap("btnConnect");
        await(MainActivity.class, 5000);
        host.settle(1000);
        // The bind request must carry this product's merchant number.
        assertEquals("M1000000001", server.posted("terminal/terminal_bind").get(0).get("merchant_number"));
        assertShows("已绑定");
        host.tap("设备绑定");
        await(BlueBindActivity.class, 5000);
        host.settle(1500);
        // The terminal list is then requested with merchant_id "0002".
        assertEquals("0002", server.posted("terminal/get_terminal_list").get(0).get("merchant_id"));
        assertShows("SN30001");
    }

    @Test
    public void cardPaymentReadsTheCardOnTheReaderAndIsSigned() {
        signInWithDevices();
        ReadCardResult card = new ReadCardResult();
        // cardType 2 with track2 and icData describes the card that Controler.insertCard stages;
        // it must be set before the slot screen is launched.
        card.cardType = 2;
        card.pan = "6222020200112233445";
        card.track2 = "6222020200112233445D2512";
        card.icData = "9F2608A1B2C3D4E5F60708";
        card.pansn = "01";
        Controler.insertCard(card);
        RouterUtils.getInstance().launchSlot(1);
        await(SlotCardActivity.class, 5000);
        key("5");
        host.tap("keyboardPayTv");
        // An amount of 5 is below the minimum of 10, so a dialog appears; one delete then removes
        // the "5" before "100" is keyed.
        assertShows("最低收款10元");
        host.tap("我知道了").tap("keyDeleteLl");
        key("100");
        host.tap("keyboardPayTv");
        host.settle(1000);
        // The reader is connected only after pay is tapped, since pay is what starts the reader
        // search.
        connectReader();
        BlueSignActivity sign = await(BlueSignActivity.class, 10000);
        // The key request carries the reader's serial, which this test never types.
        assertEquals("000000MF00000001", server.posted("transaction/get_main_and_work_key").get(0).get("terminal_sn"));
        ((com.github.gcacace.signaturepad.views.SignaturePad) host.find("signPad")).setSignatureBitmap(
                android.graphics.Bitmap.createBitmap(60, 30, android.graphics.Bitmap.Config.ARGB_8888));
        host.tap("btnSure");
        await(SlotResultActivity.class, 8000);
        // The first recorded order must show the keyed amount, the staged card number and a
        // signature image path under uploads/sign/, which shows the signature was uploaded before
        // the order was created.
        Map<String, String> order = server.posted("transaction/create_pay_order").get(0);
        assertEquals("021", order.get("pay_model"));
        assertEquals("100", order.get("money"));
        assertEquals("6222020200112233445", order.get("card_no"));
        assertTrue(order.get("sign_img").startsWith("uploads/sign/"));
        assertShows("交易成功");
        assertNotNull(sign);
    }

    @Test
    public void collectionCodeIsDrawnFromTheOrder() {
        signInWithDevices();
        // Scan type 1 builds a collection code from the order for the customer to scan.
        RouterUtils.getInstance().launchScan(1);
        await(com.quabevo.storymer.module.scanPay.activity.ScanActivity.class, 5000);
        host.settle(500);
        key("20");
        host.tap("keyboardPayTv");
        ScanCodeActivity code = await(ScanCodeActivity.class, 5000);
        host.settle(1500);
        Map<String, String> order = server.posted("transaction/create_pay_order").get(0);
        // This flow posts pay_model "03" with pay_type "2", and the code must be drawn into
        // codeIv.
        assertEquals("03", order.get("pay_model"));
        assertEquals("2", order.get("pay_type"));
        assertNotNull(((android.widget.ImageView) host.find("codeIv")).getDrawable());
        assertNotNull(code);
    }

    /** The scanner's camera reads this code: the scanner screen returns it as zxing does. */
    private void scanned(String contents) {
        // Waits for the scanner screen, then hands back the result intent CaptureManager builds
        // from a QR_CODE result carrying the given contents, so the caller's activity result sees
        // a normal scan.
        android.app.Activity scanner = await(com.journeyapps.barcodescanner.CaptureActivity.class, 5000);
        scanner.setResult(android.app.Activity.RESULT_OK, com.journeyapps.barcodescanner.CaptureManager.resultIntent(
                new com.journeyapps.barcodescanner.BarcodeResult(new com.google.zxing.Result(contents, null, null,
                        com.google.zxing.BarcodeFormat.QR_CODE), null), null));
        scanner.finish();
        host.settle(500);
    }

    @Test
    public void terminalSerialCanBeScanned() {
        signInWithDevices();
        RouterUtils.getInstance().launchToBlueBind("1");
        await(BlueToBindActivity.class, 5000);
        host.tap("scanIv");
        // The scanned serial fills memNameTv and is posted unchanged as terminal_sn.
        scanned("SN40001");
        assertEquals("SN40001", ((android.widget.EditText) host.find("memNameTv")).getText().toString());
        host.tap("btnConnect");
        await(MainActivity.class, 5000);
        assertEquals("SN40001", server.posted("terminal/terminal_bind").get(0).get("terminal_sn"));
    }

    @Test
    public void scanPayTakesTheCustomersCode() {
        signInWithDevices();
        // Scan type 0 takes the customer's code: pay_model "04", with the scanned digits sent as
        // qr_code.
        RouterUtils.getInstance().launchScan(0);
        await(com.quabevo.storymer.module.scanPay.activity.ScanActivity.class, 5000);
        host.settle(500);
        key("36");
        host.tap("keyboardPayTv");
        scanned("134567890123456789");
        await(SlotResultActivity.class, 5000);
        Map<String, String> order = server.posted("transaction/create_pay_order").get(0);
        assertEquals("04", order.get("pay_model"));
        assertEquals("134567890123456789", order.get("qr_code"));
        assertEquals("36", order.get("money"));
        assertShows("交易成功");
    }

    @Test
    public void amountKeypadsTakeOneDecimalPoint() {
        signInWithDevices();
        RouterUtils.getInstance().launchScan(0);
        await(com.quabevo.storymer.module.scanPay.activity.ScanActivity.class, 5000);
        // The keys 1, 2, ., 5, ., 0 must produce "¥12.50": the second point is ignored, and both
        // the scan keypad and the card keypad must behave the same way.
        key("12.5.0");
        assertShows("¥12.50");
        RouterUtils.getInstance().launchSlot(1);
        await(SlotCardActivity.class, 5000);
        key("12.5.0");
        assertShows("¥12.50");
    }

    @Test
    public void readerIsBoundByItsSerialAndTakesItsMainKey() {
        signInWithDevices();
        // The route link opens the reader manager with type 0, where connecting a reader binds it.
        RouterUtils.getInstance().launchApp("storymer://app/sun6/main//slot/manager?type=0");
        await(com.quabevo.storymer.module.blue.activity.BlueManagerActivity.class, 5000);
        connectReader();
        host.settle(2000);
        // Connecting must request the main key with the reader's serial and store terminal_id "1"
        // on the user.
        assertEquals("000000MF00000001", server.posted("transaction/get_main_key").get(0).get("terminal_sn"));
        assertEquals("1", com.quabevo.storymer.manager.UserInfoManager.getUserMp().terminal_id);
        // The host records toasts as text with a "[toast] " prefix.
        assertShows("[toast] 终端绑定成功");
    }

    @Test
    public void contactlessPaymentUpTo1000GoesWithoutASignature() {
        signInWithDevices();
        ReadCardResult card = new ReadCardResult();
        // cardType 3 together with launchSlot(3) is the contactless path.
        card.cardType = 3;
        card.pan = "6222020200112233445";
        card.icData = "9F2608A1B2C3D4E5F60708";
        Controler.insertCard(card);
        RouterUtils.getInstance().launchSlot(3);
        await(SlotCardActivity.class, 5000);
        key("1200");
        host.tap("keyboardPayTv");
        // 1200 is over the 1000 limit; three deletes turn "1200" into "1", and "00" then makes
        // "100".
        assertShows("云闪付最大收款1000元");
        host.tap("我知道了").tap("keyDeleteLl").tap("keyDeleteLl").tap("keyDeleteLl");
        key("00");
        host.tap("keyboardPayTv");
        host.settle(1000);
        connectReader();
        await(SlotResultActivity.class, 10000);
        Map<String, String> order = server.posted("transaction/create_pay_order").get(0);
        assertEquals("072", order.get("pay_model"));
        assertEquals("100", order.get("money"));
        // Contactless payments up to the limit skip the signature screen, so the order carries no
        // sign_img.
        assertTrue(!order.containsKey("sign_img"));
    }

    @Test
    public void contactlessPaymentNeedsDoubleFree() {
        host.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // This account is signed in through signIn with a phone instead of signInWithDevices, and
        // it lacks the double-free service.
        signIn("13800000003");
        host.settle(1000);
        // "取消" dismisses the dialog shown after this account signs in.
        host.tap("取消");
        ReadCardResult card = new ReadCardResult();
        card.cardType = 3;
        card.pan = "6222020200998877665";
        Controler.insertCard(card);
        RouterUtils.getInstance().launchSlot(3);
        await(SlotCardActivity.class, 5000);
        key("100");
        host.tap("keyboardPayTv");
        host.settle(1000);
        connectReader();
        host.settle(2000);
        // The reader connects, but the app stops with the double-free message and creates no
        // order.
        assertShows("请开通小额双免后,在进行刷卡");
        assertTrue(server.posted("transaction/create_pay_order").isEmpty());
    }
}
