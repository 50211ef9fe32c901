/*
 * Index function that returns null for every index it receives.
 */
package com.caltatia.sharedui.category

internal object ItemGridNullKey : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? = null
}
