package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.request.order.PrintOrderDetailRequest;
import com.sydelix.logistics.mobile.protocol.request.stamp.BindStampRangeRequest;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.app.ModuleClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCodePrintTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A box is bound on 绑定盒子; 快单打印 then prints the order of a typed quick-order code on it. */
    @Test
    public void anOrderIsPrintedByItsQuickOrderCodeOnTheBoundBox() throws Exception {
        ShippingScreens.signIn();
        ModuleClient client = ModuleApplication.getInstance(RuntimeEnvironment.getApplication()).getClient();
        BindStampRangeRequest range = new BindStampRangeRequest();
        range.setKey("100000000001");
        assertTrue(client.execute(range).isSuccess());
        ShippingRequest order = new ShippingRequest();
        order.setSenderMan("张三");
        order.setSenderManPhone("13800138000");
        order.setSenderProvince("浙江省");
        order.setSenderManAddress("文三路 90 号");
        order.setReceiverMan("李四");
        order.setReceiverManPhone("13900139000");
        order.setReceiverProvince("上海市");
        order.setReceiverManAddress("南京东路 1 号");
        order.setDeliveryCode("660100000007");
        PrintOrderDetailRequest save = new PrintOrderDetailRequest();
        save.setOrders(Collections.singletonList(order));
        assertTrue(client.execute(save).getList().get(0).isSuccess());

        RLSZBindBoxActivity box = Robolectric.buildActivity(RLSZBindBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RLSZBindBoxActivity.class)).setup().get();
        ((EditText) box.findViewById(R.id.bind_box_code_et)).setText("box0001");
        box.findViewById(R.id.bind_box_btn).performClick();
        TextView result = box.findViewById(R.id.bind_box_result_tv);
        await(() -> result.getText().length() > 0, "no reply");
        assertEquals("已绑定盒子：云打印盒子BOX0001", result.getText().toString());

        ShoppingCodePrintActivity print = Robolectric.buildActivity(ShoppingCodePrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCodePrintActivity.class)).setup().get();
        ((EditText) print.findViewById(R.id.search_edit)).setText("660100000007");
        print.findViewById(R.id.search_image).performClick();
        await(() -> !standIn.server().getShippingBackend().printJobs().isEmpty(), "nothing printed");
        assertEquals(Collections.singletonList("BOX0001:SO00000001"), standIn.server().getShippingBackend().printJobs());
        await(() -> "订单打印成功".equals(ShadowToast.getTextOfLatestToast()), "no success shown");
    }
}
