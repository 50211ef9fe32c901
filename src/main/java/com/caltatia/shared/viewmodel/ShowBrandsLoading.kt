/*
 * Raises the brands-loading flag in the view model's UI state.
 */
package com.caltatia.shared.viewmodel

import kotlinx.coroutines.flow.update

internal fun showBrandsLoading(viewModel: CategoryViewModel) {
    viewModel._uiState.update { it.copy(isBrandsLoading = true) }
}
