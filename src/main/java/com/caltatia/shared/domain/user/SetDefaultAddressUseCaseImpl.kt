/*
 * Forwards the address id straight to the repository, with no validation here and no result
 * returned.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.user.WooUserRepository

class SetDefaultAddressUseCaseImpl(private val userRepository: WooUserRepository) :
    SetDefaultAddressUseCase {
    override suspend fun invoke(addressId: Int) {
        userRepository.setDefaultAddress(addressId)
    }
}
