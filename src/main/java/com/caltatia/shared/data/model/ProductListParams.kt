/*
 * Names the string keys for a product list's title and its filter arguments; every key here is a
 * distinct literal, so no two arguments share a key.
 */
package com.caltatia.shared.data.model

// Product list argument keys
const val PRODUCT_ARG_TITLE = "product_list_title"
const val PRODUCT_ARG_IDS = "product_ids"
const val PRODUCT_ARG_CATEGORY = "category"
const val PRODUCT_ARG_TAG = "tag"
const val PRODUCT_ARG_SEARCH = "search"
const val PRODUCT_ARG_FEATURED = "featured"
const val PRODUCT_ARG_ON_SALE = "on_sale"
const val PRODUCT_ARG_FAVORITES_ONLY = "favorites_only"
const val PRODUCT_ARG_ATTRIBUTE = "attribute"
const val PRODUCT_ARG_ATTRIBUTE_TERM = "attributeTerm"
const val PRODUCT_ARG_BRAND_ID = "brandId"
