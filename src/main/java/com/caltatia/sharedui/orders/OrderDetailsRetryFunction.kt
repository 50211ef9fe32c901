/*
 * Wraps a view model as a zero-argument callable that calls its retry method.
 */
package com.caltatia.sharedui.orders

import com.caltatia.shared.viewmodel.OrderDetailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderDetailsRetryFunction(
    viewModel: Any?,
) : FunctionReferenceImpl(0, viewModel, OrderDetailsViewModel::class.java, "retry", "retry()V", 0),
    Function0<Any?> {
    override fun invoke(): Unit {
        // A receiver that is not an OrderDetailsViewModel makes this cast throw.
        val viewModel = this.receiver as OrderDetailsViewModel
        viewModel.retry()
    }
}
