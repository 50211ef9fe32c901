/*
 * Exposes the active storefront state, its network configs, and calls that switch to SiteB and
 * back.
 */
package com.caltatia.shared.data.network

import kotlinx.coroutines.flow.StateFlow

interface RuntimeStorefrontController {
    val state: StateFlow<RuntimeStorefrontState>
    fun currentNetworkConfig(): NetworkConfig
    fun baseNetworkConfig(): NetworkConfig
    fun isSiteBIosOverrideSupported(): Boolean
    fun isSiteBIosOverrideActive(): Boolean
    fun applySiteBIosOverride(): Boolean
    fun clearOverride()
}
