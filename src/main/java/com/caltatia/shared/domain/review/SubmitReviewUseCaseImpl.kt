/*
 * Submits a new review by handing the NewReview to the product repository. It returns the
 * repository's success or error result unchanged, with no checks or mapping of its own.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewReview
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.products.WooProductRepository

class SubmitReviewUseCaseImpl(
    private val productRepository: WooProductRepository,
) : SubmitReviewUseCase {
    override suspend fun invoke(review: NewReview): Result<Review, GeneralError> {
        return productRepository.submitReview(review)
    }
}
