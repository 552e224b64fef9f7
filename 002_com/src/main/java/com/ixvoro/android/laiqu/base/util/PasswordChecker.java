/*
 * Validates a new password pair in a fixed order (emptiness, a length of 6 to 20, then equality),
 * toasting one message and returning false at the first failure.
 */
package com.ixvoro.android.laiqu.base.util;

import android.text.TextUtils;

/**
 * Checks a new password and its confirmation, toasting the first problem found.
 */
public class PasswordChecker {
    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 20;

    public static boolean check(String password, String confirm) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            ToastUtil.show("请输入密码");
            return false;
        }
        // Only the first password's length is checked; the confirmation must then equal it
        // exactly.
        if (password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            ToastUtil.show("密码长度为6-20位");
            return false;
        }
        if (!password.equals(confirm)) {
            ToastUtil.show("两次输入的密码不一致，请重新输入");
            return false;
        }
        return true;
    }
}
