/*
 * Returns a setter that writes each nonzero value into map and ignores zeros.
 */
package com.quaralio.consumer.ui.profile.solterex

fun toParamMapLambda(map: MutableMap<String, Int>) = fun(key: String, value: Int) {
    if (value != 0) map.put(key, value)
}
