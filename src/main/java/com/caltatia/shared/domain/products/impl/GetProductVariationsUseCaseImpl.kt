/*
 * Loads the variations of one product by its id and passes the repository's Result straight
 * through as a suspend call.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductVariation
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetProductVariationsUseCase

internal class GetProductVariationsUseCaseImpl(
    private val wooProductRepository: WooProductRepository,
) : GetProductVariationsUseCase {
    /**
     * No filtering or sorting happens here; the list order and any error are whatever the
     * repository returns.
     */
    override suspend operator fun invoke(productId: Int): Result<List<ProductVariation>, GeneralError> =
        wooProductRepository.getProductVariations(productId)
}
