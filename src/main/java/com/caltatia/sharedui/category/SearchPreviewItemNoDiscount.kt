package com.caltatia.sharedui.category

/** Default no-discount price function for a search preview item. */
private object SearchPreviewItemNoDiscount : (Double) -> Double? {
    /**
     * Returns null for every price, whatever its value.
     */
    override fun invoke(price: Double): Double? = null
}
