/*
 * Loads one order by the id in the route arguments and exposes the outcome as a single state flow.
 * The order loads at construction, retry() repeats the same load, and each load first cancels the
 * one before it. The state is either loading, the order, or an error text built from the failure
 * kind. clear() cancels the scope and ends all loading.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.order.GetOrderByIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One order of the signed-in customer, the one whose id the route passes as "order_id"; it loads
 * at once, and retry() loads it again after a failure.
 */
class OrderDetailsViewModel(
    args: Map<*, *>,
    private val getOrderByIdUseCase: GetOrderByIdUseCase,
) {
    /**
     * All loads run on Dispatchers.Main; SupervisorJob keeps the scope running after one child
     * fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // No usable id asks for order 0, which the shop answers as not found.
    private val orderId: Int = args[ORDER_ID]?.toString()?.toIntOrNull() ?: 0
    private var loadJob: Job? = null

    private val _state = MutableStateFlow(OrderDetailsUiState())
    val state: StateFlow<OrderDetailsUiState> = _state.asStateFlow()

    init {
        load()
    }

    fun retry() {
        load()
    }

    private fun load() {
        // Cancelling the earlier load stops a late result from overwriting the newer state.
        loadJob?.cancel()
        // A fresh state drops the old order and error before the new result arrives.
        _state.value = OrderDetailsUiState(isLoading = true)
        loadJob = scope.launch {
            _state.value = when (val result = getOrderByIdUseCase(orderId)) {
                is Result.Success -> OrderDetailsUiState(isLoading = false, order = result.data)
                is Result.Failure -> OrderDetailsUiState(isLoading = false, errorMessage = result.error.message())
            }
        }
    }

    fun clear() {
        // After this the scope takes no new work, so a later retry launches nothing.
        scope.cancel()
    }

    /**
     * Only a non-blank API message reaches the user; every other case gets fixed English text.
     */
    private fun GeneralError.message(): String = when (this) {
        is GeneralError.ApiError -> message?.takeIf { it.isNotBlank() } ?: "Unable to load the order."
        is GeneralError.NetworkError -> "No connection. Check your internet and try again."
        is GeneralError.UnknownError -> "Unable to load the order."
    }

    private companion object {
        /**
         * The route argument key the order id is read from.
         */
        const val ORDER_ID = "order_id"
    }
}
