package com.caltatia.shared.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewReview
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.domain.config.ReviewCriteriaUseCase
import com.caltatia.shared.domain.review.GetReviewListPagingUseCase
import com.caltatia.shared.domain.review.SubmitReviewReplyUseCase
import com.caltatia.shared.domain.review.SubmitReviewUseCase
import com.caltatia.shared.domain.review.VoteReviewHelpfulUseCase
import com.caltatia.shared.domain.user.CheckLoginUserUseCase
import com.caltatia.shared.domain.user.GetCurrentUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The review page's form: the overall [rating] and [criteriaRatings] (one per name of [criteria]),
 * the text, who it is published as, and the reply being written to [replyTo]. [helpfulCounts] holds
 * the counts that votes of this visit gave back, by review id.
 */
data class ReviewFormState(
    val criteria: List<String> = emptyList(),
    val criteriaRatings: Map<String, Int> = emptyMap(),
    val rating: Int = 0,
    val reviewText: String = "",
    val isFormVisible: Boolean = false,
    val isLoggedIn: Boolean = false,
    val reviewerName: String = "",
    val reviewerEmail: String = "",
    val isSubmitting: Boolean = false,
    val reviewSubmitted: Boolean = false,
    val errorMessage: String? = null,
    val replyTo: Review? = null,
    val replyText: String = "",
    val isReplySubmitting: Boolean = false,
    val replySubmitted: Boolean = false,
    val replyFailed: Boolean = false,
    val helpfulCounts: Map<Int, Int> = emptyMap(),
    val votedReviewIds: Set<Int> = emptySet(),
) {
    val canSubmit: Boolean get() = rating in 1..5 && reviewText.isNotBlank() && !isSubmitting

    fun helpfulCount(review: Review): Int = helpfulCounts[review.id] ?: review.helpfulCount
}

/**
 * The reviews of the product whose id the route passes as "productId", a page at a time, with the
 * form to review it by the criteria of its "categoryIds" (comma separated), replies and helpful
 * votes. Writing needs a signed-in customer, whose name and email the review carries.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReviewViewModel(
    args: Map<*, *>,
    getReviewListPagingUseCase: GetReviewListPagingUseCase,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val submitReviewReplyUseCase: SubmitReviewReplyUseCase,
    private val voteReviewHelpfulUseCase: VoteReviewHelpfulUseCase,
    private val reviewCriteriaUseCase: ReviewCriteriaUseCase,
    checkLoginUserUseCase: CheckLoginUserUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val productId: Int? = args[PRODUCT_ID]?.toString()?.toIntOrNull()
    private val categoryIds: List<Int> =
        args[CATEGORY_IDS]?.toString().orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }

    private val _state = MutableStateFlow(ReviewFormState())
    val state: StateFlow<ReviewFormState> = _state.asStateFlow()

    /** Bumped after a review or reply is published, so the list is read again with it. */
    private val listVersion = MutableStateFlow(0)

    val pagedList: Flow<PagingData<Review>> = listVersion.flatMapLatest {
        if (productId == null) flowOf(PagingData.empty())
        else getReviewListPagingUseCase(listOf(FilterCriterion("product", productId.toString())))
    }.cachedIn(scope)

    init {
        checkLoginUserUseCase().onEach { loggedIn ->
            _state.update { it.copy(isLoggedIn = loggedIn) }
            if (loggedIn) loadReviewer()
        }.launchIn(scope)
        if (productId != null) {
            scope.launch {
                val criteria = reviewCriteriaUseCase(productId, categoryIds)
                _state.update { it.copy(criteria = criteria) }
            }
        }
    }

    private suspend fun loadReviewer() {
        val result = getCurrentUserUseCase().first()
        if (result is Result.Success) {
            _state.update { it.copy(reviewerName = result.data.publicName(), reviewerEmail = result.data.email) }
        }
    }

    fun showReviewForm() {
        _state.update { it.copy(isFormVisible = true, errorMessage = null) }
    }

    fun hideReviewForm() {
        _state.update { it.copy(isFormVisible = false) }
    }

    fun onRatingChange(rating: Int) {
        _state.update { it.copy(rating = rating.coerceIn(0, 5)) }
    }

    fun onCriteriaRatingChange(criteria: String, rating: Int) {
        _state.update { it.copy(criteriaRatings = it.criteriaRatings + (criteria to rating.coerceIn(0, 5))) }
    }

    fun onReviewTextChange(text: String) {
        _state.update { it.copy(reviewText = text) }
    }

    /** Publishes the review; it needs an overall rating and a text. */
    fun submitReview() {
        val s = _state.value
        val id = productId ?: return
        if (!s.canSubmit) return
        _state.update { it.copy(isSubmitting = true, errorMessage = null) }
        scope.launch {
            val review = NewReview(
                productId = id,
                review = s.reviewText.trim(),
                reviewer = s.reviewerName,
                reviewerEmail = s.reviewerEmail,
                rating = s.rating,
                criteriaRatings = s.criteriaRatings.filterValues { it > 0 },
            )
            when (val result = submitReviewUseCase(review)) {
                is Result.Success -> {
                    _state.update {
                        it.copy(
                            isSubmitting = false, reviewSubmitted = true, isFormVisible = false,
                            rating = 0, reviewText = "", criteriaRatings = emptyMap(),
                        )
                    }
                    listVersion.value++
                }
                is Result.Failure -> _state.update { it.copy(isSubmitting = false, errorMessage = result.error.message()) }
            }
        }
    }

    fun dismissReviewSubmitted() {
        _state.update { it.copy(reviewSubmitted = false) }
    }

    fun startReply(review: Review) {
        _state.update { it.copy(replyTo = review, replyText = "") }
    }

    fun cancelReply() {
        _state.update { it.copy(replyTo = null, replyText = "") }
    }

    fun onReplyTextChange(text: String) {
        _state.update { it.copy(replyText = text) }
    }

    /** Publishes the reply to replyTo; a blank reply is not sent. */
    fun submitReply() {
        val s = _state.value
        val review = s.replyTo ?: return
        if (s.replyText.isBlank() || s.isReplySubmitting) return
        _state.update { it.copy(isReplySubmitting = true) }
        scope.launch {
            val result = submitReviewReplyUseCase(review.id, s.replyText.trim(), s.reviewerName, s.reviewerEmail)
            _state.update {
                it.copy(
                    isReplySubmitting = false,
                    replySubmitted = result is Result.Success,
                    replyFailed = result is Result.Failure,
                    replyTo = if (result is Result.Success) null else it.replyTo,
                    replyText = if (result is Result.Success) "" else it.replyText,
                )
            }
            if (result is Result.Success) listVersion.value++
        }
    }

    fun dismissReplyResult() {
        _state.update { it.copy(replySubmitted = false, replyFailed = false) }
    }

    /** Counts the shopper's helpful vote, once per review in this visit. */
    fun voteHelpful(review: Review) {
        if (review.id in _state.value.votedReviewIds) return
        _state.update { it.copy(votedReviewIds = it.votedReviewIds + review.id) }
        scope.launch {
            when (val result = voteReviewHelpfulUseCase(review.id)) {
                is Result.Success -> _state.update { it.copy(helpfulCounts = it.helpfulCounts + (review.id to result.data.helpfulCount)) }
                is Result.Failure -> _state.update { it.copy(votedReviewIds = it.votedReviewIds - review.id) }
            }
        }
    }

    fun clear() {
        scope.cancel()
    }

    private fun UserDetails.publicName(): String =
        displayName.ifBlank { "$firstName $lastName".trim() }.ifBlank { username }

    private fun GeneralError.message(): String = when (this) {
        is GeneralError.ApiError -> message?.takeIf { it.isNotBlank() } ?: "The review could not be sent."
        is GeneralError.NetworkError -> "No connection. Check your internet and try again."
        is GeneralError.UnknownError -> "Something went wrong. Please try again."
    }

    private companion object {
        const val PRODUCT_ID = "productId"
        const val CATEGORY_IDS = "categoryIds"
    }
}
