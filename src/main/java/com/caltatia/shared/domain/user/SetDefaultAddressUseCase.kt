/*
 * Contract for marking the address with the given id as default.
 */
package com.caltatia.shared.domain.user

interface SetDefaultAddressUseCase {
    suspend operator fun invoke(addressId: Int)
}
