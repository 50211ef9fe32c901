/*
 * Three product kinds, each paired with its lowercase string; ProductDetail defaults to OTHER.
 */
package com.caltatia.shared.data.model

enum class ProductCatType(val value: String) {
    PERFUME("perfume"),
    SHOES("shoes"),
    OTHER("other")
}
