/*
 * Fetches one product's details from the repository by numeric id or by slug. The Result comes
 * back directly from a suspend call rather than a flow, so failures arrive as GeneralError values.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductDetail
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetProductDetailsUseCase

internal class GetProductDetailsUseCaseImpl(
    private val wooProductRepository: WooProductRepository,
) : GetProductDetailsUseCase {
    override suspend operator fun invoke(productId: Int): Result<ProductDetail, GeneralError> =
        wooProductRepository.getProductDetails(productId)

    /**
     * The two overloads differ only in parameter type, so any call with a String resolves here and
     * any call with an Int resolves to the id version.
     */
    override suspend operator fun invoke(productSlug: String): Result<ProductDetail, GeneralError> =
        wooProductRepository.getProductDetails(productSlug)
}
