/*
 * Declares a suspend lookup of a product's variations by numeric product id, returning one result.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductVariation
import com.caltatia.shared.data.model.Result

interface GetProductVariationsUseCase {
    suspend operator fun invoke(productId: Int): Result<List<ProductVariation>, GeneralError>
}
