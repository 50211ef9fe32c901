package com.caltatia.sharedui.account

/**
 * Returns null for every item, so the list uses position-based default keys.
 */
internal object WalletTransactionDefaultKey : Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? = null
}
