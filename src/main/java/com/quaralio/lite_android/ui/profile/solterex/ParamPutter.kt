/*
 * Used as a function, it stores each nonzero value under its key, and a zero leaves the map
 * unchanged, including any earlier entry for that key.
 */
package com.quaralio.lite_android.ui.profile.solterex

class ParamPutter(private val map: MutableMap<String, Int>): (String, Int) -> Unit {
    private fun putNonZero(key: String, value: Int) {
        if (value != 0)
            map[key] = value
    }

    override fun invoke(key: String, value: Int) = putNonZero(key, value)
}
