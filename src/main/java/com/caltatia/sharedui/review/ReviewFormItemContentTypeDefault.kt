package com.caltatia.sharedui.review

// Default content type: null for every item
internal val ReviewFormItemContentTypeDefault: (Any?) -> Nothing? = { null }
