package com.caltatia.sharedui.products

/**
 * Always yields null, so no review receives an explicit key.
 */
class CommentsItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null

    companion object {
        @JvmField
        val INSTANCE = CommentsItemsDefaultKey()
    }
}
