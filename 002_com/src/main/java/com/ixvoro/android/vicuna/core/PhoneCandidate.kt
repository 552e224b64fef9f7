package com.ixvoro.android.vicuna.core

/**
 * A phone number offered to the user while a receiver is entered, with the name stored for it.
 */
class PhoneCandidate(
    val phone: String?,
    val name: String?,
)
