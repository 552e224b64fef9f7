/*
 * Checks that md5Sign of a user id and a password gives a fixed uppercase hex digest, and that
 * bytesToHex writes two lowercase digits per byte, so 0x0f becomes "0f", not "f".
 */
package com.ixvoro.android.laiqu.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {
    @Test
    public void walletPasswordIsUpperHexMd5OfUserIdThenPassword() {
        assertEquals("CC0D351B82D59B8A64891DE5398DEB46", Md5Utils.Md5Helper.md5Sign("10086", "abc123"));
    }

    @Test
    public void hexKeepsLeadingZeros() {
        assertEquals("0fa0", Md5Utils.Md5Helper.bytesToHex(new byte[] {0x0f, (byte) 0xa0}));
    }
}
