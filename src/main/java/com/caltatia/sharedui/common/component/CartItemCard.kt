/*
 * Draws one cart line as a clickable card and holds no state of its own; every change goes back
 * through the callbacks. An image sits on the left. A column on the right holds the name with a
 * delete button, an optional volume chip, one or two price rows, an optional validation message
 * and a row of actions. Which nullable callbacks the caller passes decides which actions appear,
 * so the same card serves both the cart and the next-order list. All prices come from
 * item.currentPrice and item.regularPrice.
 */
package com.caltatia.sharedui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.caltatia.shared.data.model.CartItem
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.delete
import com.caltatia.sharedui.resources.full_pay
import com.caltatia.sharedui.resources.installment_pay
import com.caltatia.sharedui.resources.move_to_cart
import org.jetbrains.compose.resources.stringResource

/**
 * One cart line: image, name, decant volume, price and, when given, the quantity stepper (cart
 * rows) or the move-to-cart button (next-order rows). [validationMessage] tells, in the error
 * colour, what the last validation changed. With the installment price enabled the price shows as
 * four parts; [discountedPrice] gives the full-pay price, or null when there is none.
 */
@Composable
fun CartItemCard(
    item: CartItem,
    validationMessage: String? = null,
    discountedPrice: (Double) -> Double? = CartItemCardNoDiscount,
    installmentPriceEnabled: Boolean = false,
    onClick: () -> Unit,
    onRemove: () -> Unit,
    onIncreaseQuantity: (() -> Unit)? = null,
    onDecreaseQuantity: (() -> Unit)? = null,
    onMoveToCart: (() -> Unit)? = null,
) {
    // A sale needs a regular price strictly above the current one; for example, 50.0 against 40.0
    // counts as a sale, but 40.0 against 40.0 does not.
    val onSale = item.regularPrice != null && item.regularPrice > item.currentPrice
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Fit keeps the whole image inside the 84 dp square, and the white background fills
            // any space the image leaves.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = item.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(84.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White),
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the image and the 12 dp
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    // The name takes the width left beside the delete button; past two lines it
                    // ends in an ellipsis.
                    Text(
                        text = item.name,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Calls onRemove directly; this composable asks for no confirmation.
                    IconButton(onClick = onRemove, modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = Icons.Outlined.Delete,
                            contentDescription = stringResource(Res.string.delete),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // The chip shows only for a decant whose volume is neither null nor blank.
                if (item.isDecant && !item.decVol.isNullOrBlank()) {
                    AttributeChip(text = item.decVol)
                }
                if (installmentPriceEnabled) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(Res.string.installment_pay), color = Color.Gray, fontSize = 10.sp)
                        Spacer(Modifier.weight(1f))
                        // The "x 4 " prefix shows that the price after it is one of four parts.
                        Text(text = "x 4 ", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
                        // Both prices are split into four parts; for example, 100.0 shows as 25.0
                        // and a regular price of 120.0 as 30.0. A null regular price stays null
                        // through ?.div.
                        PriceView2(
                            price = item.currentPrice / 4,
                            onSale = onSale,
                            regularPrice = item.regularPrice?.div(4),
                        )
                    }
                } else {
                    PriceView2(price = item.currentPrice, onSale = onSale, regularPrice = item.regularPrice)
                }
                // The lambda gets the full current price, not a quarter of it, and the row appears
                // only when it returns a value.
                discountedPrice(item.currentPrice)?.let { fullPay ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = stringResource(Res.string.full_pay), color = Color.Gray, fontSize = 10.sp)
                        Spacer(Modifier.weight(1f))
                        PriceView2(price = fullPay, magnifier = 0.9)
                    }
                }
                // Only null hides the message; an empty string still adds an empty Text and its 4
                // dp spacing.
                if (validationMessage != null) {
                    Text(
                        text = validationMessage,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The stepper needs both callbacks, so passing only one shows no stepper. With
                    // stock management on and a null currentStock, maxQuantity is 0; a stock of 3
                    // gives 3.
                    if (onIncreaseQuantity != null && onDecreaseQuantity != null) {
                        // Without stock management up to 12 may be ordered, as on the product cards.
                        CartQuantityButtons(
                            quantity = item.quantity,
                            maxQuantity = if (item.manageStock) item.currentStock ?: 0 else 12,
                            onIncreaseQuantity = onIncreaseQuantity,
                            onDecreaseQuantity = onDecreaseQuantity,
                        )
                    }
                    // This check is separate from the stepper's, so a caller passing all three
                    // callbacks gets both controls, and the row is End-aligned.
                    if (onMoveToCart != null) {
                        TextButton(onClick = onMoveToCart) {
                            Text(text = stringResource(Res.string.move_to_cart))
                        }
                    }
                }
            }
        }
    }
}
