/*
 * Builds a remembered callback that shares a title and a URL as plain text through the Android
 * share sheet, and ignores blank URLs.
 */
package com.caltatia.sharedui.common.component

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun rememberPlatformShareAction(): (String, String) -> Unit {
    val context = LocalContext.current

    // Keyed on the context, so the lambda is rebuilt only when the context changes.
    return remember(context) {
        { title: String, url: String ->
            val trimmedUrl = url.trim()
            if (trimmedUrl.isNotBlank()) {
                val trimmedTitle = title.trim()
                // For example, title " Deal " with url "x" shares "Deal\nx", while a blank title
                // shares only the URL.
                val shareText = if (trimmedTitle.isBlank()) trimmedUrl else "$trimmedTitle\n$trimmedUrl"
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, trimmedTitle)
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                val chooser = Intent.createChooser(intent, null).apply {
                    // NEW_TASK lets the chooser start even when the context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(chooser)
            }
        }
    }
}
