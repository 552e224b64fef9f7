/*
 * Drives the online-payment settings screen under Robolectric against the backend held by the
 * StandIn rule. It seeds a company, signs in, opens the screen from the hub, and checks the switch
 * image before and after one tap. The company record returned by the seed is the shared state the
 * assertions read. Each check on it, or on the switch, comes after ShippingScreens.awaitReply.
 */
package com.sydelix.mobile.module.ui.payset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.stub.server.ShippingBackend;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayOnlineSetTest {

    /**
     * The rule supplies the server whose shipping backend this test seeds and later reads back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** 在线支付: the switch shows the server's setting and a tap turns it on there. */
    @Test
    public void theSwitchTurnsOnlinePayOnOnTheServer() throws Exception {
        // Seeded before the screen is opened; the returned record is read directly after the tap,
        // not fetched again.
        ShippingBackend.Company company = standIn.server().getShippingBackend().seedCompany();
        ShippingScreens.signIn();
        MainActivity hub = ShippingScreens.openHub().get();
        hub.findViewById(R.id.pay_online_linelayout).performClick();
        PayOnlineSetActivity pay = ShippingScreens.next(PayOnlineSetActivity.class).get();
        ImageView switchIv = pay.findViewById(R.id.pay_online_set_switch_iv);
        ShippingScreens.awaitReply();
        // The unchecked drawable is expected after the first reply, so the seeded company must
        // start with online pay off.
        assertEquals(R.drawable.icon_setting_uncheck, shadowOf(switchIv.getDrawable()).getCreatedFromResId());

        // One tap must both set paySwitch on the server record and swap the drawable, and the
        // screen must stay open afterwards.
        switchIv.performClick();
        ShippingScreens.awaitReply();
        assertTrue(company.paySwitch);
        assertEquals(R.drawable.icon_setting_checked, shadowOf(switchIv.getDrawable()).getCreatedFromResId());
        assertFalse(pay.isFinishing());
    }
}
