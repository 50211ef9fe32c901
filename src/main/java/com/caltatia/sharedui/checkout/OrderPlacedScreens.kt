/*
 * Builds the confirmation screens shown once an order has been placed, from a PlaceOrderStatus
 * success result. Both public screens hand their own message and details to OrderPlacedLayout.
 * That layout draws a shared header, then the details slot, then two buttons that only call back
 * to the caller. OrderAmounts turns the amount strings into numbers for AmountRow. BankDetails and
 * ContactLines print only the fields that are not blank. The order ID appears in the header and,
 * for bank transfers, again in the payment reference note.
 */
package com.caltatia.sharedui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.BACSDetails
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.bacs_bank_details_title
import com.caltatia.sharedui.resources.bacs_iban_details_title
import com.caltatia.sharedui.resources.bacs_instruction_message
import com.caltatia.sharedui.resources.bacs_reference_note
import com.caltatia.sharedui.resources.call_us
import com.caltatia.sharedui.resources.contact_support
import com.caltatia.sharedui.resources.continue_shopping
import com.caltatia.sharedui.resources.discount
import com.caltatia.sharedui.resources.email
import com.caltatia.sharedui.resources.includes_vat
import com.caltatia.sharedui.resources.my_orders
import com.caltatia.sharedui.resources.order_number_label
import com.caltatia.sharedui.resources.order_on_hold
import com.caltatia.sharedui.resources.order_successfull_msg
import com.caltatia.sharedui.resources.order_total
import com.caltatia.sharedui.resources.shipping
import com.caltatia.sharedui.resources.subtotal
import com.caltatia.sharedui.resources.thank_you
import com.caltatia.sharedui.resources.whatsapp
import com.caltatia.shared.viewmodel.PlaceOrderStatus

/** The order was placed (and paid, or paid on delivery). */
@Composable
internal fun OrderSuccessScreen(status: PlaceOrderStatus.Success, onContinue: () -> Unit, onOpenAccount: () -> Unit) {
    // For a completed order the details slot holds only the amounts card.
    OrderPlacedLayout(
        message = text(Res.string.order_successfull_msg),
        orderId = status.orderId,
        onContinue = onContinue,
        onOpenAccount = onOpenAccount,
    ) {
        // The amounts are passed as the strings from the status; they are parsed only inside
        // OrderAmounts.
        OrderAmounts(status.subtotal, status.discount, status.shipping, status.total, status.currentVatRate)
    }
}

/** A bank transfer order: on hold until the transfer arrives, with the account to pay to. */
@Composable
internal fun BacsDetailsScreen(status: PlaceOrderStatus.BACSSuccess, onContinue: () -> Unit, onOpenAccount: () -> Unit) {
    // Same layout as the success screen, but with the on-hold message and a longer details slot.
    OrderPlacedLayout(
        message = text(Res.string.order_on_hold),
        orderId = status.orderId,
        onContinue = onContinue,
        onOpenAccount = onOpenAccount,
    ) {
        OrderAmounts(status.subtotal, status.discount, status.shipping, status.total, status.currentVatRate)
        Text(text(Res.string.bacs_instruction_message), textAlign = TextAlign.Center)
        // A null bacsDetails leaves out the bank card entirely, while the reference note below is
        // still shown.
        status.bacsDetails?.let { BankDetails(it) }
        // Uses the same orderId as the header, so the number quoted with the transfer matches the
        // order number on screen.
        Text("${text(Res.string.bacs_reference_note)} ${status.orderId}", style = MaterialTheme.typography.bodyMedium)
        // The support section is drawn only when contactInfo is present.
        status.contactInfo?.let { ContactLines(it) }
    }
}

@Composable
private fun OrderPlacedLayout(
    message: String,
    orderId: Int,
    onContinue: () -> Unit,
    onOpenAccount: () -> Unit,
    details: @Composable () -> Unit,
) {
    // The padding comes after verticalScroll, so the 24 dp inset belongs to the scrolled content.
    // The bank transfer details can then scroll past a short screen without being clipped.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The check icon is decorative, so it has no description; the thank-you text below carries
        // the meaning.
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(text(Res.string.thank_you), style = MaterialTheme.typography.headlineSmall)
        Text(message, textAlign = TextAlign.Center)
        // Renders as the label, a space, then "#" and the ID, for example an orderId of 1234 ends
        // in "#1234".
        Text("${text(Res.string.order_number_label)} #$orderId", style = MaterialTheme.typography.titleMedium)
        // The details sit in the same Column, so the 12 dp spacing also applies between each
        // detail item.
        details()
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(text(Res.string.continue_shopping)) }
        OutlinedButton(onClick = onOpenAccount, modifier = Modifier.fillMaxWidth()) { Text(text(Res.string.my_orders)) }
    }
}

@Composable
private fun OrderAmounts(subtotal: String, discount: String, shipping: String, total: String, vatRate: Double) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // An amount that does not parse shows as 0.0, for example an empty subtotal string
            // becomes 0.0.
            AmountRow(text(Res.string.subtotal), subtotal.toDoubleOrNull() ?: 0.0)
            val discountAmount = discount.toDoubleOrNull() ?: 0.0
            // The discount row appears only for a positive parsed value, and it is negated. For
            // example, "5.00" shows as -5.0, while "0" or an unparsable string hides the row.
            if (discountAmount > 0.0) AmountRow(text(Res.string.discount), -discountAmount)
            AmountRow(text(Res.string.shipping), shipping.toDoubleOrNull() ?: 0.0)
            // The total is always shown and is the only bold row.
            AmountRow(text(Res.string.order_total), total.toDoubleOrNull() ?: 0.0, bold = true)
            // The rate only decides whether the VAT note appears; the rate value itself is never
            // displayed.
            if (vatRate > 0.0) {
                Text(text(Res.string.includes_vat), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun BankDetails(details: BACSDetails) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // SelectionContainer lets the customer select and copy the account values.
        SelectionContainer {
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                SectionTitle(text(Res.string.bacs_bank_details_title))
                // Values are printed without labels, in this fixed order, and blank fields are
                // skipped.
                listOf(details.accountName, details.bankName, details.accountNumber, details.sortCode)
                    .filter { it.isNotBlank() }
                    .forEach { Text(it) }
                // The second title is shown only when at least one of the IBAN or BIC is present.
                if (details.iban.isNotBlank() || details.bic.isNotBlank()) {
                    SectionTitle(text(Res.string.bacs_iban_details_title))
                    listOf(details.iban, details.bic).filter { it.isNotBlank() }.forEach { Text(it) }
                }
            }
        }
    }
}

@Composable
private fun ContactLines(contact: ContactInfo) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The title is drawn whatever the values are; the blank-value filter applies only to the
        // rows below it.
        SectionTitle(text(Res.string.contact_support))
        // Each label is paired with its value, and a pair is dropped when its value is blank.
        listOf(
            text(Res.string.call_us) to contact.call,
            text(Res.string.whatsapp) to contact.whatsapp,
            text(Res.string.email) to contact.email,
        ).filter { it.second.isNotBlank() }.forEach { (label, value) ->
            Row {
                Text("$label: ", style = MaterialTheme.typography.bodyMedium)
                // Only the value sits in the SelectionContainer, so copying picks up the number or
                // address without its label.
                SelectionContainer { Text(value, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}
