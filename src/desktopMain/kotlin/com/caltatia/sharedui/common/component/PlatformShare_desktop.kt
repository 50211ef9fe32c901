/*
 * Supplies the desktop version of the share callback that shared UI calls with a title and a URL.
 * Instead of opening a share sheet, it copies one or two trimmed lines to the clipboard.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

/**
 * The desktop's share: the text the phone would share ("title\nurl", or the url alone when the
 * title is blank) goes to the system clipboard.
 */
@Composable
fun rememberPlatformShareAction(): (String, String) -> Unit {
    // remember keeps one lambda across recompositions, so callers holding it get a stable
    // reference.
    return remember {
        { title: String, url: String ->
            val trimmedUrl = url.trim()
            // A blank URL shares nothing.
            if (trimmedUrl.isNotBlank()) {
                val trimmedTitle = title.trim()
                // Both parts are trimmed first; for example, a title of "  Bag " and a url of "
                // shop/bag " give "Bag\nshop/bag".
                val shareText = if (trimmedTitle.isBlank()) trimmedUrl else "$trimmedTitle\n$trimmedUrl"
                // A null owner means no callback runs when another program later takes over the
                // clipboard.
                Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(shareText), null)
            }
        }
    }
}
