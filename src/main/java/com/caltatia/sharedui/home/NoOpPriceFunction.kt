/*
 * Provides a price lambda returning null for every input price.
 */
package com.caltatia.sharedui.home

private val NoOpPriceFunction: (Double?) -> Double? = { null }
