/*
 * The kinds of change a cart validation can flag for one item; NONE means the item passed
 * unchanged.
 */
package com.caltatia.shared.data.model

import kotlinx.serialization.Serializable

/**
 * What a cart validation found for an item. MULTIPLE_ISSUES stands for more than one change at
 * once; its ValidationInfo values then name the single types.
 */
@Serializable
enum class ChangeType {
    NONE,
    PRICE_CHANGED,
    REGULAR_PRICE_CHANGED,
    STOCK_CHANGED,
    OUT_OF_STOCK,
    MULTIPLE_ISSUES,
}
