/*
 * Runs a product search through the repository as a cold flow that emits one result when
 * collected, with the page size fixed at four items.
 */
package com.caltatia.shared.domain.products.impl

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.products.SearchProductsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchProductsUseCaseImpl(
    private val productRepository: WooProductRepository
) : SearchProductsUseCase {
    override fun invoke(query: String): Flow<Result<List<ProductThumbnail>, GeneralError>> =
        flow {
            // Trimming removes surrounding spaces, so "  mug " is sent as "mug"; per_page is a
            // fixed string and does not come from the caller.
            val queries = mapOf(
                "search" to query.trim(),
                "per_page" to "4",
            )
            emit(productRepository.getProductsList(queries = queries))
        }
}
