/*
 * Pairs a presenter that starts a receiver lookup for a `last4` string with a view that gets the
 * same string back with matching results or null.
 */
package com.ixvoro.android.laiqu.widget.instorage

import com.ixvoro.android.laiqu.ui.base.BaseView
import com.ixvoro.android.laiqu.ui.base.IBasePresenter
import com.ixvoro.android.vicuna.core.MatchResult

interface InStorageContract {

    interface PossibleReceiverPresenter : IBasePresenter {
        fun queryReceivers(last4: String)
    }

    interface PossibleReceiverView : BaseView {
        fun showReceivers(last4: String, items: List<MatchResult>?)
    }

}
