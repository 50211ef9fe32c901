package com.caltatia.shared.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageChangeCollector(
    private val isFirstEmission: Ref.BooleanRef,
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The first emission is the current language, not a change, so nothing reloads.
        if (isFirstEmission.element) {
            isFirstEmission.element = false
        } else {
            viewModel.loadStories()
            viewModel.loadBanners()
            viewModel.loadContactInfo()
        }
    }
}
