package com.ixvoro.android.laiqu.ui.inventory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.ui.inventory.list.InventoryBoundListActivity;
import com.ixvoro.android.laiqu.ui.inventory.list.notoutbound.InventoryNotOutBoundFragment;
import com.ixvoro.android.laiqu.ui.inventory.list.pendinghandle.PendingHandleFragment;
import com.ixvoro.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The inventory result screen: the stand-in's stock of shelf A against the bills found there.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryBoundListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        RuntimeEnvironment.getApplication();
        AccountUtil.getInstance().clearAccount();
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void listsBillsMissingFromShelfAndBillsToRemind() throws Exception {
        login("13900000001", "Laiqu@123");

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
        assertFalse(notOutBound, notOutBound.contains("YT0000000001"));
        assertFalse(notOutBound, notOutBound.contains("ZT0000000004"));

        // Pending: found on the shelf after 3 days or more in stock.
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        String pending = awaitPageText(activity, PendingHandleFragment.class, "YT0000000001");
        assertFalse(pending, pending.contains("YT0000000002"));
    }

    private static BillInventory bill(String billCode, String expressCode) {
        BillInventory bill = new BillInventory();
        bill.billCode = billCode;
        bill.expressCode = expressCode;
        return bill;
    }

    private static String awaitPageText(InventoryBoundListActivity activity, Class<? extends Fragment> page, String expected) throws InterruptedException {
        String text = "";
        long end = System.currentTimeMillis() + 10_000;
        while (!text.contains(expected) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            text = "";
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    text = texts(fragment.getView());
                }
            }
        }
        assertTrue(text, text.contains(expected));
        return text;
    }

    private void login(String userName, String password) throws Exception {
        ApiClient apiClient = new ApiClient();
        Result<PublickeyResModel> key = await(new Result<>(), r -> apiClient.getPublicKey(r));
        String encrypted = RsaUtils.encrypt(password, key.data.publicKey).replace("\r", "").replace("\n", "");
        Result<LoginResModel> login = await(new Result<>(), r -> apiClient.login(new LoginReqModel(userName, encrypted), r));
        AccountUtil.getInstance().setToken("Bearer " + login.data.token);
        await(new Result<SiteLoginResModel>(), r -> apiClient.siteLogin(new SiteLoginReqModel("SP01", "SS0001"), r));
    }

    private static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        if (view instanceof TextView) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    private static <T> Result<T> await(Result<T> result, java.util.function.Consumer<Result<T>> call) throws InterruptedException {
        call.accept(result);
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no reply within 10 s", result.done && result.data != null);
        return result;
    }

    private static class Result<T> implements ApiClient.ResultCallback<T> {
        T data;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError2(NetException e) {
            done = true;
        }
    }
}
