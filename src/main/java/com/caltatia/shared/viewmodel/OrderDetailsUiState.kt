/*
 * Order details screen state; starts loading, with neither order nor error.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Order

data class OrderDetailsUiState(
    val isLoading: Boolean = true,
    val order: Order? = null,
    val errorMessage: String? = null
)
