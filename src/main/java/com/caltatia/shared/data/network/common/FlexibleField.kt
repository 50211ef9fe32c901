/*
 * Closed set of field shapes: one string, one int, a list of either, or a singleton for anything
 * else.
 */
package com.caltatia.shared.data.network.common

sealed class FlexibleField {
    data class StringValue(val value: String) : FlexibleField()
    data class StringListValue(val value: List<String>) : FlexibleField()
    data class IntValue(val value: Int) : FlexibleField()
    data class IntListValue(val value: List<Int>) : FlexibleField()
    data object UnknownValue : FlexibleField()
}
