/*
 * Declares 100 lazily built StringResource values and a function that registers them all by key.
 * Each value points at a slice of three packed string files under the MD directory: one qualified
 * for the language ar, one for fa, and one unqualified. Each ResourceItem pairs a qualifier set
 * with a file path, a byte offset and a length. Reading a string means opening that file and
 * taking exactly that slice. The library picks the item whose language matches the current locale
 * and falls back to the unqualified item for any other language. No value is built until a
 * property is first read, and _collectCommonMainString0Resources reads every one of them to fill a
 * map from key string to StringResource.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Base directory of the packaged string resources.
private const val MD: String = "composeResources/com.caltatia.sharedui.resources/"

/**
 * Key and id spell the name "Login_required_text" with a capital L, while the property name is
 * lowercase, so any lookup by key string through the map filled below has to use the capitalised
 * spelling. In the default file the slice covers bytes 516 through 606; 516 + 91 = 607 is the
 * first byte not read.
 */
val Res.string.login_required_text: StringResource by lazy {
      // The id carries a "string:" prefix ahead of the key. The ar and fa slices start at
      // different offsets, 588 and 596, because each locale file is laid out on its own, so an
      // offset only has meaning together with the path beside it.
      StringResource("string:Login_required_text", "Login_required_text", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 588L, 107L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 596L, 103L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 516L, 91L),
      ))
}

/**
 * Slices sit back to back with one byte between them. The previous key ends in the default file at
 * 516 + 91 = 607, and this one starts at 608. In values-ar, 588 + 107 = 695 gives 696.
 */
val Res.string.account_delete_confirm_action: StringResource by lazy {
      // The fa column follows the same rule: 596 + 103 = 699, and the next slice starts at 700.
      // Growing or shrinking one entry therefore moves the offset of every later entry in that
      // file, and all of those numbers have to change together.
      StringResource("string:account_delete_confirm_action", "account_delete_confirm_action", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 696L, 61L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 700L, 77L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 608L, 61L),
      ))
}

/**
 * Lengths differ by language here: 123 bytes default, 151 ar and 175 fa. That is why every
 * ResourceItem carries its own length; reusing one locale's length for another would stop short of
 * the text or run into the next entry.
 */
val Res.string.account_delete_confirm_body: StringResource by lazy {
      StringResource("string:account_delete_confirm_body", "account_delete_confirm_body", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 758L, 151L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 778L, 175L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 670L, 123L),
      ))
}

/**
 * Nothing is constructed until the first read. Kotlin's lazy without a mode argument is
 * synchronized, so simultaneous first reads from several threads still get one shared
 * StringResource.
 */
val Res.string.account_delete_confirm_title: StringResource by lazy {
      // Both ar and fa are 76 bytes long here, while the default is 56. Equal lengths in two files
      // say nothing about equal content, since each slice is read from its own path.
      StringResource("string:account_delete_confirm_title", "account_delete_confirm_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 910L, 76L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 954L, 76L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 794L, 56L),
      ))
}

/**
 * For a reader whose language is ar, the library opens values-ar/strings.commonMain.cvr and reads
 * 154 bytes starting at 987, that is bytes 987 to 1140. The next key's ar slice begins at 1142.
 */
val Res.string.account_delete_data_orders: StringResource by lazy {
      StringResource("string:account_delete_data_orders", "account_delete_data_orders", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 987L, 154L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1031L, 182L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 851L, 138L),
      ))
}

/**
 * For a language other than ar or fa, no qualified item matches, so the empty-qualifier item is
 * chosen: here 107 bytes at 990 in the default file.
 */
val Res.string.account_delete_data_profile: StringResource by lazy {
      StringResource("string:account_delete_data_profile", "account_delete_data_profile", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1142L, 143L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1214L, 163L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 990L, 107L),
      ))
}

/**
 * The fa slice at 1378 follows the previous key's fa slice, 1214 + 163 = 1377, plus the one-byte
 * gap. The default slice at 1098 likewise follows 990 + 107 = 1097.
 */
val Res.string.account_delete_data_saved_items: StringResource by lazy {
      StringResource("string:account_delete_data_saved_items", "account_delete_data_saved_items", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1286L, 143L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1378L, 171L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1098L, 95L),
      ))
}

/**
 * The three items form a set, and selection goes by qualifier, with the unqualified item as the
 * fallback. Their position inside setOf is not what picks one.
 */
val Res.string.account_delete_forgot_password: StringResource by lazy {
      StringResource("string:account_delete_forgot_password", "account_delete_forgot_password", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1430L, 122L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1550L, 134L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1194L, 82L),
      ))
}

/**
 * Offsets and lengths are Long literals (the L suffix), which is the type the ResourceItem
 * constructor takes for both.
 */
val Res.string.account_delete_hold_confirm: StringResource by lazy {
      StringResource("string:account_delete_hold_confirm", "account_delete_hold_confirm", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1553L, 107L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1685L, 107L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1277L, 87L),
      ))
}

/**
 * The ar and default lengths are both 80 here, yet the offsets, 1661 and 1365, differ. Earlier
 * entries have different lengths in each file, and those lengths accumulate into the offsets.
 */
val Res.string.account_delete_hold_hint: StringResource by lazy {
      StringResource("string:account_delete_hold_hint", "account_delete_hold_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1661L, 80L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1793L, 116L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1365L, 80L),
      ))
}

/**
 * The default slice at 1446 runs 75 bytes, to 1520. The next default entry starts at 1522, which
 * confirms the spacing: 1446 + 75 = 1521, plus one.
 */
val Res.string.account_delete_irreversible: StringResource by lazy {
      StringResource("string:account_delete_irreversible", "account_delete_irreversible", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1742L, 115L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 1910L, 111L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1446L, 75L),
      ))
}

/**
 * The fa slice (52 bytes) is shorter than the default (56). Lengths count stored bytes, not
 * displayed characters, so they cannot be used to size text on screen.
 */
val Res.string.account_delete_otp_label: StringResource by lazy {
      StringResource("string:account_delete_otp_label", "account_delete_otp_label", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1858L, 60L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2022L, 52L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1522L, 56L),
      ))
}

/**
 * The ar entry starts at 1919, one past 1858 + 60 = 1918 from the previous key. The ar column can
 * be checked with the same running sum as the others.
 */
val Res.string.account_delete_password_label: StringResource by lazy {
      StringResource("string:account_delete_password_label", "account_delete_password_label", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1919L, 65L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2075L, 57L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1579L, 49L),
      ))
}

/**
 * Each StringResource here uses the property's own name as its key. The first property is the one
 * exception, differing only by the capital letter.
 */
val Res.string.account_delete_requesting_otp: StringResource by lazy {
      StringResource("string:account_delete_requesting_otp", "account_delete_requesting_otp", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1985L, 81L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2133L, 77L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1629L, 57L),
      ))
}

/**
 * In fa, 2211 + 103 = 2314, and the next key's fa slice starts at 2315. Running this check is the
 * way to confirm the offsets after editing any length in the fa file.
 */
val Res.string.account_delete_send_otp: StringResource by lazy {
      StringResource("string:account_delete_send_otp", "account_delete_send_otp", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2067L, 103L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2211L, 103L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1687L, 83L),
      ))
}

/**
 * All 100 properties list the same three files. If a key lacked an ar or fa item, it would still
 * resolve for those locales through the unqualified item.
 */
val Res.string.account_delete_title: StringResource by lazy {
      StringResource("string:account_delete_title", "account_delete_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2171L, 56L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2315L, 68L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1771L, 52L),
      ))
}

/**
 * The path is built by string templating on MD, so for this ar item it becomes
 * composeResources/com.caltatia.sharedui.resources/values-ar/strings.commonMain.cvr. Moving the
 * packaged directory only requires changing MD.
 */
val Res.string.account_delete_warning: StringResource by lazy {
      StringResource("string:account_delete_warning", "account_delete_warning", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2228L, 118L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2384L, 158L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1824L, 98L),
      ))
}

/**
 * The ar slice spans bytes 2347 to 2517. The fa slice, 175 bytes from 2543, ends at 2717, and
 * account_logout_title's fa slice starts at 2719.
 */
val Res.string.account_logout_hint: StringResource by lazy {
      StringResource("string:account_logout_hint", "account_logout_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2347L, 171L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2543L, 175L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1923L, 103L),
      ))
}

/**
 * File order does not follow declaration order here. After this key, the next slice in every file
 * belongs to account_settings_hint, not account_settings: in ar, 2519 + 60 = 2579, then 2580.
 */
val Res.string.account_logout_title: StringResource by lazy {
      StringResource("string:account_logout_title", "account_logout_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2519L, 60L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2719L, 76L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2027L, 48L),
      ))
}

/**
 * This key's slices come after account_settings_hint in all three files; for example, ar 2580 +
 * 121 = 2701, then 2702. Offsets cannot be inferred from the order in which properties are
 * declared.
 */
val Res.string.account_settings: StringResource by lazy {
      StringResource("string:account_settings", "account_settings", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2702L, 60L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2934L, 72L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2162L, 48L),
      ))
}

/**
 * The default slice of 85 bytes at 2076 sits between account_logout_title (2027 + 48 = 2075) and
 * account_settings (2162), one byte from each.
 */
val Res.string.account_settings_hint: StringResource by lazy {
      StringResource("string:account_settings_hint", "account_settings_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2580L, 121L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 2796L, 137L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2076L, 85L),
      ))
}

/**
 * The ar and fa lengths match at 63 bytes, while the default is 43. The ar slice at 2763 begins
 * one byte after account_settings ends at 2702 + 60 = 2762.
 */
val Res.string.add_new_address: StringResource by lazy {
      StringResource("string:add_new_address", "add_new_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2763L, 63L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3007L, 63L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2211L, 43L),
      ))
}

/**
 * In each file this key is stored after add_to_cart_low: default 2255 + 47 = 2302, then 2303 here.
 * This is the same placement of the longer name first seen with account_settings.
 */
val Res.string.add_to_cart: StringResource by lazy {
      StringResource("string:add_to_cart", "add_to_cart", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2911L, 43L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3139L, 51L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2303L, 35L),
      ))
}

/**
 * Declared after add_to_cart but stored before it. Reading it from values-fa takes 67 bytes from
 * 3071, ending at 3137, just before add_to_cart's slice at 3139.
 */
val Res.string.add_to_cart_low: StringResource by lazy {
      StringResource("string:add_to_cart_low", "add_to_cart_low", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2827L, 83L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3071L, 67L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2255L, 47L),
      ))
}

/**
 * In ar, 2911 + 43 = 2954 leads to 2955 here, so in the ar file this key directly follows
 * add_to_cart.
 */
val Res.string.address_details: StringResource by lazy {
      StringResource("string:address_details", "address_details", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2955L, 59L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3191L, 51L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2339L, 43L),
      ))
}

/**
 * Stored after address_line_1_site_b in each file; for example, default 2383 + 69 = 2452, then
 * 2453. A lookup never depends on that order, because each item names its offset directly.
 */
val Res.string.address_line_1: StringResource by lazy {
      StringResource("string:address_line_1", "address_line_1", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3117L, 46L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3345L, 46L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2453L, 42L),
      ))
}

/**
 * Both ar and fa are 101 bytes and the default is 69. The three slices start at 3015, 3243 and
 * 2383, which differ because each file accumulates different lengths before this point.
 */
val Res.string.address_line_1_site_b: StringResource by lazy {
      StringResource("string:address_line_1_site_b", "address_line_1_site_b", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3015L, 101L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3243L, 101L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2383L, 69L),
      ))
}

/**
 * The ar and fa lengths are equal at 75 bytes. The ar slice ends at 3238, and
 * address_line_cannot_be_empty starts at 3240.
 */
val Res.string.address_line_2_optional: StringResource by lazy {
      StringResource("string:address_line_2_optional", "address_line_2_optional", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3164L, 75L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3392L, 75L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2496L, 67L),
      ))
}

/**
 * The fa slice (112 bytes) is longer than the ar one (76). Differences like this are why the fa
 * offsets drift further ahead of ar down the list: 3468 against 3240 here.
 */
val Res.string.address_line_cannot_be_empty: StringResource by lazy {
      StringResource("string:address_line_cannot_be_empty", "address_line_cannot_be_empty", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3240L, 76L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3468L, 112L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2564L, 80L),
      ))
}

/**
 * The default slice is 62 bytes at 2645, following 2564 + 80 = 2644 from the previous key.
 */
val Res.string.address_title_optional: StringResource by lazy {
      StringResource("string:address_title_optional", "address_title_optional", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3317L, 82L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3581L, 78L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2645L, 62L),
      ))
}

/**
 * The default is 82 bytes, against 142 in ar and 166 in fa. The fa slice ends at 3825, and
 * after_tax starts at 3827.
 */
val Res.string.address_title_support_text: StringResource by lazy {
      StringResource("string:address_title_support_text", "address_title_support_text", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3400L, 142L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3660L, 166L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2708L, 82L),
      ))
}

/**
 * In the default file this 29-byte slice, bytes 2791 to 2819, is followed by all_items_updated_msg
 * at 2821, not by the key declared next.
 */
val Res.string.after_tax: StringResource by lazy {
      StringResource("string:after_tax", "after_tax", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3543L, 45L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3827L, 49L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2791L, 29L),
      ))
}

/**
 * Stored after all_shoes_title in every file: in the default file, 2946 + 35 = 2981, then 2982
 * here.
 */
val Res.string.all: StringResource by lazy {
      StringResource("string:all", "all", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3782L, 23L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4098L, 19L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2982L, 15L),
      ))
}

/**
 * Stored right after after_tax in each file, ahead of the key all that is declared before it; for
 * example, ar 3543 + 45 = 3588, then 3589.
 */
val Res.string.all_items_updated_msg: StringResource by lazy {
      StringResource("string:all_items_updated_msg", "all_items_updated_msg", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3589L, 89L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3877L, 117L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2821L, 81L),
      ))
}

/**
 * In fa, 3877 + 117 = 3994, so this 50-byte fa slice begins at 3995.
 */
val Res.string.all_perfumes_title: StringResource by lazy {
      StringResource("string:all_perfumes_title", "all_perfumes_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3679L, 50L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 3995L, 50L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2903L, 42L),
      ))
}

/**
 * The default slice is 35 bytes at 2946, ending at 2980. The key all comes next in this file, at
 * 2982.
 */
val Res.string.all_shoes_title: StringResource by lazy {
      StringResource("string:all_shoes_title", "all_shoes_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3730L, 51L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4046L, 51L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2946L, 35L),
      ))
}

/**
 * In values-ar, all ends at 3782 + 23 = 3805 and this key starts at 3806, so the ar file returns
 * to declaration order here.
 */
val Res.string.an_unexpected_error_occurred: StringResource by lazy {
      StringResource("string:an_unexpected_error_occurred", "an_unexpected_error_occurred", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3806L, 80L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4118L, 92L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2998L, 76L),
      ))
}

/**
 * The fa and default slices are both 38 bytes and the ar slice is 50. The next key's ar entry
 * starts at 3938 = 3887 + 50 + 1.
 */
val Res.string.app_offers: StringResource by lazy {
      StringResource("string:app_offers", "app_offers", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3887L, 50L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4211L, 38L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3075L, 38L),
      ))
}

/**
 * The default slice is 20 bytes at 3114. It is followed by awaiting_payment_description at 3135,
 * not by awaiting.
 */
val Res.string.area: StringResource by lazy {
      StringResource("string:area", "area", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3938L, 32L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4250L, 28L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3114L, 20L),
      ))
}

/**
 * Stored after awaiting_payment, which itself follows awaiting_payment_description: default 3135 +
 * 188 = 3323, so 3324; then 3324 + 48 = 3372, so 3373 here.
 */
val Res.string.awaiting: StringResource by lazy {
      StringResource("string:awaiting", "awaiting", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4205L, 56L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4529L, 44L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3373L, 28L),
      ))
}

/**
 * In fa, 4279 + 184 = 4463, so this 64-byte fa slice starts at 4464.
 */
val Res.string.awaiting_payment: StringResource by lazy {
      StringResource("string:awaiting_payment", "awaiting_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4144L, 60L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4464L, 64L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3324L, 48L),
      ))
}

/**
 * The default text, at 188 bytes, is longer than both ar (172) and fa (184). The unqualified file
 * does not hold the shortest slice for every key.
 */
val Res.string.awaiting_payment_description: StringResource by lazy {
      StringResource("string:awaiting_payment_description", "awaiting_payment_description", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3971L, 172L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4279L, 184L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3135L, 188L),
      ))
}

/**
 * Stored after back_to_cart and back_to_delivery. In values-ar, 4311 + 76 = 4387, then 4388 here.
 */
val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4388L, 24L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4724L, 28L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3488L, 20L),
      ))
}

/**
 * Follows awaiting in each file: in fa, 4529 + 44 = 4573, then 4574.
 */
val Res.string.back_to_cart: StringResource by lazy {
      StringResource("string:back_to_cart", "back_to_cart", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4262L, 48L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4574L, 64L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3402L, 36L),
      ))
}

/**
 * The 48-byte default slice at 3439 ends at 3486, and back follows at 3488.
 */
val Res.string.back_to_delivery: StringResource by lazy {
      StringResource("string:back_to_delivery", "back_to_delivery", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4311L, 76L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4639L, 84L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3439L, 48L),
      ))
}

/**
 * The ar slice is 83 bytes, while fa and default are both 59. The ar file picks up after back at
 * 4388 + 24 = 4412, so 4413.
 */
val Res.string.bacs_bank_details_title: StringResource by lazy {
      StringResource("string:bacs_bank_details_title", "bacs_bank_details_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4413L, 83L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4753L, 59L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3509L, 59L),
      ))
}

/**
 * The fa slice at 4813, 55 bytes long, ends at 4867. The next fa slice starts at 4869.
 */
val Res.string.bacs_iban_details_title: StringResource by lazy {
      StringResource("string:bacs_iban_details_title", "bacs_iban_details_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4497L, 59L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4813L, 55L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3569L, 47L),
      ))
}

/**
 * The fa slice is 248 bytes, against 80 in the default file. An edit to this one fa string alone
 * moves every later fa offset in the list.
 */
val Res.string.bacs_instruction_message: StringResource by lazy {
      StringResource("string:bacs_instruction_message", "bacs_instruction_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4557L, 108L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 4869L, 248L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3617L, 80L),
      ))
}

/**
 * The fa slice takes 255 bytes, bytes 5118 to 5372, and bale's fa slice follows at 5374.
 */
val Res.string.bacs_reference_note: StringResource by lazy {
      StringResource("string:bacs_reference_note", "bacs_reference_note", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4666L, 75L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5118L, 255L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3698L, 55L),
      ))
}

/**
 * The default and fa slices are both 20 bytes and ar is 24. The default starts at 3754, after 3698
 * + 55 = 3753.
 */
val Res.string.bale: StringResource by lazy {
      StringResource("string:bale", "bale", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4742L, 24L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5374L, 20L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3754L, 20L),
      ))
}

/**
 * In ar, 4742 + 24 = 4766, so this 46-byte slice starts at 4767.
 */
val Res.string.before_tax: StringResource by lazy {
      StringResource("string:before_tax", "before_tax", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4767L, 46L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5395L, 50L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3775L, 34L),
      ))
}

/**
 * The fa and ar slices are both 59 bytes. The fa slice starts at 5446, after 5395 + 50 = 5445.
 */
val Res.string.billing_address: StringResource by lazy {
      StringResource("string:billing_address", "billing_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4814L, 59L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5446L, 59L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3810L, 43L),
      ))
}

/**
 * The default slice is 28 bytes at 3854, following billing_address at 3810 + 43 = 3853.
 */
val Res.string.brands_title: StringResource by lazy {
      StringResource("string:brands_title", "brands_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4874L, 44L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5506L, 36L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3854L, 28L),
      ))
}

/**
 * In values-ar, the slice after this one, which ends at 4957, belongs to cancelled at 4959, not to
 * cancel.
 */
val Res.string.call_us: StringResource by lazy {
      StringResource("string:call_us", "call_us", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4919L, 39L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5543L, 27L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3883L, 27L),
      ))
}

/**
 * Stored after cancelled in each file: in the default file, 3911 + 29 = 3940, then 3941.
 */
val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4989L, 30L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5609L, 22L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3941L, 22L),
      ))
}

/**
 * Declared after cancel but placed before it in all three files, so its offsets are lower: 4959 in
 * ar, against cancel's 4989.
 */
val Res.string.cancelled: StringResource by lazy {
      StringResource("string:cancelled", "cancelled", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4959L, 29L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5571L, 37L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3911L, 29L),
      ))
}

/**
 * In fa, 5609 + 22 = 5631 from cancel, then 5632 here, back in declaration order.
 */
val Res.string.cart_added_message: StringResource by lazy {
      StringResource("string:cart_added_message", "cart_added_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5020L, 70L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5632L, 74L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3964L, 46L),
      ))
}

/**
 * The ar and fa slices are 40 and 44 bytes and the default is 32. cart_tab_current has the same
 * three lengths but different offsets.
 */
val Res.string.cart_destination: StringResource by lazy {
      StringResource("string:cart_destination", "cart_destination", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5091L, 40L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5707L, 44L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4011L, 32L),
      ))
}

/**
 * The default slice is 52 bytes from 4044, ending at 4095. cart_tab_current starts at 4097.
 */
val Res.string.cart_removed_message: StringResource by lazy {
      StringResource("string:cart_removed_message", "cart_removed_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5132L, 64L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5752L, 72L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4044L, 52L),
      ))
}

/**
 * In ar, 5132 + 64 = 5196, which gives 5197 here.
 */
val Res.string.cart_tab_current: StringResource by lazy {
      StringResource("string:cart_tab_current", "cart_tab_current", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5197L, 40L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5825L, 44L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4097L, 32L),
      ))
}

/**
 * The fa slice is 51 bytes from 5870, ending at 5920. The following fa slice starts at 5922.
 */
val Res.string.cart_tab_next_order: StringResource by lazy {
      StringResource("string:cart_tab_next_order", "cart_tab_next_order", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5238L, 59L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5870L, 51L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4130L, 43L),
      ))
}

/**
 * The fa slice is 160 bytes at 5922. With the default at 4174, the fa file is now 1748 bytes ahead
 * of the default at this key.
 */
val Res.string.cart_updated_items_title: StringResource by lazy {
      StringResource("string:cart_updated_items_title", "cart_updated_items_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5298L, 128L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 5922L, 160L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4174L, 112L),
      ))
}

/**
 * In ar, 5298 + 128 = 5426, so this slice starts at 5427.
 */
val Res.string.cart_validation_multiple_issues: StringResource by lazy {
      StringResource("string:cart_validation_multiple_issues", "cart_validation_multiple_issues", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5427L, 111L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6083L, 115L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4287L, 91L),
      ))
}

/**
 * Here ar is 117 bytes and fa 113. Lengths are set per file and need not rank the same way from
 * key to key.
 */
val Res.string.cart_validation_network_error: StringResource by lazy {
      StringResource("string:cart_validation_network_error", "cart_validation_network_error", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5539L, 117L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6199L, 113L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4379L, 85L),
      ))
}

/**
 * The fa and default slices are both 62 bytes. The fa slice at 6313 follows 6199 + 113 = 6312.
 */
val Res.string.cart_validation_out_of_stock_short: StringResource by lazy {
      StringResource("string:cart_validation_out_of_stock_short", "cart_validation_out_of_stock_short", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5657L, 66L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6313L, 62L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4465L, 62L),
      ))
}

/**
 * The default slice is 81 bytes at 4528, after 4465 + 62 = 4527.
 */
val Res.string.cart_validation_price_changed: StringResource by lazy {
      StringResource("string:cart_validation_price_changed", "cart_validation_price_changed", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5724L, 97L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6376L, 101L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4528L, 81L),
      ))
}

/**
 * In fa, 6478 + 121 = 6599, leading to stock_changed's fa slice at 6600.
 */
val Res.string.cart_validation_regular_price_changed: StringResource by lazy {
      StringResource("string:cart_validation_regular_price_changed", "cart_validation_regular_price_changed", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5822L, 125L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6478L, 121L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4610L, 97L),
      ))
}

/**
 * The ar slice is 153 bytes, bytes 5948 to 6100, and change starts at 6102.
 */
val Res.string.cart_validation_stock_changed: StringResource by lazy {
      StringResource("string:cart_validation_stock_changed", "cart_validation_stock_changed", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5948L, 153L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6600L, 129L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4708L, 101L),
      ))
}

/**
 * The slices are 30 bytes in ar, 42 in fa and 22 in the default file. The default starts at 4810,
 * following 4708 + 101 = 4809.
 */
val Res.string.change: StringResource by lazy {
      StringResource("string:change", "change", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6102L, 30L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6730L, 42L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4810L, 22L),
      ))
}

/**
 * In ar, 6102 + 30 = 6132, so this slice starts at 6133.
 */
val Res.string.check_payment_button: StringResource by lazy {
      StringResource("string:check_payment_button", "check_payment_button", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6133L, 72L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6773L, 76L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4833L, 56L),
      ))
}

/**
 * The ar and fa slices are both 66 bytes. The default is 54 bytes at 4890, after 4833 + 56 = 4889.
 */
val Res.string.checkout_step_delivery: StringResource by lazy {
      StringResource("string:checkout_step_delivery", "checkout_step_delivery", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6206L, 66L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6850L, 66L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4890L, 54L),
      ))
}

/**
 * After this key, the next slice in every file belongs to city_cannot_be_empty, not to city; for
 * example, default 4945 + 48 = 4993, then 4994.
 */
val Res.string.checkout_step_review_payment: StringResource by lazy {
      StringResource("string:checkout_step_review_payment", "checkout_step_review_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6273L, 52L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6917L, 52L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4945L, 48L),
      ))
}

/**
 * Placed after city_cannot_be_empty: in ar, 6326 + 68 = 6394, then 6395 here.
 */
val Res.string.city: StringResource by lazy {
      StringResource("string:city", "city", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6395L, 32L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7059L, 20L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5051L, 20L),
      ))
}

/**
 * The fa slice is 88 bytes from 6970, ending at 7057, with city's fa slice at 7059.
 */
val Res.string.city_cannot_be_empty: StringResource by lazy {
      StringResource("string:city_cannot_be_empty", "city_cannot_be_empty", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6326L, 68L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 6970L, 88L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4994L, 56L),
      ))
}

/**
 * The default slice is 21 bytes at 5072, right after city at 5051 + 20 = 5071.
 */
val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6428L, 29L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7080L, 25L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5072L, 21L),
      ))
}

/**
 * In ar, 6428 + 29 = 6457, which leads to 6458.
 */
val Res.string.complete_your_profile: StringResource by lazy {
      StringResource("string:complete_your_profile", "complete_your_profile", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6458L, 61L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7106L, 65L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5094L, 57L),
      ))
}

/**
 * In fa, 7106 + 65 = 7171, so this slice starts at 7172.
 */
val Res.string.completed: StringResource by lazy {
      StringResource("string:completed", "completed", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6520L, 33L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7172L, 41L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5152L, 29L),
      ))
}

/**
 * The slices are 76 bytes in ar and 52 in fa. The ar slice spans bytes 6554 to 6629.
 */
val Res.string.confirm_order_button: StringResource by lazy {
      StringResource("string:confirm_order_button", "confirm_order_button", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6554L, 76L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7214L, 52L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5182L, 56L),
      ))
}

/**
 * The default slice is 43 bytes at 5239, after 5182 + 56 = 5238.
 */
val Res.string.confirm_updates: StringResource by lazy {
      StringResource("string:confirm_updates", "confirm_updates", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6631L, 63L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7267L, 71L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5239L, 43L),
      ))
}

val Res.string.contact_support: StringResource by lazy {
      StringResource("string:contact_support", "contact_support", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6695L, 51L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7339L, 71L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5283L, 43L),
      ))
}

/**
 * The fa slice is 44 bytes, against 96 in ar and 92 in the default file. The fa offset advances
 * less here: 7411 + 44 = 7455, then 7456.
 */
val Res.string.contact_via_whatsapp: StringResource by lazy {
      StringResource("string:contact_via_whatsapp", "contact_via_whatsapp", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6747L, 96L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7411L, 44L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5327L, 92L),
      ))
}

val Res.string.continue_shopping: StringResource by lazy {
      StringResource("string:continue_shopping", "continue_shopping", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6844L, 53L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7456L, 69L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5420L, 49L),
      ))
}

/**
 * The ar and default slices are both 58 bytes. The ar slice at 6898 follows 6844 + 53 = 6897.
 */
val Res.string.continue_to_review_pay: StringResource by lazy {
      StringResource("string:continue_to_review_pay", "continue_to_review_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6898L, 58L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7526L, 74L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5470L, 58L),
      ))
}

/**
 * The ar and fa slices are both 40 bytes and the default is 36.
 */
val Res.string.country_code: StringResource by lazy {
      StringResource("string:country_code", "country_code", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6957L, 40L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7601L, 40L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5529L, 36L),
      ))
}

/**
 * The first of the coupon_error keys. Its default slice is 88 bytes at 5566, after 5529 + 36 =
 * 5565.
 */
val Res.string.coupon_error_already_applied: StringResource by lazy {
      StringResource("string:coupon_error_already_applied", "coupon_error_already_applied", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6998L, 96L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7642L, 104L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5566L, 88L),
      ))
}

/**
 * In fa, 7642 + 104 = 7746, so this slice starts at 7747.
 */
val Res.string.coupon_error_excludes: StringResource by lazy {
      StringResource("string:coupon_error_excludes", "coupon_error_excludes", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7095L, 117L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7747L, 161L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5655L, 101L),
      ))
}

/**
 * The ar slice is 72 bytes at 7213, after 7095 + 117 = 7212.
 */
val Res.string.coupon_error_expired: StringResource by lazy {
      StringResource("string:coupon_error_expired", "coupon_error_expired", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7213L, 72L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 7909L, 92L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5757L, 60L),
      ))
}

/**
 * After this key, the files hold coupon_error_individual_use_already_applied before
 * coupon_error_individual_use: default 5818 + 97 = 5915, then 5916.
 */
val Res.string.coupon_error_includes: StringResource by lazy {
      StringResource("string:coupon_error_includes", "coupon_error_includes", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7286L, 113L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8002L, 173L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5818L, 97L),
      ))
}

/**
 * Stored after its _already_applied sibling, so its offsets are higher: in ar, 7400 + 123 = 7523,
 * then 7524.
 */
val Res.string.coupon_error_individual_use: StringResource by lazy {
      StringResource("string:coupon_error_individual_use", "coupon_error_individual_use", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7524L, 103L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8344L, 151L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6036L, 119L),
      ))
}

/**
 * Declared second but stored first. This key and coupon_error_individual_use both have 119-byte
 * default slices, at 5916 and 6036.
 */
val Res.string.coupon_error_individual_use_already_applied: StringResource by lazy {
      StringResource("string:coupon_error_individual_use_already_applied", "coupon_error_individual_use_already_applied", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7400L, 123L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8176L, 167L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5916L, 119L),
      ))
}

/**
 * In fa, 8344 + 151 = 8495, then 8496.
 */
val Res.string.coupon_error_max_spend: StringResource by lazy {
      StringResource("string:coupon_error_max_spend", "coupon_error_max_spend", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7628L, 114L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8496L, 158L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6156L, 94L),
      ))
}

/**
 * The ar slice is 134 bytes, bytes 7743 to 7876.
 */
val Res.string.coupon_error_min_spend: StringResource by lazy {
      StringResource("string:coupon_error_min_spend", "coupon_error_min_spend", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7743L, 134L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8655L, 154L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6251L, 106L),
      ))
}

/**
 * The ar and fa slices are both 82 bytes, though at different offsets.
 */
val Res.string.coupon_error_not_exist: StringResource by lazy {
      StringResource("string:coupon_error_not_exist", "coupon_error_not_exist", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7878L, 82L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8810L, 82L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6358L, 66L),
      ))
}

/**
 * The default slice is 90 bytes at 6425, after 6358 + 66 = 6424.
 */
val Res.string.coupon_error_on_sale_items: StringResource by lazy {
      StringResource("string:coupon_error_on_sale_items", "coupon_error_on_sale_items", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7961L, 126L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 8893L, 158L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6425L, 90L),
      ))
}

/**
 * The fa slice is 176 bytes, bytes 9052 to 9227. create_account's fa slice follows at 9229.
 */
val Res.string.coupon_error_usage_limit: StringResource by lazy {
      StringResource("string:coupon_error_usage_limit", "coupon_error_usage_limit", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8088L, 124L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9052L, 176L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6516L, 88L),
      ))
}

/**
 * In ar, 8088 + 124 = 8212, so this slice starts at 8213.
 */
val Res.string.create_account: StringResource by lazy {
      StringResource("string:create_account", "create_account", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8213L, 62L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9229L, 50L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6605L, 42L),
      ))
}

/**
 * The ar and fa slices are both 37 bytes and the default is 29.
 */
val Res.string.credit_prefix: StringResource by lazy {
      StringResource("string:credit_prefix", "credit_prefix", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8276L, 37L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9280L, 37L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6648L, 29L),
      ))
}

/**
 * The default slice is 54 bytes at 6678, after 6648 + 29 = 6677.
 */
val Res.string.criteria_ratings_title: StringResource by lazy {
      StringResource("string:criteria_ratings_title", "criteria_ratings_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8314L, 66L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9318L, 66L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6678L, 54L),
      ))
}

/**
 * The default is again 54 bytes, at 6733, after 6678 + 54 = 6732.
 */
val Res.string.customer_reviews_title: StringResource by lazy {
      StringResource("string:customer_reviews_title", "customer_reviews_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8381L, 70L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9385L, 66L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6733L, 54L),
      ))
}

/**
 * The highest offsets among these 100 keys. The ar slice ends at byte 8479 (8452 + 28 - 1), fa at
 * 9487 and the default at 6815.
 */
val Res.string.debit_prefix: StringResource by lazy {
      StringResource("string:debit_prefix", "debit_prefix", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8452L, 28L),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9452L, 36L),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6788L, 28L),
      ))
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The key is entered with its capital L, matching the key passed to StringResource rather than
  // the property name. This call adds no entry under the lowercase spelling.
  map.put("Login_required_text", Res.string.login_required_text)
  map.put("account_delete_confirm_action", Res.string.account_delete_confirm_action)
  map.put("account_delete_confirm_body", Res.string.account_delete_confirm_body)
  map.put("account_delete_confirm_title", Res.string.account_delete_confirm_title)
  map.put("account_delete_data_orders", Res.string.account_delete_data_orders)
  map.put("account_delete_data_profile", Res.string.account_delete_data_profile)
  map.put("account_delete_data_saved_items", Res.string.account_delete_data_saved_items)
  map.put("account_delete_forgot_password", Res.string.account_delete_forgot_password)
  map.put("account_delete_hold_confirm", Res.string.account_delete_hold_confirm)
  map.put("account_delete_hold_hint", Res.string.account_delete_hold_hint)
  map.put("account_delete_irreversible", Res.string.account_delete_irreversible)
  map.put("account_delete_otp_label", Res.string.account_delete_otp_label)
  map.put("account_delete_password_label", Res.string.account_delete_password_label)
  map.put("account_delete_requesting_otp", Res.string.account_delete_requesting_otp)
  map.put("account_delete_send_otp", Res.string.account_delete_send_otp)
  map.put("account_delete_title", Res.string.account_delete_title)
  map.put("account_delete_warning", Res.string.account_delete_warning)
  map.put("account_logout_hint", Res.string.account_logout_hint)
  map.put("account_logout_title", Res.string.account_logout_title)
  // account_settings is put before account_settings_hint here, the reverse of their order in the
  // files. The order of puts does not follow file offsets, and the caller's map decides any
  // iteration order.
  map.put("account_settings", Res.string.account_settings)
  map.put("account_settings_hint", Res.string.account_settings_hint)
  map.put("add_new_address", Res.string.add_new_address)
  map.put("add_to_cart", Res.string.add_to_cart)
  map.put("add_to_cart_low", Res.string.add_to_cart_low)
  map.put("address_details", Res.string.address_details)
  map.put("address_line_1", Res.string.address_line_1)
  map.put("address_line_1_site_b", Res.string.address_line_1_site_b)
  map.put("address_line_2_optional", Res.string.address_line_2_optional)
  map.put("address_line_cannot_be_empty", Res.string.address_line_cannot_be_empty)
  map.put("address_title_optional", Res.string.address_title_optional)
  map.put("address_title_support_text", Res.string.address_title_support_text)
  map.put("after_tax", Res.string.after_tax)
  map.put("all", Res.string.all)
  map.put("all_items_updated_msg", Res.string.all_items_updated_msg)
  map.put("all_perfumes_title", Res.string.all_perfumes_title)
  map.put("all_shoes_title", Res.string.all_shoes_title)
  map.put("an_unexpected_error_occurred", Res.string.an_unexpected_error_occurred)
  map.put("app_offers", Res.string.app_offers)
  map.put("area", Res.string.area)
  map.put("awaiting", Res.string.awaiting)
  map.put("awaiting_payment", Res.string.awaiting_payment)
  map.put("awaiting_payment_description", Res.string.awaiting_payment_description)
  map.put("back", Res.string.back)
  map.put("back_to_cart", Res.string.back_to_cart)
  map.put("back_to_delivery", Res.string.back_to_delivery)
  map.put("bacs_bank_details_title", Res.string.bacs_bank_details_title)
  map.put("bacs_iban_details_title", Res.string.bacs_iban_details_title)
  map.put("bacs_instruction_message", Res.string.bacs_instruction_message)
  map.put("bacs_reference_note", Res.string.bacs_reference_note)
  map.put("bale", Res.string.bale)
  map.put("before_tax", Res.string.before_tax)
  map.put("billing_address", Res.string.billing_address)
  map.put("brands_title", Res.string.brands_title)
  map.put("call_us", Res.string.call_us)
  // cancel is put before cancelled, though their file slices are in the opposite order. Lookups go
  // through the key, so this difference has no effect.
  map.put("cancel", Res.string.cancel)
  map.put("cancelled", Res.string.cancelled)
  map.put("cart_added_message", Res.string.cart_added_message)
  map.put("cart_destination", Res.string.cart_destination)
  map.put("cart_removed_message", Res.string.cart_removed_message)
  map.put("cart_tab_current", Res.string.cart_tab_current)
  map.put("cart_tab_next_order", Res.string.cart_tab_next_order)
  map.put("cart_updated_items_title", Res.string.cart_updated_items_title)
  map.put("cart_validation_multiple_issues", Res.string.cart_validation_multiple_issues)
  map.put("cart_validation_network_error", Res.string.cart_validation_network_error)
  map.put("cart_validation_out_of_stock_short", Res.string.cart_validation_out_of_stock_short)
  map.put("cart_validation_price_changed", Res.string.cart_validation_price_changed)
  map.put("cart_validation_regular_price_changed", Res.string.cart_validation_regular_price_changed)
  map.put("cart_validation_stock_changed", Res.string.cart_validation_stock_changed)
  map.put("change", Res.string.change)
  map.put("check_payment_button", Res.string.check_payment_button)
  map.put("checkout_step_delivery", Res.string.checkout_step_delivery)
  map.put("checkout_step_review_payment", Res.string.checkout_step_review_payment)
  map.put("city", Res.string.city)
  map.put("city_cannot_be_empty", Res.string.city_cannot_be_empty)
  map.put("close", Res.string.close)
  map.put("complete_your_profile", Res.string.complete_your_profile)
  map.put("completed", Res.string.completed)
  map.put("confirm_order_button", Res.string.confirm_order_button)
  map.put("confirm_updates", Res.string.confirm_updates)
  map.put("contact_support", Res.string.contact_support)
  map.put("contact_via_whatsapp", Res.string.contact_via_whatsapp)
  map.put("continue_shopping", Res.string.continue_shopping)
  map.put("continue_to_review_pay", Res.string.continue_to_review_pay)
  map.put("country_code", Res.string.country_code)
  map.put("coupon_error_already_applied", Res.string.coupon_error_already_applied)
  map.put("coupon_error_excludes", Res.string.coupon_error_excludes)
  map.put("coupon_error_expired", Res.string.coupon_error_expired)
  map.put("coupon_error_includes", Res.string.coupon_error_includes)
  map.put("coupon_error_individual_use", Res.string.coupon_error_individual_use)
  // This key and coupon_error_individual_use share a prefix but are distinct strings, so neither
  // put replaces the other.
  map.put("coupon_error_individual_use_already_applied", Res.string.coupon_error_individual_use_already_applied)
  map.put("coupon_error_max_spend", Res.string.coupon_error_max_spend)
  map.put("coupon_error_min_spend", Res.string.coupon_error_min_spend)
  map.put("coupon_error_not_exist", Res.string.coupon_error_not_exist)
  map.put("coupon_error_on_sale_items", Res.string.coupon_error_on_sale_items)
  map.put("coupon_error_usage_limit", Res.string.coupon_error_usage_limit)
  map.put("create_account", Res.string.create_account)
  map.put("credit_prefix", Res.string.credit_prefix)
  map.put("criteria_ratings_title", Res.string.criteria_ratings_title)
  map.put("customer_reviews_title", Res.string.customer_reviews_title)
  // The last put. Afterwards the map holds an entry for each of the 100 keys, replacing any that
  // were already present.
  map.put("debit_prefix", Res.string.debit_prefix)
}
