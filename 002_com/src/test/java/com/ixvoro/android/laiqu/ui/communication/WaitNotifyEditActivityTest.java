/*
 * Opens WaitNotifyEditActivity with a waybill passed as JSON and waits for the template area to
 * hold two check boxes. It clicks the box whose text starts with 云呼, changes the phone and shelf
 * number, and confirms. It then waits for the screen to finish and decodes the waybill from the
 * result intent. The saved bill must keep its code, take the new phone and number, combine shelf
 * and number into goodsNumber, and have messageType text.
 */
package com.ixvoro.android.laiqu.ui.communication;

import static com.ixvoro.android.laiqu.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit.WaitNotifyEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing a waiting notification: new phone and number, the yunhu call left out; the stand-in
 * keeps the edit and returns the bill as it now stands.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitNotifyEditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // The returned application is discarded; the call runs before AccountUtil is used so the
        // test application is in place.
        RuntimeEnvironment.getApplication();
        // Runs before each test, ahead of the login in the test body.
        AccountUtil.getInstance().clearAccount();
    }

    @Test
    public void editedNotificationIsSavedByServer() throws Exception {
        StandIn.loginAtSite();

        WaybillListItemResModel waybill = new WaybillListItemResModel();
        waybill.billCode = "YT0000000002";
        waybill.expressCode = "EXP01";
        waybill.expressName = "快递一";
        waybill.receiverName = "张三";
        waybill.receiverPhone = "13900000002";
        // Shelf name A is what later combines with the new number 2001 into goodsNumber A-2001.
        waybill.shelfName = "A";
        waybill.shelfNumber = "1002";
        // The waybill goes in as a JSON string under the same key that the result intent is read
        // from at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitNotifyEditActivity.class)
                .putExtra("wait_notify_waybill_json", JsonUtils.toJson(waybill));
        WaitNotifyEditActivity activity = Robolectric.buildActivity(WaitNotifyEditActivity.class, intent).setup().get();

        // The notification's two templates: the SMS and the yunhu call.
        List<CheckBox> boxes = new ArrayList<>();
        // Templates appear asynchronously, so the tree under fraTemplate is rescanned after each
        // idle until two boxes show up or 10 seconds pass. Clearing the list first keeps one box
        // from being counted again on each pass.
        long end = System.currentTimeMillis() + 10_000;
        while (boxes.size() < 2 && System.currentTimeMillis() < end) {
            idle(1);
            boxes.clear();
            collectCheckBoxes(activity.findViewById(R.id.fraTemplate), boxes);
        }
        assertEquals(2, boxes.size());
        for (CheckBox box : boxes) {
            // Only the box labelled from 云呼 is clicked; the other box is left as it is.
            if (box.getText().toString().startsWith("云呼")) {
                box.performClick();
            }
        }
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000009");
        ((EditText) activity.findViewById(R.id.etShelfNumber)).setText("2001");
        activity.findViewById(R.id.btnConfirm).performClick();

        end = System.currentTimeMillis() + 10_000;
        // Saving goes through the server, so the loop waits for the screen to finish instead of
        // checking once.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle(1);
        }
        assertTrue("the screen did not close after saving", activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertNotNull(result);
        WaybillListItemResModel saved = JsonUtils.fromJson(result.getStringExtra("wait_notify_waybill_json"), WaybillListItemResModel.class);
        assertEquals("YT0000000002", saved.billCode);
        assertEquals("13900000009", saved.receiverPhone);
        assertEquals("2001", saved.shelfNumber);
        // A-2001 is shelf name A joined by a dash to the new number 2001.
        assertEquals("A-2001", saved.goodsNumber);
        assertEquals("text", saved.messageType);
    }

    /**
     * Depth-first walk: a view is added if it is a CheckBox and descended into if it is a
     * ViewGroup, so boxes come out in layout order. A null view adds nothing, since instanceof is
     * false for null.
     */
    private static void collectCheckBoxes(View view, List<CheckBox> boxes) {
        if (view instanceof CheckBox) {
            boxes.add((CheckBox) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCheckBoxes(((ViewGroup) view).getChildAt(i), boxes);
            }
        }
    }
}
