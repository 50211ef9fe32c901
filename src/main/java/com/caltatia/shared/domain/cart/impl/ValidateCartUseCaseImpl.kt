/*
 * Each collection of the flow takes a snapshot of the cart, makes one products request for all
 * product ids and then one variations request per variable product. It stops at the first failure,
 * which it emits. The shop's state is keyed by product id and variation id, with 0 for simple
 * products, and check works out each item's new state from that entry.
 */
package com.caltatia.shared.domain.cart.impl

import com.caltatia.shared.data.cart.CartRepository
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.shared.data.products.WooProductRepository
import com.caltatia.shared.domain.cart.CartItemValidationResult
import com.caltatia.shared.domain.cart.ValidateCartUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads every cart item's current price and stock from the shop (the products by id, and the
 * variations of products whose variations are in the cart), stores what changed on the items
 * and emits the items whose change the shopper must see. A product the shop no longer lists
 * counts as out of stock; an item whose stock fell below its quantity is cut to the stock.
 */
class ValidateCartUseCaseImpl(
    private val cartRepository: CartRepository,
    private val wooProductRepository: WooProductRepository,
) : ValidateCartUseCase {

    /** What the shop says about one product or variation now. */
    private class ShopState(
        val price: Double,
        val regularPrice: Double?,
        val stock: Int?,
        val manageStock: Boolean,
        val stockStatus: String,
    )

    override suspend fun invoke(): Flow<Result<List<CartItemValidationResult>, GeneralError>> = flow {
        val items = cartRepository.getCartItems().first()
        /**
         * An empty cart makes no requests and reports no changes.
         */
        if (items.isEmpty()) {
            emit(Result.Success(emptyList()))
            return@flow
        }
        val productIds = items.map { it.productId }.distinct()
        /**
         * per_page equals the number of ids so that every product comes back in one page; for
         * example, ids 5 and 9 give include "5,9" and per_page "2".
         */
        val queries = mapOf("include" to productIds.joinToString(","), "per_page" to "${productIds.size}")
        val products = when (val result = wooProductRepository.getProductsList(queries)) {
            is Result.Success -> result.data.associateBy { it.id }
            is Result.Failure -> {
                emit(result)
                return@flow
            }
        }
        val shopStates = mutableMapOf<Pair<Int, Int>, ShopState>()
        /**
         * A stock count is kept only when the product manages stock and is null otherwise, so
         * check never cuts a quantity by an unmanaged count.
         */
        products.values.forEach { product ->
            shopStates[product.id to 0] = ShopState(
                product.price, product.regularPrice, product.stock.takeIf { product.manageStock }, product.manageStock, product.stockStatus
            )
        }
        /**
         * Variations are fetched only for products the shop returned; items of a missing product
         * have no entry and are treated as out of stock by check.
         */
        val variableIds = items.filter { it.variationId != 0 && it.productId in products }.map { it.productId }.distinct()
        for (productId in variableIds) {
            when (val result = wooProductRepository.getProductVariations(productId)) {
                is Result.Success -> result.data.forEach { variation ->
                    shopStates[productId to variation.id] = ShopState(
                        variation.price, variation.regularPrice, variation.stock, variation.manageStock, variation.stockStatus
                    )
                }
                is Result.Failure -> {
                    emit(result)
                    return@flow
                }
            }
        }
        /**
         * An item is written back whenever check changed anything, including quiet updates such as
         * a new stock count. Only a new validation result, or one that is out of stock, is
         * reported, so an out-of-stock item is reported on every run.
         */
        val changed = items.mapNotNull { item ->
            val checked = check(item, shopStates[item.productId to item.variationId])
            if (checked != item) cartRepository.updateCartItem(checked)
            if (checked.validationInfo != item.validationInfo || checked.validationInfo.type == ChangeType.OUT_OF_STOCK) {
                CartItemValidationResult(checked, checked.validationInfo)
            } else {
                null
            }
        }
        emit(Result.Success(changed))
    }

    /** The item as the shop's state leaves it; requiresAttention and validationInfo tell what changed. */
    private fun check(item: CartItem, shop: ShopState?): CartItem {
        // An item is out of stock when no shop state was found, the status says so, or managed
        // stock is zero or less; && binds tighter than ||, so the stock test applies only to
        // managed stock.
        if (shop == null || shop.stockStatus == OUT_OF_STOCK || shop.manageStock && (shop.stock ?: 0) <= 0) {
            return item.copy(
                currentStock = shop?.stock ?: 0,
                manageStock = shop?.manageStock ?: item.manageStock,
                stockStatus = OUT_OF_STOCK,
                requiresAttention = true,
                validationInfo = ValidationInfo(ChangeType.OUT_OF_STOCK),
            )
        }
        val changes = mutableListOf<ValidationInfo>()
        var quantity = item.quantity
        // For example, quantity 5 with stock 3 gives quantity 3 and STOCK_CHANGED with ["5", "3"].
        if (shop.manageStock && shop.stock != null && shop.stock < item.quantity) {
            quantity = shop.stock
            changes += ValidationInfo(ChangeType.STOCK_CHANGED, listOf("${item.quantity}", "$quantity"))
        }
        // A regular-price change is reported only when the current price is unchanged, so the two
        // are never both counted.
        if (shop.price != item.currentPrice) {
            changes += ValidationInfo(ChangeType.PRICE_CHANGED, listOf("${item.currentPrice}", "${shop.price}"))
        } else if (shop.regularPrice != item.regularPrice) {
            changes += ValidationInfo(ChangeType.REGULAR_PRICE_CHANGED, listOf("${item.regularPrice ?: ""}", "${shop.regularPrice ?: ""}"))
        }
        val updated = item.copy(
            quantity = quantity,
            currentPrice = shop.price,
            regularPrice = shop.regularPrice,
            currentStock = shop.stock,
            manageStock = shop.manageStock,
            stockStatus = shop.stockStatus,
        )
        // Two or more changes collapse into MULTIPLE_ISSUES with their type names, for example
        // [STOCK_CHANGED, PRICE_CHANGED]. With no change, the item keeps its previous
        // requiresAttention and validationInfo.
        return when (changes.size) {
            0 -> updated
            1 -> updated.copy(requiresAttention = true, validationInfo = changes.single())
            else -> updated.copy(
                requiresAttention = true,
                validationInfo = ValidationInfo(ChangeType.MULTIPLE_ISSUES, changes.map { it.type.name }),
            )
        }
    }

    private companion object {
        const val OUT_OF_STOCK = "outofstock"
    }
}
