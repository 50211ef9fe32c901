/*
 * Drives the review use cases, resolved from a global Koin context, against a ShopServer started
 * fresh for each test. loadAll turns a paged review stream into a plain list by feeding it to a
 * headless PagingDataPresenter. It touches the last item until no page is added. The first test
 * reads all reviews of product 101, then submits a review, replies to it, reads the top reviews
 * and votes. The second test checks that the server's refusals arrive as GeneralError.ApiError
 * values with status, code and message.
 */
package com.caltatia.shared.domain.review

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewReview
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ReviewTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // The server starts first because appModules needs its baseUrl.
        server = ShopServer.start()
        // Koin is started per test, so tearDown must call stopKoin: startKoin fails while a global
        // context is already running.
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + reviewDomainModules) }
    }

    @After
    fun tearDown() {
        // Koin stops before the server closes, the reverse of the start order.
        stopKoin()
        server.close()
    }

    /**
     * Resolves any dependency from the running global context; the type comes from the call site.
     */
    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * Throws when the result is a Failure, ending the test there.
     */
    private fun <T> Result<T, GeneralError>.data(): T = (this as Result.Success).data

    /** Every item of the paged stream, reading the last one until no page is left. */
    private suspend fun <T : Any> Flow<PagingData<T>>.loadAll(): List<T> = coroutineScope {
        val presenter = object : PagingDataPresenter<T>(mainContext = Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
        }
        // Runs in this coroutineScope on its own job, because collectFrom suspends for the
        // stream's lifetime.
        val job = launch { collectLatest { presenter.collectFrom(it) } }
        // Waits for the first page.
        presenter.loadStateFlow.filterNotNull().first { it.refresh is LoadState.NotLoading }
        while (true) {
            // Records the size before asking for more, to tell a new page from no change.
            val before = presenter.size
            presenter[before - 1]
            // Wakes on whichever comes first, the end flag or a grown list.
            val state = presenter.loadStateFlow.filterNotNull().first { it.append.endOfPaginationReached || presenter.size > before }
            // Stops only when the end is reached and nothing was added. A grown list goes round
            // again, so a last page that arrives together with the end flag is still kept.
            if (state.append.endOfPaginationReached && presenter.size == before) break
        }
        // Cancelling the collector lets coroutineScope return.
        job.cancel()
        presenter.snapshot().items
    }

    @Test
    fun reviewsArePagedThenASubmittedReviewAndAReplyAreListedAndAVoteCounted() = runBlocking {
        // Reads every page of reviews for product 101.
        val paged = use<GetReviewListPagingUseCase>()(listOf(FilterCriterion("product", "101"))).loadAll()
        // Twelve approved reviews over two pages, newest first, replies nested and not listed.
        assertEquals(12, paged.size)
        assertEquals("Ben", paged.first().reviewer)
        // Review 1 carries its reply nested, rather than as an item of its own.
        assertEquals(listOf("Thank you, Sara!"), paged.single { it.id == 1 }.replies.map { it.review })

        // A new review with a criteria rating of 5 for Longevity.
        val review = use<SubmitReviewUseCase>()(
            NewReview(101, "Lovely in winter.", "Tara", "tara@example.com", 4, mapOf("Longevity" to 5)),
        ).data()
        // A reply is a review whose parentId is set to the reviewed one.
        val reply = use<SubmitReviewReplyUseCase>()(review.id, "Thanks, Tara!", "Shop support", "support@shop.example").data()
        assertEquals(review.id, reply.parentId)

        val top: List<Review> = use<GetTopReviewsUseCase>()(101).first().data()
        // The fresh review leads the top reviews and carries its criteria ratings and its nested
        // reply.
        assertEquals(review.id, top.first().id)
        assertEquals(mapOf("Longevity" to 5), top.first().criteriaRatings)
        assertEquals(listOf("Thanks, Tara!"), top.first().replies.map { it.review })

        // The first vote's result is ignored; the second returns a count of 2, so each call adds
        // one.
        use<VoteReviewHelpfulUseCase>()(review.id)
        assertEquals(2, use<VoteReviewHelpfulUseCase>()(review.id).data().helpfulCount)
    }

    @Test
    fun theServersRefusalsComeBackAsApiErrors() = runBlocking {
        // Replying to review 9999, which does not exist, gives a 404 with the server's code and
        // message.
        val missing = use<SubmitReviewReplyUseCase>()(9999, "Hello", "Tara", "tara@example.com") as Result.Failure
        assertEquals(GeneralError.ApiError(404, "woocommerce_rest_review_invalid_id", "Invalid review ID."), missing.error)
        // A text of a single space is refused with status 400.
        val empty = use<SubmitReviewUseCase>()(NewReview(101, " ", "Tara", "tara@example.com", 4)) as Result.Failure
        assertEquals(400, (empty.error as GeneralError.ApiError).status)
    }
}
