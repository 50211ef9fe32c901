/*
 * A function object that returns null for any argument it is given.
 */
package com.caltatia.sharedui.common.component

private object StoryReelNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
