/*
 * Mutable tel and name plus fixed num and digit-difference details for one match.
 */
package com.ixvoro.android.vicuna.core

class MatchResult(
    var tel: String? = null,
    var name: String? = null,
    val num: Int = 0,
    val diffCount: Int = 0,
    val diffPositions: List<Int>? = null,
)
