package com.caltatia.sharedui.home

import com.caltatia.shared.data.model.ProductThumbnail

// The received value is ignored; the click always reports the item's own id.
private class ProductClickFunction(private val item: ProductThumbnail, private val onProductClick: (productId: Int) -> Unit, ) : (Int) -> Unit {
                /**
                 * For example, invoke(7) on an item with id 3 calls onProductClick(3).
                 */
                override fun invoke(clickedId: Int) {
                    onProductClick(item.id)
                }
            }
