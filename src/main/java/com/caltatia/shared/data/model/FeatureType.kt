/*
 * Maps each card selling point to the tag slug that switches it on; the declaration order is the
 * order features() returns them in.
 */
package com.caltatia.shared.data.model

/**
 * Selling points a product card rotates through; each is set on a product by the tag whose slug is
 * [tagSlug].
 */
enum class FeatureType(val tagSlug: String) {
    FREE_SHIPPING("free-shipping"),
    FAST_SELLING("fast-selling"),
    AUTHENTIC("authentic"),
    SIZE_EXCHANGE("size-exchange"),
    HIGH_QUALITY("high-quality"),
    TEAM_CHOICE("team-choice"),
}
