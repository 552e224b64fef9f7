/*
 * Puts ScanShoppingCodeAdapter1 behind a real ListView in a plain activity. The same scan is
 * inserted twice and must give one row, and the row's texts are checked. Tapping the row's delete
 * control must hand exactly that scan to the listener.
 */
package com.sydelix.mobile.module.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.logistics.mobile.protocol.response.order.GlobalSearchResultType;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.shoppingcode.ScanShoppingCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanShoppingCodeAdapter1Test {

    /** A scanned code goes into the list once, its row shows it, and its delete tap names it. */
    @Test
    public void aScannedCodeIsListedOnceAndItsDeleteTapNamesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        ScanShoppingCodeAdapter1 adapter = new ScanShoppingCodeAdapter1(activity, null);
        // Attached to the list so that list.getCount reads the adapter's count.
        list.setAdapter(adapter);
        List<ScanShoppingCode> deleted = new ArrayList<>();
        adapter.setListItemListener(deleted::add);

        ScanShoppingCode scan = new ScanShoppingCode("张三", "660100000123", GlobalSearchResultType.DELIVERY_CODE);
        adapter.insert(scan);
        // Inserting the same object a second time must leave the count at one.
        adapter.insert(scan);
        assertEquals(1, list.getCount());
        // With no view to recycle, getView inflates a fresh row; the list is passed as its parent.
        View row = adapter.getView(0, null, list);
        String shown = StandIn.texts(row);
        assertTrue(shown, shown.contains("张三") && shown.contains("660100000123"));

        row.findViewById(R.id.scan_shopping_code_delete).performClick();
        // List.of(scan) is equal only if the listener fired exactly once, with this scan.
        assertEquals(List.of(scan), deleted);
    }
}
