/*
 * Deletes the given address by passing it straight to WooUserRepository.deleteAddress, with no
 * checks or result of its own.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.user.WooUserRepository

class DeleteAddressUseCaseImpl(
    private val userRepository: WooUserRepository,
) : DeleteAddressUseCase {
    override suspend operator fun invoke(address: Address) {
        userRepository.deleteAddress(address)
    }
}
