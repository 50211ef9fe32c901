/*
 * Maps the bottom bar's icon keys to platform icons and exposes the tab titles as string
 * resources. Each tab's plain and active keys call the same platform function, passing false for
 * plain and true for active. The titles are getters, so each read returns the matching Res entry.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import com.caltatia.sharedui.common.component.platformAccountTabIcon
import com.caltatia.sharedui.common.component.platformCartTabIcon
import com.caltatia.sharedui.common.component.platformCategoryTabIcon
import com.caltatia.sharedui.common.component.platformHomeTabIcon
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.tab_account
import com.caltatia.sharedui.resources.tab_cart
import com.caltatia.sharedui.resources.tab_category
import com.caltatia.sharedui.resources.tab_home
import org.jetbrains.compose.resources.StringResource

/** The bottom bar's icons; each tab has a plain and an active (selected) form. */
enum class SharedUiIconKey {
    Home,
    HomeActive,
    Category,
    CategoryActive,
    Cart,
    CartActive,
    Account,
    AccountActive,
}

/**
 * The when is an expression that covers every key, so adding a key won't compile until it gets a
 * branch here.
 */
fun sharedIcon(key: SharedUiIconKey): ImageVector = when (key) {
    SharedUiIconKey.Home -> platformHomeTabIcon(false)
    SharedUiIconKey.HomeActive -> platformHomeTabIcon(true)
    SharedUiIconKey.Category -> platformCategoryTabIcon(false)
    SharedUiIconKey.CategoryActive -> platformCategoryTabIcon(true)
    SharedUiIconKey.Cart -> platformCartTabIcon(false)
    SharedUiIconKey.CartActive -> platformCartTabIcon(true)
    SharedUiIconKey.Account -> platformAccountTabIcon(false)
    SharedUiIconKey.AccountActive -> platformAccountTabIcon(true)
}

/** The tab titles of the bottom bar. */
object sharedUiStrings {
    val home: StringResource get() = Res.string.tab_home
    val category: StringResource get() = Res.string.tab_category
    val cart: StringResource get() = Res.string.tab_cart
    val account: StringResource get() = Res.string.tab_account
}
