/*
 * Contract for removing a saved address. It suspends and returns nothing.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address

interface DeleteAddressUseCase {
    suspend operator fun invoke(address: Address)
}
