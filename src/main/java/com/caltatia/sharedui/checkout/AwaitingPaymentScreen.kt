package com.caltatia.sharedui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltatia.shared.viewmodel.PlaceOrderStatus
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.awaiting_payment
import com.caltatia.sharedui.resources.awaiting_payment_description
import com.caltatia.sharedui.resources.back_to_cart
import com.caltatia.sharedui.resources.finalize_your_payment
import com.caltatia.sharedui.resources.order_number_label

/**
 * An order placed with an online gateway and not paid yet: open its payment page, or read its
 * status from the shop again after paying.
 */
@Composable
internal fun AwaitingPaymentScreen(
    status: PlaceOrderStatus.AwaitingPayment,
    isChecking: Boolean,
    onCheckPayment: () -> Unit,
    onBackClick: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(text(Res.string.awaiting_payment), style = MaterialTheme.typography.headlineSmall)
        Text("${text(Res.string.order_number_label)} #${status.orderId}", style = MaterialTheme.typography.titleMedium)
        Text(text(Res.string.awaiting_payment_description), textAlign = TextAlign.Center)
        if (status.paymentUrl.isNotBlank()) {
            Button(onClick = { uriHandler.openUri(status.paymentUrl) }, modifier = Modifier.fillMaxWidth()) {
                Text(text(Res.string.finalize_your_payment))
            }
        }
        if (isChecking) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp))
        } else {
            OutlinedButton(
                onClick = onCheckPayment,
                modifier = Modifier.fillMaxWidth(),
                content = AwaitingPaymentScreenSingletons.checkPaymentButtonContent,
            )
        }
        TextButton(onClick = onBackClick) { Text(text(Res.string.back_to_cart)) }
    }
}
