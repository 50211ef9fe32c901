/*
 * Lists the four main navigation tabs, each paired with the string resource used for its title.
 * Declaration order sets each tab's ordinal.
 */
package com.caltatia.sharedui.navigation

import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.tab_account
import com.caltatia.sharedui.resources.tab_cart
import com.caltatia.sharedui.resources.tab_category
import com.caltatia.sharedui.resources.tab_home
import org.jetbrains.compose.resources.StringResource

internal enum class MainTab(val title: StringResource) {
    Home(Res.string.tab_home),
    Category(Res.string.tab_category),
    Cart(Res.string.tab_cart),
    Account(Res.string.tab_account)
}
