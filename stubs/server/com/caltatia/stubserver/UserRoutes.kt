/*
 * Stands in for the shop's user endpoints, seeded from stubdata/users.json:
 * - the Digits sign-in plugin (wp-json/digits/v1): OTP send and one-click login or register,
 *   password login and register, logout, e-mail OTPs (password reset, signup, profile e-mail),
 *   password reset and account deletion. A plain sign-in stand-in: every OTP it issues is printed
 *   to its console (and kept for tests, see lastOtp) and accepted once;
 * - WordPress' current user (wp-json/wp/v2/users/me): the profile, its phone and FCM token;
 * - WooCommerce's customer (wp-json/wc/v3/customers/<id>): billing and shipping addresses;
 * - the wallet (wp-json/wc/v3/wallet, /balance, /config): balance, transactions, cashback rules.
 * The signed-in user is the one whose token comes as "Authorization: Bearer <token>".
 */
package com.caltatia.stubserver

import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** One wallet transaction, as the wallet endpoint lists it (newest first). */
@Serializable
class WalletTxn(
    @SerialName("transaction_id") val id: Int,
    val type: String,
    val amount: String,
    val balance: String,
    val details: String = "",
    val date: String,
)

/** A site user: WordPress account, Digits phone, WooCommerce addresses and wallet. */
@Serializable
class StubUser(
    val id: Int,
    var username: String,
    var password: String? = null,
    var email: String = "",
    @SerialName("first_name") var firstName: String = "",
    @SerialName("last_name") var lastName: String = "",
    var name: String = "",
    var nickname: String = "",
    var phone: String = "",
    var roles: List<String> = listOf("customer"),
    @SerialName("fcm_token") var fcmToken: String = "",
    @SerialName("wallet_balance") var walletBalance: String = "0.00",
    val transactions: MutableList<WalletTxn> = mutableListOf(),
    var billing: JsonObject = JsonObject(emptyMap()),
    var shipping: JsonObject = JsonObject(emptyMap()),
)

/** The users, their sessions and the OTPs issued, kept for the server's life. */
class Users(store: Store) {
    private val seed = store.seed("users.json").jsonObject

    val all: MutableMap<Int, StubUser> = ShopServer.json
        .decodeFromJsonElement(ListSerializer(StubUser.serializer()), seed.getValue("users"))
        .associateByTo(LinkedHashMap()) { it.id }

    val walletConfig: JsonElement = seed.getValue("wallet_config")

    private val tokens = mutableMapOf<String, Int>()
    private val phoneOtps = mutableMapOf<String, String>()
    private val emailOtps = mutableMapOf<String, String>()
    private val verifiedEmails = mutableMapOf<String, String>()
    private val deleteOtps = mutableMapOf<Int, String>()

    /** The last OTP issued to each phone (normalized) or e-mail (lower case). */
    val lastOtps = mutableMapOf<String, String>()

    private var nextId = (all.keys.maxOrNull() ?: 0) + 1
    private var nextTxnId = (all.values.flatMap { it.transactions }.maxOfOrNull { it.id } ?: 0) + 1

    fun issueOtp(to: String): String {
        // Four digits, the length the app's code fields take.
        val code = (1000 + Random.nextInt(9000)).toString()
        lastOtps[to] = code
        println("[Digits stand-in] OTP for $to: $code")
        return code
    }

    fun issueToken(user: StubUser): String = "tok_${UUID.randomUUID()}".also { tokens[it] = user.id }

    fun revokeTokens(user: StubUser) {
        tokens.values.removeAll { it == user.id }
    }

    fun revokeToken(token: String) {
        tokens.remove(token)
    }

    /** The signed-in user of [call], if its bearer token is a live session. */
    fun userOf(call: Call): StubUser? = call.bearer?.let { tokens[it] }?.let { all[it] }

    fun requireUser(call: Call): StubUser =
        userOf(call) ?: throw HttpError(401, "rest_not_logged_in", "You are not currently logged in.")

    fun byPhone(phone: String): StubUser? = all.values.firstOrNull { it.phone == phone }

    fun byEmail(email: String): StubUser? = all.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /** A user by username, e-mail or phone, as the password login takes it. */
    fun byLogin(login: String): StubUser? =
        all.values.firstOrNull { it.username.equals(login.trim(), ignoreCase = true) }
            ?: byEmail(login)
            ?: login.takeIf { l -> l.count { it.isDigit() } >= 7 }?.let { byPhone(normalizePhone(null, it)) }

    fun create(username: String, email: String, name: String, phone: String, password: String?): StubUser {
        var unique = username
        var n = 2
        while (all.values.any { it.username.equals(unique, ignoreCase = true) }) unique = "$username${n++}"
        val user = StubUser(id = nextId++, username = unique, password = password, email = email, name = name, firstName = name, phone = phone)
        all[user.id] = user
        return user
    }

    fun delete(user: StubUser) {
        revokeTokens(user)
        all.remove(user.id)
        deleteOtps.remove(user.id)
    }

    fun sendPhoneOtp(phone: String) {
        phoneOtps[phone] = issueOtp(phone)
    }

    /** Accepts the OTP last sent to [phone] once. */
    fun checkPhoneOtp(phone: String, otp: String?): Boolean {
        val ok = otp != null && phoneOtps[phone] == otp.trim()
        if (ok) phoneOtps.remove(phone)
        return ok
    }

    fun sendEmailOtp(email: String, mode: String) {
        val key = email.trim().lowercase()
        emailOtps["$mode|$key"] = issueOtp(key)
    }

    /** Checks the e-mail OTP of [mode]; once checked, the e-mail counts as verified for it. */
    fun verifyEmailOtp(email: String, otp: String, mode: String): Boolean {
        val key = "$mode|${email.trim().lowercase()}"
        val ok = emailOtps[key] == otp.trim()
        if (ok) {
            emailOtps.remove(key)
            verifiedEmails[key] = otp.trim()
        }
        return ok
    }

    fun isEmailVerified(email: String, mode: String, otp: String? = null): Boolean {
        val verified = verifiedEmails["$mode|${email.trim().lowercase()}"] ?: return false
        return otp == null || verified == otp.trim()
    }

    fun forgetVerifiedEmail(email: String, mode: String) {
        verifiedEmails.remove("$mode|${email.trim().lowercase()}")
    }

    fun sendDeleteOtp(user: StubUser) {
        deleteOtps[user.id] = issueOtp(user.phone)
    }

    fun checkDeleteOtp(user: StubUser, otp: String): Boolean = deleteOtps[user.id] == otp.trim()

    /** Adds a wallet transaction; a debit beyond the balance is refused. */
    fun addWalletTransaction(user: StubUser, type: String, amount: Double, details: String): WalletTxn {
        val balance = user.walletBalance.toDouble()
        val newBalance = if (type == "credit") balance + amount else balance - amount
        if (newBalance < -0.0001) throw HttpError(400, "insufficient_wallet_balance", "Your wallet balance is not enough.")
        val txn = WalletTxn(nextTxnId++, type, money(amount), money(newBalance), details, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
        user.walletBalance = money(newBalance)
        user.transactions.add(0, txn)
        return txn
    }
}

val Store.users: Users get() = area("users") { Users(this) }

/** The last OTP the Digits stand-in issued to [to], a phone number (as sent) or an e-mail address. */
fun ShopServer.lastOtp(to: String): String? =
    if ('@' in to) store.users.lastOtps[to.trim().lowercase()] else store.users.lastOtps[normalizePhone(null, to)]

/** A phone number as +<country code><number>: a number without "+" or "00" takes [countryCode] (default +98). */
fun normalizePhone(countryCode: String?, mobile: String): String {
    val trimmed = mobile.trim()
    val digits = trimmed.filter { it.isDigit() }
    if (trimmed.startsWith("+")) return "+$digits"
    if (digits.startsWith("00")) return "+${digits.drop(2)}"
    val cc = (countryCode ?: "+98").filter { it.isDigit() }
    return "+$cc${digits.trimStart('0')}"
}

private fun money(value: Double): String = String.format(java.util.Locale.ROOT, "%.2f", value)

private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

private fun Call.required(name: String): String =
    param(name)?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "missing_fields", "Please fill in $name.")

/** The phone of a Digits request (countrycode + mobileNo), refused when it is not a mobile number. */
private fun Call.digitsPhone(): String {
    val phone = normalizePhone(param("countrycode"), required("mobileNo"))
    if (phone.length !in 9..16) throw HttpError(400, "invalid_phone", "Please enter a valid mobile number.")
    return phone
}

private fun success(): Reply = json(buildJsonObject { put("success", true) })

private fun loginReply(users: Users, user: StubUser, action: String): Reply = json(
    buildJsonObject {
        put("success", true)
        putJsonObject("data") {
            put("user_id", user.id)
            put("access_token", users.issueToken(user))
            put("token_type", "Bearer")
            put("action", action)
        }
    },
)

/**
 * The profile carries only these fields, whereas WordPress's own users/me response also has fields
 * such as slug, link and avatar_urls, which this stub leaves out.
 */
private fun userJson(user: StubUser): JsonObject = buildJsonObject {
    put("id", user.id)
    put("username", user.username)
    put("name", user.name)
    put("first_name", user.firstName)
    put("last_name", user.lastName)
    put("email", user.email)
    put("nickname", user.nickname)
    putJsonArray("roles") { user.roles.forEach { add(JsonPrimitive(it)) } }
    put("digits_phone", user.phone)
    putJsonObject("meta") { put("_fcm_token", user.fcmToken) }
}

/**
 * The customer record carries only these fields, whereas WooCommerce's customer response also has
 * fields such as date_created, avatar_url and is_paying_customer.
 */
private fun customerJson(user: StubUser): JsonObject = buildJsonObject {
    put("id", user.id)
    put("email", user.email)
    put("first_name", user.firstName)
    put("last_name", user.lastName)
    put("role", user.roles.firstOrNull() ?: "customer")
    put("username", user.username)
    put("billing", user.billing)
    put("shipping", user.shipping)
    // meta_data is always an empty array here, whereas WooCommerce returns the customer's stored
    // meta entries.
    put("meta_data", JsonArray(emptyList()))
}

private fun checkEmail(users: Users, email: String, owner: StubUser?) {
    if (!emailPattern.matches(email)) throw HttpError(400, "invalid_email", "Please enter a valid email address.")
    val other = users.byEmail(email)
    if (other != null && other.id != owner?.id) throw HttpError(400, "existing_user_email", "Sorry, that email address is already used!")
}

fun ShopServer.installUserRoutes() {
    val users: Users by lazy { store.users }
    val digits = "wp-json/digits/v1"

    post("$digits/send_otp") { call ->
        users.sendPhoneOtp(call.digitsPhone())
        json(buildJsonObject { put("accountkit", 0); put("firebase", 0); put("code", 1) })
    }

    // Logs in the phone's user, or registers a new one, once the OTP sent to the phone is given.
    post("$digits/one_click") { call ->
        val phone = call.digitsPhone()
        if (!users.checkPhoneOtp(phone, call.param("otp"))) throw HttpError(400, "invalid_otp", "The verification code is not valid.")
        val existing = users.byPhone(phone)
        if (existing != null) {
            loginReply(users, existing, "login")
        } else {
            loginReply(users, users.create(phone.drop(1), "", "", phone, null), "register")
        }
    }

    post("$digits/login_user") { call ->
        val user = users.byLogin(call.required("user"))
        if (user?.password == null || user.password != call.param("password")) {
            throw HttpError(403, "incorrect_password", "The username or password you entered is incorrect.")
        }
        loginReply(users, user, "login")
    }

    post("$digits/register_user") { call ->
        val name = call.required("name")
        val email = call.required("email")
        val password = call.required("password")
        // The phone is optional here; one given must be a free mobile number.
        val phone = if (call.param("mobileNo").isNullOrBlank()) "" else call.digitsPhone()
        checkEmail(users, email, null)
        if (phone.isNotEmpty() && users.byPhone(phone) != null) throw HttpError(400, "phone_exists", "An account is already registered with this mobile number.")
        if (call.param("require_email_otp") == "true" && !users.isEmailVerified(email, "signup")) {
            throw HttpError(400, "email_not_verified", "Please verify your email address first.")
        }
        users.forgetVerifiedEmail(email, "signup")
        val user = users.create(email.substringBefore('@'), email.trim(), name, phone, password)
        loginReply(users, user, "register")
    }

    post("$digits/logout") { call ->
        users.requireUser(call)
        users.revokeToken(call.bearer!!)
        success()
    }

    // E-mail OTPs: "reset" for a registered e-mail, "signup" for a free one, any other mode
    // (a profile e-mail change) for the signed-in user and an e-mail no one else uses.
    post("$digits/send_email_otp") { call ->
        val email = call.required("email")
        val mode = call.param("mode") ?: "reset"
        when (mode) {
            "reset" -> if (users.byEmail(email) == null) throw HttpError(404, "invalid_email", "There is no account with that email address.")
            "signup" -> checkEmail(users, email, null)
            else -> checkEmail(users, email, users.requireUser(call))
        }
        users.sendEmailOtp(email, mode)
        success()
    }

    post("$digits/verify_email_otp") { call ->
        val ok = users.verifyEmailOtp(call.required("email"), call.required("otp"), call.param("mode") ?: "reset")
        if (!ok) throw HttpError(400, "invalid_otp", "The verification code is not valid.")
        success()
    }

    // Sets a new password with a verified reset OTP; the user's sessions end.
    post("$digits/reset_password") { call ->
        val email = call.required("email")
        val otp = call.required("otp")
        val password = call.required("password")
        val user = users.byEmail(email)
        if (user == null || !users.isEmailVerified(email, "reset", otp)) {
            throw HttpError(400, "invalid_otp", "The verification code is not valid.")
        }
        user.password = password
        users.forgetVerifiedEmail(email, "reset")
        users.revokeTokens(user)
        success()
    }

    post("$digits/delete_account/send_otp") { call ->
        val user = users.requireUser(call)
        if (user.phone.isEmpty()) throw HttpError(400, "no_phone", "Your account has no mobile number.")
        users.sendDeleteOtp(user)
        success()
    }

    post("$digits/delete_account") { call ->
        val user = users.requireUser(call)
        val password = call.param("password")
        val otp = call.param("otp")
        when {
            password != null -> if (user.password == null || user.password != password) {
                throw HttpError(403, "incorrect_password", "The password you entered is incorrect.")
            }
            otp != null -> if (!users.checkDeleteOtp(user, otp)) {
                throw HttpError(400, "invalid_otp", "The verification code is not valid.")
            }
            else -> throw HttpError(400, "missing_fields", "Please enter your password or the verification code.")
        }
        users.delete(user)
        success()
    }

    get("wp-json/wp/v2/users/me") { call -> json(userJson(users.requireUser(call))) }

    // Profile edit: the fields given are changed; e-mail and phone stay unique.
    post("wp-json/wp/v2/users/me") { call ->
        val user = users.requireUser(call)
        val body = call.jsonObject
        fun text(name: String) = (body[name] as? JsonPrimitive)?.contentOrNull
        text("email")?.trim()?.let { email ->
            if (!email.equals(user.email, ignoreCase = true)) checkEmail(users, email, user)
        }
        text("digits_phone")?.takeIf { it.isNotBlank() }?.let { normalizePhone(null, it) }?.let { phone ->
            val other = users.byPhone(phone)
            if (other != null && other.id != user.id) throw HttpError(400, "phone_exists", "An account is already registered with this mobile number.")
            user.phone = phone
        }
        text("email")?.trim()?.let { user.email = it }
        text("first_name")?.let { user.firstName = it }
        text("last_name")?.let { user.lastName = it }
        text("name")?.let { user.name = it }
        text("nickname")?.let { user.nickname = it }
        ((body["meta"] as? JsonObject)?.get("_fcm_token") as? JsonPrimitive)?.contentOrNull?.let { user.fcmToken = it }
        json(userJson(user))
    }

    // A customer edits only their own record: billing and shipping fields given are changed.
    put("wp-json/wc/v3/customers/{id}") { call ->
        val user = users.requireUser(call)
        if (call.pathInt("id") != user.id) throw HttpError(403, "woocommerce_rest_cannot_edit", "Sorry, you are not allowed to edit this resource.")
        val body = call.jsonObject
        (body["billing"] as? JsonObject)?.let { user.billing = JsonObject(user.billing + it) }
        (body["shipping"] as? JsonObject)?.let { user.shipping = JsonObject(user.shipping + it) }
        json(customerJson(user))
    }

    get("wp-json/wc/v3/wallet/balance") { call ->
        json(buildJsonObject { put("balance", users.requireUser(call).walletBalance) })
    }

    get("wp-json/wc/v3/wallet") { call ->
        val user = users.requireUser(call)
        paged(call, user.transactions.map { ShopServer.json.encodeToJsonElement(it) })
    }

    get("wp-json/wc/v3/wallet/config") { _ -> json(users.walletConfig) }
}
