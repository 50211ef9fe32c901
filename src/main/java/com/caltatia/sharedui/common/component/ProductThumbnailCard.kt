/*
 * Renders one product tile: a square image area with a favorite toggle, a sale badge and an
 * add-to-cart or quantity control on top, followed by the name, an optional stock line, price
 * rows, attribute chips chosen by product type and a rotating feature caption. The card keeps no
 * cart or favorite state of its own. It reads isFavorite and inCartQuantity from the caller and
 * reports taps through callbacks keyed by product.id, so the caller must recompose with new values
 * before anything on screen changes. PerfumeAttributes and ShoeAttributes build their rows from
 * AttributeChip. Feature types become UiFeature values through toUiFeature, and
 * RotatingFeatureText cycles through them on a timer.
 */
package com.caltatia.sharedui.common.component

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material.icons.outlined.BrightnessAuto
import androidx.compose.material.icons.outlined.LocalShipping
import androidx.compose.material.icons.outlined.Loyalty
import androidx.compose.material.icons.outlined.RocketLaunch
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.caltatia.shared.data.model.FeatureType
import com.caltatia.shared.data.model.ProductCatType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.feature_authentic
import com.caltatia.sharedui.resources.feature_fast_selling
import com.caltatia.sharedui.resources.feature_free_shipping
import com.caltatia.sharedui.resources.feature_high_quality
import com.caltatia.sharedui.resources.feature_size_exchange
import com.caltatia.sharedui.resources.feature_team_choice
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.in_stock
import com.caltatia.sharedui.resources.in_stock_count
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.out_of_stock
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/**
 * Stateless card whose only state lives in its children. onFavoriteClick receives the favorite
 * flag as it was before the tap, so the caller decides the toggle. discountedPrice maps a price to
 * a discounted one, or returns null to hide the full-pay row; the default always returns null.
 * inCartQuantity and maxQuantity go unchanged to the quantity buttons, and priceMagnifier goes to
 * both PriceView calls.
 */
@Composable
fun ProductThumbnailCard(
    product: ProductThumbnail,
    onProductClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    discountedPrice: (Double?) -> Double? = { null },
    isFavorite: Boolean = false,
    onFavoriteClick: (Int, Boolean) -> Unit,
    inCartQuantity: Int = 0,
    maxQuantity: Int = 12,
    onAddToCartClick: (Int) -> Unit,
    onRemoveFromCartClick: (Int) -> Unit = {}, // Callback for removing from cart
    priceMagnifier: Double = 1.0,
    showStock: Boolean = false
) {
    // The container colour is the lowest tonal surface, which sets the card apart from the white
    // image box above the text.
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
    )

    // Main Card Container
    Card(
        onClick = { onProductClick(product.id) },
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    ) {
        // Two stacked sections: the square image box with its overlays, then the text column.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start // Align content to start
        ) {
            // --- Image Section ---
            Box(
                modifier = Modifier
                    .aspectRatio(1.0f)
                    .fillMaxWidth()
                    .background(Color.White), // Background for the image box
                contentAlignment = Alignment.TopStart
            ) {
                // An empty imageUrl becomes null, so Coil receives no data and draws the
                // secondaryContainer fallback painter instead of trying to load an empty address.
                // The 24dp padding insets the picture inside the white square.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(product.imageUrl.ifEmpty { null })
                        .crossfade(true)
                        .build(),
                    contentDescription = product.name,
                    fallback = ColorPainter(MaterialTheme.colorScheme.secondaryContainer),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    contentScale = ContentScale.Crop
                )

                // Favorite Icon Button
                FavoriteIconButton(
                    isFavorite = isFavorite,
                    onClick = { onFavoriteClick(product.id, isFavorite) },
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp)
                        .align(Alignment.TopEnd)
                        .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f),
                        shape = RoundedCornerShape(4.dp)
                    )
                        .padding(6.dp)
                )

                // Sales Badge
                if (product.isOnSale) {
                    // Drawn only when product.isOnSale is true. It sits at the top-left, opposite
                    // the favorite button at the top-right, so the two overlays do not collide.
                    SalesBadge(
                        discount = product.salesPercentage(),
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(8.dp)
                    )
                }

                // Cart Button Area
                if (product.hasSimpleAddToCart) {
                    // Any quantity above zero switches the control to plus and minus buttons. Zero
                    // or a negative value keeps the single add icon.
                    val showRemoveButton = inCartQuantity > 0
                    // The animation is keyed on the Boolean, not on the quantity. Going from 1 to
                    // 2 does not animate; only crossing zero, in either direction, slides the
                    // content in from the right edge and back out to it.
                    AnimatedContent(
                        targetState = showRemoveButton,
                        modifier = Modifier
                            .padding(8.dp)
                            .height(32.dp)
                            .align(Alignment.BottomEnd)
                            .background(
                                color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
                                shape = RoundedCornerShape(4.dp)
                            ),
                        transitionSpec = {
                            // Animation for quantity buttons appearing
                            (slideInHorizontally { width -> width } + fadeIn() ) togetherWith
                                    (slideOutHorizontally { width -> width } + fadeOut())
                        },
                        label = "CartButtonAnimation"
                    ) { isInCart ->
                        if (isInCart) {
                            // Show Quantity Buttons
                            CartQuantityButtons(
                                quantity = inCartQuantity,
                                maxQuantity = maxQuantity,
                                onIncreaseQuantity = { onAddToCartClick(product.id) },
                                onDecreaseQuantity = { onRemoveFromCartClick(product.id) },
                                modifier = Modifier
                                    .padding(6.dp)
                            )
                        } else {
                            // Show Add Button
                            IconButton(
                                onClick = { onAddToCartClick(product.id) },
                                modifier = Modifier
                                    .width(32.dp)
                                    .padding(6.dp)
                            ) {
                                // The add icon and the plus button both call onAddToCartClick, so
                                // the caller treats the first add and later increments through the
                                // same path.
                                Icon(
                                    imageVector = Icons.Default.AddShoppingCart,
                                    contentDescription = "Add to Cart",
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }

                }
            }

            // --- Text Content Section ---
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // At least 30dp high, close to two 16sp lines at default font scale. A one-line
                // name then takes about the same space as a two-line name, which keeps the price
                // rows lined up across neighbouring cards.
                Text(
                    modifier = Modifier.heightIn(min = 30.dp),
                    text = product.name,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The stock line is opt-in, so cards without it are 18dp shorter.
                if (showStock) {
                    val stockText: String
                    val stockTextColor: Color

                    // Checked in order. Managed stock with a positive count shows that count in
                    // green. Unmanaged stock whose stockStatus is exactly "instock" shows a plain
                    // in-stock label in green. Every other case is red out-of-stock. For example,
                    // manageStock true with stock 0 reaches the last branch even when stockStatus
                    // is "instock".
                    if (product.manageStock && product.stock > 0) {
                        // The count is passed as a format argument, so a stock of 3 fills the
                        // in_stock_count template with 3.
                        stockText = stringResource(Res.string.in_stock_count, product.stock)
                        stockTextColor = Color(0xFF4CAF50)
                    } else if (!product.manageStock && product.stockStatus == "instock") {
                        stockText = stringResource(Res.string.in_stock)
                        stockTextColor = Color(0xFF4CAF50)
                    } else {
                        stockText = stringResource(Res.string.out_of_stock)
                        stockTextColor = Color(0xFFF44336)
                    }

                    // A minimum height of 18dp keeps the line from collapsing while text is still
                    // measuring.
                    Text(
                        modifier = Modifier.heightIn(min = 18.dp),
                        text = stockText,
                        color = stockTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // Installment row: label on the left, the weighted spacer takes the leftover
                // width, and "x 4" plus the per-installment price sit at the end.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A small grey label, so the price remains the visual focus of the row.
                    Text(
                        text = stringResource(Res.string.installment_pay),
                        color = Color.Gray,
                        fontSize = 9.sp
                    )
                    // The weight makes this spacer absorb all free width in the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Pay 25%
                    Text(
                        text = "x 4 ",
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    )
                    // Both prices are divided by the same 4 shown in the "x 4 " label, so the two
                    // must change together. For example, price 100.0 with regularPrice 120.0 shows
                    // 25.0 against 30.0, and a null regularPrice stays null.
                    PriceView(
                        price = product.price / 4,
                        onSale = product.onSale,
                        regularPrice = product.regularPrice?.div(4) ,
                        magnifier = priceMagnifier
                    )
                }

                // The row exists only when the lambda returns non-null for the current price. With
                // the default lambda it is never shown.
                discountedPrice(product.price)?.let {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Labels the row as the single-payment price, as opposed to the
                        // installment row above.
                        Text(
                            text = stringResource(Res.string.full_pay),
                            color = Color.Gray,
                            fontSize = 9.sp
                        )
                        // Same end alignment as the installment row, so both prices line up on the
                        // right.
                        Spacer(modifier = Modifier.weight(1f))
                        // The lambda is called again for each displayed value, and each falls back
                        // to the undiscounted figure when it returns null. With a lambda returning
                        // 90% and price 100.0, this shows 90.0. The magnifier is 0.9 times the
                        // installment row's, so this price draws a step smaller.
                        PriceView(
                            price = discountedPrice(product.price) ?: product.price,
                            onSale = product.onSale,
                            regularPrice = discountedPrice(product.regularPrice) ?: product.regularPrice,
                            magnifier = 0.9 * priceMagnifier,
                        )
                    }
                }

                // Chooses the attribute block by product category. Only perfume and shoes get
                // chips.
                when (product.type) {
                    // Perfume tiles show scent chips plus volume and decant chips.
                    ProductCatType.PERFUME -> {
                        PerfumeAttributes(product = product)
                    }
                    // Shoe tiles show a size range and colour swatches.
                    ProductCatType.SHOES -> {
                        ShoeAttributes(product = product)
                    }
                    else -> {
                        // Takes the same 18dp as ShoeAttributes' minimum height and the feature
                        // caption line, so cards of other types keep a comparable height.
                        Spacer(modifier = Modifier.height(18.dp)) // Placeholder for other types
                    }
                }
                // The features are mapped on every composition because toUiFeature reads string
                // resources. RotatingFeatureText keys its index and timer on this list, so
                // whenever it compares unequal to the previous list, the rotation restarts at the
                // first feature.
                val uiFeatures = product.features().map { it.toUiFeature() }
                RotatingFeatureText(features = uiFeatures)
            }
        }
    }
}


/**
 * onlyVolume drops the scent row and keeps only the second row. In that row, a leading weighted
 * spacer pushes the volume and decant chips to the end.
 */
@Composable
internal fun PerfumeAttributes(product: ProductThumbnail, onlyVolume: Boolean = false) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The scent row is skipped entirely when only the volume is wanted.
        if (!onlyVolume) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null scentGroup gives an empty row. Each scent becomes its own icon-less chip.
                product.scentGroup?.forEach { scent ->
                    AttributeChip(
                        text = scent
                    )
                }
            }
        }
        // Volume and decant chips are right-aligned under the scents by the spacer below.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Takes the free width so the chips that follow end at the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // Dimmed through available when the product is out of stock, so the volume reads as
            // unavailable.
            product.volume?.let { volume ->
                AttributeChip(
                    text = volume,
                    available = product.isInStock
                )
            }
            // Each decant string gets its own full-strength chip, independent of stock.
            product.decants?.let { decants ->
                if (decants.isNotEmpty()) {
                    decants.forEach { item ->
                        AttributeChip(
                            text = item,
                            icon = null
                        )
                    }
                }
            }
        }

    }
}
/**
 * Stacks an optional size-range chip above an optional colour row. The 18dp minimum height matches
 * the placeholder used for other product types.
 */
@Composable
internal fun ShoeAttributes(product: ProductThumbnail) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.heightIn(min = 18.dp), // Consistent height
        horizontalAlignment = Alignment.Start
    ) {
        // Display Sizing Range (Common for all shoe types if available)
        product.sizingRange?.let { sizes ->
            AttributeChip(
                text = "Sizes: $sizes", // Using the sizingRange property if it's a pre-formatted string
                icon = Icons.Filled.Straighten
            )
        }
        // A null or empty colour list shows no colour row, not even the palette icon.
        product.availableColorsHex?.let { colorsHex ->
            if (colorsHex.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically // Ensure icon and swatches are vertically centered
                ) {
                    // 12.sp.value is the raw number 12, so the icon is a fixed 12dp that does not
                    // grow with the user's font scale.
                    Icon(
                        imageVector = Icons.Filled.ColorLens,
                        contentDescription = "Available Colors",
                        modifier = Modifier.size(12.sp.value.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                    )
                    // Separates the palette icon from the first swatch.
                    Spacer(Modifier.width(4.dp)) // Space between icon and color swatches

                    // Display Color Swatches now
                    colorsHex.take(5).forEach { hex -> // Limiting to 5 swatches
                        // A color string that does not parse gets no swatch.
                        val swatch = runCatching { Color(AndroidColor.parseColor(hex)) }.getOrNull() ?: return@forEach
                        // Each parsed colour draws as an 8dp circle. Clipping before the
                        // background makes the fill round instead of square.
                        Box(
                            modifier = Modifier
                                .size(8.dp) // Swatch size, slightly smaller than icon for balance
                                .clip(CircleShape)
                                .background(swatch) // Parsed with android.graphics.Color
                                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                        )
                    }
                    // The overflow count is measured on the whole list, not on the swatches drawn.
                    // Seven entries show up to five swatches and " +2".
                    if (colorsHex.size > 5) {
                        // labelSmall keeps the count close in size to the swatches beside it.
                        Text(
                            text = " +${colorsHex.size - 5}",
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}


// Helper Composable for Attribute Chip
@Composable
internal fun AttributeChip(text: String, icon: ImageVector? = null, available: Boolean = true) {
    // available switches three alpha levels together: background 0.4 to 0.1, icon 0.7 to 0.2, text
    // 0.8 to 0.3. An unavailable chip therefore fades as a whole.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant.copy(
                    alpha = if (available) 0.4f else 0.1f
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is inside this branch, so icon-less chips start their text right at the
        // padding.
        if (icon != null) {
            // Decorative only, so it carries no content description. The text beside it says the
            // same thing.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(12.sp.value.dp), // Consistent icon size
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                    alpha = if (available) 0.7f else 0.2f
                )
            )
            Spacer(Modifier.width(2.dp)) // Consistent spacer width
        }
        // One line with an ellipsis, so a long value never makes the chip row wrap or grow taller.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                alpha = if (available) 0.8f else 0.3f
            ),
            fontSize = 9.sp, // Consistent font size for chip text
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows one feature at a time and advances every three seconds, wrapping to the first after the
 * last.
 */
@Composable
internal fun RotatingFeatureText(features: List<UiFeature>) {
    // Returning before remember and LaunchedEffect means an empty list starts no timer and takes
    // no height.
    if (features.isEmpty()) {
        return // Don't compose anything if there are no features
    }

    // Remembered so the shown feature survives recompositions between timer ticks; a new list
    // starts again at its first feature.
    var currentIndex by remember(features) { mutableIntStateOf(0) }

    // Keyed on the list, so a new list cancels the old loop and starts a fresh one. Leaving the
    // composition cancels the coroutine, and that ends the otherwise endless loop. The first
    // change comes three seconds after start.
    LaunchedEffect(features) {
        // Pause before the first switch, so the opening feature stays up for a full period.
        delay(3000) // Wait 3 seconds per text
        // Runs until the coroutine is cancelled.
        while (true) { // Loop will continue for as long as they were in the composition
            // The modulo wraps around. With three features the index goes 0, 1, 2, 0.
            val nextIndex = (currentIndex + 1) % features.size
            // Writing the state triggers the recomposition that animates to the next feature.
            currentIndex = nextIndex
            // Holds each feature for three seconds before the next switch.
            delay(3000)
        }
    }

    // The index stays in range because a new list resets it to 0 through remember(features). The
    // new text slides up from below while the old one slides out above, both fading over 800ms,
    // well inside the 3000ms period.
    AnimatedContent(
        targetState = features[currentIndex],
        modifier = Modifier.heightIn(min = 18.dp),
        transitionSpec = {
            (slideInVertically { height -> height } + fadeIn(animationSpec = tween(800))) togetherWith
                    (slideOutVertically { height -> -height } + fadeOut(animationSpec = tween(800)))
        }, label = "RotatingFeatureTextAnimation"
    ) { feature ->
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the feature text is drawn: grey, 9sp, one line with an ellipsis.
            Text(
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                text = feature.text,
                color = Color.Gray,
                fontSize = 9.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

// Helper Composable for Favorite Icon Button
@Composable
internal fun FavoriteIconButton(isFavorite: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Stateless: the icon, its accessibility text and its tint all follow isFavorite. A filled
    // translucent red heart means favorite; a grey outline means not.
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The description names the action a tap will take, not the current state.
        Icon(
            imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = if (isFavorite) "Remove from favorites" else "Add to favorites",
            tint = if (isFavorite) Color.Red.copy(alpha = 0.7f) else Color.Gray
        )
    }
}

// Helper function to convert FeatureType to UiFeature
@Composable
fun FeatureType.toUiFeature(): UiFeature {
    // The when has no else branch, so adding a FeatureType constant fails to compile until it gets
    // a mapping here. The function is composable because stringResource reads the current locale's
    // strings.
    return when (this) {
        FeatureType.FREE_SHIPPING -> UiFeature(stringResource(Res.string.feature_free_shipping), Icons.Outlined.LocalShipping)
        FeatureType.FAST_SELLING -> UiFeature(stringResource(Res.string.feature_fast_selling), Icons.Outlined.RocketLaunch)
        FeatureType.AUTHENTIC -> UiFeature(stringResource(Res.string.feature_authentic), Icons.Outlined.Verified)
        FeatureType.SIZE_EXCHANGE -> UiFeature(stringResource(Res.string.feature_size_exchange), Icons.Outlined.Sync)
        FeatureType.HIGH_QUALITY -> UiFeature(stringResource(Res.string.feature_high_quality), Icons.Outlined.BrightnessAuto)
        FeatureType.TEAM_CHOICE -> UiFeature(stringResource(Res.string.feature_team_choice), Icons.Outlined.Loyalty)
    }
}
