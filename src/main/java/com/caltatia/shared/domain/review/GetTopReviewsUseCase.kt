/*
 * Declares a suspending use case that yields a flow of results holding a product's reviews or a
 * GeneralError.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import kotlinx.coroutines.flow.Flow

interface GetTopReviewsUseCase {
    suspend operator fun invoke(productId: Int): Flow<Result<List<Review>, GeneralError>>
}
