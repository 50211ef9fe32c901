/*
 * Lists three screen phases: loading, error and content.
 */
package com.caltatia.sharedui.products

private enum class ScreenState { Loading, Error, Content }
