/*
 * Declares a suspending save of an Address that returns no result.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.Address

interface SaveAddressUseCase {
    suspend operator fun invoke(address: Address)
}
