/*
 * Starts InventoryBoundListActivity with shelf A and two bills found during the count, then reads
 * the text of two pager pages as they fill. The first page must show ZT0000000003 but neither the
 * found bill YT0000000001 nor ZT0000000004. The second page, reached by moving the ViewPager to
 * index 1, must show YT0000000001 but not YT0000000002. Which bill lands on which page depends on
 * the stock and dates the server holds, which these codes must match.
 */
package com.ixvoro.android.laiqu.ui.inventory;

import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.ui.inventory.list.InventoryBoundListActivity;
import com.ixvoro.android.laiqu.ui.inventory.list.notoutbound.InventoryNotOutBoundFragment;
import com.ixvoro.android.laiqu.ui.inventory.list.pendinghandle.PendingHandleFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The inventory result screen: the stand-in's stock of shelf A against the bills found there.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryBoundListActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        RuntimeEnvironment.getApplication();
        AccountUtil.getInstance().clearAccount();
    }

    @Test
    public void listsBillsMissingFromShelfAndBillsToRemind() throws Exception {
        StandIn.loginAtSite();

        // Both lists are ArrayLists because putStringArrayListExtra and
        // putParcelableArrayListExtra require that type. The second one also requires
        // BillInventory to be Parcelable.
        ArrayList<String> shelves = new ArrayList<>();
        shelves.add("A");
        ArrayList<BillInventory> found = new ArrayList<>();
        found.add(bill("YT0000000001", "EXP01"));
        found.add(bill("YT0000000002", "EXP01"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InventoryBoundListActivity.class)
                .putStringArrayListExtra("inventoryShelfList", shelves)
                .putParcelableArrayListExtra("inventoryBillList", found);
        InventoryBoundListActivity activity = Robolectric.buildActivity(InventoryBoundListActivity.class, intent).setup().get();

        // Not out-bound: in stock on shelf A but not found there.
        String notOutBound = awaitPageText(activity, InventoryNotOutBoundFragment.class, "ZT0000000003");
        // A bill that was found must not be listed as missing from the shelf.
        assertFalse(notOutBound, notOutBound.contains("YT0000000001"));
        assertFalse(notOutBound, notOutBound.contains("ZT0000000004"));

        // Pending: found on the shelf after 3 days or more in stock.
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        String pending = awaitPageText(activity, PendingHandleFragment.class, "YT0000000001");
        assertFalse(pending, pending.contains("YT0000000002"));
    }

    /**
     * Only the bill code and express code are set; every other BillInventory field keeps its
     * default.
     */
    private static BillInventory bill(String billCode, String expressCode) {
        BillInventory bill = new BillInventory();
        bill.billCode = billCode;
        bill.expressCode = expressCode;
        return bill;
    }

    private static String awaitPageText(InventoryBoundListActivity activity, Class<? extends Fragment> page, String expected) throws InterruptedException {
        // The text starts empty, so the loop runs at least once.
        String text = "";
        long end = System.currentTimeMillis() + 10_000;
        while (!text.contains(expected) && System.currentTimeMillis() < end) {
            idle(1);
            // Reset on each pass so stale text is not kept. If several fragments of the page class
            // have views, the last one in the manager's list wins.
            text = "";
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not created yet are skipped.
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    text = texts(fragment.getView());
                }
            }
        }
        // On timeout the assertion message is the last text read, which shows what the page did
        // hold.
        assertTrue(text, text.contains(expected));
        return text;
    }
}
