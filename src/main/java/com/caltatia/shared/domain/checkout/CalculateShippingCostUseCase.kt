/*
 * Interface for shipping cost calculation that declares no members, so implementers have nothing
 * to provide.
 */
package com.caltatia.shared.domain.checkout

interface CalculateShippingCostUseCase {
}
