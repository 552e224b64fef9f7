package com.ixvoro.android.laiqu.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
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

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        System.setProperty(UrlConfig.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        AccountUtil.getInstance().clearAccount();
        ApiClient apiClient = new ApiClient();
        Result<PublickeyResModel> key = new Result<>();
        apiClient.getPublicKey(key);
        String password = RsaUtils.encrypt("Laiqu@123", await(key).data.publicKey).replace("\r", "").replace("\n", "");
        Result<LoginResModel> login = new Result<>();
        apiClient.login(new LoginReqModel("13900000001", password), login);
        AccountUtil.getInstance().setToken("Bearer " + await(login).data.token);
        Result<SiteLoginResModel> site = new Result<>();
        apiClient.siteLogin(new SiteLoginReqModel("SP01", "SS0001"), site);
        await(site);
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void listsTheSiteWaybills() throws Exception {
        WaybillManageActivity activity = Robolectric.buildActivity(WaybillManageActivity.class).setup().get();
        BestRecyclerView list = activity.findViewById(R.id.recyclerView);
        TextView total = activity.findViewById(R.id.tvTotal);
        long end = System.currentTimeMillis() + 10_000;
        while (total.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("共4件", total.getText().toString());
        List<Object> rows = ((BindingAdapter<?>) list.getAdapter()).getItems();
        assertEquals(4, rows.size());
        assertEquals("YT0000000002", ((WaybillListItemResModel) rows.get(0)).billCode);
        assertEquals("ZT0000000003", ((WaybillListItemResModel) rows.get(3)).billCode);
        // The rows on screen show code, receiver, status and shelf.
        String texts = texts(list);
        assertTrue(texts, texts.indexOf("YT0000000002") < texts.indexOf("ZT0000000004"));
        assertTrue(texts, texts.contains("王五") && texts.contains("13900000004") && texts.contains("B-1-1004") && texts.contains("已入库"));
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

    private static <T> Result<T> await(Result<T> result) throws InterruptedException {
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
