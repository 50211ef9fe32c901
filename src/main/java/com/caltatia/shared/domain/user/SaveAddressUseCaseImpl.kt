/*
 * Saves the address by awaiting the repository directly, with no flow, so any exception the
 * repository throws reaches the caller.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.user.WooUserRepository

class SaveAddressUseCaseImpl(
    private val userRepository: WooUserRepository,
) : SaveAddressUseCase {
    override suspend fun invoke(address: Address) {
        userRepository.saveAddress(address)
    }
}
