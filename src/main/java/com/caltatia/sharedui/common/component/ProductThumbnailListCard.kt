/*
 * Builds the product card shown in lists and home sections from a ProductThumbnail and a set of
 * flags. The card owns no state: the favourite flag, the cart count and the full-pay price all
 * come from the caller, and every control reports back through a callback. Layout runs top to
 * bottom, from an image box holding the overlay controls to a text column whose rows appear or
 * drop out by flag. isCompact shrinks the padding and the name lines and drops the trailing
 * attributes.
 */
package com.caltatia.sharedui.common.component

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.ProductCatType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.in_stock
import com.caltatia.sharedui.resources.in_stock_count
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.out_of_stock
import org.jetbrains.compose.resources.stringResource

/**
 * The product card of the lists and home sections: image with favourite, sale and cart controls,
 * then name, optional stock, price (four parts when the installment price is enabled), the
 * full-pay price when [discountedPrice] gives one, and, unless compact, the type's attributes and
 * rotating features. Every callback receives product.id. [heightMultiplier] scales the image's
 * height against its width; the cart stepper stops at [cartCountLimit].
 */
@Composable
fun ProductThumbnailListCard(
    product: ProductThumbnail,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    discountedPrice: (Double) -> Double? = { null },
    isFavorite: Boolean = false,
    onFavoriteClick: (Int, Boolean) -> Unit,
    cartCount: Int = 0,
    cartCountLimit: Int = 12,
    onAddToCartClick: (Int) -> Unit,
    onRemoveFromCartClick: (Int) -> Unit = {},
    heightMultiplier: Double = 1.0,
    showStock: Boolean = false,
    installmentPriceEnabled: Boolean = false,
    isCompact: Boolean = false,
    showFavoriteButton: Boolean = true,
) {
    // Tapping the card outside its inner buttons calls onClick; the favourite and cart buttons
    // handle their own taps.
    Card(
        onClick = { onClick(product.id) },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The box's ratio is 1 / heightMultiplier, so its height is width × heightMultiplier.
            // For example, 1.5 gives a ratio of 0.667, so a box 160dp wide is 240dp tall. A
            // negative heightMultiplier gives a negative ratio, which aspectRatio rejects.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio((1.0 / heightMultiplier).toFloat())
                    .background(Color.White),
            ) {
                // Fit keeps the whole image visible inside the white box; the inset is 12dp when
                // compact and 20dp otherwise.
                AsyncImage(
                    model = product.imageUrl,
                    contentDescription = product.name,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize().padding(if (isCompact) 12.dp else 20.dp),
                )
                if (showFavoriteButton) {
                    // The callback gets the state from before the tap, for example (id, true) when
                    // removing a favourite. The card shows the new state only after the caller
                    // passes a new isFavorite.
                    FavoriteIconButton(
                        isFavorite = isFavorite,
                        onClick = { onFavoriteClick(product.id, isFavorite) },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(8.dp)
                            .size(32.dp)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.8f), RoundedCornerShape(4.dp))
                            .padding(4.dp),
                    )
                }
                // SalesBadge gets product.salesPercentage() and sits top-left, opposite the
                // favourite button.
                if (product.isOnSale) {
                    SalesBadge(
                        discount = product.salesPercentage(),
                        modifier = Modifier.align(Alignment.TopStart).padding(8.dp),
                    )
                }
                // Cart controls appear only for products flagged hasSimpleAddToCart, in the
                // bottom-right corner on a 90% opaque surface.
                if (product.hasSimpleAddToCart) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f), RoundedCornerShape(4.dp)),
                    ) {
                        // The first tap and every later plus tap both call onAddToCartClick, so
                        // the caller does the counting. Once cartCount is above 0, the stepper
                        // replaces the single button. Its decrease and delete taps go to
                        // onRemoveFromCartClick, which does nothing unless the caller supplies it.
                        if (cartCount > 0) {
                            CartQuantityButtons(
                                quantity = cartCount,
                                maxQuantity = cartCountLimit,
                                onIncreaseQuantity = { onAddToCartClick(product.id) },
                                onDecreaseQuantity = { onRemoveFromCartClick(product.id) },
                            )
                        } else {
                            IconButton(onClick = { onAddToCartClick(product.id) }, modifier = Modifier.size(32.dp)) {
                                Icon(
                                    imageVector = Icons.Filled.AddShoppingCart,
                                    contentDescription = "Add to Cart",
                                    tint = MaterialTheme.colorScheme.primary,
                                )
                            }
                        }
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // At default font scale the minimum height equals two 16sp lines (32dp), or one
                // line (16dp) when compact. A short name therefore takes the same space as a long
                // one, and prices line up across cards.
                Text(
                    text = product.name,
                    modifier = Modifier.heightIn(min = if (isCompact) 16.dp else 32.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                    maxLines = if (isCompact) 1 else 2,
                    overflow = TextOverflow.Ellipsis,
                )
                if (showStock) {
                    // Managed stock counts only when positive; unmanaged stock trusts the status.
                    val (stockText, stockColor) = when {
                        // Managed stock of 3 shows the count. Managed stock of 0 or below, or
                        // unmanaged stock with any status other than "instock", shows out of stock
                        // in the error colour.
                        product.manageStock && product.stock > 0 ->
                            stringResource(Res.string.in_stock_count, product.stock) to Color(0xFF2E7D32)
                        !product.manageStock && product.stockStatus == "instock" ->
                            stringResource(Res.string.in_stock) to Color(0xFF2E7D32)
                        else -> stringResource(Res.string.out_of_stock) to MaterialTheme.colorScheme.error
                    }
                    Text(text = stockText, color = stockColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
                if (installmentPriceEnabled) {
                    // A quarter of the price, paid four times; the price takes its own line so a
                    // struck-through regular price still fits a narrow card.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(Res.string.installment_pay), color = Color.Gray, fontSize = 9.sp)
                        Spacer(Modifier.weight(1f))
                        Text(text = "x 4", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
                    }
                    // Both prices are divided by 4, so 80.0 and 100.0 become 20.0 and 25.0; a null
                    // regularPrice stays null through ?.div.
                    PriceView2(
                        price = product.price / 4,
                        onSale = product.isOnSale,
                        regularPrice = product.regularPrice?.div(4),
                    )
                } else {
                    PriceView2(price = product.price, onSale = product.isOnSale, regularPrice = product.regularPrice)
                }
                // discountedPrice always receives the full product.price, even when the
                // installment quarter is shown above. The default returns null, which hides the
                // full-pay row.
                discountedPrice(product.price)?.let { fullPay ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(Res.string.full_pay), color = Color.Gray, fontSize = 9.sp)
                        Spacer(Modifier.weight(1f))
                        PriceView2(price = fullPay, magnifier = 0.9)
                    }
                }
                // Compact cards end after the prices. Full cards add the attribute row for
                // perfumes and shoes, an 18dp gap for other types, and then the rotating features.
                if (!isCompact) {
                    when (product.type) {
                        ProductCatType.PERFUME -> PerfumeAttributes(product = product)
                        ProductCatType.SHOES -> ShoeAttributes(product = product)
                        else -> Spacer(Modifier.height(18.dp))
                    }
                    // Features are mapped to UiFeature values again on every recomposition of the
                    // card.
                    RotatingFeatureText(features = product.features().map { it.toUiFeature() })
                }
            }
        }
    }
}
