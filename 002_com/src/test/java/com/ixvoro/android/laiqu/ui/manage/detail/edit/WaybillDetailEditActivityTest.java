/*
 * setUp reaches the edit screen the way a user would: log in, wait for the waybill list to hold
 * four items, click the row showing YT0000000002, and build WaybillDetailEditActivity from the
 * intent the click started. One test saves a new phone and number and checks the result three
 * ways: the toast and result code, the bill as the detail API now returns it, and the operation
 * history fragment hosted in a bare FragmentActivity. The other test enters a number containing #
 * and expects a toast and no close.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.edit;

import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.ui.manage.WaybillManageActivity;
import com.ixvoro.android.laiqu.ui.manage.detail.tab.WaybillOperateFragment;
import com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing a waybill opened from the waybill list: the backend stand-in keeps the new receiver
 * phone and shelf number, and the bill's history heads with the edit.
 */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailEditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private WaybillDetailEditActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountUtil.getInstance().clearAccount();
        StandIn.loginAtSite();
        WaybillManageActivity list = Robolectric.buildActivity(WaybillManageActivity.class).setup().get();
        BestRecyclerView rows = list.findViewById(R.id.recyclerView);
        // until returns whether the condition came true in time, so assertTrue fails if the list
        // never reaches four items.
        assertTrue(until(() -> ((BindingAdapter<?>) rows.getAdapter()).getItems().size() == 4));
        // Items in the adapter do not yet mean laid-out rows, so more idling lets the RecyclerView
        // create child views before they are searched.
        idle(5);
        // The newest is first: YT0000000002 on shelf A, number 1-1002.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandIn.texts(rows.getChildAt(i)).contains("YT0000000002")) {
                rows.getChildAt(i).performClick();
            }
        }
        Intent edit = awaitStartedActivity();
        assertNotNull(edit);
        activity = Robolectric.buildActivity(WaybillDetailEditActivity.class, edit).setup().get();
        // The seed's number is taken as it stands.
        assertEquals("1-1002", ((EditText) activity.findViewById(R.id.etShelfNum)).getText().toString());
    }

    @Test
    public void savedEditIsKeptByTheBackend() throws Exception {
        ((EditText) activity.findViewById(R.id.etReceiverPhone)).setText("13900000008");
        ((EditText) activity.findViewById(R.id.etShelfNum)).setText("2-2002");
        activity.findViewById(R.id.btnSave).performClick();
        // Saving goes through the server, so finishing is awaited instead of checked once.
        assertTrue("the screen did not close", until(activity::isFinishing));
        assertEquals("快递信息保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The bill is fetched anew from the API rather than read from the screen, so this checks
        // what the server stored.
        WaybillDetailResModel detail = StandIn.<WaybillDetailResModel>awaitData(r -> new ApiClient()
                .waybillDetail(new WaybillDetailReqModel("EXP01", "YT0000000002"), r)).data;
        assertEquals("13900000008", detail.receiverPhone);
        // A-2-2002 is shelf A joined with the edited number 2-2002.
        assertEquals("A-2-2002", detail.goodsNumber);

        // The bill's operation history lists the edit first, as its latest line.
        WaybillOperateFragment history = new WaybillOperateFragment();
        // Arguments must be set before the fragment is added, since they are attached to it
        // through setArguments.
        Bundle args = new Bundle();
        args.putString("billCode", "YT0000000002");
        args.putString("expressCode", "EXP01");
        history.setArguments(args);
        // A plain FragmentActivity hosts the fragment on its own, so no detail screen is needed to
        // show the history.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so getView returns its view on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        RecyclerView records = history.getView().findViewById(R.id.recyclerView);
        // Two rows: the edit and the original stocking. Row 0 is the latest.
        assertTrue(until(() -> records.getChildCount() == 2));
        assertEquals("修改", ((TextView) records.getChildAt(0).findViewById(R.id.tvOperate)).getText().toString());
        assertEquals("入库", ((TextView) records.getChildAt(1).findViewById(R.id.tvOperate)).getText().toString());
    }

    @Test
    public void numberWithOtherCharactersIsRefusedBeforeSaving() throws Exception {
        ((EditText) activity.findViewById(R.id.etShelfNum)).setText("1#1002");
        activity.findViewById(R.id.btnSave).performClick();
        // Idles without a condition because nothing should happen: the screen must stay open.
        idle(20);
        assertFalse(activity.isFinishing());
        // The toast text is the assertion message, so a failure shows what was toasted instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("编号不符合规则"));
    }
}
