/*
 * Defines the catalog and review operations and implements them over the product and review
 * clients. One-shot calls fetch and map through toResult into Result values. List streams wrap
 * WooPagingSource in a Pager whose page size follows the per_page query. Overloads that take a
 * BrandListType or AttributeTermsListType unpack it into queries and delegate.
 */
package com.caltatia.shared.data.products

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.AttributeTermsListType
import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.BrandListType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewReview
import com.caltatia.shared.data.model.ProductDetail
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.ProductVariation
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.WooProductClient
import com.caltatia.shared.data.network.clients.WooReviewClient
import com.caltatia.shared.data.network.request.ReviewHelpfulVoteRequest
import com.caltatia.shared.data.network.request.ReviewReplyRequest
import com.caltatia.shared.data.network.request.ReviewRequest
import com.caltatia.shared.data.network.response.toReview
import kotlinx.coroutines.flow.Flow

/**
 * The shop's catalog: product lists (one page or paged), product details and variations, brands
 * and attribute terms.
 */
interface WooProductRepository {
    /**
     * Returns only the first page; getProductListStream pages through the rest.
     */
    suspend fun getProductsList(queries: Map<String, String>): Result<List<ProductThumbnail>, GeneralError>
    /**
     * Every call returns a new Pager's flow that pages from page 1.
     */
    fun getProductListStream(queries: Map<String, String>): Flow<PagingData<ProductThumbnail>>
    suspend fun getProductDetails(productId: Int): Result<ProductDetail, GeneralError>
    /**
     * Looks the product up by slug, and a slug with no match is a 404 failure.
     */
    suspend fun getProductDetails(productSlug: String): Result<ProductDetail, GeneralError>
    suspend fun getProductVariations(productId: Int): Result<List<ProductVariation>, GeneralError>
    suspend fun getBrandList(type: BrandListType): Result<List<Brand>, GeneralError>
    suspend fun getBrandList(queries: Map<String, String>): Result<List<Brand>, GeneralError>
    suspend fun getAttributeTerms(listType: AttributeTermsListType): Result<List<AttributeTerm>, GeneralError>
    suspend fun getAttributeTerms(attributeId: Int, queries: Map<String, String>): Result<List<AttributeTerm>, GeneralError>

    // Reviews: the paged list (NetworkConfig.reviewListPath), the first page, submit, reply,
    // helpful vote, and a product's criteria from the site's criteria endpoint at [path].
    fun getReviewListStream(queries: Map<String, String>): Flow<PagingData<Review>>
    suspend fun getReviewList(queries: Map<String, String>): Result<List<Review>, GeneralError>
    /**
     * Creates a review carrying an overall rating and per-criteria ratings.
     */
    suspend fun submitReview(review: NewReview): Result<Review, GeneralError>
    suspend fun submitReviewReply(reviewId: Int, review: String, reviewer: String, reviewerEmail: String): Result<Review, GeneralError>
    suspend fun voteReviewHelpful(reviewId: Int): Result<Review, GeneralError>
    suspend fun getReviewCriteria(path: String, productId: Int, catIds: List<Int>): Result<List<String>, GeneralError>
}

/**
 * Holds no state of its own; every call goes to one of the two clients.
 */
class WooProductRepositoryImpl(
    private val productClient: WooProductClient,
    private val reviewClient: WooReviewClient,
) : WooProductRepository {

    /** The first page for [queries] (per_page from them, else the site's 10). */
    override suspend fun getProductsList(queries: Map<String, String>): Result<List<ProductThumbnail>, GeneralError> =
        productClient.getProducts(1, queries).toResult { page -> page.items.map { it.toProductThumbnail() } }

    /**
     * The page size comes from the per_page query, or 10 when it is missing or unreadable, so it
     * matches what each fetched page holds. Each invalidation gets a new WooPagingSource from the
     * factory, fetching with the same queries.
     */
    override fun getProductListStream(queries: Map<String, String>): Flow<PagingData<ProductThumbnail>> =
        Pager(
            config = PagingConfig(
                pageSize = queries["per_page"]?.toIntOrNull() ?: PAGE_SIZE,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = { WooPagingSource({ page -> productClient.getProducts(page, queries) }) { it.toProductThumbnail() } },
        ).flow

    /**
     * Fetches one product by id and maps it to the detail model.
     */
    override suspend fun getProductDetails(productId: Int): Result<ProductDetail, GeneralError> =
        productClient.getProductById(productId).toResult { it.toProductDetail() }

    /** The product whose slug is [productSlug]; a slug no product has fails with status 404. */
    override suspend fun getProductDetails(productSlug: String): Result<ProductDetail, GeneralError> =
        when (val result = productClient.getProducts(1, mapOf("slug" to productSlug)).toResult { it.items.firstOrNull() }) {
            is Result.Success -> result.data?.let { Result.Success(it.toProductDetail()) }
                ?: Result.Failure(GeneralError.ApiError(404, "woocommerce_rest_product_invalid_slug", "No product has the slug $productSlug."))
            is Result.Failure -> result
        }

    /**
     * Maps every variation the client returns for the product with toProductVariation.
     */
    override suspend fun getProductVariations(productId: Int): Result<List<ProductVariation>, GeneralError> =
        productClient.getProductVariations(productId).toResult { list -> list.map { it.toProductVariation() } }

    /**
     * The list type only supplies queries; the query overload does the fetch.
     */
    override suspend fun getBrandList(type: BrandListType): Result<List<Brand>, GeneralError> =
        getBrandList(type.queries)

    override suspend fun getBrandList(queries: Map<String, String>): Result<List<Brand>, GeneralError> =
        productClient.getBrands(queries).toResult { list -> list.map { it.toBrand() } }

    /**
     * Unpacks the list type into an attribute id and queries for the general overload.
     */
    override suspend fun getAttributeTerms(listType: AttributeTermsListType): Result<List<AttributeTerm>, GeneralError> =
        getAttributeTerms(listType.attributeId, listType.queries)

    /**
     * Fetches the terms of one global attribute, filtered by the queries, and maps each with
     * toAttributeTerm.
     */
    override suspend fun getAttributeTerms(attributeId: Int, queries: Map<String, String>): Result<List<AttributeTerm>, GeneralError> =
        productClient.getAttributeTerms(attributeId, queries).toResult { list -> list.map { it.toAttributeTerm() } }

    // Reviews, through the review client.

    override fun getReviewListStream(queries: Map<String, String>): Flow<PagingData<Review>> =
        Pager(
            config = PagingConfig(pageSize = queries["per_page"]?.toIntOrNull() ?: PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { WooPagingSource({ page -> reviewClient.getReviews(page, queries) }) { it.toReview() } },
        ).flow

    /** The first page for [queries]. */
    override suspend fun getReviewList(queries: Map<String, String>): Result<List<Review>, GeneralError> =
        reviewClient.getReviews(1, queries).toResult { page -> page.items.map { it.toReview() } }

    /**
     * Copies the NewReview fields into a ReviewRequest in its constructor order; the created
     * review comes back mapped with toReview.
     */
    override suspend fun submitReview(review: NewReview): Result<Review, GeneralError> =
        reviewClient.submitReview(
            ReviewRequest(review.productId, review.review, review.reviewer, review.reviewerEmail, review.rating, review.criteriaRatings)
        ).toResult { it.toReview() }

    /**
     * Posts a reply to [reviewId] as the given reviewer; the reply comes back as a Review.
     */
    override suspend fun submitReviewReply(reviewId: Int, review: String, reviewer: String, reviewerEmail: String): Result<Review, GeneralError> =
        reviewClient.submitReviewReply(ReviewReplyRequest(reviewId, review, reviewer, reviewerEmail)).toResult { it.toReview() }

    /** The review with its new helpful count. */
    override suspend fun voteReviewHelpful(reviewId: Int): Result<Review, GeneralError> =
        reviewClient.voteReviewHelpful(ReviewHelpfulVoteRequest(reviewId)).toResult { it.toReview() }

    /** An answer whose success is not true gives no criteria. */
    override suspend fun getReviewCriteria(path: String, productId: Int, catIds: List<Int>): Result<List<String>, GeneralError> =
        reviewClient.getReviewCriteria(path, productId, catIds)
            .toResult { envelope -> if (envelope.success == true) envelope.data?.criteria.orEmpty() else emptyList() }

    /**
     * The fallback page size for streams when the queries carry no readable per_page.
     */
    private companion object {
        const val PAGE_SIZE = 10
    }
}
