/*
 * Declares a set of localized string resources as lazily built StringResource extensions on
 * Res.string, and a function that registers them all by key name. Each property records where its
 * text sits in three value files: one qualified with LanguageQualifier("ar"), one with "fa", and
 * one unqualified default. Each location is a file path plus a byte offset and length. The
 * collector copies every property into a caller-supplied map, and reading each property runs its
 * lazy initializer. Every path is built from the MD prefix declared at the end.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Copies each key name and its StringResource into the caller's map, 101 entries in all. Each
 * value is read through its lazy property, so one call builds every StringResource in this set.
 * Keys are bare names without the "string:" prefix and equal the second constructor argument of
 * the resource they map to, so a lookup by name returns the resource with that key. Map.put
 * replaces an existing entry under the same key, so earlier entries with these names are
 * overwritten. Because of the annotation, callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Entries are inserted alphabetically by key. That order does not follow the order of the text
  // inside the value files. For example, in the default file delete_address_text (at 6912) comes
  // before delete_address (7016), which comes before delete (7059).
  map.put("decant_selection_title", Res.string.decant_selection_title)
  map.put("default_address", Res.string.default_address)
  map.put("delete", Res.string.delete)
  map.put("delete_address", Res.string.delete_address)
  map.put("delete_address_text", Res.string.delete_address_text)
  map.put("description", Res.string.description)
  map.put("discard", Res.string.discard)
  map.put("discount", Res.string.discount)
  map.put("discount_section_title", Res.string.discount_section_title)
  map.put("discounts", Res.string.discounts)
  map.put("discover_perfume_collections", Res.string.discover_perfume_collections)
  map.put("display_name", Res.string.display_name)
  map.put("display_name_hint", Res.string.display_name_hint)
  map.put("display_name_suppprt_text", Res.string.display_name_suppprt_text)
  map.put("due_today", Res.string.due_today)
  map.put("edit", Res.string.edit)
  map.put("edit_address", Res.string.edit_address)
  map.put("edit_profile", Res.string.edit_profile)
  map.put("email", Res.string.email)
  map.put("email_address", Res.string.email_address)
  map.put("email_invoice_hint", Res.string.email_invoice_hint)
  map.put("email_verified", Res.string.email_verified)
  map.put("emirate", Res.string.emirate)
  map.put("empty_cart", Res.string.empty_cart)
  map.put("empty_cart_error", Res.string.empty_cart_error)
  map.put("enter_a_valid_phone_number", Res.string.enter_a_valid_phone_number)
  map.put("enter_coupon_code", Res.string.enter_coupon_code)
  map.put("enter_otp", Res.string.enter_otp)
  map.put("error_address_not_selected", Res.string.error_address_not_selected)
  map.put("error_field_required", Res.string.error_field_required)
  map.put("error_general_checkout", Res.string.error_general_checkout)
  map.put("error_invalid_email", Res.string.error_invalid_email)
  map.put("error_invalid_phone", Res.string.error_invalid_phone)
  map.put("error_payment_method_not_selected", Res.string.error_payment_method_not_selected)
  map.put("error_shipping_method_not_selected", Res.string.error_shipping_method_not_selected)
  map.put("failed", Res.string.failed)
  map.put("feature_account_title", Res.string.feature_account_title)
  map.put("feature_authentic", Res.string.feature_authentic)
  map.put("feature_fast_selling", Res.string.feature_fast_selling)
  map.put("feature_free_shipping", Res.string.feature_free_shipping)
  map.put("feature_high_quality", Res.string.feature_high_quality)
  map.put("feature_size_exchange", Res.string.feature_size_exchange)
  map.put("feature_team_choice", Res.string.feature_team_choice)
  map.put("featured", Res.string.featured)
  map.put("fees", Res.string.fees)
  map.put("finalize_your_payment", Res.string.finalize_your_payment)
  map.put("first_name", Res.string.first_name)
  map.put("first_name_cannot_be_empty", Res.string.first_name_cannot_be_empty)
  map.put("force_update_text", Res.string.force_update_text)
  map.put("forgot_password", Res.string.forgot_password)
  map.put("free", Res.string.free)
  map.put("free_shipping", Res.string.free_shipping)
  map.put("full_bottle", Res.string.full_bottle)
  map.put("full_name", Res.string.full_name)
  map.put("full_pay", Res.string.full_pay)
  map.put("go_to_login", Res.string.go_to_login)
  map.put("have_coupon_code", Res.string.have_coupon_code)
  map.put("helpful", Res.string.helpful)
  map.put("helpful_votes", Res.string.helpful_votes)
  map.put("in_stock", Res.string.in_stock)
  map.put("in_stock_count", Res.string.in_stock_count)
  map.put("includes_vat", Res.string.includes_vat)
  map.put("instagram", Res.string.instagram)
  map.put("installment_due_today_hint_message", Res.string.installment_due_today_hint_message)
  map.put("installment_due_today_hint_title", Res.string.installment_due_today_hint_title)
  map.put("installment_pay", Res.string.installment_pay)
  map.put("items", Res.string.items)
  map.put("language_menu", Res.string.language_menu)
  map.put("last_name", Res.string.last_name)
  map.put("last_name_cannot_be_empty", Res.string.last_name_cannot_be_empty)
  map.put("later", Res.string.later)
  map.put("latest_order_title", Res.string.latest_order_title)
  map.put("login", Res.string.login)
  map.put("login_identifier", Res.string.login_identifier)
  map.put("login_or_signup", Res.string.login_or_signup)
  map.put("login_required", Res.string.login_required)
  map.put("login_to_review", Res.string.login_to_review)
  map.put("login_with_otp_instead", Res.string.login_with_otp_instead)
  map.put("login_with_password", Res.string.login_with_password)
  map.put("logout", Res.string.logout)
  map.put("logout_confirmation_message", Res.string.logout_confirmation_message)
  map.put("logout_confirmation_title", Res.string.logout_confirmation_title)
  map.put("low_in_stock_msg", Res.string.low_in_stock_msg)
  map.put("manage_addresses", Res.string.manage_addresses)
  map.put("mark_helpful", Res.string.mark_helpful)
  map.put("method", Res.string.method)
  map.put("more_item", Res.string.more_item)
  map.put("move_to_action", Res.string.move_to_action)
  map.put("move_to_cart", Res.string.move_to_cart)
  map.put("move_to_next_order", Res.string.move_to_next_order)
  map.put("moved_to_cart_message", Res.string.moved_to_cart_message)
  map.put("moved_to_next_order_message", Res.string.moved_to_next_order_message)
  map.put("my_addresses", Res.string.my_addresses)
  map.put("my_favorites", Res.string.my_favorites)
  map.put("my_orders", Res.string.my_orders)
  map.put("new_arrivals", Res.string.new_arrivals)
  map.put("next_order_destination", Res.string.next_order_destination)
  map.put("next_order_empty_message", Res.string.next_order_empty_message)
  map.put("next_order_empty_title", Res.string.next_order_empty_title)
  map.put("no_address_yet", Res.string.no_address_yet)
  map.put("no_favorites_yet", Res.string.no_favorites_yet)
}

/**
 * Built once, on first read. Kotlin's default lazy mode synchronizes initialization, so concurrent
 * first reads share one instance. Its ranges end just before the next entries begin: ar bytes
 * 8481–8538 are followed by default_address at 8540, and default bytes 6817–6866 by 6868, leaving
 * one byte between them.
 */
internal val Res.string.decant_selection_title: StringResource by lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key. The
      // set holds one ResourceItem per language variant, each giving a file under MD plus a byte
      // offset and length. At lookup the library picks the item whose qualifier matches the
      // current language and otherwise falls back to the item with an empty qualifier set. So for
      // language ar, 58 bytes are read from offset 8481 of values-ar, while a locale matching
      // neither ar nor fa reads 50 bytes from offset 6817 of the default file.
      StringResource("string:decant_selection_title", "decant_selection_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8481, 58),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9489, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6817, 50)
    ))
}

/**
 * Ranges are ar 8540–8602, fa 9556–9610 and default 6868–6910. Each is followed, after a one-byte
 * gap, by delete_address_text at 8604, 9612 and 6912.
 */
internal val Res.string.default_address: StringResource by lazy {
      StringResource("string:default_address", "default_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8540, 63),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9556, 55),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6868, 43)
    ))
}

/**
 * All three variants are 22 bytes long. The ar range 8759–8780 ends just before description at
 * 8782, and the default range 7059–7080 just before 7082.
 */
internal val Res.string.delete: StringResource by lazy {
      StringResource("string:delete", "delete", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8759, 22),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9763, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7059, 22)
    ))
}

/**
 * In the files this text sits between delete_address_text and delete. The default text runs
 * 7016–7057, and 7016 + 42 + 1 gives 7059, where delete starts.
 */
internal val Res.string.delete_address: StringResource by lazy {
      StringResource("string:delete_address", "delete_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8708, 50),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9720, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7016, 42)
    ))
}

/**
 * Although listed after delete_address here, its text comes first in each file. In ar, 8604 + 103
 * ends at 8706, with delete_address at 8708; in fa, 9612 + 107 likewise leads to 9720.
 */
internal val Res.string.delete_address_text: StringResource by lazy {
      StringResource("string:delete_address_text", "delete_address_text", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8604, 103),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9612, 107),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6912, 103)
    ))
}

/**
 * The default bytes 7082–7116 and ar bytes 8782–8816 share a length of 35. The fa text is 39 bytes
 * from 9786, ending at 9824 before discard at 9826.
 */
internal val Res.string.description: StringResource by lazy {
      StringResource("string:description", "description", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8782, 35),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9786, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7082, 35)
    ))
}

/**
 * Lengths differ per language: ar 31, fa 39, default 27. The default range 7118–7144 sits right
 * before discount_section_title at 7146.
 */
internal val Res.string.discard: StringResource by lazy {
      StringResource("string:discard", "discard", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8818, 31),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9826, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7118, 27)
    ))
}

/**
 * Placed after discounts in every file. The ar text of discounts ends at 8945, leaving 8947 for
 * this 24-byte entry, which runs to 8970 ahead of discover_perfume_collections at 8972.
 */
internal val Res.string.discount: StringResource by lazy {
      StringResource("string:discount", "discount", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8947, 24),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9959, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7227, 28)
    ))
}

/**
 * The ar range 8850–8903 and default range 7146–7195 lead straight into discounts at 8905 and
 * 7197. This key therefore sits ahead of discount in the files.
 */
internal val Res.string.discount_section_title: StringResource by lazy {
      StringResource("string:discount_section_title", "discount_section_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8850, 54),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9866, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7146, 50)
    ))
}

/**
 * ar and fa share a length of 41 (at 8905 and 9917). The default is 29 bytes from 7197, so 7197 +
 * 29 + 1 = 7227 is where discount starts.
 */
internal val Res.string.discounts: StringResource by lazy {
      StringResource("string:discounts", "discounts", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8905, 41),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9917, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7197, 29)
    ))
}

/**
 * The fa text is 104 bytes, against 76 for ar and default. fa 9992–10095 is followed by
 * display_name_suppprt_text at 10097.
 */
internal val Res.string.discover_perfume_collections: StringResource by lazy {
      StringResource("string:discover_perfume_collections", "discover_perfume_collections", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8972, 76),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 9992, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7256, 76)
    ))
}

/**
 * Default 7403 + 36 ends at 7438, with due_today at 7440. fa 10251 + 48 ends at 10298, with
 * due_today at 10300.
 */
internal val Res.string.display_name: StringResource by lazy {
      StringResource("string:display_name", "display_name", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9147, 44),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10251, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7403, 36)
    ))
}

/**
 * Unlike its neighbors, this entry lies much later in each file: ar at 24011 (93 bytes), fa at
 * 26803 (125) and default at 19107 (73). These offsets are well past the surrounding keys' ranges,
 * so a file position cannot be inferred from key order.
 */
internal val Res.string.display_name_hint: StringResource by lazy {
      StringResource("string:display_name_hint", "display_name_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 24011, 93),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26803, 125),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19107, 73)
    ))
}

/**
 * Sits before display_name in each file. The fa text is the longest of the three at 153 bytes,
 * 10097–10249, with display_name at 10251.
 */
internal val Res.string.display_name_suppprt_text: StringResource by lazy {
      StringResource("string:display_name_suppprt_text", "display_name_suppprt_text", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9049, 97),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10097, 153),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7333, 69)
    ))
}

/**
 * ar and fa are both 53 bytes (at 9192 and 10300), while default is 29 bytes from 7440. Each is
 * followed by edit_address at 9246, 10354 and 7470.
 */
internal val Res.string.due_today: StringResource by lazy {
      StringResource("string:due_today", "due_today", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9192, 53),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10300, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7440, 29)
    ))
}

/**
 * ar and fa are 28 bytes and default is 20. Default 7544–7563 is followed by email_address at
 * 7565; edit_address and edit_profile come before this entry.
 */
internal val Res.string.edit: StringResource by lazy {
      StringResource("string:edit", "edit", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9356, 28),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10460, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7544, 20)
    ))
}

/**
 * ar 9246–9301 and default 7470–7505 are followed by edit_profile at 9303 and 7507. The file order
 * is edit_address, edit_profile, then edit.
 */
internal val Res.string.edit_address: StringResource by lazy {
      StringResource("string:edit_address", "edit_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9246, 56),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10354, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7470, 36)
    ))
}

/**
 * fa 10403–10458 and default 7507–7542 are followed by edit at 10460 and 7544.
 */
internal val Res.string.edit_profile: StringResource by lazy {
      StringResource("string:edit_profile", "edit_profile", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9303, 52),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10403, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7507, 36)
    ))
}

/**
 * Comes after email_verified in the files. ar 9653 + 57 ends at 9709, with emirate at 9711, and
 * default 7749–7769 precedes 7771.
 */
internal val Res.string.email: StringResource by lazy {
      StringResource("string:email", "email", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9653, 57),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10749, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7749, 21)
    ))
}

/**
 * ar is 65 bytes from 9385 and fa is 37 bytes from 10489. Each leads into email_invoice_hint at
 * 9451 and 10527.
 */
internal val Res.string.email_address: StringResource by lazy {
      StringResource("string:email_address", "email_address", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9385, 65),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10489, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7565, 41)
    ))
}

/**
 * One of the longer texts here: ar 138, fa 162 and default 98 bytes. Default 7607–7704 ends before
 * email_verified at 7706.
 */
internal val Res.string.email_invoice_hint: StringResource by lazy {
      StringResource("string:email_invoice_hint", "email_invoice_hint", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9451, 138),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10527, 162),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7607, 98)
    ))
}

/**
 * Default 7706–7747 leaves byte 7748 between it and email at 7749. fa 10690–10747 likewise
 * precedes 10749.
 */
internal val Res.string.email_verified: StringResource by lazy {
      StringResource("string:email_verified", "email_verified", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9590, 62),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10690, 58),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7706, 42)
    ))
}

/**
 * Ranges are ar 9711–9745, fa 10779–10809 and default 7771–7797. empty_cart_error follows at 9747,
 * 10811 and 7799, ahead of empty_cart.
 */
internal val Res.string.emirate: StringResource by lazy {
      StringResource("string:emirate", "emirate", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9711, 35),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10779, 31),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7771, 27)
    ))
}

/**
 * Placed after empty_cart_error. ar and default share a length of 46 (at 9800 and 7860), and fa is
 * 70 bytes from 10888, ending at 10957.
 */
internal val Res.string.empty_cart: StringResource by lazy {
      StringResource("string:empty_cart", "empty_cart", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9800, 46),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10888, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7860, 46)
    ))
}

/**
 * ar 9747 + 52 makes 9799 the separating byte, with empty_cart at 9800. Default runs 7799–7858,
 * with empty_cart at 7860.
 */
internal val Res.string.empty_cart_error: StringResource by lazy {
      StringResource("string:empty_cart_error", "empty_cart_error", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9747, 52),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10811, 76),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7799, 60)
    ))
}

/**
 * fa is 106 bytes, from 10959 to 11064. Default 7907–7976 leads into enter_coupon_code at 7978.
 */
internal val Res.string.enter_a_valid_phone_number: StringResource by lazy {
      StringResource("string:enter_a_valid_phone_number", "enter_a_valid_phone_number", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9847, 82),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 10959, 106),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7907, 70)
    ))
}

/**
 * Ranges are ar 9930–9990, fa 11066–11158 and default 7978–8026. enter_otp follows at 9992, 11160
 * and 8028.
 */
internal val Res.string.enter_coupon_code: StringResource by lazy {
      StringResource("string:enter_coupon_code", "enter_coupon_code", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9930, 61),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11066, 93),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7978, 49)
    ))
}

/**
 * Default 8028 + 29 leaves 8057 as the gap, with error_address_not_selected starting at 8058. ar
 * 9992–10036 is followed by 10038.
 */
internal val Res.string.enter_otp: StringResource by lazy {
      StringResource("string:enter_otp", "enter_otp", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9992, 45),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11160, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8028, 29)
    ))
}

/**
 * ar 10038–10119 (82 bytes) and default 8058–8119 (62 bytes) precede error_field_required at 10121
 * and 8121.
 */
internal val Res.string.error_address_not_selected: StringResource by lazy {
      StringResource("string:error_address_not_selected", "error_address_not_selected", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10038, 82),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11230, 94),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8058, 62)
    ))
}

/**
 * ar is 68 bytes, fa 88 and default 64, starting at 10121, 11325 and 8121. error_general_checkout
 * follows each.
 */
internal val Res.string.error_field_required: StringResource by lazy {
      StringResource("string:error_field_required", "error_field_required", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10121, 68),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11325, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8121, 64)
    ))
}

/**
 * ar and fa both take 82 bytes (at 10190 and 11414). Default is 50 bytes, 8186–8235, with
 * error_invalid_email at 8237.
 */
internal val Res.string.error_general_checkout: StringResource by lazy {
      StringResource("string:error_general_checkout", "error_general_checkout", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10190, 82),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11414, 82),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8186, 50)
    ))
}

/**
 * Here the default (75 bytes) is longer than ar (63). ar 10273–10335 and default 8237–8311 precede
 * error_invalid_phone at 10337 and 8313.
 */
internal val Res.string.error_invalid_email: StringResource by lazy {
      StringResource("string:error_invalid_email", "error_invalid_email", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10273, 63),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11497, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8237, 75)
    ))
}

/**
 * fa runs 111 bytes, from 11597 to 11707. The next entry, error_payment_method_not_selected,
 * begins at 11709.
 */
internal val Res.string.error_invalid_phone: StringResource by lazy {
      StringResource("string:error_invalid_phone", "error_invalid_phone", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10337, 87),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11597, 111),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8313, 83)
    ))
}

/**
 * Ranges are ar 10425–10509, fa 11709–11825 and default 8397–8473.
 * error_shipping_method_not_selected comes next at 10511, 11827 and 8475.
 */
internal val Res.string.error_payment_method_not_selected: StringResource by lazy {
      StringResource("string:error_payment_method_not_selected", "error_payment_method_not_selected",
        setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10425, 85),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11709, 117),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8397, 77)
    ))
}

/**
 * ar is 86 bytes, fa 118 and default 82. Default 8475–8556 leaves 8558 for failed.
 */
internal val Res.string.error_shipping_method_not_selected: StringResource by lazy {
      StringResource("string:error_shipping_method_not_selected", "error_shipping_method_not_selected",
        setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10511, 86),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11827, 118),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8475, 82)
    ))
}

/**
 * ar and default are 22 bytes each (at 10598 and 8558), and fa is 30 bytes from 11946.
 * feature_account_title follows at 10621, 11977 and 8581.
 */
internal val Res.string.failed: StringResource by lazy {
      StringResource("string:failed", "failed", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10598, 22),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11946, 30),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8558, 22)
    ))
}

/**
 * ar and default are both 45 bytes. ar 10621–10665 and default 8581–8625 precede feature_authentic
 * at 10667 and 8627.
 */
internal val Res.string.feature_account_title: StringResource by lazy {
      StringResource("string:feature_account_title", "feature_account_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10621, 45),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 11977, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8581, 45)
    ))
}

/**
 * ar and default are both 49 bytes, from 10667 and 8627. fa 12035–12087 is followed by
 * feature_fast_selling at 12089.
 */
internal val Res.string.feature_authentic: StringResource by lazy {
      StringResource("string:feature_authentic", "feature_authentic", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10667, 49),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12035, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8627, 49)
    ))
}

/**
 * fa and default share a length of 44. ar is longer at 56 bytes, 10717–10772, before
 * feature_free_shipping at 10774.
 */
internal val Res.string.feature_fast_selling: StringResource by lazy {
      StringResource("string:feature_fast_selling", "feature_fast_selling", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10717, 56),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12089, 44),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8677, 44)
    ))
}

/**
 * Ranges are ar 10774–10826, fa 12134–12194 and default 8722–8770. feature_high_quality starts at
 * 10828, 12196 and 8772.
 */
internal val Res.string.feature_free_shipping: StringResource by lazy {
      StringResource("string:feature_free_shipping", "feature_free_shipping", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10774, 53),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12134, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8722, 49)
    ))
}

/**
 * Default 8772 + 44 ends at 8815, so feature_size_exchange starts at 8817. fa is 64 bytes from
 * 12196.
 */
internal val Res.string.feature_high_quality: StringResource by lazy {
      StringResource("string:feature_high_quality", "feature_high_quality", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10828, 56),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12196, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8772, 44)
    ))
}

/**
 * ar is 77 bytes from 10885, fa 69 from 12261 and default 53 from 8817. Each is followed by
 * feature_team_choice at 10963, 12331 and 8871.
 */
internal val Res.string.feature_size_exchange: StringResource by lazy {
      StringResource("string:feature_size_exchange", "feature_size_exchange", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10885, 77),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12261, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8817, 53)
    ))
}

/**
 * fa is 87 bytes, 12331–12417, before featured at 12419. Default 8871–8917 leads to 8919.
 */
internal val Res.string.feature_team_choice: StringResource by lazy {
      StringResource("string:feature_team_choice", "feature_team_choice", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10963, 63),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12331, 87),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8871, 47)
    ))
}

/**
 * All three variants take 28 bytes: ar 11027–11054, fa 12419–12446 and default 8919–8946. Each is
 * followed by fees.
 */
internal val Res.string.featured: StringResource by lazy {
      StringResource("string:featured", "featured", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11027, 28),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12419, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8919, 28)
    ))
}

/**
 * Default is 20 bytes (8948–8967), against 28 for ar and 36 for fa. finalize_your_payment follows
 * at 8969.
 */
internal val Res.string.fees: StringResource by lazy {
      StringResource("string:fees", "fees", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11056, 28),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12448, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8948, 20)
    ))
}

/**
 * fa is 121 bytes from 12485, more than twice the 57 used by ar and default. The next file entry
 * is first_name_cannot_be_empty, not first_name.
 */
internal val Res.string.finalize_your_payment: StringResource by lazy {
      StringResource("string:finalize_your_payment", "finalize_your_payment", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11085, 57),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12485, 121),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8969, 57)
    ))
}

/**
 * Follows first_name_cannot_be_empty in the files. fa is 26 bytes, 12702–12727, with
 * force_update_text at 12729.
 */
internal val Res.string.first_name: StringResource by lazy {
      StringResource("string:first_name", "first_name", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11222, 46),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12702, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9098, 34)
    ))
}

/**
 * ar 11143–11220 and default 9027–9096 lie just before first_name at 11222 and 9098.
 */
internal val Res.string.first_name_cannot_be_empty: StringResource by lazy {
      StringResource("string:first_name_cannot_be_empty", "first_name_cannot_be_empty", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11143, 78),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12607, 94),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9027, 70)
    ))
}

/**
 * The largest texts in this stretch: ar 169, fa 205 and default 137 bytes. Default 9133–9269 ends
 * before forgot_password at 9271.
 */
internal val Res.string.force_update_text: StringResource by lazy {
      StringResource("string:force_update_text", "force_update_text", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11269, 169),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12729, 205),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9133, 137)
    ))
}

/**
 * ar and fa are both 67 bytes (at 11439 and 12935). Default 9271–9317 leaves 9319 for
 * free_shipping, which precedes free in the files.
 */
internal val Res.string.forgot_password: StringResource by lazy {
      StringResource("string:forgot_password", "forgot_password", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11439, 67),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 12935, 67),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9271, 47)
    ))
}

/**
 * ar and fa are 28 bytes and default is 20. Default 9361–9380 is followed by full_bottle at 9382.
 */
internal val Res.string.free: StringResource by lazy {
      StringResource("string:free", "free", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11553, 28),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13057, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9361, 20)
    ))
}

/**
 * Stored before free. ar 11507 + 45 puts the gap at 11552 and free at 11553, and default 9319–9359
 * is followed by 9361.
 */
internal val Res.string.free_shipping: StringResource by lazy {
      StringResource("string:free_shipping", "free_shipping", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11507, 45),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13003, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9319, 41)
    ))
}

/**
 * ar is 55 bytes, fa 43 and default 35. ar 11582–11636 precedes full_name at 11638.
 */
internal val Res.string.full_bottle: StringResource by lazy {
      StringResource("string:full_bottle", "full_bottle", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11582, 55),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13086, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9382, 35)
    ))
}

/**
 * fa 13130–13190 is the longest variant at 61 bytes. full_pay follows at 13192, and at 9448 in the
 * default file.
 */
internal val Res.string.full_name: StringResource by lazy {
      StringResource("string:full_name", "full_name", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11638, 49),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13130, 61),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9418, 29)
    ))
}

/**
 * fa and default are 28 bytes and ar is 36. ar 11688–11723 is followed by go_to_login at 11725.
 */
internal val Res.string.full_pay: StringResource by lazy {
      StringResource("string:full_pay", "full_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11688, 36),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13192, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9448, 28)
    ))
}

/**
 * Ranges are ar 11725–11771, fa 13221–13271 and default 9477–9511, each followed by
 * have_coupon_code.
 */
internal val Res.string.go_to_login: StringResource by lazy {
      StringResource("string:go_to_login", "go_to_login", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11725, 47),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13221, 51),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9477, 35)
    ))
}

/**
 * ar and fa are both 64 bytes (at 11773 and 13273), and default is 52 (9513–9564). helpful_votes
 * comes next at 9566, before helpful.
 */
internal val Res.string.have_coupon_code: StringResource by lazy {
      StringResource("string:have_coupon_code", "have_coupon_code", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11773, 64),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13273, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9513, 52)
    ))
}

/**
 * Every variant is 27 bytes. In the files it follows helpful_votes, and ar 11904–11930 is followed
 * by in_stock_count at 11932.
 */
internal val Res.string.helpful: StringResource by lazy {
      StringResource("string:helpful", "helpful", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11904, 27),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13380, 27),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9604, 27)
    ))
}

/**
 * ar 11838 + 65 leaves 11903 as the gap, with helpful at 11904. Default 9566–9602 is followed by
 * 9604.
 */
internal val Res.string.helpful_votes: StringResource by lazy {
      StringResource("string:helpful_votes", "helpful_votes", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11838, 65),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13338, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9566, 37)
    ))
}

/**
 * ar and fa are 32 bytes and default is 28. Default 9675–9702 precedes includes_vat at 9704.
 */
internal val Res.string.in_stock: StringResource by lazy {
      StringResource("string:in_stock", "in_stock", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11995, 32),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13471, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9675, 28)
    ))
}

/**
 * Stored ahead of in_stock. ar and fa both span 62 bytes (11932–11993 and 13408–13469), and the
 * 42-byte default reaches 9673, with in_stock at 9675.
 */
internal val Res.string.in_stock_count: StringResource by lazy {
      StringResource("string:in_stock_count", "in_stock_count", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11932, 62),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13408, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9632, 42)
    ))
}

/**
 * Ranges are ar 12028–12079 (52 bytes), fa 13504–13551 (48) and default 9704–9735 (32), each
 * followed by instagram.
 */
internal val Res.string.includes_vat: StringResource by lazy {
      StringResource("string:includes_vat", "includes_vat", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12028, 52),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13504, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9704, 32)
    ))
}

/**
 * Default 9737 + 29 leaves 9766 as the gap before installment_due_today_hint_message at 9767.
 */
internal val Res.string.instagram: StringResource by lazy {
      StringResource("string:instagram", "instagram", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12081, 41),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13553, 45),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9737, 29)
    ))
}

/**
 * The longest entry in this set: ar 318 bytes, fa 426 and default 234. Default 9767 + 234 = 10001
 * is the gap byte, and the hint title starts at 10002.
 */
internal val Res.string.installment_due_today_hint_message: StringResource by lazy {
      StringResource("string:installment_due_today_hint_message", "installment_due_today_hint_message",
        setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12123, 318),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 13599, 426),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9767, 234)
    ))
}

/**
 * ar and default share 72 bytes (at 12442 and 10002), and fa takes 88 from 14026. installment_pay
 * follows at 12515, 14115 and 10075.
 */
internal val Res.string.installment_due_today_hint_title: StringResource by lazy {
      StringResource("string:installment_due_today_hint_title", "installment_due_today_hint_title",
        setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12442, 72),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14026, 88),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10002, 72)
    ))
}

/**
 * ar is 55 bytes (12515–12569), fa 35 (14115–14149) and default 39 (10075–10113). items comes next
 * in each.
 */
internal val Res.string.installment_pay: StringResource by lazy {
      StringResource("string:installment_pay", "installment_pay", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12515, 55),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14115, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10075, 39)
    ))
}

/**
 * Default is 21 bytes, 10115–10135, before language_menu at 10137. fa 14151–14191 comes before
 * 14193.
 */
internal val Res.string.items: StringResource by lazy {
      StringResource("string:items", "items", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12571, 37),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14151, 41),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10115, 21)
    ))
}

/**
 * ar is 37 bytes, and fa and default are 33. The next file entry is last_name_cannot_be_empty, at
 * 12647, 14227 and 10171.
 */
internal val Res.string.language_menu: StringResource by lazy {
      StringResource("string:language_menu", "language_menu", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12609, 37),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14193, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10137, 33)
    ))
}

/**
 * Sits after last_name_cannot_be_empty. ar 12725–12769 precedes later at 12771, and fa 14345–14393
 * precedes 14395.
 */
internal val Res.string.last_name: StringResource by lazy {
      StringResource("string:last_name", "last_name", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12725, 45),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14345, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10241, 29)
    ))
}

/**
 * fa takes 117 bytes, 14227–14343, while ar is 77 and default 69. Default 10171–10239 ends before
 * last_name at 10241.
 */
internal val Res.string.last_name_cannot_be_empty: StringResource by lazy {
      StringResource("string:last_name_cannot_be_empty", "last_name_cannot_be_empty", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12647, 77),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14227, 117),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10171, 69)
    ))
}

/**
 * ar is 29 bytes, fa 25 and default 21. Default 10271–10291 precedes latest_order_title at 10293.
 */
internal val Res.string.later: StringResource by lazy {
      StringResource("string:later", "later", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12771, 29),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14395, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10271, 21)
    ))
}

/**
 * ar 12801–12846 and default 10293–10334 are followed by login_identifier at 12848 and 10336, not
 * by login.
 */
internal val Res.string.latest_order_title: StringResource by lazy {
      StringResource("string:latest_order_title", "latest_order_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12801, 46),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14421, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10293, 42)
    ))
}

/**
 * Stored after the login_ keys. ar 13351 follows login_with_password, which ends at 13349, and
 * this 45-byte text ends at 13395 before logout_confirmation_message at 13397.
 */
internal val Res.string.login: StringResource by lazy {
      StringResource("string:login", "login", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13351, 45),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14951, 25),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10643, 21)
    ))
}

/**
 * ar is 108 bytes, 12848–12955, larger than fa (72) and default (48). login_or_signup follows at
 * 12957.
 */
internal val Res.string.login_identifier: StringResource by lazy {
      StringResource("string:login_identifier", "login_identifier", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12848, 108),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14476, 72),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10336, 48)
    ))
}

/**
 * ar and fa are 63 bytes each (at 12957 and 14549). Default 10385–10427 precedes login_required at
 * 10429.
 */
internal val Res.string.login_or_signup: StringResource by lazy {
      StringResource("string:login_or_signup", "login_or_signup", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12957, 63),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14549, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10385, 43)
    ))
}

/**
 * Ranges are ar 13021–13082, fa 14613–14666 and default 10429–10470. login_to_review follows in
 * each.
 */
internal val Res.string.login_required: StringResource by lazy {
      StringResource("string:login_required", "login_required", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13021, 62),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14613, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10429, 42)
    ))
}

/**
 * ar is 87 bytes and fa 99, against 43 for the default. Default 10472–10514 is followed by
 * login_with_otp_instead at 10516.
 */
internal val Res.string.login_to_review: StringResource by lazy {
      StringResource("string:login_to_review", "login_to_review", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13084, 87),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14668, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10472, 43)
    ))
}

/**
 * Default 10516 + 54 = 10570 is the gap, so login_with_password begins at 10571. ar 13172–13241
 * precedes 13243.
 */
internal val Res.string.login_with_otp_instead: StringResource by lazy {
      StringResource("string:login_with_otp_instead", "login_with_otp_instead", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13172, 70),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14768, 82),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10516, 54)
    ))
}

/**
 * ar is 107 bytes, reaching 13349, and fa is 99, reaching 14949. login follows at 13351 and 14951,
 * so login sits after this entry in the files.
 */
internal val Res.string.login_with_password: StringResource by lazy {
      StringResource("string:login_with_password", "login_with_password", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13243, 107),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14851, 99),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10571, 71)
    ))
}

/**
 * Follows logout_confirmation_title in the files. ar is 46 bytes at 13563–13608, fa 26 and default
 * 22, each then followed by low_in_stock_msg.
 */
internal val Res.string.logout: StringResource by lazy {
      StringResource("string:logout", "logout", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13563, 46),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15179, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10799, 22)
    ))
}

/**
 * Placed between login and logout_confirmation_title: ar 13397–13495, fa 14977–15111 and default
 * 10665–10743.
 */
internal val Res.string.logout_confirmation_message: StringResource by lazy {
      StringResource("string:logout_confirmation_message", "logout_confirmation_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13397, 99),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 14977, 135),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10665, 79)
    ))
}

/**
 * ar and fa are both 65 bytes (at 13497 and 15113). Default 10745–10797 is followed by logout at
 * 10799.
 */
internal val Res.string.logout_confirmation_title: StringResource by lazy {
      StringResource("string:logout_confirmation_title", "logout_confirmation_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13497, 65),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15113, 65),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10745, 53)
    ))
}

/**
 * fa is 104 bytes, from 15206 to 15309. Default 10822 + 76 leaves 10898 as the gap before
 * manage_addresses at 10899.
 */
internal val Res.string.low_in_stock_msg: StringResource by lazy {
      StringResource("string:low_in_stock_msg", "low_in_stock_msg", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13610, 84),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15206, 104),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10822, 76)
    ))
}

/**
 * ar and default are 48 bytes and fa is 64. ar 13695–13742 is followed by mark_helpful at 13744.
 */
internal val Res.string.manage_addresses: StringResource by lazy {
      StringResource("string:manage_addresses", "manage_addresses", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13695, 48),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15311, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10899, 48)
    ))
}

/**
 * All three are 32 bytes: ar 13744–13775, fa 15376–15407 and default 10948–10979, each followed by
 * method.
 */
internal val Res.string.mark_helpful: StringResource by lazy {
      StringResource("string:mark_helpful", "mark_helpful", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13744, 32),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15376, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10948, 32)
    ))
}

/**
 * fa and default are 22 bytes and ar is 34 (13777–13810). more_item follows at 13812, 15432 and
 * 11004.
 */
internal val Res.string.method: StringResource by lazy {
      StringResource("string:method", "method", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13777, 34),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15409, 22),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10981, 22)
    ))
}

/**
 * ar is 53 bytes (13812–13864), fa 37 and default 41. move_to_action starts at 13866.
 */
internal val Res.string.more_item: StringResource by lazy {
      StringResource("string:more_item", "more_item", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13812, 53),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15432, 37),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11004, 41)
    ))
}

/**
 * ar and fa are both 46 bytes (at 13866 and 15470), and default is 34 (11046–11079). Each is
 * followed by move_to_cart.
 */
internal val Res.string.move_to_action: StringResource by lazy {
      StringResource("string:move_to_action", "move_to_action", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13866, 46),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15470, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11046, 34)
    ))
}

/**
 * fa 15517–15580 is 64 bytes, with move_to_next_order at 15582. In the default file, 11081–11116
 * is followed by 11118.
 */
internal val Res.string.move_to_cart: StringResource by lazy {
      StringResource("string:move_to_cart", "move_to_cart", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13913, 48),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15517, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11081, 36)
    ))
}

/**
 * Ranges are ar 13962–14031, fa 15582–15655 and default 11118–11167. moved_to_cart_message starts
 * at 14033, 15657 and 11169.
 */
internal val Res.string.move_to_next_order: StringResource by lazy {
      StringResource("string:move_to_next_order", "move_to_next_order", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13962, 70),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15582, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11118, 50)
    ))
}

/**
 * Default 11169 + 49 leaves 11218 as the gap before moved_to_next_order_message at 11219. fa spans
 * 81 bytes from 15657.
 */
internal val Res.string.moved_to_cart_message: StringResource by lazy {
      StringResource("string:moved_to_cart_message", "moved_to_cart_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14033, 61),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15657, 81),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11169, 49)
    ))
}

/**
 * ar is 83 bytes, fa 87 and default 63. Default 11219–11281 is followed by my_addresses at 11283.
 */
internal val Res.string.moved_to_next_order_message: StringResource by lazy {
      StringResource("string:moved_to_next_order_message", "moved_to_next_order_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14095, 83),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15739, 87),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11219, 63)
    ))
}

/**
 * ar 14179–14218 and default 11283–11318 are followed by my_favorites at 14220 and 11320.
 */
internal val Res.string.my_addresses: StringResource by lazy {
      StringResource("string:my_addresses", "my_addresses", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14179, 40),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15827, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11283, 36)
    ))
}

/**
 * ar and default are 40 and 36 bytes, the same lengths as my_addresses, and fa is 60 bytes from
 * 15880. my_orders starts at 15941.
 */
internal val Res.string.my_favorites: StringResource by lazy {
      StringResource("string:my_favorites", "my_favorites", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14220, 40),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15880, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11320, 36)
    ))
}

/**
 * ar is 33 bytes (14261–14293), fa 49 and default 29. new_arrivals follows at 14295.
 */
internal val Res.string.my_orders: StringResource by lazy {
      StringResource("string:my_orders", "my_orders", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14261, 33),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15941, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11357, 29)
    ))
}

/**
 * fa 15991–16042 (52 bytes) and default 11387–11422 precede next_order_destination at 16044 and
 * 11424.
 */
internal val Res.string.new_arrivals: StringResource by lazy {
      StringResource("string:new_arrivals", "new_arrivals", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14295, 48),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 15991, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11387, 36)
    ))
}

/**
 * ar is 62 bytes, fa 54 and default 46. ar 14344–14405 leaves 14407 for next_order_empty_message.
 */
internal val Res.string.next_order_destination: StringResource by lazy {
      StringResource("string:next_order_destination", "next_order_destination", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14344, 62),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16044, 54),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11424, 46)
    ))
}

/**
 * One of the larger entries: ar 184 bytes (14407–14590), fa 208 and default 128 (11471–11598). The
 * empty-state title follows at 14592 and 11600.
 */
internal val Res.string.next_order_empty_message: StringResource by lazy {
      StringResource("string:next_order_empty_message", "next_order_empty_message", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14407, 184),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16099, 208),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11471, 128)
    ))
}

/**
 * ar is 98 bytes from 14592, fa 102 from 16308 and default 66 from 11600. no_address_yet starts at
 * 14691, 16411 and 11667.
 */
internal val Res.string.next_order_empty_title: StringResource by lazy {
      StringResource("string:next_order_empty_title", "next_order_empty_title", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14592, 98),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16308, 102),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11600, 66)
    ))
}

/**
 * Here the default (70 bytes) is longer than ar (66). Default 11667–11736 precedes
 * no_favorites_yet at 11738.
 */
internal val Res.string.no_address_yet: StringResource by lazy {
      StringResource("string:no_address_yet", "no_address_yet", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14691, 66),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16411, 90),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11667, 70)
    ))
}

/**
 * Ranges are ar 14758–14853 (96 bytes), fa 16502–16641 (140) and default 11738–11797 (60).
 * Constructing the StringResource stores only these positions; the bytes are read later by the
 * library's string lookup functions.
 */
internal val Res.string.no_favorites_yet: StringResource by lazy {
      StringResource("string:no_favorites_yet", "no_favorites_yet", setOf(
      ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 14758, 96),
      ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 16502, 140),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11738, 60)
    ))
}

/**
 * Directory prefix spliced into every ResourceItem path through string templates. As a const val
 * it is inlined at each use, so declaring it after the properties that read it cannot leave them
 * with an uninitialized value. Changing it moves where every entry in this set is loaded from, so
 * it must match the directory the value files are packaged under.
 */
private const val MD: String = "composeResources/com.caltatia.sharedui.resources/"
