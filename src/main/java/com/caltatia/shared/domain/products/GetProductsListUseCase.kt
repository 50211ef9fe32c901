/*
 * Declares a callable product-list loader chosen by a predefined list type or by string query
 * parameters; both suspend overloads return a Flow, so callers collect it rather than await one
 * value.
 */
package com.caltatia.shared.domain.products

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductListType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

interface GetProductsListUseCase {
    suspend operator fun invoke(productListType: ProductListType): Flow<Result<List<ProductThumbnail>, GeneralError>>
    suspend operator fun invoke(queries: Map<String, String>): Flow<Result<List<ProductThumbnail>, GeneralError>>
}
