/*
 * A no-argument callback that calls loginWithPassword on the held view model each time.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class LoginWithPasswordFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.loginWithPassword()
  }
}
