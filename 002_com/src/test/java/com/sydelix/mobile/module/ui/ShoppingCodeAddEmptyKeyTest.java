/*
 * Opens the quick-order code screen from the hub, opens the add form and confirms without typing a
 * bind key. It expects a prompt for the 12-digit key and no bind request reaching the backend.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCodeAddEmptyKeyTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 确认 with no bind key asks for one and sends nothing. */
    @Test
    public void anEmptyBindKeyIsAskedForAndNotSent() throws Exception {
        ShippingScreens.signIn();
        MainActivity hub = ShippingScreens.openHub().get();
        hub.findViewById(R.id.shopping_code_linelayout).performClick();
        ShoppingCodeFirstActivity codes = ShippingScreens.next(ShoppingCodeFirstActivity.class).get();
        codes.findViewById(R.id.new_add).performClick();
        // Lets the add form finish opening before 确认 is pressed.
        StandIn.idle(5);
        codes.findViewById(R.id.ok_button).performClick();
        // The prompt names the 12-digit length the key must have.
        assertEquals("请输入12位快单号段绑定码", ShadowToast.getTextOfLatestToast());
        // Idling longer gives any request that was sent anyway time to arrive, so the zero count
        // below means something.
        StandIn.idle(20);
        assertEquals(0, standIn.server().getShippingBackend().requests("bindStampRange.do"));
    }
}
