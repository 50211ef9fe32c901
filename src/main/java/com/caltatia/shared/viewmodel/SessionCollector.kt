/*
 * Writes each emitted login flag into the home state's isLoggedIn, keeping the other fields as
 * they are.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SessionCollector(private val viewModel: HomeViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._state.update { it.copy(isLoggedIn = value) }
    }
}
