/*
 * Exercises the reviews view model for product 101 in category 2 on a TestShop with cleared
 * settings. The first test signs in as user 1 and collects the paged review list into a
 * PagingDataPresenter. It then fills in and submits the form, replies to the new review and votes
 * it helpful twice. firstListed polls the snapshot every 50 ms until the first review matches. The
 * second test, signed out, replies to a review id the shop lacks and expects the failure to be
 * reported with the reply target and text kept.
 */
package com.caltatia.shared.viewmodel

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.model.Review
import com.caltatia.stubserver.users
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The reviews page's view model against the stub shop's reviews of 101 (a perfume of category 2). */
class ReviewViewModelTest {
    private lateinit var shop: TestShop
    /**
     * Every test calls open before teardown clears this.
     */
    private lateinit var vm: ReviewViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-review").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getReviewModules())
        shop.get<Settings>().clear()
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    private fun open() {
        vm = GlobalContext.get().get { parametersOf(mapOf("productId" to "101", "categoryIds" to "2")) }
    }

    private fun await(predicate: (ReviewFormState) -> Boolean): ReviewFormState =
        runBlocking { withTimeout(10_000) { vm.state.first(predicate) } }

    @Test
    fun aReviewWithCriteriaIsPublishedAndAReplyToItIsListed() = runBlocking {
        val users = shop.server.store.users
        // The token is stored before open, so the view model starts as a signed-in user whose name
        // fills the form.
        shop.get<TokenStore>().saveToken(users.issueToken(users.all.getValue(1)))
        open()
        val presenter = object : PagingDataPresenter<Review>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Review>) {}
        }
        val listing = launch(Dispatchers.Default) { vm.pagedList.collectLatest { presenter.collectFrom(it) } }
        // Only the first item is checked, so new reviews and updated replies are expected at the
        // top of the list.
        suspend fun firstListed(predicate: (Review) -> Boolean): Review = withTimeout(10_000) {
            while (presenter.snapshot().items.firstOrNull()?.let(predicate) != true) delay(50)
            presenter.snapshot().items.first()
        }

        // Waits for the reviewer's name and the category's criteria, which arrive after the view
        // model opens.
        val form = await { it.reviewerName.isNotBlank() && it.criteria.isNotEmpty() }
        assertEquals("Sara Karimi", form.reviewerName)
        assertEquals(listOf("Longevity", "Projection", "Value for money"), form.criteria)
        vm.showReviewForm()
        vm.onReviewTextChange("Lasts all day.")
        vm.onCriteriaRatingChange("Longevity", 4)
        // Review text and one criterion rating are not enough to submit without an overall rating.
        assertFalse(vm.state.value.canSubmit)
        vm.onRatingChange(5)
        vm.submitReview()
        await { it.reviewSubmitted && !it.isFormVisible }
        val review = firstListed { it.review == "Lasts all day." }
        // Only the criterion that was rated is stored with the review.
        assertEquals(listOf("Sara Karimi", 5, mapOf("Longevity" to 4)), listOf(review.reviewer, review.rating, review.criteriaRatings))

        vm.startReply(review)
        vm.onReplyTextChange("Thanks, Sara!")
        vm.submitReply()
        // A sent reply clears replyTo.
        await { it.replySubmitted && it.replyTo == null }
        firstListed { it.id == review.id && it.replies.map { r -> r.review } == listOf("Thanks, Sara!") }

        vm.voteHelpful(review)
        vm.voteHelpful(review)
        // Voting twice on the same review leaves one vote: the count stays at 1 and only one id is
        // recorded.
        assertEquals(1, await { it.helpfulCount(review) == 1 }.votedReviewIds.size)
        // The listing job is cancelled so that runBlocking can finish. It would otherwise wait on
        // this child forever.
        listing.cancel()
    }

    @Test
    fun aReplyTheShopRefusesIsReported() {
        open()
        // Review 9999 does not exist in the shop, so the reply is refused.
        vm.startReply(Review(id = 9999, productId = 101, reviewer = "Ghost", review = "?", rating = 0, dateCreated = ""))
        vm.onReplyTextChange("Hello")
        vm.submitReply()
        val failed = await { it.replyFailed }
        // After the failure, the reply target and text are still in place.
        assertEquals(9999, failed.replyTo?.id)
        assertTrue(failed.replyText == "Hello")
    }
}
