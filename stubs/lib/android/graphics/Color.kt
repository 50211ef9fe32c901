// Stand-in for android.graphics.Color, which is Android-only: just parseColor, which the
// product card calls on "#RRGGBB" / "#AARRGGBB" strings.
package android.graphics

object Color {
    fun parseColor(colorString: String): Int {
        // Color names such as "red" throw here, while Android's parseColor accepts them.
        require(colorString.startsWith("#")) { "Unknown color" }
        val value = colorString.substring(1).toLong(16)
        return when (colorString.length) {
            7 -> (value or 0xFF000000L).toInt()
            9 -> value.toInt()
            else -> throw IllegalArgumentException("Unknown color")
        }
    }
}
