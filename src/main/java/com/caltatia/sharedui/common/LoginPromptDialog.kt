package com.caltatia.sharedui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun LoginPromptDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Tapping outside, pressing back and the dismiss button all call onDismiss; only the confirm
    // button calls onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletons.LoginPromptDialogKt.`lambda$-1647876074`,
        title = ComposableSingletons.LoginPromptDialogKt.`lambda$282354775`,
        text = ComposableSingletons.LoginPromptDialogKt.`lambda$-2082381672`,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletons.LoginPromptDialogKt.`lambda$1131999760`) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletons.LoginPromptDialogKt.`lambda$697494162`) }
    )
}
