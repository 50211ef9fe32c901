/*
 * Declares one lazily built StringResource for each string key, and each one records where its
 * text sits in three compiled string tables: an Arabic file, a Farsi file and a default file with
 * no language qualifier. The first read of a property runs its lazy block, which builds the
 * StringResource from constant paths, offsets and sizes. Later reads return that same cached
 * object. For every key, the id, the key argument and the map key used at the end must carry the
 * same text, because lookups go through those strings rather than the Kotlin property name. The
 * function at the bottom reads all 101 properties, puts each into a map the caller supplies, and
 * so initializes every one of them.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix shared by every resource path in this file. For example,
 * "${MD}values-fa/strings.commonMain.cvr" expands to
 * "composeResources/com.caltatia.sharedui.resources/values-fa/strings.commonMain.cvr". Renaming
 * the package or the resource directory means changing this prefix too, or every lookup below
 * points at a file that does not exist.
 */
private const val MD = "composeResources/com.caltatia.sharedui.resources/"

/**
 * Arabic text is read from offset 14855 with size 69, Farsi from 16643 with size 69, and the
 * default from 11799 with size 41. The default slice stops before 11799 + 41 = 11840, and the next
 * key's default begins at 11841, one position later. The slices are packed in sequence, so a size
 * changed here without shifting every later offset in that file would make neighbouring entries
 * overlap.
 */
internal val Res.string.no_orders_yet: org.jetbrains.compose.resources.StringResource by lazy {
      // StringResource gets an id made of "string:" plus the key, the key itself, and a set of
      // three ResourceItems. Each ResourceItem names its qualifiers, a path under MD, and the
      // offset and size of its entry within that file. An offset means nothing without its path,
      // because the three files number their positions independently. When text is requested, the
      // library picks the item whose qualifiers fit the active language. The item with an empty
      // qualifier set is the one left when the language is neither "ar" nor "fa".
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_orders_yet", 
    key = "no_orders_yet",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14855, 69),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16643, 69),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11799, 41)
      )
)
}

/**
 * The Arabic slice starts at 14925 because no_orders_yet's Arabic entry ends before 14855 + 69 =
 * 14924. Sizes differ per language: 100 for Arabic, 104 for Farsi from 16713, and 76 for the
 * default from 11841.
 */
internal val Res.string.no_payment_methods_available: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_payment_methods_available", 
    key = "no_payment_methods_available",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14925, 100),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16713, 104),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11841, 76)
      )
)
}

/**
 * All three slices follow those of no_payment_methods_available with one position between them. In
 * Arabic, 14925 + 100 = 15025, then 15026. In Farsi, 16713 + 104 = 16817, then 16818. In the
 * default file, 11841 + 76 = 11917, then 11918.
 */
internal val Res.string.no_results_found: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_results_found", 
    key = "no_results_found",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15026, 60),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16818, 68),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11918, 48)
      )
)
}

/**
 * The Farsi slice, size 125 from 16887, is the largest of the three; Arabic is 93 from 15087 and
 * the default is 85 from 11967. Each item carries its own size, so nothing forces translations of
 * one key to the same length.
 */
internal val Res.string.no_review_content: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_review_content", 
    key = "no_review_content",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15087, 93),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16887, 125),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11967, 85)
      )
)
}

/**
 * Farsi starts at 17013 because 16887 + 125 = 17012 closes no_review_content's Farsi entry. Arabic
 * is 71 from 15181, the default 43 from 12053, and Farsi 67.
 */
internal val Res.string.no_review_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_review_title", 
    key = "no_review_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15181, 71),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17013, 67),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12053, 43)
      )
)
}

/**
 * The default entry at 12097 with size 42 follows no_review_title's, since 12053 + 43 = 12096.
 * Arabic is 70 from 15253 and Farsi 78 from 17081.
 */
internal val Res.string.no_reviews_yet: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_reviews_yet", 
    key = "no_reviews_yet",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15253, 70),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17081, 78),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12097, 42)
      )
)
}

/**
 * Sizes are 101 in Arabic from 15324, 109 in Farsi from 17160 and 77 in the default file from
 * 12140. The Arabic start follows from 15253 + 70 = 15323 for no_reviews_yet.
 */
internal val Res.string.no_shipping_methods_available: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_shipping_methods_available", 
    key = "no_shipping_methods_available",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15324, 101),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17160, 109),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12140, 77)
      )
)
}

/**
 * Offsets continue the same run: 15324 + 101 = 15425 leads to Arabic 15426, 17160 + 109 = 17269 to
 * Farsi 17270, and 12140 + 77 = 12217 to default 12218. The sizes are 71, 79 and 55.
 */
internal val Res.string.no_transactions_yet: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:no_transactions_yet", 
    key = "no_transactions_yet",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15426, 71),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17270, 79),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12218, 55)
      )
)
}

/**
 * A short entry: size 20 in the default file at 12274, 28 in Arabic at 15498 and 32 in Farsi at
 * 17350. 12218 + 55 = 12273 places the default slice right after no_transactions_yet.
 */
internal val Res.string.note: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:note", 
    key = "note",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15498, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17350, 32),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12274, 20)
      )
)
}

/**
 * The Arabic text (26 from 15527) is shorter than the Farsi text (50 from 17383). The default at
 * 12295 with size 22 follows note, since 12274 + 20 = 12294.
 */
internal val Res.string.offers: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:offers", 
    key = "offers",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15527, 26),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17383, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12295, 22)
      )
)
}

/**
 * This is a separate key from order_on_hold further down, which has its own slices (default 12714
 * with size 49, against 12318 with size 27 here). Arabic is 31 from 15554 and Farsi 75 from 17434.
 */
internal val Res.string.on_hold: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:on_hold", 
    key = "on_hold",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15554, 31),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17434, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12318, 27)
      )
)
}

/**
 * The default and Arabic sizes are both 28, from 12346 and 15586; Farsi runs 48 from 17510. 15554
 * + 31 = 15585 sets the Arabic start right after on_hold.
 */
internal val Res.string.on_sales: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:on_sales", 
    key = "on_sales",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15586, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17510, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12346, 28)
      )
)
}

/**
 * Although declared before the other order keys, its slices lie after them in every file. The
 * default 12886 follows order_total's 12850 + 35 = 12885, Arabic 16266 follows 16214 + 51 = 16265,
 * and Farsi 18334 follows 18274 + 59 = 18333. Offsets therefore do not track declaration order,
 * and no entry's offset can be worked out from where its property sits in this file.
 */
internal val Res.string.order: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order", 
    key = "order",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16266, 37),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18334, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12886, 29)
      )
)
}

/**
 * Its slices come straight after on_sales in all three files, not after order. For example, Farsi
 * 17510 + 48 = 17558 leads to 17559. At 192, the Farsi size is the largest of any item in this
 * file; Arabic is 116 from 15615 and the default 92 from 12375.
 */
internal val Res.string.order_failed_message: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_failed_message", 
    key = "order_failed_message",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15615, 116),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17559, 192),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12375, 92)
      )
)
}

/**
 * Arabic 15732 follows 15615 + 116 = 15731, Farsi 17752 follows 17559 + 192 = 17751, and the
 * default 12468 follows 12375 + 92 = 12467. The sizes here are 49, 65 and 41.
 */
internal val Res.string.order_history: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_history", 
    key = "order_history",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15732, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17752, 65),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12468, 41)
      )
)
}

/**
 * Arabic and Farsi are both size 80, from 15782 and 17818; the default is 52 from 12510. Matching
 * sizes in two languages are a property of the data only, not a rule the code keeps.
 */
internal val Res.string.order_note_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_note_label", 
    key = "order_note_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15782, 80),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17818, 80),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12510, 52)
      )
)
}

/**
 * Sizes are 122 in Arabic from 15863, 134 in Farsi from 17899 and 78 in the default file from
 * 12563. 15782 + 80 = 15862 places it right after order_note_label.
 */
internal val Res.string.order_note_placeholder: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_note_placeholder", 
    key = "order_note_placeholder",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15863, 122),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 17899, 134),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12563, 78)
      )
)
}

/**
 * Its slices sit after order_number_label's even though it is declared first. 15986 + 42 = 16028
 * puts the Arabic entry at 16029, 18034 + 42 = 18076 puts Farsi at 18077, and 12642 + 34 = 12676
 * puts the default at 12677.
 */
internal val Res.string.order_number: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_number", 
    key = "order_number",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16029, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18077, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12677, 36)
      )
)
}

/**
 * It directly follows order_note_placeholder in every file; for example, Arabic 15863 + 122 =
 * 15985, then 15986. Arabic and Farsi both have size 42 (Farsi from 18034), and the default has 34
 * from 12642.
 */
internal val Res.string.order_number_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_number_label", 
    key = "order_number_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 15986, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18034, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12642, 34)
      )
)
}

/**
 * Arabic 16074 follows order_number's 16029 + 44 = 16073, Farsi 18126 follows 18077 + 48 = 18125,
 * and the default 12714 follows 12677 + 36 = 12713. The sizes are 57, 53 and 49.
 */
internal val Res.string.order_on_hold: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_on_hold", 
    key = "order_on_hold",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16074, 57),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18126, 53),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12714, 49)
      )
)
}

/**
 * The id, the key and the map entry at the end all carry this exact spelling, and any lookup by
 * key must use it too. The default slice (85 from 12764) is longer than the Arabic one (81 from
 * 16132); Farsi is 93 from 18180.
 */
internal val Res.string.order_successfull_msg: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_successfull_msg", 
    key = "order_successfull_msg",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16132, 81),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18180, 93),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12764, 85)
      )
)
}

/**
 * Offsets follow order_successfull_msg: 16132 + 81 = 16213 gives Arabic 16214, 18180 + 93 = 18273
 * gives Farsi 18274, and 12764 + 85 = 12849 gives the default 12850.
 */
internal val Res.string.order_total: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:order_total", 
    key = "order_total",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16214, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18274, 59),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12850, 35)
      )
)
}

/**
 * Its offsets stand apart from the run around it: 24105 in Arabic, 26929 in Farsi and 19181 in the
 * default file. All three are far past those of otp_sent_to, whose default starts at 12916. The
 * entries near each of these offsets belong to keys declared elsewhere, not to the neighbours of
 * this property.
 */
internal val Res.string.otp_code: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:otp_code", 
    key = "otp_code",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 24105, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26929, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19181, 40)
      )
)
}

/**
 * It picks up right after order's slices, not otp_code's. 16266 + 37 = 16303 leads to Arabic
 * 16304, 18334 + 49 = 18383 to Farsi 18384, and 12886 + 29 = 12915 to the default 12916.
 */
internal val Res.string.otp_sent_to: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:otp_sent_to", 
    key = "otp_sent_to",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16304, 59),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18384, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12916, 43)
      )
)
}

/**
 * It is placed after out_of_stock_msg in each file, though declared before it. Arabic 16364 + 84 =
 * 16448 leads to 16449, Farsi 18460 + 88 = 18548 to 18549, and the default 12960 + 72 = 13032 to
 * 13033.
 */
internal val Res.string.out_of_stock: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:out_of_stock", 
    key = "out_of_stock",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16449, 60),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18549, 52),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13033, 32)
      )
)
}

/**
 * Arabic 16364 with size 84, Farsi 18460 with size 88, and the default 12960 with size 72 all
 * follow otp_sent_to's slices. For example, 12916 + 43 = 12959 in the default file.
 */
internal val Res.string.out_of_stock_msg: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:out_of_stock_msg", 
    key = "out_of_stock_msg",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16364, 84),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18460, 88),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12960, 72)
      )
)
}

/**
 * Arabic 16510 follows out_of_stock's 16449 + 60 = 16509, Farsi 18602 follows 18549 + 52 = 18601,
 * and the default 13066 follows 13033 + 32 = 13065. The sizes are 35, 43 and 27.
 */
internal val Res.string.paid_at: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:paid_at", 
    key = "paid_at",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16510, 35),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18602, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13066, 27)
      )
)
}

/**
 * Farsi needs 90 from 18646, more than double the default's 42 from 13094; Arabic is 62 from
 * 16546. 16510 + 35 = 16545 sets the Arabic start.
 */
internal val Res.string.paid_by_wallet: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:paid_by_wallet", 
    key = "paid_by_wallet",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16546, 62),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18646, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13094, 42)
      )
)
}

/**
 * The Arabic slice (44 from 16609) is longer than the Farsi one (36 from 18737) and the default
 * (28 from 13137). Farsi follows paid_by_wallet, since 18646 + 90 = 18736.
 */
internal val Res.string.password: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:password", 
    key = "password",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16609, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18737, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13137, 28)
      )
)
}

/**
 * Farsi runs 186 from 18774, roughly twice Arabic's 94 from 16654; the default is 78 from 13166.
 * Nothing here checks sizes against one another, so each must match its own file.
 */
internal val Res.string.pay_remaining_amount_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:pay_remaining_amount_title", 
    key = "pay_remaining_amount_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16654, 94),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18774, 186),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13166, 78)
      )
)
}

/**
 * Arabic 16749 follows 16654 + 94 = 16748, Farsi 18961 follows 18774 + 186 = 18960, and the
 * default 13245 follows 13166 + 78 = 13244. Arabic and default sizes are both 48, and Farsi is 68.
 */
internal val Res.string.payment_discount: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:payment_discount", 
    key = "payment_discount",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16749, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 18961, 68),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13245, 48)
      )
)
}

/**
 * Sizes are 65 in both Arabic (from 16798) and Farsi (from 19030), and 57 in the default file
 * (from 13294). Each start is one past payment_discount's end, for example 13245 + 48 = 13293.
 */
internal val Res.string.payment_methods_section_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:payment_methods_section_title", 
    key = "payment_methods_section_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16798, 65),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19030, 65),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13294, 57)
      )
)
}

/**
 * Arabic 16864 with size 51, Farsi 19096 with size 55, and the default 13352 with size 43. 19030 +
 * 65 = 19095 places the Farsi entry right after payment_methods_section_title.
 */
internal val Res.string.payment_summary: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:payment_summary", 
    key = "payment_summary",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16864, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19096, 55),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13352, 43)
      )
)
}

/**
 * The id, key and map entry share this exact spelling. Slices are Arabic 16916 with size 89, Farsi
 * 19152 with size 93 and the default 13396 with size 77, following payment_summary (16864 + 51 =
 * 16915).
 */
internal val Res.string.payment_unsuccess: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:payment_unsuccess", 
    key = "payment_unsuccess",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 16916, 89),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19152, 93),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13396, 77)
      )
)
}

/**
 * Arabic 17006 follows 16916 + 89 = 17005, Farsi 19246 follows 19152 + 93 = 19245, and the default
 * 13474 follows 13396 + 77 = 13473. The default is short at 27, against 51 and 55.
 */
internal val Res.string.pending: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:pending", 
    key = "pending",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17006, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19246, 55),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13474, 27)
      )
)
}

/**
 * It is the last of the phone keys in every file. Arabic 17194 + 48 = 17242 from phone_number puts
 * it at 17243, Farsi 19462 + 52 = 19514 at 19515, and the default 13634 + 36 = 13670 at 13671.
 */
internal val Res.string.phone: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone", 
    key = "phone",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17243, 37),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19515, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13671, 29)
      )
)
}

/**
 * It is the first of the phone keys in every file and comes directly after pending. In Arabic,
 * 17006 + 51 = 17057, then 17058. In Farsi, 19246 + 55 = 19301, then 19302. In the default file,
 * 13474 + 27 = 13501, then 13502.
 */
internal val Res.string.phone_format_hint: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_format_hint", 
    key = "phone_format_hint",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17058, 57),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19302, 97),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13502, 85)
      )
)
}

/**
 * It follows phone_number_optional in each file: Arabic 17116 + 77 = 17193, then 17194; Farsi
 * 19400 + 61 = 19461, then 19462; default 13588 + 45 = 13633, then 13634.
 */
internal val Res.string.phone_number: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_number", 
    key = "phone_number",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17194, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19462, 52),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13634, 36)
      )
)
}

/**
 * It follows phone_format_hint (Arabic 17058 + 57 = 17115, then 17116; default 13502 + 85 = 13587,
 * then 13588). Within the files the order is therefore phone_format_hint, phone_number_optional,
 * phone_number, phone, which differs from the order declared here.
 */
internal val Res.string.phone_number_optional: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:phone_number_optional", 
    key = "phone_number_optional",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17116, 77),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19400, 61),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13588, 45)
      )
)
}

/**
 * Farsi runs 161 from 19565, against Arabic's 69 from 17281 and the default's 117 from 13701. Each
 * start follows phone, for example 19515 + 49 = 19564.
 */
internal val Res.string.placing_order_content: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:placing_order_content", 
    key = "placing_order_content",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17281, 69),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19565, 161),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13701, 117)
      )
)
}

/**
 * Arabic 17351 follows 17281 + 69 = 17350, Farsi 19727 follows 19565 + 161 = 19726, and the
 * default 13819 follows 13701 + 117 = 13818. Arabic and Farsi are both 67, and the default is 51.
 */
internal val Res.string.placing_order_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:placing_order_title", 
    key = "placing_order_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17351, 67),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19727, 67),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13819, 51)
      )
)
}

/**
 * It comes after postal_code_title in every file: 17507 + 61 = 17568 leads to Arabic 17569, 19903
 * + 45 = 19948 to Farsi 19949, and 13947 + 41 = 13988 to default 13989.
 */
internal val Res.string.postal_code: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:postal_code", 
    key = "postal_code",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17569, 59),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19949, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13989, 43)
      )
)
}

/**
 * It follows placing_order_title directly rather than postal_code. Arabic 17351 + 67 = 17418 leads
 * to 17419, Farsi 19727 + 67 = 19794 to 19795, and the default 13819 + 51 = 13870 to 13871. The
 * sizes are 87, 107 and 75.
 */
internal val Res.string.postal_code_cannot_be_empty: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:postal_code_cannot_be_empty", 
    key = "postal_code_cannot_be_empty",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17419, 87),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19795, 107),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13871, 75)
      )
)
}

/**
 * It sits between postal_code_cannot_be_empty and postal_code: Arabic 17419 + 87 = 17506, then
 * 17507; default 13871 + 75 = 13946, then 13947. The Farsi size is 45 from 19903.
 */
internal val Res.string.postal_code_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:postal_code_title", 
    key = "postal_code_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17507, 61),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19903, 45),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13947, 41)
      )
)
}

/**
 * Arabic 17629 follows postal_code's 17569 + 59 = 17628, Farsi 19993 follows 19949 + 43 = 19992,
 * and the default 14033 follows 13989 + 43 = 14032. The sizes are 49, 49 and 41.
 */
internal val Res.string.price_summary: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:price_summary", 
    key = "price_summary",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17629, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 19993, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14033, 41)
      )
)
}

/**
 * Arabic has size 46 from 17679, Farsi 50 from 20043, and the default 42 from 14075. 14033 + 41 =
 * 14074 keeps the default slice right after price_summary.
 */
internal val Res.string.privacy_policy: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:privacy_policy", 
    key = "privacy_policy",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17679, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20043, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14075, 42)
      )
)
}

/**
 * Arabic and default sizes are both 55, from 17726 and 14118; Farsi is 71 from 20094. The Farsi
 * start follows 20043 + 50 = 20093.
 */
internal val Res.string.proceed_to_checkout: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:proceed_to_checkout", 
    key = "proceed_to_checkout",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17726, 55),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20094, 71),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14118, 55)
      )
)
}

/**
 * Arabic 17782 follows 17726 + 55 = 17781, Farsi 20166 follows 20094 + 71 = 20165, and the default
 * 14174 follows 14118 + 55 = 14173. The sizes are 46, 50 and 34.
 */
internal val Res.string.processing: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:processing", 
    key = "processing",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17782, 46),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20166, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14174, 34)
      )
)
}

/**
 * Arabic has size 56 from 17829, Farsi 64 from 20217, and the default 52 from 14209. 17782 + 46 =
 * 17828 places the Arabic entry after processing.
 */
internal val Res.string.product_attributes_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:product_attributes_title", 
    key = "product_attributes_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17829, 56),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20217, 64),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14209, 52)
      )
)
}

/**
 * The Arabic slice (111 from 17886) is longer than the Farsi one (103 from 20282); the default is
 * 75 from 14262. Each starts one past product_attributes_title, for example 14209 + 52 = 14261.
 */
internal val Res.string.product_data_is_unavailable: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:product_data_is_unavailable", 
    key = "product_data_is_unavailable",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17886, 111),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20282, 103),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14262, 75)
      )
)
}

/**
 * Arabic 17998 follows 17886 + 111 = 17997, Farsi 20386 follows 20282 + 103 = 20385, and the
 * default 14338 follows 14262 + 75 = 14337. The sizes are 64, 44 and 40.
 */
internal val Res.string.product_detail_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:product_detail_title", 
    key = "product_detail_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 17998, 64),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20386, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14338, 40)
      )
)
}

/**
 * A short entry: 33 in both Arabic (18063) and Farsi (20431), and 21 in the default file (14379).
 * 20386 + 44 = 20430 sets the Farsi start.
 */
internal val Res.string.qty_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:qty_label", 
    key = "qty_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18063, 33),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20431, 33),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14379, 21)
      )
)
}

/**
 * Arabic 18097 follows 18063 + 33 = 18096, Farsi 20465 follows 20431 + 33 = 20464, and the default
 * 14401 follows 14379 + 21 = 14400. The sizes are 32, 32 and 28.
 */
internal val Res.string.refunded: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:refunded", 
    key = "refunded",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18097, 32),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20465, 32),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14401, 28)
      )
)
}

/**
 * Sizes are 76 in Arabic from 18130, 88 in Farsi from 20498, and 52 in the default file from
 * 14430. Each starts one past refunded's end, for example 14401 + 28 = 14429.
 */
internal val Res.string.related_products: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:related_products", 
    key = "related_products",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18130, 76),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20498, 88),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14430, 52)
      )
)
}

/**
 * Arabic and default sizes are both 42, from 18207 and 14483; Farsi is 54 from 20587. 18130 + 76 =
 * 18206 places the Arabic slice after related_products.
 */
internal val Res.string.relative_time_just_now: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:relative_time_just_now", 
    key = "relative_time_just_now",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18207, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20587, 54),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14483, 42)
      )
)
}

/**
 * Arabic 18250 follows 18207 + 42 = 18249, Farsi 20642 follows 20587 + 54 = 20641, and the default
 * 14526 follows 14483 + 42 = 14525. The sizes are 43, 43 and 35.
 */
internal val Res.string.relative_time_today: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:relative_time_today", 
    key = "relative_time_today",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18250, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20642, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14526, 35)
      )
)
}

/**
 * The default slice (43 from 14562) is longer than the Arabic one (39 from 18294); Farsi is 47
 * from 20686. 14526 + 35 = 14561 keeps the default right after relative_time_today.
 */
internal val Res.string.relative_time_yesterday: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:relative_time_yesterday", 
    key = "relative_time_yesterday",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18294, 39),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20686, 47),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14562, 43)
      )
)
}

/**
 * Arabic starts at 18334, the same number as order's Farsi offset. There is no clash, because the
 * two numbers index different files. Sizes are 91 in Arabic, 87 in Farsi from 20734 and 71 in the
 * default file from 14606.
 */
internal val Res.string.removed_from_next_order_message: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:removed_from_next_order_message", 
    key = "removed_from_next_order_message",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18334, 91),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20734, 87),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14606, 71)
      )
)
}

/**
 * Arabic 18426 follows 18334 + 91 = 18425, Farsi 20822 follows 20734 + 87 = 20821, and the default
 * 14678 follows 14606 + 71 = 14677. The sizes are 44, 56 and 36.
 */
internal val Res.string.replied_time: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:replied_time", 
    key = "replied_time",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18426, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20822, 56),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14678, 36)
      )
)
}

/**
 * It comes after every other reply key in the files. 18821 + 63 = 18884 from reply_to_review leads
 * to Arabic 18885, 21265 + 59 = 21324 to Farsi 21325, and 15041 + 43 = 15084 to the default 15085.
 * The sizes are 21, 25 and 21.
 */
internal val Res.string.reply: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply", 
    key = "reply",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18885, 21),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21325, 25),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15085, 21)
      )
)
}

/**
 * The default slice (49 from 14715) is longer than both translations, which are 45 each, from
 * 18471 and 20879. It follows replied_time, since 18426 + 44 = 18470.
 */
internal val Res.string.reply_field_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_field_label", 
    key = "reply_field_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18471, 45),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20879, 45),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14715, 49)
      )
)
}

/**
 * Sizes are 86 in Arabic from 18517, 90 in Farsi from 20925, and 74 in the default file from
 * 14765. Each start is one past reply_field_label's end, for example 20879 + 45 = 20924.
 */
internal val Res.string.reply_submit_error_message: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_submit_error_message", 
    key = "reply_submit_error_message",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18517, 86),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 20925, 90),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14765, 74)
      )
)
}

/**
 * Arabic 18604 follows 18517 + 86 = 18603, Farsi 21016 follows 20925 + 90 = 21015, and the default
 * 14840 follows 14765 + 74 = 14839. The sizes are 72, 84 and 60.
 */
internal val Res.string.reply_submit_error_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_submit_error_title", 
    key = "reply_submit_error_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18604, 72),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21016, 84),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14840, 60)
      )
)
}

/**
 * Farsi runs 100 from 21101, against Arabic's 76 from 18677 and the default's 88 from 14901. 21016
 * + 84 = 21100 sets the Farsi start.
 */
internal val Res.string.reply_submit_success_message: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_submit_success_message", 
    key = "reply_submit_success_message",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18677, 76),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21101, 100),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14901, 88)
      )
)
}

/**
 * Arabic 18754 follows 18677 + 76 = 18753, Farsi 21202 follows 21101 + 100 = 21201, and the
 * default 14990 follows 14901 + 88 = 14989. The sizes are 66, 62 and 50.
 */
internal val Res.string.reply_submit_success_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_submit_success_title", 
    key = "reply_submit_success_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18754, 66),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21202, 62),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14990, 50)
      )
)
}

/**
 * Arabic has size 63 from 18821, Farsi 59 from 21265, and the default 43 from 15041. Its slices
 * precede reply's, which begin right after them.
 */
internal val Res.string.reply_to_review: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reply_to_review", 
    key = "reply_to_review",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18821, 63),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21265, 59),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15041, 43)
      )
)
}

/**
 * It follows reply, not reply_to_review: Arabic 18885 + 21 = 18906, then 18907; Farsi 21325 + 25 =
 * 21350, then 21351; default 15085 + 21 = 15106, then 15107.
 */
internal val Res.string.request_otp: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:request_otp", 
    key = "request_otp",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18907, 47),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21351, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15107, 35)
      )
)
}

/**
 * It is placed after resend_otp_in_s in each file. Arabic 18955 + 87 = 19042 leads to 19043, Farsi
 * 21395 + 95 = 21490 to 21491, and the default 15143 + 51 = 15194 to 15195.
 */
internal val Res.string.resend_otp: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:resend_otp", 
    key = "resend_otp",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19043, 54),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21491, 50),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15195, 34)
      )
)
}

/**
 * It comes directly after request_otp: Arabic 18907 + 47 = 18954, then 18955; default 15107 + 35 =
 * 15142, then 15143. Sizes are 87, 95 from 21395, and 51.
 */
internal val Res.string.resend_otp_in_s: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:resend_otp_in_s", 
    key = "resend_otp_in_s",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 18955, 87),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21395, 95),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15143, 51)
      )
)
}

/**
 * Arabic 19098 follows resend_otp's 19043 + 54 = 19097, Farsi 21542 follows 21491 + 50 = 21541,
 * and the default 15230 follows 15195 + 34 = 15229. Arabic at 82 is nearly twice the default's 42.
 */
internal val Res.string.reset_password: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reset_password", 
    key = "reset_password",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19098, 82),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21542, 66),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15230, 42)
      )
)
}

/**
 * It follows retry_button in every file: Arabic 19181 + 56 = 19237, then 19238; Farsi 21609 + 44 =
 * 21653, then 21654; default 15273 + 32 = 15305, then 15306. Its own sizes are 49, 37 and 21.
 */
internal val Res.string.retry: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:retry", 
    key = "retry",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19238, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21654, 37),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15306, 21)
      )
)
}

/**
 * Arabic starts at 19181, the same number as otp_code's default offset, without conflict because
 * the files differ. It follows reset_password, since 19098 + 82 = 19180. Sizes are 56, 44 from
 * 21609, and 32 from 15273.
 */
internal val Res.string.retry_button: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:retry_button", 
    key = "retry_button",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19181, 56),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21609, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15273, 32)
      )
)
}

/**
 * Arabic 19288 follows 19238 + 49 = 19287, Farsi 21692 follows 21654 + 37 = 21691, and the default
 * 15328 follows 15306 + 21 = 15327. The sizes are 74, 54 and 54.
 */
internal val Res.string.review_field_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_field_label", 
    key = "review_field_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19288, 74),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21692, 54),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15328, 54)
      )
)
}

/**
 * Arabic has size 61 from 19363, Farsi 73 from 21747, and the default 53 from 15383. 15328 + 54 =
 * 15382 keeps the default after review_field_label.
 */
internal val Res.string.review_form_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_form_title", 
    key = "review_form_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19363, 61),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21747, 73),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15383, 53)
      )
)
}

/**
 * Arabic 19425 follows 19363 + 61 = 19424, Farsi 21821 follows 21747 + 73 = 21820, and the default
 * 15437 follows 15383 + 53 = 15436. Arabic and default sizes are both 58.
 */
internal val Res.string.review_order_section_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_order_section_title", 
    key = "review_order_section_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19425, 58),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21821, 62),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15437, 58)
      )
)
}

/**
 * A long entry in each file: 108 in Arabic from 19484, 128 in Farsi from 21884 and 96 in the
 * default file from 15496. Each start is one past review_order_section_title, for example 15437 +
 * 58 = 15495.
 */
internal val Res.string.review_overall_rating_prompt: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_overall_rating_prompt", 
    key = "review_overall_rating_prompt",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19484, 108),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 21884, 128),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15496, 96)
      )
)
}

/**
 * Arabic and default both have size 77, from 19593 and 15593, while Farsi runs 117 from 22013.
 * 21884 + 128 = 22012 sets the Farsi start.
 */
internal val Res.string.review_publish_as: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_publish_as", 
    key = "review_publish_as",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19593, 77),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22013, 117),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15593, 77)
      )
)
}

/**
 * Its Arabic size of 133 (from 19671) and default size of 125 (from 15671) are the largest in
 * their files among these items; Farsi is 157 from 22131. Each starts right after
 * review_publish_as, for example 19593 + 77 = 19670.
 */
internal val Res.string.review_submit_success_message: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_submit_success_message", 
    key = "review_submit_success_message",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19671, 133),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22131, 157),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15671, 125)
      )
)
}

/**
 * Arabic 19805 follows 19671 + 133 = 19804, Farsi 22289 follows 22131 + 157 = 22288, and the
 * default 15797 follows 15671 + 125 = 15796. The sizes are 75, 79 and 71.
 */
internal val Res.string.review_submit_success_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_submit_success_title", 
    key = "review_submit_success_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19805, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22289, 79),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15797, 71)
      )
)
}

/**
 * Farsi runs 164 from 22369, against 108 in Arabic from 19881 and 120 in the default file from
 * 15869. 15797 + 71 = 15868 places the default after review_submit_success_title.
 */
internal val Res.string.review_the_changes_before_proceeding: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:review_the_changes_before_proceeding", 
    key = "review_the_changes_before_proceeding",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19881, 108),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22369, 164),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15869, 120)
      )
)
}

/**
 * It sits after reviews_count_label in each file: Arabic 19990 + 47 = 20037, then 20038; Farsi
 * 22534 + 43 = 22577, then 22578; default 15990 + 43 = 16033, then 16034.
 */
internal val Res.string.reviews_count: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reviews_count", 
    key = "reviews_count",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20038, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22578, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16034, 37)
      )
)
}

/**
 * It follows review_the_changes_before_proceeding directly: Arabic 19881 + 108 = 19989, then
 * 19990; Farsi 22369 + 164 = 22533, then 22534; default 15869 + 120 = 15989, then 15990.
 */
internal val Res.string.reviews_count_label: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reviews_count_label", 
    key = "reviews_count_label",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 19990, 47),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22534, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15990, 43)
      )
)
}

/**
 * Arabic 20080 follows reviews_count's 20038 + 41 = 20079, Farsi 22620 follows 22578 + 41 = 22619,
 * and the default 16072 follows 16034 + 37 = 16071. The sizes are 61, 49 and 33.
 */
internal val Res.string.reviews_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:reviews_title", 
    key = "reviews_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20080, 61),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22620, 49),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16072, 33)
      )
)
}

/**
 * Arabic and Farsi sizes are both 30, from 20142 and 22670; the default is 22 from 16106. Each
 * follows reviews_title, for example 16072 + 33 = 16105.
 */
internal val Res.string.rubika: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:rubika", 
    key = "rubika",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20142, 30),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22670, 30),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16106, 22)
      )
)
}

/**
 * It comes after both save_address and save_changes in the files: Arabic 20222 + 28 = 20250, then
 * 20251; default 16166 + 36 = 16202, then 16203. The Arabic size of 20 is the smallest Arabic size
 * here.
 */
internal val Res.string.save: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:save", 
    key = "save",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20251, 20),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22807, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16203, 20)
      )
)
}

/**
 * It follows rubika, not save: Arabic 20142 + 30 = 20172, then 20173; Farsi 22670 + 30 = 22700,
 * then 22701; default 16106 + 22 = 16128, then 16129.
 */
internal val Res.string.save_address: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:save_address", 
    key = "save_address",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20173, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22701, 48),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16129, 36)
      )
)
}

/**
 * The default slice (36 from 16166) is longer than the Arabic one (28 from 20222); Farsi is 56
 * from 22750. 22701 + 48 = 22749 places Farsi after save_address.
 */
internal val Res.string.save_changes: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:save_changes", 
    key = "save_changes",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20222, 28),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22750, 56),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16166, 36)
      )
)
}

/**
 * Arabic 20272 follows save's 20251 + 20 = 20271, Farsi 22836 follows 22807 + 28 = 22835, and the
 * default 16224 follows 16203 + 20 = 16223. The sizes are 40, 44 and 28.
 */
internal val Res.string.scents_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:scents_title", 
    key = "scents_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20272, 40),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22836, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16224, 28)
      )
)
}

/**
 * It is placed after search_anything in each file: Arabic 20313 + 75 = 20388, then 20389; Farsi
 * 22881 + 43 = 22924, then 22925; default 16253 + 47 = 16300, then 16301.
 */
internal val Res.string.search: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:search", 
    key = "search",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20389, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22925, 42),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16301, 34)
      )
)
}

/**
 * It follows scents_title directly: Arabic 20272 + 40 = 20312, then 20313; default 16224 + 28 =
 * 16252, then 16253. The Arabic size of 75 is well above the Farsi 43 from 22881.
 */
internal val Res.string.search_anything: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:search_anything", 
    key = "search_anything",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20313, 75),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22881, 43),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16253, 47)
      )
)
}

/**
 * Arabic 20432 follows search's 20389 + 42 = 20431, Farsi 22968 follows 22925 + 42 = 22967, and
 * the default 16336 follows 16301 + 34 = 16335. The sizes are 41, 41 and 33.
 */
internal val Res.string.seasons_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:seasons_title", 
    key = "seasons_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20432, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 22968, 41),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16336, 33)
      )
)
}

/**
 * Arabic has size 63 from 20474, Farsi 51 from 23010, and the default 35 from 16370. Each is one
 * past seasons_title's end, for example 20432 + 41 = 20473.
 */
internal val Res.string.see_all_reviews: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:see_all_reviews", 
    key = "see_all_reviews",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20474, 63),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23010, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16370, 35)
      )
)
}

/**
 * Farsi runs 141 from 23062, against 109 in Arabic from 20538 and 89 in the default file from
 * 16406. 23010 + 51 = 23061 sets the Farsi start.
 */
internal val Res.string.select_or_add_address_to_continue: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:select_or_add_address_to_continue", 
    key = "select_or_add_address_to_continue",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20538, 109),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23062, 141),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16406, 89)
      )
)
}

/**
 * Arabic 20648 follows 20538 + 109 = 20647, Farsi 23204 follows 23062 + 141 = 23203, and the
 * default 16496 follows 16406 + 89 = 16495. Arabic and Farsi both have size 84.
 */
internal val Res.string.selected_shipping_method: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:selected_shipping_method", 
    key = "selected_shipping_method",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20648, 84),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23204, 84),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16496, 64)
      )
)
}

/**
 * Arabic and Farsi sizes are both 29, from 20733 and 23289; the default is 21 from 16561. Each
 * follows selected_shipping_method, for example 16496 + 64 = 16560.
 */
internal val Res.string.shared_ok: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shared_ok", 
    key = "shared_ok",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20733, 29),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23289, 29),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16561, 21)
      )
)
}

/**
 * It is the last of the shipping keys in every file. Arabic 20950 + 51 = 21001 from
 * shipping_method leads to 21002, Farsi 23490 + 47 = 23537 to 23538, and the default 16742 + 43 =
 * 16785 to 16786.
 */
internal val Res.string.shipping: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shipping", 
    key = "shipping",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21002, 32),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23538, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16786, 28)
      )
)
}

/**
 * It follows shipping_address_section_title: Arabic 20763 + 74 = 20837, then 20838; Farsi 23319 +
 * 66 = 23385, then 23386; default 16583 + 62 = 16645, then 16646.
 */
internal val Res.string.shipping_address: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shipping_address", 
    key = "shipping_address",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20838, 44),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23386, 36),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16646, 36)
      )
)
}

/**
 * It comes first among the shipping keys, right after shared_ok: Arabic 20733 + 29 = 20762, then
 * 20763; Farsi 23289 + 29 = 23318, then 23319; default 16561 + 21 = 16582, then 16583.
 */
internal val Res.string.shipping_address_section_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shipping_address_section_title", 
    key = "shipping_address_section_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20763, 74),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23319, 66),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16583, 62)
      )
)
}

/**
 * It follows shipping_methods_section_title: Arabic 20883 + 66 = 20949, then 20950; Farsi 23423 +
 * 66 = 23489, then 23490; default 16683 + 58 = 16741, then 16742. Its own sizes are 51, 47 and 43.
 */
internal val Res.string.shipping_method: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shipping_method", 
    key = "shipping_method",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20950, 51),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23490, 47),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16742, 43)
      )
)
}

/**
 * It sits after shipping_address: Arabic 20838 + 44 = 20882, then 20883; Farsi 23386 + 36 = 23422,
 * then 23423; default 16646 + 36 = 16682, then 16683. Arabic and Farsi both have size 66.
 */
internal val Res.string.shipping_methods_section_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shipping_methods_section_title", 
    key = "shipping_methods_section_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 20883, 66),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23423, 66),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16683, 58)
      )
)
}

/**
 * Arabic 21035 follows shipping's 21002 + 32 = 21034, Farsi 23583 follows 23538 + 44 = 23582, and
 * the default 16815 follows 16786 + 28 = 16814. The sizes are 61, 53 and 41.
 */
internal val Res.string.shoe_brands_title: org.jetbrains.compose.resources.StringResource by lazy {
      org.jetbrains.compose.resources.StringResource(
  id = "string:shoe_brands_title", 
    key = "shoe_brands_title",
    items = setOf(
          org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21035, 61),
    org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23583, 53),
    org.jetbrains.compose.resources.ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16815, 41)
      )
)
}

/**
 * Fills the caller's map with the 101 accessors above, each under its key string.
 * InternalResourceApi is an opt-in marker, so callers must opt in before calling. Reading each
 * Res.string property runs its lazy block if it has not run yet, so after one call every
 * StringResource here exists and stays cached; a second call puts the same instances again.
 * map.put replaces any value already stored under a key. A property with no put line here would
 * still work when read directly, but would be missing from the map.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // The map key must equal the key argument inside the matching block ("no_orders_yet" in both
  // places). A lookup through the map with any other string finds nothing, even if the property
  // exists.
  map.put("no_orders_yet", Res.string.no_orders_yet)
  map.put("no_payment_methods_available", Res.string.no_payment_methods_available)
  map.put("no_results_found", Res.string.no_results_found)
  map.put("no_review_content", Res.string.no_review_content)
  map.put("no_review_title", Res.string.no_review_title)
  map.put("no_reviews_yet", Res.string.no_reviews_yet)
  map.put("no_shipping_methods_available", Res.string.no_shipping_methods_available)
  map.put("no_transactions_yet", Res.string.no_transactions_yet)
  map.put("note", Res.string.note)
  map.put("offers", Res.string.offers)
  map.put("on_hold", Res.string.on_hold)
  map.put("on_sales", Res.string.on_sales)
  // "order", "order_number" and "order_number_label" are separate map keys. A key that is a prefix
  // of another never matches it, so each needs its own put.
  map.put("order", Res.string.order)
  map.put("order_failed_message", Res.string.order_failed_message)
  map.put("order_history", Res.string.order_history)
  map.put("order_note_label", Res.string.order_note_label)
  map.put("order_note_placeholder", Res.string.order_note_placeholder)
  map.put("order_number", Res.string.order_number)
  map.put("order_number_label", Res.string.order_number_label)
  map.put("order_on_hold", Res.string.order_on_hold)
  // Inserted under the same spelling as its id and key, so a map lookup needs this exact string.
  map.put("order_successfull_msg", Res.string.order_successfull_msg)
  map.put("order_total", Res.string.order_total)
  // The far-off offsets of otp_code make no difference here; the map holds the StringResource
  // object, and its offsets are read only when the text is requested.
  map.put("otp_code", Res.string.otp_code)
  map.put("otp_sent_to", Res.string.otp_sent_to)
  map.put("out_of_stock", Res.string.out_of_stock)
  map.put("out_of_stock_msg", Res.string.out_of_stock_msg)
  map.put("paid_at", Res.string.paid_at)
  map.put("paid_by_wallet", Res.string.paid_by_wallet)
  map.put("password", Res.string.password)
  map.put("pay_remaining_amount_title", Res.string.pay_remaining_amount_title)
  map.put("payment_discount", Res.string.payment_discount)
  map.put("payment_methods_section_title", Res.string.payment_methods_section_title)
  map.put("payment_summary", Res.string.payment_summary)
  map.put("payment_unsuccess", Res.string.payment_unsuccess)
  map.put("pending", Res.string.pending)
  map.put("phone", Res.string.phone)
  map.put("phone_format_hint", Res.string.phone_format_hint)
  map.put("phone_number", Res.string.phone_number)
  map.put("phone_number_optional", Res.string.phone_number_optional)
  map.put("placing_order_content", Res.string.placing_order_content)
  map.put("placing_order_title", Res.string.placing_order_title)
  map.put("postal_code", Res.string.postal_code)
  map.put("postal_code_cannot_be_empty", Res.string.postal_code_cannot_be_empty)
  map.put("postal_code_title", Res.string.postal_code_title)
  map.put("price_summary", Res.string.price_summary)
  map.put("privacy_policy", Res.string.privacy_policy)
  map.put("proceed_to_checkout", Res.string.proceed_to_checkout)
  map.put("processing", Res.string.processing)
  map.put("product_attributes_title", Res.string.product_attributes_title)
  map.put("product_data_is_unavailable", Res.string.product_data_is_unavailable)
  map.put("product_detail_title", Res.string.product_detail_title)
  map.put("qty_label", Res.string.qty_label)
  map.put("refunded", Res.string.refunded)
  map.put("related_products", Res.string.related_products)
  map.put("relative_time_just_now", Res.string.relative_time_just_now)
  map.put("relative_time_today", Res.string.relative_time_today)
  map.put("relative_time_yesterday", Res.string.relative_time_yesterday)
  map.put("removed_from_next_order_message", Res.string.removed_from_next_order_message)
  map.put("replied_time", Res.string.replied_time)
  map.put("reply", Res.string.reply)
  map.put("reply_field_label", Res.string.reply_field_label)
  map.put("reply_submit_error_message", Res.string.reply_submit_error_message)
  map.put("reply_submit_error_title", Res.string.reply_submit_error_title)
  map.put("reply_submit_success_message", Res.string.reply_submit_success_message)
  map.put("reply_submit_success_title", Res.string.reply_submit_success_title)
  map.put("reply_to_review", Res.string.reply_to_review)
  map.put("request_otp", Res.string.request_otp)
  map.put("resend_otp", Res.string.resend_otp)
  map.put("resend_otp_in_s", Res.string.resend_otp_in_s)
  map.put("reset_password", Res.string.reset_password)
  map.put("retry", Res.string.retry)
  // retry_button and retry are two distinct entries with their own texts. Putting either one does
  // not affect the other.
  map.put("retry_button", Res.string.retry_button)
  map.put("review_field_label", Res.string.review_field_label)
  map.put("review_form_title", Res.string.review_form_title)
  map.put("review_order_section_title", Res.string.review_order_section_title)
  map.put("review_overall_rating_prompt", Res.string.review_overall_rating_prompt)
  map.put("review_publish_as", Res.string.review_publish_as)
  map.put("review_submit_success_message", Res.string.review_submit_success_message)
  map.put("review_submit_success_title", Res.string.review_submit_success_title)
  map.put("review_the_changes_before_proceeding", Res.string.review_the_changes_before_proceeding)
  map.put("reviews_count", Res.string.reviews_count)
  map.put("reviews_count_label", Res.string.reviews_count_label)
  map.put("reviews_title", Res.string.reviews_title)
  map.put("rubika", Res.string.rubika)
  map.put("save", Res.string.save)
  map.put("save_address", Res.string.save_address)
  map.put("save_changes", Res.string.save_changes)
  map.put("scents_title", Res.string.scents_title)
  map.put("search", Res.string.search)
  map.put("search_anything", Res.string.search_anything)
  map.put("seasons_title", Res.string.seasons_title)
  map.put("see_all_reviews", Res.string.see_all_reviews)
  map.put("select_or_add_address_to_continue", Res.string.select_or_add_address_to_continue)
  map.put("selected_shipping_method", Res.string.selected_shipping_method)
  map.put("shared_ok", Res.string.shared_ok)
  map.put("shipping", Res.string.shipping)
  map.put("shipping_address", Res.string.shipping_address)
  map.put("shipping_address_section_title", Res.string.shipping_address_section_title)
  map.put("shipping_method", Res.string.shipping_method)
  map.put("shipping_methods_section_title", Res.string.shipping_methods_section_title)
  // After this last put, the map holds one entry for each of the 101 properties declared above,
  // with no key repeated among these lines.
  map.put("shoe_brands_title", Res.string.shoe_brands_title)
}
