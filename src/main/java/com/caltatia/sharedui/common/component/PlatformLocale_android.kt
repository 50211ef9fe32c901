/*
 * Returns the JVM default locale as a BCP 47 language tag, such as "en-US".
 */
package com.caltatia.sharedui.common.component

import java.util.Locale

fun defaultLocaleTag(): String {
    return Locale.getDefault().toLanguageTag()
}
