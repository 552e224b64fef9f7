/*
 * Drives Bluetooth printer setup from the hub. The shadowed adapter is switched on with one bonded
 * device. The search screen asks to enable Bluetooth, and granting that opens the device list.
 * Picking its first row must connect. The test then checks that three places agree on the choice:
 * the saved address preference, the service's connection state and the hub's row text after a
 * pause and resume.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HPRTBluetoothSearchTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 蓝牙模式 → 搜索打印机: a paired printer picked in the list is connected and kept. */
    @Test
    public void aPairedPrinterIsPickedAndConnected() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // All adapter state is set before any screen opens, so the search and list screens see an
        // enabled adapter with exactly one bonded device.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("HM-A300");
        // With a single bonded device, the row picked at position 0 can only be this one, whose
        // address is asserted at the end.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Location, connect and scan permissions are granted up front, so the screens find them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShippingScreens.signIn();
        ActivityController<MainActivity> hubController = ShippingScreens.openHub();
        MainActivity hub = hubController.get();
        hub.findViewById(R.id.bluetooth_linelayout).performClick();
        HPRTBluetoothSearchActivity search = ShippingScreens.next(HPRTBluetoothSearchActivity.class).get();

        search.findViewById(R.id.bt_device).performClick();
        // Peeking leaves the enable request queued. Its intent is kept so the answer can be fed
        // back to the same request.
        Intent enable = shadowOf(search).peekNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // Answering RESULT_OK plays the user agreeing, and the search screen then moves on to the
        // device list.
        shadowOf(search).receiveResult(enable, Activity.RESULT_OK, null);
        DeviceListActivity devices = ShippingScreens.next(DeviceListActivity.class).get();
        ((ListView) devices.findViewById(R.id.device_list_lv)).performItemClick(null, 0, 0);
        // Connecting happens asynchronously. The list screen finishing is taken as the connect
        // having succeeded.
        await(devices::isFinishing, "printer not connected");

        // The address is read from preferences with the hub as context, under the key the
        // connection must have been saved to.
        assertEquals("00:11:22:33:44:55", Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", hub));
        // Two fresh service instances are built, so the enabled and connected state they report is
        // kept outside any one instance.
        assertTrue(new HPRTBlueToothService(hub).isBluetooth() && new HPRTBlueToothService(hub).isBlueToothConnect());
        // Pausing and resuming makes the hub refresh its rows. Without it, the Bluetooth row could
        // still show its text from before the connect.
        hubController.pause().resume();
        assertEquals("已开启", ((LineLayout) hub.findViewById(R.id.bluetooth_linelayout)).getTextRightText());
    }
}
