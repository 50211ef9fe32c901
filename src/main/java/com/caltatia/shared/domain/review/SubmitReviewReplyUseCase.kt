/*
 * Contract for replying to a review by its id, with reply text and the reviewer's name and email,
 * returning a review or an error.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review

interface SubmitReviewReplyUseCase {
    suspend operator fun invoke(reviewId: Int, review: String, reviewer: String, reviewerEmail: String): Result<Review, GeneralError>
}
