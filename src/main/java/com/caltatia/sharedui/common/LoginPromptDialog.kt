/*
 * Shows a login-required alert whose confirm button runs onConfirm, while the cancel button and
 * any dismiss request (back press or tap outside) both run onDismiss; the icon, title, text and
 * button labels come from prebuilt composable lambdas.
 */
package com.caltatia.sharedui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun LoginPromptDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = ComposableSingletons.LoginPromptDialog.loginRequiredIcon,
        title = ComposableSingletons.LoginPromptDialog.loginRequiredTitle,
        text = ComposableSingletons.LoginPromptDialog.loginRequiredText,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletons.LoginPromptDialog.goToLoginLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletons.LoginPromptDialog.cancelLabel) }
    )
}
