package com.caltatia.sharedui.category

/** Default lookup for the small-items section that always yields null. */
private object SmallItemsNoKey : (Int) -> Int? {
    /**
     * Returns null for every index; the index itself is never read.
     */
    override fun invoke(index: Int): Int? = null
}
