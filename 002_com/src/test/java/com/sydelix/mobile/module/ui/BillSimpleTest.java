/*
 * Starts on BillChooseActivity with a receiver line pasted into a single field and confirms it
 * without a sender, then follows the BillSimpleActivity that starts. It checks how the pasted text
 * was split into name, region and street. The sender is typed without a region, so the first
 * submit must send no order. After the region is picked and handed back, the second submit must
 * finish the screen and leave exactly one order on the backend, checked as one joined string.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillSimpleTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 我要寄件: a pasted receiver is parsed into the order form; with the sender typed, 提交 sends the order. */
    @Test
    public void aPastedReceiverAndTypedSenderAreSentAsAnOrder() throws Exception {
        ShippingScreens.signIn();
        BillChooseActivity choose = Robolectric.buildActivity(BillChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillChooseActivity.class)).setup().get();
        ((EditText) choose.findViewById(R.id.et_jijian)).setText("李四 13900139000 上海市黄浦区南京东路1号");
        // This confirm button goes on without a sender, so the bill screen starts with only the
        // receiver filled in.
        choose.findViewById(R.id.bt_queren_nosender).performClick();
        BillSimpleActivity bill = ShippingScreens.next(BillSimpleActivity.class).get();
        assertEquals("李四", ((TextView) bill.findViewById(R.id.bill_receiver_name_et)).getText().toString());
        // The same name fills both the province and the city slot, then the district follows.
        assertEquals("上海市 上海市 黄浦区", ((TextView) bill.findViewById(R.id.bill_receiver_region_tv)).getText().toString());
        // The street field gets only what remains after the region has been taken off the address
        // part.
        assertEquals("南京东路1号", ((TextView) bill.findViewById(R.id.bill_receiver_address_et)).getText().toString());

        ((EditText) bill.findViewById(R.id.bill_sender_name_et)).setText("张三");
        ((EditText) bill.findViewById(R.id.bill_sender_phone_et)).setText("13800138000");
        ((EditText) bill.findViewById(R.id.bill_sender_address_et)).setText("文三路 90 号");
        bill.findViewById(R.id.bill_submit_tv).performClick();
        StandIn.idle(2);
        // With no sender region, no printOrderDetail.do request may reach the backend.
        assertEquals("sent without the sender's region", 0, standIn.server().getShippingBackend().requests("printOrderDetail.do"));
        bill.findViewById(R.id.bill_sender_region_tv).performClick();
        // Peeked and left in place so returnResult can match it to the picker's request.
        Intent pickIntent = shadowOf(bill).peekNextStartedActivityForResult().intent;
        ShouDiZhiActivity picker = ShippingScreens.next(ShouDiZhiActivity.class).get();
        ShippingAddresses.pick(picker, "浙江省", "杭州市", "西湖区");
        ShippingScreens.returnResult(picker, bill, pickIntent);
        bill.findViewById(R.id.bill_submit_tv).performClick();
        // The toast in the message is the one on screen when the call is made, before the wait.
        await(bill::isFinishing, "not sent: " + ShadowToast.getTextOfLatestToast());

        List<ObjectNode> orders = standIn.server().getShippingBackend().orders();
        assertEquals(1, orders.size());
        ObjectNode order = orders.get(0);
        // The joined string holds the sender's name, the sender's region run together, the
        // receiver's name and phone, the receiver's region plus street, and the status
        // NEEDDELIVERYCODE; the sender's phone is not part of it.
        assertEquals("张三 浙江省杭州市西湖区 李四 13900139000 上海市上海市黄浦区南京东路1号 NEEDDELIVERYCODE",
                order.path("senderMan").asText() + " " + order.path("senderProvince").asText() + order.path("senderCity").asText()
                        + order.path("senderArea").asText() + " " + order.path("receiverMan").asText() + " "
                        + order.path("receiverManPhone").asText() + " " + order.path("receiverProvince").asText()
                        + order.path("receiverCity").asText() + order.path("receiverArea").asText()
                        + order.path("receiverManAddress").asText() + " " + order.path("shippingStatus").asText());
    }
}
