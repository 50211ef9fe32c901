/*
 * Drives the category tab from CategoryViewModel's state: query edits go to the view model, which
 * fills searchQuery, searchResults and the sections read here. A non-blank query swaps the section
 * list for the search preview. The same "show all" action serves both the keyboard's search key
 * and the preview's last button. The sections sit inside a pull-to-refresh box, and the content
 * passed to the sections comes from CategoryItemsContent.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.caltatia.shared.viewmodel.CategoryScreenState
import com.caltatia.shared.viewmodel.CategoryViewModel
import com.caltatia.sharedui.common.component.SearchAppBarSingletons
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.no_results_found
import com.caltatia.sharedui.resources.show_all_results
import com.caltatia.sharedui.resources.try_again
import org.jetbrains.compose.resources.stringResource

/**
 * The category tab: a search field over the tab's sections. While there is a query, a preview of
 * the products found replaces the sections, with a button to list all of them. A product opens
 * through [onProductClick]; section items, "all" buttons and the search list open a product list
 * through [onProductListClick]. With no sections, a retry button reloads and calls
 * [onEmptyAction].
 */
@Composable
fun CategoryScreen(
    onProductListClick: (Map<String, String>) -> Unit,
    onProductClick: (Int) -> Unit,
    onEmptyAction: () -> Unit,
    viewModel: CategoryViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()
    // This reads viewModel.uiState.value when clicked rather than the captured uiState, so it
    // always uses the latest query. It does nothing when the query is blank. Remembered on the
    // view model and callback, so the same lambda survives recomposition.
    val showAllResults = remember(viewModel, onProductListClick) {
        {
            if (viewModel.uiState.value.searchQuery.isNotBlank()) {
                onProductListClick(viewModel.toProductListArgsForSearch())
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        CategorySearchField(
            query = uiState.searchQuery,
            onQueryChange = viewModel::onSearchQueryChange,
            onSearch = showAllResults,
        )
        // The bar shows while brands load or a search runs, above either the sections or the
        // preview.
        if (uiState.isBrandsLoading || uiState.isSearching) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // A query of only spaces counts as blank, so the sections stay on screen.
        if (uiState.searchQuery.isNotBlank()) {
            SearchPreview(
                uiState = uiState,
                onProductClick = onProductClick,
                onShowAllResults = showAllResults,
            )
        } else {
            // Pull-to-refresh wraps only the sections; the search preview cannot be pulled.
            PullToRefreshBox(
                isRefreshing = uiState.isRefreshing,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                // Sections win even while loading, so a refresh over existing sections keeps them
                // visible. The spinner shows only with no sections during a load, and the empty
                // state shows otherwise.
                when {
                    uiState.sections.isNotEmpty() -> CategorySections(uiState, viewModel, onProductListClick)
                    uiState.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    else -> CategoryEmptyState(
                        onRetry = {
                            viewModel.refresh(force = true)
                            onEmptyAction()
                        },
                    )
                }
            }
        }
    }
}

/**
 * The clear button appears for any non-empty text and sets the query to "". The keyboard's search
 * key runs onSearch.
 */
@Composable
private fun CategorySearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = SearchAppBarSingletons.searchHint,
        leadingIcon = SearchAppBarSingletons.searchIcon,
        trailingIcon = if (query.isNotEmpty()) {
            {
                IconButton(onClick = { onQueryChange("") }) {
                    SearchAppBarSingletons.clearSearchIcon()
                }
            }
        } else {
            null
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

@Composable
private fun CategorySections(
    uiState: CategoryScreenState,
    viewModel: CategoryViewModel,
    onProductListClick: (Map<String, String>) -> Unit,
) {
    val sections = uiState.sections
    // Keyed on uiState as well, so any state change rebuilds the content lambda for the sections.
    val content = remember(sections, viewModel, onProductListClick, uiState) {
        CategoryItemsContent(sections, viewModel, onProductListClick, uiState)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The content type comes from each section's viewType, so LazyColumn reuses compositions
        // only between sections of the same view type.
        items(
            count = sections.size,
            contentType = CategoryItemsContentTypeAt({ section -> section.viewType }, sections),
        ) { index ->
            content(this, index)
        }
    }
}

/** The products the query finds, each opening the product, then a button listing all of them. */
@Composable
private fun SearchPreview(
    uiState: CategoryScreenState,
    onProductClick: (Int) -> Unit,
    onShowAllResults: () -> Unit,
) {
    val results = uiState.searchResults
    // With no results, the area stays blank during a search (the bar above shows progress) and
    // then says nothing was found. The early return also leaves out the "show all" button.
    if (results.isEmpty()) {
        if (!uiState.isSearching) {
            Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.TopCenter) {
                Text(
                    text = stringResource(Res.string.no_results_found),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        return
    }
    // The flags and discountedPrice are read from the state at build time, and the uiState key
    // rebuilds them when it changes.
    val content = remember(results, onProductClick, uiState) {
        SearchPreviewItemContent(
            items = results,
            onProductClick = onProductClick,
            showStock = uiState.isSuperUser,
            showInstallmentPrice = uiState.installmentPriceEnabled,
            discountedPrice = uiState::discountedPrice,
        )
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Keyed by product id, so search results must not repeat an id.
        items(
            count = results.size,
            key = SearchPreviewKeyLookup({ product -> product.id }, results),
            contentType = SearchPreviewContentTypeLookup(SearchPreviewNoContentType, results),
        ) { index ->
            content(this, index)
        }
        // The button comes after the last product, so it shows only once the list has been
        // scrolled to its end.
        item {
            TextButton(
                onClick = onShowAllResults,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(text = stringResource(Res.string.show_all_results))
            }
        }
    }
}

/**
 * Centred message with a retry button; CategoryScreen shows it only when there are no sections and
 * nothing is loading.
 */
@Composable
private fun CategoryEmptyState(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.no_results_found),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = stringResource(Res.string.try_again))
        }
    }
}
