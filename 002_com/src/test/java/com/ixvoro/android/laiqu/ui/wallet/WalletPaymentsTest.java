/*
 * Logs in before each test, saves the user info and the wallet user id, and keeps the wallet read
 * from the server for the withdraw Intent. The withdrawal tests open WithdrawActivity with that
 * wallet, wait for its rate, enter an amount and confirm. The password tests go through
 * SendSmsActivity, read the wallet SMS code from the server's backend and type it in to reach
 * ChangePwdActivity. Outcomes are checked on screen, through toasts, dialogs and started Intents,
 * and also through the ApiClient against the server's own records.
 */
package com.ixvoro.android.laiqu.ui.wallet;

import static com.ixvoro.android.laiqu.StandIn.awaitData;
import static com.ixvoro.android.laiqu.StandIn.awaitStartedActivity;
import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel;
import com.ixvoro.android.laiqu.model.request.wallet.CheckTransactionPwdReq;
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp;
import com.ixvoro.android.laiqu.ui.wallet.changepwd.ChangePwdActivity;
import com.ixvoro.android.laiqu.ui.wallet.sendsms.SendSmsActivity;
import com.ixvoro.android.laiqu.ui.wallet.withdraw.WithdrawActivity;
import com.ixvoro.android.laiqu.widget.EnterTransactionPwdDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing from the wallet and setting its trade password anew by SMS code, against the backend
 * stand-in: the seed wallet holds 128.50, has an Alipay account bound and the trade password
 * 135790.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPaymentsTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Carries the logged-in session; setUp and the tests' server-side checks both use it.
     */
    private ApiClient apiClient;
    /**
     * Read once per test before any withdrawal, so it holds the seed balance.
     */
    private WalletInfoResp wallet;

    @Before
    public void setUp() throws Exception {
        AccountUtil.getInstance().clearAccount();
        apiClient = StandIn.login();
        AccountUtil.getInstance().saveUserInfo(StandIn.<UserInfo>awaitData(apiClient::getUserInfo).data);
        wallet = StandIn.<WalletInfoResp>awaitData(apiClient::getWalletInfo).data;
        // The wallet user id is saved with the account before any wallet screen is built.
        AccountUtil.getInstance().setWalletUserId(wallet.getUserid());
    }

    private WithdrawActivity openWithdraw(String amount) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra(WithdrawActivity.Companion.getWalletKey(), wallet);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView rate = activity.findViewById(R.id.tvRate);
        // The rate is fetched at startup; waiting for its text keeps the amount from being entered
        // before the screen has the rate.
        assertTrue(until(() -> rate.getText().length() > 0));
        EditText money = activity.findViewById(R.id.editMoney);
        money.requestFocus();
        money.setText(amount);
        activity.findViewById(R.id.tvSureWithdraw).performClick();
        return activity;
    }

    private static EditText findEditText(View view) {
        // Searches depth-first and returns the first EditText in child order, or null when the
        // tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withdrawalPaysOutFromTheBalance() throws Exception {
        openWithdraw("100");
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof EnterTransactionPwdDialog));
        Dialog password = ShadowDialog.getLatestDialog();
        // Typing the six digits submits by itself; no button is clicked before the test waits for
        // the result screen.
        findEditText(password.getWindow().getDecorView()).setText("135790");

        Intent next = awaitStartedActivity();
        assertNotNull("no result screen after withdrawing: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(WithdrawResultActivity.class.getName(), next.getComponent().getClassName());
        WalletInfoResp after = StandIn.<WalletInfoResp>awaitData(apiClient::getWalletInfo).data;
        // 128.50 - 100 leaves 28.50; the delta allows for floating-point rounding.
        assertEquals(28.5, after.getUsablebalance(), 0.001);
        // The wallet's records of withdrawals in the last hour hold it.
        WalletTraceListReqModel withdrawals = new WalletTraceListReqModel();
        // Asks for trade type 1 in a window that runs, in epoch seconds, from now/1000 - 3600 to
        // now/1000.
        withdrawals.setTradeType(1);
        withdrawals.setPayTimeBegin(System.currentTimeMillis() / 1000 - 3600);
        withdrawals.setPayTimeEnd(System.currentTimeMillis() / 1000);
        WalletTraceListResModel traces = StandIn.<WalletTraceListResModel>awaitData(r -> apiClient.queryTraceList(withdrawals, r)).data;
        // Exactly one record, the withdrawal just made, for its full 100.
        assertEquals(1, traces.getTotal());
        assertEquals(100, traces.getWalletTraceList().get(0).getTotalAmount(), 0.001);
    }

    @Test
    public void anEmptyRateTakesNoFee() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra(WithdrawActivity.Companion.getWalletKey(), wallet);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView rate = activity.findViewById(R.id.tvRate);
        // Waiting for the fetched rate first keeps it from arriving later and replacing the blank
        // rate set below.
        assertTrue(until(() -> rate.getText().length() > 0));
        WalletWithdrawRateResp noRate = new WalletWithdrawRateResp();
        noRate.setMaxWithDrawAmount("5000");
        noRate.setWithDrawRate("");
        // showRate is called directly with a blank rate and a 5000 limit.
        activity.showRate(noRate);
        ((EditText) activity.findViewById(R.id.editMoney)).setText("100");
        // The amount is set after the rate, so the fee shown for 100 comes from the blank rate and
        // reads 0.00.
        assertEquals("手续费：0.00元", ((TextView) activity.findViewById(R.id.tvHandlingFee)).getText().toString());
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        // 200 is more than the 128.50 balance, so the refusal comes before any password is asked
        // for.
        WithdrawActivity activity = openWithdraw("200");
        idle(10);
        assertEquals("提现余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof EnterTransactionPwdDialog);
        assertFalse(activity.isFinishing());
    }

    private ChangePwdActivity resetBySms() throws Exception {
        SendSmsActivity sms = Robolectric.buildActivity(SendSmsActivity.class).setup().get();
        // The SMS screen asks for a code when it starts; until waits for the backend to hold it.
        assertTrue(until(() -> standIn.server().getBackend().walletSmsCode(StandIn.USER_NAME) != null));
        EditText digits = findEditText(sms.findViewById(R.id.etSms));
        // Each digit is set alone, replacing the text, so the code field gets one character per
        // change, as with typing; after the last one a screen is expected to start.
        for (char digit : standIn.server().getBackend().walletSmsCode(StandIn.USER_NAME).toCharArray()) {
            digits.setText(String.valueOf(digit));
        }
        Intent next = awaitStartedActivity();
        assertNotNull("no password screen after the SMS code: " + ShadowToast.getTextOfLatestToast(), next);
        // The password screen is built from the Intent the SMS screen started, so it carries that
        // screen's extras.
        return Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
    }

    private static void enter(ChangePwdActivity activity, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.etPwd)).setText(password);
        ((EditText) activity.findViewById(R.id.etSurePwd)).setText(confirm);
        activity.findViewById(R.id.tvNext).performClick();
    }

    @Test
    public void tradePasswordSetBySmsCode() throws Exception {
        ChangePwdActivity change = resetBySms();
        enter(change, "246810", "246810");
        assertTrue("the screen did not close", until(change::isFinishing));

        // The new password passes the wallet's check, the old one no longer does.
        assertTrue(StandIn.await(r -> apiClient.checkTransactionPwd(new CheckTransactionPwdReq("246810"), r)).succeeded);
        // After the reset the old password gets error code 4002 from the server.
        assertEquals(4002, StandIn.await(r -> apiClient.checkTransactionPwd(new CheckTransactionPwdReq("135790"), r)).error.getCode());
    }

    @Test
    public void differingTradePasswordsAreRefused() throws Exception {
        ChangePwdActivity change = resetBySms();
        enter(change, "246810", "246811");
        // idle(10) gives a request time to go out before the test checks the toast and that the
        // screen stayed.
        idle(10);
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }
}
