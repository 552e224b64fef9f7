/*
 * One-field request whose nullable isAuthRole comes from the constructor and stays writable.
 */
package com.ixvoro.android.laiqu.model.request.wallet

class GetWalletTokenReq(var isAuthRole: Int?)
