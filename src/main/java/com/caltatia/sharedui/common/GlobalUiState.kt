/*
 * Holds one process-wide GlobalState in a StateFlow that callers observe through state. Both
 * functions set the login-prompt flag with update, which applies the copy atomically, so other
 * fields survive concurrent calls.
 */
package com.caltatia.sharedui.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object GlobalUiState {
    private val _state = MutableStateFlow(GlobalState())
    val state: StateFlow<GlobalState> = _state.asStateFlow()

    fun showLoginPrompt() {
        _state.update { it.copy(showLoginPrompt = true) }
    }

    fun dismissLoginPrompt() {
        _state.update { it.copy(showLoginPrompt = false) }
    }
}
