/*
 * Adapts an AccountViewModel into a one-argument function that passes the given UserDetails object
 * directly to submitNewUserDetails, returning Unit.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.viewmodel.AccountViewModel

internal class SubmitNewUserDetails(private val viewModel: AccountViewModel) : Function1<UserDetails,
    Unit> {
  public override operator fun invoke(userDetails: UserDetails): Unit = viewModel.submitNewUserDetails(userDetails)
}
