/*
 * Supplies the check-payment button's content, which looks up its label through compose resources
 * each time it is composed, so the text matches the current resource environment.
 */
package com.caltatia.sharedui.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.check_payment_button
import org.jetbrains.compose.resources.stringResource

/**
 * Being an object property, the lambda is created once, and every read returns that same instance.
 */
internal object AwaitingPaymentScreenSingletons {
    // Content of the check-payment outlined button
    val checkPaymentButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.check_payment_button),
        )
    }
}
