/*
 * Shows the bind scanner a code outside the account's ranges and checks three things: the refusal
 * appears on screen, the code stays unbound and the scanner stays open. No stamp range is bound
 * first and no order is passed in the intent.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.ShippingScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZxingCaptureBindRefusedTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A code outside the account's stamp ranges: the server's refusal shows over the camera, which stays open. */
    @Test
    public void aCodeOutsideTheAccountsRangesIsRefused() throws Exception {
        ShippingScreens.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZxingCaptureBindActivity scanner = Robolectric.buildActivity(ZxingCaptureBindActivity.class).setup().get();

        // Reuses the bind test's helper to feed the code through the camera preview.
        ZxingCaptureBindTest.showToCamera(scanner, "660200000001");
        // The refusal arrives asynchronously, so the screen's text is polled until it shows.
        ShippingScreens.await(() -> ShippingScreens.shown(scanner).contains("百世快单绑定失败"), "no refusal shown");
        assertTrue(ShippingScreens.shown(scanner).contains("不在本账号已绑定的号段内"));
        assertFalse(standIn.server().getShippingBackend().isBound("660200000001"));
        assertFalse(scanner.isFinishing());
    }
}
