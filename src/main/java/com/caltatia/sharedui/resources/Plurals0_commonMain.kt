/*
 * Registers the module's pluralized relative-time strings and collects them into a name-keyed map.
 * Each entry is a lazily built PluralStringResource whose three ResourceItems point at byte ranges
 * inside per-language .cvr files. There is one item for Arabic, one for Persian, and an
 * unqualified one used when neither language matches. The collector reads all six properties,
 * which builds them, and stores each under its key. ActualResourceCollectors calls it once to fill
 * the plural-string map.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same resource root as in Res and the font file.
 */
private const val MD = "composeResources/com.caltatia.sharedui.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map["relative_time_days_ago"] = Res.plurals.relative_time_days_ago
  map["relative_time_hours_ago"] = Res.plurals.relative_time_hours_ago
  map["relative_time_minutes_ago"] = Res.plurals.relative_time_minutes_ago
  map["relative_time_months_ago"] = Res.plurals.relative_time_months_ago
  map["relative_time_weeks_ago"] = Res.plurals.relative_time_weeks_ago
  map["relative_time_years_ago"] = Res.plurals.relative_time_years_ago
}

/**
 * Within each .cvr file the entries sit in key order, and each starts at the previous offset plus
 * size plus one. In values/, days has offset 10 and size 78, so hours starts at 10 + 78 + 1 = 89.
 */
internal val Res.plurals.relative_time_days_ago: PluralStringResource by
    lazy {
      PluralStringResource(
          id = "plurals:relative_time_days_ago",
          key = "relative_time_days_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 10,
                  size = 90,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 10,
                  size = 90,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 10,
                  size = 78,
              ),
          ),
      )
    }

/**
 * Because offsets in a file are cumulative, changing the size of one entry shifts the offset of
 * every later entry in that same file, while the other two files are unaffected.
 */
internal val Res.plurals.relative_time_hours_ago: PluralStringResource by
    lazy {
      // Each language file has its own offsets. Hours starts at 101 in both ar and fa because days
      // has size 90 in each, but it starts at 89 in the default file.
      PluralStringResource(
          id = "plurals:relative_time_hours_ago",
          key = "relative_time_hours_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 101,
                  size = 95,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 101,
                  size = 99,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 89,
                  size = 83,
              ),
          ),
      )
    }

/**
 * Sizes vary by language for the same key: minutes takes 101 bytes in ar, 109 in fa and 89 in the
 * default file.
 */
internal val Res.plurals.relative_time_minutes_ago: PluralStringResource by
    lazy {
      // The id is the key with "plurals:" in front.
      PluralStringResource(
          id = "plurals:relative_time_minutes_ago",
          key = "relative_time_minutes_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 197,
                  size = 101,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 201,
                  size = 109,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 173,
                  size = 89,
              ),
          ),
      )
    }

/**
 * Here ar and fa are 12 bytes apart, 299 against 311, because fa's hours and minutes entries were
 * 4 and 8 bytes longer: 201 + 109 + 1 = 311.
 */
internal val Res.plurals.relative_time_months_ago: PluralStringResource by
    lazy {
      PluralStringResource(
          id = "plurals:relative_time_months_ago",
          key = "relative_time_months_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 299,
                  size = 92,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 311,
                  size = 92,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 263,
                  size = 84,
              ),
          ),
      )
    }

/**
 * The library picks among these items by their LanguageQualifier, not by their order in the set.
 */
internal val Res.plurals.relative_time_weeks_ago: PluralStringResource by
    lazy {
      PluralStringResource(
          id = "plurals:relative_time_weeks_ago",
          key = "relative_time_weeks_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 392,
                  size = 99,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 404,
                  size = 99,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 348,
                  size = 83,
              ),
          ),
      )
    }

/**
 * Years is the last entry in each file. It ends before byte 432 + 83 = 515 in the default file,
 * 492 + 95 = 587 in ar, and 504 + 91 = 595 in fa.
 */
internal val Res.plurals.relative_time_years_ago: PluralStringResource by
    lazy {
      PluralStringResource(
          id = "plurals:relative_time_years_ago",
          key = "relative_time_years_ago",
          items = setOf(
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("ar"),
                  ),
                  path = "$MD" + "values-ar/strings.commonMain.cvr",
                  offset = 492,
                  size = 95,
              ),
              ResourceItem(
                  qualifiers = setOf(
                      LanguageQualifier("fa"),
                  ),
                  path = "$MD" + "values-fa/strings.commonMain.cvr",
                  offset = 504,
                  size = 91,
              ),
              ResourceItem(
                  qualifiers = setOf(),
                  path = "$MD" + "values/strings.commonMain.cvr",
                  offset = 432,
                  size = 83,
              ),
          ),
      )
    }
