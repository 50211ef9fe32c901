/*
 * Contract for marking one review, given by id, as helpful, returning the resulting review or a
 * general error.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review

interface VoteReviewHelpfulUseCase {
    suspend operator fun invoke(reviewId: Int): Result<Review, GeneralError>
}
