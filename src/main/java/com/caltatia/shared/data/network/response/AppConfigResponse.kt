/*
 * Describes the JSON the app configuration is decoded from: a top-level AppConfigResponse plus the
 * link, story, banner, search-tab, contact, bank-transfer and review-criteria shapes nested in it.
 * Almost every property has a default, so a site that leaves a key out still decodes. Missing
 * lists decode as empty, and missing strings, objects and flags as null. The exceptions are the id
 * of each story and of each banner, which have no default.
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The site's app configuration (GET wp-json/shop-app/v1/app-config). Every key may be absent: lists
 * decode as empty, objects and flags as null.
 */
@Serializable
data class AppConfigResponse(
    val stories: List<StoryResponse> = emptyList(),
    val banners: List<BannerResponse> = emptyList(),
    @SerialName("search_tabs")
    val searchTabs: List<SearchTabResponse> = emptyList(),
    val images: List<ImageItem> = emptyList(),
    @SerialName("header_logo_url")
    val headerLogoUrl: String? = null,
    @SerialName("header_logo_light_url")
    val headerLogoLightUrl: String? = null,
    @SerialName("header_logo_dark_url")
    val headerLogoDarkUrl: String? = null,
    val contact: ContactInfoResponse? = null,
    @SerialName("bacs_details")
    val bacsDetails: BACSDetailsResponse? = null,
    val versions: AppVersionResponse? = null,
    @SerialName("wallet_enabled")
    val walletEnabled: Boolean? = null,
    @SerialName("installment_price_enabled")
    val installmentPriceEnabled: Boolean? = null,
    @SerialName("payment_discounts")
    val paymentDiscounts: List<PaymentDiscount> = emptyList(),
    @SerialName("payment_force_enabled")
    val paymentForceEnabled: List<String> = emptyList(),
    @SerialName("review_criteria")
    val reviewCriteria: ReviewCriteriaConfigResponse? = null,
)

/**
 * type is a [com.caltatia.shared.data.model.LinkType] name in lower case ("products", "external"...).
 */
@Serializable
data class LinkResponse(
    val type: String? = null,
    val target: String? = null,
    val title: String? = null,
)

/**
 * id has no default, so a story object without an id fails the decoding of the whole
 * configuration, not just this entry.
 */
@Serializable
data class StoryResponse(
    val id: Int,
    val title: String? = null,
    val thumbnail: ImageItem? = null,
    val image: ImageItem? = null,
    val link: LinkResponse? = null,
)

/**
 * As with stories, a banner that lacks an id makes the whole configuration fail to decode.
 */
@Serializable
data class BannerResponse(
    val id: Int,
    val image: ImageItem? = null,
    val link: LinkResponse? = null,
)

/**
 * view_type is a [com.caltatia.shared.data.model.SearchTabViewType] name in lower case.
 */
@Serializable
data class SearchTabResponse(
    val title: String? = null,
    @SerialName("view_type")
    val viewType: String? = null,
    val source: LinkResponse? = null,
    val ids: List<Int> = emptyList(),
    @SerialName("more_link")
    val moreLink: LinkResponse? = null,
    @SerialName("more_title")
    val moreTitle: String? = null,
)

/**
 * Each contact channel is optional and is null on its own when the site leaves it out.
 */
@Serializable
data class ContactInfoResponse(
    val whatsapp: String? = null,
    val telegram: String? = null,
    val instagram: String? = null,
    val bale: String? = null,
    val rubika: String? = null,
    val call: String? = null,
    val email: String? = null,
)

/**
 * These are the bank transfer account details. Every field may be null, so a partly filled account
 * still decodes.
 */
@Serializable
data class BACSDetailsResponse(
    @SerialName("account_name")
    val accountName: String? = null,
    @SerialName("bank_name")
    val bankName: String? = null,
    @SerialName("account_number")
    val accountNumber: String? = null,
    @SerialName("sort_code")
    val sortCode: String? = null,
    val iban: String? = null,
    val bic: String? = null,
)

/**
 * The review criteria by category id (keys are ids as strings), and the ones for any other product.
 */
@Serializable
data class ReviewCriteriaConfigResponse(
    @SerialName("default")
    val defaultCriteria: List<String> = emptyList(),
    @SerialName("by_category")
    val byCategory: Map<String, List<String>> = emptyMap(),
)
