/*
 * Converts between network responses, database entities and app models for the user area:
 * WordPress users to profile details and back into an edit request, Digits login data to an action
 * type, wallet responses to transactions and config, and address entities to models and
 * WooCommerce order addresses. Wallet numbers arrive as text and are parsed leniently, and text
 * that does not parse becomes 0.0.
 */
package com.caltatia.shared.data.user

import com.caltatia.shared.data.database.entity.AddressEntity
import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.Cashback
import com.caltatia.shared.data.model.Settings
import com.caltatia.shared.data.model.Transaction
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.model.WalletConfig
import com.caltatia.shared.data.network.request.EditUserFCMTokenMeta
import com.caltatia.shared.data.network.request.EditUserRequest
import com.caltatia.shared.data.network.response.DigitsLoginData
import com.caltatia.shared.data.network.response.WalletConfigResponse
import com.caltatia.shared.data.network.response.WalletTransactionResponse
import com.caltatia.shared.data.network.response.WooOrderAddress
import com.caltatia.shared.data.network.response.WpUserResponse

/** Roles that see the shop as its staff do. */
private val superUserRoles = setOf("administrator", "shop_manager")

/**
 * A user is a super user if any one of its roles is in superUserRoles. A missing meta block or FCM
 * token becomes an empty token, which toEditUserRequest turns back into null.
 */
fun WpUserResponse.toUserDetails(): UserDetails = UserDetails(
    username = username,
    displayName = name,
    firstName = firstName,
    lastName = lastName,
    nickName = nickname,
    email = email,
    phoneNumber = phone,
    isSuperUser = roles.any { it in superUserRoles },
    fcmToken = meta?.fcmToken.orEmpty(),
)

/** The profile to send; an empty FCM token leaves the stored one as it is. */
fun UserDetails.toEditUserRequest(): EditUserRequest = EditUserRequest(
    name = displayName,
    firstName = firstName,
    lastName = lastName,
    nickname = nickName,
    email = email,
    phone = phoneNumber,
    meta = EditUserFCMTokenMeta(fcmToken.ifEmpty { null }),
)

/**
 * Only the exact, case-sensitive action "register" counts as a registration, and every other value
 * gives LOGIN; for example "Register" and "login" both give LOGIN.
 */
fun DigitsLoginData.actionType(): ActionType =
    if (action == "register") ActionType.REGISTER else ActionType.LOGIN

/**
 * Amount and balance are text, so "12.50" becomes 12.5, while unparseable text such as "abc"
 * becomes 0.0 instead of failing the mapping.
 */
fun WalletTransactionResponse.toTransaction(): Transaction = Transaction(
    id = id,
    type = type,
    amount = amount.toDoubleOrNull() ?: 0.0,
    balance = balance.toDoubleOrNull() ?: 0.0,
    details = details,
    date = date,
)

/**
 * The cashback amount and the top-up limits are parsed the same way, so a limit that does not
 * parse reads as 0.0 and cannot be told from a real zero.
 */
fun WalletConfigResponse.toWalletConfig(): WalletConfig = WalletConfig(
    cashback = Cashback(
        isEnabled = cashback.enabled,
        type = cashback.type,
        amount = cashback.amount.toDoubleOrNull() ?: 0.0,
    ),
    settings = Settings(
        isPartialPaymentEnabled = settings.partialPayment,
        minTopUp = settings.minTopUp.toDoubleOrNull() ?: 0.0,
        maxTopUp = settings.maxTopUp.toDoubleOrNull() ?: 0.0,
    ),
)

/**
 * An entity that has not yet been saved has a null id, which maps to 0, the same id that toEntity
 * treats as a new address.
 */
fun AddressEntity.toModel(): Address = Address(
    id = id ?: 0,
    userId = userId,
    title = title,
    firstName = firstName,
    lastName = lastName,
    company = company,
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    postcode = postcode,
    country = country,
    email = email,
    phone = phone,
    isDefault = isDefault,
)

/** The entity of [userId]'s address; id 0 (a new address) lets the table number it. */
fun Address.toEntity(userId: String): AddressEntity = AddressEntity(
    id = id.takeIf { it != 0 },
    userId = userId,
    title = title,
    firstName = firstName,
    lastName = lastName,
    company = company,
    address1 = address1,
    address2 = address2,
    city = city,
    state = state,
    postcode = postcode,
    country = country,
    email = email,
    phone = phone,
    isDefault = isDefault,
)

/** The address as WooCommerce's billing or shipping address. */
fun Address.toWooAddress(): WooOrderAddress = WooOrderAddress(
    firstName = firstName,
    lastName = lastName,
    company = company.orEmpty(),
    address1 = address1,
    address2 = address2.orEmpty(),
    city = city,
    state = state,
    postcode = postcode,
    country = country,
    email = email,
    phone = phone.orEmpty(),
)
