/*
 * Two message kinds, error or success, with no attached data.
 */
package com.caltatia.shared.viewmodel

enum class AccountMessageType {
    Error,
    Success,
}
