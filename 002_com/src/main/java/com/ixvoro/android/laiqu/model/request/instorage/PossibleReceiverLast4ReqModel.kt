/*
 * A request holding a phoneLast4 string, with a no-argument constructor from @JvmOverloads.
 */
package com.ixvoro.android.laiqu.model.request.instorage

class PossibleReceiverLast4ReqModel @JvmOverloads constructor(
    val phoneLast4: String = ""
)
