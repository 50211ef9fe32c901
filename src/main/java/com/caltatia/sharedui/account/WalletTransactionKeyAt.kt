package com.caltatia.sharedui.account

internal class WalletTransactionKeyAt(
  private val key: (Any?) -> Any,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  /**
   * Looks up the item at position index; an out-of-range index throws from List.get.
   */
  override fun invoke(index: Int): Any = key(items.get(index))
}
