/*
 * Exercises the product use cases against a TestShop built from apiModule and
 * productsDomainModules. Each use case is resolved from the shop and its ids, prices and errors
 * are checked. Plain results are unwrapped with data(), which throws when a call fails. The paged
 * category stream is fed into a headless PagingDataPresenter and read until no page is left. The
 * expected ids, slugs and prices are the shop's seeded catalogue, so the assertions hold only for
 * that data.
 */
package com.caltatia.shared.domain.products

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.model.BrandListType
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductListType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.ProductVarType
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.decants
import com.caltatia.shared.data.model.fullBottle
import com.caltatia.woo.TestShop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductCatalogTest {
    /**
     * JUnit 4 creates one instance per test method, so each test gets its own shop, and tearDown
     * closes it afterwards.
     */
    private val shop = TestShop(listOf(apiModule) + productsDomainModules)

    @After
    fun tearDown() = shop.close()

    /**
     * Casts straight to Result.Success, so a Failure ends the test with a ClassCastException
     * rather than an assertion message.
     */
    private fun <T> Result<T, GeneralError>.data(): T = (this as Result.Success).data

    /**
     * Runs a raw query map through GetProductsByQueryUseCase and keeps only the ids, in the order
     * they are returned.
     */
    private suspend fun list(queries: Map<String, String>) =
        shop.get<GetProductsByQueryUseCase>()(queries).data().map { it.id }

    @Test
    fun categoryListIsPagedThroughItsSubcategories() = runBlocking {
        // A presenter with no UI: its events are dropped, and only its items, size and load states
        // are read.
        val presenter = object : PagingDataPresenter<ProductThumbnail>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ProductThumbnail>) {}
        }
        val filters = listOf(FilterCriterion("category", "1"), FilterCriterion("per_page", "5"))
        // Runs on its own job because collectFrom suspends for as long as the stream lives;
        // collectLatest switches to each new PagingData.
        val job = launch(Dispatchers.Default) {
            shop.get<GetProductListStreamUseCase>()(filters).collectLatest { presenter.collectFrom(it) }
        }
        withTimeout(10_000) {
            // The first page is done once refresh is NotLoading and the page size of 5 has given
            // five items.
            presenter.loadStateFlow.first { it?.refresh is LoadState.NotLoading && presenter.size == 5 }
            // Reading the last loaded item is the access that makes the presenter request the next
            // page.
            presenter[4]
            // The remaining four items arrive in one more page, after which append reports the
            // end.
            presenter.loadStateFlow.first { it?.append?.endOfPaginationReached == true }
        }
        // Collection is stopped before the snapshot is read, so the test can return.
        job.cancel()
        // Perfume (1) holds its three subcategories' nine products, newest first, in pages of five.
        assertEquals(listOf(109, 108, 107, 106, 105, 104, 103, 102, 101), presenter.snapshot().items.map { it.id })
    }

    @Test
    fun productDetailsWithDecantsAndFullBottle() = runBlocking {
        // Looked up by slug here and by numeric id further down.
        val detail = shop.get<GetProductDetailsUseCase>()("cedar-dusk-edp").data()
        assertEquals(101, detail.id)
        assertEquals(ProductVarType.VARIABLE, detail.varType)
        assertEquals(listOf("Noctis"), detail.brands.map { it.name })
        val variations = shop.get<GetProductVariationsUseCase>()(detail.id).data()
        assertEquals(detail.variations, variations.map { it.id })
        // decants returns the 5 ml and 10 ml variations with their prices.
        assertEquals(listOf("5 ml" to 95000.0, "10 ml" to 170000.0), decants(variations).map { it.volume to it.price })
        val full = fullBottle(variations)!!
        // The full bottle is variation 1013, priced at 690000 against a regular price of 790000.
        assertEquals(listOf(1013, 690000, 790000), listOf(full.id, full.price.toInt(), full.regularPrice!!.toInt()))
        // A variable product sells from its cheapest variation.
        assertEquals(95000.0, detail.price, 0.0)

        val missing = shop.get<GetProductDetailsUseCase>()(999)
        // An unknown numeric id comes back as an ApiError with HTTP status 404.
        assertEquals(404, ((missing as Result.Failure).error as GeneralError.ApiError).status)
        // An unknown slug only has to fail; the kind of error is not checked.
        assertTrue(shop.get<GetProductDetailsUseCase>()("no-such-slug") is Result.Failure)
    }

    @Test
    fun searchTrimsAndShowsAtMostFour() = runBlocking {
        val search = shop.get<SearchProductsUseCase>()
        // Surrounding spaces are trimmed, so "  breeze " finds only product 104.
        assertEquals(listOf(104), search("  breeze ").first().data().map { it.id })
        // "eau" matches more products, but the result is cut to four.
        assertEquals(4, search("eau").first().data().size)
    }

    @Test
    fun listFiltersAndSorting() = runBlocking {
        // Featured products come back in the order 113, 109, 105, 101.
        val featured = shop.get<GetProductsListUseCase>()(ProductListType.Featured).first().data()
        assertEquals(listOf(113, 109, 105, 101), featured.map { it.id })
        // The largest volume is the bottle, the smaller ones are decants.
        assertEquals("100 ml" to listOf("5 ml", "10 ml"), featured.last().let { it.volume to it.decants })
        // Filters by term 21 of the pa_scent-group attribute.
        assertEquals(listOf(107, 101), list(mapOf("attribute" to "pa_scent-group", "attribute_term" to "21")))
        assertEquals(listOf(103), list(mapOf("brand" to "13", "on_sale" to "true")))
        // include limits the query to four ids, and orderby price with order asc reorders them as
        // 112, 109, 103, 104, regardless of the include order.
        assertEquals(listOf(112, 109, 103, 104), list(mapOf("include" to "103,104,109,112", "orderby" to "price", "order" to "asc")))
        val outOfStock = shop.get<GetProductsByQueryUseCase>()(mapOf("include" to "106")).data().single()
        // Product 106 is out of stock, so both flags must be false.
        assertFalse(outOfStock.isInStock || outOfStock.hasSimpleAddToCart)
        // An orderby value the shop does not accept comes back as an ApiError with code
        // rest_invalid_param.
        val bad = shop.get<GetProductsByQueryUseCase>()(mapOf("orderby" to "colour"))
        assertEquals("rest_invalid_param", ((bad as Result.Failure).error as GeneralError.ApiError).code)
    }

    @Test
    fun brandsAndAttributeTerms() = runBlocking {
        val top = shop.get<GetBrandsUseCase>()(BrandListType.Top).first().data()
        // Top brands come back by id in the order 13, 11, 12, 14.
        assertEquals(listOf("13", "11", "12", "14"), top.map { it.id })
        // Asks for the terms of attribute 1 with empty ones hidden, ordered by product count
        // descending. The first term is therefore the most used one: Fresh, with 3.
        val terms = shop.get<GetAttributeTermsUseCase>()(1, mapOf("hide_empty" to "true", "orderby" to "count", "order" to "desc")).first().data()
        assertEquals(listOf("Fresh" to 3), terms.take(1).map { it.name to it.count })
    }
}
