/*
 * Builds the home screen's story reel, product cards and product sections, plus the snackbar text
 * for cart changes. Data comes in as lists and plain values and leaves only through callbacks:
 * story taps report the StoryItem, product taps report the product id, and cart and favourite taps
 * go to the handlers the caller supplied. PlatformSmallProductCard chooses its cart control from
 * the cart count and the stock string, and draws prices with PriceView2. ProductSection reuses
 * ProductSectionRow with every cart and favourite action switched off.
 */
package com.caltatia.sharedui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.viewmodel.CartFeedbackEvent
import com.caltatia.shared.viewmodel.ProductDetailState.Companion.CART_QUANTITY_LIMIT
import com.caltatia.sharedui.common.component.CartQuantityButtons
import com.caltatia.sharedui.common.component.FavoriteIconButton
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.common.component.StoryPreviewItem
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.in_stock
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.out_of_stock
import org.jetbrains.compose.resources.stringResource

/** The home snackbar's text for a cart change. */
internal object CartFeedback {
    /**
     * Only RemovedFromCart picks removedMessage; any other event gets addedMessage.
     */
    fun resolveHomeMessage(feedback: CartFeedbackEvent, addedMessage: String, removedMessage: String): String =
        if (feedback == CartFeedbackEvent.RemovedFromCart) removedMessage else addedMessage
}

/** The reel of story previews above the banners; a tap reports the story. */
@Composable
fun PlatformStoryReelSection(
    storyItems: List<StoryItem>,
    onStoryClick: (StoryItem) -> Unit,
) {
    // The content receives the item scope and an index and looks the story up in storyItems
    // itself, so it must be built from the same list that the item count comes from.
    val content = StoryReelItemContent(storyItems, onStoryClick)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Keys are story ids, so ids must be unique within the list, because a lazy list rejects
        // duplicate keys with an exception. Keying by id also keeps each item's state with its
        // story when the list reorders.
        items(
            count = storyItems.size,
            key = StoryReelKeyLambda({ story -> story.id }, storyItems),
            contentType = StoryReelContentTypeLambda(NullItemLambda, storyItems),
        ) { index ->
            content(this, index)
        }
    }
}

@Composable
fun PlatformStoryPreviewItem(storyItem: StoryItem, onClick: () -> Unit) {
    // Passes both arguments straight to StoryPreviewItem.
    StoryPreviewItem(storyItem = storyItem, onClick = onClick)
}

/**
 * A small product card of the home sections: image with favourite and cart controls, name,
 * categories, optional stock, price (instalment text first when enabled) and the full-pay price
 * when there is one. Every callback that takes an id receives [id].
 */
@Composable
fun PlatformSmallProductCard(
    id: Int,
    image: String,
    category: List<String>,
    title: String,
    cartCounter: Int,
    onProductClick: (Int) -> Unit,
    originalPrice: Double,
    discountedPrice: Double?,
    onFavouriteClick: (Int, Boolean) -> Unit,
    isFavorite: Boolean,
    onAddToCart: () -> Unit,
    onRemoveFromCart: () -> Unit,
    showStock: Boolean,
    stock: String,
    installmentPriceText: String?,
    installmentPriceEnabled: Boolean,
) {
    // Only the exact string "instock" counts as in stock; any other value, such as "InStock" or
    // "outofstock", is treated as out of stock.
    val inStock = stock == "instock"
    Card(
        onClick = { onProductClick(id) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
    ) {
        // The square image area is always white, whatever the theme, and the favourite and cart
        // controls are laid over its corners.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.White)) {
            AsyncImage(
                model = image,
                contentDescription = title,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().padding(16.dp),
            )
            // The handler gets the current favourite state, not the toggled one, so the caller
            // decides what a tap changes.
            FavoriteIconButton(
                isFavorite = isFavorite,
                onClick = { onFavouriteClick(id, isFavorite) },
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(32.dp),
            )
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f), RoundedCornerShape(4.dp)),
            ) {
                // A product already in the cart always shows the quantity stepper, even when out
                // of stock. With nothing in the cart, only an in-stock product gets the add
                // button, and an out-of-stock one shows no control.
                if (cartCounter > 0) {
                    CartQuantityButtons(
                        quantity = cartCounter,
                        maxQuantity = CART_QUANTITY_LIMIT,
                        onIncreaseQuantity = onAddToCart,
                        onDecreaseQuantity = onRemoveFromCart,
                    )
                } else if (inStock) {
                    IconButton(onClick = onAddToCart, modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = Icons.Filled.AddShoppingCart,
                            contentDescription = "Add to Cart",
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(text = title, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Categories are joined with ", ", the default separator, and the row is left out when
            // the list is empty.
            if (category.isNotEmpty()) {
                Text(
                    text = category.joinToString(),
                    fontSize = 10.sp,
                    color = Color.Gray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (showStock) {
                // In stock uses a fixed green; out of stock uses the theme's error colour.
                Text(
                    text = stringResource(if (inStock) Res.string.in_stock else Res.string.out_of_stock),
                    color = if (inStock) Color(0xFF2E7D32) else MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                )
            }
            // Both the flag and a non-null text are needed; either one alone hides the instalment
            // row.
            if (installmentPriceEnabled && installmentPriceText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.installment_pay), color = Color.Gray, fontSize = 9.sp)
                    // The weighted spacer pushes the amount to the row's end.
                    Spacer(Modifier.weight(1f))
                    Text(text = installmentPriceText, fontSize = 12.sp)
                }
            }
            // The original price is always shown at the default size with no strike-through, since
            // onSale keeps its false default.
            PriceView2(price = originalPrice)
            // A null discounted price hides the full-pay row. Its magnifier of 0.9 makes the main
            // digits 16 × 0.9 = 14.4sp instead of 16sp.
            discountedPrice?.let { fullPay ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.full_pay), color = Color.Gray, fontSize = 9.sp)
                    Spacer(Modifier.weight(1f))
                    PriceView2(price = fullPay, magnifier = 0.9)
                }
            }
        }
    }
}

/** A titled row of product cards that only open the product. */
@Composable
fun ProductSection(
    title: String,
    products: List<ProductThumbnail>,
    onProductClick: (Int) -> Unit,
    installmentPriceEnabled: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Every product gets a 160dp width with stock hidden. The cart and favourite handlers do
        // nothing, and the count, favourite and discount lambdas answer 0, false and null for
        // every product, so only taps on a product reach the caller, as its id.
        ProductSectionRow(
            items = products,
            itemWidth = 160.dp,
            showStock = false,
            installmentPriceEnabled = installmentPriceEnabled,
            onProductClick = { product -> onProductClick(product.id) },
            onAddToCartClick = {},
            onRemoveFromCartClick = {},
            isFavorite = { false },
            toggleFavorite = { _, _ -> },
            cartCounter = { 0 },
            discountedPrice = { null },
        )
    }
}
