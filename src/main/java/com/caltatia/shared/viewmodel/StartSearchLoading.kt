/*
 * Raises the searching flag in the view model's UI state.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.update

internal fun startSearchLoading(viewModel: CategoryViewModel) {
    viewModel._uiState.update { it.copy(isSearching = true) }
}
