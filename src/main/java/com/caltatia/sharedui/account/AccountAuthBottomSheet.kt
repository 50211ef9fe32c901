package com.caltatia.sharedui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.caltatia.shared.viewmodel.AccountStage
import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * Modal bottom sheet that hosts [AccountScreen] and closes on successful login.
 *
 * @param viewModel Shared account view model.
 * @param onDismiss Called when the sheet is dismissed (back gesture or after login).
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun AccountAuthBottomSheet(
    viewModel: AccountViewModel,
    onDismiss: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // The sheet opens fully expanded, with no half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Close sheet when login succeeds
    LaunchedEffect(state.stage) {
        // Keyed on stage, so this runs once per stage change, including on first composition if
        // the user is already logged in.
        if (state.stage == AccountStage.LoggedIn) onDismiss()
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // The sheet only signs in, so the account's navigation callbacks do nothing here and the
        // back button is hidden. Height is capped at 92% of the available space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.92f),
        ) {
            AccountScreen(
                onAddressesClick = {},
                onProductListOpen = { _, _ -> },
                onOrdersClick = {},
                onOrderDetailsClick = {},
                viewModel = viewModel,
                onEmptyAction = onDismiss,
                showBackButton = false,
            )
        }
    }
}
