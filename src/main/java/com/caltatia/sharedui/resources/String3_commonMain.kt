/*
 * Declares localized text resources for the shared UI. Each one is a StringResource that points at
 * byte ranges inside per-language .cvr files under one resource directory. Every entry pairs a
 * private Lazy holder with a public extension property on Res.string that delegates to it, so the
 * StringResource object is only built the first time the property is read. Each resource lists an
 * Arabic item, a Persian item and an unqualified fallback item, and the resources library chooses
 * among them by the current language when the text is loaded. The collector function at the end
 * reads every property and registers each one in a caller-supplied map under its bare key.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item below. Each path appends a values folder (values-ar, values-fa
 * or plain values) and the same file name, for example MD + "values-fa/strings.commonMain.cvr".
 * Changing this constant moves every lookup at once, so it must match where the packaged resource
 * files actually sit.
 */
private const val MD = "composeResources/com.caltatia.sharedui.resources/"

/**
 * Opting in to ExperimentalResourceApi lets this initializer call the resource constructors
 * without an opt-in error. The same annotation repeats on every holder below, because each holder
 * is its own declaration.
 */
@OptIn(ExperimentalResourceApi::class)
private val shop_manager_delegate: Lazy<StringResource> = lazy {
      // The object is built inside lazy, which in Kotlin defaults to synchronized initialization,
      // so concurrent first reads still yield one instance. The id carries a "string:" prefix,
      // while key is the bare name that the collector map at the end uses.
      StringResource(
  id = "string:shop_manager",
  key = "shop_manager",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21097, 60),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23637, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16857, 48)
  )
)
}

/**
 * Reading this property calls getValue on the Lazy holder and returns the cached instance after
 * the first read. The property has no backing field of its own.
 */
public val Res.string.shop_manager: StringResource by shop_manager_delegate

@OptIn(ExperimentalResourceApi::class)
private val show_all_brands_text_delegate: Lazy<StringResource> = lazy {
      // Offsets for one key differ per file because each language file lays out its own entries.
      // This key starts at 21158 in the Arabic file, 23698 in the Persian file and 16906 in the
      // default file.
      StringResource(
  id = "string:show_all_brands_text",
  key = "show_all_brands_text",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21158, 68),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23698, 68),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16906, 48)
  )
)
}

/**
 * The item with setOf() carries no qualifier, so it can match any language. It serves as the
 * fallback when neither ar nor fa applies.
 */
public val Res.string.show_all_brands_text: StringResource by show_all_brands_text_delegate

@OptIn(ExperimentalResourceApi::class)
private val show_all_results_delegate: Lazy<StringResource> = lazy {
      // Lengths differ per language even for a single key: 60 bytes in Arabic and 64 in Persian
      // here. Each item therefore needs its own size rather than a shared one.
      StringResource(
  id = "string:show_all_results",
  key = "show_all_results",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21227, 60),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23767, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16955, 48)
  )
)
}

public val Res.string.show_all_results: StringResource by show_all_results_delegate

@OptIn(ExperimentalResourceApi::class)
private val show_all_scents_text_delegate: Lazy<StringResource> = lazy {
      // Entries within a file sit one after another. In the default file, show_all_results ends at
      // 16955 + 48 = 17003 and this entry begins at 17004, so resizing one entry in a file shifts
      // the offsets of every entry after it in that file.
      StringResource(
  id = "string:show_all_scents_text",
  key = "show_all_scents_text",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21288, 64),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23832, 76),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17004, 48)
  )
)
}

public val Res.string.show_all_scents_text: StringResource by show_all_scents_text_delegate

@OptIn(ExperimentalResourceApi::class)
private val show_less_delegate: Lazy<StringResource> = lazy {
      // The same spacing holds in the Arabic file: this item spans 21353 + 37 = 21390, and
      // show_more's Arabic item starts at 21391, one byte past that end.
      StringResource(
  id = "string:show_less",
  key = "show_less",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21353, 37),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23909, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17053, 29)
  )
)
}

public val Res.string.show_less: StringResource by show_less_delegate

@OptIn(ExperimentalResourceApi::class)
private val show_more_delegate: Lazy<StringResource> = lazy {
      // The Persian item here is shorter than the Arabic one (33 against 37 bytes). Neither length
      // can be worked out from the key, so both are recorded explicitly.
      StringResource(
  id = "string:show_more",
  key = "show_more",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21391, 37),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23955, 33),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17083, 29)
  )
)
}

public val Res.string.show_more: StringResource by show_more_delegate

@OptIn(ExperimentalResourceApi::class)
private val signup_delegate: Lazy<StringResource> = lazy {
      // Only ar and fa are listed, so a language such as English or German resolves to the
      // unqualified item at 17113 with 26 bytes.
      StringResource(
  id = "string:signup",
  key = "signup",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21429, 42),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 23989, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17113, 26)
  )
)
}

public val Res.string.signup: StringResource by signup_delegate

@OptIn(ExperimentalResourceApi::class)
private val something_went_wrong_delegate: Lazy<StringResource> = lazy {
      // Like every resource here it has exactly three items, one per folder named in the paths. A
      // missing folder or a shorter file would make the read fail or return a wrong slice.
      StringResource(
  id = "string:something_went_wrong",
  key = "something_went_wrong",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21472, 48),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24024, 72),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17140, 56)
  )
)
}

public val Res.string.something_went_wrong: StringResource by something_went_wrong_delegate

@OptIn(ExperimentalResourceApi::class)
private val state_cannot_be_empty_delegate: Lazy<StringResource> = lazy {
      // In the Persian file this entry spans 24097 + 97 = 24194, and state_province begins at
      // 24195. The next entry is placed right after this one's end.
      StringResource(
  id = "string:state_cannot_be_empty",
  key = "state_cannot_be_empty",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21521, 69),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24097, 97),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17197, 61)
  )
)
}

public val Res.string.state_cannot_be_empty: StringResource by state_cannot_be_empty_delegate

@OptIn(ExperimentalResourceApi::class)
private val state_province_delegate: Lazy<StringResource> = lazy {
      // The Arabic item is longer than the default one (66 against 42 bytes), which shows that
      // lengths come from each file's own contents and not from one reference language.
      StringResource(
  id = "string:state_province",
  key = "state_province",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21591, 66),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24195, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17259, 42)
  )
)
}

public val Res.string.state_province: StringResource by state_province_delegate

@OptIn(ExperimentalResourceApi::class)
private val status_delegate: Lazy<StringResource> = lazy {
      // The Arabic item ends at 21658 + 30 = 21688, and the next Arabic range, at 21689, belongs
      // to submit_reply rather than submit. This shows the file order differs from the order of
      // declarations here.
      StringResource(
  id = "string:status",
  key = "status",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21658, 30),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24234, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17302, 22)
  )
)
}

public val Res.string.status: StringResource by status_delegate

@OptIn(ExperimentalResourceApi::class)
private val submit_delegate: Lazy<StringResource> = lazy {
      // All three offsets sit after those of submit_reply and submit_review. In the default file,
      // submit_reply spans 17325 to 17361, submit_review spans 17362 to 17403, and this entry
      // starts at 17404. Each item's own offset locates it, so declaration order does not matter.
      StringResource(
  id = "string:submit",
  key = "submit",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21796, 30),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24356, 22),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17404, 22)
  )
)
}

public val Res.string.submit: StringResource by submit_delegate

@OptIn(ExperimentalResourceApi::class)
private val submit_reply_delegate: Lazy<StringResource> = lazy {
      // This entry comes first of the three submit keys in every file, as the offsets 21689, 24265
      // and 17325 show against the other two.
      StringResource(
  id = "string:submit_reply",
  key = "submit_reply",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21689, 48),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24265, 40),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17325, 36)
  )
)
}

public val Res.string.submit_reply: StringResource by submit_reply_delegate

@OptIn(ExperimentalResourceApi::class)
private val submit_review_delegate: Lazy<StringResource> = lazy {
      // The entry follows submit_reply directly: in the Persian file 24265 + 40 = 24305, and this
      // item starts at 24306.
      StringResource(
  id = "string:submit_review",
  key = "submit_review",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21738, 57),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24306, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17362, 41)
  )
)
}

public val Res.string.submit_review: StringResource by submit_review_delegate

@OptIn(ExperimentalResourceApi::class)
private val subtotal_delegate: Lazy<StringResource> = lazy {
      // The default item starts at 17427, just past submit's default range (17404 + 22 = 17426).
      // This confirms that submit sits before subtotal in that file.
      StringResource(
  id = "string:subtotal",
  key = "subtotal",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21827, 52),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24379, 40),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17427, 28)
  )
)
}

public val Res.string.subtotal: StringResource by subtotal_delegate

@OptIn(ExperimentalResourceApi::class)
private val tab_account_delegate: Lazy<StringResource> = lazy {
      // Tab labels are ordinary string resources with the same three-item layout. They are found
      // through Res.string like any other text.
      StringResource(
  id = "string:tab_account",
  key = "tab_account",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21880, 35),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24420, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17456, 31)
  )
)
}

public val Res.string.tab_account: StringResource by tab_account_delegate

@OptIn(ExperimentalResourceApi::class)
private val tab_cart_delegate: Lazy<StringResource> = lazy {
      // The default item spans 17488 to 17511, and tab_category's default item starts at 17513.
      StringResource(
  id = "string:tab_cart",
  key = "tab_cart",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21916, 32),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24468, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17488, 24)
  )
)
}

public val Res.string.tab_cart: StringResource by tab_cart_delegate

@OptIn(ExperimentalResourceApi::class)
private val tab_category_delegate: Lazy<StringResource> = lazy {
      // The Arabic and default items have the same length (28 bytes), but they still point into
      // different files at different offsets.
      StringResource(
  id = "string:tab_category",
  key = "tab_category",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21949, 28),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24505, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17513, 28)
  )
)
}

public val Res.string.tab_category: StringResource by tab_category_delegate

@OptIn(ExperimentalResourceApi::class)
private val tab_home_delegate: Lazy<StringResource> = lazy {
      // The Arabic item at 21978 directly follows tab_category's Arabic range (21949 + 28 =
      // 21977).
      StringResource(
  id = "string:tab_home",
  key = "tab_home",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 21978, 40),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24542, 28),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17542, 24)
  )
)
}

public val Res.string.tab_home: StringResource by tab_home_delegate

@OptIn(ExperimentalResourceApi::class)
private val telegram_delegate: Lazy<StringResource> = lazy {
      // The same key and structure as the other entries; only the offsets and sizes set it apart.
      StringResource(
  id = "string:telegram",
  key = "telegram",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22019, 32),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24571, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17567, 28)
  )
)
}

public val Res.string.telegram: StringResource by telegram_delegate

@OptIn(ExperimentalResourceApi::class)
private val thank_you_delegate: Lazy<StringResource> = lazy {
      // The Persian item ends at 24604 + 37 = 24641, and total_paid's Persian item begins at
      // 24642. So in that file total_paid comes right after thank_you and before total.
      StringResource(
  id = "string:thank_you",
  key = "thank_you",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22052, 37),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24604, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17596, 33)
  )
)
}

public val Res.string.thank_you: StringResource by thank_you_delegate

@OptIn(ExperimentalResourceApi::class)
private val total_delegate: Lazy<StringResource> = lazy {
      // This entry follows total_paid in every file. In the default file, total_paid spans 17630 +
      // 34 = 17664, and this item begins at 17665.
      StringResource(
  id = "string:total",
  key = "total",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22145, 37),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24689, 41),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17665, 21)
  )
)
}

public val Res.string.total: StringResource by total_delegate

@OptIn(ExperimentalResourceApi::class)
private val total_paid_delegate: Lazy<StringResource> = lazy {
      // Sorting the declarations differently from the file layout is harmless because lookups go
      // only through the recorded offsets.
      StringResource(
  id = "string:total_paid",
  key = "total_paid",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22090, 54),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24642, 46),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17630, 34)
  )
)
}

public val Res.string.total_paid: StringResource by total_paid_delegate

@OptIn(ExperimentalResourceApi::class)
private val try_again_delegate: Lazy<StringResource> = lazy {
      // The Arabic item at 22183 starts right after total's Arabic range, 22145 + 37 = 22182.
      StringResource(
  id = "string:try_again",
  key = "try_again",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22183, 53),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24731, 41),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17687, 29)
  )
)
}

public val Res.string.try_again: StringResource by try_again_delegate

@OptIn(ExperimentalResourceApi::class)
private val unknown_order_status_delegate: Lazy<StringResource> = lazy {
      // The Persian item ends at 24773 + 60 = 24833, and the next Persian range, at 24834, is
      // unsaved_changes_message rather than unsaved_changes.
      StringResource(
  id = "string:unknown_order_status",
  key = "unknown_order_status",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22237, 68),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24773, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17717, 48)
  )
)
}

public val Res.string.unknown_order_status: StringResource by unknown_order_status_delegate

@OptIn(ExperimentalResourceApi::class)
private val unsaved_changes_delegate: Lazy<StringResource> = lazy {
      // In the default file this entry begins at 17886, after unsaved_changes_message ends at
      // 17766 + 119 = 17885. The longer key therefore sits first in the file.
      StringResource(
  id = "string:unsaved_changes",
  key = "unsaved_changes",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22442, 51),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24982, 71),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17886, 43)
  )
)
}

public val Res.string.unsaved_changes: StringResource by unsaved_changes_delegate

@OptIn(ExperimentalResourceApi::class)
private val unsaved_changes_message_delegate: Lazy<StringResource> = lazy {
      // Among the longer texts in this group, at 135, 147 and 119 bytes. The whole range is read
      // as one string.
      StringResource(
  id = "string:unsaved_changes_message",
  key = "unsaved_changes_message",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22306, 135),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 24834, 147),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17766, 119)
  )
)
}

public val Res.string.unsaved_changes_message: StringResource by unsaved_changes_message_delegate

@OptIn(ExperimentalResourceApi::class)
private val update_available_delegate: Lazy<StringResource> = lazy {
      // In the Persian file this entry begins at 25054, one byte past unsaved_changes' Persian
      // range (24982 + 71 = 25053).
      StringResource(
  id = "string:update_available",
  key = "update_available",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22494, 56),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25054, 80),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17930, 48)
  )
)
}

public val Res.string.update_available: StringResource by update_available_delegate

@OptIn(ExperimentalResourceApi::class)
private val update_now_delegate: Lazy<StringResource> = lazy {
      // The default item starts at 17979, right after update_available's default range (17930 + 48
      // = 17978).
      StringResource(
  id = "string:update_now",
  key = "update_now",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22551, 42),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25135, 54),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17979, 34)
  )
)
}

public val Res.string.update_now: StringResource by update_now_delegate

@OptIn(ExperimentalResourceApi::class)
private val update_text_delegate: Lazy<StringResource> = lazy {
      // The Persian item, at 187 bytes, is the largest range in this group. A change to this text
      // shifts every later Persian offset, from use_wallet_balance at 25378 onward.
      StringResource(
  id = "string:update_text",
  key = "update_text",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22594, 123),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25190, 187),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18014, 131)
  )
)
}

public val Res.string.update_text: StringResource by update_text_delegate

@OptIn(ExperimentalResourceApi::class)
private val use_wallet_balance_delegate: Lazy<StringResource> = lazy {
      // The Persian item starts at 25378, which equals 25190 + 187 + 1, the byte after
      // update_text's Persian range ends.
      StringResource(
  id = "string:use_wallet_balance",
  key = "use_wallet_balance",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22718, 74),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25378, 118),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18146, 50)
  )
)
}

public val Res.string.use_wallet_balance: StringResource by use_wallet_balance_delegate

@OptIn(ExperimentalResourceApi::class)
private val username_delegate: Lazy<StringResource> = lazy {
      // The Arabic item at 22793 follows use_wallet_balance's Arabic range (22718 + 74 = 22792).
      StringResource(
  id = "string:username",
  key = "username",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22793, 48),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25497, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18197, 28)
  )
)
}

public val Res.string.username: StringResource by username_delegate

@OptIn(ExperimentalResourceApi::class)
private val validating_cart_items_delegate: Lazy<StringResource> = lazy {
      // The default item spans 18226 to 18286, and the next default entry begins at 18288.
      StringResource(
  id = "string:validating_cart_items",
  key = "validating_cart_items",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22842, 77),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25542, 97),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18226, 61)
  )
)
}

public val Res.string.validating_cart_items: StringResource by validating_cart_items_delegate

@OptIn(ExperimentalResourceApi::class)
private val variation_not_selected_msg_delegate: Lazy<StringResource> = lazy {
      // The Arabic item ends at 22920 + 94 = 23014, and vat's Arabic range starts at 23015.
      StringResource(
  id = "string:variation_not_selected_msg",
  key = "variation_not_selected_msg",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 22920, 94),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25640, 122),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18288, 74)
  )
)
}

public val Res.string.variation_not_selected_msg: StringResource by variation_not_selected_msg_delegate

@OptIn(ExperimentalResourceApi::class)
private val vat_delegate: Lazy<StringResource> = lazy {
      // The default item here is only 15 bytes, while the Arabic and Persian items are 63 bytes
      // each. The sizes are recorded per item and never derived from one another.
      StringResource(
  id = "string:vat",
  key = "vat",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23015, 63),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25763, 63),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18363, 15)
  )
)
}

public val Res.string.vat: StringResource by vat_delegate

@OptIn(ExperimentalResourceApi::class)
private val verification_code_sent_to_email_delegate: Lazy<StringResource> = lazy {
      // The Arabic item (131 bytes) is longer than the Persian one (111 bytes), so a length taken
      // from one language would cut off or overrun the other.
      StringResource(
  id = "string:verification_code_sent_to_email",
  key = "verification_code_sent_to_email",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23079, 131),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25827, 111),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18379, 87)
  )
)
}

/**
 * The declaration is split across two lines only for width; it delegates in the same way as every
 * other property here.
 */
public val Res.string.verification_code_sent_to_email: StringResource by
    verification_code_sent_to_email_delegate

@OptIn(ExperimentalResourceApi::class)
private val verified_buyer_delegate: Lazy<StringResource> = lazy {
      // The default item starts at 18467, right after the previous default range (18379 + 87 =
      // 18466).
      StringResource(
  id = "string:verified_buyer",
  key = "verified_buyer",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23211, 50),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 25939, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18467, 42)
  )
)
}

public val Res.string.verified_buyer: StringResource by verified_buyer_delegate

@OptIn(ExperimentalResourceApi::class)
private val verified_purchase_delegate: Lazy<StringResource> = lazy {
      // The Arabic and Persian items are both 53 bytes but lie at different offsets in their own
      // files.
      StringResource(
  id = "string:verified_purchase",
  key = "verified_purchase",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23262, 53),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26002, 53),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18510, 49)
  )
)
}

public val Res.string.verified_purchase: StringResource by verified_purchase_delegate

@OptIn(ExperimentalResourceApi::class)
private val verify_email_delegate: Lazy<StringResource> = lazy {
      // The Persian item at 26056 follows verified_purchase's Persian range (26002 + 53 = 26055).
      StringResource(
  id = "string:verify_email",
  key = "verify_email",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23316, 52),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26056, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18560, 36)
  )
)
}

public val Res.string.verify_email: StringResource by verify_email_delegate

@OptIn(ExperimentalResourceApi::class)
private val verify_otp_delegate: Lazy<StringResource> = lazy {
      // The default item spans 18597 to 18630, and view_next_order's default item begins at 18632.
      StringResource(
  id = "string:verify_otp",
  key = "verify_otp",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23369, 46),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26105, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18597, 34)
  )
)
}

public val Res.string.verify_otp: StringResource by verify_otp_delegate

@OptIn(ExperimentalResourceApi::class)
private val view_next_order_delegate: Lazy<StringResource> = lazy {
      // The Arabic item ends at 23416 + 63 = 23478, and the Arabic range that follows starts at
      // 23480.
      StringResource(
  id = "string:view_next_order",
  key = "view_next_order",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23416, 63),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26144, 63),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18632, 43)
  )
)
}

public val Res.string.view_next_order: StringResource by view_next_order_delegate

@OptIn(ExperimentalResourceApi::class)
private val wallet_balance_title_delegate: Lazy<StringResource> = lazy {
      // The Persian item spans 26208 to 26271, and wallet_deduction_message's Persian range starts
      // at 26273.
      StringResource(
  id = "string:wallet_balance_title",
  key = "wallet_balance_title",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23480, 60),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26208, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18676, 48)
  )
)
}

public val Res.string.wallet_balance_title: StringResource by wallet_balance_title_delegate

@OptIn(ExperimentalResourceApi::class)
private val wallet_deduction_message_delegate: Lazy<StringResource> = lazy {
      // This longer message follows wallet_balance_title in every file. In the Arabic file it
      // starts at 23541, one byte past 23480 + 60 = 23540.
      StringResource(
  id = "string:wallet_deduction_message",
  key = "wallet_deduction_message",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23541, 104),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26273, 116),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18725, 80)
  )
)
}

public val Res.string.wallet_deduction_message: StringResource by wallet_deduction_message_delegate

@OptIn(ExperimentalResourceApi::class)
private val wallet_history_delegate: Lazy<StringResource> = lazy {
      // The default item begins at 18806, after wallet_deduction_message ends at 18725 + 80 =
      // 18805.
      StringResource(
  id = "string:wallet_history",
  key = "wallet_history",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23646, 50),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26390, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18806, 42)
  )
)
}

public val Res.string.wallet_history: StringResource by wallet_history_delegate

@OptIn(ExperimentalResourceApi::class)
private val wallet_title_delegate: Lazy<StringResource> = lazy {
      // The Arabic item ends at 23697 + 60 = 23757, and the next Arabic range is whatsapp_message
      // at 23758, not whatsapp.
      StringResource(
  id = "string:wallet_title",
  key = "wallet_title",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23697, 60),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26453, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18849, 40)
  )
)
}

public val Res.string.wallet_title: StringResource by wallet_title_delegate

@OptIn(ExperimentalResourceApi::class)
private val whatsapp_delegate: Lazy<StringResource> = lazy {
      // This entry follows whatsapp_message in every file. In the default file, the message spans
      // 18890 + 96 = 18986, and this item starts at 18987.
      StringResource(
  id = "string:whatsapp",
  key = "whatsapp",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23871, 32),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26663, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18987, 28)
  )
)
}

public val Res.string.whatsapp: StringResource by whatsapp_delegate

@OptIn(ExperimentalResourceApi::class)
private val whatsapp_message_delegate: Lazy<StringResource> = lazy {
      // The message sits between wallet_title and whatsapp in the files, with 112, 144 and 96
      // bytes in Arabic, Persian and default.
      StringResource(
  id = "string:whatsapp_message",
  key = "whatsapp_message",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23758, 112),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26518, 144),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18890, 96)
  )
)
}

public val Res.string.whatsapp_message: StringResource by whatsapp_message_delegate

@OptIn(ExperimentalResourceApi::class)
private val write_a_review_delegate: Lazy<StringResource> = lazy {
      // The Arabic item at 23904 follows whatsapp's Arabic range (23871 + 32 = 23903).
      StringResource(
  id = "string:write_a_review",
  key = "write_a_review",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23904, 50),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26696, 50),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19016, 42)
  )
)
}

public val Res.string.write_a_review: StringResource by write_a_review_delegate

@OptIn(ExperimentalResourceApi::class)
private val write_review_button_delegate: Lazy<StringResource> = lazy {
      // This is the last resource in the group. Its default item ends at 19059 + 47 = 19106, so
      // that is the highest default-file byte this group reads.
      StringResource(
  id = "string:write_review_button",
  key = "write_review_button",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 23955, 55),
    ResourceItem(setOf(LanguageQualifier("fa")), "${MD}values-fa/strings.commonMain.cvr", 26747, 55),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19059, 47)
  )
)
}

public val Res.string.write_review_button: StringResource by write_review_button_delegate

/**
 * Callers must opt in to InternalResourceApi. Reading each Res.string property here forces its
 * lazy holder, so one call builds all 49 StringResource objects at once. map.put overwrites any
 * entry that already has the same key, so repeated calls leave one entry per key.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Keys are the bare names, matching each resource's key field, not its "string:"-prefixed id, so
  // a lookup by id would find nothing.
  map.put("shop_manager", Res.string.shop_manager)
  map.put("show_all_brands_text", Res.string.show_all_brands_text)
  map.put("show_all_results", Res.string.show_all_results)
  map.put("show_all_scents_text", Res.string.show_all_scents_text)
  map.put("show_less", Res.string.show_less)
  map.put("show_more", Res.string.show_more)
  map.put("signup", Res.string.signup)
  map.put("something_went_wrong", Res.string.something_went_wrong)
  map.put("state_cannot_be_empty", Res.string.state_cannot_be_empty)
  map.put("state_province", Res.string.state_province)
  map.put("status", Res.string.status)
  map.put("submit", Res.string.submit)
  map.put("submit_reply", Res.string.submit_reply)
  map.put("submit_review", Res.string.submit_review)
  map.put("subtotal", Res.string.subtotal)
  map.put("tab_account", Res.string.tab_account)
  map.put("tab_cart", Res.string.tab_cart)
  map.put("tab_category", Res.string.tab_category)
  map.put("tab_home", Res.string.tab_home)
  map.put("telegram", Res.string.telegram)
  map.put("thank_you", Res.string.thank_you)
  // The insertion order here is alphabetical, while total_paid sits before total in the files. The
  // map ignores both orders and matches by key only.
  map.put("total", Res.string.total)
  map.put("total_paid", Res.string.total_paid)
  map.put("try_again", Res.string.try_again)
  map.put("unknown_order_status", Res.string.unknown_order_status)
  map.put("unsaved_changes", Res.string.unsaved_changes)
  map.put("unsaved_changes_message", Res.string.unsaved_changes_message)
  map.put("update_available", Res.string.update_available)
  map.put("update_now", Res.string.update_now)
  map.put("update_text", Res.string.update_text)
  map.put("use_wallet_balance", Res.string.use_wallet_balance)
  map.put("username", Res.string.username)
  map.put("validating_cart_items", Res.string.validating_cart_items)
  map.put("variation_not_selected_msg", Res.string.variation_not_selected_msg)
  map.put("vat", Res.string.vat)
  // Each key string is written out by hand, so it must equal the key field inside the matching
  // StringResource. A typo would register the resource under a name nothing looks up.
  map.put("verification_code_sent_to_email", Res.string.verification_code_sent_to_email)
  map.put("verified_buyer", Res.string.verified_buyer)
  map.put("verified_purchase", Res.string.verified_purchase)
  map.put("verify_email", Res.string.verify_email)
  map.put("verify_otp", Res.string.verify_otp)
  map.put("view_next_order", Res.string.view_next_order)
  map.put("wallet_balance_title", Res.string.wallet_balance_title)
  map.put("wallet_deduction_message", Res.string.wallet_deduction_message)
  map.put("wallet_history", Res.string.wallet_history)
  map.put("wallet_title", Res.string.wallet_title)
  map.put("whatsapp", Res.string.whatsapp)
  map.put("whatsapp_message", Res.string.whatsapp_message)
  map.put("write_a_review", Res.string.write_a_review)
  // This is the last put. A resource added above appears in the map only if a matching put is
  // added here as well.
  map.put("write_review_button", Res.string.write_review_button)
}
