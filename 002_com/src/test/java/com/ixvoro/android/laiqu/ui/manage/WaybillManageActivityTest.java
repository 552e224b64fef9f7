/*
 * Logs in before each test, builds WaybillManageActivity and waits until its total label gets
 * text. It then checks the count label, the adapter's items and the text of the rows on screen.
 * The four bills, their order and their receiver data are the server's seeded data, and each
 * assertion depends on them.
 */
package com.ixvoro.android.laiqu.ui.manage;

import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The waybill management screen lists the bills that the backend stand-in keeps for the site the
 * user logged in to, newest stored first.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillManageActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        AccountUtil.getInstance().clearAccount();
        StandIn.loginAtSite();
    }

    @Test
    public void listsTheSiteWaybills() throws Exception {
        WaybillManageActivity activity = Robolectric.buildActivity(WaybillManageActivity.class).setup().get();
        BestRecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView total = activity.findViewById(R.id.tvTotal);
        long end = System.currentTimeMillis() + 10_000;
        // The total label is empty until the list loads, so its text is the signal. After 10
        // seconds the loop gives up and the assertion below fails.
        while (total.getText().length() == 0 && System.currentTimeMillis() < end) {
            idle(1);
        }
        // One more idle runs work that was posted together with the last update before anything is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("共4件", total.getText().toString());
        // The adapter's items are checked by position: index 0 and index 3 are the first and last
        // of the four.
        List<Object> rows = ((BindingAdapter<?>) list.getAdapter()).getItems();
        assertEquals(4, rows.size());
        assertEquals("YT0000000002", ((WaybillListItemResModel) rows.get(0)).billCode);
        assertEquals("ZT0000000003", ((WaybillListItemResModel) rows.get(3)).billCode);
        // The rows on screen show code, receiver, status and shelf.
        String texts = texts(list);
        // indexOf compares positions in the rows' joined text, so the row for YT0000000002 must be
        // drawn before the one for ZT0000000004.
        assertTrue(texts, texts.indexOf("YT0000000002") < texts.indexOf("ZT0000000004"));
        // 1-1004 is the shelf number shown in a row, and 已入库 is a status text.
        assertTrue(texts, texts.contains("王五") && texts.contains("13900000004") && texts.contains("1-1004") && texts.contains("已入库"));
    }
}
