/*
 * Binds a stamp range through the quick-order code screen. It first waits for the empty list, then
 * types a bind key into the add form and confirms. The success toast and the count moving from 0
 * to 1 are awaited before the first row is inflated and read.
 */
package com.sydelix.mobile.module.ui;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCodeBindTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 快单 → 新增: a bind key of the server binds its stamp range, which the list then shows. */
    @Test
    public void aBindKeyBindsItsStampRangeToTheAccount() throws Exception {
        ShippingScreens.signIn();
        MainActivity hub = ShippingScreens.openHub().get();
        hub.findViewById(R.id.shopping_code_linelayout).performClick();
        ShoppingCodeFirstActivity codes = ShippingScreens.next(ShoppingCodeFirstActivity.class).get();
        ListView list = codes.findViewById(R.id.bind_stamp_range_listview);
        TextView count = codes.findViewById(R.id.sum_shopping_code_num);
        // Waiting for the first count of 0 ensures the first load has ended, so a later 1 can only
        // come from the reload after binding.
        await(() -> "0".equals(count.getText().toString()), "no list loaded");

        codes.findViewById(R.id.new_add).performClick();
        StandIn.idle(5);
        ((EditText) codes.findViewById(R.id.search_edit)).setText("100000000001");
        codes.findViewById(R.id.ok_button).performClick();
        await(() -> "新增快单号段成功".equals(ShadowToast.getTextOfLatestToast()), "not bound: " + ShadowToast.getTextOfLatestToast());
        await(() -> "1".equals(count.getText().toString()), "list not reloaded");
        // The row is inflated straight from the adapter with no recycled view, and its texts are
        // gathered into one string.
        String row = StandIn.texts(list.getAdapter().getView(0, null, list));
        // The key 100000000001 yields the range 660100000001 to 660100000500, which other tests
        // rely on to place codes inside or outside it.
        assertTrue(row, row.contains("660100000001 - 660100000500") && row.contains("已绑定"));

    }
}
