/*
 * Splits the fetched shipping methods into standard ones and the free-shipping entries flagged by
 * coupon or by minimum order, then stores all three in state. If nothing is selected yet, the
 * first standard method is picked. A failure only sets a general loading error.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ShippingMethod

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ShippingMethodsCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<Result<List<ShippingMethod>, GeneralError>> {
    override suspend fun emit(result: Result<List<ShippingMethod>, GeneralError>) {
        when (result) {
            is Result.Success -> {
                // find keeps the first coupon-flagged method or null, so any later flagged
                // duplicates are dropped.
                val freeShippingByCoupon =
                    result.data.find { it.isFreeShippingByCoupon }
                // Example: [A, B(coupon), C(min)] gives the standard list [A]. A method with both
                // flags is left out and can appear as both free entries.
                val standardMethods =
                    result.data.filter {
                        !it.isFreeShippingByCoupon &&
                            !it.isFreeShippingByMinOrder
                    }
                val freeMin =
                    result.data.find { it.isFreeShippingByMinOrder }
                viewModel._state.update {
                    it.copy(
                        availableShippingMethods = standardMethods,
                        freeShippingByCoupon = freeShippingByCoupon,
                        freeShippingByMinOrder = freeMin
                    )
                }
                // Only standard methods are auto-selected, so a list made up only of free-shipping
                // entries leaves the selection empty.
                if (viewModel._state.value.selectedShippingMethod == null &&
                    standardMethods.isNotEmpty()
                ) {
                    viewModel.selectShipping(standardMethods.first())
                }
            }

            is Result.Failure -> {
                viewModel._state.update {
                    it.copy(generalError = CheckoutError.GeneralLoadingError())
                }
            }
        }
    }
}
