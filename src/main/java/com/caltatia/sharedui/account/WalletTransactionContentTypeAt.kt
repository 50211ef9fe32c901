/*
 * Maps a list index to whatever contentType returns for the item at that index.
 */
package com.caltatia.sharedui.account

internal class WalletTransactionContentTypeAt(
  private val contentType: (Any?) -> Any?,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType(items.get(index))
}
