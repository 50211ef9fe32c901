/*
 * Hands a successful brand list to onResult, optionally sorted by menu order; a Failure never
 * calls it.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

internal fun applyBrandsResult(
    result: Result<List<Brand>, GeneralError>,
    onResult: (List<Brand>) -> Unit,
    sortByMenuOrder: Boolean
) {
    when (result) {
        is Result.Success -> {
            // When sorting, every brand needs a non-null menuOrder; otherwise all keys are 0, and
            // the stable sort keeps the input order.
            onResult(
                result.data.sortedBy { brand ->
                    if (sortByMenuOrder) brand.menuOrder!! else 0
                })
        }

        is Result.Failure -> {}
    }
}
