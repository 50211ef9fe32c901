/*
 * Writes each emitted search result into the category view model's UI state, and clears
 * isSearching on both outcomes.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchResultCollector(
    private val viewModel: CategoryViewModel
) : FlowCollector<Result<List<ProductThumbnail>, GeneralError>> {
    override suspend fun emit(result: Result<List<ProductThumbnail>, GeneralError>) {
        when (result) {
            is Result.Success -> viewModel._uiState.update {
                // The new list replaces the old one, and the error field is left as it was.
                it.copy(isSearching = false, searchResults = result.data)
            }

            is Result.Failure -> viewModel._uiState.update {
                // The previous searchResults stay visible, and the error is kept as its string
                // form.
                it.copy(isSearching = false, error = result.error.toString())
            }
        }
    }
}
