package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result

/**
 * One-shot call, unlike the Flow-returning GetProductsListUseCase overload that takes the same
 * query map.
 */
interface GetProductsByQueryUseCase {
    /**
     * Fetches a list of products based on a flexible set of query parameters.
     */
    suspend operator fun invoke(queries: Map<String, String>): Result<List<ProductThumbnail>, GeneralError>
}
