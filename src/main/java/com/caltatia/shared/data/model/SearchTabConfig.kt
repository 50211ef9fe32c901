package com.caltatia.shared.data.model

/**
 * One configured section of the category tab. [source] says where its items come from: CATEGORIES
 * (children of the category id in its target, all top-level ones when blank), ALL_BRANDS, or
 * ATTRIBUTES (the terms of the attribute id in its target). A non-empty [ids] keeps only those
 * items, in that order. [moreLink] and [moreTitle] drive the section's "all" button.
 */
data class SearchTabConfig(
    val title: String,
    val viewType: SearchTabViewType,
    val source: Link,
    val ids: List<Int> = emptyList(),
    val moreLink: Link? = null,
    val moreTitle: String? = null,
)
