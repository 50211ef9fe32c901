package com.caltatia.shared.viewmodel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads a view model's language-bound content on each language change: the category screen's
 * sections, or what [reload] names (the home screen's stories, banners and contact info).
 */
internal class LanguageChangeCollector(
    private val isFirstEmission: Ref.BooleanRef,
    private val reload: suspend () -> Unit,
) : FlowCollector<String> {
    constructor(isFirstEmission: Ref.BooleanRef, viewModel: CategoryViewModel) :
        this(isFirstEmission, { viewModel.loadDynamicSections() })

    override suspend fun emit(value: String) {
        // The first value is the current language, not a change, so nothing reloads.
        if (isFirstEmission.element) {
            isFirstEmission.element = false
            return
        } else {
            reload()
        }
    }
}
