package com.caltatia.shared.viewmodel

import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.review.reviewDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import org.koin.core.module.Module
import org.koin.dsl.module

val reviewModule = module {
    // A new view model per route; its arguments map gives the product and its category ids.
    factory { params ->
        val args = params.getOrNull<Map<*, *>>() ?: emptyMap<Any, Any>()
        ReviewViewModel(
            args = args,
            getReviewListPagingUseCase = get(),
            submitReviewUseCase = get(),
            submitReviewReplyUseCase = get(),
            voteReviewHelpfulUseCase = get(),
            reviewCriteriaUseCase = get(),
            checkLoginUserUseCase = get(),
            getCurrentUserUseCase = get(),
        )
    }
}

/**
 * The review module with the domain groups its use cases come from.
 */
fun getReviewModules(): Set<Module> = setOf(reviewModule) + reviewDomainModules + configDomainModules + userDomainModules
