/*
 * Adapts an AccountViewModel into a no-argument function; each call forwards to clearMessage.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class ClearMessage(private val viewModel: AccountViewModel) : Function0<Unit> {
  public override operator fun invoke(): Unit = viewModel.clearMessage()
}
