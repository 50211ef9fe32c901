package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result

import kotlinx.coroutines.flow.Flow

/**
 * Use case interface for validating cart items.
 */
interface ValidateCartUseCase {
    /**
     * Initiates the validation process.
     *
     * The Flow emits a Result with the list of CartItemValidationResult or a GeneralError.
     */
    suspend operator fun invoke(): Flow<Result<List<CartItemValidationResult>, GeneralError>>
}
