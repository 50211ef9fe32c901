/*
 * Clears the brands-loading flag in the view model's UI state.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.update

internal fun hideBrandsLoading(viewModel: CategoryViewModel) {
    viewModel._uiState.update { it.copy(isBrandsLoading = false) }
}
