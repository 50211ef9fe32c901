/*
 * Contract for submitting a new review, suspending until it yields the stored review or a general
 * error.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewReview
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review

interface SubmitReviewUseCase {
    suspend operator fun invoke(review: NewReview): Result<Review, GeneralError>
}
