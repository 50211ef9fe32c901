package com.caltatia.shared.data.network

/**
 * Provides the active [NetworkConfig].
 */
interface NetworkConfigProvider {
    fun get(): NetworkConfig
}
