/*
 * Checks the order-to-me screen against the signed-in account's seeded contact, then edits that
 * contact and saves it. The screen is built straight from an intent, and its reply is awaited
 * before the shown text and code picture are checked. The edit screen reached from the radio
 * button is then given a newly picked region and a typed street. Finally the backend's stored
 * contact is read back, including the coordinates that belong to the picked district.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingAddresses;
import com.sydelix.mobile.module.ShippingScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderToMeTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 下单给我 shows the seed's contact and its code's picture; its edit screen takes it over, a picked region
     * replaces the region and 保存 saves the typed address with the coordinates of the region it names. */
    @Test
    public void theSavedContactIsShownAndSavedInARepickedRegion() throws Exception {
        ShippingScreens.signIn();
        // setup() runs create, start and resume, so any request made while starting is already in
        // flight when awaitReply is called.
        OrderToMeActivity orderToMe = Robolectric.buildActivity(OrderToMeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderToMeActivity.class)).setup().get();
        ShippingScreens.awaitReply();
        String shown = ShippingScreens.shown(orderToMe);
        // Passing the whole shown text as the message makes a failure print what the screen
        // actually displayed.
        assertTrue(shown, shown.contains("张三") && shown.contains("13800138000") && shown.contains("浙江省杭州市西湖区文三路 90 号"));
        assertEquals(View.VISIBLE, orderToMe.findViewById(R.id.edit_order_to_me_radiobutton).getVisibility());
        ImageView code = orderToMe.findViewById(R.id.order_to_me_imageview);
        // The picture loads apart from the reply, so the test polls until the view holds a bitmap.
        ShippingScreens.await(() -> code.getDrawable() instanceof BitmapDrawable, "the order-to-me code's picture did not load");

        orderToMe.findViewById(R.id.edit_order_to_me_radiobutton).performClick();
        OrderToMeEditActivity edit = ShippingScreens.next(OrderToMeEditActivity.class).get();
        assertEquals("张三", ((TextView) edit.findViewById(R.id.edit_name_et)).getText().toString());
        edit.findViewById(R.id.edit_pca_tv).performClick();
        // The picker's intent is only peeked here. That leaves next() to take the started screen
        // while the intent is kept to route the result back.
        Intent pickIntent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        ShouDiZhiActivity picker = ShippingScreens.next(ShouDiZhiActivity.class).get();
        ShippingAddresses.pick(picker, "江苏省", "苏州市", "姑苏区");
        // Delivers the picker's answer to the edit screen as the result of that request, which is
        // what rewrites the region text checked next.
        ShippingScreens.returnResult(picker, edit, pickIntent);
        assertEquals("江苏省 苏州市 姑苏区", ((TextView) edit.findViewById(R.id.edit_pca_tv)).getText().toString());

        ((TextView) edit.findViewById(R.id.edit_address_et)).setText("人民路 100 号");
        edit.findViewById(R.id.edit_save_tv).performClick();
        // Saving runs asynchronously, and the edit screen finishing is taken as a successful save.
        ShippingScreens.await(edit::isFinishing, "not saved: " + ShadowToast.getTextOfLatestToast());
        ObjectNode saved = standIn.server().getShippingBackend().seedCompany().contact;
        // The four fields are joined so a single mismatch shows all of them. The coordinates can
        // only come from the picked district, since nothing typed contains them.
        assertEquals("姑苏区 人民路 100 号 31.312 120.617", String.join(" ", saved.path("area").asText(),
                saved.path("address").asText(), saved.path("lat").asText(), saved.path("lng").asText()));
    }
}
