/*
 * Sends a no-argument confirm step straight to the repository's confirmValidation and adds no
 * checks or logic of its own.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.domain.cart.ConfirmValidationUseCase

class ConfirmValidationUseCaseImpl(
    private val cartRepository: CartRepository,
) : ConfirmValidationUseCase {
    override suspend fun invoke() {
        cartRepository.confirmValidation()
    }
}
