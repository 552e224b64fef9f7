/*
 * Robolectric tests that drive the order-printing screens against the server of the StandIn rule.
 * printOnBoundBox does the shared setup in a fixed order. It opens the order list with one order
 * and waits for its login, binds box BOX0002 on a separate bind-box screen and waits for the
 * reply, then clicks the list's print button and waits until the shipping backend records a job.
 * The first test checks that recorded job. The second reuses the same user for a bottom-copy
 * screen in Bluetooth mode and checks that the screen finishes with RESULT_PRINT_OK.
 */
package com.sydelix.mobile.module.ui.rlsz;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.bean.RlszUserProfile;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.ui.RLSZBindBoxActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RLSZOrderListPrintTest {

    /**
     * JUnit requires the rule field to be public; JUnit 4 builds a new test instance for each
     * test, so each test gets its own rule and server.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /** A host's scattered order: its user logs in, binds a box, and 打印确认 prints the order on it. */
    @Test
    public void aScatteredOrderIsPrintedOnTheBoxItsUserBound() throws Exception {
        printOnBoundBox();
        // The expected job joins the box code typed in printOnBoundBox with the order's
        // logisticid. Comparing with a singleton list also fails if the print was recorded twice.
        assertEquals(Collections.singletonList("BOX0002:LG0001"), standIn.server().getShippingBackend().printJobs());
    }

    /**
     * 底单打印 in Bluetooth mode with the printer not yet connected: the print data waits for the
     * connection, is printed, and the screen closes.
     */
    @Test
    public void aBottomCopyWaitsForTheBluetoothPrinter() throws Exception {
        RlszUserProfile user = printOnBoundBox();
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth setup goes through Robolectric shadows: the adapter is enabled and
        // BLUETOOTH_CONNECT is granted. commit() writes the mode preference synchronously, so it
        // is in place before the activity is built below.
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        app.getSharedPreferences("sydelix_module", Context.MODE_PRIVATE).edit().putInt("bluetooth", 1).commit();
        Util.savePreferences("com.sydelix.mobile.bluetooth.address.mvc", "00:11:22:33:44:55", app);
        // The saved address gives the screen a printer to reach, and disconnect() makes sure no
        // connection exists yet, so the print data has to wait for one.
        new HPRTBlueToothService(app).disconnect();

        // The orderId and mailNo match the logisticid and billcode of the order printed in
        // printOnBoundBox.
        String orders = "{\"shippingRequestList\":[{\"orderId\":\"LG0001\",\"mailNo\":\"556600000001\"}]}";
        RLSZOrderPrintBottomActivity bottom = Robolectric.buildActivity(RLSZOrderPrintBottomActivity.class,
                new Intent(app, RLSZOrderPrintBottomActivity.class).putExtra("rlszUser", user)
                        .putExtra("printBottomOrders", orders)).setup().get();
        bottom.findViewById(R.id.rlsz_order_print_bottom_btn).performClick();
        // isFinishing becomes true once the activity calls finish(), so this waits for the whole
        // print-and-close path.
        await(bottom::isFinishing, "the bottom copy was not printed");
        // The shadow reports the code the activity passed to setResult before finishing.
        assertEquals(RLSZOrderPrintBottomActivity.RESULT_PRINT_OK, shadowOf(bottom).getResultCode());
    }

    private RlszUserProfile printOnBoundBox() throws Exception {
        RlszUserProfile user = new RlszUserProfile();
        user.setRlszUserId("R100");
        user.setRlszUserCode("rlsz100");
        user.setRlszUserName("驿站一号");
        String order = "[{\"logisticid\":\"LG0001\",\"billcode\":\"556600000001\",\"name\":\"张三\",\"mobile\":\"13800138000\","
                + "\"provname\":\"浙江省\",\"cityname\":\"杭州市\",\"countyname\":\"西湖区\",\"address\":\"文三路 90 号\","
                + "\"consignee\":\"李四\",\"consigneemobile\":\"13900139000\",\"consigneeprov\":\"上海市\",\"consigneecity\":\"上海市\","
                + "\"consigneecounty\":\"黄浦区\",\"shippingaddress\":\"南京东路 1 号\",\"itemname\":\"日用品\"}]";
        RLSZOrderListPrintActivity list = Robolectric.buildActivity(RLSZOrderListPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RLSZOrderListPrintActivity.class)
                        .putExtra(RLSZOrderListPrintActivity.KEY_USER_INFO, user)
                        .putExtra(RLSZOrderListPrintActivity.KEY_PRINT_ORDER, order)).setup().get();
        // Binding and printing only start after the list screen reports the login done.
        await(() -> Util.isRlszLogin(list), "not logged in");

        RLSZBindBoxActivity box = Robolectric.buildActivity(RLSZBindBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RLSZBindBoxActivity.class).putExtra("rlszUser", user)).setup().get();
        ((EditText) box.findViewById(R.id.bind_box_code_et)).setText("BOX0002");
        box.findViewById(R.id.bind_box_btn).performClick();
        TextView result = box.findViewById(R.id.bind_box_result_tv);
        // Any non-empty reply ends this wait, including a failed bind; a failed bind shows up only
        // in the print-job checks.
        await(() -> result.getText().length() > 0, "no reply");

        TextView print = list.findViewById(R.id.rlsz_order_list_print_btn);
        assertEquals("打印确认(1)", print.getText().toString());
        print.performClick();
        // The wait reads the backend's recorded jobs rather than the UI, so it ends only once a
        // job has reached the server.
        await(() -> !standIn.server().getShippingBackend().printJobs().isEmpty(), "nothing printed");
        return user;
    }
}
