/*
 * Copies the brands from a successful result into a shared reference cell; a Failure leaves it
 * unchanged.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import kotlin.jvm.internal.Ref

private fun recordBrands(
    result: Result<List<Brand>, GeneralError>,
    brands: Ref.ObjectRef<List<Brand>>
) {
    if (result is Result.Success) {
        brands.element = result.data
    }
}
