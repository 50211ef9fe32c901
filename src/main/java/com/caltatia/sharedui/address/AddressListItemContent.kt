/*
 * Renders one row of a lazy address list: looks up the address at the given index, builds three
 * click callbacks bound to it, and hands them with the address to AddressListItem.
 */
package com.caltatia.sharedui.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.viewmodel.AddressViewModel

class AddressListItemContent(
    private val items: List<Address>,
    private val viewModel: AddressViewModel,
    private val onNavigateToEditAddress: (Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val address = items[index]
        // Each callback is remembered keyed on what it captures, so recompositions reuse the same
        // instance until the view model, callback or address changes.
        val onSetDefaultClick =
            remember(viewModel, address) {
                { viewModel.setAsDefaultClicked(address.id, address.isDefault) }
            }
        val onNavigateToEdit =
            remember(onNavigateToEditAddress, address) {
                { onNavigateToEditAddress(address.id) }
            }
        val onDelete =
            remember(viewModel, address) {
                { viewModel.requestDeleteAddress(address) }
            }

        AddressListItem(
            address,
            onSetDefaultClick,
            onNavigateToEdit,
            onDelete,
        )
    }
}
