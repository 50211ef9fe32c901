/*
 * Shows an update prompt built from an UpdateInfo, choosing between an optional and a forced
 * variant by its type. The forced variant swaps the Later button for Contact Support and ignores
 * back presses and taps outside, so it stays up until the caller removes it. The confirm button
 * always hands the info's update URL to onUpdateNowClick. The dialog never hides itself, so the
 * caller must drop it from composition.
 */
package com.caltatia.sharedui.home

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.caltatia.shared.viewmodel.UpdateInfo
import com.caltatia.shared.viewmodel.UpdateType
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.force_update_text
import com.caltatia.sharedui.resources.update_text
import org.jetbrains.compose.resources.stringResource

@Composable
fun UpdateDialog(
    updateInfo: UpdateInfo,
    onDismiss: () -> Unit,
    onContactSupportClick: () -> Unit,
    onUpdateNowClick: (String) -> Unit
) {
    // Any UpdateType value other than FORCED gets the dismissable variant.
    val isForced = updateInfo.type == UpdateType.FORCED

    AlertDialog(
        // A forced update cannot be dismissed
        onDismissRequest = { if (!isForced) onDismiss() },
        confirmButton = {
            Button(onClick = { onUpdateNowClick(updateInfo.updateUrl) }) {
                Text("Update Now!")
            }
        },
        dismissButton = {
            if (isForced) {
                TextButton(onClick = onContactSupportClick) {
                    Text("Contact Support")
                }
            } else {
                TextButton(onClick = onDismiss) {
                    Text("Later")
                }
            }
        },
        title = {
            Text("Update Available")
        },
        text = {
            if (isForced) {
                // Both message strings take latestVersionName as their only format argument.
                Text(
                    stringResource(
                        Res.string.force_update_text,
                        updateInfo.latestVersionName
                    )
                )
            } else {
                Text(
                    text = stringResource(
                        Res.string.update_text,
                        updateInfo.latestVersionName
                    )
                )
            }
        }
    )
}
