package com.caltatia.sharedui.account

/**
 * Returns null for every item, so all wallet rows share one content type.
 */
internal object WalletTransactionDefaultContentType : Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? = null
}
