/*
 * Prints a saved order by its quick-order code on a bound cloud box. One test uses a code stored
 * on the order; the other uses a code bound later from the bind scanner's search. Both share
 * saveOrderAndBindBox, which signs in, binds the stamp range, saves one order through the client
 * and binds box BOX0001 on its screen. They also share printsFirstOrder, which types the code on
 * the print screen and reads the backend's print jobs. The helper has to run first, because
 * printing needs both the bound range and the bound box.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.logistics.mobile.protocol.entity.OrderResultInfo;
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

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCodePrintTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** A box is bound on 绑定盒子; 快单打印 then prints the order of a typed quick-order code on it. */
    @Test
    public void anOrderIsPrintedByItsQuickOrderCodeOnTheBoundBox() throws Exception {
        // The code is stored with the order, so the print screen finds the order by it without a
        // separate binding step.
        saveOrderAndBindBox("660100000007");
        printsFirstOrder("660100000007");
    }

    /** 检索百世快单 on the bind scanner: a code typed there is bound to the order (a foreign one refused), which then prints by it. */
    @Test
    public void aCodeTypedInTheBindScannersSearchIsBoundToTheOrder() throws Exception {
        // A null code saves the order without one, leaving the scanner's search to bind a code to
        // it.
        ShippingRequest order = saveOrderAndBindBox(null);
        // The scanner opens a camera, so the permission is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The order with its server id goes in the intent, so whatever the search binds is tied to
        // this order.
        ZxingCaptureBindActivity scanner = Robolectric.buildActivity(ZxingCaptureBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZxingCaptureBindActivity.class)
                        .putExtra("shippingRequest", order)).setup().get();
        ArrayList<View> search = new ArrayList<>();
        // The search entry is found by its text because no view id is used, and get(0) throws if
        // that text is absent.
        scanner.getWindow().getDecorView().findViewsWithText(search, "检索百世快单", View.FIND_VIEWS_WITH_TEXT);
        search.get(0).performClick();
        SmartSearchActivity smart = ShippingScreens.next(SmartSearchActivity.class).get();
        EditText code = smart.findViewById(R.id.smart_search_et);
        // 660200000001 lies outside 660100000001 to 660100000500, so the backend refuses it and
        // the search screen must stay open.
        code.setText("660200000001");
        smart.findViewById(R.id.smart_search_btn).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("不在本账号已绑定的号段内"), "no refusal shown");
        assertFalse(smart.isFinishing());
        // 660100000050 falls inside that range, so binding succeeds and the search screen
        // finishes.
        code.setText("660100000050");
        smart.findViewById(R.id.smart_search_btn).performClick();
        await(smart::isFinishing, "search still open: " + ShadowToast.getTextOfLatestToast());
        // The success toast names the order's receiver, showing the code went to this order.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("李四"));
        printsFirstOrder("660100000050");
    }

    /** Signs in, binds a stamp range, saves an order (with the code, if any) and binds box BOX0001 on 绑定盒子. */
    private static ShippingRequest saveOrderAndBindBox(String deliveryCode) throws Exception {
        ShippingScreens.signIn();
        ModuleClient client = ModuleApplication.getInstance(RuntimeEnvironment.getApplication()).getClient();
        BindStampRangeRequest range = new BindStampRangeRequest();
        // This key gives the account the range 660100000001 to 660100000500 that the codes in
        // these tests are measured against.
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
        order.setDeliveryCode(deliveryCode);
        PrintOrderDetailRequest save = new PrintOrderDetailRequest();
        save.setOrders(Collections.singletonList(order));
        // Saving returns one result per order. The id from the first is set on the order so later
        // screens refer to the saved copy.
        OrderResultInfo saved = client.execute(save).getList().get(0);
        assertTrue(saved.isSuccess());
        order.setId(saved.getId());

        RLSZBindBoxActivity box = Robolectric.buildActivity(RLSZBindBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RLSZBindBoxActivity.class)).setup().get();
        ((EditText) box.findViewById(R.id.bind_box_code_et)).setText("box0001");
        box.findViewById(R.id.bind_box_btn).performClick();
        TextView result = box.findViewById(R.id.bind_box_result_tv);
        // Any non-empty reply ends the wait, and the exact text then separates a bind from a
        // failure.
        await(() -> result.getText().length() > 0, "no reply");
        assertEquals("已绑定盒子：云打印盒子BOX0001", result.getText().toString());
        return order;
    }

    /** 快单打印 with the typed code prints the first saved order on the bound box. */
    private void printsFirstOrder(String deliveryCode) throws Exception {
        ShoppingCodePrintActivity print = Robolectric.buildActivity(ShoppingCodePrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCodePrintActivity.class)).setup().get();
        ((EditText) print.findViewById(R.id.search_edit)).setText(deliveryCode);
        print.findViewById(R.id.search_image).performClick();
        await(() -> !standIn.server().getShippingBackend().printJobs().isEmpty(), "nothing printed");
        // Exactly one job, pairing box BOX0001 with the backend's first order number. A second
        // job, another box or another order fails this.
        assertEquals(Collections.singletonList("BOX0001:SO00000001"), standIn.server().getShippingBackend().printJobs());
        // The success toast is awaited on its own, since it may show after the job is recorded.
        await(() -> "订单打印成功".equals(ShadowToast.getTextOfLatestToast()), "no success shown");
    }
}
