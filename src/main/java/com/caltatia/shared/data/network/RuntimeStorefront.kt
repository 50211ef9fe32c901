/*
 * Names the two storefronts the runtime controller switches between.
 */
package com.caltatia.shared.data.network

enum class RuntimeStorefront {
    SiteA,
    SiteB,
}
