/*
 * Snapshot of the active storefront, where revision grows with each actual switch.
 */
package com.caltatia.shared.data.network

data class RuntimeStorefrontState(
    val storefront: RuntimeStorefront,
    val revision: Long = 0L,
)
