/*
 * Builds one wallet trace record and hands it to the trace list screen through showTrace. It then
 * taps the list's first row and rebuilds the detail screen from the intent that tap started, so
 * the detail sees only what the list passed on. The helper list logs in through StandIn and saves
 * the fetched user info before creating the list screen. It also lays out the RecyclerView at a
 * fixed size, so its rows exist before any click or text read. A second case checks that a record
 * with only type, status and time still shows its status text in the list.
 */
package com.ixvoro.android.laiqu.ui.wallet.trace;

import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel;
import com.ixvoro.android.laiqu.util.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A record of the wallet's trace list opens its detail page, which shows that record's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTraceDetailTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void recordOpensItsDetail() throws Exception {
        WalletTraceListResModel.WalletTrace trace = new WalletTraceListResModel.WalletTrace();
        trace.setTradeType(1);
        trace.setTradeStatus(1);
        trace.setTotalAmount(20.0);
        trace.setServiceFee(0.12);
        trace.setPaidAmount(19.88);
        trace.setWithdrawType("ALIBAR");
        trace.setOrderNumber("ORD-0001");
        trace.setTradingNumber("TRD-0001");
        // The expected time text is built below by DateUtils.formatTime from this same value, so
        // the check follows whatever format that method produces.
        trace.setPayTime(1_700_000_000_000L);
        // The page holds one record, so child 0 is its row; it exists only after the explicit
        // layout in list.
        list(trace).getChildAt(0).performClick();
        Intent next = awaitStartedActivity();
        assertNotNull("no detail after tapping the record", next);

        // setup drives the activity through create, start and resume, so its views are filled
        // before the text is read.
        WalletTraceDetailActivity detail = Robolectric.buildActivity(WalletTraceDetailActivity.class, next).setup().get();
        String shown = texts(detail.getWindow().getDecorView());
        // The test expects 20.0 shown as "20.00", and fee and paid amount with the 元 suffix. It
        // also expects the texts for trade type 1, status 1 and withdraw type "ALIBAR".
        for (String field : new String[]{"20.00", "交易成功", "提现", "0.12元", "19.88元", "支付宝提现",
                "ORD-0001", "TRD-0001", DateUtils.formatTime(1_700_000_000_000L)}) {
            assertTrue(field + " not shown in:\n" + shown, shown.contains(field));
        }
        // The withdraw-type row must be visible and the llPackaheName row hidden for this record.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llWithdrawType).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llPackaheName).getVisibility());
    }

    @Test
    public void successfulRecordWithoutAmountIsListed() throws Exception {
        WalletTraceListResModel.WalletTrace trace = new WalletTraceListResModel.WalletTrace();
        trace.setTradeType(1);
        trace.setTradeStatus(1);
        trace.setPayTime(1_700_000_000_000L);
        // No amounts are set here, so they keep their defaults, and the row must still render with
        // the status text.
        assertTrue(texts(list(trace)).contains("交易成功"));
    }

    private static RecyclerView list(WalletTraceListResModel.WalletTrace trace) throws Exception {
        ApiClient apiClient = StandIn.login();
        // The user info from the call after login is stored in AccountUtil before the list screen
        // is built.
        AccountUtil.getInstance().saveUserInfo(StandIn.<UserInfo>awaitData(apiClient::getUserInfo).data);
        WalletTraceActivity list = Robolectric.buildActivity(WalletTraceActivity.class).setup().get();
        WalletTraceListResModel page = new WalletTraceListResModel();
        page.setTotal(1);
        page.setWalletTraceList(Collections.singletonList(trace));
        list.showTrace(page);

        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // RecyclerView creates its child views only during layout, so without this measure and
        // layout at 1080x1920 getChildAt(0) would find no row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        idle(2);
        return recycler;
    }
}
