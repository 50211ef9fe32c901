/*
 * Turns the raw site config response into AppConfig and fills in defaults wherever the model needs
 * a value. Missing strings become empty, flags become false, and unknown type names fall back to a
 * neutral entry. A missing version block gives a default AppVersion. Map entries with unusable
 * keys or values are dropped one by one instead of failing the whole config.
 */
package com.caltatia.shared.data.config

import com.caltatia.shared.data.model.AppVersion
import com.caltatia.shared.data.model.BACSDetails
import com.caltatia.shared.data.model.BannerItem
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.LinkType
import com.caltatia.shared.data.model.SearchTabConfig
import com.caltatia.shared.data.model.SearchTabViewType
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.data.network.response.AppConfigResponse
import com.caltatia.shared.data.network.response.AppVersionResponse
import com.caltatia.shared.data.network.response.ImageItem
import com.caltatia.shared.data.network.response.LinkResponse
import kotlinx.serialization.json.JsonPrimitive

/**
 * A story without a thumbnail uses its full image for both URLs. paymentDiscounts keeps only
 * entries that have both a method id and an amount. reviewCriteriaByCategory drops keys that are
 * not integers, so "12" becomes 12 and "all" is dropped.
 */
internal fun AppConfigResponse.toAppConfig(): AppConfig = AppConfig(
    stories = stories.map { story ->
        StoryItem(
            id = story.id,
            title = story.title.orEmpty(),
            thumbnailUrl = story.thumbnail?.src ?: story.image?.src.orEmpty(),
            imageUrl = story.image?.src.orEmpty(),
            link = story.link?.toLink(),
        )
    },
    banners = banners.map { BannerItem(id = it.id, imageUrl = it.image?.src.orEmpty(), link = it.link?.toLink()) },
    searchTabs = searchTabs.map { tab ->
        SearchTabConfig(
            title = tab.title.orEmpty(),
            // An unknown view type draws as a grid.
            viewType = SearchTabViewType.entries.firstOrNull { it.name.equals(tab.viewType, ignoreCase = true) }
                ?: SearchTabViewType.GRID,
            source = tab.source?.toLink() ?: Link(LinkType.NONE),
            ids = tab.ids,
            moreLink = tab.moreLink?.toLink(),
            moreTitle = tab.moreTitle,
        )
    },
    // Images whose id is not a number, or that have no URL, are left out.
    images = images.mapNotNull { it.idAsInt()?.let { id -> it.src?.let { src -> id to src } } }.toMap(),
    headerLogoUrl = headerLogoUrl,
    headerLogoLightUrl = headerLogoLightUrl,
    headerLogoDarkUrl = headerLogoDarkUrl,
    contact = contact?.let {
        // Missing contact fields become empty strings; the block stays null only when the response
        // has no contact at all.
        ContactInfo(
            whatsapp = it.whatsapp.orEmpty(),
            telegram = it.telegram.orEmpty(),
            instagram = it.instagram.orEmpty(),
            bale = it.bale.orEmpty(),
            rubika = it.rubika.orEmpty(),
            call = it.call.orEmpty(),
            email = it.email.orEmpty(),
        )
    },
    bacsDetails = bacsDetails?.let {
        // As with contact, each missing bank field becomes an empty string, while a missing block
        // stays null.
        BACSDetails(
            accountName = it.accountName.orEmpty(),
            bankName = it.bankName.orEmpty(),
            accountNumber = it.accountNumber.orEmpty(),
            sortCode = it.sortCode.orEmpty(),
            iban = it.iban.orEmpty(),
            bic = it.bic.orEmpty(),
        )
    },
    versions = versions?.toAppVersion() ?: AppVersion(),
    walletEnabled = walletEnabled ?: false,
    installmentPriceEnabled = installmentPriceEnabled ?: false,
    paymentDiscounts = paymentDiscounts.mapNotNull { d -> d.methodID?.let { id -> d.amount?.let { id to it } } }.toMap(),
    paymentForceEnabled = paymentForceEnabled,
    reviewCriteria = reviewCriteria?.defaultCriteria.orEmpty(),
    reviewCriteriaByCategory = reviewCriteria?.byCategory.orEmpty()
        .mapNotNull { (key, criteria) -> key.toIntOrNull()?.let { it to criteria } }
        .toMap(),
)

/** An unknown type gives a link of type NONE. */
private fun LinkResponse.toLink(): Link = Link(
    type = LinkType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: LinkType.NONE,
    target = target.orEmpty(),
    title = title,
)

/**
 * Accepts the id as a JSON number or a numeric string, such as 15 or "15". Anything else,
 * including a JSON null or an object, gives null.
 */
private fun ImageItem.idAsInt(): Int? = (id as? JsonPrimitive)?.content?.toIntOrNull()

/** The app runs as the Android app, so the Android keys come first, then the shared ones. */
private fun AppVersionResponse.toAppVersion(): AppVersion = AppVersion(
    latestVersion = androidLatestVersion ?: latestVersion.orEmpty(),
    minRequiredVersion = androidMinRequiredVersion ?: minRequiredVersion.orEmpty(),
    updateUrl = androidUpdateUrl ?: updateUrl.orEmpty(),
)
