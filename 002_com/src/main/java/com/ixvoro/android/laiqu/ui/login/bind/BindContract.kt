/*
 * Declares the bind presenter, which takes a username, a raw password and a code, and the view it
 * notifies on success.
 */
package com.ixvoro.android.laiqu.ui.login.bind

import com.ixvoro.android.laiqu.ui.base.BaseView
import com.ixvoro.android.laiqu.ui.base.mvp.BaseViewCallback

interface BindContract {
    interface Presenter : BaseViewCallback {
        fun bindAccount (userName: String, password: String, code: String)
    }
    interface View2 : BaseView {
        fun onBindSuccess()
    }
}
