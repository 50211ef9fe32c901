package com.caltatia.sharedui.category

/** No-discount price function for the search preview. */
private object SearchPreviewNoDiscount : (Double) -> Double? {
    /**
     * Returns null for every price, including zero or negative.
     */
    override fun invoke(price: Double): Double? = null
}
