/*
 * Passed to CommentsItemsContentType as the fallback content-type function for the reviews row.
 */
package com.caltatia.sharedui.products

/**
 * Always yields null, so no review receives a content type.
 */
object CommentsItemsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
