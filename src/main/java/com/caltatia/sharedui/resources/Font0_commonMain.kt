/*
 * Registers the module's font files as FontResource values and collects them into a name-keyed
 * map. Each font is an extension property on Res.font whose lazy initializer builds one
 * FontResource with a single unqualified ResourceItem. Its path is the MD prefix plus the file
 * under font/. The collector reads every property, which forces all thirteen initializers to run,
 * and stores each under a key equal to its id without the "font:" prefix. ActualResourceCollectors
 * calls the collector once to fill the font map.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same resource root that Res.readBytes and Res.getUri prepend, so paths built here
 * and paths passed to those functions point into one directory.
 */
private const val MD = "composeResources/com.caltatia.sharedui.resources/"

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map["dirham_currency_symbol"] = Res.font.dirham_currency_symbol
  map["vazir_black"] = Res.font.vazir_black
  map["vazir_bold"] = Res.font.vazir_bold
  map["vazir_light"] = Res.font.vazir_light
  map["vazir_medium"] = Res.font.vazir_medium
  map["vazir_regular"] = Res.font.vazir_regular
  map["vazir_thin"] = Res.font.vazir_thin
  map["vazirmatn_black"] = Res.font.vazirmatn_black
  map["vazirmatn_bold"] = Res.font.vazirmatn_bold
  map["vazirmatn_light"] = Res.font.vazirmatn_light
  map["vazirmatn_medium"] = Res.font.vazirmatn_medium
  map["vazirmatn_regular"] = Res.font.vazirmatn_regular
  map["vazirmatn_thin"] = Res.font.vazirmatn_thin
}

/**
 * The key and id use underscores, while the file name on disk uses hyphens, so the path cannot be
 * rebuilt from the key by string substitution.
 */
internal val Res.font.dirham_currency_symbol: FontResource by
    lazy {
      // An offset and size of -1 make the whole file load, not a byte range of it. The full path
      // here is
      // composeResources/com.caltatia.sharedui.resources/font/dirham-currency-symbol.ttf.
      FontResource(
          id = "font:dirham_currency_symbol",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/dirham-currency-symbol.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

/**
 * The empty qualifier set leaves one candidate item, so the same file is used whatever the locale
 * or theme.
 */
internal val Res.font.vazir_black: FontResource by
    lazy {
      // Built only on the first read of the property; after that the same FontResource is returned
      // each time.
      FontResource(
          id = "font:vazir_black",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_black.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

/**
 * Vazir and vazirmatn each come in the same six weights, from thin through black, with each weight
 * in its own file.
 */
internal val Res.font.vazir_bold: FontResource by
    lazy {
      FontResource(
          id = "font:vazir_bold",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_bold.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazir_light: FontResource by
    lazy {
      FontResource(
          id = "font:vazir_light",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_light.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazir_medium: FontResource by
    lazy {
      FontResource(
          id = "font:vazir_medium",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_medium.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

/**
 * Regular follows the same pattern: a file named exactly like the key, with .ttf added, under
 * font/.
 */
internal val Res.font.vazir_regular: FontResource by
    lazy {
      FontResource(
          id = "font:vazir_regular",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_regular.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazir_thin: FontResource by
    lazy {
      FontResource(
          id = "font:vazir_thin",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazir_thin.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

/**
 * Paths differ from the vazir set only in the file-name prefix; both sets sit in the same font/
 * folder.
 */
internal val Res.font.vazirmatn_black: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_black",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_black.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazirmatn_bold: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_bold",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_bold.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazirmatn_light: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_light",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_light.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazirmatn_medium: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_medium",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_medium.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

internal val Res.font.vazirmatn_regular: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_regular",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_regular.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }

/**
 * A new font needs a property like these plus a matching line in the collector, or it never
 * reaches the name-keyed map.
 */
internal val Res.font.vazirmatn_thin: FontResource by
    lazy {
      FontResource(
          id = "font:vazirmatn_thin",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "font/vazirmatn_thin.ttf",
                  offset = -1,
                  size = -1,
              )
          ),
      )
    }
