/*
 * Checks that the quick-order print screen stops before searching when no box is bound and no
 * Bluetooth printer is set. It shows a printer setup dialog and sends no search request. Its
 * positive button must start the Bluetooth printer search screen.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCodePrintNoPrinterTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** Without a bound box or a Bluetooth printer nothing prints: the user is sent to set up a printer. */
    @Test
    public void withoutAPrinterTheUserIsSentToSetOneUp() throws Exception {
        ShippingScreens.signIn();
        // Only signing in happens first, so no range, box or printer is set up.
        ShoppingCodePrintActivity print = Robolectric.buildActivity(ShoppingCodePrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCodePrintActivity.class)).setup().get();
        ((EditText) print.findViewById(R.id.search_edit)).setText("660100000007");
        print.findViewById(R.id.search_image).performClick();
        // A ProgressDialog is itself an AlertDialog, so it is skipped. Only a non-progress dialog
        // counts as the screen's answer.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog), "no dialog");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尚未配置打印机", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        // A count of zero searches shows the printer check runs before the typed code is looked
        // up.
        assertEquals(0, standIn.server().getShippingBackend().requests("globalSearch.do"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the screen started by the positive button.
        Intent next = StandIn.awaitStartedActivity();
        // The message prints the intent, or null, so a wrong screen or none started is visible on
        // failure.
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(HPRTBluetoothSearchActivity.class.getName()));
    }
}
