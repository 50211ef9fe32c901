/*
 * Mirrors each emitted language code into selectedLanguageCode, using currentLanguageCode() when
 * null is emitted.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.util.currentLanguageCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ObserveLanguageCollector(
    private val viewModel: AccountViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel._state.update { it.copy(selectedLanguageCode = value ?: currentLanguageCode()) }
    }
}
