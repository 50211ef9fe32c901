/*
 * Hands a product query's result to a callback as a plain list.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import kotlin.random.Random
import kotlinx.coroutines.flow.FlowCollector

internal class LoadProductsCollector(
    private val onResult: (List<ProductThumbnail>) -> Unit,
    private val randomize: Boolean
) : FlowCollector<Result<List<ProductThumbnail>, GeneralError>> {
    override suspend fun emit(value: Result<List<ProductThumbnail>, GeneralError>) {
        // Success passes the products, reshuffled on every emit when randomize is set; a failure
        // passes an empty list, indistinguishable from no products.
        when (value) {
            is Result.Success -> onResult(if (randomize) value.data.shuffled(Random) else value.data)
            is Result.Failure -> onResult(emptyList())
        }
    }
}
