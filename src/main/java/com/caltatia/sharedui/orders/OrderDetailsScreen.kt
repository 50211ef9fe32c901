/*
 * Shows a single order from OrderDetailsViewModel: the collected state chooses between a spinner,
 * the order's details, or an error with a retry button. The details are one LazyColumn that reuses
 * OrderSummaryCard for status and date, then lists the line items and two DetailsCard blocks built
 * from SectionTitle, AmountRow and TextRow. Only the discount and wallet amounts are dropped when
 * they are not above zero, and text rows drop themselves when blank, so a sparse order still lays
 * out without empty lines.
 */
package com.caltatia.sharedui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.OrderLineItem
import com.caltatia.shared.viewmodel.OrderDetailsViewModel
import com.caltatia.sharedui.common.component.AdaptiveLayoutDefaults
import com.caltatia.sharedui.common.component.AdaptiveWidthBox
import com.caltatia.sharedui.common.component.PlatformTopBar
import com.caltatia.sharedui.common.component.PriceView2
import com.caltatia.sharedui.common.component.SiteAwareDateText
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.discount
import com.caltatia.sharedui.resources.items
import com.caltatia.sharedui.resources.method
import com.caltatia.sharedui.resources.note
import com.caltatia.sharedui.resources.order_number_label
import com.caltatia.sharedui.resources.order_total
import com.caltatia.sharedui.resources.paid_by_wallet
import com.caltatia.sharedui.resources.payment_summary
import com.caltatia.sharedui.resources.qty_label
import com.caltatia.sharedui.resources.shipping
import com.caltatia.sharedui.resources.shipping_address
import com.caltatia.sharedui.resources.shipping_method
import com.caltatia.sharedui.resources.subtotal
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * One order: its status and date, its lines, the payment summary, and how and where it is
 * delivered. While it loads a spinner shows; a failed load shows the error with a retry button.
 */
@Composable
fun OrderDetailsScreen(
    onBackClick: () -> Unit,
    viewModel: OrderDetailsViewModel,
) {
    // Each new state recomposes the screen, and the order is read once so the title and the body
    // agree.
    val state by viewModel.state.collectAsState()
    val order = state.order

    // The title is the trimmed label, followed by a space, # and the number once the order is
    // known. For example, number 1024 gives the label then #1024, and while loading only the label
    // shows.
    Scaffold(
        topBar = {
            PlatformTopBar(
                title = {
                    Text(
                        text = stringResource(Res.string.order_number_label).trim() + (order?.let { " #" + it.number } ?: ""),
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
                onBack = onBackClick,
            )
        },
    ) { padding ->
        AdaptiveWidthBox(
            modifier = Modifier.fillMaxSize().padding(padding),
            maxWidth = AdaptiveLayoutDefaults.listMaxWidth,
        ) {
            // Loading is checked first, so a reload shows the spinner even if an order is still in
            // state. When nothing is loading and there is no order, the error branch runs; a null
            // errorMessage then shows an empty line above the button.
            when {
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                order != null -> OrderDetailsContent(order)
                else -> Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = state.errorMessage.orEmpty(), color = MaterialTheme.colorScheme.error)
                    // Keyed on the view model, so the retry function is created once and reused
                    // across recompositions until a different view model arrives.
                    val onRetry = remember(viewModel) { OrderDetailsRetryFunction(viewModel) }
                    // The label is a lambda held in OrderDetailsScreenSingletons and shared by
                    // every composition.
                    Button(
                        onClick = { onRetry() },
                        content = OrderDetailsScreenSingletons.retryButtonLabel,
                    )
                }
            }
        }
    }
}

@Composable
private fun OrderDetailsContent(order: Order) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // The summary card gives status and date; it opens nothing here.
            OrderSummaryCard(order = order, onClick = {})
        }
        item { SectionTitle(Res.string.items) }
        // One row per line item, in list order. Because no keys are given, rows are tracked by
        // position.
        items(order.lineItems) { line -> OrderLineRow(line) }
        item {
            DetailsCard {
                SectionTitle(Res.string.payment_summary)
                AmountRow(Res.string.subtotal, order.subtotal)
                // The discount and wallet rows appear only above zero, while subtotal, shipping
                // and total always show, even at 0.0. For example, discountTotal 0.0 with
                // walletPaid 5.0 gives subtotal, shipping, wallet and total rows.
                if (order.discountTotal > 0.0) AmountRow(Res.string.discount, order.discountTotal)
                AmountRow(Res.string.shipping, order.shippingTotal)
                if (order.walletPaid > 0.0) AmountRow(Res.string.paid_by_wallet, order.walletPaid)
                HorizontalDivider()
                // The divider separates the parts from the result, and only the total is bold.
                AmountRow(Res.string.order_total, order.total, bold = true)
            }
        }
        item {
            DetailsCard {
                // The payment row uses the method's title and falls back to the raw method when
                // the title is blank. If both are blank, TextRow drops the row.
                TextRow(Res.string.method, order.paymentMethodTitle.ifBlank { order.paymentMethod })
                TextRow(Res.string.shipping_method, order.shippingMethodTitle)
                TextRow(Res.string.shipping_address, order.shippingAddress)
                TextRow(Res.string.note, order.customerNote)
            }
        }
    }
}

/**
 * Shows a line item's name, then a row with the quantity on the left (for example the qty label, a
 * colon and 2) and the line total on the right.
 */
@Composable
private fun OrderLineRow(line: OrderLineItem) {
    DetailsCard {
        Text(text = line.name, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(Res.string.qty_label) + ": " + line.quantity,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
            )
            PriceView2(price = line.total)
        }
    }
}

/**
 * Uses the same shape and container colour as OrderSummaryCard, so the detail blocks match the
 * summary at the top. Children stack 8dp apart.
 */
@Composable
private fun DetailsCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            content()
        }
    }
}

@Composable
private fun SectionTitle(title: StringResource) {
    Text(text = stringResource(title), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
}

/**
 * The label takes the remaining width, which pushes the amount to the end of the row. Only the
 * total passes bold.
 */
@Composable
private fun AmountRow(label: StringResource, amount: Double, bold: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(label),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
        )
        PriceView2(price = amount)
    }
}

/** A labelled line of text; nothing shows when the value is blank. */
@Composable
private fun TextRow(label: StringResource, value: String) {
    if (value.isBlank()) return
    Column {
        Text(
            text = stringResource(label),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}
