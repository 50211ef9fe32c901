/*
 * Reads addresses by returning WooUserRepository's flows directly, one overload per repository
 * method.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.user.WooUserRepository
import kotlinx.coroutines.flow.Flow

class LoadAddressesUseCaseImpl(
    private val userRepository: WooUserRepository,
) : LoadAddressesUseCase {
    override operator fun invoke(): Flow<List<Address>> {
        return userRepository.getAddresses()
    }

    /**
     * The id is passed through unchecked; what happens for an unknown id depends on
     * getAddressById.
     */
    override operator fun invoke(addressId: Int): Flow<Address> {
        return userRepository.getAddressById(addressId)
    }
}
