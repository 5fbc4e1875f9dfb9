package com.quabevo.storymer.host;

import android.Manifest;
import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.MerchantServer;

/**
 * The start command: Robolectric, the host, creates the app as a phone would, with the replacement server
 * running on this machine, launches the launcher activity and shows each screen the app moves to (its texts
 * on the console, a PNG under target/screens/). The user's steps come from -Dsteps, separated by ';':
 * "tap ID_OR_TEXT", "type ID TEXT", "back", "wait MS".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static MerchantServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the server take any free port. Its URL is then read back below.
        server = MerchantServer.start(0);
        // Set before run() starts the app, so the app can find the server.
        System.setProperty("storymer.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost().grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        host.launch();
        int shot = show(host, 0);
        shot = follow(host, shot);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            // A limit of 3 keeps the typed text whole. For example, "type name Mary Ann" gives
            // "type", "name", "Mary Ann".
            String[] words = step.split("\\s+", 3);
            switch (words[0]) {
                case "tap":
                    // Uses the rest of the step, so a text with spaces such as "tap Sign in" looks
                    // for "Sign in".
                    host.tap(step.substring(4).trim());
                    break;
                case "type":
                    host.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.settle(Long.parseLong(words[1]));
                    break;
                default:
                    System.out.println("unknown step: " + step);
            }
            // Every step is followed by 1.5 s for the app's requests before the screen is shown.
            host.settle(1500);
            shot = follow(host, show(host, shot));
        }
    }

    /** Shows each screen the app moves to by itself, until it stays on one for a few seconds. */
    private static int follow(AppHost host, int shot) throws Exception {
        for (Activity before = host.current(); ; before = host.current()) {
            // Waits up to 4000 ms, in 100 ms steps. The comparison is by instance, so a new screen
            // of the same class counts as a move.
            for (int t = 0; t < 4000 && host.current() == before; t += 100) {
                host.settle(100);
            }
            if (host.current() == before) {
                return shot;
            }
            // Gives the new screen 500 ms to fill in before it is shown.
            host.settle(500);
            shot = show(host, shot);
        }
    }

    private static int show(AppHost host, int shot) throws Exception {
        Activity activity = host.current();
        String name = activity == null ? "none" : activity.getClass().getSimpleName();
        // For example, shot 3 on MainActivity gives target/screens/03-MainActivity.png. From 100
        // on, the number is three digits.
        File png = new File("target/screens/" + String.format("%02d", shot) + "-" + name + ".png");
        if (activity != null) {
            host.screenshot(png);
        }
        System.out.println("=== " + name + " (" + png + ")");
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        return shot + 1;
    }
}
