/*
 * Adapts an AccountViewModel into a one-argument function that passes each phone number string to
 * onPhoneNumberChange.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class PhoneNumberChange(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  public override operator fun invoke(phoneNumber: String): Unit = viewModel.onPhoneNumberChange(phoneNumber)
}
