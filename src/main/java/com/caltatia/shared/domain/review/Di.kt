/*
 * Registers Koin factories for the five review use cases, each built around a repository resolved
 * with get(), so every injection creates a new instance.
 */
package com.caltatia.shared.domain.review

import com.caltatia.shared.data.products.productsDataModule
import org.koin.dsl.module

val reviewDomainModule = module {
    factory<SubmitReviewUseCase> {
        SubmitReviewUseCaseImpl(productRepository = get())
    }

    factory<SubmitReviewReplyUseCase> {
        SubmitReviewReplyUseCaseImpl(productRepository = get())
    }

    factory<GetTopReviewsUseCase> {
        GetTopReviewsUseCaseImpl(productRepository = get())
    }

    factory<GetReviewListPagingUseCase> {
        GetReviewListPagingUseCaseImpl(productRepository = get())
    }

    factory<VoteReviewHelpfulUseCase> {
        VoteReviewHelpfulUseCaseImpl(productRepository = get())
    }

}

/**
 * Groups the review bindings with productsDataModule so both load together when this list is
 * passed to Koin.
 */
val reviewDomainModules = listOf(
    reviewDomainModule,
    productsDataModule,
)
