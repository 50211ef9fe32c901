/*
 * Builds name-keyed lookup maps of this module's resources, one per resource kind, and exposes
 * them as extension properties on Res. Each map is filled once, on first read, by passing a single
 * mutable map to the per-file collector functions, then returned under its read-only type. The
 * drawable and string-array maps call no collector and stay empty.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each read returns the same map instance, because the getter only forwards to the lazy value
 * below.
 */
@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy

@InternalResourceApi
private val allDrawableResourcesLazy: Map<String, DrawableResource> by lazy {
    val map0 = mutableMapOf<String, DrawableResource>()
    // The cast only narrows the type; the object is still the mutable map built above.
    map0 as Map<String, DrawableResource>
}

@InternalResourceApi
private val allStringResourcesLazy: Map<String, StringResource> by lazy {
    val map0 = mutableMapOf<String, StringResource>()
    // Collectors run in this order into one map, so if two of them put the same key, the one
    // called last wins.
    _collectCommonMainString2Resources(map = map0)
    _collectCommonMainString1Resources(map = map0)
    _collectCommonMainString0Resources(map = map0)
    _collectCommonMainString3Resources(map = map0)
    map0 as Map<String, StringResource>
}

@InternalResourceApi
private val allStringArrayResourcesLazy: Map<String, StringArrayResource> by lazy {
    val map0 = mutableMapOf<String, StringArrayResource>()
    map0 as Map<String, StringArrayResource>
}

@InternalResourceApi
private val allPluralStringResourcesLazy: Map<String, PluralStringResource> by lazy {
    val map0 = mutableMapOf<String, PluralStringResource>()
    _collectCommonMainPlurals0Resources(map = map0)
    map0 as Map<String, PluralStringResource>
}

@InternalResourceApi
private val allFontResourcesLazy: Map<String, FontResource> by lazy {
    val map0 = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(map = map0)
    map0 as Map<String, FontResource>
}
