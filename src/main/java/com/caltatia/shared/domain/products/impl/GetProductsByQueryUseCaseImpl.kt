/*
 * Runs a one-shot product query with arbitrary parameters and returns the thumbnail list as a
 * single Result, unlike the paged stream use case.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetProductsByQueryUseCase

internal class GetProductsByQueryUseCaseImpl(
    private val wooProductRepository: WooProductRepository
) : GetProductsByQueryUseCase {
    /**
     * The query map reaches the repository untouched, so its key names must already be the ones
     * the repository expects.
     */
    override suspend operator fun invoke(queries: Map<String, String>): Result<List<ProductThumbnail>, GeneralError> =
        wooProductRepository.getProductsList(queries)
}
