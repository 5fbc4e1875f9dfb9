/*
 * Checks the update prompt from both sides. With nothing published, signing in shows no prompt.
 * After server.publishUpdate, the prompt appears and confirming starts a download; the app then
 * hands the saved file to the installer as an intent that host.elsewhere records. The last test
 * seeds a partly downloaded file and checks that the download resumes from the saved length.
 */
package com.quabevo.storymer;

import android.content.Intent;

import org.junit.Test;

import cn.renneno.sbaselib.fileservice.download.FileDownloadManager;
import cn.renneno.sbaselib.fileservice.download.FileDownloadSp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpgradeTest extends AppTest {

    @Test
    public void noPromptWhenTheAppIsUpToDate() {
        signIn();
        host.settle(1000);
        assertFalse(host.texts().contains("立即更新"));
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.publishUpdate("1.0.7", "修复已知问题", 0);
        signIn();
        host.settle(1000);
        assertTrue(host.texts().contains("发现新版本 V1.0.7"));
        host.tap("立即更新");
        // Polls for at most 50 rounds of 200 ms until an intent leaves the app, then settles once
        // more so that no second intent is missed.
        for (int t = 0; t < 50 && host.elsewhere().isEmpty(); t++) {
            host.settle(200);
        }
        host.settle(1000);
        assertEquals(1, host.elsewhere().size());
        Intent install = host.elsewhere().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The update is saved under the download manager's path as splash.png and must equal the
        // served static file byte for byte.
        File saved = new File(FileDownloadManager.getInstance(host.current()).getFileSavedPath(), "splash.png");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/static/splash.png").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void anInterruptedDownloadResumesFromItsSavedLength() throws Exception {
        byte[] whole = Files.readAllBytes(new File("stubs/server/static/splash.png").toPath());
        server.publishUpdate("1.0.7", "", 0);
        signIn();
        host.settle(1000);
        // The first 100 bytes were fetched earlier; they are marked so that a fresh download would show.
        File saved = new File(FileDownloadManager.getInstance(host.current()).getFileSavedPath(), "splash.png");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[whole.length]);
        // The saved total size and the saved length of 100 tell the downloader to continue from
        // byte 100 instead of starting over.
        FileDownloadSp.getInstance().saveTotalSize("splash.png", whole.length);
        FileDownloadSp.getInstance().save("splash.png", 100);
        host.tap("立即更新");
        for (int t = 0; t < 50 && host.elsewhere().isEmpty(); t++) {
            host.settle(200);
        }
        byte[] got = Files.readAllBytes(saved.toPath());
        // Zeros left in the first 100 bytes prove they were not fetched again, and the rest must
        // match the source from byte 100 on.
        assertArrayEquals(new byte[100], Arrays.copyOfRange(got, 0, 100));
        assertArrayEquals(Arrays.copyOfRange(whole, 100, whole.length), Arrays.copyOfRange(got, 100, got.length));
    }
}
