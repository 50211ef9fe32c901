package com.caltatia.shared.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class LanguageChangeCollector(
    private val isFirstEmission: Ref.BooleanRef,
    private val viewModel: CategoryViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The first value is skipped, so only later language changes reload the sections.
        if (isFirstEmission.element) {
            isFirstEmission.element = false
            return
        } else {
            viewModel.loadDynamicSections()
        }
    }
}
