package com.caltatia.sharedui.account

import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * Calls the same submitNewUserDetails as SubmitNewUserDetails, with identical forwarding.
 */
internal class SubmitNewUserDetailsSecond(private val viewModel: AccountViewModel) :
    Function1<UserDetails, Unit> {
  public override operator fun invoke(p1: UserDetails): Unit = viewModel.submitNewUserDetails(p1)
}
