package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

/**
 * Not suspend, so the Flow can be created outside a coroutine.
 */
interface SearchProductsUseCase {
    /**
     * Searches for products by a free text query.
     */
    operator fun invoke(query: String): Flow<Result<List<ProductThumbnail>, GeneralError>>
}
