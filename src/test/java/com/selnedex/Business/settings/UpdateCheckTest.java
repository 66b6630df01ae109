/*
 * Tests SetActivity's update row against the appVersions table in server.store, and the storage
 * request made by UpdatedAppActivity. With only the seeded version the check just shows a toast.
 * When a newer row is added before sign-in, the offer dialog appears, confirming downloads the
 * file kept in server.store through FileDownloader, and the finished download starts an install
 * intent through the app's file provider. That path needs the SDKs set up, the download service
 * running in-process and storage granted, all before the screen opens.
 */
package com.selnedex.Business.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnedex.Business.AppTest;
import com.selnedex.Business.R;
import com.selnedex.Business.base.MyApplication;
import com.selnedex.Business.ui.activity.SetActivity;
import com.selnedex.Business.ui.activity.UpdatedAppActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The update check from settings: up to date, or a newer version offered, downloaded and installed. */
public class UpdateCheckTest extends AppTest {

    @Test
    public void sameVersionOnTheServerIsUpToDate() throws Exception {
        signIn("13800000001", 0);
        SetActivity screen = Robolectric.buildActivity(SetActivity.class).setup().get();
        screen.findViewById(R.id.llUpdate).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog shown during the check may have a confirm button, so no offer appeared behind
        // the toast.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(shown.findViewById(R.id.tv_sure));
        }
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The bytes are only compared with the saved file byte for byte; nothing installs them.
        byte[] apk = "a newer build of the app".getBytes(StandardCharsets.UTF_8);
        JsonObject newer = new JsonObject();
        newer.addProperty("appBusType", "2");
        newer.addProperty("appType", "2");
        newer.addProperty("versionNo", "1.1.0");
        newer.addProperty("forcedBelow", "1.0.0");
        newer.addProperty("apk", server.store.keepFile("xingfan-business-1.1.0.apk", apk));
        // The row is added before signIn and before the screen opens, so the first check sees it.
        server.store.table("appVersions").add(newer);
        signIn("13800000001", 0);
        // Third-party SDK setup is run here so the download library is ready when the offer is
        // accepted.
        MyApplication.getInstance().initThirdSDKs();
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: Robolectric only records started services, so FileDownloader's
        // in-process service is run here as the system would run it.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(app, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
        // Storage permissions are granted up front so the download goes ahead with no prompt.
        shadowOf(app).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SetActivity screen = Robolectric.buildActivity(SetActivity.class).setup().get();
        screen.findViewById(R.id.llUpdate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("版本更新", ((TextView) offer.findViewById(R.id.tv_title_new)).getText().toString());
        // The offer must show a cancel button for this row, so the update is optional.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_cancel).getVisibility());
        offer.findViewById(R.id.tv_sure).performClick();

        // FileDownloader hands its messages to the main thread in short delayed batches: the
        // looper's clock moves on while waiting.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's authority is the app's file provider, so the installer gets a content URI
        // rather than a file path.
        assertEquals("com.selnedex.Business.fileprovider", install.getData().getAuthority());
        // The download lands at tmpdir1/.apk under the app's external Pictures directory.
        File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tmpdir1/.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // Drains messages still queued from the downloader.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUpdateScreenStopsAskingForStorageOnceTheSystemNoLongerPrompts() {
        // Opening the screen requests storage at once, with request code 111.
        UpdatedAppActivity screen = Robolectric.buildActivity(UpdatedAppActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        // "don't ask again": the system refuses at once, so asking again would loop
        screen.onRequestPermissionsResult(111, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // assertSame: the last request is still the same object, so the denial led to no new
        // request.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
    }
}
