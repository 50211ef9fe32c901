/*
 * Provides the home screen's header logo, banner slider and contact-support dialog as composables.
 * The logo loads a remote image from a URL, and the slider hands its arguments straight to the
 * shared BannerSlider. The dialog turns a ContactInfo into tappable rows that pass a URI to the
 * platform URI handler. The three share no state; each reads only its parameters and composition
 * locals.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.BannerItem
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.sharedui.common.component.BannerSlider
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.bale
import com.caltatia.sharedui.resources.call_us
import com.caltatia.sharedui.resources.close
import com.caltatia.sharedui.resources.contact_support
import com.caltatia.sharedui.resources.email
import com.caltatia.sharedui.resources.instagram
import com.caltatia.sharedui.resources.rubika
import com.caltatia.sharedui.resources.telegram
import com.caltatia.sharedui.resources.whatsapp
import org.jetbrains.compose.resources.stringResource

/**
 * Centres the logo image across the full width; [modifier] sizes the row and the image fills its
 * height.
 */
@Composable
fun PlatformHeaderLogo(url: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        AsyncImage(
            model = url,
            contentDescription = "Logo",
            modifier = Modifier.fillMaxHeight()
        )
    }
}

/**
 * Adds no behaviour of its own over BannerSlider: the modifier, items and click callback pass
 * through unchanged.
 */
@Composable
fun PlatformBannerSlider(
    modifier: Modifier = Modifier,
    items: List<BannerItem>,
    onBannerClick: (BannerItem) -> Unit
) {
    BannerSlider(
        modifier = modifier,
        items = items,
        onBannerClick = onBannerClick
    )
}

@Composable
fun PlatformContactSupportDialog(
    info: ContactInfo?,
    onDismiss: () -> Unit
) {
    // When info is null nothing is composed, so the dialog appears only once contact details
    // exist.
    if (info == null) return
    // Read here in composable scope because the click lambdas that call openUri run outside
    // composition.
    val uriHandler = LocalUriHandler.current

    // Only channels with a configured value are shown
    val rows = listOf(
        stringResource(Res.string.whatsapp) to info.whatsapp,
        stringResource(Res.string.telegram) to info.telegram,
        stringResource(Res.string.instagram) to info.instagram,
        stringResource(Res.string.bale) to info.bale,
        stringResource(Res.string.rubika) to info.rubika,
        stringResource(Res.string.call_us) to if (info.call.isNotBlank()) "tel:${info.call}" else "",
        stringResource(Res.string.email) to if (info.email.isNotBlank()) "mailto:${info.email}" else "",
    ).filter { it.second.isNotBlank() }

    // The close button and a dismiss request both call onDismiss, so either one closes the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.close)) } },
        title = { Text(stringResource(Res.string.contact_support)) },
        text = {
            Column {
                // Phone and email gain a scheme, so call "123" becomes "tel:123". Other channel
                // values go to openUri unchanged. A row whose URI cannot be opened does nothing,
                // because runCatching swallows the failure instead of letting it throw.
                rows.forEach { (label, value) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                            .clickable { runCatching { uriHandler.openUri(value) } },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the label is shown; the URI stays hidden behind the click.
                        Text(text = label)
                    }
                }
            }
        }
    )
}
