/*
 * Holds the building blocks for category sections and search rows. A header with an optional "all"
 * button sits over each section's body, which may be a three-column grid, a lazy row of round
 * items, a lazy row of large spotlight cards, or wrapping chips. Every term image goes through
 * TermImage, which falls back to the term's first letter. Item clicks report the term's id and
 * name, so callers decide where each leads. Lazy rows take per-index content lambdas built once
 * per set of items and callbacks.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.DisplayableTerm
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.in_stock
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.out_of_stock
import org.jetbrains.compose.resources.stringResource

/** A section's title with its "all" button, which shows only when [onMoreClick] is given. */
@Composable
private fun SectionHeader(title: String, buttonText: String, onMoreClick: (() -> Unit)?) {
    // The title takes all spare width, pushing the optional button to the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        if (onMoreClick != null) {
            TextButton(onClick = onMoreClick) { Text(text = buttonText) }
        }
    }
}

/** The image of a term, or its first letter on a plain background when it has none. */
@Composable
private fun TermImage(name: String, imageUrl: String?, modifier: Modifier) {
    // The variant background shows behind the letter and behind an image while it loads.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        // A null or blank URL shows the first letter instead, uppercased; an empty name leaves
        // just the background.
        if (imageUrl.isNullOrBlank()) {
            Text(
                text = name.take(1).uppercase(),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // Crop fills the given shape, cutting off whatever overflows.
            AsyncImage(
                model = imageUrl,
                contentDescription = name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** The items in rows of three cards, each with its image and name. */
@Composable
internal fun ItemGridSection(
    title: String,
    buttonText: String,
    items: List<DisplayableTerm>,
    getImageUrl: (Int) -> String?,
    onItemClick: (Int, String) -> Unit,
    onMoreClick: (() -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title, buttonText, onMoreClick)
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Splits the items into rows of GRID_COLUMNS. For example, 7 items become rows of 3, 3
            // and 1, and the last row is padded with two spacers.
            items.chunked(GRID_COLUMNS).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { item ->
                        Card(
                            onClick = { onItemClick(item.id, item.name) },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            // The image is square, because aspectRatio(1f) makes its height equal
                            // the card's width.
                            TermImage(item.name, getImageUrl(item.id), Modifier.fillMaxWidth().aspectRatio(1f))
                            Text(
                                text = item.name,
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(8.dp),
                            )
                        }
                    }
                    // Empty cells keep the last row's cards as wide as the others.
                    repeat(GRID_COLUMNS - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/** A row of small round items (brands, for example). */
@Composable
internal fun SmallItemsSection(
    title: String,
    items: List<DisplayableTerm>,
    getImageUrl: (Int) -> String?,
    onItemClick: (Int, String) -> Unit,
    onMoreClick: (() -> Unit)?,
    buttonText: String,
) {
    // Rebuilt only when the items or either callback changes.
    val content = remember(items, getImageUrl, onItemClick) { SmallItemsCardContent(items, getImageUrl, onItemClick) }
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title, buttonText, onMoreClick)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keyed by item id, so ids must be unique within a section.
            items(
                count = items.size,
                key = SmallItemsKeyLookup({ item -> item.id }, items),
                contentType = SmallItemsContentTypeLookup(SmallItemsNoContentType, items),
            ) { index ->
                content(this, index)
            }
        }
    }
}

/** One small item: its round image over its name. */
@Composable
internal fun SmallItemCard(item: DisplayableTerm, imageUrl: String?, onClick: () -> Unit) {
    // The fixed 76 dp width gives every item the same space, and long names wrap to two lines.
    Column(
        modifier = Modifier.width(76.dp).clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TermImage(item.name, imageUrl, Modifier.size(64.dp).clip(CircleShape))
        Text(
            text = item.name,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/** A row of large cards for the terms of a perfume attribute (scent groups, for example). */
@Composable
internal fun PerfumeSpotlightSection(
    items: List<AttributeTerm>,
    title: String,
    buttonText: String,
    getImageUrl: (Int) -> String?,
    onItemClick: (Int, String) -> Unit,
    onMoreClick: (() -> Unit)?,
) {
    val content = remember(items, getImageUrl, onItemClick) { PerfumeSpotlightItemContent(items, getImageUrl, onItemClick) }
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title, buttonText, onMoreClick)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key is given here, so the cards are tracked by position in the list.
            items(count = items.size) { index -> content(this, index) }
        }
    }
}

/** One spotlight card: the term's image with its name and description below. */
@Composable
internal fun SpotlightCategoryCard(item: AttributeTerm, onClick: () -> Unit, imageUrl: String?) {
    Card(
        onClick = onClick,
        modifier = Modifier.width(148.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        // The ratio of 0.8 makes the image taller than wide: 148 dp across gives 185 dp down.
        TermImage(item.name, imageUrl, Modifier.fillMaxWidth().aspectRatio(0.8f))
        Column(modifier = Modifier.padding(10.dp)) {
            Text(text = item.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A blank description adds no line, so such cards come out shorter.
            if (item.description.isNotBlank()) {
                Text(
                    text = item.description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The items as text chips that wrap onto as many lines as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TextChipsSection(
    title: String,
    items: List<DisplayableTerm>,
    onItemClick: (Int, String) -> Unit,
    onMoreClick: (() -> Unit)?,
    buttonText: String,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title, buttonText, onMoreClick)
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // FlowRow is not lazy, so every chip is composed at once; each click handler is
            // remembered per item and callback.
            items.forEach { item ->
                SuggestionChip(
                    onClick = remember(onItemClick, item) { TextChipClick(onItemClick, item) },
                    label = { Text(text = item.name) },
                )
            }
        }
    }
}

/**
 * One product of the search preview: image, name, stock (when [showStock]), price (instalment
 * text first when [showInstallmentPrice] and the product has one) and the full-pay price when
 * [discountedPrice] gives one.
 */
@Composable
internal fun SearchPreviewItem(
    product: ProductThumbnail,
    onClick: () -> Unit,
    showStock: Boolean,
    showInstallmentPrice: Boolean,
    discountedPrice: (Double) -> Double? = { null },
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Fit on a white backdrop keeps the whole product image visible inside the 56 dp square.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = product.name,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(6.dp)).background(Color.White),
        )
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = product.name, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (showStock) {
                // In stock shows in green, out of stock in the theme's error colour.
                Text(
                    text = stringResource(if (product.isInStock) Res.string.in_stock else Res.string.out_of_stock),
                    color = if (product.isInStock) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                )
            }
            // Copied to a local so the null check below smart-casts it.
            val installmentText = product.installmentPriceText
            if (showInstallmentPrice && installmentText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.installment_pay), color = Color.Gray, fontSize = 10.sp)
                    Spacer(Modifier.width(6.dp))
                    Text(text = installmentText, fontSize = 12.sp)
                }
            }
            PriceView2(price = product.price, onSale = product.isOnSale, regularPrice = product.regularPrice)
            // The default discountedPrice returns null, so by default no full-pay row shows.
            discountedPrice(product.price)?.let { fullPay ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.full_pay), color = Color.Gray, fontSize = 10.sp)
                    Spacer(Modifier.width(6.dp))
                    PriceView2(price = fullPay, magnifier = 0.9)
                }
            }
        }
    }
}

/**
 * The grid's column count, used both to split the items into rows and to pad the last row.
 */
private const val GRID_COLUMNS = 3
