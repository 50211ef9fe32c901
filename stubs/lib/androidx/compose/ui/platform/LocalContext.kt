// Stand-in for Compose-Android's LocalContext, which no registry serves for desktop:
// on the desktop Coil's context is the single PlatformContext.INSTANCE.
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf
import coil3.PlatformContext

/**
 * When nothing provides it, this gives PlatformContext.INSTANCE, while Android's LocalContext
 * throws.
 */
val LocalContext = staticCompositionLocalOf { PlatformContext.INSTANCE }
