/*
 * Declares a product-detail lookup by numeric id or by slug; each suspend overload returns one
 * result rather than a stream.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductDetail
import com.caltatia.shared.data.model.Result

interface GetProductDetailsUseCase {
    suspend operator fun invoke(productId: Int): Result<ProductDetail, GeneralError>
    suspend operator fun invoke(productSlug: String): Result<ProductDetail, GeneralError>
}
