/*
 * Tracks which storefront is active, starting from the base one, and hands out the network config
 * that matches it. applySiteBIosOverride moves the state to SiteB and clearOverride moves it back
 * to the base. Each raises revision only when the storefront actually changes, so repeated calls
 * emit nothing new.
 */
package com.caltatia.shared.data.network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MutableRuntimeStorefrontController(
    private val baseStorefront: RuntimeStorefront,
    private val baseNetworkConfig: NetworkConfig,
    private val siteBOverrideNetworkConfig: NetworkConfig? = null,
    private val siteBIosOverrideSupported: Boolean = false,
) : RuntimeStorefrontController {
    private val _state = MutableStateFlow(
        RuntimeStorefrontState(
            storefront = baseStorefront,
        ),
    )

    override val state: StateFlow<RuntimeStorefrontState> = _state.asStateFlow()

    override fun currentNetworkConfig(): NetworkConfig {
        // When the state is SiteB but no override config was given, as happens when SiteB is
        // itself the base storefront, the base config is used.
        return if (_state.value.storefront == RuntimeStorefront.SiteB) {
            siteBOverrideNetworkConfig ?: baseNetworkConfig
        } else {
            baseNetworkConfig
        }
    }

    override fun baseNetworkConfig(): NetworkConfig = baseNetworkConfig

    /**
     * Both the flag and a non-null override config are required, and applySiteBIosOverride checks
     * this before it changes anything.
     */
    override fun isSiteBIosOverrideSupported(): Boolean =
        siteBIosOverrideSupported && siteBOverrideNetworkConfig != null

    override fun isSiteBIosOverrideActive(): Boolean =
        baseStorefront == RuntimeStorefront.SiteA &&
            _state.value.storefront == RuntimeStorefront.SiteB

    override fun applySiteBIosOverride(): Boolean {
        if (!isSiteBIosOverrideSupported()) return false
        // update may rerun this lambda when writes overlap, so the lambda must have no side
        // effects.
        _state.update { current ->
            if (current.storefront == RuntimeStorefront.SiteB) {
                current
            } else {
                RuntimeStorefrontState(
                    storefront = RuntimeStorefront.SiteB,
                    revision = current.revision + 1,
                )
            }
        }
        return true
    }

    override fun clearOverride() {
        _state.update { current ->
            if (current.storefront == baseStorefront) {
                current
            } else {
                RuntimeStorefrontState(
                    storefront = baseStorefront,
                    revision = current.revision + 1,
                )
            }
        }
    }
}
