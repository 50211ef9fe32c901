/*
 * Clears the searching flag without touching results or error.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.update

internal fun stopSearchLoading(viewModel: CategoryViewModel) {
    viewModel._uiState.update { it.copy(isSearching = false) }
}
