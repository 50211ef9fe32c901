/*
 * Reads the app config on every call and returns its map of discounts per payment method
 * unchanged. An empty map means either that none are set or that the load failed.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase

class PaymentMethodDiscountUseCaseImpl(
    private val appConfigRepository: AppConfigRepository
) : PaymentMethodDiscountUseCase {

    /**
     * Payment method id to its discount. A failed config load gives no discounts.
     */
    override suspend operator fun invoke(): Map<String, Double> {
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> result.data.paymentDiscounts
            is Result.Failure -> emptyMap()
        }
    }
}
