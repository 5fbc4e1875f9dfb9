package com.quabevo.storymer;

import android.Manifest;
import android.app.Activity;

import com.quabevo.storymer.host.AppHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.MerchantServer;

/**
 * Runs the app as the start command does: the replacement server on this machine, the app made by the
 * host from its manifest, the permissions a user allows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static MerchantServer server;
    protected AppHost host;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port; its URL is set before any app starts.
        server = MerchantServer.start(0);
        System.setProperty("storymer.server", server.url());
    }

    @AfterClass
    public static void stopServing() {
        server.stop();
    }

    @Before
    public void startHost() throws Exception {
        // The server lives for the whole class, so each test starts it from reset.
        server.reset();
        // A new process per test; storage and phone-state permissions up front, the device ones
        // only in signInWithDevices.
        host = new AppHost().newProcess().grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Allows what the jobs with devices ask for: location, camera, Bluetooth and calls. */
    protected void signInWithDevices() {
        host.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.CALL_PHONE);
        signIn();
        // Settles a second after sign-in before the test goes on.
        host.settle(1000);
    }

    /** The last form the app posted to this endpoint. */
    protected static java.util.Map<String, String> lastPosted(String endpoint) {
        java.util.List<java.util.Map<String, String>> forms = server.posted(endpoint);
        // Throws IndexOutOfBoundsException if nothing was posted to this endpoint.
        return forms.get(forms.size() - 1);
    }

    /** Signs in with the seeded merchant account, from a fresh start that has seen the guide. */
    protected void signIn() {
        signIn("13800000001");
    }

    /** Signs in with this seeded account (password abc12345), from a fresh start that has seen the guide. */
    protected void signIn(String phone) {
        App.getAppComponent().getCacheManager().saveOrUpdate("KT_GUIDE", "KT_GUIDE");
        host.launch();
        await(com.quabevo.storymer.module.login.activity.LoginActivity.class, 5000);
        host.type("loginPhoneEt", phone).type("loginPsdEt", "abc12345").tap("loginBtn");
        await(com.quabevo.storymer.module.main.activity.MainActivity.class, 5000);
    }

    /** Puts a picture under this name into the phone's Pictures folder, where the album lists it. */
    protected static void albumPicture(String name) throws java.io.IOException {
        java.io.File album = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        // The folder may not exist on fresh storage; a 40x30 JPEG is enough to be listed.
        album.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(album, name))) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Scrolls the merchant info screen's list down to its settlement rows. */
    protected void showSettlementRows() {
        ((androidx.recyclerview.widget.RecyclerView) host.find("recyclerView")).scrollToPosition(1);
        host.settle(300);
    }

    /** Asserts that each of these texts is on the screen or its dialogs. */
    protected void assertShows(String... texts) {
        java.util.List<String> shown = host.texts();
        for (String text : texts) {
            // The message lists everything shown, to see what came instead.
            org.junit.Assert.assertTrue("Expected " + text + " on screen: " + shown, shown.contains(text));
        }
    }

    /** Waits up to ms of the app's time for a screen of this type. */
    protected <T extends Activity> T await(Class<T> type, long ms) {
        // Checks every 100 ms of app time: 5000 allows at most 50 settles, and a screen already
        // showing returns at once.
        for (long t = 0; t < ms; t += 100) {
            if (type.isInstance(host.current())) {
                return type.cast(host.current());
            }
            host.settle(100);
        }
        // Names the screen and texts actually shown, to diagnose the wrong screen.
        throw new AssertionError("Expected " + type.getSimpleName() + " but the screen is " + host.current() + " showing " + host.texts() + " " + host);
    }
}
