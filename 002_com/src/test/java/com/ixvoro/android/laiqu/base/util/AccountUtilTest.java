/*
 * Checks on the AccountUtil singleton that storing a wallet token leaves the login token as it
 * was. It also checks that clearAccount empties the token while keeping the account name.
 */
package com.ixvoro.android.laiqu.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilTest {
    @Test
    public void walletTokenRefreshKeepsTheLoginTokenAndLogoutKeepsTheAccountName() {
        AccountUtil account = AccountUtil.getInstance();
        account.setAccount("13812345678");
        account.setToken("Bearer login-token");
        account.setWalletToken("wallet-token");
        assertEquals("Bearer login-token", account.getToken());
        assertEquals("wallet-token", account.getWalletToken());

        account.clearAccount();
        // The cleared token reads as an empty string, not null.
        assertEquals("", account.getToken());
        assertEquals("13812345678", account.getAccount());
    }
}
