/*
 * Covers two flows on the sender edit screen. In the first, a save without a region must send
 * nothing. Then the region field opens the picker, a province, city and district are tapped, the
 * result is handed back, and a second save must store one address on the backend and become the
 * application's sender. In the second, locating fails with no fix and fills the region after a GPS
 * location is simulated.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingAddresses;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.app.ModuleApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressSenderEditTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A new sender: the region is picked province, city, district; saving needs it and stores the address on the server. */
    @Test
    public void aPickedRegionAndTypedSenderAreSaved() throws Exception {
        ShippingScreens.signIn();
        AddressSenderEditActivity edit = Robolectric.buildActivity(AddressSenderEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressSenderEditActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.et_xingming)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_haoma)).setText("138 0013 8000");
        ((EditText) edit.findViewById(R.id.et_xxdizhi)).setText("文三路 90 号");
        edit.findViewById(R.id.tx_baocun).performClick();
        StandIn.idle(2);
        // idle(2) gives any save request time to go out, so the screen still being open and no
        // saveAddress.do request on the backend show the save was refused before sending.
        assertTrue("saved without a region", !edit.isFinishing() && standIn.server().getShippingBackend().requests("saveAddress.do") == 0);

        edit.findViewById(R.id.tx_diqu).performClick();
        // Peeked without being removed, so that returnResult can use this same intent to match the
        // request code.
        Intent pickIntent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        ShouDiZhiActivity picker = ShippingScreens.next(ShouDiZhiActivity.class).get();
        ShippingAddresses.pick(picker, "浙江省", "杭州市", "西湖区");
        // The picker closes itself after the district tap.
        assertTrue(picker.isFinishing());
        ShippingScreens.returnResult(picker, edit, pickIntent);
        // The field shows the three names separated by single spaces.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) edit.findViewById(R.id.tx_diqu)).getText().toString());

        edit.findViewById(R.id.tx_baocun).performClick();
        // The toast text is read when the message is built, before the wait, so it shows the toast
        // already on screen at that moment.
        await(edit::isFinishing, "not saved: " + ShadowToast.getTextOfLatestToast());
        List<ObjectNode> saved = standIn.server().getShippingBackend().addresses();
        assertEquals(1, saved.size());
        ObjectNode address = saved.get(0);
        // The phone was typed with spaces but is stored as 11 digits, and addressType SEND marks
        // the address as a sender.
        assertEquals("张三 13800138000 浙江省 杭州市 西湖区 文三路 90 号 SEND",
                String.join(" ", address.path("name").asText(), address.path("mobile").asText(), address.path("province").asText(),
                        address.path("city").asText(), address.path("district").asText(), address.path("address").asText(),
                        address.path("addressType").asText()));
        assertEquals("张三", ModuleApplication.getInstance(edit).getSender().getName());
    }

    /** 定位 without a device fix fails; with one it fills the region of the nearest place. */
    @Test
    public void locatingFillsTheRegion() throws Exception {
        // Granted before the screen is built, so the first attempt fails for lack of a fix and not
        // for lack of permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddressSenderEditActivity edit = Robolectric.buildActivity(AddressSenderEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressSenderEditActivity.class)).setup().get();
        edit.findViewById(R.id.img_gps).performClick();
        StandIn.idle(2);
        // The module shows no toast off the foreground: the failure shows as the wait ending with no region.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && ((TextView) edit.findViewById(R.id.tx_diqu)).length() == 0);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2612);
        fix.setLongitude(120.1296);
        // Gives the shadowed LocationManager a GPS fix before the second tap.
        shadowOf(edit.getSystemService(LocationManager.class)).simulateLocation(fix);
        edit.findViewById(R.id.img_gps).performClick();
        StandIn.idle(2);
        // The region filled in must match the one the other test picks by hand.
        assertEquals("浙江省 杭州市 西湖区", ((TextView) edit.findViewById(R.id.tx_diqu)).getText().toString());
    }
}
