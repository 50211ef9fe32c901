package com.caltatia.shared.data.config

import com.caltatia.shared.data.model.AppVersion
import com.caltatia.shared.data.model.BACSDetails
import com.caltatia.shared.data.model.BannerItem
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.shared.data.model.SearchTabConfig
import com.caltatia.shared.data.model.StoryItem

/**
 * The site's app configuration. [images] maps a category, brand or term id to its image URL;
 * [paymentDiscounts] a payment method id to its discount; [reviewCriteriaByCategory] a category id
 * to its review criteria, [reviewCriteria] being those of any other product.
 */
data class AppConfig(
    val stories: List<StoryItem>,
    val banners: List<BannerItem>,
    val searchTabs: List<SearchTabConfig>,
    val images: Map<Int, String>,
    val headerLogoUrl: String?,
    val headerLogoLightUrl: String?,
    val headerLogoDarkUrl: String?,
    val contact: ContactInfo?,
    val bacsDetails: BACSDetails?,
    val versions: AppVersion,
    val walletEnabled: Boolean,
    val installmentPriceEnabled: Boolean,
    val paymentDiscounts: Map<String, Double>,
    val paymentForceEnabled: List<String>,
    val reviewCriteria: List<String>,
    val reviewCriteriaByCategory: Map<Int, List<String>>,
)
