/*
 * Gives route strings their own type; as an inline value class it is usually just the String at
 * runtime.
 */
package com.caltatia.sharedui.common

@JvmInline
value class DestinationRoute(val route: String)
