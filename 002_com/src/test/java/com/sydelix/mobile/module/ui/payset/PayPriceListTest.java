/*
 * Walks the price-list flow across four screens (list, price, province picker, price form) and
 * checks both the server record and what the list shows. Each screen started for a result is
 * captured with peekNextStartedActivityForResult, then ShippingScreens.next opens it. This lets
 * returnResult later hand each reply back to the screen that asked, in reverse order of opening.
 * The server record is checked only after save, and the list only after the price screen has
 * returned to it.
 */
package com.sydelix.mobile.module.ui.payset;

import static com.sydelix.mobile.module.ShippingScreens.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.stub.server.ShippingBackend;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPriceListTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 报价单 → 添加: a province picked and priced is saved on the server and listed. */
    @Test
    public void aPricedProvinceIsSavedAndListed() throws Exception {
        ShippingBackend.Company company = standIn.server().getShippingBackend().seedCompany();
        ShippingScreens.signIn();
        MainActivity hub = ShippingScreens.openHub().get();
        hub.findViewById(R.id.price_list_linelayout).performClick();
        PayPriceListActivity list = ShippingScreens.next(PayPriceListActivity.class).get();
        ShippingScreens.awaitReply();
        // The add row is expected visible once the list's first reply has come.
        assertEquals(View.VISIBLE, list.findViewById(R.id.pay_price_list_add_ll).getVisibility());

        list.findViewById(R.id.pay_price_list_add_ll).performClick();
        Intent toPrice = shadowOf(list).peekNextStartedActivityForResult().intent;
        PayPriceActivity price = ShippingScreens.next(PayPriceActivity.class).get();
        price.findViewById(R.id.pay_price_add_tv).performClick();
        Intent toProvince = shadowOf(price).peekNextStartedActivityForResult().intent;
        PayProvinceActivity province = ShippingScreens.next(PayProvinceActivity.class).get();
        RecyclerView provinces = province.findViewById(R.id.pay_province_recycler_view);
        // Its return is unused here; the call comes before getChildAt(0), which gives null while
        // the RecyclerView holds no row views.
        ShippingScreens.shown(province);
        // The first province row is picked; every later check expects it to be 北京.
        provinces.getChildAt(0).performClick();
        province.findViewById(R.id.pay_province_next_tv).performClick();
        Intent toSet = shadowOf(province).peekNextStartedActivityForResult().intent;
        PayPriceSetActivity set = ShippingScreens.next(PayPriceSetActivity.class).get();
        ((EditText) set.findViewById(R.id.pay_price_set_sz_et)).setText("12");
        ((EditText) set.findViewById(R.id.pay_price_set_xz_et)).setText("3");
        // Submits 12 as first-weight and 3 as additional-weight price; they come back from the
        // server as 12.0 and 3.0.
        set.findViewById(R.id.pay_price_set_submit_tv).performClick();
        // Results travel back innermost first: the form to the province picker, then the picker to
        // the price screen, each with the intent captured when that screen was started.
        returnResult(set, province, toSet);
        returnResult(province, price, toProvince);
        assertTrue(ShippingScreens.shown(price).contains("北京"));

        price.findViewById(R.id.pay_price_save_tv).performClick();
        ShippingScreens.awaitReply();
        // Exactly one record is expected, so a second save of the same province would fail here.
        assertEquals(1, company.priceList.size());
        ObjectNode saved = company.priceList.get(0);
        assertEquals("北京", saved.get("provinceName").asText());
        assertEquals(12.0, saved.get("firstWeightPrice").asDouble(), 0);
        assertEquals(3.0, saved.get("additionalWeightPrice").asDouble(), 0);

        // The price screen returns to the list before awaitReply, so the list text is read after
        // its reply.
        returnResult(price, list, toPrice);
        ShippingScreens.awaitReply();
        String shown = ShippingScreens.shown(list);
        // Passing shown as the message prints the whole screen text on failure; the price must
        // read 首重：12.0元, one decimal and 元.
        assertTrue(shown, shown.contains("北京") && shown.contains("首重：12.0元"));
    }
}
