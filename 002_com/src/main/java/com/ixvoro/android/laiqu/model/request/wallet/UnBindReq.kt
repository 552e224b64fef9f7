/*
 * Builds an unbind request from a raw password and a platform name; the password is signed with
 * the current wallet user id at construction, and code stays null until set.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.util.Md5Utils

class UnBindReq(s: String?, var platformname: String?) {
    var code: String? = null
    var password: String?

    init {
        password = Md5Utils.md5Sign(AccountUtil.getInstance().walletUserId, s ?: "")
    }
}
