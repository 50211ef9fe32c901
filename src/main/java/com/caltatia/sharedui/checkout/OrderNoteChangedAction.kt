/*
 * Passes each order note string, unchanged, to the view model's onOrderNoteChanged as a function
 * value.
 */
package com.caltatia.sharedui.checkout

import com.caltatia.shared.viewmodel.CheckoutViewModel

private class OrderNoteChangedAction(
    private val viewModel: CheckoutViewModel
) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.onOrderNoteChanged(note)
    }
}
