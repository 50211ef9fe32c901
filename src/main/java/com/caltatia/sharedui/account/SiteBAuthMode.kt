/*
 * Two-valued enum choosing between Login and Signup for SiteB authentication.
 */
package com.caltatia.sharedui.account

internal enum class SiteBAuthMode {
  Login,
  Signup,
}
