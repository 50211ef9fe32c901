/*
 * Picks the review criteria to show for a product. It tries the site's criteria endpoint first and
 * falls back to the app config. The remote call is made only when the network config names a path,
 * and a failed or empty remote answer falls through silently.
 */
package com.caltatia.shared.domain.config.impl

import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.config.ReviewCriteriaUseCase

class ReviewCriteriaUseCaseImpl(
    private val appConfigRepository: AppConfigRepository,
    private val wooProductRepository: WooProductRepository,
    private val networkConfigProvider: NetworkConfigProvider,
) : ReviewCriteriaUseCase {

    /**
     * A site with a criteria endpoint (NetworkConfig.reviewCriteriaPath) answers per product, and
     * its criteria win when it gives any. Otherwise the app config's criteria of the first of
     * [catIds] that has some, else its default ones; a failed config load gives none.
     */
    override suspend operator fun invoke(productId: Int, catIds: List<Int>): List<String> {
        networkConfigProvider.get().reviewCriteriaPath?.let { path ->
            val remote = wooProductRepository.getReviewCriteria(path, productId, catIds)
            // This return leaves invoke itself, not just the let block. Any other remote outcome
            // continues to the config below.
            if (remote is Result.Success && remote.data.isNotEmpty()) return remote.data
        }
        // With catIds [5, 7], where category 5 has no entry and 7 has one, 7's list is used. A
        // present but empty entry still wins over the default criteria, because only null is
        // skipped.
        return when (val result = appConfigRepository.getAppConfig()) {
            is Result.Success -> catIds.firstNotNullOfOrNull { result.data.reviewCriteriaByCategory[it] }
                ?: result.data.reviewCriteria
            is Result.Failure -> emptyList()
        }
    }
}
