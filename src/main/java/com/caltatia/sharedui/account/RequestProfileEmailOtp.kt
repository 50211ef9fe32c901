/*
 * Adapts an AccountViewModel into a one-argument function that passes the given email string to
 * requestProfileEmailOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class RequestProfileEmailOtp(private val viewModel: AccountViewModel) : Function1<String,
    Unit> {
  public override operator fun invoke(email: String): Unit = viewModel.requestProfileEmailOtp(email)
}
