/*
 * Answers the shared layout's platform questions with fixed Material values, picks the tab icons,
 * and wraps Material's TopAppBar, NavigationBar and NavigationBarItem. The wrappers hold no state:
 * selection, badge counts and click handling all come from the caller.
 * PlatformBottomNavigationItem reads platformShowTabLabelsAlways, so changing that flag changes
 * the label behaviour of every tab.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The desktop build draws Material chrome; the Cupertino branches of the callers stay unused here.

/** False: this platform shows Material bars and buttons. */
fun platformUsesCupertinoChrome(): Boolean = false

/** Height of the bottom navigation bar, Material's 80dp. */
fun platformBottomNavHeight(): Dp = 80.dp

/** Material navigation items keep their labels when not selected. */
fun platformShowTabLabelsAlways(): Boolean = true

/** The shape of the primary (filled) buttons: Material's default button shape. */
@Composable
fun platformPrimaryButtonShape(): Shape = ButtonDefaults.shape

/**
 * Material's filled share glyph, the same in every state.
 */
fun platformShareIcon(): ImageVector = Icons.Filled.Share

// Tab icons: filled when the tab is selected, outlined otherwise.
fun platformHomeTabIcon(selected: Boolean): ImageVector =
    if (selected) Icons.Filled.Home else Icons.Outlined.Home

fun platformCategoryTabIcon(selected: Boolean): ImageVector =
    if (selected) Icons.Filled.Category else Icons.Outlined.Category

fun platformCartTabIcon(selected: Boolean): ImageVector =
    if (selected) Icons.Filled.ShoppingCart else Icons.Outlined.ShoppingCart

fun platformAccountTabIcon(selected: Boolean): ImageVector =
    if (selected) Icons.Filled.Person else Icons.Outlined.Person

/**
 * A Material top app bar with the given title; a back arrow appears only when [onBack] is given.
 */
@Composable
fun PlatformTopBar(
    title: @Composable () -> Unit,
    onBack: (() -> Unit)? = null,
) {
    // The navigationIcon slot is always passed; with onBack null it draws nothing.
    TopAppBar(
        title = title,
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                }
            }
        },
    )
}

/**
 * Passes content straight through to NavigationBar. The RowScope receiver is what lets
 * PlatformBottomNavigationItem, a RowScope extension, be placed inside.
 */
@Composable
fun PlatformBottomNavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    NavigationBar(modifier = modifier, content = content)
}

/** One tab of the bottom bar; [iconActive] replaces [icon] while the tab is selected. */
@Composable
fun RowScope.PlatformBottomNavigationItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: ImageVector,
    iconActive: ImageVector,
    label: String,
    badgeCount: Int = 0,
) {
    // onClick fires whether or not the tab is already selected. The badge appears only for a
    // positive badgeCount, and counts above 99 collapse to "99+": 150 shows "99+", while 0 or a
    // negative count shows no badge.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {
            BadgedBox(badge = { if (badgeCount > 0) Badge { Text(if (badgeCount > 99) "99+" else "$badgeCount") } }) {
                // The label doubles as the icon's content description.
                Icon(imageVector = if (selected) iconActive else icon, contentDescription = label)
            }
        },
        label = { Text(text = label, maxLines = 1) },
        alwaysShowLabel = platformShowTabLabelsAlways(),
    )
}
