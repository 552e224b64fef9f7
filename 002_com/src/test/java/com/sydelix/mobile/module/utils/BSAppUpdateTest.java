/*
 * Publishes a newer release on the backend and runs BSAppUpdate's check with a callback that shows
 * AppUpdateDialog. It then follows the dialog's update button through the download to an install
 * intent. Before the click, the package manager is primed so that installs are allowed and an
 * installer resolves for the APK uri. Finally it reads the started intent's data back through the
 * content resolver, to show the whole file arrived.
 */
package com.sydelix.mobile.module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.ui.my.update.UpdateChecker;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.customviews.AppUpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BSAppUpdateTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A newer release on the update server is offered in the prompt, downloaded and handed to the installer. */
    @Test
    public void aNewerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the length of these bytes is compared at the end.
        byte[] apk = new byte[20_000];
        standIn.server().getShippingBackend().publishRelease(activity.getPackageName(), 999, "v9.9.9", "修复扫描问题", apk, true);

        // The callback decides how the offer is shown; the test then polls until the newest dialog
        // is an AppUpdateDialog.
        BSAppUpdate.getDefault().checkUpdate(activity, info -> new AppUpdateDialog(activity, info).show());
        ShippingScreens.await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog, "no update prompt");
        Dialog prompt = ShadowDialog.getLatestDialog();
        String shown = StandIn.texts(prompt.getWindow().getDecorView());
        // The prompt must show the published version name followed by 版本更新, and the release notes
        // given to publishRelease.
        assertTrue(shown, shown.contains("v9.9.9 版本更新") && shown.contains("修复扫描问题"));

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(UpdateChecker.getInstance().getApkUri(),
                "application/vnd.android.package-archive");
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "installer";
        installer.activityInfo.name = "Installer";
        // The intent is built with the same action, uri and APK type the install should use, so
        // the shadow package manager resolves it to this installer.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(install, installer);
        prompt.findViewById(R.id.app_update_btn).performClick();
        // The dialog closing is taken as the sign that the install intent was fired.
        ShippingScreens.await(() -> !prompt.isShowing(), "not installed");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Reading the started intent's uri back must give all 20 000 bytes that were published.
        assertEquals(apk.length, RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(started.getData()).readAllBytes().length);
    }
}
