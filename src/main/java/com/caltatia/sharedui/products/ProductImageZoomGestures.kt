/*
 * Tracks pinch-zoom and pan on a product image by writing into scale and offset state supplied by
 * the caller. For each gesture it waits for the first press. It then handles every pointer event
 * until all pointers lift: the scale is multiplied by the pinch factor and clamped to 1..3, and
 * once zoomed the pan is added to the offset, kept inside the scaled overflow. On release, a scale
 * below 1.3 snaps back to 1 with zero offset.
 */
package com.caltatia.sharedui.products

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged

internal class ProductImageZoomGestures(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown()
            do {
                val event = awaitPointerEvent()
                // The zoom factor is 1f when only one pointer moves; for example, a scale of 2.5
                // with a zoom of 1.4 gives 3.5, which is clamped to 3.
                val zoom = event.calculateZoom()
                val pan = event.calculatePan()
                
                // Update scale
                scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 3f)
                
                // Update offset only if zoomed in
                if (scale.floatValue > 1f) {
                    // Pointer changes are consumed only inside this branch, so drags at scale 1
                    // stay unconsumed for other handlers.
                    val newOffset = offset.value + pan
                    // Limit panning to the area covered by the scaled content
                    val maxX = (size.width * (scale.floatValue - 1f)) / 2
                    val maxY = (size.height * (scale.floatValue - 1f)) / 2
                    val restrictedX = newOffset.x.coerceIn(-maxX, maxX)
                    val restrictedY = newOffset.y.coerceIn(-maxY, maxY)
                    offset.value = Offset(restrictedX, restrictedY)
                    
                    // Consume the changes that moved
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
            
            // Return to default position if zoom is small
            if (scale.floatValue < 1.3f) {
                // The offset is reset along with the scale because pans are ignored at scale 1, so
                // a leftover offset would otherwise persist.
                scale.floatValue = 1f
                offset.value = Offset.Zero
            }
        }
    }
}
