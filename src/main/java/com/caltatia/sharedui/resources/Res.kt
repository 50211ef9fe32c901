/*
 * Res is the module's resource entry point. Its empty nested objects act as receivers for the
 * resource properties, and readBytes and getUri prefix a path with this module's composeResources
 * folder before calling the library.
 */
package com.caltatia.sharedui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  public object array
  public object drawable
  public object font
  public object plurals
  public object string

  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.caltatia.sharedui.resources/" + path)

  fun getUri(path: String): String =
      getResourceUri("composeResources/com.caltatia.sharedui.resources/" + path)
}
