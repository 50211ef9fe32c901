/*
 * Two-valued enum naming the SiteB signup steps Form and Otp.
 */
package com.caltatia.sharedui.account

internal enum class SiteBSignupStep {
  Form,
  Otp,
}
