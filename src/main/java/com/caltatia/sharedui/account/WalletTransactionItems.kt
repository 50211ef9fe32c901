/*
 * Renders the lazy-list row at an index: it folds scope and index change checks into dirty, lets
 * the composer skip when nothing changed, and otherwise emits WalletTransactionItem for the item
 * cast to Transaction.
 */
package com.caltatia.sharedui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.caltatia.shared.data.model.Transaction

internal class WalletTransactionItems(
  private val items: List<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  // shouldExecute is the composer's own skip check, marked internal to Compose.
  @OptIn(InternalComposeApi::class)
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
    var dirty: Int = changed
    // When bits 6 are empty, the caller passed no change state for scope, so the composer decides:
    // 4 means changed, 2 means same.
    if (changed and 6 == 0) {
      dirty = dirty or if (composer.changed(scope)) 4 else 2
    }

    // Index uses the next bit pair: 32 means changed, 16 means same.
    if (changed and 48 == 0) {
      dirty = dirty or if (composer.changed(index)) 32 else 16
    }
    // Mask 147 keeps bits 1, 2, 16 and 128; a dirty of 146 (scope same, index same, 128 set) makes
    // the first argument false.
    if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
            802480018, dirty, -1,
            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
        )
      }

      // Throws on an out-of-range index or an item that is not a Transaction.
      val transaction: Transaction = items.get(index) as Transaction
      composer.startReplaceGroup(-1991103896)
      sourceInformation(composer, "CN(transaction)*743@32627L48,744@32696L66:AccountScreen.kt#74m1x1")
      // The row comes with its horizontally padded divider.
      WalletTransactionItem(transaction, composer, 0)
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
