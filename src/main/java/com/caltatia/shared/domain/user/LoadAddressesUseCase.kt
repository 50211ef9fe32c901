/*
 * Declares address reads as flows, either the whole list or one address by id.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address
import kotlinx.coroutines.flow.Flow

interface LoadAddressesUseCase {
    operator fun invoke(): Flow<List<Address>>
    operator fun invoke(addressId: Int): Flow<Address>
}
