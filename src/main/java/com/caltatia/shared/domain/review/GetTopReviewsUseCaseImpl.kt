/*
 * Wraps one repository request for a product's review list in a cold flow, which emits that single
 * result each time it is collected.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.products.WooProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTopReviewsUseCaseImpl(private val productRepository: WooProductRepository) : GetTopReviewsUseCase {
    override suspend fun invoke(productId: Int): Flow<Result<List<Review>, GeneralError>> = flow {
        // For example, product 42 becomes the filter map "product" to "42".
        val filterParams = mapOf("product" to productId.toString())
        emit(productRepository.getReviewList(filterParams))
    }
}
