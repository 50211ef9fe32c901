/*
 * Renders one dynamic category section at a lazy-list index, choosing the section composable by
 * the section's view type. Two click handlers are built first and shared by every layout. An item
 * click asks the view model for product-list arguments and navigates only when it gets some. A
 * more click either expands the section through the view model or navigates the same way. Image
 * URLs come from the screen state's image map, looked up by item id.
 */
package com.caltatia.sharedui.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.LinkType
import com.caltatia.shared.data.model.SearchTabViewType
import com.caltatia.shared.viewmodel.CategoryDynamicSection
import com.caltatia.shared.viewmodel.CategoryScreenState
import com.caltatia.shared.viewmodel.CategoryViewModel

internal class CategoryItemsContent(
    private val items: List<CategoryDynamicSection>,
    private val viewModel: CategoryViewModel,
    private val navigateToProductList: (Map<String, String>) -> Unit,
    private val uiState: CategoryScreenState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the list lookup throws.
        val section = items[index]

        // Remembered under viewModel, section and navigateToProductList, so the lambda is rebuilt
        // only when one of them changes. A null result from toProductListArgsForItem means the
        // click does nothing.
        val onItemClick: (Int, String) -> Unit =
            remember(viewModel, section, navigateToProductList) {
                { itemId: Int, title: String ->
                    viewModel.toProductListArgsForItem(section, itemId, title)?.let { args ->
                        navigateToProductList(
                            args,
                        )
                    }
                }
            }

        // Click handler for the section's more link; null when the section has no usable link
        val onMoreClick: (() -> Unit)? =
            section.moreLink?.takeIf { it.type != LinkType.NONE }?.let { link ->
                remember(link, viewModel, section, navigateToProductList) {
                    {
                        // ALL_BRANDS and ATTRIBUTES links expand the section in place through the
                        // view model. Every other link type navigates, and only when
                        // toProductListArgsForMore returns arguments.
                        when (link.type) {
                            LinkType.ALL_BRANDS, LinkType.ATTRIBUTES -> viewModel.showAllItemsFromMore(section)
                            else ->
                                viewModel.toProductListArgsForMore(section)?.let { args ->
                                    navigateToProductList(
                                        args,
                                    )
                                }
                        }
                    }
                }
            }
        // A view type not matched below draws nothing for this index.
        when (section.viewType) {
            SearchTabViewType.SPOTLIGHT -> {
                // This shadows the class-level items. Only AttributeTerm entries survive, so other
                // item types in a spotlight section are not shown.
                val items =
                    section.items
                        .filterIsInstance<AttributeTerm>()
                // The button label falls back from the link title to moreTitle to "All".
                // getImageUrl yields null for an id missing from uiState.images.
                PerfumeSpotlightSection(
                    items = items,
                    title = section.title,
                    buttonText = section.moreLink?.title ?: section.moreTitle ?: "All",
                    getImageUrl = remember(uiState) { { id: Int -> uiState.images[id] } },
                    onItemClick,
                    onMoreClick,
                )
            }

            SearchTabViewType.CIRCLE_ROW -> {
                SmallItemsSection(
                    section.title,
                    section.items,
                    getImageUrl = remember(uiState) { { id: Int -> uiState.images[id] } },
                    onItemClick,
                    onMoreClick,
                    buttonText = section.moreLink?.title ?: section.moreTitle ?: "All",
                )
            }

            SearchTabViewType.TEXT_CHIPS -> {
                TextChipsSection(
                    title = section.title,
                    items = section.items,
                    onItemClick,
                    onMoreClick,
                    buttonText = section.moreLink?.title ?: section.moreTitle ?: "All",
                )
            }

            SearchTabViewType.GRID -> {
                ItemGridSection(
                    title = section.title,
                    buttonText = section.moreLink?.title ?: section.moreTitle ?: "All",
                    items = section.items,
                    getImageUrl = remember(uiState) { { id: Int -> uiState.images[id] } },
                    onItemClick,
                    onMoreClick,
                )
            }
        }
    }
}
