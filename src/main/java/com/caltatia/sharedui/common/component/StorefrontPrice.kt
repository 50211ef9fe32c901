/*
 * Turns a numeric price into one styled line of text whose layout follows the storefront brand.
 * PriceView2 shows a price and, when it is on sale, a struck-through regular price beside it, both
 * through FormattedPriceV3. That function asks currentCommerceBrand for the brand and builds an
 * AnnotatedString from the sign, the digit groups made by formatWithGrouping and the currency
 * symbol, each part in its own span style, then shows it in a Text. The Long overload only
 * converts and forwards. The brand comes from a collected runtime storefront state as well as the
 * theme, so prices recompose when either changes.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.caltatia.shared.data.network.RuntimeStorefront
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.sharedui.designsystem.theme.WooBrand
import com.caltatia.sharedui.designsystem.theme.LocalWooBrand
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.dirham_currency_symbol

import kotlin.math.roundToLong

import org.jetbrains.compose.resources.Font
import org.koin.compose.currentKoinScope

/**
 * Used as SiteB's symbol whenever the caller passes no currency, and always drawn in the dirham
 * font family.
 */
private const val UAE_DIRHAM_SYMBOL = "\ue900"

/**
 * Both prices share trimSiteALastThreeDigits, so the regular price is cut the same way as the sale
 * price. magnifier reaches the sale price through FormattedPriceV3's default style and the regular
 * price through the explicit 12sp style below.
 */
@Composable
fun PriceView2(
    price: Double,
    onSale: Boolean = false,
    regularPrice: Double? = null,
    magnifier: Double = 1.0,
    trimSiteALastThreeDigits: Boolean = false,
    salePriceSpacing: Dp = 4.dp,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        FormattedPriceV3(
            amount = price,
            magnifier = magnifier,
            trimSiteALastThreeDigits = trimSiteALastThreeDigits,
        )
        // The regular price only appears when onSale is true and regularPrice is given; either one
        // alone shows just the price.
        if (onSale && regularPrice != null) {
            Spacer(Modifier.width(salePriceSpacing))
            // The regular price passes an empty currency so the symbol is not drawn twice, and
            // uses a 12sp base scaled by the same magnifier.
            FormattedPriceV3(
                amount = regularPrice,
                currency = "",
                trimSiteALastThreeDigits = trimSiteALastThreeDigits,
                mainStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    fontSize = 12.sp * magnifier.toFloat(),
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.LineThrough,
                ),
            )
        }
    }
}

/**
 * Default styles chain from mainStyle: with magnifier 1.5 the main text is 16 × 1.5 = 24sp, the
 * symbol 24 × 0.8 = 19.2sp and the small digits 24 × 0.7 = 16.8sp. magnifier is read only by the
 * default mainStyle, so a caller passing its own mainStyle must scale it. The small digits copy
 * mainStyle's text decoration; the symbol style does not.
 */
@Composable
fun FormattedPriceV3(
    amount: Double,
    modifier: Modifier = Modifier,
    currency: String? = null,
    localeTag: String = defaultLocaleTag(),
    magnifier: Double = 1.0,
    trimSiteALastThreeDigits: Boolean = false,
    mainStyle: TextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp * magnifier.toFloat(),
        fontWeight = FontWeight.Bold,
    ),
    currencySymbolStyle: SpanStyle =
        SpanStyle(
            color = mainStyle.color,
            fontSize = mainStyle.fontSize * 0.8f,
            fontWeight = mainStyle.fontWeight,
        ),
    smallDigitsSpanStyle: SpanStyle =
        SpanStyle(
            color = mainStyle.color,
            fontSize = mainStyle.fontSize * 0.7f,
            fontWeight = mainStyle.fontWeight,
            textDecoration = mainStyle.textDecoration,
        ),
) {
    val brand = currentCommerceBrand()

    val dirham = FontFamily(Font(Res.font.dirham_currency_symbol))

    // The when is an expression over every brand, so a new WooBrand value must be given a symbol
    // here before the code compiles. Any non-null currency, even a blank one, replaces the brand
    // default.
    val symbol = currency ?:
        when (brand) {
            WooBrand.SiteA -> "\u062a"
            WooBrand.SiteB -> UAE_DIRHAM_SYMBOL
        }

    val groupingSeparator = remember(localeTag) {
        ','
    }

    // The sign is taken once and digits come from the absolute value, so each brand branch places
    // its own minus sign.
    val isNeg = amount < 0
    val abs = kotlin.math.abs(amount)

    // Parts are appended in order: SiteB's leading symbol, the brand's digits, then the other
    // brands' trailing symbol, so each piece keeps its own span style.
    val annotated =
        buildAnnotatedString {
            // SiteB draws its symbol before the amount in the dirham font family, while other
            // brands append it after the amount in the currency symbol style. A blank currency
            // suppresses the symbol on both paths.
            if (brand == WooBrand.SiteB && symbol.isNotBlank()) {
                // The symbol copies mainStyle's size and colour and adds the dirham family, so
                // SiteB never uses currencySymbolStyle.
                withStyle(mainStyle.toSpanStyle().copy(fontFamily = dirham)) {
                    append(symbol)
                }
            }

            when (brand) {
                WooBrand.SiteA -> {
                    // toLong truncates, so 1999.99 is treated as 1999.
                    val amountLong = abs.toLong()
                    // With trimming, everything is drawn in the main style, so
                    // smallDigitsSpanStyle is not used on this path.
                    if (trimSiteALastThreeDigits) {
                        // Drop the last three digits entirely
                        val trimmedMainPart = amountLong / 1000
                        // Example: 1234567 shows "1,234"; any amount below 1000 shows "0".
                        withStyle(mainStyle.toSpanStyle()) {
                            if (isNeg) append("-")
                            append(formatWithGrouping(trimmedMainPart, groupingSeparator))
                        }
                    } else {
                        // Last three digits are drawn in the smaller style
                        val originalAmountStr = amountLong.toString()
                        // Amounts under 1000 keep all their digits in the small style and leave
                        // the main part empty, so 950 renders as "950" with no leading separator.
                        // Example: 1234567 splits into "1234" and "567" and shows "1,234" + "," +
                        // "567".
                        val lastThreeDigitsStr = if (originalAmountStr.length > 3) originalAmountStr.takeLast(3) else originalAmountStr
                        val mainPartStr = if (originalAmountStr.length > 3) originalAmountStr.dropLast(3) else ""

                        withStyle(mainStyle.toSpanStyle()) {
                            if (isNeg) append("-")
                            if (mainPartStr.isNotEmpty()) {
                                // mainPartStr holds only digits from a non-negative Long, so it
                                // parses back without error.
                                append(formatWithGrouping(mainPartStr.toLong(), groupingSeparator))
                                // formatWithGrouping only separates digits inside the main part,
                                // so the separator before the last three digits is added here.
                                append(groupingSeparator)
                            }
                        }
                        // Example: -1500.0 gives "-1," in the main style, then "500" in the small
                        // style.
                        withStyle(smallDigitsSpanStyle) {
                            append(lastThreeDigitsStr)
                        }
                    }
                }
                WooBrand.SiteB -> {
                    // Rounding to whole cents before splitting keeps both parts consistent: 12.999
                    // becomes 1300 cents and shows "13.00". Example: 1234.5 gives 123450 cents,
                    // shown as "1,234" + ".50".
                    val cents = (abs * 100.0).roundToLong()
                    val whole = cents / 100
                    // padStart keeps two digits: 1234.05 gives 123405 cents, whole 1234 and
                    // fraction "5", padded to "05".
                    val fraction = (cents % 100).toString().padStart(2, '0')
                    // Unlike SiteA, the minus sign takes the small style: -3.5 shows a small "-",
                    // then "3", then a small ".50".
                    withStyle(smallDigitsSpanStyle) {
                        if (isNeg) append("-")
                    }
                    withStyle(mainStyle.toSpanStyle()) {
                        append(formatWithGrouping(whole, groupingSeparator))
                    }
                    withStyle(smallDigitsSpanStyle) {
                        append(".")
                        append(fraction)
                    }
                }
            }

            if (brand != WooBrand.SiteB && symbol.isNotBlank()) {
                // The non-breaking space keeps the symbol on the same line as the amount.
                append('\u00A0')
                // The default currencySymbolStyle carries no text decoration, so the trailing
                // symbol is not struck through even when mainStyle is.
                withStyle(currencySymbolStyle) { append(symbol) }
            }
        }

    Text(
        text = annotated,
        modifier = modifier,
    )
}

// The runtime storefront overrides the themed brand when it selects SiteB
@Composable
private fun currentCommerceBrand(): WooBrand {
    // With no WooAppTheme above, this is SiteA, the local's default.
    val brand = LocalWooBrand.current
    // get throws when no RuntimeStorefrontController is registered in this scope.
    val scope = currentKoinScope()
    // The controller is looked up once per Koin scope, and collecting its state makes every price
    // recompose when the storefront changes.
    val controller = remember(scope) { scope.get<RuntimeStorefrontController>() }
    val runtimeState by controller.state.collectAsState()
    // SiteB wins whenever either the override is active or the runtime storefront selects it;
    // otherwise the brand from the composition local is used.
    return if (controller.isSiteBIosOverrideActive() || runtimeState.storefront == RuntimeStorefront.SiteB) {
        WooBrand.SiteB
    } else {
        brand
    }
}

/**
 * Every argument is passed through, so the Double version receives this overload's own defaults,
 * which are computed from its magnifier.
 */
@Composable
fun FormattedPriceV3(
    amount: Long,
    modifier: Modifier = Modifier,
    currency: String? = null,
    localeTag: String = defaultLocaleTag(),
    magnifier: Double = 1.0,
    trimSiteALastThreeDigits: Boolean = false,
    mainStyle: TextStyle = TextStyle(
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp * magnifier.toFloat(),
        fontWeight = FontWeight.Bold,
    ),
    currencySymbolStyle: SpanStyle =
        SpanStyle(
            color = mainStyle.color,
            fontSize = mainStyle.fontSize * 0.8f,
            fontWeight = mainStyle.fontWeight,
        ),
    smallDigitsSpanStyle: SpanStyle =
        SpanStyle(
            color = mainStyle.color,
            fontSize = mainStyle.fontSize * 0.7f,
            fontWeight = mainStyle.fontWeight,
            textDecoration = mainStyle.textDecoration,
        ),
) {
    // Long amounts are converted to Double, so values beyond 2^53 may lose precision.
    FormattedPriceV3(
        amount = amount.toDouble(),
        modifier = modifier,
        currency = currency,
        localeTag = localeTag,
        magnifier = magnifier,
        trimSiteALastThreeDigits = trimSiteALastThreeDigits,
        mainStyle = mainStyle,
        currencySymbolStyle = currencySymbolStyle,
        smallDigitsSpanStyle = smallDigitsSpanStyle,
    )
}

/**
 * Callers pass only non-negative values, so the string holds digits alone and the separator rule
 * applies to all of them.
 */
private fun formatWithGrouping(
    value: Long,
    separator: Char,
): String {
    val s = value.toString()
    // A separator follows each digit whose remaining digit count is a positive multiple of three.
    // Example: 1234567 becomes "1,234,567".
    if (s.length <= 3) return s

    // The capacity covers the digits plus at most one separator for every three of them.
    return buildString(s.length + s.length / 3) {
        var count = 0
        for (i in s.indices) {
            append(s[i])
            count++
            val rem = s.length - count
            // Example: 12345 has length 5; after "1" four digits remain, and after "2" three
            // remain, so a separator follows there and the result is "12,345".
            if (rem > 0 && rem % 3 == 0) append(separator)
        }
    }
}
