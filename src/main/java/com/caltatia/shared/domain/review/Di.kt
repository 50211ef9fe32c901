package com.caltatia.shared.domain.review

import com.caltatia.shared.data.products.productsDataModule
import org.koin.dsl.module

val reviewDomainModule = module {
    // Each factory builds a new instance on every injection. WooProductRepository is resolved by
    // get() at that moment.
    factory<SubmitReviewUseCase> {
        SubmitReviewUseCaseImpl(wooProductRepository = get())
    }

    factory<SubmitReviewReplyUseCase> {
        SubmitReviewReplyUseCaseImpl(wooProductRepository = get())
    }

    factory<GetTopReviewsUseCase> {
        GetTopReviewsUseCaseImpl(wooProductRepository = get())
    }

    factory<GetReviewListPagingUseCase> {
        GetReviewListPagingUseCaseImpl(productRepository = get())
    }

    factory<VoteReviewHelpfulUseCase> {
        VoteReviewHelpfulUseCaseImpl(wooProductRepository = get())
    }

}

/**
 * Load these together so a binding for WooProductRepository is available to the factories above.
 */
fun getReviewDomainModules() = listOf(
    reviewDomainModule,
    productsDataModule,
)
