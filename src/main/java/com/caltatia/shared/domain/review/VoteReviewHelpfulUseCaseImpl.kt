/*
 * Records a helpful vote by passing the review id to the product repository and returning its
 * result unchanged. No state is kept here, so the same id can be sent repeatedly.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.products.WooProductRepository

class VoteReviewHelpfulUseCaseImpl(private val productRepository: WooProductRepository) : VoteReviewHelpfulUseCase {
    override suspend fun invoke(reviewId: Int): Result<Review, GeneralError> {
        return productRepository.voteReviewHelpful(reviewId)
    }
}
