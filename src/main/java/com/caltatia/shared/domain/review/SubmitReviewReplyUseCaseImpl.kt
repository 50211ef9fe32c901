/*
 * Forwards a review reply to the product repository with all four arguments unchanged and returns
 * its result as is. Empty or malformed values are not checked here.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.products.WooProductRepository

class SubmitReviewReplyUseCaseImpl(private val productRepository: WooProductRepository) : SubmitReviewReplyUseCase {
    override suspend fun invoke(reviewId: Int, review: String, reviewer: String, reviewerEmail: String): Result<Review, GeneralError> {
        return productRepository.submitReviewReply(reviewId, review, reviewer, reviewerEmail)
    }
}
