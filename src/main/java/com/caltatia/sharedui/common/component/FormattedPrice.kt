/*
 * Renders whole-number prices as styled text. PriceView shows the current price and, for a sale
 * with a known regular price, a smaller, faded, struck-through regular price beside it. Both
 * prices go through FormattedPriceV2, which builds an annotated string from a Long: locale-grouped
 * leading digits in the main style, the last three digits after a comma in a smaller span, then a
 * non-breaking space and the currency string. The magnifier scales the default font sizes, and the
 * derived styles are fractions of the main style.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.NumberFormat
import java.util.Locale

@Composable
fun PriceView(
    price: Double,
    onSale: Boolean = false,
    regularPrice: Double? = null,
    magnifier : Double = 1.0,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

                // toLong truncates toward zero, so a price of 12.99 renders as 12.
                FormattedPriceV2(
                    amount = price.toLong(),
                    magnifier = magnifier
                )



        // The regular price shows only when both conditions hold. Its passed mainStyle becomes the
        // base for the derived styles, so its small-digit span also carries the line-through, and
        // the empty currency leaves only the trailing space.
        if (onSale && regularPrice != null) {
            Spacer(Modifier.width(4.dp))
            FormattedPriceV2(
                amount = regularPrice.toLong(),
                currency = "",
                mainStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    fontSize = 12.sp * magnifier,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough
                )
            )
        }
    }
}

@Composable
fun FormattedPriceV2(
    amount: Long,
    modifier: Modifier = Modifier,
    currency: String = "\u062a",
    locale: Locale = Locale.getDefault(),
    magnifier : Double = 1.0,
    mainStyle: TextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp * magnifier,
        fontWeight = FontWeight.Bold
    ),
    currencySymbolStyle: SpanStyle = SpanStyle(
        color = mainStyle.color,
        fontSize = mainStyle.fontSize * 0.8f,
        fontWeight = mainStyle.fontWeight
    ),
    smallDigitsSpanStyle: SpanStyle = SpanStyle(
        color = mainStyle.color,
        fontSize = mainStyle.fontSize * 0.7f,
        fontWeight = mainStyle.fontWeight,
        textDecoration = mainStyle.textDecoration
    ),
) {
    val intString = amount.toString()
    // The formatter is cached per locale and rebuilt only when the locale changes; zero fraction
    // digits keep the grouped part free of decimals.
    val numberFormat = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            isGroupingUsed = true
            maximumFractionDigits = 0
            minimumFractionDigits = 0
        }
    }

    val annotatedString = buildAnnotatedString {
        // The last three digits are shown smaller, after the grouped leading part
        if (intString.length > 3) {
            // For example, 1234567 splits into 1234 and "567". The locale groups 1234 (1,234 under
            // US English), and ",567" follows in the smaller span.
            val mainPartLong = intString.substring(0, intString.length - 3).toLongOrNull() ?: 0L
            val smallDigitsPart = intString.substring(intString.length - 3)
            val formattedMainPart = numberFormat.format(mainPartLong)
            withStyle(style = mainStyle.toSpanStyle()) {
                append(formattedMainPart)
            }
            withStyle(smallDigitsSpanStyle) {
                append(",")
                append(smallDigitsPart)
            }
        } else if (amount == 0L) {
            withStyle(style = mainStyle.toSpanStyle()) {
                append("0")
            }
        } else {
            withStyle(smallDigitsSpanStyle) {
                append(intString)
            }
        }
        // The non-breaking space keeps the currency on the same line as the digits.
        append("\u00A0")
        withStyle(style = currencySymbolStyle) {
            append(currency)
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier
    )
}
