/*
 * Wraps the product repository's list lookup in a cold flow for the domain layer. Both invoke
 * overloads pass a query map to the same repository call and emit its single result, so nothing is
 * fetched until the flow is collected.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductListType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.GetProductsListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProductsListUseCaseImpl(
    private val wooProductRepository: WooProductRepository
) : GetProductsListUseCase {
    override suspend fun invoke(queries: Map<String, String>): Flow<Result<List<ProductThumbnail>, GeneralError>> =
        flow {
            emit(wooProductRepository.getProductsList(queries = queries))
        }

    override suspend fun invoke(productListType: ProductListType): Flow<Result<List<ProductThumbnail>, GeneralError>> =
        flow {
            // Follows the same path as the map overload, but takes its queries from the list type.
            emit(wooProductRepository.getProductsList(queries = productListType.queries))
        }
}
