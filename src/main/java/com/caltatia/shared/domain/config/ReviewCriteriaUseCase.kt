/*
 * A suspend callable that turns a product id and category ids into strings.
 */
package com.caltatia.shared.domain.config

interface ReviewCriteriaUseCase {
    suspend operator fun invoke(productId: Int, catIds: List<Int>): List<String>
}
