/*
 * Turns a tapped link into a navigation event on the home view model's event flow, choosing a
 * product page, a product list or an external page by the link's kind.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Link

internal suspend fun HomeViewModel.handleLinkClick(link: Link) {
    // Checked in order, so the first matching kind wins; unmatched links are ignored.
    when {
        link.isProductLink -> {
            // A non-integer product target emits nothing.
            val pid = link.target.toIntOrNull() ?: return
            _navigationEvent.emit(HomeNavigationEvent.ToProduct(productId = pid))
        }
        link.isProductsLink -> {
            // The link's route query is passed on unchanged as the list's parameters.
            _navigationEvent.emit(HomeNavigationEvent.ToProductList(params = link.routeQuery))
        }
        link.isExternalLink -> {
            _navigationEvent.emit(HomeNavigationEvent.ToExternalLink(url = link.target))
        }
    }
}
