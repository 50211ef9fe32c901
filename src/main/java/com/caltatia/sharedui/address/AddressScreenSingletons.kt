/*
 * Holds the address screen's fixed pieces of Compose content (titles, icons, button labels and
 * dialog text) as lambdas stored once in a singleton, so callers pass the same instance on every
 * recomposition instead of building a new lambda each time. Entries typed `@Composable RowScope.()
 * -> Unit` fit slots with a row receiver, such as a Material button's content, while entries with
 * no receiver fit plain slots such as titles or dialog text. Text is looked up with
 * `stringResource` when the lambda runs, so it follows the current resource locale.
 */
package com.caltatia.sharedui.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.add_new_address
import com.caltatia.sharedui.resources.cancel
import com.caltatia.sharedui.resources.delete
import com.caltatia.sharedui.resources.delete_address
import com.caltatia.sharedui.resources.discard
import com.caltatia.sharedui.resources.edit
import com.caltatia.sharedui.resources.my_addresses
import com.caltatia.sharedui.resources.save_changes
import com.caltatia.sharedui.resources.unsaved_changes
import com.caltatia.sharedui.resources.unsaved_changes_message
import org.jetbrains.compose.resources.stringResource

object AddressScreenSingletons {
    val myAddressesTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.my_addresses), style = MaterialTheme.typography.titleMedium)
    }

    val addNewAddressIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(Res.string.add_new_address)
        )
    }

    /**
     * Icon and label sit in one row, with the icon sized by `ButtonDefaults.IconSize` and
     * separated by `ButtonDefaults.IconSpacing` to match Material button spacing.
     */
    val addNewAddressButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(Res.string.add_new_address),
            modifier = Modifier.size(ButtonDefaults.IconSize)
        )
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(text = stringResource(Res.string.add_new_address))
    }

    /**
     * Icon-only content with no text label, tinted with the theme's error color so it reads as
     * destructive.
     */
    val deleteIconContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.DeleteOutline,
            contentDescription = "Delete",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Uses fixed sizes (18 dp icon, 6 dp gap) rather than the `ButtonDefaults` values used by the
     * add button.
     */
    val editButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Edit, contentDescription = "Edit", modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text(stringResource(Res.string.edit))
    }

    val deleteButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.delete))
    }

    val cancelTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.cancel))
    }

    val deleteAddressText: @Composable () -> Unit = {
        Text(stringResource(Res.string.delete_address))
    }

    val saveChangesButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.save_changes))
    }

    val discardTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(Res.string.discard))
    }

    val unsavedChangesTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.unsaved_changes))
    }

    val unsavedChangesMessage: @Composable () -> Unit = {
        Text(stringResource(Res.string.unsaved_changes_message))
    }

    /**
     * Emits nothing, so a button given this content shows only its container.
     */
    val blankButtonContent: @Composable RowScope.() -> Unit = {
        // Intentionally empty button content
    }
}
